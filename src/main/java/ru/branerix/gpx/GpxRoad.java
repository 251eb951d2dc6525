/*
 * JAXB binds the gpx root to this bean through the annotated getters, with one metadata element
 * and any number of trk elements.
 */
package ru.branerix.gpx;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root element "gpx" of a road file: the road's metadata and its tracks, one line of the road
 * each.
 */
@XmlRootElement(name="gpx")
public class GpxRoad {
  private MetaDataRoad metadata;
  /**
   * Null if the file has no trk; otherwise the tracks keep their file order.
   */
  private List<TrkRoad> trk;

  @XmlElement
  public MetaDataRoad getMetadata() {
    return metadata;
  }
  public void setMetadata(MetaDataRoad metadata) {
    this.metadata = metadata;
  }
  @XmlElement
  public List<TrkRoad> getTrk() {
    return trk;
  }
  public void setTrk(List<TrkRoad> trk) {
    this.trk = trk;
  }
}
