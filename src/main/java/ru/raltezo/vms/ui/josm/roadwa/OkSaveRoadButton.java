/*
 * Saves an edited road and hands it back to the parent page: pending cell edits are committed into
 * the main object, roadType is derived from typeRoad, the object is saved through the RoadWA
 * service, and the parent viewer is updated with the saved copy before the dialog closes.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class OkSaveRoadButton extends OkWithSave {
	
	 @Override
	public void actionPerformed(Object message) {
		 // Both steps must run before getObject, otherwise a value still in an open cell editor
		 // would not reach the object being saved.
		 getContext().getPanel().stopCellEditor();
		 getContext().getPanel().updateMainObject();
		 
		 RoadWAExt obj = (RoadWAExt) getObject();
		 // roadType is recomputed only when typeRoad is set; otherwise the existing roadType is
		 // saved unchanged.
		 if(obj.getTypeRoad()!=null)obj.setRoadType(AddRoadFromGpx.calcRoadType(obj.getTypeRoad()));
		RoadWAWSProxy roadWAWSProxy =	(RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);   
		RoadWAExt object = (RoadWAExt)roadWAWSProxy.save(InitializedVariable.context, obj);
		// A null result from save skips the parent update and selection, but close() still runs.
		if(object!=null){
			getContext().getParentContext().getPresentator().getViewer().update(object,getContext().getParentContext().getAction() );
			setSelection(object);
		}
		close();			
	}
}
