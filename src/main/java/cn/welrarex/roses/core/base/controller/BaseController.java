package cn.welrarex.roses.core.base.controller;

/**
 * 控制器基类
 */
public class BaseController {
}
