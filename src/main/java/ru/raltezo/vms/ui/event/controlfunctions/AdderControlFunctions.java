/*
 * Adds a control function to the list open in the parent panel. It first commits pending cell
 * edits and validates that panel, and stops with an error dialog if required fields are empty. A
 * list not yet stored is saved through the proxy and rebound to the panel. The next sequence
 * number is then taken from the list's existing functions. The base class opens the editor, and
 * the new function is pre-filled with that number and the list's dates.
 */
package ru.raltezo.vms.ui.event.controlfunctions;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ControlFunctionsListWSProxy;
import ru.branerix.ws.objects.events.entities.ControlFunctionsList;
import ru.branerix.ws.objects.events.entities.ext.ControlFunctionsExt;
import ru.branerix.ws.objects.events.entities.ext.ControlFunctionsListExt;

public class AdderControlFunctions extends AdderButtonInAsyncList {
	
	/**
	 * Proxy for control function lists, used here only to save a parent list that has not yet been
	 * stored.
	 */
	ControlFunctionsListWSProxy proxy = (ControlFunctionsListWSProxy) CurrentProxyFactory.getProxy(ControlFunctionsList.class);
	
	@Override
	public void actionPerformed(Object arg0) {	
	//Checking and saving object
		getContext().getParentContext().getPanel().stopCellEditor();
		getContext().getParentContext().getPanel().updateMainObject();
		 // Validation runs after the edits are pushed into the object, so it checks the values the
		 // user just entered, not stale ones.
		 if(!getContext().getParentContext().getPanel().isValidate()){
	         getContext().getPresentator().getViewer().getFactory().runMessageEx(
	                 new ErrorMessage("Нельзя создавать связь для объекта с незаполненными обязательными полями"), 
	                 new BeanViewerAction[]{new MessageOKButton()}); 
			 return;
			}
        ControlFunctionsListExt cflExt =
        		(ControlFunctionsListExt) getContext().getParentContext().getObject();
		// A list that is not stored yet is saved before its function is created. The saved
		// instance then replaces the local variable and the panel's object.
		if(!cflExt.isStored()){
               getContext().getParentContext().getPanel().updateMainObject();
                cflExt = 
                   (ControlFunctionsListExt) ManagerBD.universalSave(proxy, cflExt);
                getContext().getParentContext().getPanel().setObject(cflExt);
							//Repaint for adding ID 
							getContext().getParentContext().getPanel().updateUI();
		}
		
	//Determine the maximum npp among existing functions
        List<ControlFunctionsExt> listF = cflExt.getFuncs();
        // Starts at 0, so an empty or null function list gives the new function npp 1. Existing
        // npp values 1, 3, 2 give maxNum 3, so the new one gets 4.
        Integer maxNum = 0;
        if(listF != null && listF.size()>0){
            for(int i = 0; i<listF.size();i++){
                if(listF.get(i).getNpp()>maxNum)
                    maxNum = listF.get(i).getNpp();
            }
        }

	//Opening editor
        UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
		super.actionPerformed(arg0);
		
		// The current panel is looked up again after the base action, because that action opens
		// the editor page whose object is the new function.
		panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
		System.out.println("");
		ControlFunctionsExt cfExt = (ControlFunctionsExt)panel.getObject();
        cfExt.setNpp(maxNum+1);
        // Dates are copied only when the list has them, so a null list date leaves the new
        // function's default value in place.
        if(cflExt.getDateStart()!=null){
        	cfExt.setStartDate(cflExt.getDateStart());
        }
        if(cflExt.getDateFinish()!=null){
        	cfExt.setFinishDate(cflExt.getDateFinish());
        }
        panel.setObject(cfExt);
		panel.updateUI();
	}

}
