/*
 * Opens CopyConductorScheduleTemplateForm as a new page under the current context, where a weekday
 * is chosen. OKCopyConductorScheduleTemplate then copies the selected template.
 */
package ru.raltezo.vms.ui.conductor.scheduletemplate;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CopyConductorScheduleTemplateButton extends EditorButtonInAsyncList {

	@Override
	public void actionPerformed(Object o) {
		CopyConductorScheduleTemplateForm formCopy = new CopyConductorScheduleTemplateForm();
		// The form class is both the content and the presentation class, and the current context
		// is passed on as the page's context.
		getContext().getPresentator().getViewer().getFactory().newPage(formCopy.getClass(), formCopy.getClass(), formCopy, getContext());
		return;
	}

	@Override
	public String getHint() {
		return "Копировать шаблон на другой день недели";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btAddExtClass;
	}
}
