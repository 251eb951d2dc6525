/*
 * Builds nothing to keep: constructing it fetches every check-point schedule with an empty search
 * criteria object and, when any exist, hands them to a fresh StartScheduleButton and starts
 * checking.
 */
package ru.raltezo.vms.ui.checkpoint.schedule;

import edu.emory.mathcs.backport.java.util.Arrays;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.CheckPointScheduleWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CheckPointScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointSchedule;

public class ScheduleStart {

	public ScheduleStart() {
		CheckPointScheduleWSProxy proxy = (CheckPointScheduleWSProxy) CurrentProxyFactory.getProxy(CheckPointSchedule.class);
	
		SearchResultList sr = proxy.getList(InitializedVariable.context, new CheckPointScheduleSearchCriteria());
	
		// With no schedules, the constructor returns without creating a button or starting checks.
		if(!sr.isEmpty())
		{
		     System.out.println("------- begin ScheduleStart -------");
		     
			StartScheduleButton button = new StartScheduleButton();
			button.setList(Arrays.asList(sr.getObjList()));
			button.beginCheck();
		}
		
	 	}
}
