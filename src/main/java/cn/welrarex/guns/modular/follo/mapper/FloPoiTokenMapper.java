/*
 * Declares token-table queries beyond BaseMapper's CRUD: a lookup by folloId, status changes keyed
 * by folloId, and a list of released tokens.
 */
package cn.welrarex.guns.modular.follo.mapper;

import cn.welrarex.guns.modular.follo.entity.FloPoiToken;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Follo Poi Token Mapper 接口
 * </p>
 *  
 */
public interface FloPoiTokenMapper extends BaseMapper<FloPoiToken> {

    FloPoiToken findByFolloId(String folloId);
    void setReleaseTxidByFolloId(@Param("folloId") String folloId, @Param("txId") String txId);
    void finishPublic(@Param("folloId") String folloId, @Param("tokenId") String tokenId);
    void publishFailed(@Param("folloId") String folloId);
    List<FloPoiToken> selectAllReleasedList();
}
