/*
 * Credentials for the upload step: fileCode and fileToKen both come from the apply reply, and the
 * tests show that a token not matching its code makes the upload fail.
 */
package com.el.coordinator.file.parameter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 文件上传参数
 * @ClassName StartFileUploadParam
 */
@ApiModel("StartFileUploadParam[开始文件上传参数]")
public class StartFileUploadParam {

    @ApiModelProperty(value = "文件号", required = true)
    private String fileCode;
    /**
     * The getter and setter names give the JSON property fileToKen, the same spelling the stub's
     * upload parameter expects, so renaming them changes the name on the wire.
     */
    @ApiModelProperty(value = "文件上传令牌", required = true)
    private String fileToKen;

    /**
     *
     * @return 文件号
     */
    public String getFileCode() {
        return fileCode;
    }

    /**
     *
     * @return 文件上传令牌
     */
    public String getFileToKen() {
        return fileToKen;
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
     * @param fileToKen 文件上传令牌
     */
    public void setFileToKen(final String fileToKen) {
        this.fileToKen = fileToKen;
    }
}
