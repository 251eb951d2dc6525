/*
 * Drives the road form from the road list page through OkRoadButton, but only after Forms.checked
 * passes. A road with no name is not valid and is not saved. Two named roads are saved, one with
 * type "II", and the service counts by type. An edit to the second row's inventory number is
 * stored, and removeItems deletes one road on the service.
 */
package ru.raltezo.vms.ui.roads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.roads.actions.OkRoadButton;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/** Roads: the road form is not valid without a name; OkRoadButton saves two roads and an edit, the list shows them (the filter's types select by type), removeItems deletes. */
public class RoadListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Sets the name, builds the road's form under the list context with the "roadNew" name, and
	 * presses OK only when Forms.checked accepts the form. The form is returned so callers can
	 * read isValidate.
	 */
	private static BeanPanel<JComponent> ok(ViewerContext listContext, RoadWAExt road, String name) throws Exception {
		road.setName(name);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RoadWAExt.class, road, listContext, "roadNew");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(road);
		form.updateUI();
		OkRoadButton ok = new OkRoadButton();
		ok.setContext(form.getPanelContext());
		if (Forms.checked(form))
			ok.actionPerformed(null);
		return form;
	}

	@Test
	public void addEditRemoveAndRefuseNoName() throws Exception {
		RoadList roads = new RoadList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadList.class, roads, new ViewerContext(), "");
		page.setObject(roads);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		// The nameless road fails validation and is never saved, which is why two roads are
		// counted next.
		assertFalse(ok(listContext, roads.createItems(), null).isValidate());
		RoadWAExt bypass = roads.createItems();
		bypass.setTypeRoad("II"); // its type 2
		ok(listContext, bypass, "Обход М-8");
		ok(listContext, roads.createItems(), "Советская улица");
		assertEquals(2, roads.getItems().size());
		// Only the bypass has a type, 2, so asking for types 2 and 3 counts one road.
		RoadWASearchCriteria byType = new RoadWASearchCriteria(); // "Типы дорог (через ;)" of the filter
		byType.setRoadTypes(new Integer[] { 2, 3 });
		assertEquals(Integer.valueOf(1), roads.proxy.getCount(InitializedVariable.context, byType));

		// EDIT mode makes OK update the second row instead of adding a road.
		listContext.setActionID(ActionID.EDIT);
		RoadWAExt edited = roads.editItems(roads.getItems().get(1));
		edited.setInvNum("ИНВ-77");
		ok(listContext, edited, edited.getName());
		assertEquals("ИНВ-77", roads.editItems(roads.getItems().get(1)).getInvNum());

		// Deleting one of the two saved roads leaves an unfiltered count of 1.
		roads.removeItems(roads.getItems().get(0));
		assertEquals(Integer.valueOf(1), roads.proxy.getCount(InitializedVariable.context, new RoadWASearchCriteria()));
	}
}
