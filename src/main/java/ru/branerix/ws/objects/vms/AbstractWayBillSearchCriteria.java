/*
 * Waybill search criteria on top of AbstractPrimaryGroupSearchCriteria: a waybill number, an issue
 * date range, transport, subdivision and transport-subdivision id lists, and a reportStops value.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class AbstractWayBillSearchCriteria extends AbstractPrimaryGroupSearchCriteria {

    //фильтр по номеру путевого листа
    private String waybillNum;
    //фильтр выдачи по начиняя с этой даты
    private Date waybillDateFrom;
    //фильтр выдачи по начиняя по эту дату
    private Date waybillDateTill;
    //фильтр по ID ТС
    private Long[] transportIdList;
    //фильтр по ID подразделений
    private Long[] subdivisionIdList;
    //фильтр по подразделениям ТС
    private Long[] transportSubdivisionIdList;

    /**
     * Integer wrapper, so it is null until set and can be left unspecified; this class attaches no
     * meaning to particular values.
     */
    private Integer reportStops;


    public String getWaybillNum() {
        return waybillNum;
    }

    public Long[] getSubdivisionIdList() {
        return subdivisionIdList;
    }

    /**
     * Stores the given array itself; editing that array afterwards changes this criteria object
     * too.
     */
    public void setSubdivisionIdList(Long[] subdivisionIdList) {
        this.subdivisionIdList = subdivisionIdList;
    }

    public Long[] getTransportSubdivisionIdList() {
        return transportSubdivisionIdList;
    }

    /**
     * Kept separate from subdivisionIdList, so the two subdivision filters can hold different
     * lists.
     */
    public void setTransportSubdivisionIdList(Long[] transportSubdivisionIdList) {
        this.transportSubdivisionIdList = transportSubdivisionIdList;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public Date getWaybillDateFrom() {
        return waybillDateFrom;
    }

    /**
     * Set independently of waybillDateTill; the Date is stored by reference, so mutating it later
     * shifts the bound.
     */
    public void setWaybillDateFrom(Date waybillDateFrom) {
        this.waybillDateFrom = waybillDateFrom;
    }

    public Date getWaybillDateTill() {
        return waybillDateTill;
    }

    public void setWaybillDateTill(Date waybillDateTill) {
        this.waybillDateTill = waybillDateTill;
    }

    public Long[] getTransportIdList() {
        return transportIdList;
    }

    public void setTransportIdList(Long[] transportIdList) {
        this.transportIdList = transportIdList;
    }


    public Integer getReportStops() {
        return reportStops;
    }

    public void setReportStops(Integer reportStops) {
        this.reportStops = reportStops;
    }
}
