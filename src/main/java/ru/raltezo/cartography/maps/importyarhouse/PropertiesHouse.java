/*
 * Holds one house record as fourteen text attributes, all supplied at construction and each
 * readable and replaceable through its own getter and setter. No value is parsed, checked or
 * derived here, so nulls and empty strings are stored as given and any conversion falls to the
 * caller.
 */
package ru.raltezo.cartography.maps.importyarhouse;


/**
 * There is no no-argument constructor, so an instance can only be created with all fourteen values
 * at once.
 */
public class PropertiesHouse {

    /**
     * Every field, including id and the ID fields, is a String with no default; each starts as the
     * matching constructor argument.
     */
    private String id;
    private String kharakteristika_ognestoik;
    private String sostoyanie;
    private String kharakteristika_zhilya;
    private String etazhnost;
    private String nazvanie;
    private String kommentarii;
    private String tip_po_klassifikatoru;
    private String kharakteristika_doma;
    /**
     * districtID, streetID and num are independent fields; setting one never changes another, and
     * the _dop pair below is stored separately as well.
     */
    private String districtID;
    private String streetID;
    private String num;
    private String streetID_dop;
    private String num_dop;


    /**
     * All parameters are Strings, so the compiler cannot catch two swapped arguments; callers must
     * keep this exact order, in which tip_po_klassifikatoru is the eighth value even though its
     * accessors sit at the end of the class.
     */
    public PropertiesHouse(String id, String kharakteristika_ognestoik, String sostoyanie, String kharakteristika_zhilya, String etazhnost, String nazvanie, String kommentarii, String tip_po_klassifikatoru, String kharakteristika_doma, String districtID, String streetID, String num, String streetID_dop, String num_dop) {
        this.id = id;
        this.kharakteristika_ognestoik = kharakteristika_ognestoik;
        this.sostoyanie = sostoyanie;
        this.kharakteristika_zhilya = kharakteristika_zhilya;
        this.etazhnost = etazhnost;
        this.nazvanie = nazvanie;
        this.kommentarii = kommentarii;
        this.tip_po_klassifikatoru = tip_po_klassifikatoru;
        this.kharakteristika_doma = kharakteristika_doma;
        this.districtID = districtID;
        this.streetID = streetID;
        this.num = num;
        this.streetID_dop = streetID_dop;
        this.num_dop = num_dop;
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

    public void setKharakteristika_ognestoik(String kharakteristika_ognestoik) {
        this.kharakteristika_ognestoik = kharakteristika_ognestoik;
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

    public void setKharakteristika_zhilya(String kharakteristika_zhilya) {
        this.kharakteristika_zhilya = kharakteristika_zhilya;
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

    public void setKharakteristika_doma(String kharakteristika_doma) {
        this.kharakteristika_doma = kharakteristika_doma;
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

    public void setStreetID_dop(String streetID_dop) {
        this.streetID_dop = streetID_dop;
    }

    public String getNum_dop() {
        return num_dop;
    }

    public void setNum_dop(String num_dop) {
        this.num_dop = num_dop;
    }

    /**
     * Accessors for the eighth constructor value, placed after num_dop; where they sit in the
     * class has no effect on the constructor's argument order.
     */
    public String getTip_po_klassifikatoru() {
        return tip_po_klassifikatoru;
    }

    public void setTip_po_klassifikatoru(String tip_po_klassifikatoru) {
        this.tip_po_klassifikatoru = tip_po_klassifikatoru;
    }

}
