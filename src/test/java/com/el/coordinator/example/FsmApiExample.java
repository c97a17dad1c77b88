/*
 * Walks one file through the service's lifecycle with FsmApiRequest: register the name, upload the
 * bytes with the returned code and token, look it up, search by name, download a copy, then delete
 * it. Every step after the first uses the file code from the apply reply, so the order is fixed
 * and the delete has to come last. No success flag is checked, so each step assumes that the one
 * before it worked.
 */
package com.el.coordinator.example;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.api.FsmApiConstant;
import com.el.coordinator.file.api.FsmApiRequest;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.springframework.web.client.RestTemplate;

/**
 * README 示例：申请、上传、查询、检索、下载、删除一个文件
 * 参数：文件路径 [服务地址，默认 FsmApiConstant.DEFAULT_FSM_SERVER_URI]
 */
public class FsmApiExample {

	public static void main(String[] args) throws Exception {
		// args[0] is required; without it the array access throws ArrayIndexOutOfBoundsException.
		File file = new File(args[0]);
		String uri = args.length > 1 ? args[1] : FsmApiConstant.DEFAULT_FSM_SERVER_URI;
		FsmApiRequest fsm = new FsmApiRequest(uri, new RestTemplate());

		CreatFileUploadInfoParam applyParam = new CreatFileUploadInfoParam();
		applyParam.setFileName(file.getName());
		ApiResult<CreatFileUploadInfoVO> applied = fsm.applyFileUploadInfo(applyParam);
		System.out.println("apply: " + applied.isSuccess() + " " + applied.getData());

		StartFileUploadParam uploadParam = new StartFileUploadParam();
		// Code and token are copied straight from the apply reply; the upload is refused unless
		// both belong to the same registration.
		uploadParam.setFileCode(applied.getData().getFileCode());
		uploadParam.setFileToKen(applied.getData().getFileToKen());
		ApiResult<StartFileUploadVO> uploaded = fsm.startFileUploadFile(file, uploadParam);
		System.out.println("upload: " + uploaded.isSuccess() + " " + uploaded.getData().getFileUploadInfoVO());

		// Read back from the upload parameter, because the same code identifies the file in every
		// later call.
		String fileCode = uploadParam.getFileCode();
		ApiResult<FileUploadInfoVO> found = fsm.findFileCodeOne(fileCode);
		System.out.println("find: " + found.isSuccess() + " " + found.getData());

		FileUploadInfoQueryParam query = new FileUploadInfoQueryParam();
		query.setFileName(file.getName());
		ApiResult<PagingVO<FileUploadInfoVO>> searched = fsm.search(query);
		System.out.println("search: " + searched.isSuccess() + " total " + searched.getData().getTotal()
				+ " " + searched.getData().getRecords());

		// Written next to the source as <name>.downloaded; FileOutputStream overwrites any file
		// already there.
		File copy = new File(file.getPath() + ".downloaded");
		// try-with-resources closes the copy before the delete runs, even when the download
		// throws.
		try (OutputStream out = new FileOutputStream(copy)) {
			ApiResult<Void> downloaded = fsm.download(fileCode, null, out);
			System.out.println("download: " + downloaded.isSuccess() + " into " + copy);
		}

		// Runs last because a deleted code can no longer be found or downloaded; on the stub, data
		// is 1 for the one record removed.
		ApiResult<Integer> deleted = fsm.deleteFile(fileCode);
		System.out.println("delete: " + deleted.isSuccess() + " " + deleted.getData());
	}
}
