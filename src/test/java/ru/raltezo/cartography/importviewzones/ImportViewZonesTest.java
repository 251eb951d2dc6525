package ru.raltezo.cartography.importviewzones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.client.soap.proxy.cartography.MapEntryKeyWSProxy;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Работа с зонами": the zone types are the identifiers of key protection_zone, and a zone made in
 * the list form (no points yet) is shown without the map failing on its missing nodes.
 */
public class ImportViewZonesTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void zoneTypesAreTheProtectionZoneIdentifiers() {
		MapEntryKeyValue v = new MapEntryKeyValue();
		v.setName("Водоохранная зона");
		v.setKey("protection_zone");
		v.setValue("water");
		((MapEntryKeyWSProxy) CurrentProxyFactory.getProxy(MapEntryKey.class)).saveValue(InitializedVariable.getContext(""), v);
		TypeObject2ProtectionZoneViewer<?> types = new TypeObject2ProtectionZoneViewer<>(SwingFactory.getInstance());
		assertEquals(Arrays.asList("Водоохранная зона"), types.getDirectoryItems());
	}

	@Test
	public void zoneWithoutPointsGivesNoMapBounds() {
		MapValuePoint value = new ImportViewZones().getValue();
		value.setType(MapValuePoint.WAY);
		value.setWay(new Way());
		assertNull(value.getMinMaxWay());
	}
}
