/*
 * Row bean of the XML editor's list. The bean viewer reads the three annotated getters as columns
 * in order 100, 200, 300. Only key and value have setters, so sign, index and parent are fixed
 * when the row is built.
 */
package ru.raltezo.cartography.xml;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

/**
 * A row of the XML editor's list: an attribute of the shown element (sign " ") or one of its
 * child elements (sign "+", key the tag name, value its description). index is the row's own
 * index, parent the index of the element it belongs to.
 */
@ListView(views = { @View(keyView = "", title = "", actions = {}) })
public class KeyValueO {
	private String sign;
	private String key;
	private String value;
	private Integer index;
	private Integer parent;

	public KeyValueO(String key, String value) {
		// Attribute form: index and parent stay null.
		this(key, value, null, null, " ");
	}

	public KeyValueO(String key, String value, Integer index, Integer parent, String sign) {
		this.key = key;
		this.value = value;
		this.index = index;
		this.parent = parent;
		this.sign = sign;
	}

	@ListField(fields = @Field(title = " ", order = 100, readOnly = true))
	public String getSign() {
		return sign;
	}

	// This column is drawn by NameObjectViewer, unlike the other two.
	@ListField(fields = @Field(title = "Имя", order = 200, viewer = NameObjectViewer.class))
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@ListField(fields = @Field(title = "Значение", order = 300))
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Integer getIndex() {
		return index;
	}

	public Integer getParent() {
		return parent;
	}
}
