/*
 * Exposes the fields of the linked colour condition directly on the link by forwarding each getter
 * and setter to getCondition(), which therefore must not be null.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.Route2ColorConditionLink;

public class Route2ColorConditionLinkExt extends Route2ColorConditionLink {
	private static final long serialVersionUID = 7566893300767184056L;
	
	public Integer getColor() {
		return getCondition().getColor();
	}
	public void setColor(Integer color) {
		getCondition().setColor(color);
	}
	public DeviceParameterNames getParameterName() {
		return getCondition().getParameterName();
	}
	public void setParameterName(DeviceParameterNames parameterName) {
		getCondition().setParameterName(parameterName);
	}
	public Integer getOrderIndex() {
		return getCondition().getOrderIndex();
	}
	public void setOrderIndex(Integer orderIndex) {
		getCondition().setOrderIndex(orderIndex);
	}
	/**
	 * Named condition2 because getCondition already returns the linked condition object; this one
	 * reads that object's condition text.
	 */
	public String getCondition2() {
		return getCondition().getCondition();
	}
	public void setCondition2(String condition) {
		getCondition().setCondition(condition);
	}	
}
