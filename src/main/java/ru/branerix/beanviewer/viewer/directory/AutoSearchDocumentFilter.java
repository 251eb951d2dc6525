/*
 * Turns a text pane into an incremental search box. Every insert, remove or replace is applied to
 * the typed text only, and the result is looked up through the Finder. When the found object's
 * string contains the typed text, the whole document is replaced by that string with the typed
 * part in bold. startIndex and stopIndex mark where the typed text lies in the document between
 * edits.
 */
package ru.branerix.beanviewer.viewer.directory;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class AutoSearchDocumentFilter extends DocumentFilter {

	private Finder finder;
	private Object found;
	private SimpleAttributeSet markedSet = new SimpleAttributeSet();
	private SimpleAttributeSet unmarkedSet = new SimpleAttributeSet();
	private int startIndex = 0;
	private int stopIndex = 0;
	private JTextPane tf;
	private boolean update = false;

	public AutoSearchDocumentFilter(Finder finder, JTextPane tf) {
		this.tf = tf;
		this.finder = finder;
		StyleConstants.setBold(markedSet, true);
		StyleConstants.setBold(unmarkedSet, false);
	}

	public Object getObject() {
		return found;
	}

	@Override
	public void insertString(DocumentFilter.FilterBypass fb, int offset,
			String string, AttributeSet attr) throws BadLocationException {
		// An insert whose text holds any char with low eight bits equal to 10 is dropped entirely;
		// replace applies the same rule.
		for (int i = 0; i < string.length(); i++)
			if ((byte) string.charAt(i) == 10)
				return;
		update(fb, offset, 0, string, 1);
	}

	@Override
	public void remove(DocumentFilter.FilterBypass fb, int offset, int length)
			throws BadLocationException {
		update(fb, offset, length, "", 0);
	}

	@Override
	public void replace(DocumentFilter.FilterBypass fb, int offset, int length,
			String text, AttributeSet attrs) throws BadLocationException {
		for (int i = 0; i < text.length(); i++)
			if ((byte) text.charAt(i) == 10)
				return;
		update(fb, offset, length, text, 1);
	}

	private void update(DocumentFilter.FilterBypass fb, int offset,
			int length, String text, int position) throws BadLocationException {
		// Nested calls are ignored while this update rewrites the document.
		if (!update) {
			update = true;
			if (startIndex > offset)	startIndex = offset;
			else if (stopIndex < offset) stopIndex = offset;
			// Caret offset within the typed text; the final caret adds startIndex and position,
			// which is 1 for inserts and replaces and 0 for removals.
			int carret =  offset - startIndex;
			String txt = tf.getText().substring(startIndex,stopIndex);
			String head = txt.substring(0, offset - startIndex);
			int tail_index = offset - startIndex + length;
			String tail;
			if (tail_index > txt.length()) tail = ""; else
				tail = txt.substring(offset - startIndex + length);
			txt = head + text + tail;
			if (!txt.equals("") && (found = finder.find(txt)) != null) {
				// Example: typing "s" into an empty pane with "Moscow" found gives index 2, head
				// "Mo", tail "cow", a bold span from 2 to 3, and a caret at 0+2+1=3.
				int f_index = finder.objectToString(found).toLowerCase().indexOf(txt.toLowerCase());
				if (f_index >= 0) {
					head = finder.objectToString(found).substring(0, f_index);
					tail = finder.objectToString(found)
							.substring(f_index + txt.length());
					startIndex = head.length();
					stopIndex = startIndex + txt.length();
					fb.remove(0, tf.getText().length());
					fb.insertString(0, head, unmarkedSet);
					fb.insertString(head.length(), txt,
							markedSet);
					fb.insertString(head.length() + txt.length(), tail,
							unmarkedSet);
				} else {
					startIndex = 0;
					stopIndex = txt.length();
					if (txt.equals(""))	found = finder.find(txt);
					fb.replace(0, tf.getText().length(), txt, markedSet);
				}
			} else {
				startIndex = 0;
				stopIndex = txt.length();
				// An empty text still calls find, so the model reloads its items for the empty
				// string; non-empty unmatched text clears the found object.
				if (txt.equals("")) found = finder.find(txt);
				else found = null;
				if (tf.getText().length() == 0 && txt.equals("")) fb.insertString(0, "", markedSet); else
				fb.replace(0,
								tf.getText().length(), txt,
								markedSet);
			}
				
				tf.setCaretPosition(carret + startIndex + position);
			update = false;
		}
	}

}
