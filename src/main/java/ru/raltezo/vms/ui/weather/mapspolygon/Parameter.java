/*
 * Describes one weather quantity by a short name, a title, a base colour and a value range. The
 * four static instances are the only ones that getValueFromWeatherCondition recognises, because
 * equals is not overridden and comparison is by identity. WeatherPainter2 uses a Parameter to read
 * a condition's value and turn it into a fill colour.
 */
package ru.raltezo.vms.ui.weather.mapspolygon;

import java.awt.Color;

import ru.branerix.ws.objects.vms.entities.WeatherCondition;

public class Parameter {

	String name;
	String title;

	Color color;
	Double maxValue;
	Double minValue;

	/**
	 * Scales the value to k in 0..1 over the range. Each zero channel of the base colour becomes
	 * 200 - 200 * k, and non-zero channels are kept. For temperature (red, -50..50), a value of 10
	 * gives k = 0.6 and the colour (255, 80, 80). Low values fade towards grey-tinted pale shades,
	 * and high values reach the pure base colour.
	 */
	public Color getColorForValue(Double value) {

		Double dmax = maxValue - minValue;
		Double dR = value - minValue;

		double k = dR / dmax;

		Color c = color;

		if (k > 1)
			k = 1.0;
		else if (k < 0)
			k = 0.0;

		int d = 200;

		int kd = (int) (d * k);

		int r = c.getRed();

		if (r == 0)
			r = d - kd;

		int g = c.getGreen();
		if (g == 0)
			g = d - kd;

		int b = c.getBlue();
		if (b == 0)
			b = d - kd;

		return new Color(r, g, b);

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Double getMaxValue() {
		return maxValue;
	}

	@Override
	public String toString() {
		return title;
	}

	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}

	public Double getMinValue() {
		return minValue;
	}

	public void setMinValue(Double minValue) {
		this.minValue = minValue;
	}

	/**
	 * Any Parameter other than the four static ones yields 0.
	 */
	public double getValueFromWeatherCondition(WeatherCondition w) {
		
		if (temperature.equals(this))
			return w.getTemperature();
		
		if (hydrarity.equals(this))
			return w.getHydrarity();
		
		if (preasure.equals(this))
			return w.getPreasure();
		
		if (windSpeed.equals(this))
			return w.getWindSpeed();
		
		return 0;
	}

	public static Parameter temperature = new Parameter();

	static {
		temperature.setName("T");
		temperature.setTitle("Температура");
		temperature.setColor(Color.RED);
		// Values outside these bounds are clamped to the ends of the colour scale.
		temperature.setMaxValue(50.0);
		temperature.setMinValue(-50.0);
	}

	public static Parameter hydrarity = new Parameter();

	static {
		hydrarity.setName("H");
		hydrarity.setTitle("Относительная влажность воздуха");
		hydrarity.setColor(Color.BLUE);
		hydrarity.setMaxValue(100.0);
		hydrarity.setMinValue(0.0);
	}

	public static Parameter preasure = new Parameter();

	static {
		preasure.setName("P");
		preasure.setTitle("Атмосферное давление");
		preasure.setColor(Color.MAGENTA);
		preasure.setMaxValue(850.0);
		preasure.setMinValue(500.0);
	}

	public static Parameter windSpeed = new Parameter();

	static {
		windSpeed.setName("WS");
		windSpeed.setTitle("Скорость ветра");
		windSpeed.setColor(Color.GREEN);
		windSpeed.setMaxValue(20.0);
		windSpeed.setMinValue(0.0);
	}

}
