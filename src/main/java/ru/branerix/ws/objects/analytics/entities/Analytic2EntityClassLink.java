/*
 * JPA entity linking an Analytic to a class given by its name, with a begin and end date, an
 * Integer index and an Integer terminalAnalytic value.
 */
package ru.branerix.ws.objects.analytics.entities;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Analytic2EntityClassLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -6074669371137093456L;

	private Analytic analytic;
	/**
	 * Stored as a plain string; Analytic2EntityClassLinkSearchCriteria filters on the same name.
	 */
	private String className;
	private Date beginDate;
	private Date endDate;
	private Integer terminalAnalytic;
	private Integer index;

	/**
	 * Many links can point to one Analytic, and the link's table holds the foreign key.
	 */
	@ManyToOne
	public Analytic getAnalytic()
	{
		return analytic;
	}

	public void setAnalytic(Analytic analytic)
	{
		this.analytic = analytic;
	}

	public String getClassName()
	{
		return className;
	}

	public void setClassName(String className)
	{
		this.className = className;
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

	public Integer getTerminalAnalytic()
	{
		return terminalAnalytic;
	}

	public void setTerminalAnalytic(Integer terminalAnalytic)
	{
		this.terminalAnalytic = terminalAnalytic;
	}

	public Integer getIndex()
	{
		return index;
	}

	public void setIndex(Integer index)
	{
		this.index = index;
	}
}
