/*
 * Holds the five text fields of one parsed MID record, set together by the constructor and read
 * back through the getters when tags are built. DataReared writes them as tags in constructor
 * order: street, housenumber, plases, then sgr under key S_border_zu and sz under key S_zone.
 */
package ru.raltezo.cartography.importdata.importmifmid.importcowparsnip;

import ru.raltezo.cartography.importdata.AbstractDataProperty;

public class DataProperty extends AbstractDataProperty {
	public DataProperty(String street, String housenumber, String plases, String sgr, String sz) {
		this.street=street;
		this.housenumber=housenumber;
		this.plases=plases;
		this.sgr=sgr;
		this.sz=sz;
	}
	String street;
	String housenumber;
	String plases;
	String sgr;
	String sz;
	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getHousenumber() {
		return housenumber;
	}
	public void setHousenumber(String housenumber) {
		this.housenumber = housenumber;
	}
	public String getPlases() {
		return plases;
	}
	public void setPlases(String plases) {
		this.plases = plases;
	}
	public String getSgr() {
		return sgr;
	}
	public void setSgr(String sgr) {
		this.sgr = sgr;
	}
	public String getSz() {
		return sz;
	}
	public void setSz(String sz) {
		this.sz = sz;
	}
	
}
