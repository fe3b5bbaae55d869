/*
 * Runs the token sync against a local JSON-RPC node process that answers getAuction from a
 * properties file. Each test sets the chain state by rewriting that file. Tokens are saved as
 * PUBLIC rows and handed to UpdateFolloPoiTokenProcessor.update. The tests then check the token
 * rows and the number of history rows for token id 7. Each test removes the rows it created.
 */
package cn.welrarex.guns.modular.follo.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.welrarex.guns.modular.follo.entity.FloPoiToken;
import cn.welrarex.guns.modular.follo.service.FloPoiTokenHistoryService;
import cn.welrarex.guns.modular.follo.service.FloPoiTokenService;
import cn.welrarex.guns.web3.FolloContract;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * 合约同步测试：按README启动stubs/eth-node，经ContractServiceImpl读取拍卖
 */
@SpringBootTest
class UpdateFolloPoiTokenProcessorTest {

    private static final String SELLER_A = "0x00000000000000000000000000000000000000aa";

    private static final String SELLER_B = "0x00000000000000000000000000000000000000bb";

    /**
     * Shared by all tests: the node process and the auctions file it rereads on every call.
     */
    private static Process node;

    private static Path auctions;

    @Autowired
    private UpdateFolloPoiTokenProcessor updateFolloPoiTokenProcessor;

    @Autowired
    private FloPoiTokenService floPoiTokenService;

    @Autowired
    private FloPoiTokenHistoryService floPoiTokenHistoryService;

    @Autowired
    private TransactionTemplate transactionTemplate;

    @BeforeAll
    static void startNode() throws Exception {
        // Until a test writes entries, every token id reads as a zero auction.
        auctions = Files.createTempFile("auctions", ".properties");
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // Starts EthNode.java in source-file mode with the running JDK's java launcher, on port
        // 18545, with its output shared with the test run.
        node = new ProcessBuilder(java, "stubs/eth-node/EthNode.java", "18545", auctions.toString()).inheritIO().start();
        // Polls the port up to 150 times, 200 ms apart (about 30 seconds), and returns on the
        // first connect; if the port never opens, the tests fail at their first call.
        for (int i = 0; i < 150; i++) {
            try (Socket socket = new Socket("localhost", 18545)) {
                return;
            } catch (IOException e) {
                Thread.sleep(200);
            }
        }
    }

    @AfterAll
    static void stopNode() {
        node.destroy();
    }

    /**
     * Saves a fresh PUBLIC token with only a token id; the database fills the id back into the
     * object.
     */
    private FloPoiToken listed(String tokenId) {
        FloPoiToken token = new FloPoiToken();
        token.setTokenId(tokenId);
        token.setStatus("PUBLIC");
        floPoiTokenService.save(token);
        return token;
    }

    private long sync(FloPoiToken... tokens) {
        // Reloads each token by id so the processor sees the stored state, including earlier sync
        // results, rather than the test's stale objects.
        updateFolloPoiTokenProcessor.update(List.of(tokens).stream().map(token -> floPoiTokenService.getById(token.getId())).toList());
        // Counts every history row for token id 7, to be compared with a count taken before the
        // sync.
        return floPoiTokenHistoryService.query().eq("token_id", "7").count();
    }

    @Test
    void syncWritesChangesAndHistory() throws Exception {
        // Tokens 7 and 8 are both on sale by SELLER_A at 100.
        Files.writeString(auctions, "7=" + SELLER_A + ",100,true\n8=" + SELLER_A + ",100,true\n");
        FloPoiToken token = listed("7");
        FloPoiToken broken = listed("not-a-number");
        // Token 8 already holds SELLER_A but no price, so only its price should change.
        FloPoiToken unpriced = listed("8");
        unpriced.setHolderAddress(SELLER_A);
        floPoiTokenService.updateById(unpriced);
        long before = floPoiTokenHistoryService.query().eq("token_id", "7").count();

        // One sync covers three cases. The unparsable token id is skipped without stopping the
        // others, and token 7 gains its seller, its price and one history row.
        assertEquals(before + 1, sync(broken, token, unpriced));
        assertEquals(0, new BigDecimal(100).compareTo(floPoiTokenService.getById(unpriced.getId()).getTokenPrice()));
        assertEquals(SELLER_A, floPoiTokenService.getById(token.getId()).getHolderAddress());
        assertEquals(0, new BigDecimal(100).compareTo(floPoiTokenService.getById(token.getId()).getTokenPrice()));
        assertNull(floPoiTokenService.getById(broken.getId()).getHolderAddress());

        // A second sync with the same chain data adds no history, so history rows follow changes
        // only.
        assertEquals(before + 1, sync(token));

        // Seller B at 200 is a real change, giving one more history row and the new holder.
        Files.writeString(auctions, "7=" + SELLER_B + ",200,true\n");
        assertEquals(before + 2, sync(token));
        assertEquals(SELLER_B, floPoiTokenService.getById(token.getId()).getHolderAddress());
        // Cleanup so later runs do not list these PUBLIC rows.
        floPoiTokenService.removeBatchByIds(List.of(token.getId(), broken.getId(), unpriced.getId()));
    }

    @Test
    void syncRollsBackAsOneTransaction() throws Exception {
        Files.writeString(auctions, "7=" + SELLER_A + ",100,true\n");
        // Four rows with the same token id give the sync several writes that must roll back
        // together.
        FloPoiToken[] tokens = {listed("7"), listed("7"), listed("7"), listed("7")};
        long before = floPoiTokenHistoryService.query().eq("token_id", "7").count();

        // The sync runs inside an outer transaction marked rollback-only; the asserts then show
        // that no history row or holder change survives.
        transactionTemplate.executeWithoutResult(status -> {
            sync(tokens);
            status.setRollbackOnly();
        });
        assertEquals(before, floPoiTokenHistoryService.query().eq("token_id", "7").count());
        assertTrue(Stream.of(tokens).allMatch(token -> floPoiTokenService.getById(token.getId()).getHolderAddress() == null));
        floPoiTokenService.removeBatchByIds(Stream.of(tokens).map(FloPoiToken::getId).toList());
    }

    @Test
    void folloContractPrintsTokenZerosAuction() throws Exception {
        Files.writeString(auctions, "0=" + SELLER_A + ",5,true\n");
        // FolloContract.main reads the node url from this property; its output is captured by
        // swapping System.out, which the finally block restores even if main throws.
        System.setProperty("eth.config.remoteNode", "http://localhost:18545");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            FolloContract.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Expects token 0's auction decoded as SELLER_A, 5, true; the printed text is the failure
        // message.
        assertTrue(printed.toString().contains("Tuple3{value1=" + SELLER_A + ", value2=5, value3=true}"), printed.toString());
    }
}
