/*
 * Contract for roles: create, update, remove, lookup by id or key, and a paged search by criteria
 * returning PageInfo. It also lists roles for a user together with a list of organizations.
 */
package com.lordavio.bms.mgt.service;

import com.lordavio.bms.mgt.mybatis.domain.SysOrg;
import com.lordavio.bms.mgt.mybatis.domain.SysRole;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface SysRoleService {
	public List<SysRole> findAllRoles(SysUser user,List<SysOrg> orgs);
	
	public SysRole insert(SysRole role);
	public SysRole update(SysRole role);
	public void remove(SysRole role);
	
	public PageInfo<SysRole> pageRole(int page,int pageSize,SysRole criteria);
	public SysRole findByRoleId(Long roleId);
	public SysRole findByRoleKey(String roleKey);
}
