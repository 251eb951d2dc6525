/*
 * OK button that accumulates warning text and a counter of checked conditions for other dialog
 * buttons to update.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import ru.raltezo.common.ui.buttons.OkWithoutSave;

public class MultipleChangesOkButton extends OkWithoutSave {

	private String warnings = "";
	
	protected void setWarnings(String warnings) {
		this.warnings  = warnings;
	}
	protected String getWarnings() {
		return warnings;
	}
	protected void addWarnings(String warnings) {
		// Each warning is preceded by a newline, so text built from "" starts with "\n".
		this.warnings  = this.warnings	+ "\n" + warnings;
	}
	
	private int condChecked = 0;
	
	protected void setCondChecked(int condChecked) {
		this.condChecked = condChecked;
	}
	protected int getCondChecked() {
		return condChecked;
	}
	protected void incCondChecked() {
		this.condChecked ++ ;
	}
}
