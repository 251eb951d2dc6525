/*
 * Combines several MapViewPainters into one overlay painter. doPaint calls each registered painter
 * in insertion order with the same graphics, map and size.
 */
package ru.branerix.beanviewer.swing.mapviewer;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.painter.AbstractPainter;

public class MultiPainter<T> extends AbstractPainter<T> {

	private List<MapViewPainter<T>> painters = new ArrayList<MapViewPainter<T>>();

	@Override
	public void doPaint(Graphics2D g, T c, int width, int height) {
		for (MapViewPainter<T> painter : painters) {
			painter.doPaint(g, c, width, height);
		}
	}

	/**
	 * Duplicates are allowed, so a painter added twice paints twice.
	 */
	public void addPainter(MapViewPainter<T> painter) {
		painters.add(painter);
	}

	public void removePainter(MapViewPainter<T> painter) {
		painters.remove(painter);
	}

	public void removeAllPainters() {
		painters.clear();
	}

}
