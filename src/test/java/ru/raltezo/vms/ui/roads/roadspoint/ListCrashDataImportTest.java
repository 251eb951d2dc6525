/*
 * Opens the crash list page and runs its CrashDataImportButton actions twice. Each time, the
 * factory's current panel must hold a CrashDataImportForm with no items, and the two forms must be
 * different objects.
 */
package ru.raltezo.vms.ui.roads.roadspoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.roads.crashdataimport.CrashDataImportButton;
import ru.raltezo.vms.ui.roads.crashdataimport.CrashDataImportForm;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import standin.services.StandInSession;

/** "Список ДТП": its "Импорт" opens the "Импорт ДТП для адреса" form over the list, each time afresh. */
public class ListCrashDataImportTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void importOpensTheAddressImport() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		ListCrashData crashes = new ListCrashData("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ListCrashData.class, crashes, new ViewerContext(), "");
		page.setObject(crashes);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Both opened forms are kept so the last assertion can compare them.
		Object[] forms = new Object[2];
		for (int i = 0; i < 2; i++) {
			// Every action of the import type is run, which opens the import form as the current
			// panel.
			for (BeanViewerAction<?> action : list.getActions())
				if (action instanceof CrashDataImportButton)
					action.actionPerformed(null);
			forms[i] = ((BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("")).getObject();
			assertTrue(forms[i] instanceof CrashDataImportForm);
			assertEquals(0, ((CrashDataImportForm) forms[i]).getItems().size());
		}
		// Comparing by identity shows the second run built a new form instead of reusing the
		// first.
		assertTrue(forms[0] != forms[1]);
	}
}
