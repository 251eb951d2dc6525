/*
 * Bean shown by the bean-viewer annotations as a form with two read-only text fields: message
 * (order 10, given default focus) above version (order 40, font=-2). Callers fill it through the
 * setters, and it has no logic of its own.
 */
package ru.raltezo.vms.core;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;

@ListView(views=@View(title = "xxx",actions={}))
public class WindowForLongAction  {
	
	
	// Default text is shown until setMessage replaces it; version starts as null.
	private String message="с использованием сертификата";
	private String version;
	
	@ListField(fields={
			@Field(title="Вход",readOnly=true,order=10,
					propertiesUI={"size=200x19","defaultfocus=true"},
					viewer=SimpleTextViewer.class)
		})
	public String getMessage() {
		return message;
	}
	public void setMessage(String userName) {
		this.message = userName;
	}
	@ListField(fields={
			@Field(title="",readOnly=true,order=40, propertiesUI ={"font=-2"},
					viewer=SimpleTextViewer.class)
	})
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
