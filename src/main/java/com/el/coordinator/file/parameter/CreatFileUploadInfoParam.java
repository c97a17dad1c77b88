/*
 * Request body that names a file to register before its upload; the reply gives the file code and
 * upload token that StartFileUploadParam then carries.
 */
package com.el.coordinator.file.parameter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 文件上传申请参数
 * @ClassName CreatFileUploadInfoParam
 */
@ApiModel("CreatFileUploadInfoParam[创建上传信息参数]")
public class CreatFileUploadInfoParam {

    /**
     * A new registration is made on each apply, even when the name repeats.
     */
    @ApiModelProperty(value = "待上传的文件名", required = true)
    private String fileName;

    /**
     *
     * @return 待上传的文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     *
     * @param fileName 待上传的文件名
     */
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }
}
