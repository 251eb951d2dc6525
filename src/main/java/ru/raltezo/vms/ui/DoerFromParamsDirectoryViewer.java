/*
 * When the value set is null, this directory viewer falls back to the "Doer" entry of the current
 * workplace's runtime parameters.
 */
package ru.raltezo.vms.ui;

import java.util.HashMap;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.UIFactory;

public class DoerFromParamsDirectoryViewer<T> extends DefaultViewer<T>{
	
	public DoerFromParamsDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	HashMap<String, String> sp = null;
	
	@Override
	public void setValue(Object object){
		// The parameter map is fetched once, keyed by the workplace of the viewer's page, and
		// reused on later calls.
		if (sp == null){
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
		}
		if (object == null && sp.get("Doer") != null)
		object = sp.get("Doer");
		super.setValue(object);
	}
	

}
