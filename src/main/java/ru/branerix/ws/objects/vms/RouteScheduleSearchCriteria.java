/*
 * Holds route-schedule filter values: route, first-stop and last-stop id arrays, an activity date,
 * a quick-search string, and one run flag per weekday, on top of what
 * AbstractPrimaryGroupSearchCriteria carries. The weekday flags start at RouteSchedule.INHERIT.
 * initFilterByDate switches a single day to RouteSchedule.RUN and leaves the other days untouched.
 * Each accessor only reads or writes its field, so these values are interpreted wherever the
 * criteria are consumed.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;

/**
 * Schedule filter. Each weekday starts at RouteSchedule.INHERIT, and only the days set explicitly
 * take part in filtering.
 */
public class RouteScheduleSearchCriteria extends AbstractPrimaryGroupSearchCriteria {
    
    /**
     * The three id arrays start as null and stay null until a setter is called.
     */
    private Long[] routeIdList;
    private Long[] firstStopIdList;
    private Long[] lastStopIdList;
    /**
     * The setter stores the caller's Date object itself, so later changes to that Date by the
     * caller also change this criterion.
     */
    private Date activeOnDate;
    /**
     * The default INHERIT is assigned at field initialization. A setter called with null
     * overwrites it with null instead of restoring INHERIT.
     */
    private Integer runOnMonday = RouteSchedule.INHERIT;
    private Integer runOnTuesday = RouteSchedule.INHERIT;
    private Integer runOnWednesday = RouteSchedule.INHERIT;
    private Integer runOnThursday = RouteSchedule.INHERIT;
    private Integer runOnFriday = RouteSchedule.INHERIT;
    private Integer runOnSaturday = RouteSchedule.INHERIT;
    private Integer runOnSunday = RouteSchedule.INHERIT;
    /**
     * Starts as null and is never set by initFilterByDate.
     */
    private String quickSearch;

    public Integer getRunOnMonday() {
        return runOnMonday;
    }

    public void setRunOnMonday(Integer runOnMonday) {
        this.runOnMonday = runOnMonday;
    }

    public Integer getRunOnTuesday() {
        return runOnTuesday;
    }

    public void setRunOnTuesday(Integer runOnTuesday) {
        this.runOnTuesday = runOnTuesday;
    }

    public Integer getRunOnWednesday() {
        return runOnWednesday;
    }

    public void setRunOnWednesday(Integer runOnWednesday) {
        this.runOnWednesday = runOnWednesday;
    }

    public Integer getRunOnThursday() {
        return runOnThursday;
    }

    public void setRunOnThursday(Integer runOnThursday) {
        this.runOnThursday = runOnThursday;
    }

    public Integer getRunOnFriday() {
        return runOnFriday;
    }

    public void setRunOnFriday(Integer runOnFriday) {
        this.runOnFriday = runOnFriday;
    }

    public Integer getRunOnSaturday() {
        return runOnSaturday;
    }

    public void setRunOnSaturday(Integer runOnSaturday) {
        this.runOnSaturday = runOnSaturday;
    }

    public Integer getRunOnSunday() {
        return runOnSunday;
    }

    public void setRunOnSunday(Integer runOnSunday) {
        this.runOnSunday = runOnSunday;
    }

    public Long[] getRouteIdList() {
        return routeIdList;
    }

    /**
     * The array reference is stored as passed, so editing its elements afterwards changes the
     * filter, and the getter hands back the same array.
     */
    public void setRouteIdList(Long[] routeIdList) {
        this.routeIdList = routeIdList;
    }

    public Long[] getFirstStopIdList() {
        return firstStopIdList;
    }

    public void setFirstStopIdList(Long[] firstStopIdList) {
        this.firstStopIdList = firstStopIdList;
    }

    public Long[] getLastStopIdList() {
        return lastStopIdList;
    }

    public void setLastStopIdList(Long[] lastStopIdList) {
        this.lastStopIdList = lastStopIdList;
    }

    public Date getActiveOnDate() {
        return activeOnDate;
    }

    public void setActiveOnDate(Date activeOnDate) {
        this.activeOnDate = activeOnDate;
    }
    
    // dayOfWeek follows Calendar.DAY_OF_WEEK numbering (1 = Sunday)
    public void initFilterByDate(int dayOfWeek) {
        // Only the day matching dayOfWeek is changed, so 4 sets runOnWednesday to RUN. A value
        // outside 1..7 changes nothing. Earlier days are not reset: calling with 2 and then 3
        // leaves both Monday and Tuesday at RUN, so use a fresh instance for each date.
        if (dayOfWeek == 1) {
            setRunOnSunday(RouteSchedule.RUN);
        } else if (dayOfWeek == 2) {
            setRunOnMonday(RouteSchedule.RUN);
        } else if (dayOfWeek == 3) {
            setRunOnTuesday(RouteSchedule.RUN);
        } else if (dayOfWeek == 4) {
            setRunOnWednesday(RouteSchedule.RUN);
        } else if (dayOfWeek == 5) {
            setRunOnThursday(RouteSchedule.RUN);
        } else if (dayOfWeek == 6) {
            setRunOnFriday(RouteSchedule.RUN);
        } else if (dayOfWeek == 7) {
            setRunOnSaturday(RouteSchedule.RUN);
        }
    }

    /**
     * Separate from RouteSearchCriteria.quickSearch, although both have the same name and type.
     */
    public String getQuickSearch() {
        return quickSearch;
    }

    public void setQuickSearch(String quickSearch) {
        this.quickSearch = quickSearch;
    }
}
