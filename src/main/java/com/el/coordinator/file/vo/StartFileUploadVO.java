/*
 * Upload reply that pairs the file code with a FileUploadInfoVO now holding the stored size; the
 * tests check that the code echoes the one sent and that the size equals the uploaded byte count.
 */
package com.el.coordinator.file.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 文件上传结果实体
 * @ClassName StartFileUploadVO
 */
@ApiModel("StartFileUploadVO[文件上传返回]")
public class StartFileUploadVO {

    /**
     * This class has no equals of its own, so the tests compare the nested FileUploadInfoVO
     * instead of whole replies.
     */
    @ApiModelProperty(value = "文件号", required = true)
    private String fileCode;
    @ApiModelProperty(value = "上传后的文件信息", required = true)
    private FileUploadInfoVO fileUploadInfoVO;

    /**
     *
     * @return 文件号
     */
    public String getFileCode() {
        return fileCode;
    }

    /**
     *
     * @return 上传后的文件信息
     */
    public FileUploadInfoVO getFileUploadInfoVO() {
        return fileUploadInfoVO;
    }

    /**
     *
     * @param fileCode 文件号
     */
    public void setFileCode(final String fileCode) {
        this.fileCode = fileCode;
    }

    /**
     *
     * @param fileUploadInfoVO 上传后的文件信息
     */
    public void setFileUploadInfoVO(final FileUploadInfoVO fileUploadInfoVO) {
        this.fileUploadInfoVO = fileUploadInfoVO;
    }
}
