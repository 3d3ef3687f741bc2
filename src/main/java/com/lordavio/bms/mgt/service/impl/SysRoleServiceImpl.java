/*
 * Manages role rows and collects the roles that apply to a user. findAllRoles merges the roles
 * assigned directly to the user with those assigned to each organization in the given list, which
 * SysPermissionServiceImpl gets from findAllParentOrg. Assignments are read and removed through
 * SysRoleObjService.
 */
package com.lordavio.bms.mgt.service.impl;

import com.lordavio.bms.mgt.mybatis.domain.SysOrg;
import com.lordavio.bms.mgt.mybatis.domain.SysRole;
import com.lordavio.bms.mgt.mybatis.domain.SysRoleObj;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.lordavio.bms.mgt.mybatis.mapper.SysRoleMapper;
import com.lordavio.bms.mgt.service.SysRoleObjService;
import com.lordavio.bms.mgt.service.SysRoleService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import tk.mybatis.mapper.entity.Example;

@Component
public class SysRoleServiceImpl implements SysRoleService {

	@Autowired
	SysRoleMapper sysRoleMapper;

	@Autowired
	SysRoleObjService sysRoleObjService;

	/**
	 * Direct user roles come first, then each organization's roles in list order, with no role
	 * added twice.
	 */
	@Override
	public List<SysRole> findAllRoles(SysUser sysUser, List<SysOrg> sysOrgList) {
		List<SysRole> sysRoleList = new ArrayList<>();
		initDistinctRoleList(sysRoleList, "U", sysUser.getUserId());
		if ((sysOrgList != null) && !sysOrgList.isEmpty()) {
			for (SysOrg sysOrg : sysOrgList) {
				initDistinctRoleList(sysRoleList, "G", sysOrg.getOrgId());
			}
		}
		return sysRoleList;
	}

	/**
	 * Appends to the caller's list rather than returning a new one; it does one primary-key lookup
	 * per assignment, and the contains test relies on SysRole.equals.
	 */
	public void initDistinctRoleList(List<SysRole> sysRoleList, String objType, Long objId) {
		List<SysRoleObj> roleObjList = sysRoleObjService.findRoleObjs(objType, objId);
		if ((roleObjList != null) && !roleObjList.isEmpty()) {
			for (SysRoleObj roleObj : roleObjList) {
				SysRole role = findByRoleId(roleObj.getRoleId());
				if (!sysRoleList.contains(role)) {
					sysRoleList.add(role);
				}
			}
		}
	}

	@Override
	public void remove(SysRole sysRole) {
		// Deletes the role's assignments before the role row itself.
		sysRoleObjService.deleteByRoleId(sysRole.getRoleId());
		sysRoleMapper.deleteByPrimaryKey(sysRole.getRoleId());
	}

	@Override
	public PageInfo<SysRole> pageRole(int page, int limit, SysRole criteria) {
		Example example = new Example(SysRole.class);
		example.orderBy("roleKey").asc();
		// PageHelper pages the next query on this thread, so this call must come right before
		// selectByExample. The true flag also asks for a total count, and page 2 with limit 10
		// returns rows 11 to 20 ordered by roleKey.
		PageHelper.startPage(page, limit, true);
		List<SysRole> resultList = sysRoleMapper.selectByExample(example);
		return new PageInfo<SysRole>(resultList);
	}

	@Override
	public SysRole findByRoleId(Long roleId) {
		return sysRoleMapper.selectByPrimaryKey(roleId);
	}

	@Override
	public SysRole findByRoleKey(String roleKey) {
		SysRole param = new SysRole();
		param.setRoleKey(roleKey);
		return sysRoleMapper.selectOne(param);
	}

	@Override
	public SysRole insert(SysRole sysRole) {
		sysRoleMapper.insert(sysRole);
		return sysRole;
	}

	@Override
	public SysRole update(SysRole sysRole) {
		sysRoleMapper.updateByPrimaryKey(sysRole);
		return sysRole;
	}

}
