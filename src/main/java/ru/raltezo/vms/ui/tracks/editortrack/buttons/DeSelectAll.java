/*
 * SelectAll variant whose getValue returns 0, with its own icon and a hint for clearing marks on
 * highlighted records.
 */
package ru.raltezo.vms.ui.tracks.editortrack.buttons;

import ru.raltezo.vms.core.ResourceStrings;

public class DeSelectAll extends SelectAll {
	@Override
	public String getHint() {
		return "Убрать выбор с выделенных навигационных отсчетов";
	}
	
	@Override
	public String getIcon() {
		return ResourceStrings.btNoMarkAll;
	}
	
	@Override
	protected int getValue() {
		return 0;
	}
}
