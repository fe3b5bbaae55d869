/*
 * Returns the principal of the current Shiro subject cast to ShiroUser; any other principal type
 * makes the cast throw.
 */
package cn.welrarex.guns.core.shiro;

import org.apache.shiro.SecurityUtils;

/**
 * shiro工具类
 */
public class ShiroKit {

    /**
     * 获取当前Subject的用户
     */
    public static ShiroUser getUser() {
        return (ShiroUser) SecurityUtils.getSubject().getPrincipal();
    }
}
