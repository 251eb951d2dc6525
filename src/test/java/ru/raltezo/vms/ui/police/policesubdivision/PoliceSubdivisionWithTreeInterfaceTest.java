/*
 * Adds two subdivisions under a bare root node through addChildToPersistence, in reverse code
 * order (02 then 01). getChildrenFromPersistence must return them sorted by code, and each printed
 * node shows its description.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.police.entities.PoliceSubdivision;
import standin.services.StandInSession;

/** The subdivisions tree: nodes added under the root are stored and come back ordered by code, captioned with their names. */
public class PoliceSubdivisionWithTreeInterfaceTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void addedSubdivisionsAreListedUnderTheRoot() {
		PoliceSubdivisionWithTreeInterface root = new PoliceSubdivisionWithTreeInterface();
		// Codes are given out of order so that the sort shows in the result.
		for (String[] s : new String[][] { { "02", "ОМВД Северный" }, { "01", "ОМВД Центральный" } }) {
			PoliceSubdivision p = new PoliceSubdivision();
			p.setCode(s[0]);
			p.setDescription(s[1]);
			PoliceSubdivisionWithTreeInterface node = new PoliceSubdivisionWithTreeInterface();
			node.setPoliceSubdivision(p);
			root.addChildToPersistence(node);
		}
		assertEquals("[ОМВД Центральный, ОМВД Северный]", root.getChildrenFromPersistence().toString());
	}
}
