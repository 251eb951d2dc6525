/*
 * Checks the executed-works calculation on the ExecutedWorks form. The test saves two lots with
 * three roads, two on the first lot and one on the second. It adds a maintenance plan for the
 * first lot around the current time. It also adds a vehicle whose linked device reported one
 * position on the first road a minute ago. The calculation action is then run for a period
 * covering that position and again for a period two days back. For each result row, the test
 * compares the road name, the plan flag and the vehicle number.
 */
package ru.raltezo.vms.ui.controlddh.executedworks;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.vms.WorksOnMaintenanceOfRoads;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import standin.services.StandInSession;

/**
 * "Расчет выполнения работ": each road of the lots chosen comes with whether a plan covers it in the
 * period and the vehicle whose fed positions lie in its area then; another period finds no vehicle.
 */
public class ExecutedWorksTest {

	/**
	 * Shared by the test: as a JUnit ClassRule it is set up once before it and torn down after.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves through the proxy registered for the object's runtime class and returns the saved
	 * object, which callers cast back to its type.
	 */
	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	@Test(timeout = 60000)
	public void roadsComeWithTheirPlanAndVehicle() throws Exception {
		long now = System.currentTimeMillis();
		Lot[] lots = new Lot[2];
		// k / 2 puts roads 0 and 1 on lot 0 and road 2 on lot 1. Each road runs from longitude
		// 37.60 to 37.65 at latitude 55.75 + k * 0.01, so roads 0, 1 and 2 lie at latitudes 55.75,
		// 55.76 and 55.77.
		for (int k = 0; k < 3; k++) {
			if (k < 2) {
				lots[k] = new Lot();
				lots[k].setDescription("Лот " + k);
				lots[k] = (Lot) save(lots[k]);
			}
			RoadWA road = new RoadWA();
			road.setName("Дорога " + k);
			road.setRoadgeom("LINESTRING(37.60 " + (55.75 + k * 0.01) + ",37.65 " + (55.75 + k * 0.01) + ")");
			road.setLot(lots[k / 2]);
			save(road);
		}
		RoadMaintenanceByLot plan = new RoadMaintenanceByLot();
		plan.setLot(lots[0]);
		// The plan covers lot 0 from an hour before now to an hour after, so roads 0 and 1 have a
		// plan in the first period and none two days back.
		plan.setStartAt(new Date(now - 3600000));
		plan.setEndAt(new Date(now + 3600000));
		save(plan);
		NavigationDevice d = new NavigationDevice();
		d.setCode("D-1");
		Transport t = new Transport();
		t.setRegNum("А001АА");
		Transport2DeviceLink l = new Transport2DeviceLink();
		// The link holds the saved transport and device, so l.getDevice().getId() below is the
		// stored device's id.
		l.setTransport((Transport) save(t));
		l.setDevice((NavigationDevice) save(d));
		save(l);
		NDData p = new NDData();
		p.setDeviceId(l.getDevice().getId());
		// The position is at latitude 55.75 and longitude 37.62, which lies on road 0 between its
		// ends, one minute before now.
		p.setLat(55.75);
		p.setLon(37.62);
		p.setCreatedDateTime(new Date(now - 60000));
		((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, new NDData[] { p });

		ExecutedWorks form = new ExecutedWorks("", new Double[] { 55.75, 37.6, 10.0 });
		BeanPanel<?> page = SwingFactory.getInstance().createPanel(null, ExecutedWorks.class, form, new ViewerContext(), "");
		page.setObject(form);
		// The calculation action gets the viewer context of the page's cals presentator before it
		// is run.
		form.getCals().setContext(page.getPresentatorForName("cals").getViewer().getViewerContext());
		form.setType(ExecutedWorks.period);
		form.setLots(new Long[] { lots[0].getId(), lots[1].getId() });
		// The first period runs from 30 minutes before now up to now, which covers the position
		// recorded one minute ago.
		form.setDateFrom(new Date(now - 1800000));
		form.setDateTill(new Date(now));
		page.updateUI();
		form.getCals().actionPerformed(null);
		// Road 0 has both the plan and the vehicle, road 1 only the plan, and road 2 on lot 1
		// neither.
		assertEquals("Дорога 0 1 А001АА, Дорога 1 1 -, Дорога 2 0 -", rows(form));

		// This period runs from two days back to one day back; no plan overlaps it and no position
		// falls in it, so every row shows 0 and no vehicle.
		form.setDateFrom(new Date(now - 2 * 86400000));
		form.setDateTill(new Date(now - 86400000));
		page.updateUI();
		form.getCals().actionPerformed(null);
		assertEquals("Дорога 0 0 -, Дорога 1 0 -, Дорога 2 0 -", rows(form));
	}

	/**
	 * Joins the rows with commas, in the order the form returns them; each row is the road name,
	 * the plan flag, and the registration number or a dash when there is no vehicle.
	 */
	private static String rows(ExecutedWorks form) {
		StringBuilder s = new StringBuilder();
		for (WorksOnMaintenanceOfRoads w : form.getMaintenanceOfRoads())
			s.append(s.length() > 0 ? ", " : "").append(w.getRoad().getName()).append(" ").append(w.getHavePlan()).append(" ").append(w.getTransport() == null ? "-" : w.getTransport().getRegNum());
		return s.toString();
	}
}
