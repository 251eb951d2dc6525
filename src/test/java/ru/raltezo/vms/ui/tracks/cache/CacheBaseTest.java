package ru.raltezo.vms.ui.tracks.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import ru.branerix.ws.objects.vms.NDDataCachePeriod;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;

/**
 * The file cache of track points: a past day written after its end is read from the cache (only
 * its points within the period asked), today is reported for loading, clearing drops the day.
 */
public class CacheBaseTest {

	/**
	 * The local time at the whole hour given, daysAgo days before today. at(0, 0) is today's
	 * midnight, where the open day's period is expected to start.
	 */
	private static Date at(int daysAgo, int hour) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -daysAgo);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	private static NDData point(Date d) {
		NDData n = new NDData();
		n.setCreatedDateTime(d);
		n.setLat(55.0);
		n.setLon(37.0);
		return n;
	}

	@Test
	public void readsClosedDaysAndReportsOpenOnes() throws Exception {
		// A fresh temporary directory for each run, so the first call finds no day file and
		// reports yesterday for loading.
		CacheBase.cachePrefix = Files.createTempDirectory("nddata").toString() + File.separator;
		CacheBase cache = new CacheBase();
		// what the loaders leave: yesterday's points, in the file of the day reported for loading
		List<Object[]> toLoad = cache.getDataFromCache(at(1, 8), at(1, 20), 7L);
		assertEquals(1, toLoad.size());
		ClassToCache ct = new ClassToCache();
		ct.setDateFrom(((NDDataCachePeriod) toLoad.get(0)[0]).getStartAt());
		ct.setDateTill(((NDDataCachePeriod) toLoad.get(0)[0]).getEndAt());
		// The 06:00 point is outside the 08:00–20:00 asked for, so only the 12:00 point is
		// expected back.
		ct.setList(new ArrayList<AbstractNDData>(Arrays.asList(point(at(1, 12)), point(at(1, 6)))));
		File f = (File) toLoad.get(0)[1];
		f.getParentFile().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
			out.writeObject(ct);
		}

		// The day's file exists now, so nothing is reported for loading, and its points in the
		// period go to cache.list.
		assertEquals(0, cache.getDataFromCache(at(1, 8), at(1, 20), 7L).size());
		assertEquals(1, cache.list.size());
		assertEquals(at(1, 12), cache.list.get(0).getCreatedDateTime());

		// Up to now: today is still open and is reported from its midnight, while yesterday is
		// read from the file.
		List<Object[]> withToday = cache.getDataFromCache(at(1, 8), new Date(), 7L);
		assertEquals(1, withToday.size());
		assertEquals(at(0, 0), ((NDDataCachePeriod) withToday.get(0)[0]).getStartAt());

		CacheBase.clearCache(at(1, 8), at(1, 20), 7L);
		assertFalse(f.exists());
	}
}
