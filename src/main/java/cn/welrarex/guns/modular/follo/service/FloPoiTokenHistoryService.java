package cn.welrarex.guns.modular.follo.service;

import cn.welrarex.guns.core.common.page.LayuiPageInfo;
import cn.welrarex.guns.modular.follo.entity.FloPoiTokenHistory;
import cn.welrarex.guns.modular.follo.model.params.FloPoiTokenHistoryParam;
import cn.welrarex.guns.modular.follo.model.result.FloPoiTokenHistoryResult;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface FloPoiTokenHistoryService extends IService<FloPoiTokenHistory> {

    /**
     * 添加
     *
     */
    void add(FloPoiTokenHistoryParam param);

    /**
     * 删除
     *
     */
    void delete(FloPoiTokenHistoryParam param);

    /**
     * 更新
     *
     */
    void update(FloPoiTokenHistoryParam param);

    /**
     * 查询单条数据，Specification模式
     *
     */
    FloPoiTokenHistoryResult findBySpec(FloPoiTokenHistoryParam param);

    /**
     * 查询列表
     *
     */
    List<FloPoiTokenHistoryResult> findListBySpec(FloPoiTokenHistoryParam param);

    /**
     * 分页查询
     *
     */
    LayuiPageInfo findPageBySpec(FloPoiTokenHistoryParam param);

}
