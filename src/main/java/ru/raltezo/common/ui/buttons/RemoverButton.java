/*
 * Asks for confirmation, and on OK removes the selected rows of a BigContentViewer through remove,
 * which subclasses override to delete on the server first. The viewer and the selection are
 * captured when the button is pressed, so OK acts on exactly those rows.
 */
package ru.raltezo.common.ui.buttons;

import java.util.List;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Удаление выбранных строк списка после подтверждения (метод remove<Свойство> объекта формы для
 * каждой строки, затем строки убираются из списка).
 */
public class RemoverButton extends BeanViewerAction.Remover {

	@Override
	public void actionPerformed(Object message) {
		ViewerContext context = getContext();
		// Clears the context's action id so no earlier action id carries into this removal.
		context.setActionID(null);
		if (!(context.getPresentator().getViewer() instanceof BigContentViewer))
			return;
		final BigContentViewer<?> bg = (BigContentViewer<?>) context.getPresentator().getViewer();
		final List<Object> selected = bg.getSelectedItems();
		// With no selection, no dialog appears.
		if (selected == null || selected.isEmpty())
			return;
		MessageOKButton ok = new MessageOKButton() {
			@Override
			public void actionPerformed(Object m) {
				try {
					remove(bg, selected);
				} catch (Exception e) {
					ErrorHandler.error(e);
				}
			}
		};
		int n = selected.size();
		// Example: n = 3 gives the plural question with the count 3; n = 1 gives the singular
		// question.
		bg.getFactory().runMessageEx(new WarningMessage("Вы действительно хотите удалить запис" + (n > 1 ? "и\nв количестве " + n + "шт.?" : "ь?")),
				new BeanViewerAction[] { ok, new MessageCancelButton() });
	}

	protected void remove(BigContentViewer<?> bg, List<Object> selected) {
		// The base removal only drops the current rows from the viewer. Errors are reported by the
		// OK handler above.
		bg.removeCurrent();
	}
}
