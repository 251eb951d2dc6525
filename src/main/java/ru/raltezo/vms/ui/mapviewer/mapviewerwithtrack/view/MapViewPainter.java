/*
 * Base class for a map layer: AbstractPainter drawing plus setValue, which hands the layer the
 * map's data model.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Graphics2D;

import org.jxmapviewer.painter.AbstractPainter;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

public abstract class MapViewPainter<T> extends AbstractPainter<T> {

	public abstract void doPaint(Graphics2D g, T map, int width, int height);

	public abstract void setValue(IMapValue mapValueWithTrack);

}
