/*
 * Directory viewer for links between a disabled-person kind and an equipment kind. Each link is
 * shown as its equipment kind description, " - ", then its disabled-person kind description, the
 * same text in the field, in table cells and in string conversion. Quick search text goes into
 * DisabledPerson2EquipmentLinkSearchCriteria, and the directory button opens a
 * DisabledPerson2EquipmentLinkList page.
 */
package ru.raltezo.cartography.mapentrykey.environment;

import java.util.logging.Logger;

import ru.raltezo.cartography.disabledperson.DisabledPerson2EquipmentLinkList;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.DisabledPerson2EquipmentLinkSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.DisabledPerson2EquipmentLink;

@SuppressWarnings({ "unchecked", "serial" })
public class DisabledPerson2EquipmentLinkViewer<T> extends FRCAsyncDirectoryViewer<T>{

    // Tables use the nested cell viewer so cells show the same combined text as the field.
    public Class getTableCellViewerClass() {
        return DisabledPerson2EquipmentLinkCellViewer.class;
    };

 public static class DisabledPerson2EquipmentLinkCellViewer<T> extends DefaultTableCellViewer<T>{

        public DisabledPerson2EquipmentLinkCellViewer(UIFactory<T> f) {
            super(f);
        }


        @Override
        public void setValue(Object arg0) {

        	
            // A null value gives an empty cell; otherwise both kinds must be present, since their
            // descriptions are read directly.
            String text = (arg0==null)?"":((DisabledPerson2EquipmentLink) arg0).getEquipmentKind().getDescription().concat(" - ").
            		concat(((DisabledPerson2EquipmentLink) arg0).getDisabledPersonKind().getDescription());
            	
            
            super.setValue(text);
        }

  }
    
    public DisabledPerson2EquipmentLinkViewer(UIFactory<T> i){
        super(i);
    }
    
    
    
    // The argument is ignored: the content class is always DisabledPerson2EquipmentLink.
    @Override
    public void setContentClass(Class<?> arg0) {
        super.setContentClass(DisabledPerson2EquipmentLink.class);
    }

    // Same text as objectToString; null is handed to the superclass conversion.
    public String valueToString(Object arg){   	    	

    	if(arg==null)
            return super.objectToString(arg);
        else
            return  ((DisabledPerson2EquipmentLink) arg).getEquipmentKind().getDescription().concat(" - ").concat(((DisabledPerson2EquipmentLink) arg).getDisabledPersonKind().getDescription());
    }
    
    @Override
    public String objectToString(Object arg){    
        if(arg==null)
            return super.objectToString(arg);
        else
            return  ((DisabledPerson2EquipmentLink) arg).getEquipmentKind().getDescription().concat(" - ").concat(((DisabledPerson2EquipmentLink) arg).getDisabledPersonKind().getDescription());
    }
    
    
    // The criteria passed in must be a DisabledPerson2EquipmentLinkSearchCriteria; the typed text
    // becomes its quick-search string and the same object is returned.
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String arg){
        ((DisabledPerson2EquipmentLinkSearchCriteria) (Object) sc).setQuickSearch(arg);
        return sc;
    }
    // Opens the link list as a new page under this viewer's context with the "filterInList" view.
    public void buttonActionPerfomed() {
    	try{
    		 DisabledPerson2EquipmentLinkList ameE = new DisabledPerson2EquipmentLinkList();
	    	 getFactory().newPage(DisabledPerson2EquipmentLink.class, DisabledPerson2EquipmentLinkList.class, ameE, getViewerContext(), "filterInList");
    	}catch(Exception e){
    		// Any failure while opening is only logged at severe level; no message reaches the
    		// user.
    		Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
    	}
    	}
 }
