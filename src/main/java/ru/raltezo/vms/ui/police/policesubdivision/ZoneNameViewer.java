/*
 * A directory viewer whose choices are the names of area boundaries. The names come from the
 * police subdivision web service, which is called with the proxy and context chosen by the viewer
 * context's page key.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.PoliceSubdivisionWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;

public class ZoneNameViewer<T>  extends BaseDirectoryViewer<T> {

    public ZoneNameViewer(UIFactory<T> factory) {
        super(factory);

    }
  /**
   * This list is replaced on each call to getDirectoryItems, so the names are not repeated.
   */
  List<String> di= new ArrayList<String>();

    /**
     * Returns null when there is no viewer context yet. Otherwise it builds a fresh list on each
     * call from the service's answer, in the order the service returns.
     */
    protected List<?> getDirectoryItems() {
    	if(getViewerContext()!=null){
    	
    		String kp=getViewerContext().getKeyPage(); 
    	PoliceSubdivisionWSProxy proxy=(PoliceSubdivisionWSProxy)CurrentProxyFactory.
    			getProxy(PoliceSubdivision.class,kp);

   
    String[] ss= proxy.getListOfNamesOfBoundariesOfAreas(InitializedVariable.getContext(kp));
        di = new ArrayList<String>();

        for (String s : ss) {

            di.add(s);

        }
        return di;
    }
    	else
    		return null;
    }

	/**
	 * Both overrides only delegate to the base viewer and add no behaviour.
	 */
	@Override
    public void setValue(Object object) {
    	super.setValue(object);
    }

    @Override
    public Object getValue() {
        return super.getValue();
    }


}
