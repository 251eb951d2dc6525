/*
 * Map viewer whose value is a MapValuePoint carrying weather conditions. init adds a
 * WeatherPainter to the base viewer's painter. setValue passes each new value to that painter and
 * then zooms. getMinMax reports the latitude and longitude bounds of the stations in the current
 * value. init must run before setValue, because p is only created there.
 */
package ru.raltezo.vms.ui.weather.maps;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;
import ru.branerix.ws.objects.vms.entities.WeatherStation;

/**
 * Map of the weather stations with their values written beside them.
 */
public class MapViewerWeather extends MapViewer {

	/**
	 * Draws the weather values. It is null until init runs.
	 */
	WeatherPainter<JXMapViewer> p;

	public MapViewerWeather(UIFactory<JComponent> factory) {
		super(factory);
	}

	@Override
	protected void init() {
		super.init();
		p = new WeatherPainter<JXMapViewer>();
		// Joins the painter set up by super.init, so the weather drawing is added to the base map
		// drawing.
		painter.addPainter(p);
	}

	@Override
	protected MapValue getNewInstance(double lat, double lon, int zoom) {
		// Values the viewer creates itself are MapValuePoint, the type that setValue and getMinMax
		// cast to.
		return new MapValuePoint(lat, lon, zoom);
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		// Any other value type throws ClassCastException here. A null value is passed on to the
		// painter as null.
		p.setValuePoint((MapValuePoint) value);
		zoomToTracks();
	}

	@Override
	protected boolean canGoToData() {
		return true;
	}

	/**
	 * Bounds of the stations shown, or null when there are none.
	 */
	@Override
	protected Double[] getMinMax() {
		MapValuePoint v = (MapValuePoint) getValue();
		if (v == null || v.getWeatherCondition() == null || v.getWeatherCondition().length == 0)
			return null;
		// null means no station has been seen yet, so the first station sets all four bounds.
		// Example: stations at (55.0, 37.1) and (55.2, 36.9) give {55.0, 55.2, 36.9, 37.1}.
		Double minLat = null, maxLat = null, minLon = null, maxLon = null;
		for (Object o : v.getWeatherCondition()) {
			// Each element must be a WeatherCondition with a non-null station, or the cast or
			// getLat throws.
			WeatherStation s = ((WeatherCondition) o).getStation();
			if (minLat == null || s.getLat() < minLat)
				minLat = s.getLat();
			if (maxLat == null || s.getLat() > maxLat)
				maxLat = s.getLat();
			if (minLon == null || s.getLon() < minLon)
				minLon = s.getLon();
			if (maxLon == null || s.getLon() > maxLon)
				maxLon = s.getLon();
		}
		return new Double[] { minLat, maxLat, minLon, maxLon };
	}
}
