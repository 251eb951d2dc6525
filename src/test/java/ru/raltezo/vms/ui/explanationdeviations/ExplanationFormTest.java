/*
 * Opens the deviations explanation list page, switches its list viewer context to ADD and builds
 * explanation forms as children of that context. Each press of the form's Save2WordExplanation
 * button runs inside Messages.recorded, which returns the messages shown meanwhile, so the test
 * reads what the user was told. The first loop tries an invalid and then a valid period. The
 * second loop saves two plug-ins one after the other against the same form, so the second press
 * sees both.
 */
package ru.raltezo.vms.ui.explanationdeviations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;
import ru.branerix.ws.objects.vms.entities.ext.ExplanationUnplannedDeviationsExt;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * "Объяснения незапланированных отклонений": the form's "Объяснение" saves the explanation, then asks for its report
 * (the plug-in of main class ExplanationUnplannedDeviations.rptdesign; the user is told when there is none, or when it
 * is not set up). A period ending before it begins is refused and nothing is saved.
 */
public class ExplanationFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 60000)
	public void theExplanationIsSavedBeforeItsReport() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		ExplanationUnplannedDeviationsList list = new ExplanationUnplannedDeviationsList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ExplanationUnplannedDeviationsList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// Every form below gets this ADD context both as its own context and as its parent
		// context.
		listContext.setActionID(ActionID.ADD);
		long now = System.currentTimeMillis();
		// Two end times against a begin time one hour back: two hours back, which ends before it
		// begins, and now.
		for (long end : new long[] { now - 7200000L, now }) {
			ExplanationUnplannedDeviationsExt e = list.createItems();
			e.setBeginDate(new Date(now - 3600000L));
			e.setEndDate(new Date(end));
			e.setBriefExplanation("Объезд ремонта");
			BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, ExplanationUnplannedDeviationsExt.class, e, listContext, "");
			form.getPanelContext().setParentContext(listContext);
			form.setObject(e);
			form.updateUI();
			List<Object> told = Messages.recorded(() -> form.getBVAbyClass(Save2WordExplanation.class).actionPerformed(null));
			assertEquals(1, told.size());
			// For end = now - 7200000 the test end > now - 3600000 is false, so the refused branch
			// runs; for end = now it is true.
			if (end > now - 3600000L) {
				// The stored state is read from the object the form holds after the press.
				assertTrue(((ExplanationUnplannedDeviations) form.getObject()).isStored());
				assertTrue(((CommonMessage) told.get(0)).getMessage().contains("ExplanationUnplannedDeviations.rptdesign"));
			} else {
				// A refused period leaves the item unsaved, and the only message names the date
				// order.
				assertTrue(!e.isStored());
				assertTrue(((CommonMessage) told.get(0)).getMessage().contains("Дата начала позднее даты окончания"));
			}
		}

		// the report plug-in is found by its main class: another report's is not it, its own (not set up) is named
		ExplanationUnplannedDeviationsExt e = list.createItems();
		e.setBeginDate(new Date(now - 3600000L));
		e.setEndDate(new Date(now));
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, ExplanationUnplannedDeviationsExt.class, e, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(e);
		form.updateUI();
		// Each row gives the plug-in's name, its main class and the expected message. The first
		// main class differs, so the report is still not found. The second matches, but that
		// plug-in is reported as not set up.
		for (String[] plugin : new String[][] { { "Путевой лист", "WayBill.rptdesign", "Отчет с шаблоном 'ExplanationUnplannedDeviations.rptdesign' не найден." },
				{ "Объяснение отклонений", "ExplanationUnplannedDeviations.rptdesign", "Отчет 'Объяснение отклонений' не настроен." } }) {
			// Plug-ins are saved straight through the proxy and stay stored between passes, so the
			// second press sees both of them.
			Plugins p = new Plugins();
			p.setName(plugin[0]);
			p.setMainClass(plugin[1]);
			((PluginsWSProxy) CurrentProxyFactory.getProxy(Plugins.class)).save(InitializedVariable.context, p);
			List<Object> told = Messages.recorded(() -> form.getBVAbyClass(Save2WordExplanation.class).actionPerformed(null));
			// Only the first recorded message is compared, with surrounding whitespace trimmed.
			assertEquals(plugin[2], ((CommonMessage) told.get(0)).getMessage().trim());
		}
	}
}
