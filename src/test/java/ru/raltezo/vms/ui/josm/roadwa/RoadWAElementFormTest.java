/*
 * Saves two roads. For each section, the test builds the section's form, opens the roadId picker
 * and chooses one row of the road list that opens. It confirms that list with its OKDirectoryList
 * action and then saves the form with its OkWithSave action. The stored sections are read back and
 * checked against the road ids, and objToString of the second id must give that road's name.
 * Section i picks row i, so the order in which the roads were saved sets the expected ids.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadWAElementWSProxy;
import ru.branerix.ws.objects.vms.RoadWAElementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The form of "Участки дорог": a section's road is picked in "Список дорог" (the picker's list, filterInList4Element)
 * and saved as the road's id, for two sections on two roads; the picker shows the road's name.
 */
public class RoadWAElementFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		// Saves through the universal proxy for the object's runtime class and returns the
		// server's copy, which carries the id.
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@SuppressWarnings("rawtypes")
	private static RoadWAElement section(String name, int row) throws Exception {
		RoadWAElement e = new RoadWAElement();
		e.setName(name);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RoadWAElement.class, e, new ViewerContext(), "");
		form.setObject(e);
		form.updateUI();
		RoadWA4IdDirectoryViewer picker = (RoadWA4IdDirectoryViewer) form.getPresentatorForName("roadId").getViewer();
		// The picker opens the road list through the shared factory, so afterwards that list is
		// the current panel.
		picker.buttonActionPerfomed();
		BeanPanel<?> roads = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		ListViewer<?> list = (ListViewer<?>) roads.getPresentatorForName("items").getViewer();
		JTable table = (JTable) list.getTM().getTableComponent();
		// Waits up to 50 rounds, each an empty invokeAndWait that flushes the Swing event queue
		// followed by a 100 ms sleep, until the table has more than row rows. For row 1 that means
		// at least two rows.
		for (int i = 0; i < 50 && table.getRowCount() <= row; i++) { // the table shows its rows
			SwingUtilities.invokeAndWait(() -> {
			});
			Thread.sleep(100);
		}
		// After Forms.select marks the row, only the list panel's OKDirectoryList actions are run
		// to confirm the choice.
		Forms.select(list, row);
		for (BeanViewerAction<?> action : roads.getActions())
			if (action instanceof OKDirectoryList)
				action.actionPerformed(null);
		// The form is saved only after the choice is confirmed, so roadId already holds the picked
		// road.
		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkWithSave)
				action.actionPerformed(null);
		return e;
	}

	@Test
	public void sectionsPickTheirRoads() throws Exception {
		// Needed before any picker opens, because section() fetches the road list through
		// InitializedVariable.factory.
		InitializedVariable.factory = SwingFactory.getInstance();
		RoadWA[] roads = new RoadWA[2];
		String[] names = { "Обход М-8", "Советская улица" };
		for (int i = 0; i < 2; i++) {
			roads[i] = new RoadWA();
			roads[i].setName(names[i]);
			// The returned copy replaces the local object, so roads[i].getId() holds the stored
			// id.
			roads[i] = save(roads[i]);
		}
		section("км 0 - км 4", 0);
		section("от пл. Труда до Волги", 1);
		// Empty criteria list every stored section, and the assertions expect them in the order
		// they were saved.
		Object[] saved = ((RoadWAElementWSProxy) CurrentProxyFactory.getProxy(RoadWAElement.class))
				.getList(InitializedVariable.context, new RoadWAElementSearchCriteria()).getObjList();
		assertEquals(2, saved.length);
		assertEquals(roads[0].getId(), ((RoadWAElement) saved[0]).getRoadId());
		assertEquals(roads[1].getId(), ((RoadWAElement) saved[1]).getRoadId());
		assertEquals("Советская улица", RoadWA4IdDirectoryViewer.objToString(((RoadWAElement) saved[1]).getRoadId()));
	}
}
