/*
 * An immutable pair of a cell's text value and its ImportUtils.CellType.
 */
package ru.raltezo.common.ui.importutils;

/**
 * Значение ячейки импортируемой таблицы и ее тип.
 */
public class CellData {

	private final String value;
	private final ImportUtils.CellType type;

	public CellData(String value, ImportUtils.CellType type) {
		this.value = value;
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public ImportUtils.CellType getType() {
		return type;
	}
}
