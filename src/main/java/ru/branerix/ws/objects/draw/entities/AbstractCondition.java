/*
 * Base condition pairing a device parameter name with a condition string and an orderIndex;
 * subclasses each add a value of their own type. compareTo lets arrays of conditions be sorted
 * into the order in which they are checked.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;

/**
 * Условие по значению параметра устройства; условия одного набора проверяются по порядку orderIndex.
 */
@Entity
public class AbstractCondition extends LowlevelEntity implements Comparable<AbstractCondition> {

	private static final long serialVersionUID = -5968747098258709304L;

	private DeviceParameterNames parameterName;
	private String condition;
	private Integer orderIndex;

	@ManyToOne
	public DeviceParameterNames getParameterName() {
		return parameterName;
	}
	public void setParameterName(DeviceParameterNames parameterName) {
		this.parameterName = parameterName;
	}
	public String getCondition() {
		return condition;
	}
	public void setCondition(String condition) {
		this.condition = condition;
	}
	public Integer getOrderIndex() {
		return orderIndex;
	}
	public void setOrderIndex(Integer orderIndex) {
		this.orderIndex = orderIndex;
	}

	/**
	 * Orders by orderIndex, unset indexes last.
	 */
	@Override
	public int compareTo(AbstractCondition o) {
		// Example: indexes [null, 2, 1] sort to [1, 2, null], and two nulls compare as equal.
		// Conditions with the same index also return 0, so a stable sort keeps their input order.
		if (orderIndex == null)
			return o.orderIndex == null ? 0 : 1;
		return o.orderIndex == null ? -1 : orderIndex.compareTo(o.orderIndex);
	}
}
