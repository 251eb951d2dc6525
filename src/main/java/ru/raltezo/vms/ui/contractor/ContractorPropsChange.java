/*
 * Keeps the contractorName and contractorInn fields in step: when one of them changes, its value
 * is copied into the other. If the changed property is "contractorName" the target is
 * contractorInn; any other non-empty name targets contractorName.
 */
package ru.raltezo.vms.ui.contractor;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ContractorPropsChange extends BeanViewerAction<ViewerContext>{

	/**
	 * Static, so it is shared by all instances. It is set while the other field is written, so if
	 * that write fires this action again the nested call does nothing.
	 */
	private static boolean change_one_data = false;
	
	@Override
	public void actionPerformed(Object message) {
		String vName = getContext().getPresentator().getProperty();
		String oName = "";

		if (! change_one_data && vName!=null && !vName.isEmpty()){
			
			// The panel's edits are pushed into the main object before the changed value is read.
			getContext().getParentContext().getPanel().updateMainObject();

	        Object obj = getContext().getPresentator().getViewer().getValue();
			
			if (obj!=null){
				oName = vName.equals("contractorName")? "contractorInn" : "contractorName";
	    		FieldViewer fvr = getContext().getParentContext().getPanel().getPresentatorForName(oName).getViewer();
				if (fvr!=null){
					change_one_data = true;
					// An equal value is not written again.
					if (!obj.equals(fvr.getValue())) {
						fvr.setValue(obj);
					}
					change_one_data = false;
					
				}
			}
		}
	}

}
