/*
 * Stacks several map layers into one painter. doPaint calls each child's doPaint in list order
 * with the same graphics, so later painters draw on top. Inserting at an index places a layer
 * below the ones after it.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.painter.AbstractPainter;

public class MultiPainter<T> extends AbstractPainter<T> {

	private List<MapViewPainter<T>> painters = new ArrayList<MapViewPainter<T>>();

	@Override
	public void doPaint(final Graphics2D g, final T map, final int width, final int height) {
		for (final MapViewPainter<T> painter : painters) {
			painter.doPaint(g, map, width, height);
		}
	}

	public void removePainter(final MapViewPainter<T> painter) {
		painters.remove(painter);
	}

	public void addPainter(final MapViewPainter<T> painter) {
		painters.add(painter);
	}

	public void addPainter(final MapViewPainter<T> painter, final int index) {
		painters.add(index, painter);
	}

	public void removeAllPainters() {
		painters.clear();
	}
}
