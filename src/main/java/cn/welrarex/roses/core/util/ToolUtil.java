/*
 * Copies properties from source to target with Spring BeanUtils; a source property with no setter
 * on the target, such as tokenStatus on FloPoiToken, is skipped.
 */
package cn.welrarex.roses.core.util;

import org.springframework.beans.BeanUtils;

/**
 * 通用工具类
 */
public class ToolUtil {

    /**
     * 复制对象的属性
     */
    public static void copyProperties(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }
}
