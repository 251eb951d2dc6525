/*
 * Plain DefaultTableModel subtype; the fixed serialVersionUID keeps its serialized form stable.
 */
package ru.raltezo.common.utils;

import javax.swing.table.DefaultTableModel;

/**
 * Таблица выгружаемых данных: заголовки столбцов и строки значений.
 */
public class UploadTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;
}
