package com.el.coordinator.file.service;

import com.el.coordinator.core.common.api.ApiResult;
import com.el.coordinator.core.common.jpa.vo.PagingVO;
import com.el.coordinator.file.parameter.CreatFileUploadInfoParam;
import com.el.coordinator.file.parameter.FileUploadInfoQueryParam;
import com.el.coordinator.file.parameter.StartFileUploadParam;
import com.el.coordinator.file.vo.CreatFileUploadInfoVO;
import com.el.coordinator.file.vo.FileUploadInfoVO;
import com.el.coordinator.file.vo.StartFileUploadVO;

import java.io.File;
import java.io.OutputStream;

import org.springframework.core.io.Resource;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件操作api接口
 *@ClassName FileServiceApiInterface
 */
public interface FileServiceApiInterface {

    /**
     * 申请 文件上传信息
     * @param param 文件上传申请信息创建参数
     * @return apiResult.result 创建成功的文件上传信息
     */
    public ApiResult<CreatFileUploadInfoVO> applyFileUploadInfo(CreatFileUploadInfoParam param);

    /**
     * 上传文件
     * @param multipartFile 文件
     * @param param 文件上传参数
     * @return apiResult.result 文件上传成功返回的文件上传信息
     */
    public ApiResult<StartFileUploadVO> startFileUploadMultipartFile(MultipartFile multipartFile, StartFileUploadParam param);

    /**
     * 上传文件
     * @param file 文件
     * @param param 文件上传参数
     * @return apiResult.result 文件上传成功返回的文件上传信息
     */
    public ApiResult<StartFileUploadVO> startFileUploadFile(File file, StartFileUploadParam param);

    /**
     * 上传文件
     * @param resource 文件资源或流数据
     * @param param  文件上传参数
     * @return apiResult.result 文件上传成功返回的文件上传信息
     */
    public ApiResult<StartFileUploadVO> startFileUploadResource(Resource resource, StartFileUploadParam param);

    /**
     * 根据文件编号删除数据
     * @param fileCode 文件编号
     * @return apiResult
     */
    public ApiResult<Integer> deleteFile(String fileCode);

    /**
     * 查询
     * @param fileParam 查询参数
     * @return result.result 带分页的查询结果
     */
    public ApiResult<PagingVO<FileUploadInfoVO>> search(FileUploadInfoQueryParam fileParam);

    /**
     * 查询 单个上传文件信息
     * @param fileCode 文件编号
     * @return result 查询结果
     */
    public ApiResult<FileUploadInfoVO> findFileCodeOne(String fileCode);

    /**
     * 下载
     * @param fileCode 文件编号
     * @param token 下载校验码
     * @param outputStream 输出流对象
     * @return apiResult
     */
    public ApiResult<Void> download(String fileCode, String token, OutputStream outputStream);

    /**
     * 下载 分段下载
     * @param fileCode 文件编号
     * @param token 下载验证码
     * @param outputStream 输出流对象
     * @return apiResult
     */
    public ApiResult<Void> downloadStreaming(String fileCode, String token, OutputStream outputStream);
}
