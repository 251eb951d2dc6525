/*
 * Starts a ServicesStandIn server from a seed resource on a free port and writes a temporary
 * client properties file that points the vms-ws connection at it. It then reloads SysProperties,
 * registers the proxy factory and saves one plan for a lot whose period is one calendar year. Each
 * test copies that plan: it reads the plan back, clears its id, shifts both ends by some months
 * through PasteOkButtonRoadMaintenanceByLot.shift, and asks
 * OkWithSaveRoadMaintenanceByLot.checkRmblError whether the copy is an error.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.text.SimpleDateFormat;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceByLotWSProxy;
import ru.branerix.client.soap.proxy.vms.WSProxyFactoryImpl;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;
import standin.services.ServicesStandIn;

/**
 * Pasting a copied plan against the services stand-in: a copy moved into the next month is new,
 * an unmoved copy repeats the stored plan, and a copy moved out of its lot's year is refused.
 */
public class PasteRoadMaintenanceByLotTest {

	private static ServicesStandIn standIn;
	private static RoadMaintenanceByLot stored;

	@BeforeClass
	public static void start() throws Exception {
		standIn = new ServicesStandIn();
		try (InputStream in = ServicesStandIn.class.getResourceAsStream("/standin/services-seed.xml")) {
			standIn.seed(in);
		}
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			// start(0) returns the port the server picked, and that port goes into the services
			// url the vms-ws connection reads.
			w.write("vms-ws.soap.services.url=http://localhost:" + standIn.start(0) + "/vms-ws/services/\n");
		}
		// The property must be set and reloaded before ServicesConnection.getConnection("vms-ws"),
		// or the factory would be built on the old url.
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		CurrentProxyFactory.add(WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection("vms-ws")));

		SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
		// The lot and kind ids are set directly, not saved. The plan fills the year's eleventh
		// month, so a shift of 1 lands in the last month, still inside the lot. A shift of 2 lands
		// past the lot's end, and 0 leaves the copy equal to the stored plan.
		Lot lot = new Lot();
		lot.setId(5L);
		lot.setCode("L-5");
		lot.setBeginDate(f.parse("01.01.2020"));
		lot.setEndDate(f.parse("31.12.2020"));
		RoadJobKind kind = new RoadJobKind();
		kind.setId(3L);
		kind.setCode("clean");
		RoadMaintenanceByLot plan = new RoadMaintenanceByLot();
		plan.setLot(lot);
		plan.setJobKind(kind);
		plan.setStartAt(f.parse("01.11.2020"));
		plan.setEndAt(f.parse("30.11.2020"));
		RoadMaintenanceByLotWSProxy proxy = CurrentProxyFactory.getProxy(RoadMaintenanceByLot.class);
		stored = proxy.save(InitializedVariable.context, plan);
	}

	@AfterClass
	public static void stop() {
		// Teardown undoes setup: it stops the server, drops the factories, then clears the
		// property and reloads so later classes no longer see this url.
		standIn.stop();
		CurrentProxyFactory.clear();
		System.clearProperty("client.properties");
		SysProperties.reloadProperties();
	}

	/**
	 * Each call fetches the stored plan from the service by id, so no test sees another's changes.
	 * The id is cleared so the copy counts as new, and both ends are moved by the same form shift.
	 */
	private static RoadMaintenanceByLot copy(int months) {
		PasteFormRoadMaintenanceByLot form = new PasteFormRoadMaintenanceByLot();
		form.setShift(months);
		RoadMaintenanceByLot r = CurrentProxyFactory.<RoadMaintenanceByLotWSProxy>getProxy(RoadMaintenanceByLot.class)
				._universalGetCurrentObject(InitializedVariable.context, stored.getId());
		r.setId(null);
		r.setStartAt(PasteOkButtonRoadMaintenanceByLot.shift(r.getStartAt(), form));
		r.setEndAt(PasteOkButtonRoadMaintenanceByLot.shift(r.getEndAt(), form));
		return r;
	}

	@Test
	public void copyInTheNextMonthIsNew() {
		// checkRmblError returning false means the copy is accepted.
		assertFalse(OkWithSaveRoadMaintenanceByLot.checkRmblError(copy(1)));
	}

	@Test
	public void unmovedCopyRepeatsTheStoredPlan() {
		assertTrue(OkWithSaveRoadMaintenanceByLot.checkRmblError(copy(0)));
	}

	@Test
	public void copyOutOfTheLotPeriodIsRefused() {
		assertTrue(OkWithSaveRoadMaintenanceByLot.checkRmblError(copy(2)));
	}
}
