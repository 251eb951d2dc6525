package ru.raltezo.cartography.importviewzones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.MapEntryKeyWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * "Работа с зонами": the zone types are the identifiers of key protection_zone, "Установить" asks
 * for a type and then lists the zones of that type, the zone the list selects (as its OK does with
 * the zone it saved) is shown, and a zone made in the list form (no points yet) is shown without
 * the map failing on its missing nodes.
 */
public class ImportViewZonesTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The type list shows the name of this value. Both tests that need it save it themselves.
	 */
	private static void saveType() {
		MapEntryKeyValue v = new MapEntryKeyValue();
		v.setName("Водоохранная зона");
		v.setKey("protection_zone");
		v.setValue("water");
		((MapEntryKeyWSProxy) CurrentProxyFactory.getProxy(MapEntryKey.class)).saveValue(InitializedVariable.getContext(""), v);
	}

	@Test
	public void zoneTypesAreTheProtectionZoneIdentifiers() {
		saveType();
		TypeObject2ProtectionZoneViewer<?> types = new TypeObject2ProtectionZoneViewer<>(SwingFactory.getInstance());
		assertTrue(types.getDirectoryItems().contains("Водоохранная зона"));
	}

	@Test
	public void zoneWithoutPointsGivesNoMapBounds() {
		MapValuePoint value = new ImportViewZones().getValue();
		value.setType(MapValuePoint.WAY);
		value.setWay(new Way());
		// A way made without nodes must give no bounds rather than throw.
		assertNull(value.getMinMaxWay());
	}

	@Test
	public void listsTheZonesOfTheChosenType() throws Exception {
		saveType();
		// Two zones of different types, so the filter has one to leave out.
		for (String type : new String[] { "water", "shore" }) {
			Tag tag = new Tag();
			tag.setKey("protection_zone");
			tag.setValue(type);
			Way way = new Way();
			way.setTags(new Tag[] { tag });
			((WayWSProxy) CurrentProxyFactory.getProxy(Way.class)).save(InitializedVariable.context, way);
		}
		ImportViewZones zones = new ImportViewZones();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ImportViewZones.class, zones, new ViewerContext(), "");
		page.setObject(zones);
		// Before a type is chosen, applying the filter must report with an info message. The
		// message is recorded instead of shown.
		List<Object> messages = Messages.recorded(() -> zones.getApplyFilter().actionPerformed(null));
		assertTrue(messages.get(0) instanceof InfoMessage);

		zones.setTypesZone("water");
		// The panel is refreshed after the type is set on the object and before the filter runs.
		page.updateUI();
		zones.getApplyFilter().actionPerformed(null);
		assertEquals(1, zones.getWays().size());
		assertEquals("water", zones.getWays().get(0).getTags()[0].getValue());

		// the list's OK selects the zone it saved; the zone is then shown
		((ObjectUIList<Way>) zones.getWays()).setSelection(zones.getWays().get(0));
		page.updateUI();
		assertEquals("water", zones.getCurrentTags()[0].getValue());
	}
}
