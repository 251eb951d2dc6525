/*
 * Saves, edits and removes planned rerouting requests through the Request4PlannedReroutingList
 * page, pressing OkSaveRequest4PlannedRerouting on forms parented to the list viewer's context.
 * ok() builds one form for a request and presses that button. The test first submits a request
 * whose begin date falls after its end date and checks that nothing was stored. It then saves two
 * requests, edits one and removes another, checking each result through editItems or the proxy's
 * count.
 */
package ru.raltezo.vms.ui.request;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.Request4PlannedReroutingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * Requests for planned rerouting: the form refuses a request that begins after it ends (its message is closed), saves two
 * good ones and an edit through OkSaveRequest4PlannedRerouting, the list's remover deletes one.
 */
public class Request4PlannedReroutingListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static void ok(ViewerContext listContext, Request4PlannedReroutingExt request) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Request4PlannedReroutingExt.class, request, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(request);
		form.updateUI();
		OkSaveRequest4PlannedRerouting ok = new OkSaveRequest4PlannedRerouting();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test
	public void addEditRemoveAndRefuseBeginAfterEnd() throws Exception {
		// The global factory is set to SwingFactory before the list is built.
		InitializedVariable.factory = SwingFactory.getInstance();
		Request4PlannedReroutingList requests = new Request4PlannedReroutingList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, Request4PlannedReroutingList.class, requests, new ViewerContext(), "");
		page.setObject(requests);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);

		Request4PlannedReroutingExt late = requests.createItems();
		// Sets the begin date one day (86400000 ms) after the end date that createItems supplied.
		// This needs createItems to give a non-null end date, or getTime throws
		// NullPointerException.
		late.setBeginDate(new Date(late.getEndDate().getTime() + 86400000L));
		Messages.closing(() -> ok(listContext, late));
		// No request may be stored after the refused press.
		assertEquals(Integer.valueOf(0), requests.proxy.getCount(InitializedVariable.context, new Request4PlannedReroutingSearchCriteria()));

		// Both requests keep createItems' dates and differ only in goalTrip.
		for (String goal : new String[] { "Экскурсия", "Ремонт моста" }) {
			Request4PlannedReroutingExt request = requests.createItems();
			request.setGoalTrip(goal);
			ok(listContext, request);
		}
		assertEquals(2, requests.getItems().size());
		listContext.setActionID(ActionID.EDIT);
		Request4PlannedReroutingExt edited = requests.editItems(requests.getItems().get(1));
		edited.setDescription("Объезд");
		ok(listContext, edited);
		// A fresh editItems of row 1 must show the new description.
		assertEquals("Объезд", requests.editItems(requests.getItems().get(1)).getDescription());

		requests.removeItems(requests.getItems().get(0));
		// Two saved requests minus one removed leaves a count of 1.
		assertEquals(Integer.valueOf(1), requests.proxy.getCount(InitializedVariable.context, new Request4PlannedReroutingSearchCriteria()));
	}
}
