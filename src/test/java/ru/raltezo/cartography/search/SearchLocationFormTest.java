/*
 * Saves four ways through the Way proxy, one of them a closed ring tagged as a zone, and stores
 * the "zone" key under the type name "Геозона". It then builds the SearchLocationForm panel. The
 * search button is fired three times: with text, with null text, and with the ring picked in the
 * GeoZoneViewer's combo box. After each search the results are read from getListPath as GeoNode
 * descriptions. Each search is preceded by updateUI, or by a direct combo selection.
 */
package ru.raltezo.cartography.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.MapEntryKey;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.cartography.ext.GeoNode;
import ru.raltezo.cartography.geozone.GeoZoneViewer;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * "Поиск местоположения по характеристикам": its zone picker lists the stored zones (the ways tagged
 * by an identifier of the type "Геозона"), "Поиск объектов" lists the ways found by their text, a road
 * by its own name though its highway attribute is empty (a road not yet drawn has no place and is left
 * out), an empty search is refused, and a search in the chosen zone lists the ways within it.
 */
public class SearchLocationFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves a way with a single key-value tag, and with nodes from the coordinate pairs when any
	 * are given.
	 */
	private static void save(String name, String key, String value, double... latLon) {
		Way way = new Way();
		way.setName(name);
		Tag tag = new Tag();
		tag.setKey(key);
		tag.setValue(value);
		way.setTags(new Tag[] { tag });
		way.setNodes(nodes(latLon));
		save(way);
	}

	/**
	 * The arguments are read as latitude, longitude pairs, so (58.0, 38.8, 58.01, 38.81) gives two
	 * nodes; an odd count would fail at latLon[i + 1] with ArrayIndexOutOfBoundsException.
	 */
	private static Node[] nodes(double... latLon) {
		List<Node> nodes = new ArrayList<>();
		for (int i = 0; i < latLon.length; i += 2) {
			Node node = new Node();
			node.setLat(latLon[i]);
			node.setLon(latLon[i + 1]);
			nodes.add(node);
		}
		// With no coordinates the way gets null rather than an empty node array.
		return latLon.length == 0 ? null : nodes.toArray(new Node[0]);
	}

	private static void save(Way way) {
		((WayWSProxy) CurrentProxyFactory.getProxy(Way.class)).save(InitializedVariable.context, way);
	}

	@Test
	public void findsWaysByTheirTextAndRefusesAnEmptySearch() throws Exception {
		// The first way has no name, only a "name" tag, and is still listed as "Ленина"; the third
		// has no nodes at all.
		save(null, "name", "Ленина", 58.0, 38.8, 58.01, 38.81);
		save("Набережная Ленина", "highway", null, 58.05, 38.85, 58.06, 38.86);
		save("Ленинский проезд", "highway", null);
		MapEntryKeyValue zoneKey = new MapEntryKeyValue();
		zoneKey.setKey("zone");
		zoneKey.setTypeName("Геозона");
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(MapEntryKey.class), zoneKey);
		Way zone = new Way();
		// The ring closes on its first point and spans latitude 57.9 to 58.02 and longitude 38.7
		// to 38.9. That puts "Ленина" at 58.0 inside it and "Набережная Ленина" at 58.05 outside.
		zone.setNodes(nodes(57.9, 38.7, 57.9, 38.9, 58.02, 38.9, 58.02, 38.7, 57.9, 38.7));
		Tag name = new Tag(), kind = new Tag();
		name.setKey("name");
		name.setValue("Центр");
		kind.setKey("zone");
		kind.setValue("yes");
		zone.setTags(new Tag[] { name, kind });
		save(zone);
		SearchLocationForm form = new SearchLocationForm();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, SearchLocationForm.class, form, new ViewerContext(), "");
		page.setObject(form);
		assertTrue(page.getPresentatorForName("geoZone").getViewer() instanceof GeoZoneViewer);

		// The text goes onto the bean and the panel is refreshed before the button is fired with a
		// null event.
		form.setQuickSearch("Ленин");
		page.updateUI();
		form.getbtCalcToHouse().actionPerformed(null);
		List<String> found = new ArrayList<>();
		for (GeoNode n : form.getListPath())
			found.add(n.getDescription());
		assertEquals("[Ленина, Набережная Ленина]", found.toString());

		List<Object> messages = Messages.recorded(() -> {
			form.setQuickSearch(null);
			page.updateUI();
			form.getbtCalcToHouse().actionPerformed(null);
		});
		assertTrue(messages.get(0) instanceof WarningMessage);

		// The combo box is the first JComboBox among the children of the zone viewer's component.
		JComboBox<?> zones = (JComboBox<?>) Arrays.stream(((Container) page.getPresentatorForName("geoZone").getViewer().getComponent(false, false)).getComponents())
				.filter(c -> c instanceof JComboBox).findFirst().get();
		assertEquals(2, zones.getItemCount()); // the zone, and none
		// The quick search is still null from the refused search, yet with a zone chosen the
		// search runs and lists only the way inside the ring.
		zones.setSelectedItem("Центр");
		form.getbtCalcToHouse().actionPerformed(null);
		found.clear();
		for (GeoNode n : form.getListPath())
			found.add(n.getDescription());
		assertEquals("[Ленина]", found.toString());
	}
}
