/*
 * Describes a filter over readings shaped like StationAsuddDataESB, on top of what
 * CommonSearchCriteria provides. It holds lists of station and category ids, plus From/Till bounds
 * for the date and for each of speed_a, speed_b, line_a and line_b. Each bound is boxed, so any
 * one of them can be left null independently of its partner.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class StationAsuddDataSearchCriteria extends CommonSearchCriteria {
    /**
     * Ids here are Long values, while the ESB record carries station and category as string codes;
     * this class does not map one to the other.
     */
    private Long[] stationAsuddIdList;
    private Long[] categoryIdList;
    /**
     * No setter compares a From value with its Till value, so a range such as dateFrom later than
     * dateTill, or speed_aFrom 60.0 with speed_aTill 40.0, is stored as given.
     */
    private Date dateFrom;
    private Date dateTill;
    private Double speed_aFrom;
    private Double speed_aTill;
    private Double speed_bFrom;
    private Double speed_bTill;
    private Double line_aFrom;
    private Double line_aTill;
    private Double line_bFrom;
    private Double line_bTill;

    public Long[] getStationAsuddIdList() {
        return stationAsuddIdList;
    }

    public void setStationAsuddIdList(Long[] stationAsuddIdList) {
        this.stationAsuddIdList = stationAsuddIdList;
    }

    public Long[] getCategoryIdList() {
        return categoryIdList;
    }

    public void setCategoryIdList(Long[] categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTill() {
        return dateTill;
    }

    public void setDateTill(Date dateTill) {
        this.dateTill = dateTill;
    }

    public Double getSpeed_aFrom() {
        return speed_aFrom;
    }

    public void setSpeed_aFrom(Double speed_aFrom) {
        this.speed_aFrom = speed_aFrom;
    }

    public Double getSpeed_aTill() {
        return speed_aTill;
    }

    public void setSpeed_aTill(Double speed_aTill) {
        this.speed_aTill = speed_aTill;
    }

    public Double getSpeed_bFrom() {
        return speed_bFrom;
    }

    public void setSpeed_bFrom(Double speed_bFrom) {
        this.speed_bFrom = speed_bFrom;
    }

    public Double getSpeed_bTill() {
        return speed_bTill;
    }

    public void setSpeed_bTill(Double speed_bTill) {
        this.speed_bTill = speed_bTill;
    }

    public Double getLine_aFrom() {
        return line_aFrom;
    }

    public void setLine_aFrom(Double line_aFrom) {
        this.line_aFrom = line_aFrom;
    }

    public Double getLine_aTill() {
        return line_aTill;
    }

    public void setLine_aTill(Double line_aTill) {
        this.line_aTill = line_aTill;
    }

    public Double getLine_bFrom() {
        return line_bFrom;
    }

    public void setLine_bFrom(Double line_bFrom) {
        this.line_bFrom = line_bFrom;
    }

    public Double getLine_bTill() {
        return line_bTill;
    }

    public void setLine_bTill(Double line_bTill) {
        this.line_bTill = line_bTill;
    }
}
