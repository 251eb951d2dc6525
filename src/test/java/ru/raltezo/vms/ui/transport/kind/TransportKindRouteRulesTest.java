/*
 * Checks that AdderGroup's private calcRouteRulesSet, reached by reflection, picks the rules row
 * that matches both the kind and the current status of the vehicle linked to a navigation device.
 * The test first stores one kind, two statuses each with its own rules row, a vehicle in the
 * second status and a device linked to it. It then asks for the set by the device id and the
 * present time.
 */
package ru.raltezo.vms.ui.transport.kind;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.tracks.editortrack.buttons.AdderGroup;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.TransportKindRouteRules;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import standin.services.StandInSession;

/**
 * "Настройки вычисления маршрута для типа ТС": the rule of a transport's kind and status gives the
 * route rules set the track editor routes by.
 */
public class TransportKindRouteRulesTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		// Saves through the proxy chosen by the object's runtime class and returns the stored
		// copy, which callers keep wherever a later object refers to it.
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	@Test
	public void ruleOfTheKindAndStatusGivesItsSet() throws Exception {
		TransportKind kind = new TransportKind();
		kind.setDescription("Автобус");
		kind = (TransportKind) save(kind);
		TransportStatus[] status = { new TransportStatus(), new TransportStatus() };
		for (int i = 0; i < 2; i++) {
			status[i].setDescription("S" + i);
			status[i] = (TransportStatus) save(status[i]);
			TransportKindRouteRules rules = new TransportKindRouteRules();
			rules.setTransportKind(kind);
			rules.setTransportStatus(status[i]);
			// Status 0 maps to set 70 and status 1 maps to 71. Both rows share the same kind, so
			// the expected 71 tells the second status's row apart from the first.
			rules.setRouteRulesSetId(70L + i);
			save(rules);
		}
		Transport t = new Transport();
		t.setTransportKind(kind);
		t.setTransportStatus(status[1]);
		t = (Transport) save(t);
		NavigationDevice d = new NavigationDevice();
		d = (NavigationDevice) save(d);
		Transport2DeviceLink l = new Transport2DeviceLink();
		l.setTransport(t);
		l.setDevice(d);
		// The link begins 86400000 ms, one day, before now, so it has already begun at the moment
		// passed to the lookup below.
		l.setBeginDate(new Date(System.currentTimeMillis() - 86400000L));
		save(l);

		Method m = AdderGroup.class.getDeclaredMethod("calcRouteRulesSet", Long.class, Date.class);
		// The method is private, so it has to be made accessible before invoke.
		m.setAccessible(true);
		assertEquals(71L, m.invoke(new AdderGroup(), d.getId(), new Date()));
	}
}
