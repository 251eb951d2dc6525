/*
 * Runs when the operation name field changes and rebuilds the operation's parameter list to match
 * the chosen name. It first hands the changed field to the parent panel, then reads the operation
 * bound to that panel. It compares the name's code with a fixed set of codes, and for a match it
 * builds a new params array. Each element of that array comes from CommonMethods.checkDirectories
 * with a directory code and the parameter proxy. Finally the "params" field is redrawn.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RDSrvOperationParamWSProxy;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationParam;

/**
 * Действие, которое по коду заданной операции задаёт её параметры
 */

public class RDSrvOperationNameChange extends ActionCalculatedObject {

	/**
	 * Proxy for the parameter directory, passed to every checkDirectories call.
	 */
	RDSrvOperationParamWSProxy opProxy = (RDSrvOperationParamWSProxy) CurrentProxyFactory.getProxy(RDSrvOperationParam.class);
	
	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object arg0) {
	
		
		// While the inherited initializing flag is set, nothing happens, so params already on an
		// operation that is being shown are left alone.
		if (!initializing){
			
			FieldPresentation fieldPresentation = getContext().getPresentator();

			// Happens before the operation is read, so the name checks below run after the panel
			// has processed the changed field.
			getContext().getParentContext().getPanel().updateField(fieldPresentation);
			
			// The parent panel's object is changed in place, and no copy is made.
			RDSrvOperation nOperation = (RDSrvOperation)getContext().getParentContext().getObject();
			
			
			// A null name skips every case, but the params field is still redrawn.
			if (nOperation.getName() != null){
		
			////////////////////////////////////////////// получить текущее время
			
		    if (nOperation.getName().getCode().equals(String.valueOf(202 /* текущее время*/))){
		    	
		    	RDSrvOperationParam[] par = new RDSrvOperationParam[1];
		    	
		    	// Codes are compared as strings, for example String.valueOf(202) gives "202". A
		    	// name with a null code would throw here.
		    	par[0] = CommonMethods.checkDirectories("period", opProxy, "");
		    	
		    	nOperation.setParams(par); // период опроса
		    	
		    	
		    	
		    	
		    }
			
			
			/////////////////////////////////// запросить архив
		    
		    if (nOperation.getName().getCode().equals(String.valueOf(1040 /* запросить архив*/))){
		    	
		    	// Code "1040" gets two parameters in a fixed order, first "BeginningOfPeriod" and
		    	// then "EndOfPeriod".
		    	RDSrvOperationParam[] par = new RDSrvOperationParam[2];
		    	
		    	par[0] = CommonMethods.checkDirectories("BeginningOfPeriod", opProxy, "");
		    	
		    	par[1] = CommonMethods.checkDirectories("EndOfPeriod", opProxy, "");
		    	
		    	// Replaces any earlier params outright, with no merge.
		    	nOperation.setParams(par); // период архива
		    	
		    	
		    	
		    	
		    }
		    
		    ///////////////////////////// установить IP и порт
		    
		    if (nOperation.getName().getCode().equals(String.valueOf(1090 /* установить IP и порт*/))){
		    	
		    	// Code "1090" gets an address parameter at index 0 and a port parameter at index
		    	// 1.
		    	RDSrvOperationParam[] par = new RDSrvOperationParam[2];
		    	
		    	par[0] = CommonMethods.checkDirectories("IP_address", opProxy, "");
		    	
		    	par[1] = CommonMethods.checkDirectories("Port", opProxy, "");
		    	
		    	nOperation.setParams(par);
		    	
		    	
		    	
		    	
		    }
		    
		    ///////////////////////////// установить период опроса
		    
		    if (nOperation.getName().getCode().equals(String.valueOf(203 /* установить период опроса*/))){
		    	
		    	RDSrvOperationParam[] par = new RDSrvOperationParam[1];
		    	
		    	// Code "203" builds the same single "period" parameter as code "202".
		    	par[0] = CommonMethods.checkDirectories("period", opProxy, "");
		    	
		    	nOperation.setParams(par); // период опроса
		    	
		    	
		    	
		    	
		    }
		    
		    ///////////////////////////// установить норматив
		    
		    if (nOperation.getName().getCode().equals(String.valueOf(205 /* установить норматив*/))){
		    	
		    	RDSrvOperationParam[] par = new RDSrvOperationParam[1];
		    	
		    	// Code "205" gets one "energy" parameter.
		    	par[0] = CommonMethods.checkDirectories("energy", opProxy, "");
		    	
		    	nOperation.setParams(par);
		    	
		    	
		    	
		    	
		    }
		    
		    ///////////////////////////// установить состояние замков
		    
		    if (nOperation.getName().getCode().equals(String.valueOf(206 /* установить состояние замков*/))){
		    	
		    	RDSrvOperationParam[] par = new RDSrvOperationParam[1];
		    	
		    	// Code "206" gets one "mode" parameter.
		    	par[0] = CommonMethods.checkDirectories("mode", opProxy, "");
		    	
		    	nOperation.setParams(par);
		    	
		    	
		    	
		    	
		    }
		    
			 ///////////////////////////// удалить абонентов 
			  
		    
			  if (nOperation.getName().getCode().equals(String.valueOf(207  /* удалить абонентов*/))){
			    	
			    	RDSrvOperationParam[] par = new RDSrvOperationParam[1];
			    	
			    	// Code "207" gets one "assisted" parameter. The codes are distinct, so at most
			    	// one case sets params, and an unlisted code keeps the current params.
			    	par[0] = CommonMethods.checkDirectories("assisted", opProxy, "");
			    	
			    	nOperation.setParams(par);
			    	
			    	
			    	
			    	
			    }
		    
			}
		    
			// Redraws only the "params" field so the new array shows up in the form.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("params");
		    
		}
	}

	
	
}
