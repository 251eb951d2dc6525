/*
 * Drives RoadJobKind2TransportLinkList through create, edit and remove. A saved Transport, which
 * ManagerBD.universalSave returns as TransportExt, is set on a link made by createItems, and the
 * link is saved. editItems must then reopen it with that transport, and after removeItems the
 * proxy must count no links.
 */
package ru.raltezo.vms.ui.RoadJobKind2Transport;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.RoadJobKind2TransportLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import standin.services.StandInSession;

/**
 * Assigning a transport to road jobs: a link holding the transport chosen in the form (read back
 * as TransportExt) is saved, reopened by the list's editor with that transport, and removed.
 */
public class RoadJobKind2TransportLinkListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The timeout turns a stalled list call into a failure after 30 seconds.
	 */
	@Test(timeout = 30000)
	public void linkWithChosenTransportIsSavedEditedAndRemoved() throws Exception {
		Transport t = new Transport();
		t.setRegNum("A001AA");
		// The cast requires the save to return the extended type, not a plain Transport.
		TransportExt chosen = (TransportExt) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Transport.class), t);
		RoadJobKind2TransportLinkList list = new RoadJobKind2TransportLinkList("");
		RoadJobKind2TransportLink link = list.createItems();
		link.setTransport(chosen);
		RoadJobKind2TransportLinkWSProxy proxy = (RoadJobKind2TransportLinkWSProxy) CurrentProxyFactory.getProxy(RoadJobKind2TransportLink.class);
		link = (RoadJobKind2TransportLink) ManagerBD.universalSave(proxy, link);

		RoadJobKind2TransportLink edited = list.editItems(link);
		assertEquals("A001AA", edited.getTransport().getRegNum());
		list.removeItems(edited);
		// The count uses the blank search template, so zero means no link at all remains, not only
		// this one.
		assertEquals(Integer.valueOf(0), proxy._universalGetCount(InitializedVariable.context, proxy._getSearchCriteriaTemplate()));
	}
}
