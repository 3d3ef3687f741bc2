/*
 * Works the word book and word book item endpoints. A book is added under the unique key, and
 * items are added to it with a key, a value of v plus the key, and a weight. Each test deletes its
 * book at the end. The tests check that the data answer by key shows updates, that deleting a book
 * empties both its data answer and its item list, that items list by ascending weight, and that
 * publish writes the book as a JavaScript file.
 */
package com.lordavio.bms.mgt.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordavio.bms.mgt.WebTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class WordBookTest extends WebTest {

	private String addBook() throws Exception {
		return callRead(json("/wordbook/add", "{\"wbKey\":\"" + unique + "\",\"wbName\":\"n\"}"), "$.wbId");
	}

	/**
	 * The value is always v followed by the key, which the publish test looks for.
	 */
	private String addItem(String wbId, String key, int weight) throws Exception {
		return callRead(json("/wordbookitem/add", "{\"wbId\":" + wbId + ",\"wbiKey\":\"" + key
				+ "\",\"wbiValue\":\"v" + key + "\",\"wbiWeight\":" + weight + "}"), "$.wbiId");
	}

	@Test
	public void wordBooksAreKeptAndDeletedWithTheirItems() throws Exception {
		String wbId = addBook();
		addItem(wbId, "A", 1);
		call(json("/wordbook/update", "{\"wbId\":" + wbId + ",\"wbKey\":\"" + unique + "\",\"wbName\":\"renamed\"}"));
		assertEquals("renamed", callRead(post("/wordbook/data/" + unique), "$.wbName"));
		String list = call(post("/wordbook/list", "page", "1", "limit", "10"));
		// The list may hold books from other tests, so only a lower bound is checked.
		assertEquals(true, Long.parseLong(read(list, "$.totalCount")) >= 1);

		call(json("/wordbook/delete", "{\"wbId\":" + wbId + "}"));
		// The data answer for a deleted book is an empty body.
		assertEquals("", call(post("/wordbook/data/" + unique)));
		assertEquals("0", callRead(post("/wordbookitem/list", "wbId", wbId), "$.wbiList.length()"));
	}

	@Test
	public void itemsAreListedByWeight() throws Exception {
		String wbId = addBook();
		String heavy = addItem(wbId, "H", 5);
		String light = addItem(wbId, "L", 3);
		String gone = addItem(wbId, "G", 1);
		// H drops from weight 5 to 2 and now sorts ahead of L at 3; G is deleted.
		call(json("/wordbookitem/update", "{\"wbiId\":" + heavy + ",\"wbId\":" + wbId + ",\"wbiKey\":\"H\",\"wbiWeight\":2}"));
		call(json("/wordbookitem/delete", "{\"wbiId\":" + gone + "}"));

		String list = call(post("/wordbookitem/list", "wbId", wbId));
		assertEquals("2", read(list, "$.wbiList.length()"));
		assertEquals(heavy, read(list, "$.wbiList[0].wbiId"));
		assertEquals(light, read(list, "$.wbiList[1].wbiId"));
		call(json("/wordbook/delete", "{\"wbId\":" + wbId + "}"));
	}

	@Test
	public void publishWritesTheBookAsScript() throws Exception {
		String wbId = addBook();
		addItem(wbId, "Y", 1);
		call(post("/wordbook/publish/" + wbId));
		// Publish writes the file under target/wordbook, named by the book key with .js, and the
		// path is read relative to the working directory.
		String script = new String(Files.readAllBytes(Paths.get("target/wordbook", unique + ".js")), StandardCharsets.UTF_8);
		assertTrue(script, script.contains("wordbook[\"" + unique + "\"] = [{\"wbiId\":"));
		assertTrue(script, script.contains("\"wbiKey\":\"Y\",\"wbiValue\":\"vY\""));
		call(json("/wordbook/delete", "{\"wbId\":" + wbId + "}"));
	}
}
