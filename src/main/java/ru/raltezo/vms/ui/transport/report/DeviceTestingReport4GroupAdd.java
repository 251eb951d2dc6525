/*
 * Wraps one DeviceTestingReport as a row of the group-add table. Every report property getter and
 * setter reads or writes straight through to the wrapped report. The row itself keeps a list of
 * validation error texts and a short create status. DeviceTestingReportGroupAddButton builds one
 * wrapper per selected transport and fills it through these setters. Its checkCreated then clears
 * and refills the errors and sets statusAdd, and getErrorExtension turns the errors into one
 * display text.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol;
import ru.branerix.ws.objects.vms.entities.Transport;

public class DeviceTestingReport4GroupAdd {
    /**
     * Target of every delegating accessor below; the constructor creates it so a new row works at
     * once, and setDeviceTestingReport replaces it as a whole.
     */
    private DeviceTestingReport deviceTestingReport;

    /**
     * Messages for the checks this row failed; checkCreated clears it before each run, so repeated
     * checks do not pile up duplicate messages.
     */
    private ArrayList<String> errors = new ArrayList<String>();
    /**
     * Empty until a check runs; checkCreated then sets it to "да" when the report may be created
     * and to "нет" otherwise.
     */
    private String statusAdd = "";

    public DeviceTestingReport4GroupAdd() {
        deviceTestingReport = new DeviceTestingReport();
    }

    public DeviceTestingReport getDeviceTestingReport() {
        return deviceTestingReport;
    }

    public void setDeviceTestingReport(DeviceTestingReport deviceTestingReport) {
        // Values set earlier through the delegating setters stay in the old report and are not
        // carried over; passing null makes every delegating accessor throw NullPointerException.
        this.deviceTestingReport = deviceTestingReport;
    }

    public String getErrorExtension() {
        // Joins the errors into one numbered text with line breaks between entries and none at the
        // end: errors "A" and "B" give "1. A", a line break, then "2. B"; an empty list gives an
        // empty string.
        String errString = "";
        for (int i = 0; i < errors.size(); i++) {
            errString = errString + ((i == 0) ? ("") : ("\n")) + (i + 1) + ". " + errors.get(i);
        }
        return errString;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<String> errors) {
        // Stores the given list itself, so later addErrors calls and checkCreated's clear act on
        // the caller's list.
        this.errors = errors;
    }

    public void addErrors(String err) {
        this.errors.add(err);
    }

    public int getErrCount() {
        // Counts the errors, returning 0 when the list was set to null.
        return (errors != null) ? (errors.size()) : (0);
    }


    public String getStatusAdd() {
        return statusAdd;
    }

    public void setStatusAdd(String statusAdd) {
        this.statusAdd = statusAdd;
    }


    //для проброса свойств
    public Date getDateOfIssue() {
        return deviceTestingReport.getDateOfIssue();
    }

    public void setDateOfIssue(Date dateOfIssue) {
        deviceTestingReport.setDateOfIssue(dateOfIssue);
    }

    public Date getDateOfCancellation() {
        return deviceTestingReport.getDateOfCancellation();
    }

    public void setDateOfCancellation(Date dateOfCancellation) {
        deviceTestingReport.setDateOfCancellation(dateOfCancellation);
    }

    /**
     * The column and relation annotations sit on the wrapper's getters, but the values themselves
     * are stored only in the wrapped report.
     */
    @Column(length=2000)
    public String getDescription() {
        return deviceTestingReport.getDescription();
    }

    public void setDescription(String description) {
        deviceTestingReport.setDescription(description);
    }

    @ManyToOne
    public StatusOfTestingProtocol getStatus() {
        return deviceTestingReport.getStatus();
    }

    public void setStatus(StatusOfTestingProtocol status) {
        deviceTestingReport.setStatus(status);
    }


    public Date getReportDate() {
        return deviceTestingReport.getReportDate();
    }

    public void setReportDate(Date reportDate) {
        deviceTestingReport.setReportDate(reportDate);
    }

    public String getReportNum() {
        return deviceTestingReport.getReportNum();
    }

    public void setReportNum(String reportNum) {
        deviceTestingReport.setReportNum(reportNum);
    }

    @ManyToOne
    public Transport getTransport() {
        return deviceTestingReport.getTransport();
    }

    public void setTransport(Transport transport) {
        deviceTestingReport.setTransport(transport);
    }

    @ManyToOne
    public NavigationDevice getDevice() {
        return deviceTestingReport.getDevice();
    }

    public void setDevice(NavigationDevice device) {
        deviceTestingReport.setDevice(device);
    }

    /**
     * Flag and status values are passed through as plain ints, with no range check at this level.
     */
    public int getAlarmBtn() {
        return deviceTestingReport.getAlarmBtn();
    }

    public void setAlarmBtn(int alarmBtn) {
        deviceTestingReport.setAlarmBtn(alarmBtn);
    }

    public int getVoiceModule() {
        return deviceTestingReport.getVoiceModule();
    }

    public void setVoiceModule(int voiceModule) {
        deviceTestingReport.setVoiceModule(voiceModule);
    }

    public int getFuelSensor() {
        return deviceTestingReport.getFuelSensor();
    }

    public void setFuelSensor(int fuelSensor) {
        deviceTestingReport.setFuelSensor(fuelSensor);
    }

    public int getProtocol285() {
        return deviceTestingReport.getProtocol285();
    }

    public void setProtocol285(int protocol285) {
        deviceTestingReport.setProtocol285(protocol285);
    }

    public int getRequirements285() {
        return deviceTestingReport.getRequirements285();
    }

    public void setRequirements285(int requirements285) {
        deviceTestingReport.setRequirements285(requirements285);
    }

    @Column(length=2000)
    public String getNotes() {
        return deviceTestingReport.getNotes();
    }

    public void setNotes(String notes) {
        deviceTestingReport.setNotes(notes);
    }

    public int getCheckingDataStatus() {
        return deviceTestingReport.getCheckingDataStatus();
    }

    public void setCheckingDataStatus(int checkingDataStatus) {
        deviceTestingReport.setCheckingDataStatus(checkingDataStatus);
    }

    public int getCheckingAlarmStatus() {
        return deviceTestingReport.getCheckingAlarmStatus();
    }

    public void setCheckingAlarmStatus(int checkingAlarmStatus) {
        deviceTestingReport.setCheckingAlarmStatus(checkingAlarmStatus);
    }

    public int getCheckingVoiceStatus() {
        return deviceTestingReport.getCheckingVoiceStatus();
    }

    public void setCheckingVoiceStatus(int checkingVoiceStatus) {
        deviceTestingReport.setCheckingVoiceStatus(checkingVoiceStatus);
    }

    public int getCheckingFuelSensorStatus() {
        return deviceTestingReport.getCheckingFuelSensorStatus();
    }

    public void setCheckingFuelSensorStatus(int checkingFuelSensorStatus) {
        deviceTestingReport.setCheckingFuelSensorStatus(checkingFuelSensorStatus);
    }

    public String getPersonPosition() {
        return deviceTestingReport.getPersonPosition();
    }

    public void setPersonPosition(String personPosition) {
        deviceTestingReport.setPersonPosition(personPosition);
    }

    public String getPersonName() {
        return deviceTestingReport.getPersonName();
    }

    public void setPersonName(String personName) {
        deviceTestingReport.setPersonName(personName);
    }

    public int getDocStatus() {
        return deviceTestingReport.getDocStatus();
    }

    public void setDocStatus(int docStatus) {
        deviceTestingReport.setDocStatus(docStatus);
    }
}
