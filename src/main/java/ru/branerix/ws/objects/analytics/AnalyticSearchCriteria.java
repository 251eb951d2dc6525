/*
 * Search criteria for Analytic records: on top of CommonSearchCriteria it adds code, name and
 * free-text filters, parent and top item id lists and a date. Every field is an object type, so
 * each defaults to null when unused.
 */
package ru.branerix.ws.objects.analytics;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AnalyticSearchCriteria extends CommonSearchCriteria
{
	private static final long serialVersionUID = 2359451736616083082L;

	private String code;
	private String name;
	private String quickSearch;
	/**
	 * The array names correspond to the parentId and topItemId properties of Analytic.
	 */
	private Long[] parentIdList;
	/**
	 * An Integer rather than a boolean, so it can stay null as well as hold a value.
	 */
	private Integer parentIdIsNull;
	private Long[] topIdList;
	private Date activeOnDate;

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

	public String getQuickSearch()
	{
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch)
	{
		this.quickSearch = quickSearch;
	}

	public Long[] getParentIdList()
	{
		return parentIdList;
	}

	public void setParentIdList(Long[] parentIdList)
	{
		this.parentIdList = parentIdList;
	}

	public Integer getParentIdIsNull()
	{
		return parentIdIsNull;
	}

	public void setParentIdIsNull(Integer parentIdIsNull)
	{
		this.parentIdIsNull = parentIdIsNull;
	}

	public Long[] getTopIdList()
	{
		return topIdList;
	}

	public void setTopIdList(Long[] topIdList)
	{
		this.topIdList = topIdList;
	}

	public Date getActiveOnDate()
	{
		return activeOnDate;
	}

	public void setActiveOnDate(Date activeOnDate)
	{
		this.activeOnDate = activeOnDate;
	}
}
