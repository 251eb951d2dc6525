/*
 * Binds the ChangeTr toggle to the single field listW.
 */
package ru.raltezo.vms.ui.police.operationalinformation.uivisible;

/**
 * The "Наряды" flag shows or hides the list of warrants.
 */
public class ChangeWarrant extends ChangeTr {

	public ChangeWarrant() {
		super("listW");
	}
}
