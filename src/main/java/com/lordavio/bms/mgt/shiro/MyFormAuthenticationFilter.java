/*
 * Extends Shiro's form login filter with two changes. When an unauthenticated request arrives with
 * no user stored in the session, the filter marks the response with a sessionstatus header. After
 * a successful form login, it loads the user by login name and the user's organization, and stores
 * both in the session for later requests.
 */
package com.lordavio.bms.mgt.shiro;

import com.lordavio.bms.mgt.constant.VARS;
import com.lordavio.bms.mgt.mybatis.domain.SysOrg;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.lordavio.bms.mgt.service.SysOrgService;
import com.lordavio.bms.mgt.service.SysUserService;
import com.lordavio.bms.mgt.util.G;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.web.filter.authc.FormAuthenticationFilter;
import org.apache.shiro.web.util.WebUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class MyFormAuthenticationFilter extends FormAuthenticationFilter {

	@Autowired
	SysUserService userService;
	
	@Autowired
	SysOrgService orgService;
	
	Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Override
	protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception {
		// The header is set only when the session has no stored user; the parent then still
		// redirects to the login page or processes a login submission.
		if(SecurityUtils.getSubject().getSession().getAttribute(VARS.SESSION_SHIRO_USER) == null) {
			WebUtils.toHttp(response).setHeader("sessionstatus", "unauth");
		}
		return super.onAccessDenied(request, response);
	}

	@Override
	protected boolean onLoginSuccess(AuthenticationToken token, Subject subject,
			ServletRequest request, ServletResponse response) throws Exception {
		log.info("用户[{}]登录成功",G.str(token.getPrincipal()));
		// The user must be loaded first because its orgId selects the organization; both are
		// stored before the parent's success redirect runs.
		SysUser sessionUser = userService.findByLoginName(G.str(token.getPrincipal()));
		SysOrg sessionOrg = orgService.findOrgById(sessionUser.getOrgId());
		subject.getSession().setAttribute(VARS.SESSION_SHIRO_USER, sessionUser);
		subject.getSession().setAttribute(VARS.SESSION_SHIRO_ORG, sessionOrg);
		return super.onLoginSuccess(token, subject, request, response);
	}

}
