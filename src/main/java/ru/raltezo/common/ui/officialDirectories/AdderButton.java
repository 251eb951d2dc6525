/*
 * Opens a form for a new item when the add action fires in a big-content viewer. The viewer
 * supplies the new instance wrapped in an ItemNode, and the form is built for the wrapped object
 * and its class; any exception goes to ErrorHandler.
 */
package ru.raltezo.common.ui.officialDirectories;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class AdderButton extends BeanViewerAction.Adder{

	
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void actionPerformed(Object message) {
		 try 
         { 
			 if(((ViewerContext)getContext()).getPresentator().getViewer() instanceof BigContentViewer)
			 {
				 ViewerContext ctx = ((ViewerContext)getContext());
				 // The action ID is stored on the context before the page is built, so newPage
				 // receives it.
				 ctx.setActionID(getActionID());
				 BigContentViewer<?> bg = (BigContentViewer<?>) ((ViewerContext)getContext()).getPresentator().getViewer();
				 ItemNode obj = (ItemNode) bg.getNewInstance();
				 ((ViewerContext)getContext()).getPresentator().getViewer().getFactory().newPage(null,obj.getRealObject().getClass(),obj.getRealObject(),ctx);
			 }
         } 
         catch ( Exception e )
         { 
        	 ErrorHandler.error(e); 
         } 
	}

}
