/*
 * Serializable pair of Date bounds, startAt and endAt, that together describe one period.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class NDDataCachePeriod implements Serializable {

	private static final long serialVersionUID = -2959541030381919569L;

	/**
	 * No order between the bounds is enforced, and the setters keep the caller's Date objects by
	 * reference.
	 */
	private Date startAt;
	private Date endAt;

	public Date getStartAt() {
		return startAt;
	}

	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	public Date getEndAt() {
		return endAt;
	}

	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}
}
