/*
 * JAXB-mapped value bean whose four string properties, name, district, list and number, are
 * written as XML attributes of the enclosing element rather than as child elements; a null
 * property is left out of the output.
 */
package ru.branerix.gpx;

import javax.xml.bind.annotation.XmlAttribute;

public class Re_meta {
  String name;
  String district;
  String list;
  String number;
  
  @XmlAttribute
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  @XmlAttribute
  public String getDistrict() {
    return district;
  }
  public void setDistrict(String district) {
    this.district = district;
  }
  @XmlAttribute
  public String getList() {
    return list;
  }
  public void setList(String list) {
    this.list = list;
  }
  @XmlAttribute
  public String getNumber() {
    return number;
  }
  public void setNumber(String number) {
    this.number = number;
  }
  
}
