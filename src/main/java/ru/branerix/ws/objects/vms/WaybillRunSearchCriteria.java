/*
 * Holds filter values for a search over waybill runs. It extends CommonSearchCriteria with id
 * lists, flag lists and paired From/Till dates. Each accessor reads or writes one field directly,
 * and arrays are kept as the same reference the caller passed, so the caller's later edits show
 * through. The deprecated single-value accessors map onto the list fields. toString prints every
 * field declared here.
 */
package ru.branerix.ws.objects.vms;

import java.util.Arrays;
import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class WaybillRunSearchCriteria extends CommonSearchCriteria {

    /**
     * Each list field stays null until set, and nothing in this class checks its length or
     * contents.
     */
    private Long[] waybillIdList;
    private Long[] warrantIdList;
    private Long[] routeScheduleIdList;
    private Integer[] thisRegularList;
    private Integer[] actualFlagList;
    private Long[] runScheduleTypeIdList;
    private Long[] shiftTypeIdList;
    private Long[] routeIdList;
    /**
     * The dates come in From/Till pairs, and nothing here checks that From precedes Till.
     */
    private Date waybillDateFrom;
    private Date waybillDateTill;

    /**
     * This pair uses a field declared further down, which Java allows inside method bodies.
     */
    public Long[] getWaybillTransportIdList() {
        return waybillTransportIdList;
    }

    public void setWaybillTransportIdList(Long[] waybillTransportIdList) {
        this.waybillTransportIdList = waybillTransportIdList;
    }

    private Long[] waybillTransportIdList;
    private Date runAtFrom;
    private Date runAtTill;
    private Date returnAtFrom;
    private Date returnAtTill;

    @Deprecated
    public Integer getThisRegular() {
        // Only the first element is returned: {2, 5} gives 2, a null list gives null, and an empty
        // array throws ArrayIndexOutOfBoundsException.
        return thisRegularList == null ? null : thisRegularList[0];
    }

    @Deprecated
    public void setThisRegular(Integer thisRegular) {
        // Replaces the whole list, so 1 becomes {1}. A null argument clears the list rather than
        // storing {null}.
        this.thisRegularList = thisRegular == null ? null : new Integer[]{thisRegular};
    }

    public Long[] getWaybillIdList() {
        return waybillIdList;
    }

    public void setWaybillIdList(Long[] waybillIdList) {
        this.waybillIdList = waybillIdList;
    }

    public Long[] getWarrantIdList() {
        return warrantIdList;
    }

    public void setWarrantIdList(Long[] warrantIdList) {
        this.warrantIdList = warrantIdList;
    }

    public Long[] getRouteScheduleIdList() {
        return routeScheduleIdList;
    }

    public void setRouteScheduleIdList(Long[] routeScheduleIdList) {
        this.routeScheduleIdList = routeScheduleIdList;
    }

    /** @deprecated Use #getActualFlagList() instead; always returns null */
    @Deprecated
    public Integer getActualFlag() {
        return null;
    }

    /** @deprecated Use #setActualFlagList(Integer[] actualFlagList) instead */
    @Deprecated
    public void setActualFlag(Integer actualFlag) {
        // Unlike setThisRegular, a null argument is wrapped as well, giving the one-element array
        // {null} instead of clearing the list.
        this.actualFlagList = new Integer[]{actualFlag};
    }

    public Integer[] getActualFlagList() {
        return actualFlagList;
    }

    public void setActualFlagList(Integer[] actualFlagList) {
        this.actualFlagList = actualFlagList;
    }

    public Long[] getRunScheduleTypeIdList() {
        return runScheduleTypeIdList;
    }

    public void setRunScheduleTypeIdList(Long[] runScheduleTypeIdList) {
        this.runScheduleTypeIdList = runScheduleTypeIdList;
    }

    public Long[] getShiftTypeIdList() {
        return shiftTypeIdList;
    }

    public void setShiftTypeIdList(Long[] shiftTypeIdList) {
        this.shiftTypeIdList = shiftTypeIdList;
    }

    public Long[] getRouteIdList() {
        return routeIdList;
    }

    public void setRouteIdList(Long[] routeIdList) {
        this.routeIdList = routeIdList;
    }

    /**
     * The date accessors lock on this instance, so a read in one thread sees a write finished in
     * another. The array accessors and toString take no lock.
     */
    public synchronized Date getRunAtFrom() {
        return runAtFrom;
    }

    public synchronized void setRunAtFrom(Date runAtFrom) {
        this.runAtFrom = runAtFrom;
    }

    public synchronized Date getRunAtTill() {
        return runAtTill;
    }

    public synchronized void setRunAtTill(Date runAtTill) {
        this.runAtTill = runAtTill;
    }

    public synchronized Date getReturnAtFrom() {
        return returnAtFrom;
    }

    public synchronized void setReturnAtFrom(Date returnAtFrom) {
        this.returnAtFrom = returnAtFrom;
    }

    public synchronized Date getReturnAtTill() {
        return returnAtTill;
    }

    public synchronized void setReturnAtTill(Date returnAtTill) {
        this.returnAtTill = returnAtTill;
    }

    public synchronized Date getWaybillDateFrom() {
        return waybillDateFrom;
    }

    public synchronized void setWaybillDateFrom(Date waybillDateFrom) {
        this.waybillDateFrom = waybillDateFrom;
    }

    public synchronized Date getWaybillDateTill() {
        return waybillDateTill;
    }

    public synchronized void setWaybillDateTill(Date waybillDateTill) {
        this.waybillDateTill = waybillDateTill;
    }

    /**
     * This is the same list that the deprecated getThisRegular and setThisRegular read and
     * overwrite.
     */
    public Integer[] getThisRegularList() {
        return thisRegularList;
    }

    public void setThisRegularList(Integer[] thisRegularList) {
        this.thisRegularList = thisRegularList;
    }

    @Override
    public String toString() {
        // Arrays.toString prints an unset array as null, and each Date prints through
        // Date.toString. No super call is made, so inherited fields are left out.
        return new StringBuilder("WaybillRunSearchCriteria [waybillIdList=").append(Arrays.toString(this.waybillIdList))
            .append(", warrantIdList=")
            .append(Arrays.toString(this.warrantIdList))
            .append(", routeScheduleIdList=")
            .append(Arrays.toString(this.routeScheduleIdList))
            .append(", thisRegularList=")
            .append(Arrays.toString(this.thisRegularList))
            .append(", actualFlagList=")
            .append(Arrays.toString(this.actualFlagList))
            .append(", runScheduleTypeIdList=")
            .append(Arrays.toString(this.runScheduleTypeIdList))
            .append(", shiftTypeIdList=")
            .append(Arrays.toString(this.shiftTypeIdList))
            .append(", routeIdList=")
            .append(Arrays.toString(this.routeIdList))
            .append(", waybillDateFrom=")
            .append(this.waybillDateFrom)
            .append(", waybillDateTill=")
            .append(this.waybillDateTill)
            .append(", waybillTransportIdList=")
            .append(Arrays.toString(this.waybillTransportIdList))
            .append(", runAtFrom=")
            .append(this.runAtFrom)
            .append(", runAtTill=")
            .append(this.runAtTill)
            .append(", returnAtFrom=")
            .append(this.returnAtFrom)
            .append(", returnAtTill=")
            .append(this.returnAtTill)
            .append("]")
            .toString();
    }
}
