/*
 * Search criteria for uploaded-file records: a name fragment plus a page number and a page size.
 * All three are boxed, so null means the value was not given.
 */
package com.el.coordinator.file.parameter;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 上传文件信息检索参数
 * @ClassName FileUploadInfoQueryParam
 */
@ApiModel("FileUploadInfoQueryParam[上传文件信息检索参数]")
public class FileUploadInfoQueryParam {

    /**
     * Matched as a fragment, so any record whose name contains this text is returned; null matches
     * every record.
     */
    @ApiModelProperty(value = "文件名 模糊匹配，为空时匹配全部")
    private String fileName;
    /**
     * 1-based: page n of size s skips (n-1)*s matches, so page 2 of size 2 over three matches
     * returns only the third.
     */
    @ApiModelProperty(value = "页码 从1开始")
    private Integer current;
    @ApiModelProperty(value = "每页条数")
    private Integer size;

    /**
     *
     * @return 文件名 模糊匹配
     */
    public String getFileName() {
        return fileName;
    }

    /**
     *
     * @return 页码 从1开始
     */
    public Integer getCurrent() {
        return current;
    }

    /**
     *
     * @return 每页条数
     */
    public Integer getSize() {
        return size;
    }

    /**
     *
     * @param fileName 文件名 模糊匹配
     */
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    /**
     *
     * @param current 页码 从1开始
     */
    public void setCurrent(final Integer current) {
        this.current = current;
    }

    /**
     *
     * @param size 每页条数
     */
    public void setSize(final Integer size) {
        this.size = size;
    }
}
