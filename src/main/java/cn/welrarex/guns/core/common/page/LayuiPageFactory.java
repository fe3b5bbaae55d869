/*
 * Links Layui table paging to MyBatis-Plus. defaultPage reads the current HTTP request into a Page
 * for a query, and createPageInfo turns the filled IPage into the count-and-data reply the table
 * reads.
 */
package cn.welrarex.guns.core.common.page;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Layui Table默认的分页参数创建
 */
public class LayuiPageFactory {

    /**
     * 获取layui table的分页参数(page第几页，limit每页多少条)
     */
    public static Page defaultPage() {
        // Works only on a thread bound to a request; currentRequestAttributes throws
        // IllegalStateException otherwise, which is why service tests bind a mock request first.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        // Missing parameters fall back to page 1 of 20 rows, e.g. page=2&limit=2 asks for rows
        // three and four.
        int page = ServletRequestUtils.getIntParameter(request, "page", 1);
        int limit = ServletRequestUtils.getIntParameter(request, "limit", 20);
        return new Page(page, limit);
    }

    /**
     * 创建layui能识别的分页响应参数
     */
    public static LayuiPageInfo createPageInfo(IPage page) {
        LayuiPageInfo result = new LayuiPageInfo();
        result.setCount(page.getTotal());
        result.setData(page.getRecords());
        return result;
    }
}
