package org.openstreetmap.josm.gui;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Stand-in for JOSM's ExtendedDialog: a modal dialog showing some content above a row of buttons. */
public class ExtendedDialog {
	private final Component parent;
	private final String title;
	private final String[] buttonTexts;
	private Component content;
	private int value;

	public ExtendedDialog(Component parent, String title, String[] buttonTexts) {
		this.parent = parent;
		this.title = title;
		this.buttonTexts = buttonTexts;
	}

	public void setContent(Component content) {
		this.content = content;
	}

	/**
	 * Returns void here; JOSM returns the dialog itself.
	 */
	public void showDialog() {
		value = 1 + JOptionPane.showOptionDialog(parent, content, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE, null, buttonTexts, buttonTexts[0]);
	}

	/** The number of the button pressed, counting from 1; 0 when the dialog was closed otherwise. */
	public int getValue() {
		return value;
	}
}
