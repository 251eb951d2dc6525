/*
 * Request to apply one Tag to the objects in idList, with action naming what to do as a free
 * string; nothing in this class restricts its values.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class ApplyTagCriteria implements Serializable
{
	private static final long serialVersionUID = -6544593286126466787L;

	private String action;
	private Long[] idList;
	private Tag tag;

	public String getAction()
	{
		return action;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public Long[] getIdList()
	{
		return idList;
	}

	public void setIdList(Long[] idList)
	{
		this.idList = idList;
	}

	public Tag getTag()
	{
		return tag;
	}

	public void setTag(Tag tag)
	{
		this.tag = tag;
	}
}
