package ru.raltezo.vms.ui.plannedtoutput.plannedonmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.vms.WSProxyFactoryImpl;
import ru.branerix.common.SysProperties;
import standin.services.ServicesStandIn;

/**
 * An output is shown on the map at the last position of the device linked to its transport; a
 * click on it selects it, a second click clears the selection.
 */
public class PlannedOutputOnMapTest {

	/**
	 * Shared between start and stop.
	 */
	private static ServicesStandIn standIn;

	@BeforeClass
	public static void start() throws Exception {
		standIn = new ServicesStandIn();
		try (InputStream in = ServicesStandIn.class.getResourceAsStream("/standin/services-seed.xml")) {
			standIn.seed(in);
		}
		// Outputs 520 (with transport 530) and 521 (no transport) are seeded. Link 540 ties
		// transport 530 to device 550, and record 560 places device 550 at 58.05, 38.83. The test
		// expects this chain to resolve into one map entry for 520.
		standIn.seed(new ByteArrayInputStream(("<seed><service name=\"PlannedOutputWS\"><o><id>520</id><num>12</num>"
				+ "<transport><id>530</id><regNum>A123</regNum></transport></o><o><id>521</id><num>13</num></o></service>"
				+ "<service name=\"Transport2DeviceLinkWS\"><o><id>540</id><transport><id>530</id></transport><device><id>550</id></device></o></service>"
				+ "<service name=\"NDDataWS\"><o><id>560</id><deviceId>550</deviceId><lat>58.05</lat><lon>38.83</lon></o></service></seed>")
						.getBytes("UTF-8")));
		int port = standIn.start(0);
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("vms-ws.soap.services.url=http://localhost:" + port + "/vms-ws/services/\n");
		}
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		CurrentProxyFactory.add(WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection("vms-ws")));
		InitializedVariable.getContext("").setUserName("admin");
		InitializedVariable.getContext("").setPassword(MiscUtils.encryptField("admin"));
	}

	@AfterClass
	public static void stop() {
		standIn.stop();
		System.clearProperty("client.properties");
		SysProperties.reloadProperties();
	}

	@Test
	public void outputIsShownAtTheLastPositionOfItsTransport() {
		PlannedOutputOnMap m = new PlannedOutputOnMap("");
		assertEquals(2, m.getItems().size());
		// Both outputs are items, but only 520 has a transport with a located device, so view
		// holds one entry, keyed by 520.
		assertEquals(1, m.view.size());
		PlannedOutputToView w = m.view.get(520L);
		assertEquals(58.05, w.getGeoposition().getLatitude(), 1e-9);
		assertEquals(38.83, w.getGeoposition().getLongitude(), 1e-9);

		m.setSelected(520L);
		assertTrue(w.isSelect());
		// A second call with the same ID turns the selection off again.
		m.setSelected(520L);
		assertFalse(w.isSelect());
	}
}
