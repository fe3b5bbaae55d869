package cn.welrarex.guns.modular.follo.service;

import cn.welrarex.guns.core.common.page.LayuiPageInfo;
import cn.welrarex.guns.modular.follo.entity.FloPlayer;
import cn.welrarex.guns.modular.follo.model.params.FloPlayerParam;
import cn.welrarex.guns.modular.follo.model.result.FloPlayerResult;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface FloPlayerService extends IService<FloPlayer> {

    /**
     * 添加
     *
     */
    void add(FloPlayerParam param);

    /**
     * 删除
     *
     */
    void delete(FloPlayerParam param);

    /**
     * 更新
     *
     */
    void update(FloPlayerParam param);

    /**
     * 查询单条数据，Specification模式
     *
     */
    FloPlayerResult findBySpec(FloPlayerParam param);

    /**
     * 查询列表
     *
     */
    List<FloPlayerResult> findListBySpec(FloPlayerParam param);

    /**
     * 分页查询
     *
     */
    LayuiPageInfo findPageBySpec(FloPlayerParam param);

}
