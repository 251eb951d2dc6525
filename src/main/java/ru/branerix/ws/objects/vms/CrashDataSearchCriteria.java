/*
 * Crash data criteria extending the road safety filters with crash severity ids, a crash date
 * range and a description string.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

public class CrashDataSearchCriteria extends  AbstractRoadSafetySearchCriteria{

    //Фильтр по тяжести прояви
    private Long[] gravityOfCrashIdList;
    //Фильтр по дате аварии с
    private Date crashDateFrom;
    //Фильтр по дате аварии по
    private Date crashDateTill;
    /**
     * Null until set, like the other object fields here.
     */
    private String description;

    public Long[] getGravityOfCrashIdList() {
        return gravityOfCrashIdList;
    }

    public void setGravityOfCrashIdList(Long[] gravityOfCrashIdList) {
        this.gravityOfCrashIdList = gravityOfCrashIdList;
    }

    public Date getCrashDateFrom() {
        return crashDateFrom;
    }

    /**
     * Stores the given Date itself, so changing that object later also moves this bound; the from
     * and till dates are set independently.
     */
    public void setCrashDateFrom(Date crashDateFrom) {
        this.crashDateFrom = crashDateFrom;
    }

    public Date getCrashDateTill() {
        return crashDateTill;
    }

    public void setCrashDateTill(Date crashDateTill) {
        this.crashDateTill = crashDateTill;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
