/*
 * Directory field for picking transports by garage number whose value is an array of transport
 * ids, not a Transport. setValue and getValue keep that array in lID, and valueToString builds the
 * shown text from it. One id is loaded through the web-service proxy, and several ids get a count.
 * The browse button opens a TransportList page under the key view "filterInListForListId".
 */
package ru.raltezo.vms.ui.transport;

import java.util.logging.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class TransportListDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{  

    /**
     * Current selection as ids; null means nothing is selected.
     */
    private Long[] lID;
    
    public Class getTableCellViewerClass()
    {
        return TransportDirectoryCellViewer.class;
    }

    public static class TransportDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public TransportDirectoryCellViewer(UIFactory<T> factory)
        {
            super(factory);
        }

        @Override
        public void setValue(Object object)
        {
            super.setValue(object == null ? "" : ((TransportExt)object).getIdentifierTransport());
        }
    }

    public TransportListDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    /**
     * Writes the typed text into the garage-number filter and sorts results ascending by
     * garageNum; sc must be a TransportSearchCriteria or the cast fails.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        ((TransportSearchCriteria) (Object) sc).setGarageNum(value);
        SortObject so1 = new SortObject();
        so1.setDirection(SortObject.DIRECTION_ASC);
        so1.setName("garageNum");
        ((TransportSearchCriteria) (Object) sc).setListSort(new SortObject[]{so1});
        return sc;
    }
    
    @Override
    public void setContentClass(Class<?> cls)
    {
        super.setContentClass(Transport.class);
    }
    
    @Override
    public Object getValue() {
    	// A Transport from the parent replaces lID with its single id; otherwise the last stored
    	// array is returned unchanged.
    	Object o = super.getValue();
    	if (o instanceof Transport)
    		lID = new Long[] {((Transport)o).getId()};
        return lID;
    }
    
    @Override
    public void setValue(Object object) {
    	// A Transport becomes a one-id array; any other value, null included, must be a Long[] and
    	// is stored as is.
    	if (object instanceof Transport)
    		lID = new Long[] {((Transport)object).getId()};
    	else
    		lID = (Long[])object;
        super.setValue(valueToString(object));
    }

    
    public String valueToString(Object value)
    {
    	if (lID == null) return "";
    	// The argument is ignored and lID decides: null gives an empty string, and one id fetches
    	// that transport for display. Three ids, for example, give the multi-object text ending
    	// "(3 шт.)".
    	if (lID.length == 1)
    	{
	        Transport tpi = null;
	        
	        TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);		
			tpi = (Transport) 
					proxy._universalGetCurrentObject(InitializedVariable.context,lID[0]);

			if (tpi != null) return objectToString(tpi);
			else return "";	    	
    	}
    	else return "Фильтрация по нескольким объектам (" + lID.length + " шт.)";
    }
    
    @Override
    public String objectToString(Object o) {
        if (o == null) {
            return "";
        }
        return ((TransportExt)o).getIdentifierTransport();
    }
    
    public void buttonActionPerfomed()
    {
    	try
        {
    			TransportList list = new TransportList(getViewerContext().getKeyPage());
    			getFactory().newPage(Transport.class, TransportList.class, list, getViewerContext(),"filterInListForListId");
        }
        catch (Exception e)
        {
            // A failure while opening the page is only logged.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
