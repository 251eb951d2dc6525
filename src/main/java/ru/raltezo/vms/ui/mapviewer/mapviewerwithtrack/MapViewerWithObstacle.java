/*
 * Map viewer with an obstacle layer. After the inherited init it adds an ObstaclePainter to the
 * composite painter. A shift+double-click on the main map turns the click into a geographic
 * position and hands it to that painter. change() only repaints, and initRepaint is left empty.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.ObstaclePainter;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerWithObstacle extends MapViewerWithTrack
{

	public MapViewerWithObstacle(UIFactory<JComponent> factory)
	{
		super(factory);
	}

	@Override
	public void change()
	{
		repaint();
	}

	/**
	 * Empty on purpose, so nothing from the inherited initRepaint runs for this viewer.
	 */
	@Override
	protected void initRepaint()
	{

	}

	ObstaclePainter	obstaclePainter;
	/**
	 * Last obstacle position clicked; stays null until the first shift+double-click.
	 */
	GeoPosition		gp	= null;

	@Override
	protected void init()
	{
		super.init();
		obstaclePainter = new ObstaclePainter<JXMapViewer>();
		painter.addPainter(obstaclePainter);
		map.getMainMap().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				// Only a double-click with Shift held adds an obstacle. The centre is in world
				// pixels, so centre plus offset from the component's middle gives the world pixel:
				// centre x 10000, width 800, click x 500 gives 10000 + 500 - 400 = 10100.
				if (e.getClickCount() == 2 && e.isShiftDown())
				{
					// Точка
					double x_ = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
					double y_ = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
					gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x_, y_), map.getMainMap().getZoom());
					obstaclePainter.addObstacle(gp);
				}
			}
		});
	}

}
