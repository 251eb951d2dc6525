/*
 * Saves two obstacles through the RestrictionList proxy and checks the list's getItems, editItems
 * and removeItems against what the proxy holds.
 */
package ru.raltezo.vms.ui.restriction;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.ws.objects.vms.RestrictionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Restriction;
import ru.branerix.ws.objects.vms.entities.ext.RestrictionExt;
import standin.services.StandInSession;

/** Obstacles: the list reads what the service holds, editItems loads the row afresh and removeItems deletes it. */
public class RestrictionListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void listsEditsAndRemoves() throws Exception {
		RestrictionList restrictions = new RestrictionList();
		for (String description : new String[] { "Ремонт моста", "Перекрытие улицы" }) {
			Restriction r = new Restriction();
			r.setDescription(description);
			// Saved without any form, so getItems must read them from the service.
			restrictions.proxy.save(InitializedVariable.context, r);
		}
		assertEquals(2, restrictions.getItems().size());
		RestrictionExt second = restrictions.editItems(restrictions.getItems().get(1));
		assertEquals("Перекрытие улицы", second.getDescription());

		// The editItems copy, not the list row, is passed to removeItems.
		restrictions.removeItems(second);
		// One obstacle must remain when the proxy counts with empty criteria.
		assertEquals(Integer.valueOf(1), restrictions.proxy.getCount(InitializedVariable.context, new RestrictionSearchCriteria()));
	}
}
