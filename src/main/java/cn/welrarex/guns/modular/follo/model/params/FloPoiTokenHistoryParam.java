/*
 * Request fields for the history endpoints; tokenPrice binds a decimal string such as
 * 1000000000000000000000 exactly.
 */
package cn.welrarex.guns.modular.follo.model.params;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 历史交易记录参数
 * </p>
 *
 */
@Data
public class FloPoiTokenHistoryParam {

    private Long id;

    private String tokenId;

    private String holderAddress;

    private BigDecimal tokenPrice;

    private Date createTime;

    private Date updateTime;
}
