package com.lordavio.bms.mgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Drives the application as its pages do, through MockMvc with the servlet filters, against the
 * database bms_test.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = {
		"spring.datasource.url=jdbc:mysql://localhost:3306/bms_test?createDatabaseIfNotExist=true",
		"wordbook.path.js=target/wordbook" })
@AutoConfigureMockMvc
public abstract class WebTest {

	@Autowired
	protected MockMvc mvc;

	protected MockHttpSession session;

	/** A name no earlier run has used. */
	protected final String unique = "t" + System.nanoTime();

	@Before
	public void loginAsAdmin() throws Exception {
		login("admin", "888888");
	}

	/** Posts the login form in a new session, as the login page does, and keeps the session. */
	protected MvcResult login(String loginName, String password) throws Exception {
		session = new MockHttpSession();
		MvcResult result = mvc.perform(post("/console/login", "username", loginName, "password", password)).andReturn();
		session = (MockHttpSession) result.getRequest().getSession();
		return result;
	}

	/** Adds a user with the password 888888 and answers its id. */
	protected String addUser(String loginName, String orgId, String status) throws Exception {
		return callRead(post("/sysuser/add", "userCode", loginName, "userName", loginName, "loginName", loginName,
				"password", "888888", "orgId", orgId, "status", status), "$.userId");
	}

	protected MockHttpServletRequestBuilder post(String url, String... params) {
		MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(url).session(session);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return request;
	}

	protected MockHttpServletRequestBuilder json(String url, String body) {
		return post(url).contentType(MediaType.APPLICATION_JSON).accept(MediaType.APPLICATION_JSON).content(body);
	}

	/** Runs the request, expects 200, and answers the body. */
	protected String call(MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
	}

	/** Reads a value of the JSON answer, as a string. */
	protected String read(String body, String path) {
		Object value = JsonPath.read(body, path);
		return value == null ? null : value.toString();
	}

	protected String callRead(MockHttpServletRequestBuilder request, String path) throws Exception {
		return read(call(request), path);
	}

	/** Expects the request to be refused with this message. */
	protected void assertRefused(MockHttpServletRequestBuilder request, String message) throws Exception {
		try {
			mvc.perform(request);
		} catch (Exception e) {
			assertEquals(message, e.getCause().getMessage());
			return;
		}
		fail("refused expected: " + message);
	}
}
