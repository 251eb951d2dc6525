/*
 * JAXB-mapped holder that pairs a Re_meta child element with a Bounds child element; both are
 * plain properties with no logic.
 */
package ru.branerix.gpx;

import javax.xml.bind.annotation.XmlElement;

public class MetaDataRoad {
  private Re_meta re_meta;
  private Bounds bounds;
  
  @XmlElement
  public Re_meta getRe_meta() {
    return re_meta;
  }
  public void setRe_meta(Re_meta re_meta) {
    this.re_meta = re_meta;
  }
  @XmlElement
  public Bounds getBounds() {
    return bounds;
  }
  public void setBounds(Bounds bounds) {
    this.bounds = bounds;
  }
}
