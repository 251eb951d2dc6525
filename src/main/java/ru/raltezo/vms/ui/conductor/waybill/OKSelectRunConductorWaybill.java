/*
 * Handles the OK button of a dialog that adds selected schedule rows to a conductor waybill. The
 * waybill comes from the context two levels up. Existing runs are copied into a list first, and
 * each valid selected row is appended as one run, or two runs for the TwoFlight type. Zero runs
 * then link the selection's earliest start and latest end to neighbouring existing runs or to a
 * default stop. The list replaces the waybill's runs, and the waybill is saved and reloaded
 * through the SOAP proxy. The reloaded object is then pushed back into the grandparent context and
 * panel.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.RunScheduleTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ShiftTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStopWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRun;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;

/**
 * Subclass of OkWithSave. All the work happens in actionPerformed, and the dialog closes only
 * after a successful save or after rejecting an unsaved waybill.
 */
public class OKSelectRunConductorWaybill extends OkWithSave {
	RouteWSProxy routeProxy 							= (RouteWSProxy)CurrentProxyFactory.getProxy(Route.class);
	ShiftTypeWSProxy shiftTypeWSProxy 					= (ShiftTypeWSProxy)CurrentProxyFactory.getProxy(ShiftType.class);
	RunScheduleTypeWSProxy rsTypeWSProxy 				= (RunScheduleTypeWSProxy)CurrentProxyFactory.getProxy(RunScheduleType.class);
	TransportStopWSProxy transportStopProxy 			= (TransportStopWSProxy)CurrentProxyFactory.getProxy(TransportStop.class);
	RouteScheduleWSProxy routeScheduleProxy 			= (RouteScheduleWSProxy)CurrentProxyFactory.getProxy(RouteSchedule.class);
	RouteScheduleRunWSProxy routeScheduleRunProxy 		= (RouteScheduleRunWSProxy)CurrentProxyFactory.getProxy(RouteScheduleRun.class);
	/**
	 * Proxies are fetched from CurrentProxyFactory by entity class when the action object is
	 * built. This one saves the waybill and reloads it by id.
	 */
	ConductorWayBillWSProxy conductorWaybillProxy 		= (ConductorWayBillWSProxy)CurrentProxyFactory.getProxy(ConductorWayBill.class);
	
	/**
	 * Reset at the start of the adding loop, this ends up holding the owned route of the last
	 * valid selected row. Both zero runs are tagged with it.
	 */
	Route ownedRoute 			= null;
	/**
	 * Default stop, looked up only when selection bounds were found. It also serves as the
	 * fallback base stop on either side.
	 */
	TransportStop ts			= null;
	
@Override
 public void actionPerformed(Object message) {
	  // Ends any open cell edit before the panel's values are pushed into its main object, so the
	  // selection read below reflects the latest input.
	  getContext().getPanel().stopCellEditor();
	  getContext().getPanel().updateMainObject();
      
      //Получение списка ВП
      List<RouteScheduleRunExt> listRSR = ((ListViewer)getContext().getPanel().getPresentatorForName("detailRS").getViewer()).getSelectedItems();
    
      // Helper built on the global context. It creates the lightweight run objects and looks up
      // stops, routes and schedules by name.
      WaybillCommonActions wbca= new WaybillCommonActions(InitializedVariable.context);
      // A null or empty selection goes to the else branch, which shows a message and leaves the
      // dialog open.
      if (listRSR!=null && listRSR.size()>0){
      
	      try{
		      TransportStop firstStop				= null;				//Первая остановка
		      TransportStop lastStop				= null;				//Последняя остановка
		      Date firstTime						= null;				//время первого рейса
		      Date lastTime							= null;				//время последнего рейса
		      Date similarityDate					= null;	//дата, которая будет подставляться во все рейсы, добавляемые  путевой лист
		      ConductorWaybillRun wbr				= null;				//вспомогательная переменная для хранения ВП
		      ConductorWaybillRun wbr2				= null;				//вспомогательная переменная для хранения ВП
		      RouteScheduleRun	rsr					= null;				//переменная для хранения рейса
		      RouteScheduleRun	rsr2				= null;				//переменная для хранения рейса
		      int i									= 0;
		      // The target waybill belongs to the grandparent context, not to this dialog's own
		      // context.
		      ConductorWayBillExt w= (ConductorWayBillExt)getContext().getParentContext().getParentContext().getObject();
		      List<ConductorWaybillRun> listRuns	= new ArrayList<ConductorWaybillRun>();	//список рейсов
		      // Every new run is stamped with the waybill id, so a waybill without an id is
		      // rejected. Both panels are refreshed and the dialog closes without saving.
		      if (w == null||w.getId()==null){
		    	  getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0432\u044b\u0431\u043e\u0440\u0435", new String[]  {"\u041d\u0435\u043b\u044c\u0437\u044f \u0434\u043e\u0431\u0430\u0432\u043b\u044f\u0442\u044c \u0432\u044b\u0445\u043e\u0434\u0430 \u0432 \u043d\u0435\u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u043d\u044b\u0439 \u0431\u0438\u043b\u0435\u0442\u043d\u043e-\u0443\u0447\u0435\u0442\u043d\u044b\u0439 \u043b\u0438\u0441\u0442."}),new BeanViewerAction[] { new MessageOKButton() });
		    	  getContext().getPanel().updateUI();
		    	  getContext().getParentContext().getParentContext().getPanel().updateUI();
		    	  close();
			      return;
		    	  
		      }
		      //Заполнение списка рейсов исходными рейсами
		      if (w.getRuns()!=null && w.getRuns().length>0){
			      // Existing runs go into the list first, so the saved array keeps them ahead of
			      // the new ones.
			      for (int j=0; j<w.getRuns().length; j++) {
			    	  listRuns.add(w.getRuns()[j]);
			      }
		      }
		      //Добавление рейсов
		      ownedRoute			= null;
		      // Rows that are null or lack runAt or returnAt are skipped entirely. They affect
		      // neither the time bounds nor the added runs.
		      for (i=0; i<listRSR.size(); i++){
		    	  if (listRSR.get(i)!=null && listRSR.get(i).getRunAt()!=null && listRSR.get(i).getReturnAt()!=null){
			    	  ownedRoute = listRSR.get(i).getOwnedRoute();
			    	  //Подстановка значений первого рейса
		    		  if (firstTime == null){
		    			  firstTime = listRSR.get(i).getRunAt();
		    			  firstStop = listRSR.get(i).getFirstStop();
		    		  }else{
		    			  if (listRSR.get(i).getRunAt().before(firstTime)){
		    				  firstTime = listRSR.get(i).getRunAt();
		    				  firstStop = listRSR.get(i).getFirstStop();
		    			  }
		    		  }
		    		  //Подстановка значений последнего рейса
		    		  if (lastTime == null){
		    			  lastTime = listRSR.get(i).getReturnAt();
		    			  if (new Integer(WaybillCommonActions.TwoFlight).equals(listRSR.get(i).getRunType())){
		    				  lastStop = listRSR.get(i).getFirstStop();
		    			  }else{
		    				  lastStop = listRSR.get(i).getLastStop();
		    			  }
		    		  }else{
		    			  if (listRSR.get(i).getReturnAt().after(lastTime)){
		    				  lastTime = listRSR.get(i).getReturnAt();
		    				  if (new Integer(WaybillCommonActions.TwoFlight).equals(listRSR.get(i).getRunType())){
			    				  lastStop = listRSR.get(i).getFirstStop();
			    			  }else{
			    				  lastStop = listRSR.get(i).getLastStop();
			    			  }
		    			  }
		    		  }
		    		  
		    		  wbr = new ConductorWaybillRun();
		    		  wbr2 = new ConductorWaybillRun();
		    		  
		    		  // A TwoFlight row is split into two Flight-type runs at the midpoint between
		    		  // runAt and returnAt, minus half the route's additional minutes. Example:
		    		  // 08:00 to 10:00 with 20 additional minutes gives a midpoint of 09:00 and a
		    		  // split at 08:50.
		    		  if (new Integer(WaybillCommonActions.TwoFlight).equals(listRSR.get(i).getRunType())){
		    			  //Рассчитываем время возврата первого рейса
		    			 	long time = (listRSR.get(i).getRunAt().getTime()+listRSR.get(i).getReturnAt().getTime())/2;
		    			 	// Subtracting half the additional time moves the split earlier. In the
		    			 	// example, the first leg runs 08:00 to 08:50 and the second leg 08:50
		    			 	// to 10:00.
		    			 	if (listRSR.get(i).getRoute().getAdditionalInMin()!=null){
		    			 		time = time - (listRSR.get(i).getRoute().getAdditionalInMin()*60L*1000L)/2;
		    			 	}
		    			 	Date returnAt = new Date(time);
		    			 	// The first leg goes from the first stop to the last stop with zero
		    			 	// idle minutes. The row's idle time is given to the second leg
		    			 	// instead.
		    			 	rsr = wbca.newRouteScheduleRunLiteIsDeleted(listRSR.get(i).getSchedule(), listRSR.get(i).getRoute(), 
		    					 HelpUtils.copyTimeFromDate(listRSR.get(i).getRunAt(), similarityDate), HelpUtils.copyTimeFromDate(returnAt, similarityDate), listRSR.get(i).getFirstStop(), listRSR.get(i).getLastStop(), 
		    					 Integer.valueOf(0), Integer.valueOf(WaybillCommonActions.Flight), listRSR.get(i).getRsType(), listRSR.get(i).getShiftType(), listRSR.get(i).getOwnedRoute());
		    			 	wbr.setRun(rsr);
		    			 	wbr.setWaybill_id(w.getId());
		    			 	listRuns.add(wbr);
		    			 	
		    			 	//Рассчитываем время выезда второго рейса
		    			 	rsr2 = wbca.newRouteScheduleRunLiteIsDeleted(listRSR.get(i).getSchedule(), listRSR.get(i).getRoute(), 
		    			 			HelpUtils.copyTimeFromDate(returnAt, similarityDate), HelpUtils.copyTimeFromDate(listRSR.get(i).getReturnAt(), similarityDate), listRSR.get(i).getLastStop(), listRSR.get(i).getFirstStop(), 
		    			 			listRSR.get(i).getIdleTimeInMin(), Integer.valueOf(WaybillCommonActions.Flight), listRSR.get(i).getRsType(), listRSR.get(i).getShiftType(), listRSR.get(i).getOwnedRoute());
		    			 	wbr2.setRun(rsr2);
		    			 	wbr2.setWaybill_id(w.getId());
		    			 	listRuns.add(wbr2);
		    			 	
		    		  }else{
		    			  // Any other run type is copied as a single Flight run with the row's own
		    			  // times, stops and idle minutes.
		    			  rsr = wbca.newRouteScheduleRunLiteIsDeleted(listRSR.get(i).getSchedule(), listRSR.get(i).getRoute(), 
		    					  HelpUtils.copyTimeFromDate(listRSR.get(i).getRunAt(), similarityDate), HelpUtils.copyTimeFromDate(listRSR.get(i).getReturnAt(), similarityDate), listRSR.get(i).getFirstStop(), listRSR.get(i).getLastStop(),							
		        				  listRSR.get(i).getIdleTimeInMin(), Integer.valueOf(WaybillCommonActions.Flight), listRSR.get(i).getRsType(), listRSR.get(i).getShiftType(), listRSR.get(i).getOwnedRoute());
		    			  wbr.setRun(rsr);
		    			  wbr.setWaybill_id(w.getId());
		    			  listRuns.add(wbr);
		    		  }
		    		  
		    	  }
		      }
		      
		      // Zero runs are built only when at least one valid row set all four bounds.
		      // Otherwise only the plain runs are saved.
		      if (firstStop!=null && firstTime!=null && lastStop!=null && lastTime!=null){
			      //Определение остановок и рейсов для подстановки нулевых рейсов в основной список
			      TransportStop firstBaseStop 			= null;
			      TransportStop lastBaseStop 			= null;
			      Date firstBaseTime 					= null;
			      Date lastBaseTime						= null;
			      
				  //Определение транспортной остановки по-умолчанию
				  ts = wbca.getTransportStop("*\u041f\u0410\u0422\u041f \u21161*", "\u041f\u0410\u0422\u041f \u21161", "\u041f\u0410\u0422\u041f \u21161");
				  //определение маршрута перегона
				  String namePer="\u041f\u0435\u0440\u0435\u0433\u043e\u043d*"; 
				  // The route found by this name supplies the schedule used for both zero runs,
				  // looked up for the current date with the default stop at both ends.
				  Route routePer = wbca.getRoute(namePer, namePer, namePer);
				  
			      //Вычисление меньшего времени первого рейса и большего времени последнего рейса
				  //среди рейсов, уже добавленных в путевой лист
			      if (w.getRuns()!=null && w.getRuns().length>0){
				      // Only existing runs with actual flag 0 and a route and both times set are
				      // used as neighbours. Runs added in this action are not in w.getRuns() yet,
				      // so they are not scanned.
				      for (i=0; i<w.getRuns().length; i++){
				    	  //Нулевые рейсы
				    	  if (new Integer(0).equals(w.getRuns()[i].getActualFlag()) && w.getRuns()[i].getRun().getRoute()!=null && w.getRuns()[i].getRun().getRunAt()!=null && w.getRuns()[i].getRun().getReturnAt()!=null){
					    	  //Заполнение первого рейса
				    		  if (firstBaseTime == null && HelpUtils.beforeTime(w.getRuns()[i].getRun().getReturnAt(), firstTime)){
				    			  firstBaseTime = w.getRuns()[i].getRun().getReturnAt();
				    			  if (new Integer(WaybillCommonActions.TwoFlight).equals(w.getRuns()[i].getRun().getRunType())){
				    				  firstBaseStop = w.getRuns()[i].getRun().getFirstStop();
				    			  }else{
				    				  firstBaseStop = w.getRuns()[i].getRun().getLastStop();
				    			  }
				    		  }else{
				    			  if (firstBaseTime!=null && HelpUtils.beforeTime(w.getRuns()[i].getRun().getReturnAt(), firstTime) && HelpUtils.afterTime(w.getRuns()[i].getRun().getReturnAt(), firstBaseTime)){
				    				  firstBaseTime = w.getRuns()[i].getRun().getReturnAt();
				    				  if (new Integer(WaybillCommonActions.TwoFlight).equals(w.getRuns()[i].getRun().getRunType())){
					    				  firstBaseStop = w.getRuns()[i].getRun().getFirstStop();
					    			  }else{
					    				  firstBaseStop = w.getRuns()[i].getRun().getLastStop();
					    			  }
				    			  }
				    		  }
				    		//Заполнение последнего рейса
				    		  if (lastBaseTime == null && HelpUtils.afterTime(w.getRuns()[i].getRun().getRunAt(), lastTime)){
				    			  lastBaseTime = w.getRuns()[i].getRun().getRunAt();
				    			  lastBaseStop = w.getRuns()[i].getRun().getFirstStop();
				    		  }else{
				    			  if (lastBaseTime != null && HelpUtils.afterTime(w.getRuns()[i].getRun().getRunAt(), lastTime) && HelpUtils.beforeTime(w.getRuns()[i].getRun().getRunAt(), lastBaseTime)){
				    				  lastBaseTime = w.getRuns()[i].getRun().getRunAt();
					    			  lastBaseStop = w.getRuns()[i].getRun().getFirstStop();
				    			  }
				    		  }
				    	  }
				      }
			      }
			      //Заполнение, в случае ошибок
			      if (firstBaseTime == null || firstBaseStop==null){
			    	  firstBaseStop = ts;
			      }
			      if (lastBaseTime == null || lastBaseStop==null){
			    	  lastBaseStop = ts;
			      }
			      
			      //Добавление нулевых рейсов
			      //Проверка нулевого рейса первого ВП
			      if (firstBaseStop!=null && firstStop!=null && !firstBaseStop.equals(firstStop) && firstTime!=null){
			    	  String name = RouteExt.getNameZeroUnderStop(firstBaseStop, firstStop);
			    	  Route route = wbca.getRoute(name, name, name);
			    	  RouteSchedule rs = wbca.getRouteScheduleWithoutRunOnDay(routePer.getId(), routePer, new Date(), null, ts, ts);
			    	  Date runAt = null;
			    	  // With a route duration, the start is counted back from firstTime. Example:
			    	  // 08:00 minus 25 minutes gives 07:35. Without a duration, firstBaseTime is
			    	  // used, and a null start adds no zero run.
			    	  if (route.getRouteDurInMin() != null){
			    		  //calculate value of run at on the route duration
			    		  Calendar c = Calendar.getInstance();
			    		  c.setTime(firstTime);
			    		  c.add(Calendar.MINUTE, -route.getRouteDurInMin());
			    		  runAt = c.getTime();			    		  
					  }else{
						  runAt = firstBaseTime;
					}
			    	  if (runAt!=null){
			    		  // Zero runs get zero idle minutes and run type 4, and they use the
			    		  // shorter overload without schedule-type and shift arguments.
			    		  rsr = wbca.newRouteScheduleRunLiteIsDeleted(rs, route, HelpUtils.copyTimeFromDate(runAt, similarityDate), HelpUtils.copyTimeFromDate(firstTime, similarityDate), firstBaseStop, firstStop, 
			    				  Integer.valueOf(0), Integer.valueOf(4), ownedRoute);
			    	  wbr = new ConductorWaybillRun();
			    	  wbr.setRun(rsr);
			    	  wbr.setWaybill_id(w.getId());
			    	  listRuns.add(wbr);
			    	  }
			      }
			      
			      //Проверка нулевого рейса последнего ВП
			      if (lastBaseStop!=null && lastStop!=null && !lastBaseStop.equals(lastStop) && lastTime!=null){
			    	  String name = RouteExt.getNameZeroUnderStop(lastStop, lastBaseStop);
			    	  Route route = wbca.getRoute(name, name, name);
			    	  RouteSchedule rs = wbca.getRouteScheduleWithoutRunOnDay(routePer.getId(), routePer, new Date(), null, ts, ts);
			    	  Date returnAt = null;
			    	  // With a route duration, the end is lastTime plus that many minutes.
			    	  // Example: 17:45 plus 25 gives 18:10. Otherwise lastBaseTime is used, and if
			    	  // it is null nothing is added.
			    	  if (route.getRouteDurInMin() != null){
			    		  //calculate value of return at on the route duration
			    		  Calendar c = Calendar.getInstance();
			    		  c.setTime(lastTime);
			    		  c.add(Calendar.MINUTE, route.getRouteDurInMin());
			    		  returnAt = c.getTime();			    		  
					  }else{
						  returnAt = lastBaseTime;
					}
			    	  if (returnAt!=null){
			    		  rsr = wbca.newRouteScheduleRunLiteIsDeleted(rs, route, HelpUtils.copyTimeFromDate(lastTime, similarityDate), HelpUtils.copyTimeFromDate(returnAt, similarityDate), lastStop, lastBaseStop, 
			    				  Integer.valueOf(0), Integer.valueOf(4), ownedRoute);
			    	  wbr = new ConductorWaybillRun();
			    	  wbr.setRun(rsr);
			    	  wbr.setWaybill_id(w.getId());
			    	  listRuns.add(wbr);
			    	  }
			      }
			      
		      }
		      
		      //Заполнение списка рейсов в путевом листе
		      ConductorWaybillRun[] cwbrList = new ConductorWaybillRun[listRuns.size()];
		      for (int j=0; j<listRuns.size(); j++) {
		    	  cwbrList[j]=listRuns.get(j);
		      }
		      w.setRuns(cwbrList);
		      
		      // After saving, the waybill is fetched again by id, so the context and panel show
		      // the server's version rather than the locally built object.
		      w = (ConductorWayBillExt)conductorWaybillProxy.save(InitializedVariable.context, w);
		      w = (ConductorWayBillExt)conductorWaybillProxy.getCurrentObject(InitializedVariable.context, w.getId());
		      getContext().getParentContext().getParentContext().setObject(w);
		      getContext().getParentContext().getParentContext().getPanel().setObject(w);
		      
	      }catch (final SOAPException se) {
	    	  //Ошибка сохранения путевого листа
              getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0438", new String[]  
              {MessagesUtils.formatMessage(se.getDetailMessage()) }),new BeanViewerAction[] { new MessageOKButton() });
              // On a SOAP error, the formatted server message is shown and the dialog stays open.
              // The waybill object in the grandparent context already holds the runs array set
              // above.
              getContext().getPanel().updateUI();
              return;
          }	      
	      
	      // Refreshing the grandparent panel and closing happen only after a successful save and
	      // reload.
	      getContext().getParentContext().getParentContext().getPanel().updateUI();
	      
	      close();
      }else{
    	  // Shown when nothing is selected. The dialog stays open so the user can pick rows and
    	  // press OK again.
    	  getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0432\u044b\u0431\u043e\u0440\u0435", new String[]  {"\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0434\u043e\u0431\u0430\u0432\u043b\u044f\u0435\u043c\u044b\u0435 \u0432\u044b\u0445\u043e\u0434\u0430"}),new BeanViewerAction[] { new MessageOKButton() });
    	  getContext().getPanel().updateUI();
      }
 }
}
