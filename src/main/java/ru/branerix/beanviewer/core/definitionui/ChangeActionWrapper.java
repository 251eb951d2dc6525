/*
 * Wrapper for the class of actions run when a field changes, edited in a list view with OK and
 * Cancel actions.
 */
package ru.branerix.beanviewer.core.definitionui;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Класс действий при изменении поля", actions = {
		@ActionViewer(clazz = PanelContext.OKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class)}))
public class ChangeActionWrapper extends ClassWrapper {

	public ChangeActionWrapper() {
		// Object as base makes ClassWrapperSelector offer heritors of Object rather than of a
		// narrower type.
		super(Object.class);
	}

	@ListField(fields = @Field(title = "Имя класса", viewer = ClassWrapperSelector.class))
	@Override
	public String getClassName() {
		return className;
	}

}
