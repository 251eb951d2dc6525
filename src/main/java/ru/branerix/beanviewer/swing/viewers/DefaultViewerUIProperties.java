/*
 * JAXB-serializable bean holding one text-field setting, the horizontal alignment. Its form
 * carries an OK action that applies and saves the settings, and a Cancel action.
 */
package ru.branerix.beanviewer.swing.viewers;

import javax.swing.SwingConstants;
import javax.xml.bind.annotation.XmlRootElement;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Display settings of a text or check box field, edited with F4 and saved as XML.
 */
@XmlRootElement
@ListView(views = { @View(title = "Свойства текстового поля", actions = {
		@ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }) })
public class DefaultViewerUIProperties {
	// Stored as the raw SwingConstants number and defaults to LEFT, so an XML file without this
	// element gives left alignment.
	private int horizontalAlignment = SwingConstants.LEFT;

	// Edited with AlignmentViewer, which maps the number to one of three names; other numbers are
	// shown only as their digits.
	@ListField(fields = @Field(title = "Выравнивание", viewer = AlignmentViewer.class))
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(int horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}
}
