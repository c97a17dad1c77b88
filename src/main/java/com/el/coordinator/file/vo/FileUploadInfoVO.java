/*
 * Value object describing one stored file's code, name and size. equals and hashCode cover all
 * three fields, so records returned by different calls compare by content. fileSize stays null
 * until content has been uploaded.
 */
package com.el.coordinator.file.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 上传文件信息实体
 * @ClassName FileUploadInfoVO
 */
@ApiModel("FileUploadInfoVO[上传文件信息]")
public class FileUploadInfoVO {

    @ApiModelProperty(value = "文件号", required = true)
    private String fileCode;
    @ApiModelProperty(value = "文件名", required = true)
    private String fileName;
    /**
     * Null before upload, then the byte count, e.g. 13 for the tests' content.
     */
    @ApiModelProperty(value = "文件大小 上传前为空")
    private Long fileSize;

    /**
     *
     * @return 文件号
     */
    public String getFileCode() {
        return fileCode;
    }

    /**
     *
     * @return 文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     *
     * @return 文件大小 上传前为空
     */
    public Long getFileSize() {
        return fileSize;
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
     * @param fileName 文件名
     */
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    /**
     *
     * @param fileSize 文件大小 上传前为空
     */
    public void setFileSize(final Long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Null-safe comparison field by field: two records match only when code, name and size all
     * match, so the same file before and after upload differs because its size goes from null to a
     * number.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FileUploadInfoVO)) return false;
        final FileUploadInfoVO other = (FileUploadInfoVO) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain FileUploadInfoVO,
        // which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$fileCode = this.getFileCode();
        final Object other$fileCode = other.getFileCode();
        if (this$fileCode == null ? other$fileCode != null : !this$fileCode.equals(other$fileCode))
            return false;
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName))
            return false;
        final Object this$fileSize = this.getFileSize();
        final Object other$fileSize = other.getFileSize();
        if (this$fileSize == null ? other$fileSize != null : !this$fileSize.equals(other$fileSize))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FileUploadInfoVO;
    }

    /**
     * Folds the three fields with multiplier 59 and uses 43 for a null field, so objects that are
     * equal get equal hashes; with all fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fileCode = this.getFileCode();
        result = result * PRIME + ($fileCode == null ? 43 : $fileCode.hashCode());
        final Object $fileName = this.getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $fileSize = this.getFileSize();
        result = result * PRIME + ($fileSize == null ? 43 : $fileSize.hashCode());
        return result;
    }

    /**
     * The example prints records through this; absent fields show as null.
     */
    public String toString() {
        return "FileUploadInfoVO(fileCode=" + this.getFileCode() + ", fileName=" + this.getFileName() + ", fileSize=" + this.getFileSize() + ")";
    }
}
