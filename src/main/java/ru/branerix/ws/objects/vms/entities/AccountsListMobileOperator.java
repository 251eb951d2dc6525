package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * JPA entity holding a month and a year, a many-to-one CellularOperator and a total amount.
 */
@Entity
public class AccountsListMobileOperator extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2716702080456615305L;

	/**
	 * month and year are separate Integers with no range check, so values outside the calendar are
	 * accepted.
	 */
	private Integer month;
	private Integer year;
	private CellularOperator operator;
	/**
	 * Nullable Double stored as given; this class does not derive it from any other values.
	 */
	private Double total;

	public Integer getMonth() {
		return month;
	}
	public void setMonth(Integer month) {
		this.month = month;
	}

	public Integer getYear() {
		return year;
	}
	public void setYear(Integer year) {
		this.year = year;
	}

	@ManyToOne
	public CellularOperator getOperator() {
		return operator;
	}
	public void setOperator(CellularOperator operator) {
		this.operator = operator;
	}

	public Double getTotal() {
		return total;
	}
	public void setTotal(Double total) {
		this.total = total;
	}
}
