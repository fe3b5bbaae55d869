/*
 * Exposes pages and JSON endpoints for token history records, the same records
 * UpdateFolloPoiTokenProcessor appends through FloPoiTokenHistoryService. View handlers return
 * template paths. Item handlers bind request parameters into a FloPoiTokenHistoryParam and forward
 * it to the service unchanged, reporting success unless the service throws.
 */
package cn.welrarex.guns.modular.follo.controller;

import cn.welrarex.guns.core.common.page.LayuiPageInfo;
import cn.welrarex.guns.modular.follo.entity.FloPoiTokenHistory;
import cn.welrarex.guns.modular.follo.model.params.FloPoiTokenHistoryParam;
import cn.welrarex.guns.modular.follo.service.FloPoiTokenHistoryService;
import cn.welrarex.roses.core.base.controller.BaseController;
import cn.welrarex.roses.core.reqres.response.ResponseData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("/floPoiTokenHistory")
public class FloPoiTokenHistoryController extends BaseController {

    /**
     * Unlike the player controller's prefix, this one has no follo segment, so templates resolve
     * under /modular/floPoiTokenHistory/.
     */
    private String PREFIX = "/modular/floPoiTokenHistory";

    @Autowired
    private FloPoiTokenHistoryService floPoiTokenHistoryService;

    /**
     * 跳转到主页面
     *
     */
    @RequestMapping("")
    public String index() {
        // With no @ResponseBody on this handler, the string is resolved as a template path rather
        // than written to the response.
        return PREFIX + "/floPoiTokenHistory.html";
    }

    /**
     * 跳转到添加
     *
     */
    @RequestMapping("/add")
    public String add() {
        return PREFIX + "/floPoiTokenHistory_add.html";
    }

    /**
     * 跳转到修改
     *
     */
    @RequestMapping("/edit")
    public String edit() {
        return PREFIX + "/floPoiTokenHistory_edit.html";
    }

    /**
     * 新增接口
     *
     */
    @RequestMapping("/addItem")
    @ResponseBody
    public ResponseData addItem(FloPoiTokenHistoryParam floPoiTokenHistoryParam) {
        // Nothing is checked before the service call, unlike the player add endpoint, which
        // asserts its required fields.
        this.floPoiTokenHistoryService.add(floPoiTokenHistoryParam);
        return ResponseData.success();
    }

    /**
     * 编辑接口
     *
     */
    @RequestMapping("/editItem")
    @ResponseBody
    public ResponseData editItem(FloPoiTokenHistoryParam floPoiTokenHistoryParam) {
        // Success is returned whenever the service call completes; an exception from the service
        // propagates instead of producing a response.
        this.floPoiTokenHistoryService.update(floPoiTokenHistoryParam);
        return ResponseData.success();
    }

    /**
     * 删除接口
     *
     */
    @RequestMapping("/delete")
    @ResponseBody
    public ResponseData delete(FloPoiTokenHistoryParam floPoiTokenHistoryParam) {
        // The whole bound parameter is handed to the service, which decides which of its fields
        // identify the row to remove.
        this.floPoiTokenHistoryService.delete(floPoiTokenHistoryParam);
        return ResponseData.success();
    }

    /**
     * 查看详情接口
     *
     */
    @RequestMapping("/detail")
    @ResponseBody
    public ResponseData detail(FloPoiTokenHistoryParam floPoiTokenHistoryParam) {
        // Only the id of the bound parameter is used for the lookup.
        FloPoiTokenHistory detail = this.floPoiTokenHistoryService.getById(floPoiTokenHistoryParam.getId());
        return ResponseData.success(detail);
    }

    /**
     * 查询列表
     *
     */
    @ResponseBody
    @RequestMapping("/list")
    public LayuiPageInfo list(FloPoiTokenHistoryParam floPoiTokenHistoryParam) {
        // LayuiPageInfo is returned directly rather than wrapped in ResponseData.
        return this.floPoiTokenHistoryService.findPageBySpec(floPoiTokenHistoryParam);
    }
}
