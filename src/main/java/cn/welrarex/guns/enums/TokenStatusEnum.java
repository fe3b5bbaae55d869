package cn.welrarex.guns.enums;

/**
 * token发布状态
 */
public enum TokenStatusEnum {

    /**
     * 新建
     */
    NEW
}
