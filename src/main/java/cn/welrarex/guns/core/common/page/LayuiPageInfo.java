/*
 * Layui table reply: code 0 with its message marks success, data holds one page of rows, and count
 * holds the total over all pages.
 */
package cn.welrarex.guns.core.common.page;

import java.util.List;

import lombok.Data;

/**
 * 分页结果的封装(for Layui Table)
 */
@Data
public class LayuiPageInfo {

    private Integer code = 0;

    private String msg = "请求成功";

    private List data;

    private long count;
}
