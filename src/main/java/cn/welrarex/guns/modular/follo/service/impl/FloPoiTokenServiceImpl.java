/*
 * Manages POI token records through MyBatis-Plus and its own mapper. add puts generated
 * identifiers, timestamps, NEW status and the creating user into the param, then copies it to an
 * entity and saves it. findPageBySpec filters by token id, holder address, country, state, city
 * and status, newest first. The other methods pass lookup, release, publish and listing steps
 * straight to the mapper, mostly keyed by folloId.
 */
package cn.welrarex.guns.modular.follo.service.impl;

import cn.welrarex.guns.core.common.page.LayuiPageFactory;
import cn.welrarex.guns.core.common.page.LayuiPageInfo;
import cn.welrarex.guns.core.shiro.ShiroKit;
import cn.welrarex.guns.enums.TokenStatusEnum;
import cn.welrarex.guns.modular.follo.entity.FloPoiToken;
import cn.welrarex.guns.modular.follo.mapper.FloPoiTokenMapper;
import cn.welrarex.guns.modular.follo.model.params.FloPoiTokenParam;
import cn.welrarex.guns.modular.follo.model.result.FloPoiTokenResult;
import cn.welrarex.guns.modular.follo.service.FloPoiTokenService;
import cn.welrarex.guns.utils.SnowflakeIdWorker;
import cn.welrarex.roses.core.util.ToolUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class FloPoiTokenServiceImpl extends ServiceImpl<FloPoiTokenMapper, FloPoiToken> implements FloPoiTokenService {

    @Override
    public void add(FloPoiTokenParam param) {

        param.setUuid(UUID.randomUUID().toString().replaceAll("_","") );
        // folloId is the next Snowflake id as a decimal string; the lookup, release and publish
        // methods below are keyed by it.
        param.setFolloId( SnowflakeIdWorker.INSTANCE.nextId() + "" );
        // Two separate Date objects are created, so the create and update times can differ by a
        // millisecond.
        param.setCreateTime( new Date() );
        param.setUpdateTime( new Date() );
        param.setStatus(TokenStatusEnum.NEW.name());
        // The creator stored is the id of the user that ShiroKit returns for the current call.
        Long userId = ShiroKit.getUser().getId();
        param.setCreateUser(userId);
        // Every generated value is set on param before this copy, so each one reaches the saved
        // entity.
        FloPoiToken entity = getEntity(param);
        this.save(entity);
    }

    @Override
    public void delete(FloPoiTokenParam param) {
        this.removeById(getKey(param));
    }

    @Override
    public void update(FloPoiTokenParam param) {
        // updateById writes newEntity, built only from param and matched by its id; the loaded old
        // row is not what gets written.
        FloPoiToken oldEntity = getOldEntity(param);
        FloPoiToken newEntity = getEntity(param);
        ToolUtil.copyProperties(newEntity, oldEntity);
        this.updateById(newEntity);
    }

    @Override
    public FloPoiTokenResult findBySpec(FloPoiTokenParam param) {
        return null;
    }

    @Override
    public List<FloPoiTokenResult> findListBySpec(FloPoiTokenParam param) {
        return null;
    }

    @Override
    public LayuiPageInfo findPageBySpec(FloPoiTokenParam param) {
        Page pageContext = getPageContext();

        FloPoiToken floPoiToken = new FloPoiToken();
        // Each filter applies only when it is non-null and non-empty, and every non-null probe
        // field becomes an equality condition. For example, city "Lyon" with all other filters
        // empty matches only rows in that city.
        if(  StringUtils.isNotEmpty(  param.getTokenId() )   ){
            floPoiToken.setTokenId(  param.getTokenId()  );
        }
        if(  StringUtils.isNotEmpty(  param.getHolderAddress() )   ){
            floPoiToken.setHolderAddress(  param.getHolderAddress()  );
        }
        if(  StringUtils.isNotEmpty(  param.getCountry() )   ){
            floPoiToken.setCountry(  param.getCountry()  );
        }
        if(  StringUtils.isNotEmpty(  param.getState() )   ){
            floPoiToken.setState(  param.getState()  );
        }
        if(  StringUtils.isNotEmpty(  param.getCity() )   ){
            floPoiToken.setCity(  param.getCity()  );
        }
        // The request's tokenStatus fills the entity's status field, which the query compares
        // against.
        if(  StringUtils.isNotEmpty(  param.getTokenStatus() )   ){
            floPoiToken.setStatus(  param.getTokenStatus()  );
        }
        QueryWrapper<FloPoiToken> objectQueryWrapper = new QueryWrapper<>(floPoiToken);


        // Sorting descending on the create_time column puts the newest tokens first.
        objectQueryWrapper.orderByDesc("create_time");
        // Clearing picture on the probe keeps that field out of the equality conditions.
        objectQueryWrapper.getEntity().setPicture(null);
        IPage page = this.page( pageContext, objectQueryWrapper);



        return LayuiPageFactory.createPageInfo(page);
    }

    private Serializable getKey(FloPoiTokenParam param) {
        return param.getId();
    }

    private Page getPageContext() {
        return LayuiPageFactory.defaultPage();
    }

    private FloPoiToken getOldEntity(FloPoiTokenParam param) {
        return this.getById(getKey(param));
    }

    private FloPoiToken getEntity(FloPoiTokenParam param) {
        FloPoiToken entity = new FloPoiToken();
        ToolUtil.copyProperties(param, entity);
        return entity;
    }

    @Override
    public FloPoiToken findByFolloId(String folloId) {
        // Finds one token by folloId through the mapper's findByFolloId query.
        return this.baseMapper.findByFolloId(folloId);
    }

    @Override
    public void release(String folloId, String txId) {
        // Hands folloId and txId to the mapper's setReleaseTxidByFolloId statement.
        this.baseMapper.setReleaseTxidByFolloId(folloId,txId);
    }

    @Override
    public void finishPublic(String folloId, String tokenId) {
        // Hands folloId and the chain tokenId to the mapper's finishPublic statement.
        this.baseMapper.finishPublic(folloId,tokenId);
    }

    @Override
    public void publishFailed(String folloId) {
        this.baseMapper.publishFailed(folloId);
    }

    @Override
    public List<FloPoiToken> findReleasedFloPoiToken() {
        // Returns the mapper's selectAllReleasedList result unchanged.
        return this.baseMapper.selectAllReleasedList();
    }
}
