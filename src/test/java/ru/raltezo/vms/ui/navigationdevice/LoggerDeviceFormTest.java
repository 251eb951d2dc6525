/*
 * Builds a route with a schedule, one run and a virtual code, a navigation device linked to a
 * vehicle, one data point from that device and a warrant for today, then checks the first row of
 * the device list. Every entity goes through one generic save helper except the data point, which
 * is sent through the device data proxy's list save. The order matters because later objects refer
 * to stored copies returned by earlier saves.
 */
package ru.raltezo.vms.ui.navigationdevice;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.VirtCode2RouteScheduleLink;
import ru.branerix.ws.objects.vms.entities.Warrant;
import standin.services.StandInSession;

/**
 * "Список устройств": a fed device of a vehicle whose warrant of today puts it on a route schedule's
 * График выхода is listed with that run and the virtual code of the run's route and График выхода.
 */
public class LoggerDeviceFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Picks the proxy from the object's runtime class, so each entity type goes to its own proxy;
	 * callers cast the stored object returned.
	 */
	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/**
	 * The 30-second timeout ends the test if building the list hangs.
	 */
	@Test(timeout = 30000)
	public void listsTheFedDeviceWithItsRunAndVirtualCode() {
		Route route = new Route();
		route.setName("Маршрут 5");
		route = (Route) save(route);
		RunScheduleType type = new RunScheduleType();
		// The description "2" is the last word the final assertion expects.
		type.setDescription("2");
		type = (RunScheduleType) save(type);
		RouteSchedule schedule = new RouteSchedule();
		schedule.setRoute(route);
		schedule = (RouteSchedule) save(schedule);
		RouteScheduleRun run = new RouteScheduleRun();
		run.setSchedule(schedule);
		run.setRoute(route);
		run.setRsType(type);
		// The run is dated now, the same day as the warrant dated below.
		run.setRunAt(new Date());
		save(run);
		VirtCode2RouteScheduleLink code = new VirtCode2RouteScheduleLink();
		code.setRoute(route);
		code.setRsType(type);
		// V52 is tied to the same route and schedule type as the run, which the row's virtual code
		// is expected to come from.
		code.setCodevirt("V52");
		save(code);
		NavigationDevice device = new NavigationDevice();
		device.setCode("D1");
		Transport t = new Transport();
		t.setGarageNum("G-1");
		Transport2DeviceLink link = new Transport2DeviceLink();
		link.setDevice((NavigationDevice) save(device));
		link.setTransport((Transport) save(t));
		save(link);
		NDData p = new NDData();
		// Only the device id is set, taken from the stored device so that it has an id.
		p.setDeviceId(link.getDevice().getId());
		// Dated one minute back (60000 ms), so the point is already in the past when the list is
		// read.
		p.setCreatedDateTime(new Date(System.currentTimeMillis() - 60000));
		((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, new NDData[] { p });
		Warrant w = new Warrant();
		w.setWarrantDate(new Date());
		w.setTransport(link.getTransport());
		w.setRouteSchedule(schedule);
		w.setRsType(type);
		save(w);

		// Only the first row is read; this device is the only one the test feeds.
		LoggerDeviceForm.DeviceLinkVirtCodeExt row = new LoggerDeviceForm().getList()[0];
		// Joining five fields with spaces checks them in one assertion: code, virtual code, garage
		// number, route name and schedule type.
		assertEquals("D1 V52 G-1 Маршрут 5 2", String.join(" ", row.getCode(), row.getCodevirt(), row.getGarageNum(), row.getRoute(), row.getRsType()));
	}
}
