/*
 * Input for the FloPoiToken service: its fields mirror the entity for add and update, while city
 * and tokenStatus also serve as list filters.
 */
package cn.welrarex.guns.modular.follo.model.params;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * Follo Poi Token 参数
 * </p>
 *
 */
@Data
public class FloPoiTokenParam {

    private Long id;

    private String uuid;

    private String folloId;

    private String tokenId;

    private String holderAddress;

    private BigDecimal tokenPrice;

    private String country;

    private String state;

    private String city;

    private String picture;

    /**
     * Stored state as written on add or edit; filtering a list by state goes through tokenStatus,
     * e.g. FAILED.
     */
    private String status;

    private String txId;

    private Long createUser;

    private Date createTime;

    private Date updateTime;

    /**
     * 列表查询的状态条件
     */
    private String tokenStatus;
}
