/*
 * OK button of the class and field dialog. It commits pending edits, checks that a class and a
 * field are both chosen, and writes them into the ReferenceFieldsExt held two contexts up. It then
 * refreshes that panel and closes the dialog.
 */
package ru.raltezo.vms.ui.helpdesigner;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.EntityFieldMeta;
import ru.branerix.ws.objects.vms.entities.ext.ReferenceFieldsExt;

public class OkFieldSelect extends PanelContext.OKButton {

	@Override
	public void actionPerformed(Object message) {
		
		(getContext()).getPanel().stopCellEditor();
		// Pending edits are committed before selections are read, so the latest choice is seen.
		getContext().getPanel().updateMainObject();
		
		MetaList l = (MetaList)getContext().getObject();
		
		// With no class picked, an error is shown and the dialog stays open.
		if(l.m == null){
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Выберите класс и поле класса"), new BeanViewerAction[]{new MessageOKButton()});
			return;
		}

		List<?> ll = ((ListViewer)getContext().getPanel().getPresentatorForName("items2").getViewer()).getSelectedItems();
		
		// Same message and the same early return when no field is selected.
		if(ll == null || ll.size() ==  0){
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Выберите класс и поле класса"), new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
		
		// Only the first selected field is used.
		ReferenceFieldsExt e = (ReferenceFieldsExt)getContext().getParentContext().getParentContext().getObject();
		e.setMeta(l.m);
		e.setFieldMeta((EntityFieldMeta)ll.get(0));
		// Redraws the owning panel so it shows the new class and field.
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		
		
		close();
		
	}

}
