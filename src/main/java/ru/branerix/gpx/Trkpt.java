/*
 * Bean for one track point, shared by the file mapping and the map view; JAXB writes lat and lon
 * as attributes and time as an element, and skips the three transient properties.
 */
package ru.branerix.gpx;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A track point: lat and lon as attributes and its time. Type, selection and hint serve its marker
 * on the map and are not written.
 */
public class Trkpt {
  /**
   * Primitive, so a point missing the attribute reads as 0.0.
   */
  private double lat;
  private double lon;
  private String time;
  /**
   * These default to 0, false and null and are never stored in the file.
   */
  private int type;
  private boolean select;
  private String[] hint;

  /**
   * JAXB needs this no-argument constructor to create points while reading a file.
   */
  public Trkpt() {
  }
  public Trkpt(double lat, double lon, String time) {
    this.lat = lat;
    this.lon = lon;
    this.time = time;
  }
  @XmlAttribute
  public double getLat() {
    return lat;
  }
  public void setLat(double lat) {
    this.lat = lat;
  }
  @XmlAttribute
  public double getLon() {
    return lon;
  }
  public void setLon(double lon) {
    this.lon = lon;
  }
  public String getTime() {
    return time;
  }
  public void setTime(String time) {
    this.time = time;
  }
  @XmlTransient
  public int getType() {
    return type;
  }
  public void setType(int type) {
    this.type = type;
  }
  @XmlTransient
  public boolean isSelect() {
    return select;
  }
  public void setSelect(boolean select) {
    this.select = select;
  }
  @XmlTransient
  public String[] getHint() {
    return hint;
  }
  public void setHint(String[] hint) {
    this.hint = hint;
  }
}
