/*
 * Creates two simplified waybills with the list's createItems and saves them, then reopens the
 * second with editItems and renumbers it. It removes the first with removeItems. It then reads the
 * list rows through a new WayBillSimpleUIWSProxy on the session's connection and expects a single
 * row, "12-1".
 */
package ru.raltezo.vms.ui.waybillsimple;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleUIWSProxy;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt;
import standin.services.StandInSession;

/**
 * The simplified waybills list adds waybills, edits one (read again from the services) and removes
 * another (with the events of its templates, none here); the list rows follow.
 */
public class WayBillSimpleListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void waybillIsAddedEditedAndRemoved() throws Exception {
		WayBillSimpleList list = new WayBillSimpleList("");
		SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
		for (String num : new String[] { "11", "12" }) {
			WayBillSimpleExt w = list.createItems();
			w.setWaybillNum(num);
			w.setWaybillDate(f.parse("12.12.2026"));
			ManagerBD.universalSave(list.proxy, w);
		}
		WayBillSimpleUI[] rows = rows();
		assertEquals(2, rows.length);

		WayBillSimpleExt edited = list.editItems(rows[1]);
		assertEquals("12", edited.getWaybillNum());
		edited.setWaybillNum("12-1");
		ManagerBD.universalSave(list.proxy, edited);
		// rows[0] is the row read before the edit, and removeItems receives it as it was listed.
		list.removeItems(rows[0]);

		rows = rows();
		assertEquals(1, rows.length);
		assertEquals("12-1", rows[0].getWaybillNum());
	}

	/**
	 * Reads the WayBillSimpleUI rows with empty criteria through a proxy made on the session's
	 * connection.
	 */
	private static WayBillSimpleUI[] rows() {
		return new WayBillSimpleUIWSProxy(session.con).getList(InitializedVariable.context, new WayBillSimpleSearchCriteria()).getObjList();
	}
}
