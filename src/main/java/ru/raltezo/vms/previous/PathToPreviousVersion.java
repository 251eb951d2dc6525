package ru.raltezo.vms.previous;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

/**
 * Получить путь к папке с предыдущей версией программы.
 */

public class PathToPreviousVersion extends CommonObjectWithKey {

	public PathToPreviousVersion(String keyPage) {
		super(keyPage);
	}

	/** путь к папке с предыдущей версией по Скаду */
	private String pathToPreviousVersionSkad = null;
	/** путь к папке с предыдущей версией по Нарядам */
	private String pathToPreviousVersionNar = null;

	/**
	 * 
	 * Получить путь к папке с предыдущей версией программы по Скаду.
	 * 
	 * @return строка с путем к исполняемому файлу
	 */
	public String getPathToPreviousVersionSkad() {
		// An unset path shows a modal error with an OK button and returns null, so callers must
		// handle null after the user dismisses the dialog.
		if (pathToPreviousVersionSkad == null) {
			String st = "Не установлен системный параметр 'PathToPreviousVersionSkad'\n"
					+ " - 'Путь к предыдущей версии программы 'СКАД'.";
			InitializedVariable.factory.runMessageEx(new ErrorMessage(st), new BeanViewerAction[] { new MessageOKButton() });
			return null;
		}

		return pathToPreviousVersionSkad;
	}

	/**
	 * Null here means "not configured" and makes the getter show the error dialog; an empty string
	 * is returned as is without a message.
	 */
	public void setPathToPreviousVersionSkad(String pathToPreviousVersionSkad) {
		this.pathToPreviousVersionSkad = pathToPreviousVersionSkad;
	}

	/**
	 * 
	 * Получить путь к папке с предыдущей версией программы по Нарядам.
	 * 
	 * @return строка с путем к исполняемому файлу
	 */
	public String getPathToPreviousVersionNar() {

		// Unlike the Skad getter this branch does not return early: the error is shown, then the
		// null field is still returned below, so callers get null either way.
		if (pathToPreviousVersionNar == null) {
			String st = "Не установлен системный параметр 'PathToPreviousVersionNar'\n"
					+ " - 'Путь к предыдущей версии программы 'Наряды'.";
			InitializedVariable.factory.runMessageEx(new ErrorMessage(st), new BeanViewerAction[] { new MessageOKButton() });
		}

		return pathToPreviousVersionNar;
	}

	public void setPathToPreviousVersionNar(String pathToPreviousVersionNar) {
		this.pathToPreviousVersionNar = pathToPreviousVersionNar;
	}

}
