/*
 * Directory field for choosing a TransportTypesR, shown and searched by its identifier. The nested
 * cell viewer and objectToString both render an entry as getIdentifierTransportTypesR.
 * setContentClass fixes the content type to TransportTypesRExt whatever class is passed in.
 * Quick-search text is written into the search criteria. The button opens TransportTypesRList in
 * its filterInList view, which carries OK and Cancel actions.
 */
package ru.raltezo.cartography.transporttypesr;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.TransportTypesRSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ext.TransportTypesRExt;

public class TransportTypesRDirectoryViewer <T> extends FRCAsyncDirectoryViewer<T>{
	
		    public Class getTableCellViewerClass()
		    {
		      return TransportTypesRDirectoryCellViewer.class;
		    }
		
	  @SuppressWarnings({ "rawtypes", "unchecked", "hiding" })
	  public static class TransportTypesRDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
	    public TransportTypesRDirectoryCellViewer(UIFactory<T> factory)
	    {
	      super(factory);
	    }

	    @Override
	    public void setValue(Object object)
	    {
	      // Null shows as an empty cell; any other value is cast, so an object that is not a
	      // TransportTypesRExt throws ClassCastException.
	      super.setValue((object == null) ? "" : (((TransportTypesRExt) object).getIdentifierTransportTypesR()));
	    }
	  }

	  public TransportTypesRDirectoryViewer(UIFactory<T> factory)
	  {
	    super(factory);
	  }
	  
	  @Override
	  public void setContentClass(Class<?> fieldClass)
	  {
		  // The fieldClass argument is ignored.
		  super.setContentClass(TransportTypesRExt.class);
	  }

	  @Override
	  public String objectToString(Object o)
	  {
	    if (o == null)
	    {
	      return super.objectToString(o);
	    }
	    
	    return ((TransportTypesRExt) o).getIdentifierTransportTypesR();
	  }	
	  
	    /**
	     * Expects sc to be a TransportTypesRSearchCriteria, and changes and returns that same
	     * instance.
	     */
	    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value){
			((TransportTypesRSearchCriteria)sc).setQuickSearch(value); 
			return sc;
		}
	  
	  public void buttonActionPerfomed()
	  {
	    try
	    {
	      TransportTypesRList list  = new TransportTypesRList();
	      getFactory().newPage(TransportTypesRExt.class, TransportTypesRList.class, list, getViewerContext(), "filterInList");
	    }
	    catch (Exception e)
	    {
	      // The failure is only logged, under the ExtendedDirectoryViewer logger name, and the
	      // page is simply not opened.
	      Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName()); 
	    }
	  }
}
