/*
 * A serializable holder written whole to one day file and read back by CacheBase, carrying the
 * period bounds and the points.
 */
package ru.raltezo.vms.ui.tracks.cache;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ru.branerix.ws.objects.vms.entities.AbstractNDData;

/**
 * Contents of one cache file: the points of a device over one period.
 */
public class ClassToCache implements Serializable {

	/**
	 * Fixed so files keep deserializing after compatible class changes; an incompatible change
	 * makes reads fail, which CacheBase treats as missing days.
	 */
	private static final long serialVersionUID = 4302381658437205612L;

	private Date dateFrom;
	private Date dateTill;
	private List<AbstractNDData> list;

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	public List<AbstractNDData> getList() {
		return list;
	}

	public void setList(List<AbstractNDData> list) {
		this.list = list;
	}
}
