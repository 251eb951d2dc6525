/*
 * Tests the operational-group form, the road form of the road list and the road list's search
 * filter through Swing panels. Group records are made by filling the group form's field viewers
 * and period spinners and running its OkWithSave action, then they are read back from the proxy by
 * code. Roads are edited on forms opened with the road list's context as parent. The change helper
 * sets a viewer value and then fires its change actions, and the road form's dependent fields are
 * expected to follow those actions. The spinner and combo helpers reach into the viewers' Swing
 * components to act as a user would.
 */
package ru.raltezo.vms.ui.roads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JSpinner;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.josm.roadwa.RoadWAList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.OperationalGroupWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.branerix.ws.objects.vms.RoadWAUI;
import standin.services.StandInSession;

/**
 * "Группа эксплуатационной значимости": its form saves a group's repair period (set with the spinners) and cost of a
 * kilometre. The road form of "Список дорог": a road takes its group's type, period and cost (cost per km × length);
 * a cost or period edited away from the group's marks it individual; the road's status is picked by name. The list's
 * filter takes road types as "1;3".
 */
public class RoadWAFormTest {

	/**
	 * Class-level rule: one session and its saved groups are shared by all tests here.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Depth-first walk of the component tree that collects JSpinners in getComponents order; a
	 * spinner's own children are not searched. The period helper relies on that order being years,
	 * months, days.
	 */
	private static List<JSpinner> spinners(Container c, List<JSpinner> found) {
		for (Component child : c.getComponents())
			if (child instanceof JSpinner)
				found.add((JSpinner) child);
			else if (child instanceof Container)
				spinners((Container) child, found);
		return found;
	}

	/** The years, months and days spinners of the period field of the form. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List<JSpinner> period(BeanPanel<JComponent> form, String field) {
		// Casting to RepairPeriodViewer fails with ClassCastException if the field uses some other
		// viewer.
		RepairPeriodViewer viewer = (RepairPeriodViewer) form.getPresentatorForName(field).getViewer();
		return spinners((Container) viewer.getComponent(false, false), new ArrayList<>());
	}

	/**
	 * Fills the group form as a user would (code, description, cost per km, years and months
	 * spinners; days are left as they are) and runs only its OkWithSave actions. It then fetches
	 * the group by code and returns the first match, so each call should use a new code.
	 */
	private static OperationalGroup group(String code, int years, int months, double costOfKm) {
		OperationalGroup g = new OperationalGroup();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, OperationalGroup.class, g, new ViewerContext(), "");
		form.setObject(g);
		form.getPresentatorForName("code").getViewer().setValue(code);
		form.getPresentatorForName("description").getViewer().setValue("Группа " + code);
		form.getPresentatorForName("costOfRepairOfKilometer").getViewer().setValue(costOfKm);
		// Each call searches the viewer's components again; index 0 is years and 1 is months.
		period(form, "period").get(0).setValue(years);
		period(form, "period").get(1).setValue(months);
		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkWithSave)
				action.actionPerformed(null);
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCode(code);
		return ((OperationalGroupWSProxy) CurrentProxyFactory.getProxy(OperationalGroup.class)).getList(InitializedVariable.context, sc).getObjList()[0];
	}

	@Test
	public void groupFormSavesPeriodAndCost() throws Exception {
		// 2 years 6 months at 1000 per km; the days were not touched, so the period text expected
		// below shows 0 days.
		OperationalGroup first = group("11", 2, 6, 1000.0);
		OperationalGroup second = group("12", 1, 0, 500.0);
		assertEquals("2 года, 6 месяцев, 0 дней", first.getPeriod().getPeriod());
		assertEquals(Double.valueOf(1000.0), first.getCostOfRepairOfKilometer());
		assertEquals(Integer.valueOf(1), second.getPeriod().getYy());
	}

	/**
	 * Opens a road form in the default view with the list context as parent and shows the road on
	 * it.
	 */
	private static BeanPanel<JComponent> roadForm(ViewerContext listContext, RoadWAExt road) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RoadWAExt.class, road, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(road);
		form.updateUI();
		return form;
	}

	/**
	 * Breadth-first walk from the roadStatus viewer's component to the first JComboBox. Fails the
	 * test with an AssertionError when there is none.
	 */
	private static javax.swing.JComboBox<?> status(BeanPanel<JComponent> form) {
		java.util.Deque<Component> q = new java.util.ArrayDeque<>();
		q.add((Component) form.getPresentatorForName("roadStatus").getViewer().getComponent(false, false));
		while (!q.isEmpty()) {
			Component c = q.poll();
			if (c instanceof javax.swing.JComboBox)
				return (javax.swing.JComboBox<?>) c;
			if (c instanceof Container)
				for (Component x : ((Container) c).getComponents())
					q.add(x);
		}
		throw new AssertionError("no status list");
	}

	/**
	 * Plain setValue only changes the viewer; changeActionAllPerformed runs the field's change
	 * actions, on which the recalculations checked below depend.
	 */
	private static void change(BeanPanel<JComponent> form, String field, Object value) {
		FieldPresentation<?> f = form.getPresentatorForName(field);
		f.getViewer().setValue(value);
		f.getViewer().changeActionAllPerformed(null);
	}

	@Test
	public void roadTakesItsGroupsPeriodAndCost() throws Exception {
		// Group 1 has 3 years and 1000 per km; group 3 has 1 year 6 months and 400 per km.
		OperationalGroup main = group("1", 3, 0, 1000.0);
		OperationalGroup local = group("3", 1, 6, 400.0);
		RoadWAList roads = new RoadWAList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadWAList.class, roads, new ViewerContext(), "");
		page.setObject(roads);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);

		// createItems gives a new road of the list; it is filled in and opened without being saved
		// first.
		RoadWAExt road = roads.createItems();
		road.setName("Обход М-8");
		road.setLength(2.5);
		BeanPanel<JComponent> form = roadForm(listContext, road);
		// Picking group 1 copies its code as the type and its period, and gives cost 1000 × 2.5 =
		// 2500, not flagged individual (0).
		change(form, "operationalGroup", main);
		assertEquals("1", road.getTypeRoad());
		assertEquals("3 года, 0 месяцев, 0 дней", road.getRepairPeriod().getPeriod());
		assertEquals(Double.valueOf(2500.0), road.getCostOfRepair());
		assertEquals(Integer.valueOf(0), road.getIndividuallyCostOfRepair());
		// 2600 differs from the group's 2500, so the cost is flagged individual (1); setting 2500
		// back clears the flag.
		change(form, "costOfRepair", 2600.0);
		assertEquals(Integer.valueOf(1), road.getIndividuallyCostOfRepair());
		change(form, "costOfRepair", 2500.0);
		assertEquals(Integer.valueOf(0), road.getIndividuallyCostOfRepair());
		// A spinner edit alone, with no change() call, is enough to mark the period individual,
		// because it no longer matches the group's 3 years.
		period(form, "repairPeriod").get(1).setValue(4); // 3 years 4 months
		assertEquals(Integer.valueOf(1), road.getIndividuallyRepairPeriod());
		// The status is picked by its shown text; updateMainObject writes the form back, and that
		// text maps to status 1.
		status(form).setSelectedItem("строящаяся"); // picked by the user
		form.updateMainObject();
		assertEquals(Integer.valueOf(1), road.getRoadStatus());

		RoadWAExt lane = roads.createItems();
		lane.setName("Советская улица");
		lane.setLength(0.5);
		// Status 2 is set on the bean before the form opens and must show as its name in the
		// combo.
		lane.setRoadStatus(2);
		BeanPanel<JComponent> laneForm = roadForm(listContext, lane);
		assertEquals("существующая", status(laneForm).getSelectedItem());
		change(laneForm, "operationalGroup", local);
		// Group 3 gives 400 × 0.5 = 200 and 6 months.
		assertEquals(Double.valueOf(200.0), lane.getCostOfRepair());
		assertEquals(Integer.valueOf(6), lane.getRepairPeriod().getMm());
		// Only the flag is checked: after the length changes, the cost counts as individual.
		change(laneForm, "length", 0.8);
		assertEquals(Integer.valueOf(1), lane.getIndividuallyCostOfRepair());
		// Clearing the group clears both cost and period to null.
		change(laneForm, "operationalGroup", null);
		assertNull(lane.getCostOfRepair());
		assertNull(lane.getRepairPeriod());
	}

	@Test
	public void filterTakesRoadTypes() throws Exception {
		RoadWAList roads = new RoadWAList("");
		// Unchecked cast of the list's items; ExtractorSearchCrteria builds the filter's search
		// criteria from them.
		ObjectUIList<RoadWAUI> items = (ObjectUIList<RoadWAUI>) roads.getItems();
		ManagerBeanPanel<JComponent> filter = new ManagerBeanPanel<JComponent>(RoadWASearchCriteria.class,
				RoadWASearchCriteria.class, null, null, SwingFactory.getInstance(), "sc", "");
		filter.setExtractor(new ExtractorSearchCrteria());
		RoadWASearchCriteria sc = (RoadWASearchCriteria) filter.getExtractor().extract(items, RoadWASearchCriteria.class);
		filter.setObject(sc);
		// An Integer array set through the roadTypes viewer reaches the criteria on
		// updateMainObject.
		for (FieldPresentation<JComponent> row : filter.getRows())
			if (row.getProperty().equals("roadTypes"))
				row.getViewer().setValue(new Integer[] { 1, 3 });
		filter.updateMainObject();
		assertArrayEquals(new Integer[] { 1, 3 }, sc.getRoadTypes());
		for (FieldPresentation<JComponent> row : filter.getRows())
			if (row.getProperty().equals("roadTypes")) {
				((javax.swing.text.JTextComponent) row.getViewer().getComponent(false, false)).setText("2;x;4");
				filter.updateMainObject();
			}
		assertArrayEquals(new Integer[] { 2, 4 }, sc.getRoadTypes());
	}
}
