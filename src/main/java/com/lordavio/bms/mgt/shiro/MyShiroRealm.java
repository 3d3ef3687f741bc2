/*
 * Authenticates a login for Shiro. The realm looks the login name up through SysUserService and
 * rejects unknown or disabled accounts. Otherwise it returns the stored password and salt, which
 * Shiro's hashed matcher compares with the MD5 of the password typed in.
 */
package com.lordavio.bms.mgt.shiro;

import com.lordavio.bms.mgt.service.ShiroUser;
import com.lordavio.bms.mgt.service.SysUserService;

import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.DisabledAccountException;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.crypto.hash.Md5Hash;
import org.apache.shiro.realm.AuthenticatingRealm;
import org.apache.shiro.util.ByteSource;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Checks a login against the users' table: the password is matched as MD5 in Base64.
 */
public class MyShiroRealm extends AuthenticatingRealm {

	@Autowired
	SysUserService userService;

	public MyShiroRealm() {
		HashedCredentialsMatcher credentialsMatcher = new HashedCredentialsMatcher(Md5Hash.ALGORITHM_NAME);
		// The stored hash is Base64, not hex; with the default hex setting, every correct password
		// would fail to match.
		credentialsMatcher.setStoredCredentialsHexEncoded(false);
		setCredentialsMatcher(credentialsMatcher);
	}

	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) {
		// The cast holds for the username-password tokens that form login produces; any other
		// token type would throw ClassCastException here.
		String loginName = ((UsernamePasswordToken) token).getUsername();
		ShiroUser user = userService.findByLoginName(loginName);
		if (user == null) {
			throw new UnknownAccountException(loginName);
		}
		if (user.isDisabled()) {
			throw new DisabledAccountException(loginName);
		}
		// With a null salt the entered password is hashed without salt, which is how SysUser
		// passwords are stored.
		ByteSource salt = user.getSaltBytes() == null ? null : ByteSource.Util.bytes(user.getSaltBytes());
		return new SimpleAuthenticationInfo(user.getLoginName(), user.getPassword(), salt, getName());
	}
}
