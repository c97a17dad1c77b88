/*
 * Calls the file service over HTTP through a RestTemplate, implementing FileServiceApiInterface.
 * Each method builds its URL by appending the context path, the /api/fsm prefix and an endpoint
 * suffix to the serviceUrl given at construction. It then sends the request and returns either the
 * service's ApiResult body or a failure built locally. Uploads go out as multipart forms, and
 * lookups and deletes fill the {fileCode} path placeholder. The two download methods write the
 * file bytes into an OutputStream supplied by the caller.
 */
package com.el.coordinator.file.api;

import cn.hutool.core.util.ObjectUtil;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.enums.FsmApiConstantEnum;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.service.FileServiceApiInterface;
import com.el.coordinator.file.utils.ParserUtil;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RequestCallback;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;

import static com.el.coordinator.file.api.FsmApiConstant.API_GET_DOWNLOAD;
import static com.el.coordinator.file.api.FsmApiConstant.API_GET_File_CODE;
import static com.el.coordinator.file.api.FsmApiConstant.API_POST_SEARCH;
import static com.el.coordinator.file.api.FsmApiConstant.API_POST_UPLOAD_APPLY;
import static com.el.coordinator.file.api.FsmApiConstant.API_PUT_DELETE_FILE;
import static com.el.coordinator.file.api.FsmApiConstant.DEFAULT_FSM_CONTEXT_PATH;
import static com.el.coordinator.file.api.FsmApiConstant.DEFAULT_FSM_SERVICE_API;

/**
 * @description：fs Api实现
 */

public class FsmApiRequest implements FileServiceApiInterface {
	private static final Logger log = LoggerFactory.getLogger(FsmApiRequest.class);

	private String serviceUrl;

	private RestTemplate restTemplate;

	public FsmApiRequest(String serviceUri,RestTemplate restTemplate) {

		this.serviceUrl = serviceUri;
		this.restTemplate = restTemplate;

	}
	@Override
	public ApiResult<CreatFileUploadInfoVO> applyFileUploadInfo(CreatFileUploadInfoParam creatFileUploadInfoParam) {

		StringBuilder stringBuilder = new StringBuilder(serviceUrl).append(DEFAULT_FSM_CONTEXT_PATH)
				.append(DEFAULT_FSM_SERVICE_API).append(API_POST_UPLOAD_APPLY);

		String url = stringBuilder.toString();
		ParameterizedTypeReference<ApiResult<CreatFileUploadInfoVO>> typeRef = new ParameterizedTypeReference<ApiResult<CreatFileUploadInfoVO>>() {
		};

		HttpHeaders headers = new HttpHeaders();

		// The raw HttpEntity constructor lets the parameter object serve as the body despite the
		// declared MultiValueMap type. RestTemplate picks a message converter from the object's
		// runtime type, and the empty headers leave the content type to that converter.
		HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity(creatFileUploadInfoParam, headers);

		// The body is returned as-is and the status code is not inspected, so a failure reported
		// inside ApiResult reaches the caller unchanged.
		ResponseEntity<ApiResult<CreatFileUploadInfoVO>> responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, typeRef);

		ApiResult<CreatFileUploadInfoVO> resultVO = responseEntity.getBody();

		return resultVO;
	}
	@Override
	public ApiResult<StartFileUploadVO> startFileUploadMultipartFile(MultipartFile multipartFile,  StartFileUploadParam startFileUploadParam) {

		StringBuilder stringBuilder = new StringBuilder(serviceUrl).append(DEFAULT_FSM_CONTEXT_PATH)
				.append(DEFAULT_FSM_SERVICE_API).append(FsmApiConstantEnum.API_POST_UPLOAD.getUrl());

		String url = stringBuilder.toString();

		// The part names fileCode, fileToKen and file are the form fields the upload endpoint
		// reads. Passing the file as a Resource makes the form converter write it as a file part
		// with its content, not as text.
		MultiValueMap<String, Object> requestEntity = new LinkedMultiValueMap<>();
		requestEntity.add("fileCode", startFileUploadParam.getFileCode());
		requestEntity.add("fileToKen", startFileUploadParam.getFileToKen());
		requestEntity.add("file", multipartFile.getResource());

		ParameterizedTypeReference<ApiResult<StartFileUploadVO>> typeRef = new ParameterizedTypeReference<ApiResult<StartFileUploadVO>>() {
		};
		HttpHeaders headers = new HttpHeaders();
		// A multipart content type makes the form converter write the map as multipart/form-data
		// and add the boundary itself.
		headers.set("Content-Type", "multipart/form-data");
		HttpEntity<MultiValueMap<String, String>> httpEntity = new HttpEntity(requestEntity, headers);

		ResponseEntity<ApiResult<StartFileUploadVO>> responseEntity = restTemplate.exchange(url, HttpMethod.POST, httpEntity, typeRef);
		ApiResult<StartFileUploadVO> fileUploadInfoVOApiResult= responseEntity.getBody();
		// A success result passes through unchanged. Otherwise a new failure carries the code
		// followed directly by the message; for example, code 500 and msg "error" give "500error".
		if (fileUploadInfoVOApiResult.isSuccess()) {
			return fileUploadInfoVOApiResult;
		}
		return ApiResult.fail(fileUploadInfoVOApiResult.getCode()+fileUploadInfoVOApiResult.getMsg());
	}

	@Override
	public ApiResult<StartFileUploadVO> startFileUploadFile(File file, StartFileUploadParam startFileUploadParam) {

		// Wraps the file without reading it; its content is read when the multipart body is
		// written.
		FileSystemResource resource = new FileSystemResource(file);

		return startFileUploadResource(resource, startFileUploadParam);
	}

	@Override
	public ApiResult<StartFileUploadVO> startFileUploadResource(Resource resource, StartFileUploadParam startFileUploadParam) {
		StringBuilder stringBuilder = new StringBuilder(serviceUrl).append(DEFAULT_FSM_CONTEXT_PATH)
				.append(DEFAULT_FSM_SERVICE_API).append(FsmApiConstantEnum.API_POST_UPLOAD.getUrl());

		String url = stringBuilder.toString();

		MultiValueMap<String, Object> requestEntity = new LinkedMultiValueMap<>();
		requestEntity.add("fileCode", startFileUploadParam.getFileCode());
		requestEntity.add("fileToKen", startFileUploadParam.getFileToKen());
		requestEntity.add("file", resource);

		ParameterizedTypeReference<ApiResult<StartFileUploadVO>> typeRef = new ParameterizedTypeReference<ApiResult<StartFileUploadVO>>() {
		};
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "multipart/form-data");
		HttpEntity<MultiValueMap<String, String>> httpEntity = new HttpEntity(requestEntity, headers);

		ResponseEntity<ApiResult<StartFileUploadVO>> responseEntity = restTemplate.exchange(url, HttpMethod.POST, httpEntity, typeRef);
		ApiResult<StartFileUploadVO> fileUploadInfoVOApiResult= responseEntity.getBody();

		if (fileUploadInfoVOApiResult.isSuccess()) {
			return fileUploadInfoVOApiResult;
		}
		// Unlike the MultipartFile variant, this failure keeps only the message and drops the
		// code.
		return ApiResult.fail(fileUploadInfoVOApiResult.getMsg());
	}

	@Override
	public ApiResult<Integer> deleteFile(String fileCode) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(serviceUrl)
				.append(DEFAULT_FSM_CONTEXT_PATH)
				.append(DEFAULT_FSM_SERVICE_API).append(API_PUT_DELETE_FILE);
		// The URL still ends with the {fileCode} placeholder from API_PUT_DELETE_FILE, which the
		// next step fills with fileCode.
		String url = stringBuilder.toString();

		//文件编号赋值
		url = ParserUtil.parse1(url, fileCode);

		ParameterizedTypeReference<ApiResult<Integer>> typeRef = new ParameterizedTypeReference<ApiResult<Integer>>() {
		};

		HttpHeaders headers = new HttpHeaders();

		// No body is sent; the path alone identifies the file to delete.
		HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity(null, headers);
		ResponseEntity<ApiResult<Integer>> responseEntity = restTemplate.exchange(url, HttpMethod.PUT, requestEntity, typeRef);

		// Only an exact 200 passes the body through. Any other status that returns without an
		// exception, such as 204, yields a bare ApiResult.fail().
		if(responseEntity!=null && responseEntity.getStatusCode()== HttpStatus.OK){

			ApiResult<Integer> resultVO = responseEntity.getBody();

			return resultVO;
		}
		return ApiResult.fail();
	}

	@Override
	public ApiResult<PagingVO<FileUploadInfoVO>> search(FileUploadInfoQueryParam fileUploadInfoQueryParam) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(serviceUrl)
				.append(DEFAULT_FSM_CONTEXT_PATH)
				.append(DEFAULT_FSM_SERVICE_API).append(API_POST_SEARCH);
		String url = stringBuilder.toString();

		ParameterizedTypeReference<ApiResult<PagingVO<FileUploadInfoVO>>> typeRef = new ParameterizedTypeReference<ApiResult<PagingVO<FileUploadInfoVO>>>() {
		};

		HttpHeaders headers = new HttpHeaders();

		// The query parameter object becomes the POST body and is converted according to its
		// runtime type.
		HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity(fileUploadInfoQueryParam, headers);
		ResponseEntity<ApiResult<PagingVO<FileUploadInfoVO>>> responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, typeRef);

		if(responseEntity!=null && responseEntity.getStatusCode()== HttpStatus.OK){

			ApiResult<PagingVO<FileUploadInfoVO>> resultVO = responseEntity.getBody();

			return resultVO;
		}
		return ApiResult.fail();
	}

	@Override
	public ApiResult<FileUploadInfoVO> findFileCodeOne(String fileCode) {

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(serviceUrl)
				.append(DEFAULT_FSM_CONTEXT_PATH)
				.append(DEFAULT_FSM_SERVICE_API).append(API_GET_File_CODE);
		String url = stringBuilder.toString();

		//文件编号赋值
		url = ParserUtil.parse1(url, fileCode);

		ParameterizedTypeReference<ApiResult<FileUploadInfoVO>> typeRef = new ParameterizedTypeReference<ApiResult<FileUploadInfoVO>>() {
		};

		HttpHeaders headers = new HttpHeaders();

		HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity(null, headers);
		ResponseEntity<ApiResult<FileUploadInfoVO>> responseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, typeRef);

		if(responseEntity!=null && responseEntity.getStatusCode()== HttpStatus.OK){

			ApiResult<FileUploadInfoVO> resultVO = responseEntity.getBody();

			return resultVO;
		}
		return ApiResult.fail();
	}

	@Override
	public ApiResult<Void> download(String fileCode, String childFlag, OutputStream outputStream) {
		StringBuilder url = new StringBuilder();
		// childFlag is added as a query parameter, with null turned into an empty string; for
		// example, a null childFlag gives .../download/{fileCode}?childFlag=.
		url.append(serviceUrl)
				.append(DEFAULT_FSM_CONTEXT_PATH)
				.append(DEFAULT_FSM_SERVICE_API).append(API_GET_DOWNLOAD)
				.append("?childFlag=").append(ObjectUtil.defaultIfNull(childFlag, ""));

		try {
			// The trailing arguments are URI variables, and fileCode fills the {fileCode}
			// placeholder in the path. The whole file is held in a byte array before any of it is
			// written.
			ResponseEntity<byte[]> entity = restTemplate.exchange(
					url.toString(),
					HttpMethod.GET,
					null,
					byte[].class,
					fileCode, childFlag);
			// Writes into the caller's stream without flushing or closing it, so the caller still
			// owns the stream.
			IOUtils.write(entity.getBody(), outputStream);

		} catch (IOException e) {
			// Only an IOException from writing becomes a failure result; exceptions thrown by the
			// exchange itself reach the caller.
			log.error("下载文件失败：",e);
			return ApiResult.fail("下载文件失败");
		}
		return ApiResult.ok();
	}

	@Override
	public ApiResult<Void> downloadStreaming(String fileCode, String childFlag, OutputStream outputStream) {

		StringBuilder url = new StringBuilder();
		url.append(serviceUrl)
				.append(DEFAULT_FSM_CONTEXT_PATH)
				.append(DEFAULT_FSM_SERVICE_API).append(API_GET_DOWNLOAD)
				.append("?childFlag=").append(ObjectUtil.defaultIfNull(childFlag, ""));

		// Asks for octet-stream first but also accepts any type, so the server may reply with the
		// file's own media type.
		RequestCallback requestCallback = request -> request.getHeaders()
				.setAccept(List.of(MediaType.APPLICATION_OCTET_STREAM, MediaType.ALL));
		try {
			// The response extractor copies the body straight into the output stream while the
			// connection is open, so the file is never held in memory as a whole. fileCode again
			// fills the path placeholder.
			restTemplate.execute(url.toString(), HttpMethod.GET, requestCallback, clientHttpResponse -> {
				IOUtils.copy(clientHttpResponse.getBody(), outputStream);
				return null;
			},fileCode);
		}catch (Exception e){
			// Any exception, whether from the request or the copy, becomes a failure result; bytes
			// already copied remain in the output stream.
			log.error("下载文件失败:",e);
			return ApiResult.fail("下载文件失败");
		}
		return ApiResult.ok();
	}
}
