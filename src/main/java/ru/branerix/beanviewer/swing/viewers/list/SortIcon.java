package ru.branerix.beanviewer.swing.viewers.list;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Draws a small icon to indicate sort order and priority, also <br>
 * method {@link #setSortOrder(SortOrder) setSortOrder} may be used to <br>
 * access the direction (up / down) of sort.</br>
 */
class SortIcon implements Icon, SwingConstants {
	private int baseSize;
	private int direction;
	private BasicArrowButton iconRenderer;
	private String priority;

	public SortIcon(int size) {
		baseSize = size;
		// paintTriangle is given the direction on every call, so setSortOrder changes the drawing
		// without rebuilding the renderer.
		iconRenderer = new BasicArrowButton(direction);
	}

	public void setPriority(Integer priority) {
		// Must be set before the first paint, because the label is drawn from this string.
		this.priority = priority.toString();
	}

	public void setSortOrder(SortOrder sortOrder) {
		direction = sortOrder == SortOrder.ASCENDING ? NORTH : SOUTH;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		iconRenderer.paintTriangle(g, x + 2, y - 2, this.baseSize, direction, true);

		if (g instanceof Graphics2D){ 
			Graphics2D g2d = (Graphics2D)g;
			// The text starts 3 px right of the icon width, e.g. baseSize 8 gives width 11 and
			// text at x+14. Its baseline comes from font metrics, not from y.
			g2d.drawString(priority, x+getIconWidth()+3, 
					(float)(-g2d.getFontMetrics().getDescent()+1+g2d.getFontMetrics().getMaxCharBounds(g2d).getHeight()) );
		}
	}

	public int getIconWidth() {
		return baseSize + 3;
	}

	public int getIconHeight() {
		// Half the base size, e.g. 8 gives 4.
		return baseSize/2;
	}

}
