/*
 * Generates waybills for one date from the traffic routes active on that date. It copies the
 * form's edits into its CreateWayBillDangerForm. It then loads the waybills already dated that day
 * and gathers their route ids. Next it loads the routes active on the date and saves a new waybill
 * for each route that has one whose id was not gathered. Finally it reports the count, redraws an
 * ancestor panel and closes.
 */
package ru.raltezo.vms.ui.route.traffic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TrafficRouteWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillDangerWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TrafficRouteSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficRoute;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;

//вызывается при нажатии на кнопку "Создать" формы создания к-та заданий
public class OkCreateWayBillDanger extends OkWithSave{

	/**
	 * Formats the date part of each new waybill number.
	 */
	SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
	
	@Override
	public void actionPerformed(Object message) {
		// Ending the cell edit first lets updateMainObject copy a value still being typed into the
		// form object.
		this.getContext().getPanel().stopCellEditor();		
        this.getContext().getPanel().updateMainObject();
        
        CreateWayBillDangerForm cwbdf = (CreateWayBillDangerForm) this.getObject();
        Date createDate = cwbdf.getCreateDate();
        if (createDate == null) {
        	// With no date on the form, the waybills are made for the current moment.
        	createDate = new Date();;
        }
        
        WayBillDangerWSProxy proxyWBD = (WayBillDangerWSProxy) CurrentProxyFactory.getProxy(WayBillDanger.class);
        WayBillDangerSearchCriteria scWBD = new WayBillDangerSearchCriteria();
        // The search spans the whole calendar day of createDate, from its start to its end, so the
        // time of day does not matter.
        scWBD.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(createDate));
        scWBD.setWaybillDateTill(CommonSearchCriteria.endOfDay(createDate));
        SearchResultList sr = proxyWBD.getList(InitializedVariable.context, scWBD);
        // Stays null when the day has no waybills; the route filter below treats null as having
        // nothing to skip.
        List <Long> listRouteId = null;
        if (!sr.isEmpty()) {
        	listRouteId = new ArrayList<Long>();
        	for(int i = 0; i < sr.getObjList().length; i++) {
        		WayBillDanger wbd = (WayBillDanger) sr.getObjList()[i];
        		//Вначале установим номера всех к-тов для заданий из БД
        		if (wbd.getRoute() != null) {
        			listRouteId.add(wbd.getRoute().getId());
        		}
        	}        		
        }
        
        TrafficRouteWSProxy proxyTR = (TrafficRouteWSProxy) CurrentProxyFactory.getProxy(TrafficRoute.class);
        TrafficRouteSearchCriteria scTR = new TrafficRouteSearchCriteria();
        scTR.setActiveOnDate(createDate);
        sr = proxyTR.getList(InitializedVariable.context, scTR);
        // Counts only the waybills created in this call and starts from 0 each time, so numbering
        // begins at 1 on every run.
        int cou = 0;
        if (!sr.isEmpty()) {
        	for (int i=0; i < sr.getObjList().length; i++) {
        		TrafficRoute tr = (TrafficRoute) sr.getObjList()[i];
        		//Запишем задание только для тех передвижений, для которых оно еще не сгенерировано и у которых он ессть 
        		if (tr.getRoute() != null && (listRouteId == null || listRouteId.indexOf(tr.getRoute().getId()) < 0)) {
        			cou++;
        			WayBillDanger wbd = new WayBillDanger();
        			// The number is the counter, a slash and the date as dd.MM.yyyy, so the third
        			// waybill saved gets "3/" followed by the formatted date.
        			wbd.setWaybillNum(String.valueOf(cou).concat("/").concat(df.format(createDate)));
        			wbd.setWaybillDate(createDate);
        			wbd.setRoute(tr.getRoute());
        			wbd = proxyWBD.save(InitializedVariable.context, wbd);
        		}        		
        	}
        }
        
        //Сообщим пользователю о результате
        this.getContext().getParentContext().getPresentator().getViewer().getFactory().
		runMessageEx(new InfoMessage("Создание п/листов", new String[]{"Создано " + cou + " п/листов."}),
		new BeanViewerAction[]{new MessageOKButton()});
        
		// Redraws the panel two context levels up before this form closes.
		this.getContext().getParentContext().getParentContext().getPanel().updateUI();
        this.close();
	}
	
}
