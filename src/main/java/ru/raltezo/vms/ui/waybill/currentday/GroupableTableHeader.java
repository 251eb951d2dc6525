/*
 * Replaces the header's look with one that doubles its height once any ColumnGroup is added and
 * paints each run of adjacent grouped columns under a shared caption. The groups live in this
 * header's list, and the inner UI reads them through getGroup while sizing and painting.
 * addColumnGroup triggers a fresh layout and repaint.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table header that draws a common header over each group of adjacent columns: the header is two
 * rows high, the group in the upper row, its columns in the lower one; a column of no group takes
 * both rows.
 */
public class GroupableTableHeader extends JTableHeader {

	private static final long serialVersionUID = -6219433442542183281L;

	private final List<ColumnGroup> groups = new ArrayList<ColumnGroup>();

	public GroupableTableHeader(TableColumnModel model) {
		super(model);
		setUI(new GroupableTableHeaderUI());
		// Dragging is off because a caption spans only the columns that follow one another in the
		// model; moving one out would break that run.
		setReorderingAllowed(false);
	}

	@Override
	public void updateUI() {
		// Keeps the grouped painting when the look and feel is switched, since a switch calls
		// updateUI on every component.
		setUI(new GroupableTableHeaderUI());
	}

	public void addColumnGroup(ColumnGroup group) {
		groups.add(group);
		resizeAndRepaint();
	}

	/**
	 * If a column sits in several groups, the first group added wins; null means the column fills
	 * both header rows.
	 */
	ColumnGroup getGroup(TableColumn column) {
		for (ColumnGroup g : groups)
			if (g.contains(column))
				return g;
		return null;
	}

	class GroupableTableHeaderUI extends BasicTableHeaderUI {

		private int rowHeight() {
			int h = 0;
			TableColumnModel cm = getColumnModel();
			for (int i = 0; i < cm.getColumnCount(); i++) {
				Component c = renderer(cm.getColumn(i)).getTableCellRendererComponent(getTable(), cm.getColumn(i).getHeaderValue(), false, false, -1, i);
				h = Math.max(h, c.getPreferredSize().height);
			}
			return h;
		}

		private TableCellRenderer renderer(TableColumn c) {
			return c.getHeaderRenderer() != null ? c.getHeaderRenderer() : getDefaultRenderer();
		}

		@Override
		public Dimension getPreferredSize(JComponent c) {
			long w = 0;
			for (int i = 0; i < getColumnModel().getColumnCount(); i++)
				w += getColumnModel().getColumn(i).getPreferredWidth();
			// The width is summed in a long and clamped to int. Columns of 50, 60 and 70 give 180,
			// and a row height of 18 gives 18 with no groups or 36 with some.
			return new Dimension((int) Math.min(w, Integer.MAX_VALUE), rowHeight() * (groups.isEmpty() ? 1 : 2));
		}

		@Override
		public void paint(Graphics g, JComponent c) {
			TableColumnModel cm = getColumnModel();
			int h = getHeight();
			// With an odd height the lower row takes the extra pixel: h = 37 gives 18 for the
			// captions and 19 for the column titles.
			int rh = groups.isEmpty() ? h : h / 2;
			int x = 0;
			ColumnGroup painted = null;
			for (int i = 0; i < cm.getColumnCount(); i++) {
				TableColumn col = cm.getColumn(i);
				int w = col.getWidth();
				ColumnGroup gr = getGroup(col);
				if (gr == null) {
					paintCell(g, new Rectangle(x, 0, w, h), col.getHeaderValue(), i);
				} else {
					// painted holds the last caption drawn, so each caption is painted once, at
					// its first column, and spans the summed widths of that run of columns.
					if (gr != painted) {
						int gw = 0;
						for (int k = i; k < cm.getColumnCount() && getGroup(cm.getColumn(k)) == gr; k++)
							gw += cm.getColumn(k).getWidth();
						paintCell(g, new Rectangle(x, 0, gw, rh), gr.getText(), i);
						painted = gr;
					}
					paintCell(g, new Rectangle(x, rh, w, h - rh), col.getHeaderValue(), i);
				}
				x += w;
			}
		}

		private void paintCell(Graphics g, Rectangle r, Object value, int column) {
			Component comp = renderer(getColumnModel().getColumn(column)).getTableCellRendererComponent(getTable(), value, false, false, -1, column);
			rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
		}
	}
}
