/*
 * Exercises the query administration endpoints while logged in as admin. The tests create, rename,
 * find and delete a query along with its config, search items and result items. They save a config
 * twice to insert it and then update it, reorder and remove items, and keep export schemes private
 * to the user who made them. Each test instance gets a new key from the nanosecond clock, so
 * queries from different tests and runs do not clash.
 */
package com.lordavio.bms.mgt.component.controller;

import static org.junit.Assert.assertEquals;

import com.lordavio.bms.mgt.WebTest;

import org.junit.Test;

public class ComQueryTest extends WebTest {

	protected String addQuery(String title) throws Exception {
		// Answers the new query's id. The key is this instance's unique name, so checkKey and
		// find/key reach just this query.
		return callRead(post("/query/add", "queryKey", unique, "title", title), "$.queryId");
	}

	@Test
	public void queriesAreFoundByIdAndByKeyWithTheirParts() throws Exception {
		String queryId = addQuery("first");
		call(post("/query/update", "id", queryId, "queryKey", unique, "title", "second " + unique));
		// isExits turns true once a query holds the key.
		assertEquals("true", callRead(post("/query/checkKey", "queryKey", unique), "$.isExits"));
		assertEquals("second " + unique, callRead(post("/query/find", "queryId", queryId), "$.query.title"));
		String list = call(post("/query/list", "page", "1", "limit", "10", "title", "cond " + unique));
		assertEquals("1", read(list, "$.totalCount"));
		assertEquals(queryId, read(list, "$.queryList[0].id"));

		call(post("/query/config/add", "queryId", queryId, "fetchSql", "select 1"));
		call(post("/query/item/add", "queryId", queryId, "weight", "1"));
		call(post("/query/result/add", "queryId", queryId, "label", "L", "field", "f", "weight", "1"));
		String found = call(post("/query/find/key", "queryKey", unique));
		assertEquals("select 1", read(found, "$.query.config.fetchSql"));
		assertEquals("1", read(found, "$.query.queryItems.length()"));
		assertEquals("L", read(found, "$.query.resultItems[0].label"));

		call(json("/query/delete", "{\"id\":" + queryId + "}"));
		// After the delete the key is free again, so isExits reads false.
		assertEquals("false", callRead(post("/query/checkKey", "queryKey", unique), "$.isExits"));
	}

	@Test
	public void configIsInsertedThenUpdated() throws Exception {
		String queryId = addQuery("config");
		// The first save has no id, so it inserts a row and answers its id.
		String configId = callRead(post("/query/config/save", "queryId", queryId, "fetchSql", "select 1"), "$.queryConfigId");
		// Passing the saved config's id makes save update that row instead of adding one, so find
		// still answers the first id.
		call(post("/query/config/save", "id", configId, "queryId", queryId, "fetchSql", "select 2", "isPage", "Y"));
		String config = call(post("/query/config/find", "queryId", queryId));
		assertEquals(configId, read(config, "$.data.id"));
		assertEquals("select 2", read(config, "$.data.fetchSql"));

		call(post("/query/config/update", "id", configId, "queryId", queryId, "fetchSql", "select 3"));
		assertEquals("select 3", callRead(post("/query/config/find", "queryId", queryId), "$.data.fetchSql"));
	}

	@Test
	public void resultItemsAreListedSortedAndRemoved() throws Exception {
		itemsAreListedSortedAndRemoved("/query/result", "resultItemId", "resultItemList");
	}

	@Test
	public void searchItemsAreListedSortedAndRemoved() throws Exception {
		itemsAreListedSortedAndRemoved("/query/item", "queryItemId", "queryItemList");
	}

	private void itemsAreListedSortedAndRemoved(String url, String idKey, String listKey) throws Exception {
		String queryId = addQuery("items");
		String first = callRead(post(url + "/add", "queryId", queryId, "label", "a", "field", "a", "weight", "1"), "$." + idKey);
		String second = callRead(post(url + "/add", "queryId", queryId, "label", "b", "field", "b", "weight", "2"), "$." + idKey);
		String third = callRead(post(url + "/add", "queryId", queryId, "label", "c", "field", "c", "weight", "3"), "$." + idKey);
		// The first entry sends its id and weight as JSON numbers and the second as strings, and
		// the sort endpoint accepts both forms.
		call(json(url + "/sort", "[{\"id\":" + first + ",\"weight\":9},{\"id\":\"" + second + "\",\"weight\":\"8\"}]"));
		call(post(url + "/update", "id", third, "queryId", queryId, "label", "c", "field", "c", "weight", "10"));
		call(json(url + "/delete", "{\"id\":" + second + "}"));

		// After the delete two items remain: first with weight 9 and third with weight 10, so
		// ascending weight lists first ahead of third.
		String list = call(post(url + "/list", "page", "1", "limit", "10", "queryId", queryId));
		assertEquals("2", read(list, "$.totalCount"));
		assertEquals(first, read(list, "$." + listKey + "[0].id"));
		assertEquals(third, read(list, "$." + listKey + "[1].id"));
	}

	@Test
	public void exportSchemesBelongToTheSessionUser() throws Exception {
		String queryId = addQuery("schemes");
		call(post("/query/exportscheme/add", "queryId", queryId, "fields", "1,2"));
		String list = call(post("/query/exportscheme/list", "page", "1", "limit", "10", "queryId", queryId));
		assertEquals("1", read(list, "$.totalCount"));
		String schemeId = read(list, "$.exportSchemeList[0].id");
		String adminId = read(list, "$.exportSchemeList[0].userId");
		// The update sends back the owner's userId taken from the list.
		call(post("/query/exportscheme/update", "id", schemeId, "userId", adminId, "queryId", queryId, "fields", "2"));
		assertEquals("2", callRead(post("/query/exportscheme/list", "page", "1", "limit", "10", "queryId", queryId),
				"$.exportSchemeList[0].fields"));
		// exits answers a bare true or false, not a JSON object.
		assertEquals("true", call(post("/query/exportscheme/exits", "queryId", queryId)));

		// Adds an enabled user (US00) in org 1 and logs in as it, which replaces the session. The
		// admin's scheme then neither lists nor counts for this user.
		addUser(unique, "1", "US00");
		login(unique, "888888");
		assertEquals("0", callRead(post("/query/exportscheme/list", "page", "1", "limit", "10", "queryId", queryId), "$.totalCount"));
		assertEquals("false", call(post("/query/exportscheme/exits", "queryId", queryId)));

		// Back in the session of admin, who owns the scheme, the scheme is removed and exits reads
		// false again.
		loginAsAdmin();
		call(post("/query/exportscheme/remove", "id", schemeId));
		assertEquals("false", call(post("/query/exportscheme/exits", "queryId", queryId)));
	}
}
