package cn.welrarex.guns.enums;

/**
 * token发布状态
 */
public enum TokenStatusEnum {

    /**
     * 新建
     */
    NEW,

    /**
     * 已发布到合约
     */
    RELEASED,

    /**
     * 已公开上架
     */
    PUBLIC,

    /**
     * 发布失败
     */
    FAILED
}
