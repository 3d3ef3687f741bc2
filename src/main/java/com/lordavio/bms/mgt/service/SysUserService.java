/*
 * Contract for user accounts: create, update, remove, lookup by login name or organization,
 * login-name check and paged search. It also covers password change and reset, login and the
 * current session user.
 */
package com.lordavio.bms.mgt.service;

import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface SysUserService {
	List<SysUser> findByOrgId(Long orgId);
	SysUser insert(SysUser user);
	SysUser update(SysUser user);
	void remove(SysUser user);
	public void changePwd(String oldPwd,String newPwd);
	public void resetPwd(String loginName);
	public Boolean checkLoginName(String loginName);
	public SysUser findByLoginName(String loginName);
	public PageInfo<SysUser> pageSysUser(int page,int rows,SysUser user);
	public SysUser findSessionUser();
	public void login(String userName, String password);
}
