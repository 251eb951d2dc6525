/*
 * Binds the ChangeTr toggle to the warrant-assignment fields, the status fields and their
 * status-setting buttons.
 */
package ru.raltezo.vms.ui.police.operationalinformation.uivisible;

/**
 * The "Упр." flag shows or hides the controls that assign warrants and set statuses.
 */
public class ChangeU extends ChangeTr {

	public ChangeU() {
		super("dbl", "dbl2", "dbl3", "transportStatus", "btSetStatus", "policeTaskExec", "btSetStatus2",
				"statusOfTaskPoliceWarrant", "btSetStatus3");
	}
}
