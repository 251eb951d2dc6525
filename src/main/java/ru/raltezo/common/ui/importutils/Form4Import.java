/*
 * Contract for a form that holds import rows: setting the status of every row, the source file
 * name, and a hook run before the panel is shown.
 */
package ru.raltezo.common.ui.importutils;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public interface Form4Import {

	void setStatAllRec(); // setStatusRec (для всех записей формы)
	
	String getImportFileName();

	void setImportFileName(String importFileName);

	void beforeShow(PanelContext pc);

}
