/*
 * Starts a ServicesStandIn server seeded from a classpath resource. It writes a temporary
 * client.properties that points the "vms-ws" SOAP URL at that server's port and reloads
 * SysProperties, and only then opens the connection. Both tests share that connection. After the
 * class the server stops and the property is cleared and reloaded, so the URL does not outlive the
 * class.
 */
package ru.raltezo.common.client.application;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.MenuAction;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.core.WSProxyFactoryImpl;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.InvocationContext;
import standin.services.ServicesStandIn;

/**
 * Login check and reading of the user's menu against the services stand-in and its seed.
 */
public class LoginAndMenuTest {

	private static ServicesStandIn standIn;
	private static ServicesConnection con;

	@BeforeClass
	public static void start() throws Exception {
		standIn = new ServicesStandIn();
		// try-with-resources closes the seed stream once seed has read it.
		try (InputStream in = ServicesStandIn.class.getResourceAsStream("/standin/services-seed.xml")) {
			standIn.seed(in);
		}
		// start(0) returns the port actually bound, which is written into the URL.
		int port = standIn.start(0);
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("vms-ws.soap.services.url=http://localhost:" + port + "/vms-ws/services/\n");
		}
		// The property must be set and reloaded before getConnection, or the connection would not
		// use the new URL.
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		con = ServicesConnection.getConnection("vms-ws");
	}

	@AfterClass
	public static void stop() {
		standIn.stop();
		System.clearProperty("client.properties");
		SysProperties.reloadProperties();
	}

	@Test
	public void wrongPasswordIsRefusedWithTheServersCode() throws Exception {
		// The password is passed through encryptField, and checkExtUser returns the server's code
		// as a string: "user.not.found" here and "" on success.
		assertEquals("user.not.found", ChangeUser.checkExtUser("admin", MiscUtils.encryptField("wrong"), con));
	}

	@Test
	public void adminLogsInAndGetsTheMenuOfHisWorkPlace() throws Exception {
		// A successful check leaves the user in the static InitializedVariable.user, which the
		// menu reading below uses.
		assertEquals("", ChangeUser.checkExtUser("admin", MiscUtils.encryptField("admin"), con));
		assertEquals(Long.valueOf(1), InitializedVariable.user.getId());

		// A proxy factory on this connection is registered before ReadUserMenu runs.
		CurrentProxyFactory.add(WSProxyFactoryImpl.getInstance(con));
		InvocationContext context = new InvocationContext();
		context.setUserName("admin");
		context.setPassword(MiscUtils.encryptField("admin"));
		IMenu menu = new ReadUserMenu(context, InitializedVariable.user.getId(), "").getMenu();

		// The first submenu and its first action are checked: title, tag 3, and the name of the
		// action's bean viewer action.
		IMenu workPlace = menu.getSubmenus().get(0);
		assertEquals("Рабочее место администратора", workPlace.getName());
		MenuAction action = workPlace.getActions().get(0);
		assertEquals("Устройства, передающие данные", action.getTitle());
		assertEquals(Long.valueOf(3), action.getTag());
		assertEquals("Список устройств, передающих данные", action.getBva().getName());
	}
}
