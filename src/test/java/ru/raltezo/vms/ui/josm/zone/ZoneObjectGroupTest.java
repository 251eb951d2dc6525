/*
 * Saves a group tree, Объекты with the children Склады and Депо, and an owner. It then creates a
 * zone in ADD mode on the zone list page. The form's objectGroup viewer is asked for the groups
 * matching a typed text, shows them by path, and is given the group that was found. Saving with
 * the form's OkWithSaveZone stores the zone, and the zone read back by editItems must point at
 * Депо.
 */
package ru.raltezo.vms.ui.josm.zone;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.directories.objectgroups.ObjectGroupViewer;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.IndividualContractor;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;
import standin.services.StandInSession;

/**
 * "Список зон": the zone form's Группа объектов finds the object groups by the text typed, shows them by path, and the
 * zone is saved with the one picked.
 */
public class ZoneObjectGroupTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Code and description both take the given text, and the parent is stored as the parent's id,
	 * or null for a root group. Returns the stored copy so that its id can serve as a parent.
	 */
	private static ObjectGroup group(String description, ObjectGroup parent) {
		ObjectGroup g = new ObjectGroup();
		g.setCode(description);
		g.setDescription(description);
		g.setParentId(parent == null ? null : parent.getId());
		return (ObjectGroup) ManagerBD.universalSave(CurrentProxyFactory.getProxy(ObjectGroup.class), g);
	}

	@Test(timeout = 60000)
	public void theZoneTakesThePickedGroup() throws Exception {
		// The shared factory is set before any panel is made.
		InitializedVariable.factory = SwingFactory.getInstance();
		ObjectGroup objects = group("Объекты", null);
		group("Склады", objects);
		ObjectGroup depots = group("Депо", objects);
		IndividualContractorExt owner = new IndividualContractorExt();
		owner.setName("Горэлектротранс");
		Contractor stored = (Contractor) ManagerBD.universalSave(CurrentProxyFactory.getProxy(IndividualContractor.class), owner);

		ZoneList zones = new ZoneList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ZoneList.class, zones, new ViewerContext(), "");
		page.setObject(zones);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		WatchAreaExt zone = zones.createItems();
		zone.setName("Зона депо");
		zone.setOwner(stored);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WatchAreaExt.class, zone, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(zone);
		ObjectGroupViewer<?> picker = (ObjectGroupViewer<?>) form.getPresentatorForName("objectGroup").getViewer();
		// Empty text matches all three groups: Объекты, Склады and Депо.
		assertEquals(3, picker.getTunedValues("").size());
		// Only one of the three groups matches "Депо".
		List<?> found = picker.getTunedValues("Депо");
		assertEquals(1, found.size());
		// The path joins the parent's description and the child's description with "/".
		assertEquals("Объекты/Депо", picker.objectToString(found.get(0)));
		picker.setValue(found.get(0));
		// The action is taken from the form's own actions by class, so no setContext call is made
		// here.
		form.getBVAbyClass(OkWithSaveZone.class).actionPerformed(null);

		WatchAreaExt saved = zones.editItems(zones.getItems().get(0));
		// Compared by id, because the saved zone holds its own copy of the group.
		assertEquals(depots.getId(), saved.getObjectGroup().getId());
	}
}
