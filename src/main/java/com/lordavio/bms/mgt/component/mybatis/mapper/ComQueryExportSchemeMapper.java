/*
 * Inherits the generic tk.mybatis single-table CRUD and example methods for ComQueryExportScheme
 * and adds nothing.
 */
package com.lordavio.bms.mgt.component.mybatis.mapper;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryExportScheme;

import tk.mybatis.mapper.common.Mapper;

public interface ComQueryExportSchemeMapper extends Mapper<ComQueryExportScheme> {
}
