/*
 * Drives the classifier list page from start to finish. Classifiers are created through
 * AnalyticList and saved with ManagerBD, one is removed, and the server count is checked. The
 * page's listLink viewer context is then switched to ADD, so links from createListLink pass
 * through a link form and OkSaveLink in the ok helper. A link that ends before it begins must
 * leave the link list empty, while a valid one is stored for the Transport class with its index.
 * Finally the stored row is selected, and EditorLink must open a form whose analytic and index
 * viewers are editable.
 */
package ru.raltezo.vms.ui.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import ru.branerix.ws.objects.analytics.entities.Analytic2EntityClassLink;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * Classifiers: two are added, one removed; a classifier is linked to transports by OkSaveLink with its index (a link
 * ending before it begins is refused) and listed for the transport type; opened again for editing, its fields can
 * be changed.
 */
public class AnalyticListTest {

	/**
	 * Shared by every test of the class: as a JUnit ClassRule it is set up once before the tests
	 * and torn down after them.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves a link the way the form's OK button would: builds a Swing form for the link, chains
	 * the form's panel context under the list context, loads the link, refreshes the form and then
	 * runs OkSaveLink on that panel context with no event.
	 */
	private static void ok(ViewerContext listContext, Analytic2EntityClassLink link) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Analytic2EntityClassLink.class, link, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(link);
		form.updateUI();
		OkSaveLink ok = new OkSaveLink();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test(timeout = 60000)
	public void classifiersAreAddedRemovedAndLinkedToTransport() throws Exception {
		// The form that EditorLink opens is later read back through
		// InitializedVariable.factory.getCurrentPanel, so the factory is set to the Swing one
		// before anything runs.
		InitializedVariable.factory = SwingFactory.getInstance();
		AnalyticList list = new AnalyticList();
		// Each classifier's code is the first letter of its name, so the two get different
		// one-letter codes.
		for (String name : new String[] { "Цвет", "Вид" }) {
			Analytic a = list.createAnalytics();
			a.setCode(name.substring(0, 1));
			a.setName(name);
			ManagerBD.universalSave(list.proxy, a);
		}
		// Removes the entry at index 1, so the server count must drop to 1; the entry left at
		// index 0 is used as the colour classifier for every link below.
		list.removeAnalytics(list.getAnalytics().get(1));
		assertEquals(Integer.valueOf(1), list.proxy.getCount(InitializedVariable.context, new AnalyticSearchCriteria()));
		Analytic color = list.getAnalytics().get(0);

		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, AnalyticList.class, list, new ViewerContext(), "");
		page.setObject(list);
		// Link actions run against the viewer context of the page's listLink list, so the page is
		// built mainly to obtain that context.
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("listLink").getViewer()).getViewerContext();
		// The context is put in ADD mode before any link is saved through it.
		listContext.setActionID(ActionID.ADD);
		// The first document link becomes the master object of the new links; the class name
		// asserted for the saved link comes from it, not from anything set on the link.
		list.setMasterObjectsListLink(Collections.singletonList(list.getDocumentLinks().get(0)));
		Analytic2EntityClassLink late = list.createListLink();
		late.setAnalytic(color);
		late.setBeginDate(new Date());
		// The end date is three days (3 * 86400000 ms) before the begin date, so the save must be
		// refused; the call runs inside Messages.closing, and afterwards the link list must still
		// be empty.
		late.setEndDate(new Date(System.currentTimeMillis() - 3 * 86400000L));
		Messages.closing(() -> ok(listContext, late));
		assertEquals(0, list.getListLink().length);

		Analytic2EntityClassLink link = list.createListLink();
		link.setAnalytic(color);
		// Index 1 must be stored with the link and read back unchanged.
		link.setIndex(1);
		ok(listContext, link);
		Analytic2EntityClassLink saved = (Analytic2EntityClassLink) list.getListLink()[0];
		assertEquals("ru.branerix.ws.objects.vms.entities.Transport", saved.getClassName());
		assertEquals("Цвет", String.valueOf(saved.getAnalytic()));
		assertEquals(Integer.valueOf(1), saved.getIndex());

		// the saved link opened again for editing keeps its fields editable
		page.updateUIForPresentatorName("listLink");
		((ListViewer<?>) page.getPresentatorForName("listLink").getViewer()).getTM().setSelectedRows(new int[] { 0 });
		// EditorLink works on the selected row of listContext, so the list is refreshed and row 0
		// is selected before it runs.
		AnalyticList.EditorLink edit = new AnalyticList.EditorLink();
		edit.setContext(listContext);
		edit.actionPerformed(null);
		// The editor's form is fetched as the factory's current panel under the empty name, and it
		// must hold the saved link's id.
		BeanPanel<?> form = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		assertEquals(saved.getId(), ((Analytic2EntityClassLink) form.getObject()).getId());
		assertTrue(form.getPresentatorForName("analytic").getViewer().isEditable());
		assertTrue(form.getPresentatorForName("index").getViewer().isEditable());
	}
}
