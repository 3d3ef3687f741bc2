/*
 * Renders FreeMarker templates, looked up by name through the injected configurer's Configuration,
 * either straight into a String or into the bytes of a temporary .doc file. The byte path writes
 * UTF-8 output to a uniquely named file in the JVM temp directory, reads it back whole, and then
 * deletes it.
 */
package com.lordavio.bms.mgt.service.impl;

import com.lordavio.bms.mgt.service.FreeMarkerService;

import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.ui.freemarker.FreeMarkerTemplateUtils;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

@Component
public class FreeMarkerServiceImpl implements FreeMarkerService {

	@Autowired
	FreeMarkerConfigurer freeMarkerConfigurer;

	@Override
	public String processTemplateIntoString(String tpl, Object model) throws Exception {
		Template template = freeMarkerConfigurer.getConfiguration().getTemplate(tpl);
		return FreeMarkerTemplateUtils.processTemplateIntoString(template, model);
	}

	@Override
	public byte[] processTemplateIntoDocByte(String tpl, Object model) throws Exception {
		Template template = freeMarkerConfigurer.getConfiguration().getTemplate(tpl);
		byte[] result = null;
		String tempdir = System.getProperty("java.io.tmpdir");
		// A random UUID plus the current millisecond gives each call its own file, so concurrent
		// renders never write into the same temp file.
		String tempFileName = UUID.randomUUID().toString() + System.currentTimeMillis() + ".doc";
		File file = new File(tempdir, tempFileName);
		try {
			// Closing flushes the buffered writer, also when the template fails. Reading the file
			// before this could return truncated output.
			try (Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "utf-8"))) {
				template.process(model, out);
			}
			// Only reached after the writer above is closed, so the bytes read here are the
			// complete rendered output.
			result = FileCopyUtils.copyToByteArray(file);
		} finally {
			// Runs even when rendering or reading throws, so no temp file is left behind; the
			// boolean result of delete is not checked.
			file.delete();
		}
		return result;
	}

}
