/*
 * Declares a Spring Cloud OpenFeign client for the file service registered as el-fsm-service, with
 * three calls: a multipart upload, a lookup of upload info by fileCode, and a paged search. Every
 * path starts with the shared uri prefix, and each call returns the service's ApiResult wrapper
 * deserialized from the response body.
 */
package com.el.coordinator.feign;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * The client name is resolved through service discovery and equals
 * FsmApiConstant.DEFAULT_SERVICE_NAME, so this client and FsmApiRequest address the same service.
 */
@FeignClient(name = "el-fsm-service")
public interface FileFeignInterface {


    /**
     * Interface fields are implicitly static final. The value equals DEFAULT_FSM_CONTEXT_PATH
     * followed by DEFAULT_FSM_SERVICE_API, so these paths match the ones FsmApiRequest builds; for
     * example, uri + "/search" gives /coordinator/el-fsm-service/api/fsm/search.
     */
    public static final String uri = "/coordinator/el-fsm-service/api/fsm";


    /**
     * 开始文件上传
     * @param startFileUploadParam fileCode，fileToKen
     * @return ApiResult<StartFileUploadVO>
     */
    @PostMapping(value = uri + "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public ApiResult<StartFileUploadVO> startFileUpload(final @RequestPart StartFileUploadParam startFileUploadParam,
                                                          final @RequestPart MultipartFile file);
    /**
     * 根据 fileCode 获取文件信息
     * @param fileCode
     * @return ApiResult<FileUploadInfoVO>
     */
    @ApiOperation("上传文件信息查询 根据fileCode")
    @GetMapping(value = uri +  "/getFileUploadInfoByFileCode/{fileCode}")
    public ApiResult<FileUploadInfoVO> getFileUploadInfoByFileCode(@PathVariable("fileCode") String fileCode,final @RequestParam(value = "yy", required = false) String yy);

    /**
     * 上传文件检索接口
     * @param fileUploadInfoQueryParam 检索参数
     * @return 检索结果 PagingVO<FileUploadInfoVO>
     */
    @ApiOperation("上传文件信息检索接口")
    @RequestMapping(value =uri +  "/search",method= RequestMethod.POST)
    public ApiResult<PagingVO<FileUploadInfoVO>> listFileUploadInfoAll(@RequestBody  FileUploadInfoQueryParam fileUploadInfoQueryParam);
}
