/*
 * JAXB-mapped root of a GPX document: it marshals as a gpx element with version and creator
 * attributes, a metadata child and one trk element per list entry.
 */
package ru.branerix.gpx;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="gpx")
public class Gpx {
  private List<Trk> trk;
  /**
   * These defaults stay unless a setter or an unmarshalled attribute replaces them.
   */
  private String version="1.0";
  private String creator="Example Corp";
  private MetaData metadata;
  @XmlAttribute
  public String getVersion() {
    return version;
  }
  public void setVersion(String version) {
    this.version = version;
  }
  @XmlAttribute
  public String getCreator() {
    return creator;
  }
  public void setCreator(String creator) {
    this.creator = creator;
  }
  public MetaData getMetadata() {
    return metadata;
  }
  public void setMetadata(MetaData metadata) {
    this.metadata = metadata;
  }
  
  
  
  /**
   * Each list entry becomes its own trk element in this namespace, and a null list writes none.
   */
  @XmlElement(name="trk",namespace="http://www.topografix.com/GPX/1/0/")
  public List<Trk> getTrk() {
  	return trk;
  }
  public void setTrk(List<Trk> trk) {
  	this.trk = trk;
  }

}
