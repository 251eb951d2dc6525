/*
 * Saves parameters "DocPeriod" and "LatDownTown", opens the group input form and reads its
 * "listSystemParameter" list. The test keeps the count before filtering, enters a code in the
 * list's "sc" filter panel and runs that panel's SearchOkButtonInPanel4List. The list's table
 * model then holds the result. Clearing the code and running the same button has to bring back the
 * first count.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterExt;
import standin.services.StandInSession;

/**
 * "Системные параметры" > "Групповой ввод": the "Фильтр" panel's apply button narrows the parameters list by the code
 * entered and stays open; cleared, the list shows all again.
 */
public class GroupInputFilterTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static void parameter(String code) {
		SystemParameterExt p = new SystemParameterExt();
		p.setCode(code);
		p.setDescription(code);
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(SystemParameter.class), p);
	}

	@Test(timeout = 60000)
	public void theFilterIsAppliedFromItsPanel() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		parameter("DocPeriod");
		parameter("LatDownTown");
		SystemParameterMultipleChangesForm form = new SystemParameterMultipleChangesForm("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, SystemParameterMultipleChangesForm.class, form, new ViewerContext(), "");
		page.setObject(form);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("listSystemParameter").getViewer();
		// The unfiltered size is read from the table model's list. It already includes both saved
		// parameters and whatever the session held before.
		int all = list.getTM().list.size();
		ManagerBeanPanel<?> filter = list.getManagerBeanPanelForName("sc");
		filter.getPresentatorForName("code").getViewer().setValue("DocPeriod");
		// The button is looked up on the filter panel itself, and the same panel and button serve
		// the second search too.
		filter.getBVAbyClass(SearchOkButtonInPanel4List.class).actionPerformed(null);
		List<?> shown = list.getTM().list;
		assertEquals(1, shown.size());
		// Only the parameter whose code was entered remains; LatDownTown is filtered out.
		assertEquals("DocPeriod", ((SystemParameter) shown.get(0)).getCode());
		// Setting the code to null clears it for the second search.
		filter.getPresentatorForName("code").getViewer().setValue(null);
		filter.getBVAbyClass(SearchOkButtonInPanel4List.class).actionPerformed(null);
		assertEquals(all, list.getTM().list.size());
	}
}
