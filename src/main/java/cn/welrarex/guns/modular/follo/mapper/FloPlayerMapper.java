package cn.welrarex.guns.modular.follo.mapper;

import cn.welrarex.guns.modular.follo.entity.FloPlayer;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface FloPlayerMapper extends BaseMapper<FloPlayer> {

}
