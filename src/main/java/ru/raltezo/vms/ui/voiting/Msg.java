/*
 * Holds one navigation message for XML binding with JAXB. Its annotated getters map id to an
 * attribute and the other fields to child elements named as in the XML, including four fixed
 * Sensor slots. The coordinates and timestamps stay as raw text, beside a separately held Date.
 */
package ru.raltezo.vms.ui.voiting;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Msg
{
	private String id;
	private String msg_type;
	private String nav_datetime;
	private String nav_dtime;
	private String nav_lat;
	private String nav_lon;
	/**
	 * A primitive, so a message without nav_speed leaves 0.0, which cannot be told apart from a
	 * reported zero speed; nav_course is an Integer and stays null instead.
	 */
	private double nav_speed;
	private Integer nav_course;
	private Sensor sensor0;
	private Sensor sensor1;
	private Sensor sensor2;
	private Sensor sensor3;
	/**
	 * A parsed timestamp kept next to the raw nav_datetime text; nothing in this class derives one
	 * from the other or keeps them in step.
	 */
	private Date navDatetime;
	
	/**
	 * id comes from an attribute of the message element itself, not from a child element.
	 */
	@XmlAttribute
	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	
	@XmlElement(name="msg_type")
	public String getMsg_type()
	{
		return msg_type;
	}
	public void setMsg_type(String msg_type)
	{
		this.msg_type = msg_type;
	}
	
	@XmlElement(name="nav_datetime")
	public String getNav_datetime()
	{
		return nav_datetime;
	}
	public void setNav_datetime(String nav_datetime)
	{
		this.nav_datetime = nav_datetime;
	}
	
	@XmlElement(name="nav_dtime")
	public String getNav_dtime()
	{
		return nav_dtime;
	}
	public void setNav_dtime(String nav_dtime)
	{
		this.nav_dtime = nav_dtime;
	}
	
	@XmlElement(name="nav_lat")
	public String getNav_lat()
	{
		return nav_lat;
	}
	public void setNav_lat(String nav_lat)
	{
		this.nav_lat = nav_lat;
	}
	
	@XmlElement(name="nav_lon")
	public String getNav_lon()
	{
		return nav_lon;
	}
	public void setNav_lon(String nav_lon)
	{
		this.nav_lon = nav_lon;
	}
	
	@XmlElement(name="nav_speed")
	public double getNav_speed()
	{
		return nav_speed;
	}
	public void setNav_speed(double nav_speed)
	{
		this.nav_speed = nav_speed;
	}
	
	@XmlElement(name="nav_course")
	public Integer getNav_course()
	{
		return nav_course;
	}
	public void setNav_course(Integer nav_course)
	{
		this.nav_course = nav_course;
	}
	
	/**
	 * sensor_0 to sensor_3 are fixed slots, and a slot whose element is absent stays null.
	 */
	@XmlElement(name="sensor_0")
	public Sensor getSensor0()
	{
		return sensor0;
	}
	public void setSensor0(Sensor sensor0)
	{
		this.sensor0 = sensor0;
	}
	
	@XmlElement(name="sensor_1")
	public Sensor getSensor1()
	{
		return sensor1;
	}
	public void setSensor1(Sensor sensor1)
	{
		this.sensor1 = sensor1;
	}
	
	@XmlElement(name="sensor_2")
	public Sensor getSensor2()
	{
		return sensor2;
	}
	public void setSensor2(Sensor sensor2)
	{
		this.sensor2 = sensor2;
	}
	
	@XmlElement(name="sensor_3")
	public Sensor getSensor3()
	{
		return sensor3;
	}
	public void setSensor3(Sensor sensor3)
	{
		this.sensor3 = sensor3;
	}
	
	/**
	 * Unlike the other getters, this one has no JAXB annotation, so JAXB's default rules decide
	 * whether and how it is mapped.
	 */
	public Date getNavDatetime( )
	{
		return navDatetime;
	}
	public void setNavDatetime( Date navDatetime )
	{
		this.navDatetime = navDatetime;
	}
}
