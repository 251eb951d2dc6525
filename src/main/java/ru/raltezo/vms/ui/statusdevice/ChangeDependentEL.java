/*
 * Handles a change of the dependent-EL field: it commits the field to its panel, takes the list
 * object three contexts up and, whether it is a StatusDeviceList or a StatusDeviceListNew, gives
 * it the chosen value and the device ids of the rows selected there. It then asks the list to
 * recompute its initiator and setting events, and redraws the outer panel.
 */
package ru.raltezo.vms.ui.statusdevice;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.ext.StatusDeviceExt;

public class ChangeDependentEL extends ActionCalculatedObject{
	@Override
	public void actionPerformed(Object message) {
		FieldPresentation fp = getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);
		List<Long> ll = new ArrayList<>();
		// The field's context is followed up three parent levels to reach the panel that holds the
		// device list and its table selection.
		PanelContext panContext=getContext().getParentContext().getParentContext().getParentContext();
		Object o=panContext.getObject();
		if (o instanceof StatusDeviceList){
			StatusDeviceList obj=(StatusDeviceList)o;
			// Only value 1 gathers selected ids. Any other value passes an empty list, while 1
			// with no usable selection passes null.
			if(((Integer)fp.getViewer().getValue())==1){
				List<?> list=panContext.getPanel().getSelectedItems();
				for (int i=0;i<list.size();i++){
					if((list.get(i) instanceof StatusDeviceExt) && ((StatusDeviceExt)list.get(i)).getDeviceId()!=null){
						ll.add(((StatusDeviceExt)list.get(i)).getDeviceId());
					}
				}
				if(ll.size()==0){
					ll=null;
				}
			}
			obj.setInitiatorIdList(ll);
			obj.setDependentEL((Integer)fp.getViewer().getValue());
			obj.changeInitiator();
			obj.updateSettingEvents();
		} else if (o instanceof StatusDeviceListNew){
			StatusDeviceListNew obj=(StatusDeviceListNew)o;
			if(((Integer)fp.getViewer().getValue())==1){
				List<?> list=panContext.getPanel().getSelectedItems();
				for (int i=0;i<list.size();i++){
					if((list.get(i) instanceof StatusDeviceExt) && ((StatusDeviceExt)list.get(i)).getDeviceId()!=null){
						ll.add(((StatusDeviceExt)list.get(i)).getDeviceId());
					}
				}
				if(ll.size()==0){
					ll=null;
				}
			}
			obj.setInitiatorIdList(ll);
			obj.setDependentEL((Integer)fp.getViewer().getValue());
			obj.changeInitiator();
			obj.updateSettingEvents();
		}
		// The same outer panel is redrawn whichever branch ran, even when its object is neither
		// list type.
		getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
	}
}
