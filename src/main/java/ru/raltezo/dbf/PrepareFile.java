/*
 * Copies a bundled classpath resource from /resources/ into a target directory and reports the
 * outcome as a code: 0 on success, 1 when a file can't be opened, 2 on another I/O error.
 */
package ru.raltezo.dbf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.branerix.common.FileUtils;

public class PrepareFile {

	public Integer copyResFile(String name, String path) {
		Integer res = 0;

		final String resourcePrefix = "/resources/";
		String srcName = resourcePrefix + name;

		// Adds a trailing separator if it is missing, so the name joins as a child of path; path
		// must be non-empty or charAt throws.
		if (path.charAt(path.length()-1) != File.separatorChar) {
			path += File.separator;
		}
		String destName = path + name;

		try {
			InputStream src = this.getClass().getResourceAsStream(srcName);
			FileOutputStream dest = new FileOutputStream(destName);

			FileUtils.copy(src, dest);
			src.close();
			dest.close();

		} catch (FileNotFoundException e) {
			res = 1;
		} catch (IOException e) {
			res = 2;
		}

		return res;
	}

}
