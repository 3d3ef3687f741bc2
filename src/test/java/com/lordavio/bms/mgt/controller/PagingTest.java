/*
 * Seeds two users, roles, word books and queries, plus two results, items and export schemes under
 * the last query. It then checks each list endpoint by comparing one page against another.
 */
package com.lordavio.bms.mgt.controller;

import static org.junit.Assert.assertEquals;

import com.lordavio.bms.mgt.WebTest;

import java.util.Arrays;

import org.junit.Test;

/**
 * Page N of a list answers the rows (N-1)*limit+1 to N*limit.
 */
public class PagingTest extends WebTest {

	/**
	 * Appends page and limit pairs to the given criteria. Row 1 of page 1 with limit 2 must equal
	 * row 0 of page 2 with limit 1, since by the rule above both are row 2. The url is the assert
	 * message, so a failure names its list.
	 */
	private void secondPageFollowsTheFirst(String url, String listKey, String... criteria) throws Exception {
		// copyOf pads each array with four nulls, and arraycopy then fills them.
		String[] firstTwo = Arrays.copyOf(criteria, criteria.length + 4);
		String[] second = Arrays.copyOf(criteria, criteria.length + 4);
		System.arraycopy(new String[] { "page", "1", "limit", "2" }, 0, firstTwo, criteria.length, 4);
		System.arraycopy(new String[] { "page", "2", "limit", "1" }, 0, second, criteria.length, 4);
		String expected = callRead(post(url, firstTwo), "$." + listKey + "[1]");
		assertEquals(url, expected, callRead(post(url, second), "$." + listKey + "[0]"));
	}

	@Test
	public void everyListAnswersItsSecondPage() throws Exception {
		String orgId = callRead(json("/sysorg/add", "{\"orgCode\":\"p\",\"orgParent\":1,\"orgNumber\":1}"), "$.orgId");
		String queryId = null;
		for (String n : new String[] { "1", "2" }) {
			addUser(unique + n, orgId, "US00");
			call(post("/sysrole/add", "roleKey", unique + n));
			call(json("/wordbook/add", "{\"wbKey\":\"" + unique + n + "\"}"));
			// queryId ends as the second query's id, which is the one the sub-lists below use.
			queryId = callRead(post("/query/add", "queryKey", unique + n, "title", unique), "$.queryId");
		}
		for (String n : new String[] { "1", "2" }) {
			call(post("/query/result/add", "queryId", queryId, "weight", n));
			call(post("/query/item/add", "queryId", queryId, "weight", n));
			call(post("/query/exportscheme/add", "queryId", queryId, "fields", n));
		}

		secondPageFollowsTheFirst("/sysuser/list", "userList", "orgId", orgId);
		secondPageFollowsTheFirst("/sysrole/list", "roleList");
		secondPageFollowsTheFirst("/wordbook/list", "wbList");
		secondPageFollowsTheFirst("/query/list", "queryList", "title", unique);
		secondPageFollowsTheFirst("/query/result/list", "resultItemList", "queryId", queryId);
		secondPageFollowsTheFirst("/query/item/list", "queryItemList", "queryId", queryId);
		secondPageFollowsTheFirst("/query/exportscheme/list", "exportSchemeList", "queryId", queryId);
	}
}
