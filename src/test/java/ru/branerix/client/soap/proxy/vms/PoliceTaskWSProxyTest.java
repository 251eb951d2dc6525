/*
 * Starts ServicesStandIn with seed data, then writes a temporary client settings file that points
 * vms-ws at it and reloads SysProperties. The same task is then saved and read back through the
 * desktop proxy, which finds its URL through those settings, and through the mobile proxy, which
 * is given the URL directly. The property is cleared after all tests and settings are reloaded, so
 * later tests see the default configuration again.
 */
package ru.branerix.client.soap.proxy.vms;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.branerix.client.ServicesConnection;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.objects.police.entities.PoliceTaskType;
import standin.services.ServicesStandIn;

/**
 * A police task with its type and times, saved and read back over HTTP through the desktop and
 * the mobile proxies against the services stand-in.
 */
public class PoliceTaskWSProxyTest {

	private static ServicesStandIn standIn;
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		standIn = new ServicesStandIn();
		// Seeding happens before start so the data is already present when the first request
		// arrives; the resource stream is closed right after use.
		try (InputStream in = ServicesStandIn.class.getResourceAsStream("/standin/services-seed.xml")) {
			standIn.seed(in);
		}
		url = "http://localhost:" + standIn.start(0) + "/vms-ws/services/";
		// The settings file is deleted when the JVM exits, not in stop, so it lives until the
		// whole test run ends.
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("vms-ws.soap.services.url=" + url + "\n");
		}
		// The property must be set before reloadProperties; reloading first would keep the old
		// settings and getConnection("vms-ws") would not find this URL.
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
	}

	@AfterClass
	public static void stop() {
		standIn.stop();
		System.clearProperty("client.properties");
		SysProperties.reloadProperties();
	}

	private static PoliceTask task() {
		PoliceTaskType type = new PoliceTaskType();
		// The type's id, code and description are all set because assertSame below compares each
		// of them after the round trip.
		type.setId(7L);
		type.setCode("patrol");
		type.setDescription("Патрулирование");
		PoliceTask task = new PoliceTask();
		task.setType(type);
		task.setDescription("Проверить двор");
		// The value ends in 123 ms so the test shows that milliseconds survive the round trip, not
		// just whole seconds.
		task.setStartAt(new Date(1700000000123L));
		return task;
	}

	/**
	 * Unlike JUnit's assertSame, this compares field by field; sent and read are always different
	 * objects after serialization.
	 */
	private static void assertSame(PoliceTask sent, PoliceTask read) {
		assertEquals(sent.getDescription(), read.getDescription());
		assertEquals(sent.getStartAt(), read.getStartAt());
		assertEquals(sent.getType().getId(), read.getType().getId());
		assertEquals(sent.getType().getCode(), read.getType().getCode());
		assertEquals(sent.getType().getDescription(), read.getType().getDescription());
	}

	@Test
	public void desktopProxySavesAndReadsATask() {
		PoliceTaskWSProxy proxy = (PoliceTaskWSProxy) WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection("vms-ws")).getProxy(PoliceTask.class);
		PoliceTask sent = task();
		PoliceTask saved = proxy.save(new InvocationContext(), sent);
		assertSame(sent, saved);
		// The task is read again by the id save returned, which checks what is stored as well as
		// what save echoed back.
		assertSame(sent, proxy._universalGetCurrentObject(new InvocationContext(), saved.getId()));
	}

	@Test
	public void mobileProxySavesAndReadsATask() throws Exception {
		// The mobile proxy takes the URL captured in start instead of going through SysProperties.
		ru.branerix.android.soap.proxy.vms.PoliceTaskWSProxy proxy = new ru.branerix.android.soap.proxy.vms.PoliceTaskWSProxy(url);
		PoliceTask sent = task();
		PoliceTask saved = proxy.save(new InvocationContext(), sent);
		assertSame(sent, saved);
		assertSame(sent, proxy._universalGetCurrentObject(new InvocationContext(), saved.getId()));
	}
}
