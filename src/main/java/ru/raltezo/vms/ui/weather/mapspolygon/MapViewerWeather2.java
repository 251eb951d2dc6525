package ru.raltezo.vms.ui.weather.mapspolygon;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.weather.maps.WeatherPainter;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;
import ru.branerix.ws.objects.vms.entities.WeatherStation;

/**
 * Map viewer that colours an area around each station by one weather parameter.
 */
public class MapViewerWeather2 extends MapViewer{

	WeatherPainter<JXMapViewer> p2;

	@Override
	protected void init() {
		super.init();
		// The WeatherPainter2 is created after super.init() and added to the painter set up there.
		p2 = new WeatherPainter2<JXMapViewer>();
		painter.addPainter(p2);
	}

	public MapViewerWeather2(UIFactory<JComponent> factory) {
		super(factory);
		
	}

	@Override
	protected MapValue getNewInstance(double lat, double lon, int zoom) {
		// Builds the value from the first three entries of coord rather than from the arguments.
		return new MapValuePoint(coord[0], coord[1], coord[2].intValue());
	}

	@Override
	public void setValue(Object arg0) {
		super.setValue(arg0);
		
		// The value must be a mapspolygon MapValuePoint; any other type fails this cast.
		p2.setValuePoint((MapValuePoint)arg0);
		
		// Zooming follows the painter update, so the map moves to the value just set.
		zoomToTracks();
	}
	
	@Override
	protected boolean canGoToData() {
		return true;
	}

	@Override
	protected Double[] getMinMax() {
		
		// Returns {minLat, maxLat, minLon, maxLon} over all station coordinates. It returns null
		// when the condition list is null, and four nulls when the list is empty.
		MapValuePoint mvp =  (MapValuePoint)getValue();
		
		
		if (mvp.getWeatherCondition() == null )
			return null;
		
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;
		for (Object t : mvp.getWeatherCondition()) {

			WeatherStation d = ((WeatherCondition) t).getStation();

			if ((minLat == null) || (d.getLat() < minLat)) {
				minLat = d.getLat();
			}
			
			if ((maxLat == null) || (d.getLat() > maxLat)) {
				maxLat = d.getLat();
			}
			
			if ((minLon == null) || (d.getLon() < minLon)) {
				minLon = d.getLon();
			}
			
			if ((maxLon == null) || (d.getLon() > maxLon)) {
				maxLon = d.getLon();
			}
			
			if (minLat == null)
				return null;
			
		}

		return new Double[]{minLat, maxLat, minLon, maxLon};
	}

}
