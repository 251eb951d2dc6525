/*
 * Search criteria that extend CommonSearchCriteria with user ids, a phone, a regnum and an
 * appointment date range, kept as a plain mutable bean whose setters store values unchecked.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AbstractPhoneConnectedSearchCriteria extends CommonSearchCriteria {

    /**
     * The setter keeps the caller's array, so later changes to that array show through the getter.
     */
    private Long[] userIdList;

    private String phone;

    /**
     * Lower bound of the appointment range; it and dateAppointmentTill may each stay null and are
     * set independently of each other.
     */
    private Date dateAppointmentFrom;

    private Date dateAppointmentTill;

    private String regnum;

    public Long[] getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(Long[] userIdList) {
        this.userIdList = userIdList;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Date getDateAppointmentFrom() {
        return dateAppointmentFrom;
    }

    public void setDateAppointmentFrom(Date dateAppointmentFrom) {
        this.dateAppointmentFrom = dateAppointmentFrom;
    }

    public Date getDateAppointmentTill() {
        return dateAppointmentTill;
    }

    public void setDateAppointmentTill(Date dateAppointmentTill) {
        this.dateAppointmentTill = dateAppointmentTill;
    }

    public String getRegnum() {
        return regnum;
    }

    public void setRegnum(String regnum) {
        this.regnum = regnum;
    }
}
