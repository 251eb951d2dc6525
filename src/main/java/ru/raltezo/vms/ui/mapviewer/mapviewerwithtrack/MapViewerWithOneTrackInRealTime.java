/*
 * Single-track viewer that draws live data with NodePainterData and turns map clicks into track
 * selection. setValue copies the hint and device-info flags from the parent context's object. A
 * click is converted to world pixels, and inHint scans the visible tracks. For each track it tests
 * the latest node marker and its hint balloon, then the GPS point marker and its hint. The first
 * hit is shown through the owner's showInfo, marked as selected and repainted.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import java.awt.FontMetrics;
import java.awt.Polygon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterData;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.TrackInRealTimeLite;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TrackInRealTimeLiteImageFromCrewWithAngle;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.Transport2GPSPointUI;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Transport2GPSPoint;

public class MapViewerWithOneTrackInRealTime extends MapViewerWithOneTrack
{

	public MapViewerWithOneTrackInRealTime(UIFactory<JComponent> factory)
	{
		super(factory);
	}

	/**
	 * Set only inside getPainter; includeGP reads its polygons, so getPainter must have run before
	 * any click reaches the listener.
	 */
	NodePainterData<JXMapViewer>	nodepd;

	@Override
	protected MapViewPainter<JXMapViewer> getPainter()
	{
		return (nodepd = new NodePainterData<JXMapViewer>());
	}

	@Override
	public void setValue(Object arg0)
	{
		super.setValue(arg0);
		// Without a parent context, or for any other owner type, the flags keep their previous
		// values.
		if (getViewerContext() != null && getViewerContext().getParentContext() != null)
		{
			Object o = getViewerContext().getParentContext().getObject();
			if (o instanceof TrackInRealTime2)
			{
				mapValueWithTrack.setShowHint(((TrackInRealTime2) o).getShowHint());
				mapValueWithTrack.setInfoOnGPSDevice(((TrackInRealTime2) o).getInfoOnGPSDevice());
			}
			else
				if (o instanceof TrackInRealTimeLite)
				{
					// The lite owner has no hint setting of its own, so hints are always on for
					// it.
					mapValueWithTrack.setShowHint(true);
					mapValueWithTrack.setInfoOnGPSDevice(((TrackInRealTimeLite) o).getInfoOnGPSDevice());
				}
		}

	}

	@Override
	protected void init()
	{
		super.init();

		map.getMainMap().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				// Same centre-plus-offset conversion to world pixels that geoToPixel results in
				// inHint use, so both points share one coordinate space.
				double x_ = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
				double y_ = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
				Point2D p = new Point2D.Double(x_, y_);
				TrackNDData t = inHint(p);
				if (t != null)
				{
					Object inf = getViewerContext().getParentContext().getObject();
					// Owner types are tried in this order: TrackInRealTime2, then the angle
					// variant, and any other owner is cast to TrackInRealTimeLite.
					if (inf instanceof TrackInRealTime2)
						((TrackInRealTime2) inf).showInfo(t.getId(), true, getViewerContext().getParentContext());
					else if(inf instanceof TrackInRealTimeLiteImageFromCrewWithAngle)
					{
						((TrackInRealTimeLiteImageFromCrewWithAngle) inf).showInfo(t.getId(), true, getViewerContext().getParentContext());
					}
					else
						((TrackInRealTimeLite) inf).showInfo(t.getId(), true, getViewerContext().getParentContext());

					// The clicked track becomes the selected one, and change() redraws the map so
					// the selection shows.
					mapValueWithTrack.setSelectTrack(t.getId());
					change();
				}
			}
		});

	}

	/**
	 * Hit test for the GPS point marker. The click is shifted so the device pixel is the origin,
	 * then tested against the painter's marker polygon. When a hint is given, it is also tested
	 * against the polygon in slot 0 of getPolygonGPHint.
	 */
	private boolean includeGP(Point2D pDev, Point2D pClick, String[] hint, FontMetrics f)
	{
		Point2D p1 = new Point2D.Double(pClick.getX() - pDev.getX(), pClick.getY() - pDev.getY());
		Polygon p = nodepd.getPolygonGP();
		if (p.contains(p1))
			return true;
		if (hint != null)
		{
			Object[] o = nodepd.getPolygonGPHint(hint, f);
			Polygon p2 = (Polygon) o[0];
			if (p2.contains(p1))
				return true;
		}
		return false;
	}

	private boolean include(Point2D pDev, Point2D pClick, String[] hint, FontMetrics f, boolean hints)
	{

		// Offset of the click from the node, so the node sits at the origin.
		Point2D p1 = new Point2D.Double(pClick.getX() - pDev.getX(), pClick.getY() - pDev.getY());

		double dx = Math.abs(p1.getX());
		double dy = Math.abs(p1.getY());
		// Strict bounds give a 13x13 pixel hit box: node at (1000,500) and click at (1005,494)
		// give offset (5,-6), which is a hit.
		if (dx < 7 && dy < 7)
			return true;
		// When hints is true, hint must be non-null, because its length is read.
		if (hints)
		{
			// Объект
			int l = hint.length;
			int h = f.getHeight();
			int w = 0;
			for (int i = 0; i < l; i++)
			{
				int w1 = f.stringWidth(hint[i]);
				if (w1 > w)
					w = w1;
			}
			// Balloon above the node, w wide (widest line) and h*l tall. For l=2 and h=15, y runs
			// from -50 to -17. For w=101, integer division gives x from -51 to 60.
			Rectangle2D bounds = new Rectangle2D.Double(-w + w / 2, -h * l - 20, w + 10, h * l + 3);
			// Outline of the balloon with a pointer: top-left, bottom-left, a point at one third
			// of the bottom, the node at (0,0), a point at two thirds, bottom-right, top-right.
			Polygon p = new Polygon();
			p.addPoint((int) bounds.getMinX(), (int) bounds.getMinY());
			p.addPoint((int) bounds.getMinX(), (int) bounds.getMaxY());
			// средняя точка
			p.addPoint((int) (bounds.getMinX() + bounds.getWidth() / 3), (int) bounds.getMaxY());
			p.addPoint(0, 0);
			p.addPoint((int) (bounds.getMinX() + 2 * bounds.getWidth() / 3), (int) bounds.getMaxY());

			p.addPoint((int) bounds.getMaxX(), (int) bounds.getMaxY());
			p.addPoint((int) bounds.getMaxX(), (int) bounds.getMinY());

			if (p.contains(p1))
			{
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}

	/**
	 * Returns the first visible track, in list order, whose latest node, balloon, GPS marker or
	 * GPS hint contains the world-pixel point p.
	 */
	private TrackNDData inHint(Point2D p)
	{

		for (TrackNDData t : mapValueWithTrack.getTracksNDData())
		{
			if (t.isVisible())
			{
				// The last node is the most recent position; a visible track must have at least
				// one node, or get throws.
				AbstractNDData d = t.getNodes().get(t.getNodes().size() - 1);

				Point2D pointD = map.getMainMap().getTileFactory().geoToPixel(new GeoPosition(d.getLat(), d.getLon()), map.getMainMap().getZoom());
				FontMetrics f = map.getMainMap().getFontMetrics(map.getMainMap().getFont());
				boolean hint = mapValueWithTrack.isShowHint(t);
				boolean i = include(pointD, p, (String[]) t.getParameter("hint"), f, hint);
				if (i)
					return t;
				// The GPS point is only tested when the node missed and its latitude is non-null;
				// Transport2GPSPoint is tried before Transport2GPSPointUI.
				Object pp = t.getGPSPoint();
				if (pp != null && !i && (pp instanceof Transport2GPSPoint && ((Transport2GPSPoint) pp).getLat() != null))
				{
					pointD = map.getMainMap().getTileFactory().geoToPixel(new GeoPosition(((Transport2GPSPoint) pp).getLat(), ((Transport2GPSPoint) pp).getLon()), map.getMainMap().getZoom());
					i = includeGP(pointD, p, (String[]) t.getParameter("hintGP"), f);
					if (i)
						return t;
				}
				else
				if (pp != null && !i && (pp instanceof Transport2GPSPointUI && ((Transport2GPSPointUI) pp).getLat() != null))
				{
					pointD = map.getMainMap().getTileFactory().geoToPixel(new GeoPosition(((Transport2GPSPointUI) pp).getLat(), ((Transport2GPSPointUI) pp).getLon()), map.getMainMap().getZoom());
					i = includeGP(pointD, p, (String[]) t.getParameter("hintGP"), f);
					if (i)
						return t;
				}
			}
		}
		// No track hit, so the click listener does nothing.
		return null;
	}
}
