/*
 * JPA entity for one analytic item: code, name, description, a begin and end date, and its place
 * in a tree held as parentId, topItemId and treePath. Other mapped state comes from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.analytics.entities;

import java.util.Date;
import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Analytic extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 3313140268314745545L;

	private String code;
	private String name;
	private String description;
	/**
	 * The tree links are plain Long properties rather than associations, so loading an item does
	 * not load its parent or top item.
	 */
	private Long parentId;
	private Long topItemId;
	private String treePath;
	private Date beginDate;
	private Date endDate;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Long getParentId()
	{
		return parentId;
	}

	public void setParentId(Long parentId)
	{
		this.parentId = parentId;
	}

	public Long getTopItemId()
	{
		return topItemId;
	}

	public void setTopItemId(Long topItemId)
	{
		this.topItemId = topItemId;
	}

	public String getTreePath()
	{
		return treePath;
	}

	public void setTreePath(String treePath)
	{
		this.treePath = treePath;
	}

	public Date getBeginDate()
	{
		return beginDate;
	}

	public void setBeginDate(Date beginDate)
	{
		this.beginDate = beginDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	@Override
	public String toString()
	{
		// May return null when no name is set.
		return name;
	}
}
