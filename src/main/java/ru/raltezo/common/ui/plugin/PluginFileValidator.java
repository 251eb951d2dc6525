/*
 * Accepts the field value only if it names an existing regular file and, when parameters are
 * given, the file name ends with one of the extensions separated by ";".
 */
package ru.raltezo.common.ui.plugin;

import java.io.File;

import ru.branerix.beanviewer.validator.Validator;

/**
 * Файл плагина: существует и имеет одно из расширений, перечисленных в параметрах через ";"
 * (без параметров - любое).
 */
public class PluginFileValidator extends Validator {

	private static final String[] names = { "Файл плагина" };

	@Override
	public String[] getNames() {
		return names;
	}

	@Override
	public boolean validate(String parameters, String name) {
		// Any exception, such as a missing presentator or viewer, falls through to the final
		// false.
		try {
			File f = new File(String.valueOf(getBeanViewerActionContext().getPresentator().getViewer().getValue()));
			if (!f.isFile())
				return false;
			if (parameters == null || parameters.trim().isEmpty())
				return true;
			// Example: with parameters "jar; zip", the file Plugin.JAR passes, because each
			// extension is trimmed and lower-cased, prefixed with a dot, and compared with the
			// lower-cased name.
			for (String ext : parameters.split(";"))
				if (f.getName().toLowerCase().endsWith("." + ext.trim().toLowerCase()))
					return true;
		} catch (Exception e) {
		}
		return false;
	}
}
