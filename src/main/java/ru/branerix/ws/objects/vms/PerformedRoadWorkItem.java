/*
 * Serializable row that ties a device id and a date window to a fixed set of nullable Double
 * fields named r0 to r3, a0 to a9 and d0 to d9. Each field has a plain getter and setter with no
 * checks, so any field may be null and none depends on another. Readers must treat every numeric
 * field as possibly unset.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class PerformedRoadWorkItem implements Serializable {

	private static final long serialVersionUID = -1984704346676667360L;

	/**
	 * A boxed Long, so a row can exist without a device id.
	 */
	private Long deviceId;
	/**
	 * The window bounds are neither ordered nor validated, and either may be null.
	 */
	private Date dateFrom;
	private Date dateTill;
	/**
	 * The r group has four slots, 0 to 3, while the a and d groups below have ten each; adding a
	 * slot means adding a field, a getter and a setter by hand.
	 */
	private Double r0;
	private Double r1;
	private Double r2;
	private Double r3;
	/**
	 * Boxed Doubles default to null, not 0.0, so unboxing an unset one into a double throws
	 * NullPointerException.
	 */
	private Double a0;
	private Double a1;
	private Double a2;
	private Double a3;
	private Double a4;
	private Double a5;
	private Double a6;
	private Double a7;
	private Double a8;
	private Double a9;
	private Double d0;
	private Double d1;
	private Double d2;
	private Double d3;
	private Double d4;
	private Double d5;
	private Double d6;
	private Double d7;
	private Double d8;
	private Double d9;

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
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

	public Double getR0() {
		return r0;
	}

	public void setR0(Double r0) {
		this.r0 = r0;
	}

	public Double getR1() {
		return r1;
	}

	public void setR1(Double r1) {
		this.r1 = r1;
	}

	public Double getR2() {
		return r2;
	}

	public void setR2(Double r2) {
		this.r2 = r2;
	}

	public Double getR3() {
		return r3;
	}

	public void setR3(Double r3) {
		this.r3 = r3;
	}

	public Double getA0() {
		return a0;
	}

	public void setA0(Double a0) {
		this.a0 = a0;
	}

	public Double getA1() {
		return a1;
	}

	public void setA1(Double a1) {
		this.a1 = a1;
	}

	public Double getA2() {
		return a2;
	}

	public void setA2(Double a2) {
		this.a2 = a2;
	}

	public Double getA3() {
		return a3;
	}

	public void setA3(Double a3) {
		this.a3 = a3;
	}

	public Double getA4() {
		return a4;
	}

	public void setA4(Double a4) {
		this.a4 = a4;
	}

	public Double getA5() {
		return a5;
	}

	public void setA5(Double a5) {
		this.a5 = a5;
	}

	public Double getA6() {
		return a6;
	}

	public void setA6(Double a6) {
		this.a6 = a6;
	}

	public Double getA7() {
		return a7;
	}

	public void setA7(Double a7) {
		this.a7 = a7;
	}

	public Double getA8() {
		return a8;
	}

	public void setA8(Double a8) {
		this.a8 = a8;
	}

	public Double getA9() {
		return a9;
	}

	public void setA9(Double a9) {
		this.a9 = a9;
	}

	public Double getD0() {
		return d0;
	}

	public void setD0(Double d0) {
		this.d0 = d0;
	}

	public Double getD1() {
		return d1;
	}

	public void setD1(Double d1) {
		this.d1 = d1;
	}

	public Double getD2() {
		return d2;
	}

	public void setD2(Double d2) {
		this.d2 = d2;
	}

	public Double getD3() {
		return d3;
	}

	public void setD3(Double d3) {
		this.d3 = d3;
	}

	public Double getD4() {
		return d4;
	}

	public void setD4(Double d4) {
		this.d4 = d4;
	}

	public Double getD5() {
		return d5;
	}

	public void setD5(Double d5) {
		this.d5 = d5;
	}

	public Double getD6() {
		return d6;
	}

	public void setD6(Double d6) {
		this.d6 = d6;
	}

	public Double getD7() {
		return d7;
	}

	public void setD7(Double d7) {
		this.d7 = d7;
	}

	public Double getD8() {
		return d8;
	}

	public void setD8(Double d8) {
		this.d8 = d8;
	}

	public Double getD9() {
		return d9;
	}

	public void setD9(Double d9) {
		this.d9 = d9;
	}
}
