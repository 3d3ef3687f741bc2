/*
 * Contract for organizations: create, update, remove, lookup by id or name, and child listing. It
 * also builds plain and user-check trees and finds the parent organizations of a user.
 */
package com.lordavio.bms.mgt.service;

import com.lordavio.bms.mgt.mybatis.domain.SysOrg;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;

import java.util.List;

public interface SysOrgService {
	
	public int insert(SysOrg org);
	public int update(SysOrg org);
	public void remove(SysOrg org);
	public SysOrg findOrgById(Long id);

	public void initOrgUserCheckTree(SysOrg parentOrg,String checkMode);
	public List<SysOrg> findAllParentOrg(SysUser user);
	public SysOrg findByOrgName(String orgName);
	public List<SysOrg> findChildren(Long orgId);
	public void initOrgTree(SysOrg parentOrg);
}
