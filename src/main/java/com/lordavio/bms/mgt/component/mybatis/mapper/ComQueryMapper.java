/*
 * Generic tk.mybatis CRUD mapper for ComQuery rows, with no extra statements.
 */
package com.lordavio.bms.mgt.component.mybatis.mapper;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQuery;

import tk.mybatis.mapper.common.Mapper;

public interface ComQueryMapper extends Mapper<ComQuery> {
}
