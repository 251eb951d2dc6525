/*
 * Opens the cash list page and, on each try, builds a cashEdit form for a new waybill numbered
 * 701, then presses the AdderTicket action of its "ticketRoll" list. Without a date the waybill
 * must not be saved, so the count stays at zero. With today's date the press saves it, and the
 * form then holds a waybill that has an id. Giving that waybill one roll and pressing
 * OkSaveConductorWayBillEdit stores the roll, which editItems reads back. The list and its context
 * are static so that addRoll can reach them.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.TicketRollExt;
import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * Касса: the ticket-rolls adder of a waybill form opened from the cash list refuses an incomplete waybill and saves a
 * complete one before its first roll, the form then holding the saved waybill; "Переход к обработке" saves it with its rolls.
 */
public class AdderTicketTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Set at the start of the test and read by addRoll.
	 */
	private static ConductorWayBillCashList list;
	private static ViewerContext listContext;

	/**
	 * A null date leaves the waybill incomplete; the form is returned so the caller can read the
	 * object it ends up holding.
	 */
	private static BeanPanel<JComponent> addRoll(Date date) throws Exception {
		ConductorWayBillExt w = list.createItems();
		w.setWaybillNum("701");
		w.setWaybillDate(date);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, ConductorWayBillExt.class, w, listContext, "cashEdit");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(w);
		Forms.checked(form); // the form's checks have ended before the user presses a button
		// Only AdderTicket actions are pressed, each inside Messages.closing.
		for (BeanViewerAction<ViewerContext> a : ((ListViewer<?>) form.getPresentatorForName("ticketRoll").getViewer()).getActions())
			if (a instanceof AdderTicket)
				Messages.closing(() -> a.actionPerformed(null));
		return form;
	}

	@Test(timeout = 60000)
	public void rollsAdderSavesTheWaybillOfItsForm() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		list = new ConductorWayBillCashList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ConductorWayBillCashList.class, list, new ViewerContext(), "");
		page.setObject(list);
		listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();

		addRoll(null);
		assertEquals(Integer.valueOf(0), list.proxy._universalGetCount(InitializedVariable.context, list.searchCriteria));

		BeanPanel<JComponent> form = addRoll(new Date());
		// The form's object is read rather than the local waybill, since the adder is expected to
		// have put the saved waybill there.
		ConductorWayBillExt saved = (ConductorWayBillExt) form.getObject();
		assertNotNull(saved.getId());
		assertEquals("701", list.editItems(saved).getWaybillNum());

		// One empty roll is given to the saved waybill, and editItems must then report exactly one
		// roll.
		saved.setTicketRoll(new ArrayList<TicketRollExt>(Arrays.asList(new TicketRollExt())));
		form.setObject(saved);
		// Of the form's actions, only OkSaveConductorWayBillEdit is pressed.
		for (BeanViewerAction<PanelContext> a : form.getActions())
			if (a instanceof OkSaveConductorWayBillEdit)
				a.actionPerformed(null);
		assertEquals(1, list.editItems(saved).getRolls().length);
	}
}
