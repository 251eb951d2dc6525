/*
 * Removes the selected entries from the system parameter list after the user confirms, then
 * redraws the list's items.
 */
package ru.raltezo.common.ui.sysparam;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.usersgroup.common.ListSystemParameterCommon;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Удаление выбранных значений из списка параметров (после подтверждения).
 */
public class RemoveSystemParameter extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// The selection is captured before the dialog opens, so the entries removed are the ones
		// selected when the button was pressed.
		final List<Object> selected = getContext().getPresentator().getSelectedItems();
		// With no selection, nothing happens and no question is asked.
		if (selected == null || selected.isEmpty())
			return;
		InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new QuestionMessage("Удалить выбранные параметры?"),
				new MessageOKButton() {
					@Override
					public void actionPerformed(Object m) {
						super.actionPerformed(m);
						((ListSystemParameterCommon) RemoveSystemParameter.this.getContext().getParentContext().getObject()).remove(selected);
						RemoveSystemParameter.this.getContext().getParentContext().getPanel().updateUIForPresentatorName("items");
					}
				}, new MessageCancelButton());
	}

	@Override
	public String getHint() {
		return "Удалить";
	}

	@Override
	public String getIcon() {
		return ResourceString.btDeleteImage;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
