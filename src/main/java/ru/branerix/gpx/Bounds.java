/*
 * Holds the four coordinate limits of a road file; JAXB reads and writes each one as an attribute
 * through the annotated getters.
 */
package ru.branerix.gpx;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Bounds of a road file, given as attributes.
 */
public class Bounds {
  /**
   * Boxed Double, so an attribute missing from the file leaves null rather than 0.
   */
  private Double minlat;
  private Double minlon;
  private Double maxlat;
  private Double maxlon;

  @XmlAttribute
  public Double getMinlat() {
    return minlat;
  }
  public void setMinlat(Double minlat) {
    this.minlat = minlat;
  }
  @XmlAttribute
  public Double getMinlon() {
    return minlon;
  }
  public void setMinlon(Double minlon) {
    this.minlon = minlon;
  }
  @XmlAttribute
  public Double getMaxlat() {
    return maxlat;
  }
  public void setMaxlat(Double maxlat) {
    this.maxlat = maxlat;
  }
  @XmlAttribute
  public Double getMaxlon() {
    return maxlon;
  }
  public void setMaxlon(Double maxlon) {
    this.maxlon = maxlon;
  }
}
