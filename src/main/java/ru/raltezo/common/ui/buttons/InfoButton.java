/*
 * Opens an InfoForm page for the first selected row, built from that row and the workplace id of
 * the current page.
 */
package ru.raltezo.common.ui.buttons;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.utils.InfoClass;
import ru.raltezo.common.utils.InfoForm;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Сведения о выбранном объекте списка (кто и когда создал и изменил).
 */
public class InfoButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		List<Object> l = getContext().getPresentator().getSelectedItems();
		// With no selection no page opens. isNotEnableWithEmptySelection also asks for the button
		// to be disabled in that state.
		if (l == null || l.isEmpty())
			return;
		// When several rows are selected, only the first is described.
		InfoForm form = new InfoForm(new InfoClass(l.get(0), InitializedVariable.getWorkplaceId(getContext().getKeyPage())));
		getContext().getPresentator().getViewer().getFactory().newPage(InfoForm.class, InfoForm.class, form, getContext());
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

	@Override
	public String getHint() {
		return "Информация об объекте";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btInfo;
	}
}
