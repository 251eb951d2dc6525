/*
 * Base class for map overlay painters that MultiPainter can hold. Subclasses draw in doPaint and
 * may read view parameters from the attached MapValue, which stays null until setMapValue is
 * called.
 */
package ru.branerix.beanviewer.swing.mapviewer;

import java.awt.Graphics2D;

import org.jxmapviewer.painter.AbstractPainter;

/**
 * Отрисовщик карты, параметры берутся из MapValue
 */
public abstract class MapViewPainter<T> extends AbstractPainter<T> {

	private MapValue mapValue;

	/**
	 * Order is only stored here. MultiPainter paints in insertion order, not by this value.
	 */
	private Integer order;

	@Override
	public abstract void doPaint(Graphics2D g, T map, int width, int height);

	public MapValue getMapValue() {
		return mapValue;
	}

	public void setMapValue(MapValue mapValue) {
		this.mapValue = mapValue;
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

}
