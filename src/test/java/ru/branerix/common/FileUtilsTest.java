package ru.branerix.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The transliteration of a map's name into its short name: Cyrillic letters become Latin ones,
 * anything outside the table an underscore.
 */
public class FileUtilsTest {

	@Test
	public void cyrillicNamesAreTransliterated() {
		assertEquals("shema_2", FileUtils.translit("Схема 2"));
		// The space in "Схема 2" becomes an underscore; Ё gives the two letters "yo".
		assertEquals("yogik", FileUtils.translit("Ёжик"));
	}
}
