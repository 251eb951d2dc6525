/*
 * OK button of a parameter picker. It turns the first selected SystemParameter into a new
 * SystemParameterValueExt and opens it in FormForSystemParameterValueReadonlyParameter on the
 * parent context. If nothing is selected, it shows a warning instead.
 */
package ru.raltezo.vms.ui.systemparameter;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

public class OkAddParameterWithSubsystem extends PanelContext.OKButton
{
	public void actionPerformed(Object message)
	{
		// Cell editing is stopped and the main object updated before the selection is read, so
		// pending edits are committed first.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();

		SystemParameterValueExt spv = (SystemParameterValueExt) getObject();
		if (spv != null)
		{
			FormForSystemParameterValueReadonlyParameter frm = new FormForSystemParameterValueReadonlyParameter(spv);

			// close() runs before newPage, and the new page is attached to the parent context
			// rather than this one.
			close();
			getContext().getParentContext()
			.getPresentator()
			.getViewer()
			.getFactory()
			.newPage(frm.getClass(), frm.getClass(), frm, getContext().getParentContext(), "edit");

		} else InitializedVariable.factory.runMessageEx(new WarningMessage("Не выбран параметр!"), new BeanViewerAction[] { new MessageOKButton() });
	}

	public Object getObject()
	{
		List<?> listObject = getContext().getPanel().getSelectedItems();
		if (listObject != null && listObject.size() != 0) {
			// Only the first selected item is used, and any others are ignored. Each call builds a
			// fresh value object holding just that parameter.
			SystemParameter par = (SystemParameter) listObject.get(0);
			SystemParameterValueExt spv = new SystemParameterValueExt();
			spv.setParameter(par);
			return spv;
		} else return null;
	}

	public String getName()
	{
		return "Выбрать параметр";
	}
	public String getIcon()
	{
		return ResourceString.btOk;
	}
}
