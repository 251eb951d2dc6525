/*
 * A JUnit ExternalResource that, before the tests, starts ServicesStandIn seeded from an XML
 * resource on a port chosen at start. It writes a temporary client.properties with the SOAP URLs
 * of the three services, reloads the system properties and registers a proxy factory for each
 * connection with CurrentProxyFactory. It then checks the admin login against the services and
 * stores an InvocationContext carrying that user for InitializedVariable. After the tests it stops
 * the services and clears the property.
 */
package standin.services;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;

import org.junit.rules.ExternalResource;

import ru.branerix.client.ServicesConnection;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.InvocationContext;
import ru.raltezo.common.client.application.ChangeUser;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.MiscUtils;

/**
 * Test rule: the seeded services stand-in on a free port, the client's settings pointing at it,
 * the proxies registered as vms_App.registerProxy does and admin logged in as the login window does.
 */
public class StandInSession extends ExternalResource {

	/**
	 * Public so tests can use the services object and the connection, which WayBillSimpleListTest
	 * builds its own proxy on.
	 */
	public ServicesStandIn standIn;
	public ServicesConnection con;

	@Override
	protected void before() throws Throwable {
		standIn = new ServicesStandIn();
		try (InputStream in = ServicesStandIn.class.getResourceAsStream("/standin/services-seed.xml")) {
			standIn.seed(in);
		}
		// Port 0 is passed, and the returned port is the one written into every URL below.
		int port = standIn.start(0);
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			for (String app : new String[] { "vms-ws", "cartography-ws", "analytics-ws" })
				w.write(app + ".soap.services.url=http://localhost:" + port + "/" + app + "/services/\n");
		}
		// Must precede reloadProperties and getConnection, which read the service URLs from this
		// file.
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		con = ServicesConnection.getConnection("vms-ws");
		CurrentProxyFactory.add(ru.branerix.client.soap.proxy.core.WSProxyFactoryImpl.getInstance(con));
		CurrentProxyFactory.add(ru.branerix.client.soap.proxy.vms.WSProxyFactoryImpl.getInstance(con));
		CurrentProxyFactory.add(ru.branerix.client.soap.proxy.cartography.WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection("cartography-ws")));
		CurrentProxyFactory.add(ru.branerix.client.soap.proxy.analytics.WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection("analytics-ws")));
		CurrentProxyFactory.setCurrentSOAPConnection(con);
		// The same encrypted password is checked and then stored in the context, so later calls go
		// out as admin.
		String password = MiscUtils.encryptField("admin");
		// If the login check does not pass, the rule fails before any test runs.
		assertEquals("", ChangeUser.checkExtUser("admin", password, con));
		InitializedVariable.setContex(new InvocationContext());
		InitializedVariable.getContext("").setUserName("admin");
		InitializedVariable.getContext("").setPassword(password);
	}

	@Override
	protected void after() {
		standIn.stop();
		// Clearing the property and reloading keeps these settings from carrying over into later
		// test classes in the same JVM.
		System.clearProperty("client.properties");
		SysProperties.reloadProperties();
	}
}
