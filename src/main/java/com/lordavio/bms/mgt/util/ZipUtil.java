/*
 * Zips a directory's contents or a single file into dest using Ant's Zip task, writing entry names
 * in UTF-8.
 */
package com.lordavio.bms.mgt.util;

import java.io.File;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Zip;
import org.apache.tools.ant.types.FileSet;

public class ZipUtil {

	public static void zip(File source, File dest) throws Exception {
		Project proj = new Project();
		FileSet fileSet = new FileSet();
		fileSet.setProject(proj);
		// Entries are relative to source, so the directory's own name is not stored.
		if (source.isDirectory()) {
			fileSet.setDir(source);
		} else {
			fileSet.setFile(source);
		}
		Zip zip = new Zip();
		zip.setProject(proj);
		zip.setDestFile(dest);
		zip.addFileset(fileSet);
		zip.setEncoding("UTF-8");
		zip.execute();
	}
}
