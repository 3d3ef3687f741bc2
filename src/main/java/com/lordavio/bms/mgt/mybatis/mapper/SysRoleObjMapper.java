/*
 * Inherits generic single-table CRUD for SysRoleObj from tk.mybatis Mapper.
 */
package com.lordavio.bms.mgt.mybatis.mapper;

import com.lordavio.bms.mgt.mybatis.domain.SysRoleObj;

import tk.mybatis.mapper.common.Mapper;

public interface SysRoleObjMapper extends Mapper<SysRoleObj> {
}
