/*
 * Runs a configured query from end to end. Before each test it creates a paged query over sys_user
 * with an optional login-name filter, one search item and two result columns, and it reads the
 * user count from the user list. The tests check the data endpoint with a login name, with an
 * empty one and with no match. They also check the Excel download with and without an export
 * scheme, and copying the query together with its parts.
 */
package com.lordavio.bms.mgt.component.controller;

import static org.junit.Assert.assertEquals;

import com.lordavio.bms.mgt.WebTest;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

public class ComQueryRunTest extends WebTest {

	/**
	 * With loginName=admin the filter leaves one row. With an empty loginName the tests get every
	 * user back, so the bracketed clause is dropped.
	 */
	private static final String WHERE = " from sys_user where 1=1 [and login_name = '@loginName@']";

	private String queryId;
	private String codeItem;
	private String loginItem;
	private long users;

	@Before
	public void queryOfTheUsers() throws Exception {
		queryId = callRead(post("/query/add", "queryKey", unique, "title", "All users " + unique), "$.queryId");
		call(post("/query/config/save", "queryId", queryId, "isPage", "Y",
				"fetchSql", "select user_code, login_name" + WHERE + " order by user_id", "countSql", "select count(*)" + WHERE));
		call(post("/query/item/add", "queryId", queryId, "weight", "1"));
		codeItem = callRead(post("/query/result/add", "queryId", queryId, "label", "Code", "field", "user_code", "weight", "1"), "$.resultItemId");
		loginItem = callRead(post("/query/result/add", "queryId", queryId, "label", "Login", "field", "login_name", "weight", "2"), "$.resultItemId");
		// A limit of 1 is enough because only totalCount is read; the expected counts below depend
		// on this total.
		users = Long.parseLong(callRead(post("/sysuser/list", "page", "1", "limit", "1"), "$.totalCount"));
	}

	@Test
	public void dataFiltersByAGivenParameterAndDropsAnEmptyOne() throws Exception {
		String filtered = call(post("/query/data", "queryKey", unique, "loginName", "admin"));
		assertEquals("1", read(filtered, "$.totalCount"));
		assertEquals("admin", read(filtered, "$.resultList[0].login_name"));

		String all = call(post("/query/data", "queryKey", unique, "loginName", ""));
		assertEquals(String.valueOf(users), read(all, "$.totalCount"));
		assertEquals(String.valueOf(users), read(all, "$.resultList.length()"));

		// When nothing matches, the answer holds only totalCount, with no resultList key.
		assertEquals("{\"totalCount\":0}", call(post("/query/data", "queryKey", unique, "loginName", "nobody")));
	}

	@Test
	public void excelHasTheLabelsThenARowPerResult() throws Exception {
		MockHttpServletResponse response = mvc.perform(post("/query/download/excel", "queryId", queryId, "loginName", "admin"))
				.andReturn().getResponse();
		// The spaces of the title are URL-encoded as %20 in the file name.
		assertEquals("attachment;filename=All%20users%20" + unique + ".xlsx", response.getHeader("Content-disposition"));
		Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
		assertEquals("Code", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("Login", sheet.getRow(0).getCell(1).getStringCellValue());
		assertEquals("admin", sheet.getRow(1).getCell(1).getStringCellValue());
		// getLastRowNum is zero-based, so 1 means the heading row plus exactly one data row.
		assertEquals(1, sheet.getLastRowNum());

		sheet = new XSSFWorkbook(new ByteArrayInputStream(mvc.perform(post("/query/download/excel", "queryId", queryId))
				.andReturn().getResponse().getContentAsByteArray())).getSheetAt(0);
		// Without loginName every user is exported, so with a heading at row 0 the last row index
		// equals the user count.
		assertEquals(users, sheet.getLastRowNum());
	}

	@Test
	public void excelOfASchemeHasItsFieldsOnly() throws Exception {
		// The scheme lists the login item first, with a space after the comma, and the sheet
		// follows that order.
		call(post("/query/exportscheme/add", "queryId", queryId, "fields", loginItem + ", " + codeItem));
		// The query is new, so its only scheme is the one just added and a limit of 1 reaches it.
		String schemeId = callRead(post("/query/exportscheme/list", "page", "1", "limit", "1", "queryId", queryId), "$.exportSchemeList[0].id");
		byte[] excel = mvc.perform(post("/query/download/excel", "queryId", queryId, "schemeId", schemeId, "loginName", "admin"))
				.andReturn().getResponse().getContentAsByteArray();
		Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(excel)).getSheetAt(0);
		assertEquals("Login", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("Code", sheet.getRow(0).getCell(1).getStringCellValue());
		assertEquals("admin", sheet.getRow(1).getCell(0).getStringCellValue());
	}

	@Test
	public void copyTakesTheConfigAndTheItems() throws Exception {
		call(post("/query/copy/" + queryId));
		// The copy gets the original key with _copy appended and keeps the original title.
		String copy = call(post("/query/find/key", "queryKey", unique + "_copy"));
		assertEquals("All users " + unique, read(copy, "$.query.title"));
		assertEquals("select user_code, login_name" + WHERE + " order by user_id", read(copy, "$.query.config.fetchSql"));
		assertEquals("1", read(copy, "$.query.queryItems.length()"));
		assertEquals("[\"Code\",\"Login\"]", read(copy, "$.query.resultItems[*].label"));
		// The copied result items point at the new query's id, not at the original one.
		assertEquals(read(copy, "$.query.id"), read(copy, "$.query.resultItems[0].queryId"));
	}
}
