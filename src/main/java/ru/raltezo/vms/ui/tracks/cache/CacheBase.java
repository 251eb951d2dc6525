/*
 * Serves one device's track points from per-day serialized files and reports which days must still
 * come from the server. getDataFromCache walks the days covering the period and collects the
 * points within it into the shared list field, sorted by time. It returns the days to load
 * together with the file each belongs in. A subclass fetches and writes those files and may call
 * it again to re-read them; clearCache removes day files so the next read reloads them.
 */
package ru.raltezo.vms.ui.tracks.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.NDDataCachePeriod;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;

/**
 * File cache of track points: one file per device and day under
 * [cache.data.folder/]data/nddata/<device id>/<yyyyMMdd>. A day counts as cached when its file was
 * written after the day ended; other days are reported for loading from the server.
 */
public class CacheBase {

	public static String cachePrefix;
	static {
		// With an empty value the path is relative: data/nddata/ under the working directory.
		String s = SysProperties.getProperty("cache.data.folder", "");
		if (!s.trim().equals(""))
			s += File.separator;
		cachePrefix = s + "data" + File.separator + "nddata" + File.separator;
	}

	/**
	 * Points read from the cache by the last getDataFromCache, in time order.
	 */
	protected List<AbstractNDData> list;

	private static File getFile(Long deviceId, Date day) {
		// Formatted in the default time zone, the same one getDays uses for its midnights.
		return new File(cachePrefix + deviceId + File.separator + new SimpleDateFormat("yyyyMMdd").format(day));
	}

	/**
	 * Starts of the days overlapping [from, till].
	 */
	private static List<Date> getDays(Date from, Date till) {
		List<Date> days = new ArrayList<Date>();
		Calendar c = Calendar.getInstance();
		c.setTime(from);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Example: from 10:00 of day D with till 08:00 of day D+1 gives the midnights of D and
		// D+1; the midnight of D+2 is after till and ends the loop. A till before the midnight of
		// from's day gives an empty list.
		while (!c.getTime().after(till)) {
			days.add(c.getTime());
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return days;
	}

	/**
	 * Fills list with the cached points of the device within [from, till] and returns, for each day
	 * that still has to be loaded, {NDDataCachePeriod of the whole day, its cache file}.
	 */
	protected List<Object[]> getDataFromCache(Date from, Date till, Long deviceId) {
		List<AbstractNDData> l = new ArrayList<AbstractNDData>();
		List<Object[]> toLoad = new ArrayList<Object[]>();
		for (Date day : getDays(from, till)) {
			Calendar c = Calendar.getInstance();
			c.setTime(day);
			c.add(Calendar.DAY_OF_MONTH, 1);
			Date dayEnd = c.getTime();
			File f = getFile(deviceId, day);
			ClassToCache ct = read(f);
			// Points outside [from, till], bounds included, are skipped, so one day file can serve
			// any part of its day.
			if (ct != null && ct.getList() != null)
				for (AbstractNDData d : ct.getList())
					if (!d.getCreatedDateTime().before(from) && !d.getCreatedDateTime().after(till))
						l.add(d);
			// A day is fetched again when its file is missing or unreadable, or was written before
			// the day's end. A file saved at noon of the current day is therefore refetched on
			// every call until a write after midnight.
			if (ct == null || f.lastModified() < dayEnd.getTime()) {
				NDDataCachePeriod p = new NDDataCachePeriod();
				p.setStartAt(day);
				p.setEndAt(dayEnd);
				toLoad.add(new Object[] { p, f });
			}
		}
		Collections.sort(l, new Comparator<AbstractNDData>() {
			@Override
			public int compare(AbstractNDData o1, AbstractNDData o2) {
				return o1.getCreatedDateTime().compareTo(o2.getCreatedDateTime());
			}
		});
		// Overwritten on every call, so a caller must read list before calling again.
		list = l;
		return toLoad;
	}

	private static ClassToCache read(File f) {
		if (!f.exists())
			return null;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			return (ClassToCache) in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Drops the cached days of the device that overlap [from, till], so they are loaded again.
	 */
	public static void clearCache(Date from, Date till, Long deviceId) {
		for (Date day : getDays(from, till))
			getFile(deviceId, day).delete();
	}
}
