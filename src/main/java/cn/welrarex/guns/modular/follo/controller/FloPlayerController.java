/*
 * Serves the player admin pages and their JSON endpoints. Three handlers return template paths
 * built from PREFIX. The others bind request parameters into a FloPlayerParam, pass it to
 * FloPlayerService, and wrap the result in ResponseData or a Layui page.
 */
package cn.welrarex.guns.modular.follo.controller;

import cn.welrarex.guns.core.common.page.LayuiPageInfo;
import cn.welrarex.guns.modular.follo.entity.FloPlayer;
import cn.welrarex.guns.modular.follo.model.params.FloPlayerParam;
import cn.welrarex.guns.modular.follo.service.FloPlayerService;
import cn.welrarex.roses.core.base.controller.BaseController;
import cn.welrarex.roses.core.reqres.response.ResponseData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("/floPlayer")
public class FloPlayerController extends BaseController {

    /**
     * Base path of the page templates, to which each view handler appends a file name; index, for
     * example, yields /modular/follo/floPlayer/floPlayer.html.
     */
    private String PREFIX = "/modular/follo/floPlayer";

    @Autowired
    private FloPlayerService floPlayerService;

    /**
     * 跳转到主页面
     *
     */
    @RequestMapping("")
    public String index() {
        // There is no @ResponseBody here, so the returned string is a view name for the resolver
        // rather than a response body.
        return PREFIX + "/floPlayer.html";
    }

    /**
     * 跳转到添加
     *
     */
    @RequestMapping("/add")
    public String add() {
        return PREFIX + "/floPlayer_add.html";
    }

    /**
     * 跳转到修改
     *
     */
    @RequestMapping("/edit")
    public String edit() {
        return PREFIX + "/floPlayer_edit.html";
    }

    /**
     * 新增接口
     *
     */
    @RequestMapping("/addItem")
    @ResponseBody
    public ResponseData addItem(FloPlayerParam floPlayerParam) {
        // Spring's Assert throws IllegalArgumentException with the given message when a field is
        // null, so nothing is saved; empty strings still pass these checks.
        Assert.notNull(floPlayerParam.getPlayerAddress(),"以太坊address不能为空");
        Assert.notNull(floPlayerParam.getPlayerEmail(),"邮箱不能为空");
        Assert.notNull(floPlayerParam.getPlayerNickname(),"玩家昵称不能为空");
        this.floPlayerService.add(floPlayerParam);
        return ResponseData.success();
    }
    /**
     * 编辑接口
     *
     */
    @RequestMapping("/editItem")
    @ResponseBody
    public ResponseData editItem(FloPlayerParam floPlayerParam) {
        // Fields are passed on without the null checks that addItem applies.
        this.floPlayerService.update(floPlayerParam);
        return ResponseData.success();
    }

    /**
     * 删除接口
     *
     */
    @RequestMapping("/delete")
    @ResponseBody
    public ResponseData delete(FloPlayerParam floPlayerParam) {
        this.floPlayerService.delete(floPlayerParam);
        return ResponseData.success();
    }

    /**
     * 查看详情接口
     *
     */
    @RequestMapping("/detail")
    @ResponseBody
    public ResponseData detail(FloPlayerParam floPlayerParam) {
        // Only the id of the bound parameter is used for the lookup, and whatever getById returns
        // is wrapped as the payload.
        FloPlayer detail = this.floPlayerService.getById(floPlayerParam.getId());
        return ResponseData.success(detail);
    }

    /**
     * 查询列表
     *
     */
    @ResponseBody
    @RequestMapping("/list")
    public LayuiPageInfo list(FloPlayerParam floPlayerParam) {
        // The page object is returned bare, not inside ResponseData, so this response has a
        // different shape from the other JSON endpoints.
        return this.floPlayerService.findPageBySpec(floPlayerParam);
    }
}
