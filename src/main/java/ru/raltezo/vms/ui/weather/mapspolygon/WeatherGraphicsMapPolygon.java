/*
 * Variant of the weather map screen that shades one chosen parameter around each station within a
 * radius in metres. It keeps the parent's value, time and show action. The constructor sets the
 * default parameter to temperature and the radius to 5000. It adds parameter and radius fields
 * whose changes only repaint the map. It draws with MapViewerWeather2 in place of
 * MapViewerWeather.
 */
package ru.raltezo.vms.ui.weather.mapspolygon;

import java.util.Arrays;
import java.util.List;

import org.postgis.Polygon;

import ru.raltezo.vms.ui.route.routegeom.RouteGeomBuilder;
import ru.raltezo.vms.ui.weather.maps.WeatherGraphicsMap;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;
import ru.branerix.ws.objects.vms.entities.WeatherStation;

/**
 * The weather at the stations as circles of radius r around them, shaded by the value of the
 * chosen parameter.
 */
@ListView(views = @View(title = "Отображение значений полигонами", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class WeatherGraphicsMapPolygon extends WeatherGraphicsMap {

	public WeatherGraphicsMapPolygon(String keyPage) {
		super(keyPage);
		// Runs after the parent constructor has built value, so getValue is already non-null here.
		getValue().setParameter(Parameter.temperature);
		getValue().setR(5000);
	}

	@Override
	protected MapValuePoint newValue(double lat, double lon, int zoom) {
		// Returns the same type as the parent, so the cast in getValue always holds.
		return new MapValuePoint(lat, lon, zoom);
	}

	/**
	 * Circle of radius r metres around the station.
	 */
	public static Polygon getDefaultPolygonStation(WeatherStation station, int r) {
		// Passes the station's latitude and longitude to RouteGeomBuilder. station must not be
		// null.
		return RouteGeomBuilder.getDefaultPolygonStation(station.getLat(), station.getLon(), r);
	}

	/**
	 * Choice among the four parameters.
	 */
	public static class ParameterViewer<T> extends EnumerationViewer<T> {
		public ParameterViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		protected List<?> getDirectoryItems() {
			// Sets the order of the choices. A Parameter constant left out of this list cannot be
			// picked in the viewer.
			return Arrays.asList(Parameter.temperature, Parameter.hydrarity, Parameter.preasure, Parameter.windSpeed);
		}
	}

	// A change goes straight into value and RepaintMap redraws. No new conditions are fetched.
	@ListField(fields = @Field(title = "Параметр", order = 40, viewer = ParameterViewer.class, changeAction = RepaintMap.class, propertiesLayout = "Split1/h/l/0.25:2"))
	public Parameter getParameter() {
		return getValue().getParameter();
	}

	public void setParameter(Parameter parameter) {
		getValue().setParameter(parameter);
	}

	@ListField(fields = @Field(title = "Радиус, м", order = 41, changeAction = RepaintMap.class, propertiesLayout = "Split1/h/l/0.25:2"))
	public int getR() {
		return getValue().getR();
	}

	public void setR(int r) {
		getValue().setR(r);
	}

	// Overridden only to change the annotation, so this screen uses MapViewerWeather2 as its map
	// viewer.
	@Override
	@ListField(fields = @Field(title = "", order = 500, viewer = MapViewerWeather2.class, propertiesLayout = "Split1/h/r/0.25"))
	public MapValuePoint getValue() {
		return (MapValuePoint) value;
	}
}
