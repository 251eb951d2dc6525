/*
 * Renders cells by reusing one FieldViewer: it sets the cell value, takes the viewer's component
 * and then applies colors and font from the table model's extended object. Those rules are looked
 * up by model row and column, and table defaults fill in whatever they leave null.
 */
package ru.branerix.beanviewer.viewer.list;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.table.TableWithModel;

public class ListTableRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = -1782884757009749875L;
	FieldViewer<JComponent> fv;
	TableWithModel<JComponent> tm;

	public FieldViewer<JComponent> getFieldViewer() {
		return fv;
	}

	public ListTableRenderer (FieldViewer<JComponent> fv, TableWithModel<JComponent> tm) {
		this.fv = fv;
		this.tm = tm;
	}
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		fv.setValue(value);
		Component c = fv.getComponent(isSelected,hasFocus);

		// The table must have a row sorter; both indices are converted to model order, so color
		// and font rules follow the data rather than the view order.
		int r1=table.getRowSorter().convertRowIndexToModel(row);
		int c1=table.convertColumnIndexToModel(column);
		// Element 0 is used as the unselected background and element 1 as the selected background;
		// a null element falls back to the table's own color.
		Color[] colors = tm.getExtendedObject().getColorForegroundBackgroundTable(value,r1,c1);
		if (isSelected){
			super.setForeground(table.getSelectionForeground());
			if (colors[1] != null)
				c.setBackground(colors[1]);
			else
				c.setBackground(table.getSelectionBackground());
		} else {
			Color background = table.getBackground();
			if (colors[0] != null) background=colors[0];
			c.setForeground(table.getForeground());
			c.setBackground(background);
		}
		// A null font from the model falls back to the table font, so a font set for an earlier
		// cell does not carry over.
		Font f= tm.getExtendedObject().getFontTable(value, r1, c1, table.getFont());
		if (f != null)
			c.setFont(f);
		else
			c.setFont(table.getFont());

		return c;
	}

}
