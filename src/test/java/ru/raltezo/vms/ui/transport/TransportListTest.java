/*
 * Drives TransportList against the session's services. The first test creates two transports
 * through the list and saves them. It edits a row, getting the transport with its link lists,
 * renames it and removes the other row, so one row "102-1" must remain. The second test loads a
 * one-line CSV in Cp1251. It checks that the stored transport with registration A123BC keeps
 * garage number 500 even though its number contains the file's A12. It then deletes all rows so
 * the other test counts from none.
 */
package ru.raltezo.vms.ui.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import standin.services.StandInSession;

/**
 * The transport list adds transports, edits one (read from the services with its link lists, as
 * its form gets it) and removes another; the list rows follow.
 */
public class TransportListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void transportIsAddedEditedWithItsLinksAndRemoved() throws Exception {
		TransportList list = new TransportList("");
		// tabVisible is static, so setting every flag to true stays in effect for later uses of
		// TransportList in the same JVM.
		Arrays.fill(TransportList.tabVisible, true);
		TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
		for (String num : new String[] { "101", "102" }) {
			TransportExt t = list.createItems();
			t.setGarageNum(num);
			t.setRegNum("A" + num + "AA");
			// Saved straight through the proxy, not through a form.
			proxy._universalSave(InitializedVariable.context, t);
		}
		TransportUI[] rows = rows();
		assertEquals(2, rows.length);

		// editItems takes the row read from the service and gives a TransportExt with its link
		// lists. The device list is empty but not null, since size() is called on it.
		TransportExt edited = list.editItems(rows[1]);
		assertNotNull(edited.getDriverLinks());
		assertEquals(0, edited.getDeviceLinks().size());
		edited.setGarageNum("102-1");
		proxy._universalSave(InitializedVariable.context, edited);
		// The row removed was read before the edit, so it still carries the id of the other
		// transport.
		list.removeItems(rows[0]);

		rows = rows();
		assertEquals(1, rows.length);
		assertEquals("102-1", rows[0].getGarageNum());
	}

	@Test
	public void fileRowDoesNotOverwriteTransportWhoseNumberContainsItsOwn() throws Exception {
		TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
		Transport t = new Transport();
		t.setGarageNum("500");
		t.setRegNum("A123BC");
		proxy._universalSave(InitializedVariable.context, t);
		File file = File.createTempFile("transports", ".csv");
		file.deleteOnExit();
		// Fields are separated by ';' and encoded in Cp1251.
		Files.write(file.toPath(), "Автобус;A12;12;ПАЗ\n".getBytes("Cp1251"));

		new TransportList("").loadFromFile(file);

		TransportSearchCriteria sc = new TransportSearchCriteria();
		sc.setRegNum("A123BC");
		// The search runs before the cleanup, which deletes every row, including the one just
		// found.
		TransportUI[] found = new TransportUIWSProxy(session.con).getList(InitializedVariable.context, sc).getObjList();
		for (TransportUI row : rows()) // the other case counts the rows from none
			proxy._universalDelete(InitializedVariable.context, row.getId());
		assertEquals(1, found.length);
		assertEquals("500", found[0].getGarageNum());
	}

	private static TransportUI[] rows() {
		return new TransportUIWSProxy(session.con).getList(InitializedVariable.context, new TransportSearchCriteria()).getObjList();
	}
}
