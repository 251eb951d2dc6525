/*
 * Holds two tests of the zone list and its form. The first test saves an owner whose creator is
 * 5001 and creates a zone in ADD mode on the list page. It saves the zone with OkWithSaveZone and
 * checks that the stored zone carries that creator, then removes it and checks that the list is
 * empty. The second test builds a form for a zone with no owner and checks that Forms.checked
 * fails it.
 */
package ru.raltezo.vms.ui.josm.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.IndividualContractor;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/** Zones: a new zone takes the creator of its owner (OkWithSaveZone), so its form refuses one without; edit reads the stored zone, remove deletes it. */
public class ZoneListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void newZoneTakesItsOwnersCreator() {
		IndividualContractorExt owner = new IndividualContractorExt();
		owner.setName("Горэлектротранс");
		// The creator id that the saved zone is expected to take over.
		owner.setCreatedBy_id(5001L);
		// The stored copy, not the local object, is set as the owner, so the zone refers to a
		// saved contractor.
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
		// The form's context points to the list's context, which is in ADD mode, so the save is
		// tied to this list.
		form.getPanelContext().setParentContext(listContext);
		form.setObject(zone);
		OkWithSaveZone ok = new OkWithSaveZone();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);

		((ObjectUIList<?>) zones.getItems()).compromateAllData();
		assertEquals(1, zones.getItems().size());
		// editItems reads the stored zone, so the creator check runs on saved data and not on the
		// object in memory.
		WatchAreaExt saved = zones.editItems(zones.getItems().get(0));
		assertEquals(Long.valueOf(5001L), saved.getCreatedBy_id());
		// A reload follows the removal, so the count of 0 reflects the store.
		zones.removeItems(saved);
		((ObjectUIList<?>) zones.getItems()).compromateAllData();
		assertEquals(0, zones.getItems().size());
	}

	@Test
	public void zoneWithoutOwnerIsRefused() throws Exception {
		WatchAreaExt zone = new WatchAreaExt();
		zone.setName("Зона депо");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WatchAreaExt.class, zone, new ViewerContext(), "");
		form.setObject(zone);
		// Only the form's checks run here; nothing is saved.
		assertFalse(Forms.checked(form));
	}
}
