/*
 * Carries one waybill as a flat display row: a date, an index, transport numbers, a subdivision,
 * and two same-shaped groups of route, type, driver and time fields ending in 1 and 2. The
 * accessors only get and set fields. Identity rests on id alone, which equals, hashCode and
 * toString all use. Two rows with the same id therefore count as equal even when every other field
 * differs.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class WaybillUI implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized forms readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 3868214827879372029L;

    private Long id;
    private Date waybillDate;
    private Integer waybillIndex;
    private String transportGarageNum;
    private String transportRegNum;
    private String subdivisionDescription;
    /**
     * The fields ending in 1 and those ending in 2 mirror each other, and either group may be left
     * null.
     */
    private String routeName1;
    private String routeNum1;
    private Integer rsTypeCodeInt1;
    private String rsTypeDescription1;
    private String driverTabNum1;
    private String driverFam1;
    /**
     * The time is kept as a String, and no parsing or format check happens here.
     */
    private String warrantTime1;
    private String routeName2;
    private String routeNum2;
    private Integer rsTypeCodeInt2;
    private String rsTypeDescription2;
    private String driverTabNum2;
    private String driverFam2;
    private String warrantTime2;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getWaybillDate() {
        return waybillDate;
    }

    public void setWaybillDate(Date waybillDate) {
        this.waybillDate = waybillDate;
    }

    public Integer getWaybillIndex() {
        return waybillIndex;
    }

    public void setWaybillIndex(Integer waybillIndex) {
        this.waybillIndex = waybillIndex;
    }

    public String getTransportGarageNum() {
        return transportGarageNum;
    }

    public void setTransportGarageNum(String transportGarageNum) {
        this.transportGarageNum = transportGarageNum;
    }

    public String getTransportRegNum() {
        return transportRegNum;
    }

    public void setTransportRegNum(String transportRegNum) {
        this.transportRegNum = transportRegNum;
    }

    public String getSubdivisionDescription() {
        return subdivisionDescription;
    }

    public void setSubdivisionDescription(String subdivisionDescription) {
        this.subdivisionDescription = subdivisionDescription;
    }

    public String getRouteName1() {
        return routeName1;
    }

    public void setRouteName1(String routeName1) {
        this.routeName1 = routeName1;
    }

    public String getRouteNum1() {
        return routeNum1;
    }

    public void setRouteNum1(String routeNum1) {
        this.routeNum1 = routeNum1;
    }

    public Integer getRsTypeCodeInt1() {
        return rsTypeCodeInt1;
    }

    public void setRsTypeCodeInt1(Integer rsTypeCodeInt1) {
        this.rsTypeCodeInt1 = rsTypeCodeInt1;
    }

    public String getRsTypeDescription1() {
        return rsTypeDescription1;
    }

    public void setRsTypeDescription1(String rsTypeDescription1) {
        this.rsTypeDescription1 = rsTypeDescription1;
    }

    public String getDriverTabNum1() {
        return driverTabNum1;
    }

    public void setDriverTabNum1(String driverTabNum1) {
        this.driverTabNum1 = driverTabNum1;
    }

    public String getDriverFam1() {
        return driverFam1;
    }

    public void setDriverFam1(String driverFam1) {
        this.driverFam1 = driverFam1;
    }

    public String getWarrantTime1() {
        return warrantTime1;
    }

    public void setWarrantTime1(String warrantTime1) {
        this.warrantTime1 = warrantTime1;
    }

    public String getRouteName2() {
        return routeName2;
    }

    public void setRouteName2(String routeName2) {
        this.routeName2 = routeName2;
    }

    public String getRouteNum2() {
        return routeNum2;
    }

    public void setRouteNum2(String routeNum2) {
        this.routeNum2 = routeNum2;
    }

    public Integer getRsTypeCodeInt2() {
        return rsTypeCodeInt2;
    }

    public void setRsTypeCodeInt2(Integer rsTypeCodeInt2) {
        this.rsTypeCodeInt2 = rsTypeCodeInt2;
    }

    public String getRsTypeDescription2() {
        return rsTypeDescription2;
    }

    public void setRsTypeDescription2(String rsTypeDescription2) {
        this.rsTypeDescription2 = rsTypeDescription2;
    }

    public String getDriverTabNum2() {
        return driverTabNum2;
    }

    public void setDriverTabNum2(String driverTabNum2) {
        this.driverTabNum2 = driverTabNum2;
    }

    public String getDriverFam2() {
        return driverFam2;
    }

    public void setDriverFam2(String driverFam2) {
        this.driverFam2 = driverFam2;
    }

    public String getWarrantTime2() {
        return warrantTime2;
    }

    public void setWarrantTime2(String warrantTime2) {
        this.warrantTime2 = warrantTime2;
    }

    @Override
    public String toString() {
        // Prints only the id, for example WaybillUI {id = 7}. A null id prints as null.
        return new StringBuilder("WaybillUI")
            .append(" {id = ")
            .append(id)
            .append("}")
            .toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With id 5 this gives 31 * 1 + 5 = 36, and a null id gives 31. It matches equals because
        // both look only at id.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof also accepts subclasses, so a subclass row with the same id is equal to this
        // one.
        if (!(obj instanceof WaybillUI))
            return false;
        WaybillUI other = (WaybillUI) obj;
        // Any two rows whose id is null are equal to each other.
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;
    }

}
