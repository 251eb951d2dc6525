/*
 * Search criteria that extend the common criteria with filters on parent ids, a url string, author
 * ids and an author date-time window. Every field starts null and is set only through its setter,
 * with no validation.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Documents4SubsystemsHistorySearchCriteria extends CommonSearchCriteria {
	private Long[] parentIdList;
	private String url;
	private Long[] authorByIdList;
	/**
	 * The From and Till bounds are stored separately; nothing here checks that From is before Till
	 * or that both are set.
	 */
	private Date authorDateTimeFrom;
	private Date authorDateTimeTill;
	
	public Documents4SubsystemsHistorySearchCriteria() {
	}

	public Long[] getParentIdList() {
		return parentIdList;
	}

	public void setParentIdList(Long[] parentIdList) {
		this.parentIdList = parentIdList;
	}

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public Long[] getAuthorByIdList() {
		return authorByIdList;
	}

	public void setAuthorByIdList(Long[] authorByIdList) {
		this.authorByIdList = authorByIdList;
	}

	public Date getAuthorDateTimeFrom() {
		return authorDateTimeFrom;
	}
	public void setAuthorDateTimeFrom(Date authorDateTimeFrom) {
		this.authorDateTimeFrom = authorDateTimeFrom;
	}

	public Date getAuthorDateTimeTill() {
		return authorDateTimeTill;
	}
	public void setAuthorDateTimeTill(Date authorDateTimeTill) {
		this.authorDateTimeTill = authorDateTimeTill;
	}

}
