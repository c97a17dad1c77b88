/*
 * Holds the string pieces from which file service URLs are put together: a default host and port,
 * the context path, the /api/fsm prefix, and one suffix per endpoint. Some suffixes carry a
 * {fileCode} placeholder that callers must fill.
 */
package com.el.coordinator.file.api;

/**
 * @description：fsm接口常量
 */
public class FsmApiConstant {

	/**
	 * fsm 的注册名称
	 */
	public static final String DEFAULT_SERVICE_NAME = "el-fsm-service";

	public static final String DEFAULT_FSM_SERVER_IP = "127.0.0.1";

	/**
	 * 服务端口
	 */
	public static final String DEFAULT_FSM_SERVER_PORT = "7877";

	public static final String DEFAULT_FSM_SERVER_URI = "http://"+DEFAULT_FSM_SERVER_IP+":"+DEFAULT_FSM_SERVER_PORT;

	public static final String DEFAULT_FSM_CONTEXT_PATH = "/coordinator/el-fsm-service";

	public static final String DEFAULT_FSM_CONTEXT_URL= DEFAULT_FSM_SERVER_URI+DEFAULT_FSM_CONTEXT_PATH;

	public static final String DEFAULT_FSM_SERVICE_API= "/api/fsm";

	public static final String DEFAULT_FSM_TEST_SERVICE_API= DEFAULT_FSM_SERVICE_API+"/test";

	public static final String API_POST_UPLOAD_APPLY= "/applyFileUploadInfo";

	public static final String API_POST_UPLOAD= "/upload";

	public static final String API_GET_DOWNLOAD= "/download/{fileCode}";

	public static final String API_GET_PREVIEW= "/preview/{fileCode}";

	/** 检索 */
	public static final String API_POST_SEARCH= "/search";

	/**
	 * The {fileCode} placeholder must be replaced with a real code before the URL is requested.
	 */
	public static final String API_GET_File_CODE= "/getFileUploadInfoByFileCode/{fileCode}";

	/** 删除 */
	public static final String API_PUT_DELETE_FILE= "/deleteFile/{fileCode}";

	public static final String API_POST_DELETEBATCH= "/deleteBatch";

	/** 修改 */
	public static final String API_PUT_UPDATE= "/update";

	/** 文件绑定业务 */
	public static final String API_PUT_ADDFILEBINDBUSINESS= "/addFileBindBusiness";

}
