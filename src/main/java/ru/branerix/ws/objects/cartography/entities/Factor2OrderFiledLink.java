/*
 * Entity holding a field name and an order index, both persisted as columns through this class's
 * getter and setter pairs.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Factor2OrderFiledLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 6654723223369593345L;

	private String fldName;
	/**
	 * Boxed Integer, so an unset index stays null rather than 0.
	 */
	private Integer orderIndex;

	public String getFldName()
	{
		return fldName;
	}

	public void setFldName(String fldName)
	{
		this.fldName = fldName;
	}

	public Integer getOrderIndex()
	{
		return orderIndex;
	}

	public void setOrderIndex(Integer orderIndex)
	{
		this.orderIndex = orderIndex;
	}
}
