/*
 * Builds an object type and an equipment kind with fixed ids and saves a link between them through
 * the list's proxy with ManagerBD.universalSave. It then checks the stored link through a newly
 * built list and removes it with removeItems. Each check builds a new
 * TypeObjects2EquipmentLinkList, so the assertions see the items that list reads after the change,
 * not the state of the list used to save.
 */
package ru.raltezo.cartography.typeobject;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.cartography.entities.EquipmentKind;
import ru.branerix.ws.objects.cartography.entities.TypeObjects;
import ru.branerix.ws.objects.cartography.entities.TypeObjects2EquipmentLink;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;

/**
 * Links between object types and equipment kinds: a saved link is listed with both sides and
 * removed through the screen.
 */
public class TypeObjects2EquipmentLinkListTest {

	/**
	 * One StandInSession serves the class, applied once around its test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void linkIsListedWithItsTypeAndKindAndRemoved() {
		TypeObjects t = new TypeObjects();
		t.setId(5091L);
		t.setDescription("Школа");
		EquipmentKind e = new EquipmentKind();
		e.setId(5093L);
		e.setDescription("Пандус");
		TypeObjects2EquipmentLinkList list = new TypeObjects2EquipmentLinkList();
		TypeObjects2EquipmentLink link = new TypeObjects2EquipmentLink();
		link.setTypeObjects(t);
		link.setEquipmentKind(e);
		ManagerBD.universalSave(list.proxy, link, "");

		// The link is read back from a fresh list, and its nested type and kind must keep their
		// descriptions.
		TypeObjects2EquipmentLink back = new TypeObjects2EquipmentLinkList().getItems().get(0);
		assertEquals("Школа", back.getTypeObjects().getDescription());
		assertEquals("Пандус", back.getEquipmentKind().getDescription());
		list.removeItems(back);
		assertEquals(0, new TypeObjects2EquipmentLinkList().getItems().size());
	}
}
