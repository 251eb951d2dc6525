package ru.raltezo.cartography.mapentrykey;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * The object identifiers list saves a new identifier through its proxy's universal save, as its
 * OK does, and gets the identifier back with its value.
 */
public class MapEntryKeyListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void identifierIsSavedAsAValue() {
		MapEntryKeyValue v = new MapEntryKeyValue();
		v.setName("Школа 1");
		v.setKey("environment");
		v.setValue("school");
		// Saved through the list's proxy, as its OK saves. The returned object, not v, must carry
		// the value back.
		MapEntryKeyValue saved = (MapEntryKeyValue) new MapEntryKeyList("").proxy
				._universalSave(InitializedVariable.getContext(""), v);
		assertEquals("school", saved.getValue());
	}
}
