/*
 * Plain bean for a track: its name and its segments in order, both null until their setters run.
 */
package ru.branerix.gpx;

import java.util.List;

/**
 * A track: its name and its segments.
 */
public class Trk {
  private String name;
  private List<Trkseg> trkseg;

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public List<Trkseg> getTrkseg() {
    return trkseg;
  }
  public void setTrkseg(List<Trkseg> trkseg) {
    this.trkseg = trkseg;
  }
}
