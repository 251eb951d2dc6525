/*
 * Adds to the base point the Parameter used for colouring and an int r, which WeatherPainter2
 * passes on when building each station's polygon.
 */
package ru.raltezo.vms.ui.weather.mapspolygon;

public class MapValuePoint extends ru.raltezo.vms.ui.weather.maps.MapValuePoint {

	private Parameter parameter;
	
	private int r;

	public MapValuePoint(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}

	public Parameter getParameter() {
		return parameter;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}

	public int getR() {
		return r;
	}

	public void setR(int r) {
		this.r = r;
	}

}
