/*
 * Builds the RouteGeomBuilder2 page through the shared Swing factory and drives it as a user
 * would. The first test adds two colour conditions by opening the condition form for each one and
 * firing its OkWithoutSave action. The second test adds one route element and reads its row back
 * from the Swing table. Each test makes its own builder and page, so the only thing the two share
 * is the class-wide session rule.
 */
package ru.raltezo.vms.ui.route.routegeom;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;
import javax.swing.JTable;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.ext.Route2ColorConditionLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;
import standin.services.StandInSession;

/**
 * The route approval screen's "Установки цвета от скорости": the condition form's own OK puts two conditions in the list.
 * Its "Участки маршрута" table shows the element's number, type, coordinates, length, speed and duration.
 */
public class RouteGeomBuilder2Test {

	/**
	 * JUnit applies this rule once around both tests rather than renewing it for each test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void speedColourConditions() throws Exception {
		RouteGeomBuilder2 builder = new RouteGeomBuilder2("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteGeomBuilder2.class, builder, new ViewerContext(), "");
		page.setObject(builder);
		// The condition list's context is set to ADD and then made the parent of each condition
		// form, so that context is in force when OkWithoutSave runs.
		ViewerContext conditions = ((ListViewer<?>) page.getPresentatorForName("listCondition").getViewer()).getViewerContext();
		conditions.setActionID(ActionID.ADD);
		for (String condition : new String[] { "p > 60", "p <= 60" }) {
			Route2ColorConditionLinkExt link = builder.createListCondition();
			link.setCondition2(condition);
			link.setColor(0xFF0000);
			BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Route2ColorConditionLinkExt.class, link, conditions, "");
			form.getPanelContext().setParentContext(conditions);
			form.setObject(link);
			form.updateUI();
			// Only the OkWithoutSave action is fired; the form's other actions are left alone.
			for (BeanViewerAction<?> action : form.getActions())
				if (action instanceof OkWithoutSave)
					action.actionPerformed(null);
		}
		// After both passes the list holds two links in the order they were confirmed, so index 1
		// is the second condition, "p <= 60".
		assertEquals(2, builder.getListCondition().size());
		assertEquals("p <= 60", builder.getListCondition().get(1).getCondition2());
	}

	@Test
	public void routeElementColumns() throws Exception {
		RouteGeomBuilder2 builder = new RouteGeomBuilder2("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteGeomBuilder2.class, builder, new ViewerContext(), "");
		page.setObject(builder);
		// The Тип column is expected to show type 5 as "Остановка начальная", as asserted below.
		RouteElementExt stop = new RouteElementExt();
		stop.setNum(1);
		stop.setType(5);
		stop.setLat(57.6);
		stop.setLon(39.8);
		builder.getLists().add(stop);
		// The element is added to the bean's list directly, so the lists presentator has to be
		// refreshed before its table shows the new row.
		page.updateUIForPresentatorName("lists");
		JTable table = (JTable) ((ListViewer<?>) page.getPresentatorForName("lists").getViewer()).getTM().getTableComponent();
		// Column 1 holds the type and column 2 the latitude text, formatted by the same
		// convertCoordToString that the row uses.
		assertEquals(7, table.getColumnCount());
		assertEquals("Тип", table.getColumnName(1));
		assertEquals("Остановка начальная", table.getValueAt(0, 1));
		assertEquals(RouteElementExt.convertCoordToString(57.6), table.getValueAt(0, 2));
	}
}
