/*
 * Renders the wordbookJs.ftl template with a word book name and an empty JSON list. It renders
 * both to bytes through the doc path and to a string, and expects the same UTF-8 text from each.
 */
package com.lordavio.bms.mgt.service.impl;

import static org.junit.Assert.assertEquals;

import com.lordavio.bms.mgt.WebTest;
import com.lordavio.bms.mgt.service.FreeMarkerService;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FreeMarkerServiceImplTest extends WebTest {

	@Autowired
	FreeMarkerService freeMarkerService;

	@Test
	public void aTemplateIsRenderedIntoBytes() throws Exception {
		Map<String, Object> model = new HashMap<>();
		model.put("wordbook", "状态");
		model.put("wordbookJson", "[]");
		// Counting the .doc files in the temporary directory before and after the call shows that
		// the bytes path removes the file it writes there.
		FilenameFilter docs = (dir, name) -> name.endsWith(".doc");
		File tempdir = new File(System.getProperty("java.io.tmpdir"));
		int docsBefore = tempdir.list(docs).length;
		byte[] bytes = freeMarkerService.processTemplateIntoDocByte("wordbookJs.ftl", model);
		assertEquals("the temporary file is removed", docsBefore, tempdir.list(docs).length);
		assertEquals(freeMarkerService.processTemplateIntoString("wordbookJs.ftl", model), new String(bytes, StandardCharsets.UTF_8));
		assertEquals(true, new String(bytes, StandardCharsets.UTF_8).contains("wordbook[\"状态\"] = [];"));
	}
}
