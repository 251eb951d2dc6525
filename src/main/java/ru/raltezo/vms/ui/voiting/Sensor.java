/*
 * Holds one sensor's name and value as text, bound by JAXB to the sensor_name and sensor_value
 * child elements of each sensor_N slot in Msg.
 */
package ru.raltezo.vms.ui.voiting;

import javax.xml.bind.annotation.XmlElement;

public class Sensor
{
	private String sensor_name;
	private String sensor_value;
	
	@XmlElement(name = "sensor_name")
	public String getSensor_name()
	{
		return sensor_name;
	}
	public void setSensor_name(String sensor_name)
	{
		this.sensor_name = sensor_name;
	}
	
	@XmlElement(name = "sensor_value")
	public String getSensor_value()
	{
		return sensor_value;
	}
	public void setSensor_value(String sensor_value)
	{
		this.sensor_value = sensor_value;
	}
	
	
}
