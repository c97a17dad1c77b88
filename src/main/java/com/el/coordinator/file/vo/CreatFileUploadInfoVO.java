/*
 * Carries the result of creating a file upload record: the file code, the created file
 * information, an upload token, an upload endpoint address and a message, read and written through
 * plain getters and setters. Equality, hashing and the string form each cover all five fields.
 * equals and canEqual work together so that both objects must agree they are comparable.
 */
package com.el.coordinator.file.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 文件上传 token信息实体
 * @ClassName CreatFileUploadInfoVO
 */
@ApiModel("CreatFileUploadInfoVO[创建上传信息返回]")
public class CreatFileUploadInfoVO {

    @ApiModelProperty(value = "文件号", required = true)
    private String fileCode;
    /**
     * Compared through FileUploadInfoVO's own equals and hashCode, so equality of this object
     * depends on how that class defines them.
     */
    @ApiModelProperty(value = "创建后的文件信息", required = true)
    private FileUploadInfoVO fileUploadInfoVO;
    @ApiModelProperty(value = "文件上传令牌", required = true)
    private String fileToKen;
    @ApiModelProperty(value = "上传接口地址  建议业务系统设置", required = true)
    private String uploadUrl;
    @ApiModelProperty(value = "返回消息内容", required = true)
    private String message;

    /**
     *
     * @return 文件号
     */
    public String getFileCode() {
        return fileCode;
    }

    /**
     *
     * @return 创建后的文件信息
     */
    public FileUploadInfoVO getFileUploadInfoVO() {
        return fileUploadInfoVO;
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
     * @return 上传接口地址  建议业务系统设置
     */
    public String getUploadUrl() {
        return uploadUrl;
    }

    /**
     *
     * @return 返回消息内容
     */
    public String getMessage() {
        return message;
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
     * @param fileUploadInfoVO 创建后的文件信息
     */
    public void setFileUploadInfoVO(final FileUploadInfoVO fileUploadInfoVO) {
        this.fileUploadInfoVO = fileUploadInfoVO;
    }

    /**
     *
     * @param fileToKen 文件上传令牌
     */
    public void setFileToKen(final String fileToKen) {
        this.fileToKen = fileToKen;
    }

    /**
     *
     * @param uploadUrl 上传接口地址  建议业务系统设置
     */
    public void setUploadUrl(final String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     *
     * @param message 返回消息内容
     */
    public void setMessage(final String message) {
        this.message = message;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false. A null field
     * matches only another null field, so a null fileCode never equals an empty one.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CreatFileUploadInfoVO)) return false;
        final CreatFileUploadInfoVO other = (CreatFileUploadInfoVO) o;
        // The reverse check lets a subclass that narrows canEqual refuse comparison with a plain
        // instance, keeping equals symmetric in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$fileCode = this.getFileCode();
        final Object other$fileCode = other.getFileCode();
        if (this$fileCode == null ? other$fileCode != null : !this$fileCode.equals(other$fileCode))
            return false;
        final Object this$fileUploadInfoVO = this.getFileUploadInfoVO();
        final Object other$fileUploadInfoVO = other.getFileUploadInfoVO();
        if (this$fileUploadInfoVO == null ? other$fileUploadInfoVO != null : !this$fileUploadInfoVO.equals(other$fileUploadInfoVO))
            return false;
        final Object this$fileToKen = this.getFileToKen();
        final Object other$fileToKen = other.getFileToKen();
        if (this$fileToKen == null ? other$fileToKen != null : !this$fileToKen.equals(other$fileToKen))
            return false;
        final Object this$uploadUrl = this.getUploadUrl();
        final Object other$uploadUrl = other.getUploadUrl();
        if (this$uploadUrl == null ? other$uploadUrl != null : !this$uploadUrl.equals(other$uploadUrl))
            return false;
        final Object this$message = this.getMessage();
        final Object other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to test for its own type, or it could
     * compare equal to a base instance while ignoring its extra fields.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CreatFileUploadInfoVO;
    }

    /**
     * Folds each field in the same order as equals with result = result * 59 + hash, and a null
     * field contributes 43. With all fields null: 1 becomes 102, then 6061, 357642, 21100921 and
     * finally 1244954382. Every field that equals compares is hashed here, so equal objects get
     * equal hashes.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fileCode = this.getFileCode();
        result = result * PRIME + ($fileCode == null ? 43 : $fileCode.hashCode());
        final Object $fileUploadInfoVO = this.getFileUploadInfoVO();
        result = result * PRIME + ($fileUploadInfoVO == null ? 43 : $fileUploadInfoVO.hashCode());
        final Object $fileToKen = this.getFileToKen();
        result = result * PRIME + ($fileToKen == null ? 43 : $fileToKen.hashCode());
        final Object $uploadUrl = this.getUploadUrl();
        result = result * PRIME + ($uploadUrl == null ? 43 : $uploadUrl.hashCode());
        final Object $message = this.getMessage();
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null, and the nested file information is rendered by its own
     * toString.
     */
    public String toString() {
        return "CreatFileUploadInfoVO(fileCode=" + this.getFileCode() + ", fileUploadInfoVO=" + this.getFileUploadInfoVO() + ", fileToKen=" + this.getFileToKen() + ", uploadUrl=" + this.getUploadUrl() + ", message=" + this.getMessage() + ")";
    }
}
