/*
 * Holds one vehicle's figures for a single export record: registration number, mileage, waybill
 * distances, engine hours, fuel consumed, refuelled and drained, fuel levels at start and end, and
 * the individual refuelling entries. It is a plain serializable bean with a no-argument
 * constructor and paired getters and setters, so a caller can fill it field by field in any order;
 * no setter validates or converts its argument.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

/**
 * Данные о транспорте, необходимые системе Lexema
 * 
 */
public class Data4Lexema implements Serializable {
	private static final long serialVersionUID = 6856496280168122118L;
	
	/**
	 * Every scalar field starts at an empty string or zero rather than null, so a record whose
	 * setters are never called still reads as zeros; a setter can still store null, since none of
	 * them checks.
	 */
	private String regnum = "";	// Регистрационный номер ТС
	private Double mileage = 0.0;	// Пробег, км
	private Double  citya = 0.0;	// Путевой лист А
	private Double  cityb = 0.0;	// Путевой лист Б
	private Double  motorway = 0.0; // Путевой лист M
	private Double  motohour_total = 0.0;	// Моточасы во время работы ТС
	private Double  motohour_park = 0.0;	// Моточасы во время остановки ТС
	private Double  consumption = 0.0;	// Расход топлива, л
	private Double  fuel = 0.0;		// Заправка, л
	private Double  drain = 0.0;	// Слив, л
	private Double  fuel_beg = 0.0;	// Стартовый уровень топлива 	Дробное	7,2	
	private Double  fuel_end = 0.0;	// Конечный уровень топлива 	Дробное	7,2	

	/**
	 * Unlike the other fields this array has no initial value and stays null until setGas is
	 * called; the setter keeps the caller's array reference itself.
	 */
	private GasStation[] gas;		// Заправки
	
	private Integer rezult = 0;	// Флаг ошибочной загрузки данного ТС
	
	public Data4Lexema() {
	}

	public String getRegnum() {
		return regnum;
	}

	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}

	public Double getMileage() {
		return mileage;
	}

	public void setMileage(Double mileage) {
		this.mileage = mileage;
	}

	public Double getCitya() {
		return citya;
	}

	public void setCitya(Double citya) {
		this.citya = citya;
	}

	public Double getCityb() {
		return cityb;
	}

	public void setCityb(Double cityb) {
		this.cityb = cityb;
	}

	public Double getMotorway() {
		return motorway;
	}

	public void setMotorway(Double motorway) {
		this.motorway = motorway;
	}

	public Double getMotohour_total() {
		return motohour_total;
	}

	public void setMotohour_total(Double motohour_total) {
		this.motohour_total = motohour_total;
	}

	public Double getMotohour_park() {
		return motohour_park;
	}

	public void setMotohour_park(Double motohour_park) {
		this.motohour_park = motohour_park;
	}

	public Double getConsumption() {
		return consumption;
	}

	public void setConsumption(Double consumption) {
		this.consumption = consumption;
	}

	public Double getFuel() {
		return fuel;
	}

	public void setFuel(Double fuel) {
		this.fuel = fuel;
	}

	public Double getDrain() {
		return drain;
	}

	public void setDrain(Double drain) {
		this.drain = drain;
	}

	public Double getFuel_beg() {
		return fuel_beg;
	}

	public void setFuel_beg(Double fuel_beg) {
		this.fuel_beg = fuel_beg;
	}

	public Double getFuel_end() {
		return fuel_end;
	}

	public void setFuel_end(Double fuel_end) {
		this.fuel_end = fuel_end;
	}

	public Integer getRezult() {
		return rezult;
	}

	public void setRezult(Integer rezult) {
		this.rezult = rezult;
	}

	public GasStation[] getGas() {
		return gas;
	}

	public void setGas(GasStation[] gas) {
		this.gas = gas;
	}
}
