/*
 * Wrapper whose base is BeanViewerAction, edited in a list view with OK and Cancel actions. Its
 * class name is chosen through ClassWrapperSelector.
 */
package ru.branerix.beanviewer.core.definitionui;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Класс действия", actions = {
		@ActionViewer(clazz = PanelContext.OKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class)}))
public class BeanViewerActionClassWrapper extends ClassWrapper {

	public BeanViewerActionClassWrapper() {
		// getBase returns this class, so the selector lists only heritors of BeanViewerAction.
		super(BeanViewerAction.class);
	}

	@ListField(fields = @Field(title = "Имя класса", viewer = ClassWrapperSelector.class))
	@Override
	public String getClassName() {
		return className;
	}

}
