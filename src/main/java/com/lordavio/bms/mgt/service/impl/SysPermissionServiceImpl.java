/*
 * Stores permission rows that tie a menu id to a subject: a user ("U"), an organization ("G") or a
 * role ("R"), each with a pType. It reads and writes them by subject triple, and it decides
 * whether a user may see a menu. That decision gathers the user's organization chain from
 * SysOrgService and the user's roles from SysRoleService, then checks the user rows, then each
 * organization, then each role.
 */
package com.lordavio.bms.mgt.service.impl;

import com.lordavio.bms.mgt.constant.VARS;
import com.lordavio.bms.mgt.mybatis.domain.SysMenu;
import com.lordavio.bms.mgt.mybatis.domain.SysOrg;
import com.lordavio.bms.mgt.mybatis.domain.SysPermission;
import com.lordavio.bms.mgt.mybatis.domain.SysRole;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.lordavio.bms.mgt.mybatis.mapper.SysPermissionMapper;
import com.lordavio.bms.mgt.service.SysOrgService;
import com.lordavio.bms.mgt.service.SysPermissionService;
import com.lordavio.bms.mgt.service.SysRoleService;
import com.lordavio.bms.mgt.util.G;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Component
public class SysPermissionServiceImpl implements SysPermissionService {

	@Autowired
	SysPermissionMapper permissionMapper;
	@Autowired
	SysOrgService orgService;
	@Autowired
	SysRoleService roleService;

	/**
	 * Joins the menuId of every matching row with commas, e.g. rows for menus 5 and 7 give "5,7";
	 * no rows give "".
	 */
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public String findCheckedIds(String pObjType, Long pObjId, String pType) {
		List<SysPermission> resultList = findByPObjTypeAndPObjIdAndPType(pObjType, pObjId, pType);
		String checkedIds = "";
		if ((resultList == null) || resultList.isEmpty()) {
			return checkedIds;
		} else {
			for (SysPermission permission : resultList) {
				if ("".equals(checkedIds)) {
					checkedIds = G.str(permission.getMenuId());
				} else {
					checkedIds = checkedIds + "," + permission.getMenuId();
				}
			}
		}
		return checkedIds;
	}

	private List<SysPermission> findByPObjTypeAndPObjIdAndPType(String pObjType, Long pObjId, String pType) {
		SysPermission param = new SysPermission();
		param.setpObjType(pObjType);
		param.setpObjId(pObjId);
		param.setpType(pType);
		return permissionMapper.select(param);
	}

	@Override
	@Transactional
	public void clearPermission(String pObjType, Long pObjId, String pType) {
		SysPermission param = new SysPermission();
		param.setpObjType(pObjType);
		param.setpObjId(pObjId);
		param.setpType(pType);
		permissionMapper.delete(param);
	}

	/**
	 * Inserts one row per id without removing existing rows; clearPermission does that. An empty
	 * string inserts nothing.
	 */
	@Override
	@Transactional
	public void savePermission(String pObjType, Long pObjId, String pType, String checkedIds) {
		// The isEmpty test matters because "".split(",") returns one empty element, which would
		// otherwise be parsed and inserted as a row.
		String[] checkedIdsArray = checkedIds.isEmpty() ? new String[0] : checkedIds.split(",");
		for (int i = 0; i < checkedIdsArray.length; i++) {
			SysPermission permission = new SysPermission();
			permission.setMenuId(G.l(checkedIdsArray[i]));
			permission.setpObjId(G.l(pObjId));
			permission.setpObjType(pObjType);
			permission.setpType(pType);
			permissionMapper.insert(permission);
		}
	}

	/**
	 * The login name VARS.SUPER_USER passes at once. Otherwise a row whose pType equals A0's name
	 * only sets the result to true and the scan goes on, while a row matching A1's name returns
	 * false at once. A deny at any level therefore beats grants from every other level: a
	 * user-level A0 plus a role-level A1 gives false. Rows with any other pType are ignored, and
	 * no rows at all give false.
	 */
	@Override
	public boolean isHasPermission(SysMenu menu, SysUser user) {
		if (VARS.SUPER_USER.equals(user.getLoginName())) {
			return true;
		}
		boolean isHasPermission = false;
		// Organizations and roles are loaded before the user rows are checked, so each call costs
		// these queries even when a user-level row decides the result.
		List<SysOrg> sysOrgList = orgService.findAllParentOrg(user);
		List<SysRole> sysRoleList = roleService.findAllRoles(user, sysOrgList);
		List<SysPermission> userResultList = findByMenuIdAndPObjIdAndPObjType(menu.getMenuId(), user.getUserId(), "U");
		if ((userResultList != null) && !userResultList.isEmpty()) {
			for (SysPermission permission : userResultList) {
				if (PermissionType.A0.name().equals(permission.getpType())) {
					isHasPermission = true;
				} else if (PermissionType.A1.name().equals(permission.getpType())) {
					isHasPermission = false;
					return isHasPermission;
				}
			}
		}
		if ((sysOrgList != null) && !sysOrgList.isEmpty()) {
			for (SysOrg org : sysOrgList) {
				List<SysPermission> orgResultList = findByMenuIdAndPObjIdAndPObjType(menu.getMenuId(), org.getOrgId(),
						"G");
				if ((orgResultList != null) && !orgResultList.isEmpty()) {
					for (SysPermission permission : orgResultList) {
						if (PermissionType.A0.name().equals(permission.getpType())) {
							isHasPermission = true;
						} else if (PermissionType.A1.name().equals(permission.getpType())) {
							isHasPermission = false;
							return isHasPermission;
						}
					}
				}
			}
		}
		if ((sysRoleList != null) && !sysRoleList.isEmpty()) {
			for (SysRole sysRole : sysRoleList) {

				List<SysPermission> roleResultList = findByMenuIdAndPObjIdAndPObjType(menu.getMenuId(),
						sysRole.getRoleId(), "R");
				if ((roleResultList != null) && !roleResultList.isEmpty()) {
					for (SysPermission permission : roleResultList) {
						if (PermissionType.A0.name().equals(permission.getpType())) {
							isHasPermission = true;
						} else if (PermissionType.A1.name().equals(permission.getpType())) {
							isHasPermission = false;
							return isHasPermission;
						}
					}
				}
			}
		}
		return isHasPermission;
	}

	/**
	 * Returns every row for the menu and subject whatever its pType; isHasPermission does the
	 * interpreting.
	 */
	public List<SysPermission> findByMenuIdAndPObjIdAndPObjType(long menuId, long pObjId, String pObjType) {
		SysPermission param = new SysPermission();
		param.setMenuId(menuId);
		param.setpObjId(pObjId);
		param.setpObjType(pObjType);
		return permissionMapper.select(param);
	}
}
