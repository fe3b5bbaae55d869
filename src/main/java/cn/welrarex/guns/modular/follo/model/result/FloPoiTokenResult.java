package cn.welrarex.guns.modular.follo.model.result;

/**
 * <p>
 * 查询结果
 * </p>
 *
 */
public class FloPoiTokenResult {
}
