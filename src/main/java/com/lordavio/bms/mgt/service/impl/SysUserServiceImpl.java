/*
 * Provides the user-account operations: paged and filtered lookup, create, update and delete,
 * password change and reset, login-name checks, and Shiro login. Reads and writes go through the
 * tk.mybatis mapper, while the current user is read from and written back to the Shiro session
 * under VARS.SESSION_SHIRO_USER. Passwords are stored as the Base64 of their MD5 hash, so every
 * comparison hashes the plain input first.
 */
package com.lordavio.bms.mgt.service.impl;

import com.lordavio.bms.mgt.constant.VARS;
import com.lordavio.bms.mgt.exception.BusinessException;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.lordavio.bms.mgt.mybatis.mapper.SysUserMapper;
import com.lordavio.bms.mgt.service.ShiroUser;
import com.lordavio.bms.mgt.service.SysUserService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.crypto.hash.Md5Hash;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

import tk.mybatis.mapper.entity.Example;

@Component
public class SysUserServiceImpl implements SysUserService{
	
	@Autowired
	SysUserMapper sysUserMapper;

	@Override
	public PageInfo<SysUser> pageSysUser(int page, int limit, SysUser criteria) {
		// Each filter is added only when its criteria field is non-empty, so an empty criteria
		// object pages over all users; userName matches as a substring, the other fields must
		// match exactly.
		Example example=new Example(SysUser.class);
		Example.Criteria param=example.createCriteria();
		if(!StringUtils.isEmpty(criteria.getUserCode())) param.andEqualTo("userCode", criteria.getUserCode());
		if(!StringUtils.isEmpty(criteria.getUserName())) param.andLike("userName","%"+criteria.getUserName()+"%");
		if(!StringUtils.isEmpty(criteria.getLoginName())) param.andEqualTo("loginName", criteria.getLoginName());
		if(!StringUtils.isEmpty(criteria.getOrgId())) param.andEqualTo("orgId", criteria.getOrgId());
		if(!StringUtils.isEmpty(criteria.getStatus())) param.andEqualTo("status", criteria.getStatus());
		example.orderBy("userCode").asc();
		// PageHelper applies only to the next query on this thread, so this call must stay
		// directly before selectByExample; the true flag also runs a count query for PageInfo's
		// total.
		PageHelper.startPage(page, limit, true);
		List<SysUser> resultList = sysUserMapper.selectByExample(example);
		return new PageInfo<SysUser>(resultList);
	}

	@Override
	public List<SysUser> findByOrgId(Long id) {
		SysUser param = new SysUser();
		param.setOrgId(id);
		// The mapper's select turns each non-null property of param into an equality condition, so
		// only orgId filters here.
		return sysUserMapper.select(param);
	}
	
	@Override
	public SysUser insert(SysUser user) {
		sysUserMapper.insert(user);
		return user;
	}
	
	@Override
	public SysUser update(SysUser user) {
		// updateByPrimaryKey writes every column, nulls included, so callers must pass a fully
		// loaded user.
		sysUserMapper.updateByPrimaryKey(user);
		return user;
	}
	
	@Override
	public void remove(SysUser user) {
		sysUserMapper.deleteByPrimaryKey(user.getUserId());
	}

	@Override
	public void changePwd(String oldPassword,String newPassword) {
		SysUser sysUser = this.findSessionUser();
		// Stored passwords are MD5 then Base64, so the old password is hashed the same way before
		// the string comparison.
		String oldPasswordMd5 = new Md5Hash(oldPassword).toBase64();
		
		if(!oldPasswordMd5.equals(sysUser.getPassword()))
			throw new BusinessException("原密码错误");
		sysUser.setPassword(new Md5Hash(newPassword).toBase64());
		this.update(sysUser);
		
		// Puts the updated user back in the session, so later reads see the new password hash.
		SecurityUtils.getSubject().getSession().setAttribute(VARS.SESSION_SHIRO_USER, sysUser);
	}
	
	@Override
	public void resetPwd(String loginName) {
		SysUser sysUser = this.findByLoginName(loginName);
		if(sysUser!=null) {
			// Sets the fixed default password, hashed like any other; an unknown loginName changes
			// nothing.
			sysUser.setPassword(new Md5Hash("888888").toBase64());
			this.update(sysUser);
		}
	}

	@Override
	public Boolean checkLoginName(String loginName) {
		SysUser param = new SysUser();
		param.setLoginName(loginName);
		return sysUserMapper.selectCount(param) > 0;
	}
	
	@Override
	public SysUser findByLoginName(String loginName) {
		SysUser param = new SysUser();
		param.setLoginName(loginName);
		// selectOne expects at most one row with this loginName and returns null when none match.
		return sysUserMapper.selectOne(param);
	}

	@Override
	public SysUser findSessionUser() {
		ShiroUser shiroUser = (ShiroUser)SecurityUtils.getSubject().getSession().getAttribute(VARS.SESSION_SHIRO_USER);
		return (SysUser)shiroUser.getRealUser();
	}
	
	
	@Override
	public void login(String userName,String password) {
		// Any current subject is logged out before the new login; a failed login throws a Shiro
		// AuthenticationException to the caller.
		if(SecurityUtils.getSubject().getSession()!= null) {
			SecurityUtils.getSubject().logout();
		}
		SecurityUtils.getSubject().login(new UsernamePasswordToken(userName, password));
	}


}
