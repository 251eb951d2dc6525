/*
 * Name-value pair edited in the settings form. The annotations show the name before the value,
 * with OK and cancel buttons.
 */
package ru.raltezo.common.ui.configprop;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Параметр настройки клиента (имя = значение в client.properties).
 */
@ListView(views = @View(title = "Параметр", actions = {
		@ActionViewer(clazz = PanelContext.OKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class ConfigProp {

	private String name;
	private String value;

	// The no-argument constructor lets the list's add action create an empty entry.
	public ConfigProp() {
	}

	// ConfigProperties builds one for each plain key. A pair is saved only when both parts are
	// non-null.
	public ConfigProp(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@ListField(fields = @Field(title = "Параметр", order = 10))
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@ListField(fields = @Field(title = "Значение", order = 20))
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
