/*
 * Extends the generic result-item mapper with one annotated statement that changes a single
 * column.
 */
package com.lordavio.bms.mgt.component.mybatis.mapper;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryResultItem;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

import tk.mybatis.mapper.common.Mapper;

public interface ComQueryResultItemMapper extends Mapper<ComQueryResultItem> {
    /**
     * Rewrites only the weight of the row with this id and leaves other columns unchanged. The
     * service's sort calls it once per entry.
     */
    @Update("update com_query_result_item set weight=#{weight} where id=#{id}")
    void updateWeight(@Param("id") long id, @Param("weight") int weight);
}
