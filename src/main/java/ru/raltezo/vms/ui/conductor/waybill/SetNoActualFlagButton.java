/*
 * Marks the runs selected in a list as not actual, saves the waybill from the parent panel and
 * writes an event-log record. Every selected item gets actual flag 1. Each item adds its route
 * number to a summary string, plus its run and return times when both exist. After the waybill is
 * saved through its proxy, the log text combines the waybill's index, its date and that summary.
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

public class SetNoActualFlagButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {

		//Отвечающая панель
		UISetter panel = ((PanelContext)getContext().getParentContext()).getPanel();
		// An empty or missing selection skips the save and the log, but the panel is still
		// redrawn.
		List<?> list = getContext().getPresentator().getSelectedItems();
		if(list != null && !list.isEmpty()){
			if ((getContext() != null) && (getContext().getParentContext() != null) &&
					(((PanelContext)getContext().getParentContext()).getPanel() != null) &&
					((PanelContext)getContext().getParentContext()).getPanel().getObject() != null){
					//Если эта панель передает главный объект:
					
					ConductorWayBill cwb = (ConductorWayBill)((PanelContext)getContext().getParentContext()).getPanel().getObject();
					ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBill.class);
					
					String runs = new String("");
					// A failure on one item, such as a null entry, a wrong type or a missing
					// route, is caught and ignored, so that item keeps its old flag and the loop
					// moves on.
					for (Object object : list) {
						try {
							ConductorWaybillRunExt cwbr = (ConductorWaybillRunExt)object;
							if(cwbr!=null){
								runs = runs.concat(cwbr.getRoute().getNum()+" ");
								if(cwbr.getRunAt()!=null && cwbr.getReturnAt()!=null)
									runs = runs.concat("("+df_time.format(cwbr.getRunAt())+"-"+df_time.format(cwbr.getReturnAt())+")  ");
							}
							cwbr.setActualFlag(1);
						} catch (Exception e) {
						}
					}
					// Only the waybill held by the panel is saved; the returned object supplies
					// the index and date for the log.
					cwb = proxy.save(InitializedVariable.context, cwb);
					String str = new String("Установка неактуальными выходов билетно-учетного листа ");
					// Each part is added only when present, so a null save result still produces a
					// log record holding just the summary.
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
	 * df_date renders the waybill date in the log; df_time renders times as hours and minutes.
	 */
	DateFormat df_date = new SimpleDateFormat("dd.MM.yyyy");
	DateFormat df_time = new SimpleDateFormat("HH:mm");
	
	@Override
	public String getHint() {

		return "Сделать неактуальными";
	}
	
	@Override
	public String getIcon() {

		return ResourceStrings.btNoMarkAll;
	}

}
