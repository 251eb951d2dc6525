/*
 * A cancel action for the excluded-day form that only delegates to the inherited Cancel behaviour.
 */
package ru.raltezo.vms.ui.driverexcludedday;

import ru.raltezo.common.ui.buttons.Cancel;

public class CancelSaveDriverExcludedDay extends Cancel {

	public void actionPerformed(Object message) {
		super.actionPerformed(message);
	}
}
