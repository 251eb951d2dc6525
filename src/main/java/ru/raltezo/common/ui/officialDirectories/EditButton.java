/*
 * Opens a form for the item chosen for editing in a big-content viewer, using the object wrapped
 * by the viewer's ItemNode and its class; exceptions go to ErrorHandler.
 */
package ru.raltezo.common.ui.officialDirectories;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

public class EditButton extends BeanViewerAction.Editor{

	
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void actionPerformed(Object message) {
		 try 
         { 
			 if(getContext().getPresentator().getViewer() instanceof BigContentViewer)
			 {
				 // Marks the context as an edit before newPage receives it; with any other viewer
				 // type nothing happens.
				 getContext().setActionID(ActionID.EDIT);
				 BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
				 ItemNode o = (ItemNode) bg.getEditInstance();
				 getContext().getPresentator().getViewer().getFactory().newPage(null,o.getRealObject().getClass(),o.getRealObject(), 
						 getContext());
			 }
         } 
         catch ( Exception e )
         { 
        	 ErrorHandler.error(e); 
         } 
	}
}
