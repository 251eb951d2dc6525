/*
 * Checks whether the operation on the parent panel has been stored. If it has not, the panel must
 * pass validation; otherwise a warning is shown and nothing else happens. After validation the
 * panel's values are pushed into the object, the operation is saved and reloaded by id, and the
 * panel is rebound to the reloaded copy. Only then is a new page opened with a directory list of
 * operation parameters.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RDSrvOperationWSProxy;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationParam;

/**
 * Button that opens the parameter list of an operation, saving a new operation first.
 */


public class Selected extends AdderButtonInAsyncList {

	/**
	 * Proxy used both to save and to reload the operation.
	 */
	RDSrvOperationWSProxy proxy = (RDSrvOperationWSProxy) CurrentProxyFactory.getProxy(RDSrvOperation.class);
	
	@Override
	public void actionPerformed(Object arg0) {
		
        // The operation is taken from the parent panel context, not from the list this button
        // belongs to.
        RDSrvOperation operation = (RDSrvOperation)((PanelContext)((ViewerContext) getContext()).getParentContext()).getObject();
		
		
		// Operations that are already stored skip the save and go straight to the parameter page.
		if (!operation.isStored())
		{
		   if (!((PanelContext)((ViewerContext) getContext()).getParentContext()).getPanel().isValidate())
		   {
			((ViewerContext) getContext()).getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage("Перед вводом параметров необходимо заполнить обязательные поля."), new BeanViewerAction[]{new MessageOKButton()});
			
			// Stops here, so an invalid unsaved operation is never sent to the server.
			return ;
		   }
		   
		   ((PanelContext)((ViewerContext) getContext()).getParentContext()).getPanel().updateMainObject();
		   
	       // The save result replaces the local reference, so the id read next is the one the
	       // server assigned.
	       operation = (RDSrvOperation) ManagerBD.universalSave(proxy,
					operation);
	       
	       // Reloading gives the panel the server's full copy before it is rebound and redrawn.
	       operation = proxy.getCurrentObject(InitializedVariable.context, operation.getId());
	       
	       ((PanelContext)((ViewerContext) getContext()).getParentContext()).getPanel().setObject(operation);
	       
	       ((PanelContext)((ViewerContext) getContext()).getParentContext()).getPanel().updateUI();
		}
		
		
		
	    // The list starts as an empty ObjectUIList of RDSrvOperationParam, and the page is opened
	    // with this button's context.
	    DirectoryListPresentation dir =  new DirectoryListPresentation(RDSrvOperationParam.class, new ObjectUIList(RDSrvOperationParam.class));
	    
	    ((ViewerContext)getContext()).getPresentator().getViewer().getFactory().newPage(dir.getClass(), dir.getClass(), dir, (ViewerContext)getContext());
	

	}
	
   
  
  
  /**
   * Tooltip text for the button.
   */
  public String getHint() {
	return "Добавить параметр";
  }
}
