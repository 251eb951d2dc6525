/*
 * JAXB-mapped wrapper holding a single Trkseg, written as a child element.
 */
package ru.branerix.gpx;

import javax.xml.bind.annotation.XmlElement;

public class TrkRoad {
  private Trkseg trkseg;
  @XmlElement
  public Trkseg getTrkseg() {
    return trkseg;
  }
  public void setTrkseg(Trkseg trkseg) {
    this.trkseg = trkseg;
  }
}
