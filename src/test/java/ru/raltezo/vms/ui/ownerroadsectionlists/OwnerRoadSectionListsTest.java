/*
 * Opens the owner road sections list in a Swing panel and, in add mode, saves each section through
 * its own form's save OK. The helper stores the road first, while the zone is attached to the
 * section unsaved, so storing it is left to the OK button. The test then checks the zone names and
 * removes one section.
 */
package ru.raltezo.vms.ui.ownerroadsectionlists;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.OwnerRoadSection;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;

/**
 * Road sections of owners: the form's OK stores the drawn zone (named after the road when it has no name of its own)
 * and the section pointing at it; the remover deletes a section.
 */
public class OwnerRoadSectionListsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * A null zone name leaves the name to the OK, which the assertion on М8 expects to be built
	 * from the road name.
	 */
	private static void save(ViewerContext listContext, String roadName, String zoneName) {
		RoadWAExt road = new RoadWAExt();
		road.setName(roadName);
		// The road is saved directly through its proxy, not through the form, so the section
		// refers to a stored road.
		road = (RoadWAExt) ManagerBD.universalSave(CurrentProxyFactory.getProxy(RoadWA.class), road);
		WatchArea zone = new WatchArea();
		zone.setName(zoneName);
		// Polygon text with an SRID prefix, in longitude-latitude order; the ring closes on its
		// first point.
		zone.setAreageom("SRID=4326;POLYGON((39.8 57.6,39.9 57.6,39.9 57.7,39.8 57.6))");
		OwnerRoadSection section = new OwnerRoadSection();
		section.setRoad(road);
		section.setWatchArea(zone);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, OwnerRoadSection.class, section, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(section);
		OkWithSaveOwnerRoadSection ok = new OkWithSaveOwnerRoadSection();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test
	public void sectionsAreSavedWithTheirZones() {
		OwnerRoadSectionLists sections = new OwnerRoadSectionLists("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, OwnerRoadSectionLists.class, sections, new ViewerContext(), "");
		page.setObject(sections);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		// No zone name, so it is expected to be derived from the road.
		save(listContext, "М8", null);
		save(listContext, "Р132", "Участок подрядчика");
		assertEquals(2, sections.getItems().size());
		// The derived name is a fixed phrase followed by the road name, М8.
		assertEquals("Зона ответственности вокруг дороги М8", sections.getItems().get(0).getWatchArea().getName());
		// A given zone name is kept as it is.
		assertEquals("Участок подрядчика", sections.getItems().get(1).getWatchArea().getName());

		sections.removeItems(sections.getItems().get(0));
		((ObjectUIList<?>) sections.getItems()).compromateAllData();
		assertEquals(1, sections.getItems().size());
	}
}
