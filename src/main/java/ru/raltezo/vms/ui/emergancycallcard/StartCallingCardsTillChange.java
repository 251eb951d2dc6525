/*
 * Reuses the parent's handler for the till date, stored at the end of the day.
 */
package ru.raltezo.vms.ui.emergancycallcard;

public class StartCallingCardsTillChange extends StartCallingCardsFromChange {

	@Override
	public String getFiledName() {
		return "startCallingCardsTill";
	}

}
