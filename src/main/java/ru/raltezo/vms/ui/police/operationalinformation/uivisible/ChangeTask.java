/*
 * Binds the ChangeTr toggle to the single field listT.
 */
package ru.raltezo.vms.ui.police.operationalinformation.uivisible;

/**
 * The "Происшествия" flag shows or hides the list of incidents.
 */
public class ChangeTask extends ChangeTr {

	public ChangeTask() {
		super("listT");
	}
}
