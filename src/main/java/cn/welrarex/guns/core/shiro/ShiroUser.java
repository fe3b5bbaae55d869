/*
 * Principal kept in the Shiro subject; it carries only the user's id.
 */
package cn.welrarex.guns.core.shiro;

import lombok.Data;

/**
 * 当前登录用户
 */
@Data
public class ShiroUser {

    private Long id;
}
