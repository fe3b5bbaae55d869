/*
 * MyBatis-Plus entity for a player row: wallet address, email and nickname under a
 * database-generated id.
 */
package cn.welrarex.guns.modular.follo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * <p>
 * 玩家信息表
 * </p>
 *
 */
@Data
public class FloPlayer {

    /**
     * IdType.AUTO leaves the id to the database, and it is filled back into the object after
     * insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String playerAddress;

    private String playerEmail;

    private String playerNickname;
}
