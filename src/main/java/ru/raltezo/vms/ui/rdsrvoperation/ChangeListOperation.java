/*
 * When the operation field of a CommandSendForm changes, this rebuilds the form's params from the
 * chosen operation and redraws the params field.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeListOperation extends ActionCalculatedObject{

	@Override
	public void actionPerformed(Object message) {
		if (initializing)
			return;
			FieldPresentation fp=getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			CommandSendForm action = (CommandSendForm)getContext().getParentContext().getObject();
			if (action.getOperation()!=null){
				// The array has two slots: slot 0 holds the operation's params and slot 1 stays
				// null. With no operation selected, params become null instead.
				Object[] params = new Object[2];
				params[0] = action.getOperation().getParams();
				action.setParams(params);

			}else {
				action.setParams(null);
			}
			getContext().getParentContext().getPanel().updateUIForPresentatorName("params");

	}
}
