package ru.raltezo.vms.ui.tracks.cache;

import java.util.Date;
import java.util.List;

import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;

/**
 * Source of track points and mileage for a period; obj holds the transport's device links.
 */
public interface CacheData {

	/**
	 * Mileage over the period, delivered to trackAll.setWayLong.
	 */
	public void getWayLong(Date dateFrom, Date dateTill, Object[] obj, TrackAll trackAll);

	/**
	 * Points at hand at once; fresher ones may be delivered later to trackAll.reload.
	 */
	public List<AbstractNDData> getData(Date datefrom, Date datetill, Object[] obj, TrackAll trackAll);

	/**
	 * All points of the period, loaded before returning.
	 */
	public List<AbstractNDData> getDataSimple(Date datefrom, Date datetill, Object[] obj, TrackAll trackAll);
}
