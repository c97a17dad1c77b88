/*
 * Wraps endpoint paths taken from FsmApiConstant; its single constant carries the upload path,
 * which getUrl returns.
 */
package com.el.coordinator.file.enums;

import com.el.coordinator.file.api.FsmApiConstant;

/**
 * @description：fsm接口地址枚举
 */
public enum FsmApiConstantEnum {

	/** 上传 */
	API_POST_UPLOAD(FsmApiConstant.API_POST_UPLOAD);

	private final String url;

	FsmApiConstantEnum(String url) {
		this.url = url;
	}

	/**
	 *
	 * @return 接口地址
	 */
	public String getUrl() {
		return url;
	}
}
