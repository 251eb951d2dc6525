/*
 * Renders a column header as one label that is reused for every column, so each call resets its
 * text and icon before filling them. When the table's row sorter has a key on the column's model
 * index whose order is not UNSORTED, the label gets an icon with that key's direction and its
 * 1-based place in the sort key list. setDirection sets a flag that the label's own size and paint
 * overrides read, so the label swaps its width and height and draws turned when vertical.
 */
package ru.branerix.beanviewer.swing.viewers.list;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Column header that shows every sort key of the table with its direction and priority (1 for
 * the first key). With direction "vertical" the header text is turned to read upwards.
 */
public class MultiSortTableCellHeaderRenderer implements TableCellRenderer {
	private boolean vertical = false;

	private JLabel labelRotate = new JLabel() {
		private static final long serialVersionUID = -2153410612410785042L;

		@Override
		public Dimension getPreferredSize() {
			Dimension d = super.getPreferredSize();
			// Vertical text needs the horizontal size turned, so a label that would prefer 80×16
			// asks for 16×80.
			return vertical ? new Dimension(d.height, d.width) : d;
		}

		@Override
		protected void paintComponent(Graphics g) {
			if (vertical) {
				Graphics2D g2 = (Graphics2D) g.create();
				// Moving the origin down by the height and turning a quarter turn counterclockwise
				// makes the text run upward from the bottom left corner.
				g2.translate(0, getHeight());
				g2.rotate(-Math.PI / 2);
				// The label lays out its text in its own width and height, so they are swapped
				// while it paints into the turned graphics and swapped back right after; without
				// the second call the label would keep the turned size.
				setSize(getHeight(), getWidth());
				super.paintComponent(g2);
				setSize(getHeight(), getWidth());
				g2.dispose();
			} else {
				super.paintComponent(g);
			}
		}
	};

	public MultiSortTableCellHeaderRenderer() {
		labelRotate.setHorizontalAlignment(SwingConstants.CENTER);
		labelRotate.setHorizontalTextPosition(SwingConstants.LEFT);
		labelRotate.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	}

	public JLabel getLabelRotate() {
		return labelRotate;
	}

	public void setDirection(String direction) {
		vertical = "vertical".equalsIgnoreCase(direction);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		labelRotate.setText(value == null ? "" : value.toString());
		// The label is shared by all columns, so an icon left from a sorted column must be cleared
		// first.
		labelRotate.setIcon(null);
		if (table != null) {
			labelRotate.setFont(table.getTableHeader().getFont());
			if (table.getRowSorter() != null) {
				List<? extends RowSorter.SortKey> keys = table.getRowSorter().getSortKeys();
				for (int i = 0; i < keys.size(); i++) {
					RowSorter.SortKey key = keys.get(i);
					// Sort keys name model columns, so the view index is converted; a column the
					// user has moved still matches its key.
					if (key.getColumn() == table.convertColumnIndexToModel(column) && key.getSortOrder() != SortOrder.UNSORTED) {
						SortIcon icon = new SortIcon(8);
						icon.setSortOrder(key.getSortOrder());
						// Priority is the key's place in the list plus one, so the second sort key
						// shows 2.
						icon.setPriority(i + 1);
						labelRotate.setIcon(icon);
					}
				}
			}
		}
		return labelRotate;
	}
}
