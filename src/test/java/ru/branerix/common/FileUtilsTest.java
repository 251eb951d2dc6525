/*
 * Tests FileUtils helpers. translit turns names into short names. writeToFile with both flags
 * false writes CP866 bytes. zipFiles and unzipFile keep subfolder paths, so two files named
 * data.txt in different folders survive a round trip.
 */
package ru.branerix.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * The transliteration of a map's name into its short name: Cyrillic letters become Latin ones,
 * anything outside the table an underscore.
 */
public class FileUtilsTest {

	@Test
	public void cyrillicNamesAreTransliterated() {
		assertEquals("shema_2", FileUtils.translit("Схема 2"));
		assertEquals("yogik", FileUtils.translit("Ёжик"));
	}

	@Test
	public void dosTextIsWrittenInTheDosCodePage() throws Exception {
		File file = File.createTempFile("dos", ".txt");
		file.deleteOnExit();
		// With both flags false the file holds exactly the CP866 bytes of the text, as the next
		// line checks. The call returns true on success.
		assertTrue(FileUtils.writeToFile(file.getPath(), "Схема", false, false));
		assertArrayEquals("Схема".getBytes("CP866"), Files.readAllBytes(file.toPath()));
	}

	@Test
	public void zippedFolderKeepsFilesOfOneNameInItsSubfolders() throws Exception {
		File dir = Files.createTempDirectory("zip").toFile();
		for (String sub : new String[] { "a", "b" }) {
			new File(dir, sub).mkdir();
			Files.write(new File(dir, sub + "/data.txt").toPath(), sub.getBytes("UTF-8"));
		}
		File out = Files.createTempDirectory("unzip").toFile();
		// zipFiles returns the archive path. unzipFile extracts beside the archive, into out, and
		// returns the paths it wrote.
		String zip = FileUtils.zipFiles(new String[] { dir.getPath() }, new File(out, "data.zip").getPath());
		String[] files = FileUtils.unzipFile(zip);
		// Sorted so the comparison does not depend on the order unzipFile returns.
		Arrays.sort(files);
		// The paths start at the zipped folder's children: the folder's own name does not appear
		// in them.
		assertEquals(Arrays.asList(out + File.separator + "a/data.txt", out + File.separator + "b/data.txt"), Arrays.asList(files));
		// The b file still holds b, so neither data.txt overwrote the other.
		assertEquals("b", new String(Files.readAllBytes(new File(out, "b/data.txt").toPath()), "UTF-8"));
	}
}
