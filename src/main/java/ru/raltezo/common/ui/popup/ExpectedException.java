/*
 * Checked exception PopupMenuManager treats as expected and does not report through ErrorHandler.
 */
package ru.raltezo.common.ui.popup;

public class ExpectedException extends Exception {
	private static final long serialVersionUID = 7598720878501897382L;

    public ExpectedException() { super(); }
    public ExpectedException(String message) { super(message); }
    
}
