/*
 * Builds a report of a vehicle's navigation records over a period. toViewCalcString scans the
 * named variables for a transport and optional start and end dates, fills a navigation-data search
 * criteria with them, and asks the navigation-data service to prepare the report. toViewString
 * offers no single-value form and returns null.
 */
package ru.raltezo.vms.plugin.variable;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class CalcWayOnDeviceForPeriod extends ClassToString {
    
    
	public String toViewString(Object paramObject) {return null; }

	
	public String toViewCalcString(IntegrationTuningVar[] listVar, Object[] listRez) {

    	NDDataWSProxy ndDataWS  = (NDDataWSProxy)CurrentProxyFactory.getProxy(NDData.class);

		NDDataSearchCriteria ndDataSC = new NDDataSearchCriteria();  
		
	 	TransportExt transport = null;
		
	 	
		// listRez must be parallel to listVar. Names are matched case-insensitively by substring,
		// so "Transport_ID" and "my_beg_date" both match. When two names match the same role, the
		// later one wins.
		for (int i = 0; i<listVar.length;i++){
			if (listVar[i].getVarname().toLowerCase().indexOf("transport_id")>-1){
				transport = (TransportExt) listRez[i];
			}			
			if (listVar[i].getVarname().toLowerCase().indexOf("beg_date")>-1){
				// The cast assumes the value bound to a date variable is a java.util.Date. Any
				// other type throws, and nothing here catches it.
				ndDataSC.setCreatedDateTimeFrom((Date) listRez[i]);
			}
			if (listVar[i].getVarname().toLowerCase().indexOf("end_date")>-1){
				ndDataSC.setCreatedDateTimeTill((Date) listRez[i]);
			}
			
		}
		// Without a transport there is no device to query, so the result is empty text and the
		// service is not called.
		if (transport==null)
			{return "";}
		
		
		// Default period is the current day
		if (ndDataSC.getCreatedDateTimeFrom()==null)
			ndDataSC.setCreatedDateTimeFrom(CommonSearchCriteria.beginOfDay(new Date()) );
		// Each missing bound is filled in independently. With only beg_date given, the period runs
		// from that date to the end of today. With neither date given, it covers today from its
		// beginning to its end.
		if (ndDataSC.getCreatedDateTimeTill()==null)
			ndDataSC.setCreatedDateTimeTill(CommonSearchCriteria.endOfDay(new Date()) );

		// The period start is set on the transport before getCurrentDevice is read on the next
		// line. Keep this order so the device lookup sees the start date.
		transport.setCurrentDate(ndDataSC.getCreatedDateTimeFrom());		
    	
        // Queries the single device currently attached to the transport. If getCurrentDevice
        // returns null, this line throws a NullPointerException that is not caught.
        ndDataSC.setDeviceIdList(new Long[]{transport.getCurrentDevice().getId()});
		  // Asks for up to Integer.MAX_VALUE records so the count does not cut the period short.
		  // The records are then sorted by createdDateTime, oldest first.
		  ndDataSC.setCount(Integer.MAX_VALUE);  
		  
	      ndDataSC.appendSorting(SortObject.getInstance("createdDateTime", SortObject.DIRECTION_ASC));
	      
		  // The service receives the shared context from InitializedVariable, and the text it
		  // returns becomes this variable's value.
		  return ndDataWS.prepareReportFromCriteria(InitializedVariable.context, ndDataSC);	
}	
}
