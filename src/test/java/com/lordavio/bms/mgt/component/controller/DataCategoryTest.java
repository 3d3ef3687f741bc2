/*
 * Drives the data-category endpoints through the web layer. The flag test builds a root with three
 * nodes under it and moves one node off the searched flag. It then checks that the tree filtered
 * by flags keeps each matching node together with its ancestors and descendants, and it deletes
 * the nodes leaf-first. The upload test posts a small multipart file under the session and expects
 * success.
 */
package com.lordavio.bms.mgt.component.controller;

import static org.junit.Assert.assertEquals;

import com.lordavio.bms.mgt.WebTest;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

public class DataCategoryTest extends WebTest {

	/**
	 * The parent is spliced raw into the JSON, so passing null gives a top-level node; the method
	 * answers the new dcId.
	 */
	private String add(String parent, String flag) throws Exception {
		return callRead(json("/datacategory/add", "{\"dcParent\":" + parent + ",\"flag\":\"" + flag + "\"}"), "$.dcId");
	}

	@Test
	public void flagsKeepMatchesTheirParentsAndChildren() throws Exception {
		String root = add(null, unique + "root");
		String kept = add(root, unique + "kept");
		String keptChild = add(kept, unique + "child");
		String dropped = add(root, unique + "dropped");
		// The update keeps root as the parent, so the unfiltered tree below still counts two
		// children under root.
		call(json("/datacategory/update", "{\"dcId\":" + dropped + ",\"dcParent\":" + root + ",\"flag\":\"" + unique + "other\"}"));

		String full = call(post("/datacategory/tree"));
		// The filter expression answers an array as text, such as [2], so every non-digit is
		// stripped to leave the bare count.
		assertEquals("2", read(full, "$[?(@.dcId==" + root + ")].children.length()").replaceAll("\\D", ""));

		// The flags value is a comma list with a space and a flag no row has. Only kept matches
		// it, yet root comes back as its ancestor and keptChild as its descendant.
		String tree = call(post("/datacategory/tree", "flags", unique + "kept, nothing"));
		assertEquals("1", read(tree, "$.length()"));
		assertEquals(root, read(tree, "$[0].dcId"));
		assertEquals(kept, read(tree, "$[0].children[0].dcId"));
		assertEquals("1", read(tree, "$[0].children.length()"));
		assertEquals(keptChild, read(tree, "$[0].children[0].children[0].dcId"));
		assertEquals("true", read(tree, "$[0].children[0].children[0].leaf"));

		// Children are deleted before their parents.
		for (String id : new String[] { keptChild, kept, dropped, root }) {
			call(json("/datacategory/delete", "{\"dcId\":" + id + "}"));
		}
		assertEquals("0", callRead(post("/datacategory/tree", "flags", unique + "root"), "$.length()"));
	}

	@Test
	public void uploadIsAccepted() throws Exception {
		MockMultipartFile file = new MockMultipartFile("file", "report.txt", "text/plain", "data".getBytes());
		assertEquals("true", callRead(MockMvcRequestBuilders.fileUpload("/swfupload/upload").file(file).session(session), "$.success"));
	}
}
