/*
 * Plain bean over one list of points, null until setTrkpt runs.
 */
package ru.branerix.gpx;

import java.util.List;

/**
 * A track segment: its points in order.
 */
public class Trkseg {
  private List<Trkpt> trkpt;

  public List<Trkpt> getTrkpt() {
    return trkpt;
  }
  public void setTrkpt(List<Trkpt> trkpt) {
    this.trkpt = trkpt;
  }
}
