/*
 * Generic tk.mybatis CRUD mapper for DataCategory, with no custom statements declared.
 */
package com.lordavio.bms.mgt.component.mybatis.mapper;

import com.lordavio.bms.mgt.component.mybatis.domain.DataCategory;

import tk.mybatis.mapper.common.Mapper;

public interface DataCategoryMapper extends Mapper<DataCategory> {
}
