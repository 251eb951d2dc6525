/*
 * Base for plugin file buttons. It remembers the last folder for each key in the user preferences
 * node of this package and offers a filter for .rptdesign files.
 */
package ru.raltezo.common.report;

import java.util.prefs.Preferences;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Кнопка работы с файлами плагинов (импорт, экспорт, скрипты): помнит в настройках пользователя
 * последнюю папку по ключу, чтобы диалог открывался там же.
 */
public abstract class PluginButton extends BeanViewerAction<ViewerContext> {

	private static final Preferences prefs = Preferences.userNodeForPackage(PluginButton.class);

	public String getLastPath(String key) {
		// Null when nothing was saved under the key, which JFileChooser takes as its default
		// folder.
		return prefs.get(key, null);
	}

	public void setLastPath(String key, String path) {
		// A null path is ignored, so the folder stored earlier is kept.
		if (path != null)
			prefs.put(key, path);
	}

	/** Файлы шаблонов отчетов (*.rptdesign). */
	public FileFilter getFileFilter() {
		return new FileNameExtensionFilter("Шаблоны отчетов (*.rptdesign)", "rptdesign");
	}
}
