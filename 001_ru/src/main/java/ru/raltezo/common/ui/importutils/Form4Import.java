package ru.raltezo.common.ui.importutils;

/**
 * Form holding import rows; it remembers the chosen file name and can set a status on every row at
 * once.
 */
public interface Form4Import {

	void setStatAllRec(); // setStatusRec (для всех записей формы)
	
	String getImportFileName();

	void setImportFileName(String importFileName);

}
