/*
 * Inherits generic single-table CRUD for WordBook from tk.mybatis Mapper.
 */
package com.lordavio.bms.mgt.mybatis.mapper;

import com.lordavio.bms.mgt.mybatis.domain.WordBook;

import tk.mybatis.mapper.common.Mapper;

public interface WordBookMapper extends Mapper<WordBook> {
}
