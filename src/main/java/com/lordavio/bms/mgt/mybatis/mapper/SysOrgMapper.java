/*
 * Inherits generic single-table CRUD for SysOrg from tk.mybatis Mapper.
 */
package com.lordavio.bms.mgt.mybatis.mapper;

import com.lordavio.bms.mgt.mybatis.domain.SysOrg;

import tk.mybatis.mapper.common.Mapper;

public interface SysOrgMapper extends Mapper<SysOrg> {
	
}
