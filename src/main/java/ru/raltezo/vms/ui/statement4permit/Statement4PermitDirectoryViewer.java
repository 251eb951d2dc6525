/*
 * Directory field for choosing a Statement4PermitExt: it shows a chosen statement by its
 * identifier both as text and in table cells, writes typed text into the quick-search criterion,
 * and on its button opens the statement list in the "filterInList" view with the current value
 * preselected.
 */
package ru.raltezo.vms.ui.statement4permit;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.Statement4PermitSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.Statement4PermitExt;

public class Statement4PermitDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	 /**
	  * Created on the first button press and reused afterwards, so the same list object is shown
	  * on every later opening.
	  */
	 Statement4PermitList list;

	
	    public Statement4PermitDirectoryViewer(UIFactory<T> factory) {
	        super(factory);
	    }
	    
	    public Class getTableCellViewerClass() {
	        return Statement4PermitDirectoryCellViewer.class;
	    }	    

	    @Override
	    public void setContentClass(Class<?> contentCls) {
	        // The passed class is ignored; the content class is always Statement4PermitExt.
	        super.setContentClass(Statement4PermitExt.class);
	    }

	    public static class Statement4PermitDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
	        public Statement4PermitDirectoryCellViewer(UIFactory<T> factory) {
	            super(factory);
	        }

			@Override
			public void setValue(Object object) {
				// Null shows as an empty string; any other value must be a Statement4PermitExt.
				super.setValue(object==null?"":((Statement4PermitExt) object).getIdentifierStatement4Permit());
			}
	    } 
	    
	    @Override
	    public String objectToString(Object obj) {
	        if (null == obj) {
	            return super.objectToString(obj);
	        } else {
	            Statement4PermitExt id=(Statement4PermitExt)obj;
	            return id.getIdentifierStatement4Permit();
	        }
	    }

		  public CommonSearchCriteria updateSearchCriteria(
				CommonSearchCriteria sc, String value) {
			// Expects a Statement4PermitSearchCriteria; the same object is changed in place and
			// returned.
			Statement4PermitSearchCriteria sc4p=(Statement4PermitSearchCriteria)sc;
			sc4p.setQuickSearch(value);
			return sc;
		}
	    
		   public void buttonActionPerfomed() {
		    	
		        try {
		        	if (list==null) 
			    	    list = new Statement4PermitList();
		        	
		        	getFactory().newPage(Statement4PermitExt.class, Statement4PermitList.class, list, getViewerContext(), "filterInList");
		            Object o = getValue();
		            ((ObjectUIList)list.getItems()).setSelection(o);
		        } catch (Exception e) {
		            // Any failure while opening the page is only logged, so the press then has no
		            // visible effect.
		            Logger.getLogger(ExtendedDirectoryViewer.class.getName())
		                  .severe("Can't create directory presentation " + getPresentationClass().getName());
		        }
		    }
	    
	   
	     
	

}
