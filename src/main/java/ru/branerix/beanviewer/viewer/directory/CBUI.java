/*
 * Combo box UI that builds a CBPopup and keeps it for getPP, which AutoSearchComboBoxModel uses to
 * reach the popup list. An editable combo box with a prototype display value is sized to the
 * renderer's preferred size for that prototype.
 */
package ru.branerix.beanviewer.viewer.directory;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class CBUI extends BasicComboBoxUI {
ComboPopup cpp;

@Override
protected ComboPopup createPopup() {
	cpp = new CBPopup(comboBox);
	return cpp;
}

public ComboPopup  getPP() {
	return cpp;
}

@Override
protected Dimension getDisplaySize() {
		Dimension d = super.getDisplaySize();
		if (comboBox.isEditable()) {
			Component c;
			if (comboBox.getPrototypeDisplayValue() != null) {
				c = comboBox.getRenderer()
						.getListCellRendererComponent(listBox,
								comboBox.getPrototypeDisplayValue(), -1, false,
								false);
				return c.getPreferredSize();
			}
		}
		return d;
}
}
