package ru.raltezo.common.ui.importutils;

import java.util.ArrayList;

/**
 * Row contract used by the error-view button and by the set-status-for-all-rows action.
 */
public interface Object4Import {

	int getErrCount(); // возвращает количество ошибок по записи

	ArrayList<String> getErrors(); // возвращает список ошибок по записи

	void setStatusRec(String statusRec);
}
