/*
 * Builds 64-bit ids from the milliseconds since EPOCH, a worker number and a per-millisecond
 * counter. INSTANCE serves worker 0, and the synchronized nextId keeps sequence and lastTimestamp
 * consistent across threads.
 */
package cn.welrarex.guns.utils;

/**
 * Snowflake 分布式id：41位时间戳 + 10位机器id + 12位序列号
 */
public class SnowflakeIdWorker {

    public static final SnowflakeIdWorker INSTANCE = new SnowflakeIdWorker(0);

    private static final long EPOCH = 1577836800000L;

    private static final long SEQUENCE_MASK = 4095L;

    private final long workerId;

    private long sequence = 0L;

    private long lastTimestamp = -1L;

    public SnowflakeIdWorker(long workerId) {
        // Masking to 10 bits keeps the worker out of the time bits, e.g. 1025 becomes 1.
        this.workerId = workerId & 1023L;
    }

    /**
     * 获取下一个id，唯一且递增
     */
    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        // A clock that steps back could repeat an id, so generation stops with an exception.
        if (timestamp < lastTimestamp) {
            throw new IllegalStateException("时钟回拨，拒绝生成id");
        }
        if (timestamp == lastTimestamp) {
            // Within one millisecond the counter climbs inside 12 bits; after 4095 it wraps to 0,
            // and the loop waits for the next millisecond so no id repeats.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // Example: 5 ms after EPOCH, worker 0, sequence 3 gives (5 << 22) | 3 = 20971523.
        return ((timestamp - EPOCH) << 22) | (workerId << 12) | sequence;
    }
}
