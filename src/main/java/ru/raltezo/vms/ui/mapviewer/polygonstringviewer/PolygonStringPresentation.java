/*
 * Builds an area polygon from flags placed on the map: one flag for a point area, an ordered chain
 * for a line. getPolygon projects the flags into a flat metric plane around the first flag,
 * buffers them by width and maps the result back to degrees.
 */
package ru.raltezo.vms.ui.mapviewer.polygonstringviewer;

import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.CoordinateFilter;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Area around a point (typeVariable 1, one flag) or around a line (typeVariable 2, flags in
 * order) set on the map; the area is the flags' geometry widened by the given width in metres.
 */
@ListView(views = {
		@View(title = "Область вокруг точки на карте", keyView = "point", actions = { @ActionViewer(clazz = OKPolygon.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }),
		@View(title = "Область вокруг линии", keyView = "route", actions = { @ActionViewer(clazz = OKPolygon.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }) })
public class PolygonStringPresentation extends CommonObjectWithKey {

	/** metres in one degree of latitude */
	private static final double M_PER_DEGREE = 111320;

	// 2 means a line; any other value, null included, is treated as a point.
	private Integer typeVariable;

	// Buffer distance in metres, 50 unless changed; null, 0 or less yields no polygon.
	private Integer width = 50;

	private List<GeoPosition> flags = new ArrayList<GeoPosition>();

	private MapValuePolygon map;

	public PolygonStringPresentation(Integer typeVariable, String keyPage) {
		super(keyPage);
		this.typeVariable = typeVariable;
		Double[] c = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
		// The workplace's town coordinates give the starting centre, and the third value is the
		// zoom.
		map = new MapValuePolygon(c[0], c[1], c[2].intValue(), this);
	}

	@ListField(fields = { @Field(title = "Ширина области, м", order = 10, keyView = "point"),
			@Field(title = "Ширина области, м", order = 10, keyView = "route") })
	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	@ListField(fields = { @Field(title = "", order = 20, keyView = "point", propertiesLayout = "1/fill#grow# grow 0", viewer = MapViewerPolygon.class),
			@Field(title = "", order = 20, keyView = "route", propertiesLayout = "1/fill#grow# grow 0", viewer = MapViewerPolygon.class) })
	public MapValuePolygon getMap() {
		return map;
	}

	public GeoPosition[] getFlags() {
		return flags.toArray(new GeoPosition[flags.size()]);
	}

	/**
	 * A point area has one flag, so a new flag replaces it; a line gets the flag as its next
	 * point.
	 */
	public void setFlagFromMap(GeoPosition flag) {
		if (typeVariable == null || typeVariable != 2) {
			flags.clear();
		}
		flags.add(flag);
	}

	/**
	 * The flags are buffered in a local metric plane around the first flag; null without flags
	 * (or with a single flag for a line) or without a positive width.
	 */
	public Polygon getPolygon() {
		int min = typeVariable != null && typeVariable == 2 ? 2 : 1;
		if (flags.size() < min || width == null || width <= 0) {
			return null;
		}
		final double lat0 = flags.get(0).getLatitude();
		final double lon0 = flags.get(0).getLongitude();
		// Metres per degree of longitude shrink with latitude: at 60° the cosine is 0.5, so kx is
		// 55660.
		final double kx = M_PER_DEGREE * Math.cos(Math.toRadians(lat0));
		Coordinate[] cc = new Coordinate[flags.size()];
		for (int i = 0; i < cc.length; i++) {
			// The first flag lands at (0, 0); a flag 0.01° east of it at 60° lies at x 556.6
			// metres.
			cc[i] = new Coordinate((flags.get(i).getLongitude() - lon0) * kx, (flags.get(i).getLatitude() - lat0) * M_PER_DEGREE);
		}
		GeometryFactory f = new GeometryFactory();
		// A single flag buffers to a round area of radius width; several flags give a band around
		// the line.
		Geometry line = cc.length == 1 ? f.createPoint(cc[0]) : f.createLineString(cc);
		// The band reaches width metres on each side of the line, so 50 gives about 100 metres
		// across.
		Geometry buffer = line.buffer(width);
		if (!(buffer instanceof Polygon)) {
			return null;
		}
		// Reverses the projection in place, turning metres back into longitude and latitude around
		// the first flag.
		buffer.apply(new CoordinateFilter() {
			public void filter(Coordinate c) {
				c.x = lon0 + c.x / kx;
				c.y = lat0 + c.y / M_PER_DEGREE;
			}
		});
		// Required after editing coordinates in place so the geometry drops cached values such as
		// its envelope.
		buffer.geometryChanged();
		return (Polygon) buffer;
	}
}
