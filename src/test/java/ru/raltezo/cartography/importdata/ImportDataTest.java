package ru.raltezo.cartography.importdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.raltezo.cartography.importdata.importmifmid.importcowparsnip.ImportCowParsnip;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Импорт данных", "Выполнить импорт Борщевика": the two points of the sample
 * (src/test/resources/mains/cartography/cowparsnip, Rybinsk local coordinates) become two map
 * points of data source 31 near Rybinsk, tagged with their MID line.
 */
public class ImportDataTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void cowParsnipPointsAreImported() throws Exception {
		File mif = new File(getClass().getResource("/mains/cartography/cowparsnip/cowparsnip.MIF").toURI());
		for (String name : new String[] { "mif", "mid" }) { // the code's fixed files, here the sample
			java.lang.reflect.Field path = ImportCowParsnip.class.getDeclaredField(name);
			path.setAccessible(true);
			path.set(null, new File(mif.getParent(), "cowparsnip." + name.toUpperCase()).getPath());
		}

		new ImportData().getInB().actionPerformed(null);

		NodeSearchCriteria sc = new NodeSearchCriteria();
		sc.setDatasourceidList(new Long[] { 31L });
		Object[] nodes = ((NodeWSProxy) CurrentProxyFactory.getProxy(Node.class)).getList(InitializedVariable.context, sc).getObjList();
		assertEquals(2, nodes.length);
		Node first = (Node) nodes[0];
		Map<String, String> tags = new HashMap<>();
		for (Tag t : first.getTags())
			tags.put(t.getKey(), t.getValue());
		assertEquals("{S_border_zu=1500, S_zone=320, amenity=hospital, houseNumber=12, places=у оврага, street=Луговая, type=cowparsnip}",
				new java.util.TreeMap<>(tags).toString());
		assertTrue(first.getLat() > 58.0 && first.getLat() < 58.1 && first.getLon() > 38.8 && first.getLon() < 38.9);
		assertEquals("Заречная", ((Node) nodes[1]).getTags()[2].getValue());
	}
}
