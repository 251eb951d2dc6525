/*
 * Saves one link between an equipment kind and a restriction kind through the list's proxy and
 * reads it back from a fresh list with both kind descriptions. It then removes the link through
 * the list and checks that another fresh list is empty.
 */
package ru.raltezo.cartography.disabledperson;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.cartography.entities.DisabledPerson2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.DisabledPersonKind;
import ru.branerix.ws.objects.cartography.entities.EquipmentKind;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;

/**
 * Links between equipment kinds and restriction kinds: a saved link is listed with both kinds and
 * removed through the screen.
 */
public class DisabledPerson2EquipmentLinkListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void linkIsListedWithItsKindsAndRemoved() {
		EquipmentKind e = new EquipmentKind();
		e.setId(1L);
		e.setDescription("Пандус");
		DisabledPersonKind d = new DisabledPersonKind();
		d.setId(2L);
		d.setDescription("С нарушениями зрения");
		DisabledPerson2EquipmentLinkList list = new DisabledPerson2EquipmentLinkList();
		DisabledPerson2EquipmentLink link = new DisabledPerson2EquipmentLink();
		link.setEquipmentKind(e);
		link.setDisabledPersonKind(d);
		// Saved through the proxy of the list with an empty context name.
		ManagerBD.universalSave(list.proxy, link, "");

		// A new list instance reads the items again instead of reusing the one that saved.
		DisabledPerson2EquipmentLink back = new DisabledPerson2EquipmentLinkList().getItems().get(0);
		assertEquals("Пандус", back.getEquipmentKind().getDescription());
		assertEquals("С нарушениями зрения", back.getDisabledPersonKind().getDescription());
		list.removeItems(back);
		// An empty new list shows the removal reached the service and not only the list that made
		// it.
		assertEquals(0, new DisabledPerson2EquipmentLinkList().getItems().size());
	}
}
