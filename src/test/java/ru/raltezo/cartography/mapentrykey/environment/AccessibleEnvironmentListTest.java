/*
 * Saves a new object of the school type through the screen's node proxy and links one equipment
 * record to it through the screen's link proxy. It then reopens the object with editListMapEntry
 * and expects the type's value on its first tag and exactly one equipment link. The class-wide
 * StandInSession supplies the services.
 */
package ru.raltezo.cartography.mapentrykey.environment;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.DisabledPerson2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.ext.NodeExt;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Список данных 'Доступная среда'": a new object gets the type's tag, and opening it for edit
 * brings back its equipment links.
 */
public class AccessibleEnvironmentListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void objectComesBackWithItsEquipment() {
		AccessibleEnvironmentList screen = new AccessibleEnvironmentList("");
		// The value set here is the tag value that createListMapEntry gives the new object.
		screen.setValue("school");
		NodeExt node = (NodeExt) screen.nodeWSProxy._universalSave(InitializedVariable.getContext(""), screen.createListMapEntry());
		AbstractMapEntry2EquipmentLink link = new AbstractMapEntry2EquipmentLink();
		// The link needs the id assigned by the save above, so the save must come first.
		link.setOwner_id(node.getId());
		link.setPerson2Equipment(new DisabledPerson2EquipmentLink());
		screen.ame2equProxy.save(InitializedVariable.getContext(""), link);
		NodeExt edited = screen.editListMapEntry(node);
		assertEquals("school", edited.getTags()[0].getValue());
		// getList holds the equipment links loaded back for the edited object.
		assertEquals(1, edited.getList().size());
	}
}
