/*
 * Inherits generic single-table CRUD for SysPermission from tk.mybatis Mapper.
 */
package com.lordavio.bms.mgt.mybatis.mapper;

import com.lordavio.bms.mgt.mybatis.domain.SysPermission;

import tk.mybatis.mapper.common.Mapper;

public interface SysPermissionMapper extends Mapper<SysPermission> {

}
