/*
 * Extends TrafficRoute with 38 nullable Integer fields, seven named w and thirty-one named d, each
 * with a plain getter and setter. No method in the class reads them together or converts them to
 * or from numbersDays, so they keep whatever was last set, one field at a time.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.TrafficRoute;

/**
 * Traffic route as edited in the form: w1..w7 (week days) and d1..d31 (month days) are the check
 * boxes behind numbersDays, 1 meaning checked.
 */
public class TrafficRouteExt extends TrafficRoute {
	private static final long serialVersionUID = 7426604116905330146L;

	/**
	 * Boxed Integer, so an untouched box is null, which differs from 0; code that counts checked
	 * days has to treat null explicitly.
	 */
	private Integer w1;
	private Integer w2;
	private Integer w3;
	private Integer w4;
	private Integer w5;
	private Integer w6;
	/**
	 * w7 closes the week group; there is no w0 and no w8.
	 */
	private Integer w7;
	/**
	 * Day fields start at d1, matching the first day of a month, and run to d31; there is no d0.
	 */
	private Integer d1;
	private Integer d2;
	private Integer d3;
	private Integer d4;
	private Integer d5;
	private Integer d6;
	private Integer d7;
	private Integer d8;
	private Integer d9;
	private Integer d10;
	private Integer d11;
	private Integer d12;
	private Integer d13;
	private Integer d14;
	private Integer d15;
	private Integer d16;
	private Integer d17;
	private Integer d18;
	private Integer d19;
	private Integer d20;
	private Integer d21;
	private Integer d22;
	private Integer d23;
	private Integer d24;
	private Integer d25;
	private Integer d26;
	private Integer d27;
	private Integer d28;
	/**
	 * d29 to d31 exist for every route even though shorter months lack those days; nothing here
	 * clears or ignores them by month.
	 */
	private Integer d29;
	private Integer d30;
	private Integer d31;

	/**
	 * Getters return the stored Integer unchanged, including null, so unboxing a result into an
	 * int throws NullPointerException when the box was never set.
	 */
	public Integer getW1() {
		return w1;
	}
	/**
	 * Setters accept any Integer, not only 0 and 1; nothing here restricts the range.
	 */
	public void setW1(Integer w1) {
		this.w1 = w1;
	}
	public Integer getW2() {
		return w2;
	}
	public void setW2(Integer w2) {
		this.w2 = w2;
	}
	public Integer getW3() {
		return w3;
	}
	public void setW3(Integer w3) {
		this.w3 = w3;
	}
	public Integer getW4() {
		return w4;
	}
	public void setW4(Integer w4) {
		this.w4 = w4;
	}
	public Integer getW5() {
		return w5;
	}
	public void setW5(Integer w5) {
		this.w5 = w5;
	}
	public Integer getW6() {
		return w6;
	}
	public void setW6(Integer w6) {
		this.w6 = w6;
	}
	public Integer getW7() {
		return w7;
	}
	public void setW7(Integer w7) {
		this.w7 = w7;
	}
	/**
	 * The day accessors follow the same pattern as the week ones, one getter and setter per field,
	 * and JavaBeans property binding relies on these exact names.
	 */
	public Integer getD1() {
		return d1;
	}
	public void setD1(Integer d1) {
		this.d1 = d1;
	}
	public Integer getD2() {
		return d2;
	}
	public void setD2(Integer d2) {
		this.d2 = d2;
	}
	public Integer getD3() {
		return d3;
	}
	public void setD3(Integer d3) {
		this.d3 = d3;
	}
	public Integer getD4() {
		return d4;
	}
	public void setD4(Integer d4) {
		this.d4 = d4;
	}
	public Integer getD5() {
		return d5;
	}
	public void setD5(Integer d5) {
		this.d5 = d5;
	}
	public Integer getD6() {
		return d6;
	}
	public void setD6(Integer d6) {
		this.d6 = d6;
	}
	public Integer getD7() {
		return d7;
	}
	public void setD7(Integer d7) {
		this.d7 = d7;
	}
	public Integer getD8() {
		return d8;
	}
	public void setD8(Integer d8) {
		this.d8 = d8;
	}
	public Integer getD9() {
		return d9;
	}
	public void setD9(Integer d9) {
		this.d9 = d9;
	}
	/**
	 * From d10 on the field names have two digits, so the accessor is getD10, not getD010.
	 */
	public Integer getD10() {
		return d10;
	}
	public void setD10(Integer d10) {
		this.d10 = d10;
	}
	public Integer getD11() {
		return d11;
	}
	public void setD11(Integer d11) {
		this.d11 = d11;
	}
	public Integer getD12() {
		return d12;
	}
	public void setD12(Integer d12) {
		this.d12 = d12;
	}
	public Integer getD13() {
		return d13;
	}
	public void setD13(Integer d13) {
		this.d13 = d13;
	}
	public Integer getD14() {
		return d14;
	}
	public void setD14(Integer d14) {
		this.d14 = d14;
	}
	public Integer getD15() {
		return d15;
	}
	public void setD15(Integer d15) {
		this.d15 = d15;
	}
	public Integer getD16() {
		return d16;
	}
	public void setD16(Integer d16) {
		this.d16 = d16;
	}
	public Integer getD17() {
		return d17;
	}
	public void setD17(Integer d17) {
		this.d17 = d17;
	}
	public Integer getD18() {
		return d18;
	}
	public void setD18(Integer d18) {
		this.d18 = d18;
	}
	public Integer getD19() {
		return d19;
	}
	public void setD19(Integer d19) {
		this.d19 = d19;
	}
	public Integer getD20() {
		return d20;
	}
	public void setD20(Integer d20) {
		this.d20 = d20;
	}
	public Integer getD21() {
		return d21;
	}
	public void setD21(Integer d21) {
		this.d21 = d21;
	}
	public Integer getD22() {
		return d22;
	}
	public void setD22(Integer d22) {
		this.d22 = d22;
	}
	public Integer getD23() {
		return d23;
	}
	public void setD23(Integer d23) {
		this.d23 = d23;
	}
	public Integer getD24() {
		return d24;
	}
	public void setD24(Integer d24) {
		this.d24 = d24;
	}
	public Integer getD25() {
		return d25;
	}
	public void setD25(Integer d25) {
		this.d25 = d25;
	}
	public Integer getD26() {
		return d26;
	}
	public void setD26(Integer d26) {
		this.d26 = d26;
	}
	public Integer getD27() {
		return d27;
	}
	public void setD27(Integer d27) {
		this.d27 = d27;
	}
	public Integer getD28() {
		return d28;
	}
	public void setD28(Integer d28) {
		this.d28 = d28;
	}
	public Integer getD29() {
		return d29;
	}
	public void setD29(Integer d29) {
		this.d29 = d29;
	}
	public Integer getD30() {
		return d30;
	}
	public void setD30(Integer d30) {
		this.d30 = d30;
	}
	/**
	 * getD31 returns d31 even for months of thirty days or fewer; whether it applies is left to
	 * the caller.
	 */
	public Integer getD31() {
		return d31;
	}
	/**
	 * The last setter of the form; like the others it stores the reference it is given, with no
	 * check.
	 */
	public void setD31(Integer d31) {
		this.d31 = d31;
	}
}
