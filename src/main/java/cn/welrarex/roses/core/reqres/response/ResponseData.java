/*
 * Common JSON reply with a success flag, code, message and payload; the success factories fill
 * true, 200 and a fixed message.
 */
package cn.welrarex.roses.core.reqres.response;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 返回给前台的通用包装
 */
@Data
@AllArgsConstructor
public class ResponseData {

    private Boolean success;

    private Integer code;

    private String message;

    private Object data;

    public static ResponseData success() {
        // Passes null as data, giving the same envelope with an empty payload.
        return success(null);
    }

    public static ResponseData success(Object data) {
        return new ResponseData(true, 200, "请求成功", data);
    }
}
