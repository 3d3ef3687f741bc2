/*
 * Inherits generic single-table CRUD for WordBookItem from tk.mybatis Mapper.
 */
package com.lordavio.bms.mgt.mybatis.mapper;

import com.lordavio.bms.mgt.mybatis.domain.WordBookItem;

import tk.mybatis.mapper.common.Mapper;

public interface WordBookItemMapper extends Mapper<WordBookItem> {
}
