/*
 * The OK action of the AdditionalFields editor. It commits pending edits and checks them against
 * the settings screen's items for a duplicate npp or field name on another row. On a conflict it
 * shows an error and keeps the dialog open, otherwise it saves and closes.
 */
package ru.raltezo.vms.ui.additionalfields;

import java.util.Iterator;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.AdditionalFields;

public class OkWithSaveAdditionalField extends OkWithSave {

	public void actionPerformed(Object message) {
		  getContext().getPanel().stopCellEditor();
		  getContext().getPanel().updateMainObject();
		  AdditionalFields fi=(AdditionalFields)getObject();
		  // Two context levels up must hold the AdditionalFieldsSettings, or the cast fails.
		  Iterator iterator=((AdditionalFieldsSettings)getContext().getParentContext().getParentContext().getObject()).getItems().iterator();
		  while (iterator.hasNext()){
			  AdditionalFields f=(AdditionalFields)iterator.next();
			  // The edited row is excluded by id, while a new row with a null id conflicts with
			  // any match. For example, a new field with npp 3 next to an existing npp 3 is
			  // rejected.
			  if (f.getNpp().equals(fi.getNpp())&&(fi.getId()==null||!fi.getId().equals(f.getId()))||
				  f.getFieldName().equals(fi.getFieldName())&&(fi.getId()==null||!fi.getId().equals(f.getId()))){
				  InitializedVariable.factory.runMessageEx(new ErrorMessage("Нельзя вводить повторные номера и наименование полей"), new BeanViewerAction[]{new MessageOKButton()});
				  return;
			  }
		  }
		  update(getObject());
		  close();
	  }
}
