/*
 * Contract for permissions held by an object named by a type and an id. It checks a user's access
 * to a menu and reads, clears or saves a checked-ids string per permission type.
 */
package com.lordavio.bms.mgt.service;

import com.lordavio.bms.mgt.mybatis.domain.SysMenu;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;

public interface SysPermissionService {
	
	public enum PermissionType {
		// 一级权限、二级权限、允许、禁止
		FIRST, SECOND, A0, A1;
	};

	public boolean isHasPermission(SysMenu menu, SysUser user);

	public String findCheckedIds(String pObjType, Long pObjId, String pType);

	public void clearPermission(String pObjType, Long pObjId, String permissionType);

	public void savePermission(String pObjType, Long pObjId, String pType, String checkedIds);
}
