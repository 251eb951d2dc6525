/*
 * Combobox viewer that lists police tasks by their type description and converts between the shown
 * text and the PoliceTask object.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.PoliceTaskWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceTaskSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTask;

public class TaskComboboxViewer <T> extends BaseDirectoryViewer<T> {

	public TaskComboboxViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * Maps each type description to a task. Each directory load adds entries and nothing removes
	 * them, so descriptions from earlier loads stay.
	 */
	HashMap<String, PoliceTask> mapValueData = new HashMap<>();
	
	protected List<?> getDirectoryItems() {
		PoliceTaskSearchCriteria sc = new PoliceTaskSearchCriteria();
		// Only tasks matching the "*исходное*" source pattern and active at the current time are
		// requested.
		sc.setSource("*исходное*");
		sc.setActiveOnDate(new Date());
		PoliceTaskWSProxy proxy = (PoliceTaskWSProxy) CurrentProxyFactory.getProxy(PoliceTask.class, getViewerContext().getKeyPage());
		SearchResultList rez = proxy.getList(InitializedVariable.getContext(getViewerContext().getKeyPage()),sc);
		
		
		if (!rez.isEmpty()) {
			for(Object t: rez.getObjList()) {
				PoliceTask tt =(PoliceTask)t; 
				// Tasks sharing a description overwrite each other, so the last one returned wins
				// and each description is listed once, in hash order.
				mapValueData.put(tt.getType().getDescription(), tt);
				
			}
		}
		return new ArrayList<>(mapValueData.keySet());
	}

	@Override
	public Object getValue() {
		// The selection is a description and is mapped back to its task; unknown text gives null.
		String s = (String)super.getValue();
		return mapValueData.get(s);
	}
	
	@Override
	public void setValue(Object object) {
		super.setValue(object==null?null:((PoliceTask)object).getType().getDescription());
	}
	
}
