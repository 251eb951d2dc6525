/*
 * Connection entry in the settings form: a display name, the services URL and an optional user
 * name, shown in that order.
 */
package ru.raltezo.common.ui.configprop;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Подключение к серверу: название, адрес сервисов и пользователь по умолчанию.
 */
@ListView(views = @View(title = "Подключение", actions = {
		@ActionViewer(clazz = PanelContext.OKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class ConfigPropConnect {

	private String name;
	private String url;
	private String userName;

	// The no-argument constructor lets the adder and the loader create an empty entry and fill it
	// field by field.
	public ConfigPropConnect() {
	}

	// ConfigProperties also builds one from a stored URL when no connection is saved. The host
	// becomes the name, and the user stays null.
	public ConfigPropConnect(String name, String url, String userName) {
		this.name = name;
		this.url = url;
		this.userName = userName;
	}

	@ListField(fields = @Field(title = "Наименование", order = 10))
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@ListField(fields = @Field(title = "Адрес сервисов", order = 20))
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@ListField(fields = @Field(title = "Пользователь", order = 30))
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	// Lists and pickers show a connection by its name; a null name gives null.
	@Override
	public String toString() {
		return name;
	}
}
