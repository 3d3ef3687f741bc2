/*
 * Gives ComQueryConfig the generic tk.mybatis CRUD and example queries, with no custom SQL.
 */
package com.lordavio.bms.mgt.component.mybatis.mapper;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryConfig;

import tk.mybatis.mapper.common.Mapper;

public interface ComQueryConfigMapper extends Mapper<ComQueryConfig> {
}
