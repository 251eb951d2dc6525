/*
 * Saves one region, one group and two vehicles, A1 in the region and B2 without one, then builds
 * the bus monitoring tree and flattens it to text. labels walks the tree depth first. It writes
 * each node's own label followed by every child in brackets, so the whole tree can be compared as
 * one string.
 */
package ru.raltezo.vms.ui.schoolbus;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.ws.objects.vms.entities.BuildingRegion;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import standin.services.StandInSession;

/**
 * "Мониторинг школьных автобусов": the tree goes region, group, vehicle (by registration number); a vehicle without a region
 * comes under "Неопределен".
 */
public class ControlBusTreeTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	private static String labels(TreeNode node) {
		String s = node.toString();
		for (TreeNode child : node.getChildrenFromPersistence())
			s += " [" + labels(child) + "]";
		return s;
	}

	@Test
	public void treeIsLabelledByRegionGroupAndNumber() {
		BuildingRegion region = new BuildingRegion();
		region.setDescription("Центральный");
		region = (BuildingRegion) save(region);
		TransportGroup group = new TransportGroup();
		group.setDescription("Автобусы");
		group = (TransportGroup) save(group);
		for (String num : new String[] { "A1", "B2" }) {
			Transport t = new Transport();
			t.setRegNum(num);
			t.setGroup(group);
			// Only A1 gets the region. B2's null region is what places it under "Неопределен".
			t.setRegion(num.equals("A1") ? region : null);
			save(t);
		}
		ControlBus screen = new ControlBus("");
		screen.initTree();
		// "Неопределен" comes before "Центральный" under the root. Each vehicle sits under its
		// group inside its region, and each level holds a single child.
		assertEquals("Все ТС [Неопределен [Автобусы [B2]]] [Центральный [Автобусы [A1]]]", labels(screen.getNode()));
	}
}
