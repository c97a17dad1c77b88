/*
 * Holds one page of a query: records has only the current page, while total counts every match, so
 * total can exceed records.size(); in the tests, three matches with page 2 of size 2 give total 3
 * and one record.
 */
package com.el.coordinator.core.common.jpa.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 分页查询结果
 * @ClassName PagingVO
 */
@ApiModel("PagingVO[分页结果]")
public class PagingVO<T> {

    /**
     * Primitive, so it reads 0 until set; records stays null until setRecords is called.
     */
    @ApiModelProperty(value = "总记录数")
    private long total;
    @ApiModelProperty(value = "当前页记录")
    private List<T> records;

    /**
     *
     * @return 总记录数
     */
    public long getTotal() {
        return total;
    }

    /**
     *
     * @return 当前页记录
     */
    public List<T> getRecords() {
        return records;
    }

    /**
     *
     * @param total 总记录数
     */
    public void setTotal(final long total) {
        this.total = total;
    }

    /**
     *
     * @param records 当前页记录
     */
    public void setRecords(final List<T> records) {
        this.records = records;
    }
}
