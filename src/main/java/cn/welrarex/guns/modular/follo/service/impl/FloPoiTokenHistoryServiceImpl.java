/*
 * Handles create, read, update, delete and paged listing of token history records through
 * MyBatis-Plus. getEntity copies the request param into a new entity for add and update. getKey
 * supplies the id for delete and for loading the stored row. findPageBySpec returns one Layui
 * page.
 */
package cn.welrarex.guns.modular.follo.service.impl;

import cn.welrarex.guns.core.common.page.LayuiPageFactory;
import cn.welrarex.guns.core.common.page.LayuiPageInfo;
import cn.welrarex.guns.modular.follo.entity.FloPoiTokenHistory;
import cn.welrarex.guns.modular.follo.mapper.FloPoiTokenHistoryMapper;
import cn.welrarex.guns.modular.follo.model.params.FloPoiTokenHistoryParam;
import cn.welrarex.guns.modular.follo.model.result.FloPoiTokenHistoryResult;
import cn.welrarex.guns.modular.follo.service.FloPoiTokenHistoryService;
import cn.welrarex.roses.core.util.ToolUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class FloPoiTokenHistoryServiceImpl extends ServiceImpl<FloPoiTokenHistoryMapper, FloPoiTokenHistory> implements FloPoiTokenHistoryService {

    @Override
    public void add(FloPoiTokenHistoryParam param) {
        FloPoiTokenHistory entity = getEntity(param);
        this.save(entity);
    }

    @Override
    public void delete(FloPoiTokenHistoryParam param) {
        this.removeById(getKey(param));
    }

    @Override
    public void update(FloPoiTokenHistoryParam param) {
        // The stored row is loaded first, yet updateById writes newEntity, so the values written
        // are those from param, matched by id.
        FloPoiTokenHistory oldEntity = getOldEntity(param);
        FloPoiTokenHistory newEntity = getEntity(param);
        ToolUtil.copyProperties(newEntity, oldEntity);
        this.updateById(newEntity);
    }

    @Override
    public FloPoiTokenHistoryResult findBySpec(FloPoiTokenHistoryParam param) {
        // Returns null for every param; no lookup is made.
        return null;
    }

    @Override
    public List<FloPoiTokenHistoryResult> findListBySpec(FloPoiTokenHistoryParam param) {
        // Returns null for every param; no list is built.
        return null;
    }

    @Override
    public LayuiPageInfo findPageBySpec(FloPoiTokenHistoryParam param) {
        Page pageContext = getPageContext();
        // The wrapper has no conditions or ordering and param is never read, so each page is drawn
        // from all history rows.
        QueryWrapper<FloPoiTokenHistory> objectQueryWrapper = new QueryWrapper<>();

        IPage page = this.page(pageContext, objectQueryWrapper);
        return LayuiPageFactory.createPageInfo(page);
    }

    private Serializable getKey(FloPoiTokenHistoryParam param) {
        return param.getId();
    }

    /**
     * Page number and size come from LayuiPageFactory.defaultPage, not from param.
     */
    private Page getPageContext() {
        return LayuiPageFactory.defaultPage();
    }

    private FloPoiTokenHistory getOldEntity(FloPoiTokenHistoryParam param) {
        return this.getById(getKey(param));
    }

    private FloPoiTokenHistory getEntity(FloPoiTokenHistoryParam param) {
        FloPoiTokenHistory entity = new FloPoiTokenHistory();
        ToolUtil.copyProperties(param, entity);
        return entity;
    }
}
