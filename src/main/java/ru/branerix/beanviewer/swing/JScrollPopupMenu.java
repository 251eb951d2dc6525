/*
 * Popup menu that keeps the scroll bar as its first child and lays the remaining items out with
 * its own LayoutManager. Only a window of rows starting at the scroll bar's value is placed inside
 * the menu; the other rows are moved above its top edge. Adjustment and wheel events change that
 * value, then lay the menu out again and repaint it.
 */
package ru.branerix.beanviewer.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;

/**
 * Popup menu that shows at most maximumVisibleRows items at once and scrolls the rest with a
 * scroll bar or the mouse wheel.
 */
public class JScrollPopupMenu extends JPopupMenu {
	private static final long serialVersionUID = 3437582470221553620L;

	private int maximumVisibleRows = 20;

	/**
	 * Always child 0 of the menu; the layout skips index 0 when it places items.
	 */
	private JScrollBar scrollBar = new JScrollBar(JScrollBar.VERTICAL);

	public JScrollPopupMenu() {
		// Added first, through Container.add, so that every later menu item sits at index 1 or
		// higher.
		super.add(scrollBar);
		scrollBar.setVisible(false);
		// Dragging the bar changes only the first visible row; a new layout moves the rows, and a
		// repaint shows them.
		scrollBar.addAdjustmentListener(e -> {
			doLayout();
			repaint();
		});
		// One wheel notch moves one row, because the unit increment is set to 1 in
		// layoutContainer. JScrollBar keeps the value within its range.
		addMouseWheelListener(e -> scrollBar.setValue(scrollBar.getValue()
				+ e.getWheelRotation() * scrollBar.getUnitIncrement()));
		setLayout(new LayoutManager() {
			@Override
			public void addLayoutComponent(String name, Component comp) {
			}

			@Override
			public void removeLayoutComponent(Component comp) {
			}

			@Override
			public Dimension preferredLayoutSize(Container parent) {
				// Width is the widest visible item, but height adds up only the first
				// maximumVisibleRows visible items. With 30 items of height 20, the height is 400.
				int width = 0, height = 0, rows = 0;
				for (Component c : getComponents()) {
					if (c != scrollBar && c.isVisible()) {
						Dimension d = c.getPreferredSize();
						width = Math.max(width, d.width);
						if (rows++ < maximumVisibleRows) {
							height += d.height;
						}
					}
				}
				Insets in = getInsets();
				// Room for the scroll bar is reserved only when the visible items outnumber the
				// row limit.
				int bar = rows > maximumVisibleRows ? scrollBar.getPreferredSize().width : 0;
				return new Dimension(width + bar + in.left + in.right, height + in.top + in.bottom);
			}

			@Override
			public Dimension minimumLayoutSize(Container parent) {
				return preferredLayoutSize(parent);
			}

			@Override
			public void layoutContainer(Container parent) {
				Insets in = getInsets();
				// Subtracts the scroll bar, which is child 0.
				int items = getComponentCount() - 1;
				boolean scroll = items > maximumVisibleRows;
				scrollBar.setVisible(scroll);
				int barWidth = scroll ? scrollBar.getPreferredSize().width : 0;
				int width = getWidth() - in.left - in.right - barWidth;
				// Extent is the row limit and maximum is the item count, so with 30 items the
				// value can range from 0 to 10. The maximum is at least 1, so the range stays
				// valid for an empty menu.
				scrollBar.setValues(scrollBar.getValue(), maximumVisibleRows, 0, Math.max(items, 1));
				scrollBar.setUnitIncrement(1);
				scrollBar.setBounds(in.left + width, in.top, barWidth, getHeight() - in.top - in.bottom);
				int y = in.top;
				int first = scroll ? scrollBar.getValue() : 0;
				for (int i = 0; i < items; i++) {
					Component c = getComponent(i + 1);
					boolean shown = i >= first && i < first + maximumVisibleRows;
					int h = c.getPreferredSize().height;
					// Rows outside the window are placed above the top at -h - 10, so they are not
					// drawn and shown rows are not shifted.
					c.setBounds(in.left, shown ? y : -h - 10, width, h);
					if (shown) {
						y += h;
					}
				}
			}
		});
	}
}
