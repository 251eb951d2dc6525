/*
 * Deletes the warrants selected in a list after the user confirms, but first refuses the whole
 * deletion if any selected warrant is used by a waybill. The OK button of the confirmation dialog
 * does the check. For each selected row it loads the full warrant, searches waybills that point at
 * it, and adds a message line for each warrant that is referenced. If no lines were added, the
 * inherited remover runs, the old row position is selected again and the parent panel is redrawn.
 */
package ru.raltezo.vms.ui.warrant;

import java.text.SimpleDateFormat;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WarrantUI;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;

public class RemoveWarrantButton extends BeanViewerAction.Remover {

	/**
	 * Formats the warrant and waybill dates in the refusal message as day.month.year.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

	@Override
	public void actionPerformed(Object arg) {
		final ViewerContext context = getContext();
		context.setActionID(null);
		UIFactory<?> f = context.getPresentator().getViewer()
				.getFactory();
		MessageOKButton ok = new MessageOKButton() {
			@Override
			public void actionPerformed(Object message) {
				// The index of the first selected row is read before removal, so that the same
				// position can be selected again in the shorter list afterwards.
				int sel = context.getPresentator().getSelectedRows()[0];
				// The check and the removal run only when the context object is an ObjectUIList;
				// for any other object, OK does nothing.
				if(context.getObject() instanceof ObjectUIList) {
					StringBuilder st = new StringBuilder();
					WarrantWSProxy warrantProxy = (WarrantWSProxy) CurrentProxyFactory
							.getProxy(Warrant.class);
					for (Object item : context.getPresentator().getSelectedItems()) {
						// Each list row holds only the id, so the full warrant is loaded to get
						// its date, route, shift and schedule type for the message.
						Warrant warrant = warrantProxy._universalGetCurrentObject(InitializedVariable.context, ((WarrantUI) item).getId());
						WayBillWSProxy wbproxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
						WayBillSearchCriteria wbsc = new WayBillSearchCriteria();
						// A waybill can refer to a warrant through either of two fields, and the
						// first field is searched first.
						wbsc.setWarrant1IdList(new Long[] {warrant.getId()});
						SearchResultList wblist = wbproxy.getList(InitializedVariable.context, wbsc);
						if (wblist == null || wblist.isEmpty()) {
							// The first filter is cleared so that the second search matches on the
							// second field alone.
							wbsc.setWarrant1IdList(null);
							wbsc.setWarrant2IdList(new Long[] {warrant.getId()});
							wblist = wbproxy.getList(InitializedVariable.context, wbsc);
						}
						if (wblist==null|| wblist.isEmpty()){

						} else {
							// Only the first waybill found is named in the message, even if
							// several refer to the warrant.
							WayBill waybill = (WayBill)wblist.getObjList()[0];
							st.append("Наряд от ").append(sdf.format(warrant.getWarrantDate())).append("\nмаршрут № ")
							.append(warrant.getRouteSchedule().getRoute().getName()).append("\n")
							.append(warrant.getShiftType()).append(" график ").append(warrant.getRsType())
							.append("\nсодержится в путевом листе № ").append(waybill.getWaybillNum())
							.append(" от ").append(sdf.format(waybill.getWaybillDate())).append(" \n и не может быть удален.\n");
						}
					}
					// One referenced warrant blocks the removal of every selected warrant,
					// including those no waybill refers to.
					if (st.length() > 0) {
						UIFactory f1 = context.getPresentator().getViewer().getFactory();
						WarningMessage wm = new WarningMessage("Удаление невозможно\n" + st.toString());
						f1.runMessageEx(wm, new BeanViewerAction[] { new MessageOKButton() });
						return;
					} else {
						RemoveWarrantButton.super.actionPerformed(arg);
						((ObjectUIList) context.getObject()).setSelection(sel);
						context.getParentContext().getPanel().updateUI();
					}

				}
			}
		};
		// With 3 rows selected, the question gets the plural ending followed by "в количестве 3
		// шт.?"; with one row, or no selection array, it gets the singular ending.
		WarningMessage wm = new WarningMessage(
				"Вы действительно хотите удалить запис"
						+ (context.getPresentator().getSelectedRows()!=null && context.getPresentator().getSelectedRows().length>1?"и\nв количестве "+context.getPresentator().getSelectedRows().length+" шт.?":"ь?")	
				);
		// The OK button runs the check and the removal; the cancel button closes the dialog
		// without changes.
		f
				.runMessageEx(
						wm,
						new BeanViewerAction[] { ok, new MessageCancelButton() });

	}



}
