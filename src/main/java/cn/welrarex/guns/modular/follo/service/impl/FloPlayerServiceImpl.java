/*
 * Handles create, read, update, delete and paged search of player records through MyBatis-Plus.
 * add and update turn the request param into a fresh entity by property copy in getEntity. delete
 * and update find the row by the param's id through getKey. findPageBySpec turns the non-empty
 * address, email and nickname filters into a probe entity and returns one Layui page of matches.
 */
package cn.welrarex.guns.modular.follo.service.impl;

import cn.welrarex.guns.core.common.page.LayuiPageFactory;
import cn.welrarex.guns.core.common.page.LayuiPageInfo;
import cn.welrarex.guns.modular.follo.entity.FloPlayer;
import cn.welrarex.guns.modular.follo.mapper.FloPlayerMapper;
import cn.welrarex.guns.modular.follo.model.params.FloPlayerParam;
import cn.welrarex.guns.modular.follo.model.result.FloPlayerResult;
import cn.welrarex.guns.modular.follo.service.FloPlayerService;
import cn.welrarex.roses.core.util.ToolUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 玩家信息表 服务实现类
 * </p>
 *
 */
@Service
public class FloPlayerServiceImpl extends ServiceImpl<FloPlayerMapper, FloPlayer> implements FloPlayerService {

    @Override
    public void add(FloPlayerParam param) {
        FloPlayer entity = getEntity(param);
        this.save(entity);
    }

    @Override
    public void delete(FloPlayerParam param) {
        this.removeById(getKey(param));
    }

    @Override
    public void update(FloPlayerParam param) {
        // getOldEntity loads the stored row by id, but the row written by updateById is newEntity,
        // built from param and matched by its id.
        FloPlayer oldEntity = getOldEntity(param);
        FloPlayer newEntity = getEntity(param);
        ToolUtil.copyProperties(newEntity, oldEntity);
        this.updateById(newEntity);
    }

    @Override
    public FloPlayerResult findBySpec(FloPlayerParam param) {
        // Returns null for every param; no query is made.
        return null;
    }

    @Override
    public List<FloPlayerResult> findListBySpec(FloPlayerParam param) {
        return null;
    }

    @Override
    public LayuiPageInfo findPageBySpec(FloPlayerParam param) {
        // Page number and size come from LayuiPageFactory.defaultPage, not from param.
        Page pageContext = getPageContext();
        FloPlayer floPlayer = new FloPlayer();
        // A filter is copied into the probe only when it is non-null and non-empty, and
        // MyBatis-Plus turns each non-null probe field into an equality condition. For example,
        // nickname "abc" with empty address and email gives a single condition on the nickname
        // column.
        if(StringUtils.isNoneEmpty(param.getPlayerAddress())){
            floPlayer.setPlayerAddress(param.getPlayerAddress());
        }
        if(StringUtils.isNoneEmpty(param.getPlayerEmail())){
            floPlayer.setPlayerEmail(param.getPlayerEmail());
        }
        if(StringUtils.isNoneEmpty(param.getPlayerNickname())){
            floPlayer.setPlayerNickname(param.getPlayerNickname());
        }
        // With no filters set the probe is empty and the page covers all players.
        QueryWrapper<FloPlayer> objectQueryWrapper = new QueryWrapper<>(floPlayer);
        IPage page = this.page(pageContext, objectQueryWrapper);
        return LayuiPageFactory.createPageInfo(page);
    }

    /**
     * delete and update both locate their row by this id.
     */
    private Serializable getKey(FloPlayerParam param) {
        return param.getId();
    }

    private Page getPageContext() {
        return LayuiPageFactory.defaultPage();
    }

    private FloPlayer getOldEntity(FloPlayerParam param) {
        return this.getById(getKey(param));
    }

    private FloPlayer getEntity(FloPlayerParam param) {
        FloPlayer entity = new FloPlayer();
        ToolUtil.copyProperties(param, entity);
        return entity;
    }
}
