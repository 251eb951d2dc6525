/*
 * Saves a transport and two plans for it through the list's proxy, one plan per day. It reads the
 * plans back with empty search criteria, removes the first through the list and reads them again.
 * rows turns the loaded Object array into a typed array with Arrays.copyOf, which throws
 * ArrayStoreException if any element is not a ServicingExt.
 */
package ru.raltezo.vms.ui.servicing;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.ServicingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.ServicingExt;
import standin.services.StandInSession;

/**
 * The servicing plans list adds plans of a transport, lists them with their transport and removes
 * one on the services.
 */
public class ServicingListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void planIsAddedListedAndRemoved() throws Exception {
		ServicingList list = new ServicingList("");
		Transport t = new Transport();
		t.setGarageNum("201");
		t = (Transport) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Transport.class), t);
		SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
		// Each plan starts and ends on the same day; the later day is the one that survives the
		// removal below.
		for (String day : new String[] { "12.12.2026", "14.12.2026" }) {
			ServicingExt s = new ServicingExt();
			s.setTransport(t);
			s.setStartAt(f.parse(day));
			s.setEndAt(f.parse(day));
			ManagerBD.universalSave(list.proxy, s);
		}
		ServicingExt[] rows = rows(list);
		assertEquals(2, rows.length);
		// rows[1] is read here and rows[0] is removed below, so the checks rely on the loaded
		// order following the save order.
		assertEquals("201", rows[1].getTransport().getGarageNum());

		list.removeItems(rows[0]);
		rows = rows(list);
		assertEquals(1, rows.length);
		// A freshly parsed Date equals the stored start because Date equality compares
		// milliseconds.
		assertEquals(f.parse("14.12.2026"), rows[0].getStartAt());
	}

	private static ServicingExt[] rows(ServicingList list) {
		Object[] o = list.proxy._universalLoadList(InitializedVariable.context, new ServicingSearchCriteria()).getObjList();
		return Arrays.copyOf(o, o.length, ServicingExt[].class);
	}
}
