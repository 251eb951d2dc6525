/*
 * Runs SelectAll's action with value 0, so it removes the picked vehicle from the shown list.
 */
package ru.raltezo.vms.ui.waybill.currentday.currentdaymap;

public class DeSelectAll extends SelectAll {

	@Override
	public String getHint() {
		return "Убрать с карты";
	}

	@Override
	public String getName() {
		return "Убрать с карты";
	}

	@Override
	protected int getValue() {
		return 0;
	}

}
