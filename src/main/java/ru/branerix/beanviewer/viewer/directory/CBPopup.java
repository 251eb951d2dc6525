/*
 * Combo popup whose list scroller shows a horizontal scroll bar when items are wider than the
 * popup.
 */
package ru.branerix.beanviewer.viewer.directory;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

public class CBPopup extends BasicComboPopup {
	protected JScrollPane createScroller() {
		JScrollPane jsp = super.createScroller();
		jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jsp.setHorizontalScrollBar(jsp.createHorizontalScrollBar());
		return jsp;
		}

	public CBPopup(JComboBox combo) {
		super(combo);
	}
	}
