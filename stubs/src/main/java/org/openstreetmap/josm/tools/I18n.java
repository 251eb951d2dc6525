package org.openstreetmap.josm.tools;

import java.text.MessageFormat;

/** Stand-in for JOSM's I18n: texts are not translated, only their {0}... placeholders filled in. */
public class I18n {
	public static String tr(String text, Object... objects) {
		// Text without arguments skips MessageFormat here, unlike JOSM.
		return objects.length == 0 ? text : MessageFormat.format(text, objects);
	}
}
