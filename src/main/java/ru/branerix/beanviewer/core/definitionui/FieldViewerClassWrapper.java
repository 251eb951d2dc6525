/*
 * Wrapper whose base is FieldViewer, edited in a list view with OK and Cancel actions. Its class
 * name is chosen through ClassWrapperSelector.
 */
package ru.branerix.beanviewer.core.definitionui;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Класс отображателя", actions = {
		@ActionViewer(clazz = PanelContext.OKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class)}))
public class FieldViewerClassWrapper extends ClassWrapper {

	public FieldViewerClassWrapper() {
		// With FieldViewer as base, the selector offers FieldViewer heritors only.
		super(FieldViewer.class);
	}

	@ListField(fields = @Field(title = "Имя класса", viewer = ClassWrapperSelector.class))
	@Override
	public String getClassName() {
		return className;
	}

}
