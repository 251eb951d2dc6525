/*
 * Closes a conductor's cash-desk waybill and starts a new one that carries over some of its ticket
 * rolls. Empty roll fields get defaults, and the waybill is saved with all its rolls. The same
 * object is then reset into a new waybill holding only rolls with a last number and nothing in
 * cash, each continuing from where it ended. The new waybill gets today's date and the next number
 * for today. It is saved and passed through the list's editItems. It then gets the sum of its
 * rolls' starting amounts and is opened in a "cashEdit" page.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.TicketRoll;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.TicketRollExt;

public class OkSaveConductorWayBillCash extends OkWithSave {
	ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) CurrentProxyFactory
			.getProxy(ConductorWayBillExt.class);


	@Override
	public String getName() {
		return "Перейти к новому БУЛ";
	}

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		FieldPresentation fp = getContext().getParentContext().getPresentator();
		getContext().getParentContext().getParentContext()
				.getPanel().updateField(fp);
		ConductorWayBillExt cwb = (ConductorWayBillExt) getContext().getObject();
		List<TicketRoll> list = new ArrayList<TicketRoll>();
		List<TicketRoll> listNew = new ArrayList<TicketRoll>();

		// Sets defaults for empty roll fields: a null count becomes 0, a null last number copies
		// the first number, and a null in-cash count becomes 0. The checks below therefore see
		// filled-in values.
		for (int i = 0; i < cwb.getTicketRoll().size(); i++) {
			if (cwb.getTicketRoll().get(i).getTicketCount() == null) {
				cwb.getTicketRoll().get(i).setTicketCount(new Integer(0));
			}
			if (cwb.getTicketRoll().get(i).getLastNum() == null &&
					cwb.getTicketRoll().get(i).getFirstNum() != null) {
				cwb.getTicketRoll().get(i)
						.setLastNum(cwb.getTicketRoll().get(i).getFirstNum());
			}
			if (cwb.getTicketRoll().get(i).getTicketInCash() == null) {
				cwb.getTicketRoll().get(i).setTicketInCash(new Integer(0));
			}
			list.add(cwb.getTicketRoll().get(i));
			// Only rolls that have a last number and zero tickets in cash carry over. For example,
			// a roll with first 100 and the other fields empty gets last 100 and in-cash 0, so it
			// is carried.
			if (cwb.getTicketRoll().get(i).getLastNum() != null &&
					new Integer(0).equals(cwb.getTicketRoll().get(i)
							.getTicketInCash())) {
				listNew.add(cwb.getTicketRoll().get(i));
			}
		}
		// The rolls array is what gets saved, so it is filled from the edited list first.
		cwb.setRolls(list.toArray(new TicketRoll[list.size()]));
		cwb = (ConductorWayBillExt) proxy._universalSave(InitializedVariable.context, cwb);
		// These are the same roll objects already sent in the first save. Clearing the id makes
		// them new rolls, and each starts at the old last number: last 250 becomes first 250, with
		// the last number cleared and the counts zeroed.
		for (int i = 0; i < listNew.size(); i++) {
			TicketRoll tr = listNew.get(i);
			tr.setId(null);
			tr.setFirstNum(tr.getLastNum());
			tr.setLastNum(null);
			tr.setNewlyAdded(0);
			tr.setTicketCount(0);
		}
		// cwbNew refers to the same object as the saved cwb. Clearing its id makes the next save
		// create a separate waybill, and runs, amounts and the return date are cleared for it.
		ConductorWayBillExt cwbNew = cwb;
		cwbNew.setId(null);
		cwbNew.setRolls(listNew.toArray(new TicketRoll[listNew.size()]));
		cwbNew.setRuns(null);
		cwbNew.setCalculatedAmount(null);
		cwbNew.setFactAmount(null);
		cwbNew.setWaybillDate(new Date());
		cwbNew.setReturnedDate(null);
		// With no record for today, num becomes 1 (0 + 1); with a maximum of 7, it becomes 8.
		Integer num = proxy.getMaxNumber(InitializedVariable.context, new Date());
		if (num == null) num = new Integer(0);
		num += 1;
		// The index and the displayed number are set from the same value.
		cwbNew.setWaybillIndex(num);
		cwbNew.setWaybillNum(String.valueOf(num));
		close();

		cwbNew = (ConductorWayBillExt) proxy._universalSave(InitializedVariable.context, cwbNew);
		// From here on the code uses the object returned by the grandparent list's editItems.
		cwbNew = ((ConductorWayBillCashList) getContext()
				.getParentContext().getParentContext().getObject()).editItems(cwbNew);
		// The total starts at zero and adds each roll's starting amount, so with no rolls it stays
		// zero.
		BigDecimal sum = new BigDecimal(0.0);
		for (int i = 0; i < cwbNew.getTicketRoll().size(); i++) {
			sum = sum.add(cwbNew.getTicketRoll().get(i).getSummaBegin());
		}
		cwbNew.setSummaBegin(sum);
		getContext().getParentContext().getPresentator().getViewer().getFactory()
				.newPage(null, ConductorWayBillExt.class, cwbNew,
						getContext().getParentContext(), "cashEdit");

	}

}
