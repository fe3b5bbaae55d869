/*
 * Entity for one history row: the holder address and price of a token as recorded when a sync saw
 * them change.
 */
package cn.welrarex.guns.modular.follo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 历史交易记录
 * </p>
 *
 */
@Data
public class FloPoiTokenHistory {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String tokenId;

    private String holderAddress;

    /**
     * Kept as BigDecimal so large on-chain integers are stored without rounding.
     */
    private BigDecimal tokenPrice;

    private Date createTime;

    private Date updateTime;
}
