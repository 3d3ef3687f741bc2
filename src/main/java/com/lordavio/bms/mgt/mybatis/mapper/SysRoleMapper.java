/*
 * Inherits generic single-table CRUD for SysRole from tk.mybatis Mapper.
 */
package com.lordavio.bms.mgt.mybatis.mapper;

import com.lordavio.bms.mgt.mybatis.domain.SysRole;

import tk.mybatis.mapper.common.Mapper;

public interface SysRoleMapper extends Mapper<SysRole> {
}
