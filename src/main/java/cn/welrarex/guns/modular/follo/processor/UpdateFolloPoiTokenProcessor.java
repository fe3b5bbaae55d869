/*
 * Syncs stored token records with on-chain auction data. For each token it reads the seller and
 * price from ContractService and, when either differs, writes them through FloPoiTokenService. It
 * then appends a snapshot of the updated token through FloPoiTokenHistoryService. A failed
 * contract read skips that token only, and the rest of the list still runs.
 */
package cn.welrarex.guns.modular.follo.processor;

import cn.welrarex.guns.modular.follo.entity.FloPoiToken;
import cn.welrarex.guns.modular.follo.model.params.FloPoiTokenHistoryParam;
import cn.welrarex.guns.modular.follo.service.ContractService;
import cn.welrarex.guns.modular.follo.service.FloPoiTokenHistoryService;
import cn.welrarex.guns.modular.follo.service.FloPoiTokenService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.web3j.tuples.generated.Tuple3;

@Component
public class UpdateFolloPoiTokenProcessor {

    private static final Logger log = LoggerFactory.getLogger(UpdateFolloPoiTokenProcessor.class);
    @Autowired
    private ContractService contractService;

    @Autowired
    private FloPoiTokenService floPoiTokenService;

    @Autowired
    private FloPoiTokenHistoryService floPoiTokenHistoryService;

    /**
     * 从合约中读出当前的seller和price
     * 有变化时更新token并写历史交易记录floPoiTokenHistory
     */
    @Transactional
    public void update(List<FloPoiToken> floPoiTokenList) {
        floPoiTokenList.stream().forEach(floPoiToken -> {
            Tuple3<String, BigInteger, Boolean> auction = null;
            try {
                auction = contractService.getAuction(floPoiToken.getTokenId());
            } catch (Exception e) {
                log.error("getAuction Exception:{}"+e);
                // Returning from the lambda moves on to the next token, so one failed contract
                // read does not stop the batch.
                return;
            }
            String seller = auction.getValue1();
            BigInteger price = auction.getValue2();
            // Skip only when the seller is non-empty, matches the stored holder, and the stored
            // price equals the contract price. compareTo ignores scale, so a stored 100.00 matches
            // a contract 100. An empty seller or a null stored price always falls through to an
            // update.
            if (StringUtils.isNotEmpty(seller) && seller.equals(floPoiToken.getHolderAddress()) && floPoiToken.getTokenPrice() != null && floPoiToken.getTokenPrice().compareTo(new BigDecimal(price)) == 0) {
                log.info("holder address and price is equal,skip this update tokenId:{}", floPoiToken.getTokenId());
                return;
            }
            floPoiToken.setHolderAddress(seller);
            floPoiToken.setTokenPrice(new BigDecimal(price));
            floPoiTokenService.updateById(floPoiToken);
            log.info("update floPoiToken:{}", floPoiToken.toString());
            FloPoiTokenHistoryParam floPoiTokenHistoryParam = new FloPoiTokenHistoryParam();
            // The id is excluded so the history row does not carry the token's id.
            BeanUtils.copyProperties(floPoiToken, floPoiTokenHistoryParam, "id");
            // One Date instance fills both timestamps so they are identical.
            Date now = new Date();
            floPoiTokenHistoryParam.setCreateTime(now);
            floPoiTokenHistoryParam.setUpdateTime(now);
            floPoiTokenHistoryService.add(floPoiTokenHistoryParam);
            log.info("add  floPoiTokenHistory:{}", floPoiTokenHistoryParam.toString());
        });
    }

}
