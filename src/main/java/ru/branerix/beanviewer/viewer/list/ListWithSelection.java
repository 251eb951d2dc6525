package ru.branerix.beanviewer.viewer.list;

import java.util.List;

/**
 * A list that tracks row selection. getTypeSelection returns ONE or MANY.
 */
public interface ListWithSelection {
	int ONE = 1;
	int MANY = 2;

	/**
	 *
	 * @return Возвращает номер выбранной строки
	 */
	Integer getSelection();

	Integer[] getSelections();


	void setSelectTo(Object o);

	void addActionListener(DataSelectionListener l);

	/**
	 * @return Тип выборки - одна строка или несколько строк
	 */
	int getTypeSelection();

	void setSelectToList(List<?> objectsToSelect);
}
