/*
 * Applies a manual mark to the checkpoint-passing records selected in a transit panel, saves each
 * one, and writes the change to the event log and the dispatcher journal. actionPerformed is a
 * template, and subclasses change only four hooks: setMark (the values written to each record),
 * getDescription (the logged text), getInternalContext (where the selection and the TransitKP form
 * come from) and calcRegular (run after saving). The waybill of the first selected row supplies
 * the log heading, and an optional ReplaceReasonForm supplies a reason and a text prefix. Selected
 * rows without a passing-record id are skipped.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CheckPointPassingWaybillRunWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.RunScheduleTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ShiftTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.vms.CheckPointPassingWaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointPassingWaybillRun;
import ru.branerix.ws.objects.vms.entities.PassingCPReason;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.ext.RouteRunRealTimeExt;

public class OKReplaceReasonRegularyButton extends OkWithSave {

/**
 * Formats used for the waybill date in the log heading and for expected checkpoint times in the
 * event log.
 */
static DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");
static DateFormat df_time = new SimpleDateFormat("HH:mm");

	CheckPointPassingWaybillRunSearchCriteria sc = null;
	/**
	 * Static proxies shared by all button instances; the route, schedule-type and shift-type
	 * proxies below are created per instance.
	 */
	static CheckPointPassingWaybillRunWSProxy proxy
		= (CheckPointPassingWaybillRunWSProxy) CurrentProxyFactory.getProxy(CheckPointPassingWaybillRun.class);
	static WayBillWSProxy wbProxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);

	RouteWSProxy routeProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
	RunScheduleTypeWSProxy runScheduleTypeProxy = (RunScheduleTypeWSProxy) CurrentProxyFactory.getProxy(RunScheduleType.class);
	ShiftTypeWSProxy shiftTypeProxy = (ShiftTypeWSProxy) CurrentProxyFactory.getProxy(ShiftType.class);

	/**
	 * отмечаем записи в зависимости от потомка
	 */
	protected void setMark(CheckPointPassingWaybillRun cppwr, TransitKP form, RouteRunRealTimeExt rrrt) {
		// Sets regular, fact and manual override to 1 and records the row on the form as manually
		// changed. Subclasses write other values into the same fields.
		cppwr.setManualOverride(new Integer(1));
		cppwr.setThisRegular(new Integer(1));
		cppwr.setThisFact(new Integer(1));
		form.addManualChangedRRRT(rrrt);
	}

	protected String getDescription() {
		return new String("регулярное прохождение");
	}

	/**
	 * By default the selection and the TransitKP form come from the grandparent context, which
	 * actionPerformed casts to PanelContext.
	 */
	protected AbstractContext<?> getInternalContext() {
		return getContext().getParentContext().getParentContext();
	}

	/**
	 * Called after saving, only when the waybill and its id are known; it does nothing here.
	 */
	protected void calcRegular(Long waybillId) {}

	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object object) {
		// Any exception is printed and swallowed. Records saved before the failure stay saved, and
		// close() is not reached, so the dialog stays open.
		try {
			getContext().getPanel().updateMainObject();
			// записи для журналов
			String comment = "Изменение путевого листа ";
			String eventLogStr = null;

			Map<Long, RouteRunRealTimeExt> MapRouteRunRealTime = new HashMap<Long, RouteRunRealTimeExt>();

			List<RouteRunRealTimeExt> list = (List<RouteRunRealTimeExt>)((PanelContext)getInternalContext()).getPanel().getSelectedItems();
			List<Long> listId = new ArrayList<Long>(list.size());
			// An empty selection ends the action without closing the dialog.
			if (list!=null && (list!=null && list.size()==0)) return;

			// запрашиваем информацию о путевом листе
			WayBill waybill = (WayBill) wbProxy._universalGetCurrentObject(InitializedVariable.context,
					list.get(0).getWaybillId());
			// The heading grows only with the parts that are present, for example "Изменение
			// путевого листа номер <num> от <dd.MM.yyyy>".
			if (waybill!=null) {
				if (waybill.getWaybillNum()!=null) {
					comment = comment.concat(
							new StringBuilder().append("номер ").append(waybill.getWaybillNum()).toString()
							);
				}
				if (waybill.getWaybillDate()!=null) {
					comment = comment.concat(
							new StringBuilder().append(" от ").append(df_date.format(waybill.getWaybillDate())).toString()
							);
				}
			}

			// Read from the same context as the selection; setMark updates its list of manually
			// changed rows.
			TransitKP form = (TransitKP)getInternalContext().getObject();


			// извлекаем причину, если есть
			PassingCPReason reason = null;
			// The instanceof test already rules out null. A non-empty description is put in front
			// of the heading, separated by a space.
			if (getObject()!=null && getObject() instanceof ReplaceReasonForm) {
				reason = ((ReplaceReasonForm)getObject()).getReason();
				String desc = ((ReplaceReasonForm)getObject()).getDesc();
				if (desc!=null && desc.length()>0) {
					comment = desc.concat(" ").concat(comment);
				}
			}

			// Rows with a null passing-record id are left out. The map lets each record fetched
			// below find its selected row again by id.
			for (int i=0; i<list.size(); i++ ) {
				if (list.get(i).getPassingCPId()!=null) {
					listId.add(list.get(i).getPassingCPId());
					MapRouteRunRealTime.put(list.get(i).getPassingCPId(), list.get(i));
				}
			}

			// With no usable ids, no record is saved and no log is written.
			if (listId!=null && listId.size()>0) {

				// запрашиваем записи прохождения КТ по выбранным id
				sc = new CheckPointPassingWaybillRunSearchCriteria();
				// Integer.MAX_VALUE is used as the count so that the lookup is not cut short below
				// the number of requested ids.
				sc.setCount(Integer.MAX_VALUE);
				sc.setIdList(listId.toArray( new Long[listId.size()] ));
				SearchResultList resultList = proxy.getList(InitializedVariable.context, sc);
	
				if (resultList!=null && !resultList.isEmpty()) {

					// The log text is built as heading + ": " + description, then optionally ";
					// причина: " + reason. The loop then adds the checkpoint name and the expected
					// time for each saved record.
					eventLogStr = new String(new StringBuilder().append(comment).append(": ").append(getDescription()).toString());
					if (reason!=null && reason.getDescription()!=null) {
						eventLogStr = eventLogStr.concat(
								new StringBuilder().append("; причина: ").append(reason.getDescription()).toString()
								);
					}

					// Each record is linked to its row through the map by id, not by position in
					// the result. An id missing from the map gives setMark a null row.
					for (int i = 0; i<resultList.getObjList().length; i++) {
						CheckPointPassingWaybillRun cppwr = ((CheckPointPassingWaybillRun)resultList.getObjList()[i]);

						// отмечаем запись
						setMark(cppwr, form, MapRouteRunRealTime.get(cppwr.getId()));

						// причина смены отметки
						cppwr.setPassingReason(reason);
						// The record returned by save replaces the local copy, so the log uses the
						// server's checkpoint name and expected time.
						cppwr = proxy.save(InitializedVariable.context, cppwr);
						// дописываем эл.журнал
						if (cppwr!=null && cppwr.getCheckPoint()!=null && cppwr.getCheckPoint().getName()!=null) {
							eventLogStr = eventLogStr.concat(
									new StringBuilder().append(";\nКТ: ").append(cppwr.getCheckPoint().getName()).toString()
									);
						}
						if (cppwr.getExpectTimeByCP() != null) {
							eventLogStr = eventLogStr.concat(
									new StringBuilder().append("; ожидаемое время: ").append(df_time.format(cppwr.getExpectTimeByCP())).toString()
									);
						}
					}

					// пишем эл. журнал
					HelpUtils.addRecordInEventLog(eventLogStr);
					// дописываем в журнал диспетчера ЮОТК
					RunScheduleType rsType = runScheduleTypeProxy._universalGetCurrentObject(InitializedVariable.context,
							form.getWaybillRealTime().getScheduleTypeId());
					ShiftType shiftType = shiftTypeProxy._universalGetCurrentObject(InitializedVariable.context,
							form.getWaybillRealTime().getShiftTypeId());
					// The route creator's primary group goes to the journal. It stays null when
					// the route or its creator id is absent.
					Route route = routeProxy.getCurrentObject(InitializedVariable.context, form.getRouteId());
					String routeNum = null;
					String garnumS = null;
					String tabnumS = null;
					// The second vehicle and driver fields stay null for these marks.
					String garnumD = null;
					String tabnumD = null;
					UsersGroup group = null;
					if (route!=null && route.getCreatedBy_id()!=null) {
						group = HelpUtils.getPrimaryGroup(route.getCreatedBy_id());
					}
					routeNum = form.getWaybillRealTime().getRouteNum();
					garnumS = form.getWaybillRealTime().getTransportGarNum();
					tabnumS = form.getWaybillRealTime().getDriverTab();
					WaybillCommonActions wbca = new WaybillCommonActions(InitializedVariable.context);
					// The journal text is "description: reason" when a reason was chosen,
					// otherwise just the description. The full event-log text is attached in both
					// cases.
					if (reason!=null) {
						wbca.addRecordInJournalDispatcherYOTK(new Date(), routeNum, rsType, shiftType,
								garnumS, tabnumS, garnumD, tabnumD,
								new StringBuilder().append(getDescription()).append(": ").append(reason.getDescription()).toString(),
								group, new Integer(1), eventLogStr
								);
					}
					else {
						wbca.addRecordInJournalDispatcherYOTK(new Date(), routeNum, rsType, shiftType,
								garnumS, tabnumS, garnumD, tabnumD,
								getDescription(),
								group, new Integer(1), eventLogStr);
					}


					// пересчитываем регулярность
					if (waybill!=null && waybill.getId()!=null) {
						// Runs before the form refresh, so a recalculation done by a subclass is
						// visible in the redrawn "wrt" presentator.
						calcRegular(waybill.getId());
					}
					((TransitKP)getInternalContext().getObject()).refresh();
					((PanelContext)getInternalContext()).getPanel().updateUIForPresentatorName("wrt");
				}
			}
			else {
				// Only a single unprocessed row triggers the message; with several unprocessed
				// rows the dialog simply closes.
				if (list.size()==1) {
					InitializedVariable.factory.runMessageEx(
						new ErrorMessage(
								new String("Эта запись еще не обработана. Ручная правка не доступна.")),
								new BeanViewerAction[] { new MessageOKButton() }
					);
				}
			}
			// Reached on both the saved and the nothing-to-save paths.
			close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes regular 2, fact 1 and manual override 1, and logs the non-regular description.
	 */
	public static class OKReplaceReasonNoRegularyButton extends OKReplaceReasonRegularyButton {
		@Override
		protected void setMark(CheckPointPassingWaybillRun record, TransitKP form, RouteRunRealTimeExt rrrt) {
			record.setThisRegular(new Integer(2));
			record.setThisFact(new Integer(1));
			record.setManualOverride(new Integer(1));
			form.addManualChangedRRRT(rrrt);
		}
		@Override
		protected String getDescription() {
			return new String("нерегулярное прохождение");
		}
	}

	/**
	 * Writes the same field values as the non-regular variant; only the logged description
	 * differs.
	 */
	public static class OKReplaceReasonFactButton extends OKReplaceReasonRegularyButton {
		@Override
		protected void setMark(CheckPointPassingWaybillRun record, TransitKP form, RouteRunRealTimeExt rrrt) {
			record.setThisRegular(new Integer(2));
			record.setThisFact(new Integer(1));
			record.setManualOverride(new Integer(1));
			form.addManualChangedRRRT(rrrt);
		}
		@Override
		protected String getDescription() {
			return new String("фактически пройдено");
		}
	}

	/**
	 * The only variant that writes fact 0, together with regular 2 and manual override 1.
	 */
	public static class OKReplaceReasonNoFactButton extends OKReplaceReasonRegularyButton {
		@Override
		protected void setMark(CheckPointPassingWaybillRun record, TransitKP form, RouteRunRealTimeExt rrrt) {
			record.setThisRegular(new Integer(2));
			record.setThisFact(new Integer(0));
			record.setManualOverride(new Integer(1));
			form.addManualChangedRRRT(rrrt);
		}
		@Override
		protected String getDescription() {
			return new String("фактически непройдено");
		}
	}
	/**
	 * Leaves records unchanged, so the action only re-saves them with the chosen reason and writes
	 * both journals.
	 */
	public static class OKReplaceReasonAddInJournalYOTKButton extends OKReplaceReasonRegularyButton {
		@Override
		protected void setMark(CheckPointPassingWaybillRun record, TransitKP form, RouteRunRealTimeExt rrrt) {
		}
		@Override
		protected String getDescription() {
			return new String("отметить");
		}
	}

	/**
	 * Clears manual override and removes the row from the form's manual list. It reads the
	 * selection from the PanelContext given to its constructor and then has the server recalculate
	 * regularity.
	 */
	public static class OKReplaceReasonNoManualOverrideButton extends OKReplaceReasonRegularyButton {
		PanelContext context;

		public OKReplaceReasonNoManualOverrideButton(PanelContext context) {
			this.context = context;
		}
		@Override
		protected void setMark(CheckPointPassingWaybillRun record, TransitKP form, RouteRunRealTimeExt rrrt) {
			record.setManualOverride(new Integer(0));
			form.removeManualChangedRRRT(rrrt);
		}
		@Override
		protected String getDescription() {
			return new String("отмена ручной правки");
		}
		@Override
		protected AbstractContext<?> getInternalContext() {
			return context;
		}
		@Override
		protected void calcRegular(Long waybillId) {
			// This is a local criteria object that shadows the sc field. It requests recalculation
			// for the single waybill id, with setBeforeDelete(1) set.
			WayBillSearchCriteria sc = new WayBillSearchCriteria();
			sc.setIdList(new Long[] {waybillId});
			sc.setBeforeDelete(1);
			wbProxy.updateRegularityByWaybillList(InitializedVariable.context, sc);
		}
	}

}
