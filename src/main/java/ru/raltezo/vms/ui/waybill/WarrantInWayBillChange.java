/*
 * Handler that runs when a warrant is chosen on a waybill form. It copies transport and date from
 * the first warrant (or the second if the first is empty) into the waybill, numbers the waybill if
 * it has no number, saves it and reloads it through the enclosing WayBillList. It then deletes the
 * stored runs of the edited shift and, if the server holds no runs for this waybill and warrant,
 * builds runs from the warrant and saves them. The waybill must be saved first so it has an id the
 * runs can refer to.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillRunWSProxy;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;

public class WarrantInWayBillChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			WayBillExt w = (WayBillExt) getContext().getParentContext().getObject();

			// Warrant 1 takes precedence; warrant 2 is read only when warrant 1 is null, whichever
			// field was edited.
			if (w.getWarrant1() != null) {
				if (w.getWarrant1().getTransport() != null) {
					w.setTransport(w.getWarrant1().getTransport());
				}
				if (w.getWarrant1().getWarrantDate() != null) {
					w.setWaybillDate(w.getWarrant1().getWarrantDate());
				}
			} else if (w.getWarrant2() != null) {
				if (w.getWarrant2().getTransport() != null) {
					w.setTransport(w.getWarrant2().getTransport());
				}
				if (w.getWarrant2().getWarrantDate() != null) {
					w.setWaybillDate(w.getWarrant2().getWarrantDate());
				}
			}

			WayBillWSProxy wbProxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
			WaybillRunWSProxy wbrProxy = (WaybillRunWSProxy) CurrentProxyFactory.getProxy(WaybillRun.class);
			RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);

			WaybillRunSearchCriteria wbrSc = new WaybillRunSearchCriteria();
			// если путевой лист без номера - то запрашиваем его сами
			if (w.getWaybillNum() == null && w.getWaybillDate() != null) {
				// по дате путевого листа получаем максимальный номер
				Integer num = wbProxy.getMaxNumber(InitializedVariable.context, w.getWaybillDate());
				// A null maximum leaves the waybill unnumbered; otherwise, if the highest number
				// for that date is 41, the waybill gets index 42 and number "42".
				if (num != null) {
					num = num + 1;
					w.setWaybillIndex(num);
					w.setWaybillNum(String.valueOf(num));
				}
			}

			Long warrantId = null;
			User createdBy = null;
			// необходимо сохранить путевой лист - чтобы появился ключ при
			// первом добавлении и сохранился выбранный наряд
			w = (WayBillExt) wbProxy.save(InitializedVariable.context, w);
			// Reloads the saved waybill by id from the WayBillList three context levels up; the
			// cast expects that ancestor to hold a WayBillList.
			w = ((WayBillList)this.getContext().getParentContext().getParentContext().getParentContext().getObject()).editItemsInt(w.getId());
			// The edited shift is told by the field label: "Наряд 1" selects shift 1, any other
			// label selects shift 2.
			if (fp.getLabel().equals(new String("Наряд 1"))) {
				warrantId = w.getWarrant1() != null ? w.getWarrant1().getId() : null;
				createdBy = w.getWarrant1() != null ? w.getWarrant1().getCreatedBy() : null;
				if (w.getRunShift1List() != null && w.getRunShift1List().size() > 0) {
					// Every stored run of that shift is deleted on the server by id; entries that
					// are null or have no id are skipped.
					for (int i = 0; i < w.getRunShift1List().size(); i++) {
						if (w.getRunShift1List().get(i) != null &&
								w.getRunShift1List().get(i).getId() != null) {
							wbrProxy.delete(InitializedVariable.context, w.getRunShift1List().get(i).getId());
						}
					}
				}
			} else {
				warrantId = w.getWarrant2() != null ? w.getWarrant2().getId() : null;
				createdBy = w.getWarrant2() != null ? w.getWarrant2().getCreatedBy() : null;
				if (w.getRunShift2List() != null && w.getRunShift2List().size() > 0) {
					for (int i = 0; i < w.getRunShift2List().size(); i++) {
						if (w.getRunShift2List().get(i) != null &&
								w.getRunShift2List().get(i).getId() != null) {							
							wbrProxy.delete(InitializedVariable.context, w.getRunShift2List().get(i).getId());
						}
					}
				}
			}
			// путевой лист получает автора выбранного наряда
			if (createdBy != null && !createdBy.equals(w.getCreatedBy())) {
				w.setCreatedBy(createdBy);
				w = (WayBillExt) wbProxy.save(InitializedVariable.context, w);
			}
			wbrSc.setWaybillIdList(new Long[] { w.getId() });
			wbrSc.setWarrantIdList(new Long[] { warrantId });

			// With no warrant chosen the count is skipped and no runs are built.
			Integer count = warrantId == null ? null : wbrProxy.getCount(InitializedVariable.context, wbrSc);
			// Runs are built only when the server reports none for this waybill-warrant pair; a
			// null count is treated as none.
			if (warrantId != null && (count == null || count <= 0)) {
				WaybillRun[] wbrList = wbProxy.createWaybillRunNoSave(InitializedVariable.context, w.getId(), warrantId);
				if (wbrList != null) {
					for (int i = 0; i < wbrList.length; i++) {
						if (wbrList[i] != null && wbrList[i].getRun() != null) {
							// A schedule run with a null or negative id, e.g. -3, is treated as
							// unstored: it is flagged deleted and saved first, and the saved copy
							// replaces it on the waybill run.
							if (wbrList[i].getRun().getId() == null || (wbrList[i].getRun().getId() != null && wbrList[i].getRun().getId() < 0)) {
								wbrList[i].getRun().setIsDeleted(1);
								wbrList[i].setRun(rsrProxy.save(InitializedVariable.context, wbrList[i].getRun()));
							}
							// Each built run is saved and its array slot replaced by the returned
							// copy; null entries and entries without a schedule run are skipped.
							wbrList[i] = wbrProxy.save(InitializedVariable.context, wbrList[i]);
						}
					}
				}
			}

			// Reloaded again so the form shows the runs deleted and created above.
			w = ((WayBillList)this.getContext().getParentContext().getParentContext().getParentContext().getObject()).editItemsInt(w.getId());
			// Context and panel both receive the reloaded waybill so later actions and the display
			// work on the same object.
			getContext().getParentContext().setObject(w);
			getContext().getParentContext().getPanel().setObject(w);
			getContext().getParentContext().getPanel().updateUI();
		}
	}
}
