/*
 * Request fields for the player endpoints, bound by name, e.g. playerNickname from the list query.
 */
package cn.welrarex.guns.modular.follo.model.params;

import lombok.Data;

/**
 * <p>
 * 玩家信息表参数
 * </p>
 *
 */
@Data
public class FloPlayerParam {

    private Long id;

    private String playerAddress;

    private String playerEmail;

    private String playerNickname;
}
