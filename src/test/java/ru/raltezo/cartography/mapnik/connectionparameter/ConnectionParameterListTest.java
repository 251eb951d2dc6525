/*
 * Takes one connection through create, save, edit and remove on ConnectionParameterList. Each
 * count comes from a newly built list, so it reflects what the service holds rather than the state
 * of list. The order given to setTags is expected to survive the round trip.
 */
package ru.raltezo.cartography.mapnik.connectionparameter;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.cartography.entities.ConnectionParameterTag;
import ru.branerix.ws.objects.cartography.entities.ext.ConnectionParameterExt;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * The Mapnik data connections screen: a connection saved with two parameters comes back for
 * editing with them in its editable list, and is removed.
 */
public class ConnectionParameterListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Builds an unsaved parameter with the given key and value.
	 */
	private static ConnectionParameterTag tag(String key, String value) {
		ConnectionParameterTag t = new ConnectionParameterTag();
		t.setKey(key);
		t.setValue(value);
		return t;
	}

	@Test
	public void connectionIsSavedEditedAndRemoved() {
		ConnectionParameterList list = new ConnectionParameterList();
		ConnectionParameterExt c = list.createItems();
		c.setName("osm-postgis");
		c.setTags(new ConnectionParameterTag[] { tag("host", "localhost"), tag("dbname", "osmsrc") });
		// The saved copy replaces c, so the edit and removal below use the stored object with its
		// id.
		c = (ConnectionParameterExt) list.proxy._universalSave(InitializedVariable.context, c);
		assertEquals(1, new ConnectionParameterList().getItems().size());

		List<ConnectionParameterTag> tags = list.editItems(c).getConTags();
		assertEquals(2, tags.size());
		// Index 1 is dbname, the second parameter passed to setTags above.
		assertEquals("osmsrc", tags.get(1).getValue());
		// After removal, a fresh list must count zero connections again.
		list.removeItems(c);
		assertEquals(0, new ConnectionParameterList().getItems().size());
	}
}
