/*
 * Zips a folder, and then a single file, with ZipUtil.zip into a TemporaryFolder. It opens each
 * archive with UTF-8 names to check its entries.
 */
package com.lordavio.bms.mgt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aFolderIsZippedWithItsNonAsciiNames() throws Exception {
		File source = folder.newFolder("source");
		new File(source, "子目录").mkdir();
		Files.write(new File(source, "子目录/报表.txt").toPath(), "数据".getBytes(StandardCharsets.UTF_8));
		File zip = new File(folder.getRoot(), "out.zip");
		ZipUtil.zip(source, zip);
		// Entry names are relative to the source folder, leave out the folder's own name, and use
		// / between the parts.
		try (ZipFile zipFile = new ZipFile(zip, StandardCharsets.UTF_8)) {
			assertNotNull(zipFile.getEntry("子目录/报表.txt"));
		}
	}

	@Test
	public void aFileIsZippedAlone() throws Exception {
		File source = folder.newFile("报表.txt");
		File zip = new File(folder.getRoot(), "one.zip");
		ZipUtil.zip(source, zip);
		try (ZipFile zipFile = new ZipFile(zip, StandardCharsets.UTF_8)) {
			// A single file gives exactly one entry, named by the file alone.
			assertEquals(1, zipFile.size());
			assertNotNull(zipFile.getEntry("报表.txt"));
		}
	}
}
