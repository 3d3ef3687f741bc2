/*
 * Contract for role-object links: lookup by role id, alone or with an object type, plus create,
 * update, remove and bulk delete by role.
 */
package com.lordavio.bms.mgt.service;

import com.lordavio.bms.mgt.mybatis.domain.SysRoleObj;

import java.util.List;

public interface SysRoleObjService {

	public List<SysRoleObj> findRoleObjs(String objType, Long roleId);
	public SysRoleObj insert(SysRoleObj obj);
	public SysRoleObj update(SysRoleObj obj);
	public void remove(SysRoleObj obj);
	public void deleteByRoleId(Long roleId);
	public List<SysRoleObj> findByRoleId(Long roleId);
	
}
