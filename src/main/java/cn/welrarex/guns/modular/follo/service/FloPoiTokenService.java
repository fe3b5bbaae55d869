package cn.welrarex.guns.modular.follo.service;

import cn.welrarex.guns.core.common.page.LayuiPageInfo;
import cn.welrarex.guns.modular.follo.entity.FloPoiToken;
import cn.welrarex.guns.modular.follo.model.params.FloPoiTokenParam;
import cn.welrarex.guns.modular.follo.model.result.FloPoiTokenResult;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *  
 */
public interface FloPoiTokenService extends IService<FloPoiToken> {

    /**
     * 添加
     */
    void add(FloPoiTokenParam param);

    /**
     * 删除
     */
    void delete(FloPoiTokenParam param);

    /**
     * 更新
     */
    void update(FloPoiTokenParam param);

    /**
     * 查询单条数据，Specification模式
     */
    FloPoiTokenResult findBySpec(FloPoiTokenParam param);

    /**
     * 查询列表
     */
    List<FloPoiTokenResult> findListBySpec(FloPoiTokenParam param);

    /**
     * 分页查询
     */
    LayuiPageInfo findPageBySpec(FloPoiTokenParam param);

    /**
     * 根据folloId查询
     * @param folloId
     */
    FloPoiToken findByFolloId(String folloId);

    /**
     * 发布成功，标记状态
     * @param folloId
     * @param txId
     */
    void release(String folloId, String txId);

    /**
     * 公开上架成功，记录tokenId
     * @param folloId
     * @param tokenId
     */
    void finishPublic(String folloId, String tokenId);

    /**
     * 发布合约失败
     * @param folloId
     */
    void publishFailed(String folloId);

    /**
     * 获取所有已经被公开上架的商品
     */
    List<FloPoiToken> findReleasedFloPoiToken();

}
