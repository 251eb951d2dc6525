/*
 * Map viewer that lets the user pick a rectangle with two Ctrl+clicks. After the inherited init it
 * adds a RectanglePainter and a click listener. The first Ctrl+single click stores corner one and
 * clears corner two. The next stores corner two and hands both corners to the painter, so state
 * alternates between 0 and 1. The corners are read through getPoint1/getPoint2. The settings are a
 * lazily created MapPropertiesUItrack.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RectanglePainter;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.MapPropertiesUI;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerWithRectangle extends MapViewerWithTrack
{

	public MapViewerWithRectangle(UIFactory<JComponent> factory)
	{
		super(factory);
	}

	MapValueWithTrack			mapValueWithTrack;
	RectanglePainter<JXMapViewer>	rectanglePainter;

	/**
	 * 0 means waiting for the first corner and 1 means waiting for the second; read and written
	 * only through the synchronized accessors below.
	 */
	private int	state	= 0;
	private Point2D p1;
	private Point2D p2;

	private synchronized int getState()
	{
		return state;
	}

	private synchronized void setState(int state)
	{
		this.state = state;
	}

	@Override
	protected void init()
	{
		super.init();
		rectanglePainter = new RectanglePainter<JXMapViewer>();
		painter.addPainter(rectanglePainter);
		map.getMainMap().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() == 1 && e.isControlDown())
				{
					// Точка
					double x_ = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
					double y_ = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
					GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x_, y_), map.getMainMap().getZoom());
					// On the first corner the painter's second point is cleared, and getPoint2
					// returns null until the second click. Point1 reaches the painter only
					// together with point2.
					if (getState() == 0)
					{
						// Первая точка
						gp1 = new GeoPosition(gp.getLatitude(), gp.getLongitude());
						gp2 = null;
						rectanglePainter.setPoint2(null);
						setState(1);
					}
					else
						if (getState() == 1)
						{
							// вторая точка
							gp2 = new GeoPosition(gp.getLatitude(), gp.getLongitude());
							// Both corners are passed together, so the painter never holds a new
							// first corner paired with an old second one.
							rectanglePainter.setPoint1(gp1);
							rectanglePainter.setPoint2(gp2);
							setState(0);
						}
				}
			}
		});
		// Calls this class's empty override, so no repaint setup runs here.
		initRepaint();
	}

	@Override
	public void change()
	{
		repaint();

	}

	@Override
	protected void initRepaint()
	{
	}

	GeoPosition	gp1	= null;
	GeoPosition	gp2	= null;

	public GeoPosition getPoint1()
	{
		return gp1;
	}

	public GeoPosition getPoint2()
	{
		return gp2;
	}

	@Override
	public Object getUIProperties()
	{
		// Created once with the default provider info and then reused, so later edits to the
		// settings persist.
		if (propertiesUI == null)
		{
			propertiesUI = new MapPropertiesUItrack();
			ProviderInfo dpi = DefaultProvider.getDefaultProviderInfo();
			propertiesUI.setProvidersInfo(dpi);
		}
		return propertiesUI;
	}

	@Override
	public Class<?> getUIPropertiesClass()
	{
		return MapPropertiesUItrack.class;
	}

	@Override
	public void repaint()
	{
		// Redraws only the main map component, which is enough for the overlay painters to show
		// new corners.
		map.getMainMap().repaint();
	}
}
