/*
 * The OK action of the ObjectsAdditionalFields editor. It commits edits and copies the entity meta
 * class name into code, which ManagerUIAddField matches against class names. It then saves through
 * the proxy, updates the parent viewer with the returned object, selects that object and closes.
 */
package ru.raltezo.vms.ui.additionalfields;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.ObjectsAdditionalFieldsWSProxy;
import ru.branerix.ws.objects.vms.entities.ObjectsAdditionalFields;

public class OkWithSaveObjectsAdditionalFields extends OkWithSave {
	
	public void actionPerformed(Object message) {
		  getContext().getPanel().stopCellEditor();
		  getContext().getPanel().updateMainObject();
		  ObjectsAdditionalFields object=(ObjectsAdditionalFields)getObject();
		  // Without an entity meta, the code already entered is kept as it is.
		  if (object.getEntityMeta()!=null){
			  object.setCode(object.getEntityMeta().getClassName());
		  }
		  ObjectsAdditionalFieldsWSProxy proxy=(ObjectsAdditionalFieldsWSProxy)CurrentProxyFactory.getProxy(ObjectsAdditionalFields.class);
		  try {
		  // The returned object replaces the local one, so the parent viewer and the selection use
		  // what the save returned.
		  object=(ObjectsAdditionalFields)proxy._universalSave(InitializedVariable.context, object);
		  getContext().getParentContext().getPresentator().getViewer().update(object, getContext().getParentContext().getAction());
		  } catch(SOAPException ex){
			  ErrorHandler.error(ex);
			  return;
		  }
		  getContext().getPanel().updateUI();
		  // If the save fails, an error is shown and the dialog stays open.
		  setSelection(object);
		  close();
	  }
}
