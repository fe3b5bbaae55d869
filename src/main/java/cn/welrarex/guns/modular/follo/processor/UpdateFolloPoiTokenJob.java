/*
 * Hands the tokens returned by findReleasedFloPoiToken to the processor on a fixed schedule, so
 * their seller and price follow the contract.
 */
package cn.welrarex.guns.modular.follo.processor;

import cn.welrarex.guns.modular.follo.service.FloPoiTokenService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 定时从合约同步已上架token的seller和price
 */
@Component
public class UpdateFolloPoiTokenJob {

    @Autowired
    private FloPoiTokenService floPoiTokenService;

    @Autowired
    private UpdateFolloPoiTokenProcessor updateFolloPoiTokenProcessor;

    /**
     * Both the first delay and the gap between runs come from eth.config.updateDelay in
     * milliseconds; a fixed delay counts from the end of the previous run, so runs of this job
     * never overlap.
     */
    @Scheduled(initialDelayString = "${eth.config.updateDelay}", fixedDelayString = "${eth.config.updateDelay}")
    public void update() {
        updateFolloPoiTokenProcessor.update(floPoiTokenService.findReleasedFloPoiToken());
    }
}
