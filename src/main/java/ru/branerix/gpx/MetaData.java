/*
 * Plain bean holding only the file's name, null until set.
 */
package ru.branerix.gpx;

/**
 * Metadata of a track file: its name.
 */
public class MetaData {
  private String name;

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
}
