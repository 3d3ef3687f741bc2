/*
 * Inherits generic single-table CRUD for SysMenu from tk.mybatis Mapper.
 */
package com.lordavio.bms.mgt.mybatis.mapper;

import com.lordavio.bms.mgt.mybatis.domain.SysMenu;

import tk.mybatis.mapper.common.Mapper;

public interface SysMenuMapper extends Mapper<SysMenu> {
	
}
