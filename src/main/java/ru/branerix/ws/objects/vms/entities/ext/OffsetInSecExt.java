/*
 * Extends OffsetInSec with an instance Integer offset and a static RouteDayPart array that every
 * instance shares.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.OffsetInSec;
import ru.branerix.ws.objects.vms.entities.RouteDayPart;

public class OffsetInSecExt extends OffsetInSec {
	private static final long serialVersionUID = 8137762549403712260L;

	/**
	 * Day parts of the route whose check-point links are being edited; kept until
	 * clearRoute2CheckPointLink.
	 */
	private static RouteDayPart[] route2CheckPointLinkIntervals;

	/**
	 * The offset entered by the user; the regularity window is centred on it.
	 */
	private Integer offsetInSec;

	/**
	 * Static, so a value set here is visible through every instance and to every caller in the
	 * JVM, not only to the one that set it.
	 */
	public static RouteDayPart[] getRoute2CheckPointLinkIntervals() {
		return route2CheckPointLinkIntervals;
	}
	public static void setRoute2CheckPointLinkIntervals(RouteDayPart[] intervals) {
		route2CheckPointLinkIntervals = intervals;
	}
	public static void clearRoute2CheckPointLink() {
		route2CheckPointLinkIntervals = null;
	}
	public Integer getOffsetInSec() {
		return offsetInSec;
	}
	public void setOffsetInSec(Integer offsetInSec) {
		this.offsetInSec = offsetInSec;
	}
}
