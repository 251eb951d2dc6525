package ru.raltezo.vms.ui.weather.maps;

import ru.raltezo.vms.ui.mapviewer.MapValue;

/**
 * Map of weather values: the weather conditions of the stations shown and which of their values
 * (temperature, humidity, pressure, wind speed) are written beside the stations.
 */
public class MapValuePoint extends MapValue {

	private Object[] weatherCondition;
	private boolean showTemperature = true;
	private boolean showHydrarity = true;
	private boolean showPreasure = true;
	private boolean showWindSpeed = true;

	public MapValuePoint(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}

	public Object[] getWeatherCondition() {
		return weatherCondition;
	}

	public void setWeatherCondition(Object[] weatherCondition) {
		this.weatherCondition = weatherCondition;
	}

	public boolean isShowTemperature() {
		return showTemperature;
	}

	public void setShowTemperature(boolean showTemperature) {
		this.showTemperature = showTemperature;
	}

	public boolean isShowHydrarity() {
		return showHydrarity;
	}

	public void setShowHydrarity(boolean showHydrarity) {
		this.showHydrarity = showHydrarity;
	}

	public boolean isShowPreasure() {
		return showPreasure;
	}

	public void setShowPreasure(boolean showPreasure) {
		this.showPreasure = showPreasure;
	}

	public boolean isShowWindSpeed() {
		return showWindSpeed;
	}

	public void setShowWindSpeed(boolean showWindSpeed) {
		this.showWindSpeed = showWindSpeed;
	}
}
