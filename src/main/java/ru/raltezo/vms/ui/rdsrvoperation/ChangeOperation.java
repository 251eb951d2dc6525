/*
 * When the operation field of an RDSrvAction changes, this rebuilds the action's params from the
 * operation definition fetched through RDSrvOperationWSProxy, then redraws the params field.
 * Params are cleared first, so a null operation, or one whose definition has no params, leaves
 * them null.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RDSrvOperationWSProxy;
import ru.branerix.ws.objects.rds.entities.RDSrvAction;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationParam;
import ru.branerix.ws.objects.rds.entities.ext.RDSrvActionParamExt;

public class ChangeOperation extends ActionCalculatedObject{

	@Override
	public void actionPerformed(Object message) {
		// While the form is initializing, this returns early so that loading an existing action
		// keeps its stored params.
		if (initializing)
			return;
			FieldPresentation fp=getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			RDSrvAction action = (RDSrvAction)getContext().getParentContext().getObject();
			// Clearing up front means every path below ends with either null or the new list,
			// never the previous operation's params.
			action.setParams(null);
			if (action.getOperation()!=null){
				RDSrvOperationWSProxy proxy = (RDSrvOperationWSProxy) CurrentProxyFactory.getProxy(RDSrvOperation.class);
				// The definition is fetched by the selected operation's id using the shared
				// InitializedVariable.context. Params are then read from this fetched object, not
				// from action.getOperation().
				RDSrvOperation o = proxy.getCurrentObject(InitializedVariable.context, action.getOperation().getId());
				if (o.getParams()!=null){
					List<RDSrvActionParamExt> l = new ArrayList<RDSrvActionParamExt>();  
					for (RDSrvOperationParam p : o.getParams()){
						// Each operation param becomes one action param that carries only its
						// description and code. For example, an operation with params A and B
						// yields a two-element array in that order.
						RDSrvActionParamExt pp = new RDSrvActionParamExt(); 
						pp.setDescription(p.getDescription());
						pp.setParamCode(p.getCode());
						l.add(pp);
					}
					action.setParams(l.toArray(new RDSrvActionParamExt[0]));

				}
			}
				// This runs in every case, including a null operation or null definition params,
				// so the field always reflects the state set above.
				getContext().getParentContext().getPanel().updateUIForPresentatorName("params");

			
			
	}
}
