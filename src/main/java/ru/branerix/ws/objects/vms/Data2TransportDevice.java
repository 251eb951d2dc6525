/*
 * Serializable flat record pairing a vehicle, whose fields carry the ts_ prefix, with its attached
 * device, whose fields carry att_, plus a contract date and a relay operator name. It holds no
 * logic beyond storage: each setter assigns its argument directly, and Date fields keep the
 * caller's object. toString exposes only three identifying fields. Field names mix underscores and
 * camel case, and the accessor names follow them exactly, so renaming a field means renaming its
 * accessor pair too.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class Data2TransportDevice implements Serializable{

    /**
     * Fixed explicitly, so the stream stays readable after compatible changes; since default
     * serialization matches fields by name, renaming one of these fields makes its old value read
     * back as null.
     */
    private static final long serialVersionUID = 6053939611924356954L;

    /**
     * The contract date sits outside both prefix groups and is stored by reference like the other
     * Date fields.
     */
    private Date contractDate;
    /**
     * First of the ts_ vehicle fields; ts_regnum is also the first value toString prints.
     */
    private String ts_regnum;
    private String ts_vin;
    private String ts_marka;
    private String ts_model;
    /**
     * Integer wrapper, so an unknown year stays null rather than 0.
     */
    private Integer ts_year;
    private String ts_category;
    private String ts_registrationNumber;
    /**
     * Like ts_ptsDate, a java.util.Date kept by reference, so a caller that later mutates it
     * changes this record.
     */
    private Date ts_registrationDate;
    private String ts_ptsNumber;
    private Date ts_ptsDate;
    private String ts_typeTransportation;
    private String ts_subsystem;
    /**
     * Integer wrapper, null until set, and set independently of relayOperatorName.
     */
    private Integer ts_relaying;
    private String relayOperatorName;

    /**
     * Start of the att_ group describing the attached device; toString uses att_deviceType and
     * att_code from it.
     */
    private String att_deviceType;
    private String att_code;
    private String att_uinNumber;
    /**
     * att_phone goes with att_operator and att_phone2 with att_operator2 by naming only; the four
     * are set independently.
     */
    private String att_phone;
    private String att_operator;
    private String att_phone2;
    private String att_operator2;
    /**
     * Two separate att_icc_id slots; both are plain strings and may stay null.
     */
    private String att_icc_id1;
    private String att_icc_id2;
    /**
     * Declared after the att_ group though it carries the ts_ prefix; toString leaves it out.
     */
    private String ts_groupName;

    public String getTs_groupName() {
        return ts_groupName;
    }
    public void setTs_groupName(String ts_groupName) {
        this.ts_groupName = ts_groupName;
    }
    public Date getContractDate() {
        return contractDate;
    }
    public void setContractDate(Date contractDate) {
        this.contractDate = contractDate;
    }
    public String getTs_regnum() {
        return ts_regnum;
    }
    public void setTs_regnum(String ts_regnum) {
        this.ts_regnum = ts_regnum;
    }
    public String getTs_vin() {
        return ts_vin;
    }
    public void setTs_vin(String ts_vin) {
        this.ts_vin = ts_vin;
    }
    public String getTs_marka() {
        return ts_marka;
    }
    public void setTs_marka(String ts_marka) {
        this.ts_marka = ts_marka;
    }
    public String getTs_model() {
        return ts_model;
    }
    public void setTs_model(String ts_model) {
        this.ts_model = ts_model;
    }
    public Integer getTs_year() {
        return ts_year;
    }
    public void setTs_year(Integer ts_year) {
        this.ts_year = ts_year;
    }
    public String getTs_category() {
        return ts_category;
    }
    public void setTs_category(String ts_category) {
        this.ts_category = ts_category;
    }
    public String getTs_registrationNumber() {
        return ts_registrationNumber;
    }
    public void setTs_registrationNumber(String ts_registrationNumber) {
        this.ts_registrationNumber = ts_registrationNumber;
    }
    public Date getTs_registrationDate() {
        return ts_registrationDate;
    }
    public void setTs_registrationDate(Date ts_registrationDate) {
        this.ts_registrationDate = ts_registrationDate;
    }
    public String getTs_ptsNumber() {
        return ts_ptsNumber;
    }
    public void setTs_ptsNumber(String ts_ptsNumber) {
        this.ts_ptsNumber = ts_ptsNumber;
    }
    public Date getTs_ptsDate() {
        return ts_ptsDate;
    }
    public void setTs_ptsDate(Date ts_ptsDate) {
        this.ts_ptsDate = ts_ptsDate;
    }
    public String getTs_typeTransportation() {
        return ts_typeTransportation;
    }
    public void setTs_typeTransportation(String ts_typeTransportation) {
        this.ts_typeTransportation = ts_typeTransportation;
    }
    public String getTs_subsystem() {
        return ts_subsystem;
    }
    public void setTs_subsystem(String ts_subsystem) {
        this.ts_subsystem = ts_subsystem;
    }
    public Integer getTs_relaying() {
        return ts_relaying;
    }
    public void setTs_relaying(Integer ts_relaying) {
        this.ts_relaying = ts_relaying;
    }
    public String getRelayOperatorName() {
        return relayOperatorName;
    }
    public void setRelayOperatorName(String relayOperatorName) {
        this.relayOperatorName = relayOperatorName;
    }
    public String getAtt_deviceType() {
        return att_deviceType;
    }
    public void setAtt_deviceType(String att_deviceType) {
        this.att_deviceType = att_deviceType;
    }
    public String getAtt_code() {
        return att_code;
    }
    public void setAtt_code(String att_code) {
        this.att_code = att_code;
    }
    public String getAtt_uinNumber() {
        return att_uinNumber;
    }
    public void setAtt_uinNumber(String att_uinNumber) {
        this.att_uinNumber = att_uinNumber;
    }
    public String getAtt_phone() {
        return att_phone;
    }
    public void setAtt_phone(String att_phone) {
        this.att_phone = att_phone;
    }
    public String getAtt_operator() {
        return att_operator;
    }
    public void setAtt_operator(String att_operator) {
        this.att_operator = att_operator;
    }
    public String getAtt_phone2() {
        return att_phone2;
    }
    public void setAtt_phone2(String att_phone2) {
        this.att_phone2 = att_phone2;
    }
    public String getAtt_operator2() {
        return att_operator2;
    }
    public void setAtt_operator2(String att_operator2) {
        this.att_operator2 = att_operator2;
    }
    public String getAtt_icc_id1() {
        return att_icc_id1;
    }
    public void setAtt_icc_id1(String att_icc_id1) {
        this.att_icc_id1 = att_icc_id1;
    }
    public String getAtt_icc_id2() {
        return att_icc_id2;
    }
    public void setAtt_icc_id2(String att_icc_id2) {
        this.att_icc_id2 = att_icc_id2;
    }

    @Override
    public String toString(){
        // Prints only ts_regnum, att_code and att_deviceType; with regnum A1, code 7 and type
        // unset it yields Data2TransportDevice {ts_regnum = A1, att_code = 7, att_deviceType =
        // null}.
        StringBuilder sb = new StringBuilder();
        sb.append("Data2TransportDevice {")
                .append("ts_regnum = ").append(this.ts_regnum)
                .append(", att_code = ").append(this.att_code)
                .append(", att_deviceType = ").append(this.att_deviceType)
                .append("}");
        return sb.toString();
    }



}
