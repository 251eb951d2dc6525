/*
 * Saves two maps, checks that a fresh list shows both, reopens one by id and saves a maximum level
 * of 19, then removes the other. A final fresh list must hold only the edited map, with that level
 * kept.
 */
package ru.raltezo.cartography.mapsource;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.cartography.entities.ext.MapSourceExt;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;

/**
 * The map list screen: two maps saved as its form saves them are listed, one is edited and one
 * removed.
 */
public class MapSourceListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Creates the map through the list and saves it with ManagerBD.universalSave, the same way its
	 * form saves.
	 */
	private static MapSourceExt save(MapSourceList list, String name) {
		MapSourceExt m = list.createItems();
		m.setName(name);
		return (MapSourceExt) ManagerBD.universalSave(list.proxy, m, "");
	}

	@Test
	public void mapsAreAddedEditedAndRemoved() {
		MapSourceList list = new MapSourceList("");
		MapSourceExt sputnik = save(list, "Спутник");
		MapSourceExt scheme = save(list, "Схема");
		assertEquals(2, new MapSourceList("").getItems().size());

		MapSourceExt edited = list.editItemsInt(sputnik.getId());
		// A newly saved map is expected to come back with mustReplaced equal to 0.
		assertEquals(0, edited.getMustReplaced().intValue());
		edited.setMaxLevel(19);
		ManagerBD.universalSave(list.proxy, edited, "");
		// With the second map removed, the one left in the list must be the edited map carrying
		// level 19.
		list.removeItems(scheme);
		MapSourceList after = new MapSourceList("");
		assertEquals(1, after.getItems().size());
		assertEquals(19, after.getItems().get(0).getMaxLevel().intValue());
	}
}
