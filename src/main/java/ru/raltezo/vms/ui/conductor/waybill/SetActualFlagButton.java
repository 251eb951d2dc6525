/*
 * Marks the runs selected in a list as actual, saves the waybill shown on the parent panel and
 * records the change in the event log. Each selected item gets actual flag 0. Each item also adds
 * its route number to a summary string, plus its run and return times when both are set. The
 * waybill is then saved through its proxy, and the log entry names the waybill's index, its date
 * and that summary.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWaybillRunExt;

public class SetActualFlagButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {

		//Отвечающая панель
		UISetter panel = ((PanelContext)getContext().getParentContext()).getPanel();
		// With nothing selected, no save or log entry happens, but the panel is still refreshed.
		List<?> list = getContext().getPresentator().getSelectedItems();
		if(list != null && !list.isEmpty()){
			if ((getContext() != null) && (getContext().getParentContext() != null) &&
					(((PanelContext)getContext().getParentContext()).getPanel() != null) &&
					((PanelContext)getContext().getParentContext()).getPanel().getObject() != null){
					//Если эта панель передает главный объект:
					
					ConductorWayBill cwb = (ConductorWayBill)((PanelContext)getContext().getParentContext()).getPanel().getObject();
					ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBill.class);
					
					String runs = new String("");
					// Each item has its own try block: a null item, a wrong type or a missing
					// route throws here and is skipped, leaving its flag unchanged, while the rest
					// are still processed.
					for (Object object : list) {
						try {
							ConductorWaybillRunExt cwbr = (ConductorWaybillRunExt)object;
							if(cwbr!=null){
								runs = runs.concat(cwbr.getRoute().getNum()+" ");
								if(cwbr.getRunAt()!=null && cwbr.getReturnAt()!=null)
									runs = runs.concat("("+df_time.format(cwbr.getRunAt())+"-"+df_time.format(cwbr.getReturnAt())+")  ");
							}
							cwbr.setActualFlag(0);
						} catch (Exception e) {
						}
					}
					// The flags are changed on the selected item objects in place; only the
					// panel's waybill is passed to save, and the returned waybill feeds the log
					// text.
					cwb = proxy.save(InitializedVariable.context, cwb);
					String str = new String("Установка актуальными выходов билетно-учетного листа ");
					// Index and date are appended only when the saved waybill has them, so a log
					// record is still written if the save returns null.
					if(cwb!=null && cwb.getWaybillIndex()!=null){
						str =str.concat(cwb.getWaybillIndex().toString());
					}
					if(cwb!=null && cwb.getWaybillDate()!=null) {
						str =str.concat(" от "+ df_date.format(cwb.getWaybillDate())	+": ");
					}
					str =str.concat(runs);
					HelpUtils.addRecordInEventLog(str);					
			}
		}
		panel.updateUI();

	}
	
	/**
	 * df_date formats the waybill date for the log text; df_time formats run and return times as
	 * hours and minutes.
	 */
	DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");
	DateFormat df_time = new SimpleDateFormat("HH:mm");

	@Override
	public String getHint() {

		return "Сделать актуальными";
	}
	
	@Override
	public String getIcon() {

		return ResourceStrings.btMarkAll;
	}

}
