/*
 * Exercises login through MockMvc with the shared session from WebTest. It covers the form login,
 * the ajax login at /sysuser/login, refused logins, redirects for calls made without a login, and
 * password change and reset. Tests that need a fresh or updated session replace the session field
 * before the next post call, and they rely on that call to carry the new session. After a form
 * login, the session holds the SysUser and an org under keys from VARS.
 */
package com.lordavio.bms.mgt.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.lordavio.bms.mgt.WebTest;
import com.lordavio.bms.mgt.constant.VARS;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

public class LoginTest extends WebTest {

	@Test
	public void loginPageShowsTheFormAndLogsOut() throws Exception {
		MvcResult result = mvc.perform(MockMvcRequestBuilders.get("/console/login").session(session))
				.andExpect(view().name("console/login")).andReturn();
		// The session of the login-page request is taken over, so the list call goes out with it;
		// the redirect shows that the page has logged the user out.
		session = (MockHttpSession) result.getRequest().getSession();
		mvc.perform(post("/sysrole/list", "page", "1", "limit", "1")).andExpect(redirectedUrl("/console/login"));
	}

	@Test
	public void rightPasswordFillsTheSessionAndOpensTheConsole() throws Exception {
		// The form login answers a redirect to /index.d, and /index.d in turn redirects to the
		// console view.
		MvcResult result = login("admin", "888888");
		assertEquals("/index.d", result.getResponse().getRedirectedUrl());
		assertEquals("admin", ((SysUser) session.getAttribute(VARS.SESSION_SHIRO_USER)).getLoginName());
		assertNotNull(session.getAttribute(VARS.SESSION_SHIRO_ORG));

		mvc.perform(MockMvcRequestBuilders.get("/index.d").session(session)).andExpect(redirectedUrl("console/index"));
		mvc.perform(MockMvcRequestBuilders.get("/console/index").session(session)).andExpect(view().name("console/index"));
	}

	@Test
	public void wrongPasswordUnknownUserAndDisabledUserGetTheLoginViewAgain() throws Exception {
		// Status US01 makes this user the one attempt that has the right password yet is still
		// refused.
		addUser(unique, "1", "US01");
		String[][] refused = { { "admin", "wrong" }, { "nobody" + unique, "888888" }, { unique, "888888" } };
		for (String[] attempt : refused) {
			MvcResult result = login(attempt[0], attempt[1]);
			assertEquals("console/login", result.getModelAndView().getViewName());
			// A refused login leaves no user in the session.
			assertNull(session.getAttribute(VARS.SESSION_SHIRO_USER));
		}
	}

	@Test
	public void withoutLoginTheConsoleRedirectsToTheLoginPage() throws Exception {
		// A new empty session carries no login. Plain GETs and posts alike are then answered with
		// a redirect and a sessionstatus header of unauth.
		session = new MockHttpSession();
		mvc.perform(MockMvcRequestBuilders.get("/console/index").session(session))
				.andExpect(redirectedUrl("/console/login")).andExpect(header().string("sessionstatus", "unauth"));
		mvc.perform(post("/sysuser/list", "page", "1", "limit", "1"))
				.andExpect(redirectedUrl("/console/login")).andExpect(header().string("sessionstatus", "unauth"));
	}

	@Test
	public void ajaxLoginOpensTheOtherUrls() throws Exception {
		session = new MockHttpSession();
		// A wrong ajax password is refused with the credential-mismatch text, which names the
		// UsernamePasswordToken.
		assertRefused(post("/sysuser/login", "userName", "admin", "password", "wrong"),
				"Submitted credentials for token [org.apache.shiro.authc.UsernamePasswordToken - admin, rememberMe=false] did not match the expected credentials.");
		MvcResult result = mvc.perform(post("/sysuser/login", "userName", "admin", "password", "888888")).andReturn();
		assertEquals("true", read(result.getResponse().getContentAsString(), "$.success"));
		// The ajax login answers JSON rather than a redirect, so its session is taken over for the
		// list call that follows.
		session = (MockHttpSession) result.getRequest().getSession();
		assertEquals("true", callRead(post("/sysrole/list", "page", "1", "limit", "1"), "$.success"));
	}

	@Test
	public void passwordsAreChangedAndReset() throws Exception {
		addUser(unique, "1", "US00");
		login(unique, "888888");
		// The old password must match. After the change only the new password logs in, and after a
		// reset 888888 works again.
		assertRefused(post("/sysuser/changepwd", "oldPassword", "wrong", "newPassword", "new"), "原密码错误");
		call(post("/sysuser/changepwd", "oldPassword", "888888", "newPassword", "new"));
		assertEquals("console/login", login(unique, "888888").getModelAndView().getViewName());
		assertEquals("/index.d", login(unique, "new").getResponse().getRedirectedUrl());

		call(post("/sysuser/resetpwd", "loginName", unique));
		assertEquals("/index.d", login(unique, "888888").getResponse().getRedirectedUrl());
	}
}
