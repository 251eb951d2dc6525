package ru.raltezo.vms.ui.conductor.statistic;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import standin.services.StandInSession;

/**
 * The statistic screen's filter panel: its OK (Enter) reloads the screen's list with the number typed, and the
 * screen stays open (the filter panel is part of the list, it cannot be closed).
 */
public class StatisticFilterPanelTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 60000)
	public void filterOkReloadsTheListAndKeepsTheScreen() {
		// The static factory is set here, before any panel is built, so this test does not rely on
		// another test having set it.
		InitializedVariable.factory = SwingFactory.getInstance();
		ConductorWayBillFormStatistic form = new ConductorWayBillFormStatistic("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ConductorWayBillFormStatistic.class, form, null, "");
		page.setObject(form);
		// "sc" is the filter panel inside the "list" presentator; the screen's own
		// ConductorWayBillFormStatistic holds the criteria it fills.
		ManagerBeanPanel<?> filter = ((BigContentViewer<?>) page.getPresentatorForName("list").getViewer()).getManagerBeanPanelForName("sc");
		filter.getRows().get(0).getViewer().setValue("W-999");
		// Exactly one action is expected, so the loop below presses only the OK; a second action
		// would be pressed too.
		assertEquals(1, filter.getActions().size());
		for (BeanViewerAction<PanelContext> ok : filter.getActions())
			ok.actionPerformed(null);
		assertEquals("W-999", form.sc.getWaybillNum());
		// The filter panel belongs to the list, so it must refuse to close after OK.
		assertEquals(false, filter.canClosed());
	}
}
