/*
 * Add button for navigation records that keeps the inherited add behaviour, sets its own hint and
 * reports true from isNotEnableWithEmptySelection.
 */
package ru.raltezo.vms.ui.tracks.editortrack.buttons;

import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;

public class Adder extends AdderButtonInAsyncList {
	@Override
	public String getHint() {
		return "Добавить навигационный отсчет";
	}
	@Override
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
	}
	
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	
	
}
