/*
 * Each instance is made by WarrantViewer.createListViewer, which gives it its label before any
 * value arrives. The header swap in setValue hands over the list's renderer and its own mouse
 * listeners. The count and sorter hooks forward to that label and that owner.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.list.ListViewer;

/**
 * One column of the list of current waybills of a WarrantViewer, with a label above it. Its table
 * gets a GroupableTableHeader, its columns are set up by the WarrantViewer, which learns of each
 * sort.
 */
public class WarrantListViewer extends ListViewer<JComponent> {

	private final WarrantViewer parent;
	private JLabel l;

	public WarrantListViewer(UIFactory<JComponent> factory, WarrantViewer parent) {
		super(factory);
		this.parent = parent;
	}

	public JLabel getL() {
		return l;
	}

	public void setL(JLabel l) {
		this.l = l;
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		JTable t = (JTable) getTM().getTableComponent();
		// The instanceof test makes the swap happen only once. It waits for columns because the
		// new header is built on the table's current column model.
		if (!(t.getTableHeader() instanceof GroupableTableHeader) && t.getColumnCount() > 0) {
			JTableHeader old = t.getTableHeader();
			GroupableTableHeader h = new GroupableTableHeader(t.getColumnModel());
			// Copied so the header cells keep the look of the list's own renderer.
			h.setDefaultRenderer(old.getDefaultRenderer());
			// the listeners of the list (sorting, menus); those of the header's own look stay behind
			for (MouseListener ml : old.getMouseListeners())
				if (!ml.getClass().getName().startsWith("javax.swing"))
					h.addMouseListener(ml);
			t.setTableHeader(h);
			parent.initColumn(t);
		}
	}

	@Override
	protected void updateCountLabel(String text) { // the column's own label: its field is not in the panel's layout
		// l is set right after construction by createListViewer; a viewer made any other way needs
		// setL before counts are shown.
		l.setText(text);
	}

	@Override
	public void sorterChanged() {
		super.sorterChanged();
		parent.sorterChanged(this);
	}
}
