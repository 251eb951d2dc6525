/*
 * Reacts to a change of the waybill date on an edit panel by filling in the start and end times
 * when the waybill has a date and neither time is set yet. Both times get that date at whole-hour
 * shift bounds. The hours default to 7 and 18, and workplace runtime parameters replace them when
 * the page has a workplace and the keys are present. The chosen hours are also stored on the
 * waybill through setBegin and setEnd, and the panel is refreshed afterwards.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt;

/**
 * Изменение даты ПЛ
 * 
 */
public class ChangeWayBillSimpleDate extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// Nothing runs while the inherited initializing flag is set, not even the panel refresh.
		if (!initializing) {
			UISetter panel = getContext()
					.getParentContext().getPanel();
			panel.updateMainObject();
			WayBillSimpleExt wayBillSimple = (WayBillSimpleExt) panel
					.getObject();
			Date wayBillSimpleDate = wayBillSimple.getWaybillDate();
			if (wayBillSimpleDate != null) {
				// Times already entered are never overwritten: filling happens only when both
				// start and end are null, and if just one is set both are left as they are.
				boolean fieldsAreEmpty = (wayBillSimple.getStartAt() == null)
						&& (wayBillSimple.getEndAt() == null);
				if (fieldsAreEmpty) {
					Date wayBillSimpleDate1 = new Date();
					wayBillSimpleDate1 = wayBillSimple.getWaybillDate();
					Date wayBillSimpleDate2 = new Date();
					wayBillSimpleDate2 = wayBillSimple.getWaybillDate();

					wayBillSimple.setStartAt(wayBillSimpleDate1);
					wayBillSimple.setEndAt(wayBillSimpleDate2);

				    HashMap<String, String> sp = null;
				    Integer start = 7;//значение по умолчанию
				    Integer end = 18;//значение по умолчанию
	        		//получаю параметры рабочего места
	                if (InitializedVariable.getWorkplaceId(getContext().getKeyPage())!=null){
	                	sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getContext().getKeyPage()));
	                	// Each key is checked on its own, so a workplace may override only one
	                	// bound; a non-numeric value makes new Integer throw
	                	// NumberFormatException.
	                	if (sp.get("start.time.waybillsimple")!=null)
	                	start = new Integer(sp.get("start.time.waybillsimple"));
	                	if (sp.get("end.time.waybillsimple")!=null)	
	                	end = new Integer(sp.get("end.time.waybillsimple"));
	                }
				    
					wayBillSimple.setBegin(start);
					wayBillSimple.setEnd(end);

				    Calendar calendarStart = Calendar.getInstance();
				    calendarStart.setTime(wayBillSimpleDate1);
				    // Example: a waybill date of the 15th at 10:23 with the default hours gives a
				    // start of 07:00:00.000 and an end of 18:00:00.000, both on the 15th.
				    calendarStart.set(Calendar.HOUR_OF_DAY, start.intValue());
				    calendarStart.set(Calendar.MINUTE, 0);
				    calendarStart.set(Calendar.SECOND, 0);
				    calendarStart.set(Calendar.MILLISECOND, 0);
				    Date dateStart = calendarStart.getTime();
				    wayBillSimple.setStartAt(dateStart);
				    
				    Calendar calendarEnd = Calendar.getInstance();
				    calendarEnd.setTime(wayBillSimpleDate2);
				    calendarEnd.set(Calendar.HOUR_OF_DAY, end.intValue());
				    calendarEnd.set(Calendar.MINUTE, 0);
				    calendarEnd.set(Calendar.SECOND, 0);
				    calendarEnd.set(Calendar.MILLISECOND, 0);
				    Date dateEnd = calendarEnd.getTime();
				    wayBillSimple.setEndAt(dateEnd);
				}
			}
			// updateUI runs whether or not the times were filled, including when the waybill date
			// is null.
			panel.updateUI();
		}
	}
}
