/*
 * Generic response envelope that pairs a numeric code and a success flag with a message and a
 * typed payload. The static factories preset either 200 with success true or 500 with success
 * false, and leave msg and data for the setters to fill.
 */
package com.el.coordinator.core.common.api;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 接口统一返回结果
 * @ClassName ApiResult
 */
@ApiModel("ApiResult[接口返回结果]")
public class ApiResult<T> {

    @ApiModelProperty(value = "返回码")
    private Integer code;
    /**
     * A primitive, so an ApiResult made with new rather than a factory reads as failed while its
     * code stays null.
     */
    @ApiModelProperty(value = "是否成功")
    private boolean success;
    @ApiModelProperty(value = "返回消息")
    private String msg;
    @ApiModelProperty(value = "返回数据")
    private T data;

    /**
     *
     * @return 成功结果
     */
    public static <T> ApiResult<T> ok() {
        ApiResult<T> result = new ApiResult<>();
        // ok() sets no message and no data, so getData returns null until setData is called.
        result.setCode(200);
        result.setSuccess(true);
        return result;
    }

    /**
     *
     * @return 失败结果
     */
    public static <T> ApiResult<T> fail() {
        ApiResult<T> result = new ApiResult<>();
        // fail(msg) starts from here, so both failure factories give code 500 and success false.
        result.setCode(500);
        result.setSuccess(false);
        return result;
    }

    /**
     *
     * @param msg 失败消息
     * @return 失败结果
     */
    public static <T> ApiResult<T> fail(final String msg) {
        ApiResult<T> result = fail();
        result.setMsg(msg);
        return result;
    }

    /**
     *
     * @return 返回码
     */
    public Integer getCode() {
        return code;
    }

    /**
     *
     * @return 是否成功
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     *
     * @return 返回消息
     */
    public String getMsg() {
        return msg;
    }

    /**
     *
     * @return 返回数据
     */
    public T getData() {
        return data;
    }

    /**
     *
     * @param code 返回码
     */
    public void setCode(final Integer code) {
        this.code = code;
    }

    /**
     *
     * @param success 是否成功
     */
    public void setSuccess(final boolean success) {
        this.success = success;
    }

    /**
     *
     * @param msg 返回消息
     */
    public void setMsg(final String msg) {
        this.msg = msg;
    }

    /**
     *
     * @param data 返回数据
     */
    public void setData(final T data) {
        this.data = data;
    }
}
