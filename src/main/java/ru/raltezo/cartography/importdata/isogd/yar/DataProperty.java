/*
 * Holds the attributes of one Yaroslavl building record as fourteen strings.
 * DataReared.getPropertyFromString fills them positionally from one split source line, with quotes
 * already removed. DataReared.setProperty then reads the record back through getters to build
 * tags; of the fourteen values it reads only id, districtID, streetID, num and etazhnost. Every
 * value arrives as text, and the type stores it without any numeric parsing or validation.
 */
package ru.raltezo.cartography.importdata.isogd.yar;

import ru.raltezo.cartography.importdata.AbstractDataProperty;

public class DataProperty extends AbstractDataProperty{

	/**
	 * setProperty copies this value into the sourcedb:id tag without checking whether it is empty.
	 */
	private String id;
	private String kharakteristika_ognestoik;
	private String sostoyanie;
	private String kharakteristika_zhilya;
	/**
	 * setProperty writes this as building:levels, but only when it is not the empty string.
	 */
	private String etazhnost;
	private String nazvanie;
	private String kommentarii;
	private String tip_po_klassifikatoru;
	private String kharakteristika_doma;
	/**
	 * setProperty appends a fixed district suffix to this value and skips the tag when the value
	 * equals "".
	 */
	private String districtID;
	private String streetID;
	/**
	 * setProperty sends this value to addr:housenumber unless it is the empty string.
	 */
	private String num;
	private String streetID_dop;
	private String num_dop;


	/**
	 * DataReared passes source columns 0, 8–13, 15 and 17–22 in exactly this parameter order, so
	 * inserting or reordering a parameter here silently shifts every later column into the wrong
	 * field.
	 */
	public DataProperty(String id, String kharakteristikaOgnestoik, String sostoyanie, String kharakteristikaZhilya, String etazhnost, String nazvanie, String kommentarii,
			String tipPoKlassifikatoru, String kharakteristikaDoma, String districtID, String streetID,
			String num, String streetIDDop, String numDop) {
		super();
		this.id = id;
		this.kharakteristika_ognestoik = kharakteristikaOgnestoik;
		this.sostoyanie = sostoyanie;
		this.kharakteristika_zhilya = kharakteristikaZhilya;
		this.etazhnost = etazhnost;
		this.nazvanie = nazvanie;
		this.kommentarii = kommentarii;
		this.tip_po_klassifikatoru = tipPoKlassifikatoru;
		this.kharakteristika_doma = kharakteristikaDoma;
		this.districtID = districtID;
		this.streetID = streetID;
		this.num = num;
		this.streetID_dop = streetIDDop;
		this.num_dop = numDop;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKharakteristika_ognestoik() {
		return kharakteristika_ognestoik;
	}

	public void setKharakteristika_ognestoik(String kharakteristikaOgnestoik) {
		this.kharakteristika_ognestoik = kharakteristikaOgnestoik;
	}

	public String getSostoyanie() {
		return sostoyanie;
	}

	public void setSostoyanie(String sostoyanie) {
		this.sostoyanie = sostoyanie;
	}

	public String getKharakteristika_zhilya() {
		return kharakteristika_zhilya;
	}

	public void setKharakteristika_zhilya(String kharakteristikaZhilya) {
		this.kharakteristika_zhilya = kharakteristikaZhilya;
	}

	public String getEtazhnost() {
		return etazhnost;
	}

	public void setEtazhnost(String etazhnost) {
		this.etazhnost = etazhnost;
	}

	public String getNazvanie() {
		return nazvanie;
	}

	public void setNazvanie(String nazvanie) {
		this.nazvanie = nazvanie;
	}

	public String getKommentarii() {
		return kommentarii;
	}

	public void setKommentarii(String kommentarii) {
		this.kommentarii = kommentarii;
	}

	public String getKharakteristika_doma() {
		return kharakteristika_doma;
	}

	public void setKharakteristika_doma(String kharakteristikaDoma) {
		this.kharakteristika_doma = kharakteristikaDoma;
	}

	public String getDistrictID() {
		return districtID;
	}

	public void setDistrictID(String districtID) {
		this.districtID = districtID;
	}

	public String getStreetID() {
		return streetID;
	}

	public void setStreetID(String streetID) {
		this.streetID = streetID;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getStreetID_dop() {
		return streetID_dop;
	}

	public void setStreetID_dop(String streetIDDop) {
		this.streetID_dop = streetIDDop;
	}

	public String getNum_dop() {
		return num_dop;
	}

	public void setNum_dop(String numDop) {
		this.num_dop = numDop;
	}

	public String getTip_po_klassifikatoru() {
		return tip_po_klassifikatoru;
	}

	public void setTip_po_klassifikatoru(String tipPoKlassifikatoru) {
		this.tip_po_klassifikatoru = tipPoKlassifikatoru;
	}
	
}
