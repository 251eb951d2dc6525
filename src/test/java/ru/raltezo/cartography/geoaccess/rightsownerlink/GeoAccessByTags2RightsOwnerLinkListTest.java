/*
 * Saves a rule set with inversion 1 and links it to owner 2 with write allowed and accept denied.
 * It then checks that a list for owner 3 is empty and that owner 2's list returns the link with
 * its flags and the set's label. setOwner is called on the first list again before its items are
 * read.
 */
package ru.raltezo.cartography.geoaccess.rightsownerlink;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.cartography.entities.GeoAccessByTags;
import ru.branerix.ws.objects.cartography.entities.GeoAccessByTags2RightsOwnerLink;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.raltezo.cartography.geoaccess.rightsownerlink.GeoAccessByTagsViewer.GeoAccessByTagsCellViewer;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.core.CurrentProxyFactory;
import standin.services.StandInSession;

/**
 * The attribute-access rights list: a link saved for an owner comes back for that owner only,
 * with its rule set (shown as name and type) and its three flags.
 */
public class GeoAccessByTags2RightsOwnerLinkListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Only the id is set on the owner.
	 */
	private static RightsOwner owner(long id) {
		RightsOwner o = new RightsOwner();
		o.setId(id);
		return o;
	}

	@Test
	public void linksAreKeptPerOwnerWithTheirSetAndFlags() {
		GeoAccessByTags set = new GeoAccessByTags();
		set.setName("Школы");
		set.setInversion(1);
		GeoAccessByTags2RightsOwnerLinkList list = new GeoAccessByTags2RightsOwnerLinkList("");
		// set is replaced by what the save returns, and the link is given that object.
		set = (GeoAccessByTags) ManagerBD.universalSave(CurrentProxyFactory.getProxy(GeoAccessByTags.class, ""), set, "");
		list.setOwner(owner(2));
		// createItems is called after setOwner, on the list that holds owner 2.
		GeoAccessByTags2RightsOwnerLink link = list.createItems();
		link.setAccessByTags(set);
		link.setRights(1);
		link.setAllowWrite(1);
		link.setAllowAccept(0);
		ManagerBD.universalSave(list.proxy, link, "");

		GeoAccessByTags2RightsOwnerLinkList other = new GeoAccessByTags2RightsOwnerLinkList("");
		other.setOwner(owner(3));
		assertEquals(0, other.getItems().size());
		list.setOwner(owner(2));
		GeoAccessByTags2RightsOwnerLink back = list.getItems().get(0);
		// The label is the set's name followed by the word for inversion 1 in brackets.
		assertEquals("Школы (запретительный)", GeoAccessByTagsCellViewer.getIdent(back.getAccessByTags()));
		assertEquals(1, back.getAllowWrite().intValue());
		assertEquals(0, back.getAllowAccept().intValue());
	}
}
