/*
 * Entity for one FloPoiToken row: its place and picture, its publishing status, the chain token
 * id, and the holder address and price that the contract sync writes.
 */
package cn.welrarex.guns.modular.follo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * Follo Poi Token
 * </p>
 *
 */
@Data
public class FloPoiToken {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String uuid;

    /**
     * Distinct for each added token, and the key that release, finishPublic and publishFailed look
     * tokens up by.
     */
    private String folloId;

    private String tokenId;

    private String holderAddress;

    /**
     * BigDecimal keeps the on-chain integer price exact, e.g. 100 read from the contract compares
     * equal to new BigDecimal(100).
     */
    private BigDecimal tokenPrice;

    private String country;

    private String state;

    private String city;

    private String picture;

    /**
     * Holds a TokenStatusEnum name as text, such as NEW, RELEASED, PUBLIC or FAILED.
     */
    private String status;

    private String txId;

    private Long createUser;

    private Date createTime;

    private Date updateTime;
}
