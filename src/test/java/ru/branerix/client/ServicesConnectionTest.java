/*
 * Runs the client proxies end to end against a ServicesStandIn server. start seeds it from
 * services-seed.xml, starts it on a free port, and writes a temporary client.properties that
 * points vms-ws at it. It then reloads SysProperties and opens the one connection all tests share.
 * stop shuts the server and undoes the property change. The tests cover saving, listing, counting
 * and deleting users, the login password check, and dates inside an array argument.
 */
package ru.branerix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.raltezo.common.utils.MiscUtils;
import standin.services.ServicesStandIn;

/**
 * The client's proxies over ServicesConnection against the services stand-in.
 */
public class ServicesConnectionTest {

	private static ServicesStandIn standIn;
	private static ServicesConnection con;

	@BeforeClass
	public static void start() throws Exception {
		standIn = new ServicesStandIn();
		try (InputStream in = ServicesStandIn.class.getResourceAsStream("/standin/services-seed.xml")) {
			standIn.seed(in);
		}
		// Port 0 asks for any free port. start returns the port it got, which the URL below uses.
		int port = standIn.start(0);
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("vms-ws.soap.services.url=http://localhost:" + port + "/vms-ws/services/\n");
		}
		// Set before reloadProperties, and both before getConnection, so the connection reads the
		// new URL.
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		con = ServicesConnection.getConnection("vms-ws");
	}

	@AfterClass
	public static void stop() {
		standIn.stop();
		System.clearProperty("client.properties");
		// Reloaded again so later classes no longer see the temporary file.
		SysProperties.reloadProperties();
	}

	/**
	 * The user is always admin, and the password is sent in the form MiscUtils.encryptField
	 * produces.
	 */
	private static InvocationContext context(String password) throws Exception {
		InvocationContext context = new InvocationContext();
		context.setUserName("admin");
		context.setPassword(MiscUtils.encryptField(password));
		return context;
	}

	@Test
	public void usersAreSavedListedCountedAndDeleted() throws Exception {
		UserWSProxy proxy = new UserWSProxy(con);
		InvocationContext context = context("admin");
		User ivanov = new User();
		ivanov.setName("ivanov");
		ivanov.setLastName("Иванов");
		ivanov.setActivityStatus(User.ACTIVE);
		User petrov = new User();
		petrov.setName("petrov");
		petrov.setLastName("Петров");
		// The saved copies come back with ids, so the local references are replaced by them.
		ivanov = (User) proxy._universalSave(context, ivanov);
		petrov = (User) proxy._universalSave(context, petrov);

		UserSearchCriteria criteria = new UserSearchCriteria();
		// Filtering by the two new ids keeps seeded users out of the list and the count. The test
		// expects results in save order, ivanov first.
		criteria.setIdList(new Long[] {ivanov.getId(), petrov.getId()});
		SearchResultList<User> list = proxy.getUsers(context, criteria);
		assertEquals(2, list.getObjList().length);
		assertEquals("ivanov", list.getObjList()[0].getName());
		assertEquals("Иванов", list.getObjList()[0].getLastName());
		assertEquals(User.ACTIVE, list.getObjList()[0].getActivityStatus());
		assertEquals("Петров", list.getObjList()[1].getLastName());
		assertEquals(Integer.valueOf(2), proxy.getCount(context, criteria));

		// After the delete, the count over the same criteria drops from 2 to 1. Fetching the
		// deleted id gives null rather than an error.
		proxy.delete(context, ivanov.getId());
		assertEquals(Integer.valueOf(1), proxy.getCount(context, criteria));
		assertNull(proxy._universalGetCurrentObject(context, ivanov.getId()));
		assertEquals("petrov", proxy._universalGetCurrentObject(context, petrov.getId()).getName());
	}

	@Test
	public void loginChecksThePassword() throws Exception {
		SecurityWSProxy proxy = new SecurityWSProxy(con);
		User admin = proxy.getUser(context("admin"));
		assertEquals("admin", admin.getName());
		// The seeded admin has id 1.
		assertEquals(Long.valueOf(1), admin.getId());
		try {
			// A wrong password must end in a SOAPException with fault code user.not.found. A
			// returned user fails the test.
			proxy.getUser(context("wrong"));
			fail("a wrong password is let in");
		} catch (SOAPException e) {
			assertEquals("user.not.found", e.getFaultCode());
		}
	}

	@Test
	public void datesInAnArrayArgumentKeepTheirTime() throws Exception {
		NDData data = new NDData();
		data.setDeviceId(5L);
		// The time has a millisecond part of 123, so losing milliseconds on the way in or back
		// would show.
		data.setCreatedDateTime(new Date(1700000000123L));
		NDData[] saved = new NDDataWSProxy(con).saveList(context("admin"), new NDData[] {data});
		assertEquals(1700000000123L, saved[0].getCreatedDateTime().getTime());
	}
}
