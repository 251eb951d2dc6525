/*
 * Two checks that screens pick their own satellite records out of a shared store. The first saves
 * two AMUN records and two newer SDCM ones, loads AmunGraphics and expects only the AMUN numbers,
 * 3 then 5. The second uploads three small files by HTTP PUT to the URL the security service gives
 * and saves a SystemHighlyAccurate for each. It expects DisclaimerGPS to report and show the
 * newest record of type 2, even though the type 3 record is newer. ShowFile.path is pointed at a
 * fresh temporary directory before that screen is built.
 */
package ru.raltezo.vms.ui.police.svoevp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.police.amun.AmunGraphics;
import standin.services.StandInSession;

/**
 * Satellite records are told apart: "Данные по АМУН" reaches back past newer SDCM messages to its own records, and
 * "Отказ от GPS" shows the newest record of type 2, not a newer one of another type.
 */
public class SatelliteRecordsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static void save(Object record) {
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(record.getClass()), record);
	}

	/**
	 * minutesAgo moves the record's date back from now; every record gets the same package name.
	 */
	private static DataFromSatellites data(String system, int minutesAgo, byte[] data) {
		DataFromSatellites d = new DataFromSatellites();
		d.setSystemName(system);
		d.setPackageName("0x01");
		d.setDateData(new Date(System.currentTimeMillis() - minutesAgo * 60000L));
		d.setData(data);
		return d;
	}

	@Test
	public void amunScreenShowsOnlyAmunRecords() {
		// visible satellites forecast (0xA0) of GLONASS 3, then of GLONASS 5
		save(data("amun", 10, new byte[] { (byte) 0xA0, 1, 3, -2, (byte) 0xC4, 1, (byte) 0xB0, 4, (byte) 0x9A, 1 }));
		save(data("amun", 9, new byte[] { (byte) 0xA0, 1, 5, 1, (byte) 0xC4, 1, (byte) 0xB0, 4, (byte) 0x9A, 1 }));
		// The SDCM records are newer, at 2 and 1 minutes ago, and hold 32 zero bytes; the AMUN
		// screen has to reach past them.
		save(data("sdcm", 2, new byte[32]));
		save(data("sdcm", 1, new byte[32]));
		AmunGraphics amun = new AmunGraphics("");
		amun.load();
		// Items without a number are dropped; the rest must be exactly 3 then 5, in that order.
		assertArrayEquals(new Object[] { 3, 5 }, amun.getList().stream().filter(i -> i.getNum() != null).map(i -> i.getNum()).toArray());
	}

	/**
	 * The file body is its own name, so the content read back later identifies which record was
	 * shown.
	 */
	private static SystemHighlyAccurate gps(int type, String name, Date date) throws Exception {
		String url = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection()).getUploadURL(InitializedVariable.context);
		HttpURLConnection put = (HttpURLConnection) new URL(url + "?name=" + name).openConnection();
		put.setRequestMethod("PUT");
		put.setDoOutput(true);
		try (OutputStream out = put.getOutputStream()) {
			out.write(name.getBytes());
		}
		// Reading the response code completes the PUT before the record pointing at the file is
		// saved.
		put.getResponseCode();
		SystemHighlyAccurate s = new SystemHighlyAccurate();
		s.setTypeData(type);
		// The record refers to its file as the upload URL plus the file name.
		s.setNameFile(url + "/" + name);
		s.setExtFile("txt");
		s.setDateData(date);
		return s;
	}

	@Test
	public void gpsDisclaimerShowsTheNewestOfType2() throws Exception {
		ShowFile.path = Files.createTempDirectory("svoevp").toString() + File.separator;
		Date newest2 = new Date(System.currentTimeMillis() - 60000L);
		save(gps(2, "old.txt", new Date(System.currentTimeMillis() - 120000L)));
		save(gps(2, "new.txt", newest2));
		// The newest record overall is of type 3 and dated now; the screen must pass over it.
		save(gps(3, "message.txt", new Date()));
		DisclaimerGPS screen = new DisclaimerGPS("");
		// The expected caption formats newest2 to the second, so the reported record must be
		// new.txt.
		assertEquals("Отказ от GPS на " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(newest2), screen.message);
		assertEquals("new.txt", new String(Files.readAllBytes(screen.getShow().toPath())));
	}
}
