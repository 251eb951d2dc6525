/*
 * Holds the ClassDefinition entries for one class and indexes them by key view. The list is what
 * XML binding writes as classDefinition elements and what the editor shows. A map built from it
 * serves getClassDefinition. Only setListDefinition and addClassDefinition keep the map current.
 * Changes made directly to the list returned by getListDefinition, or to an entry's key view, are
 * seen only after updateMap is called.
 */
package ru.branerix.beanviewer.core.processor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

@XmlRootElement
@ListView(
		views = @View(title = "Описание отображения", actions = {
				@ActionViewer(clazz = PanelContext.OKButton.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }) )
public class ListClassDefinition {

	private List<ClassDefinition> listDefinition = new ArrayList<>();

	private Class<?> clazz;

	public ListClassDefinition(Class<?> clazz) {
		this.clazz = clazz;
	}

	// No-argument constructor used when the object is created by XML unmarshalling; clazz stays
	// null until setClazz.
	public ListClassDefinition() {
	}

	public void setClazz(Class<?> clazz) {
		this.clazz = clazz;
	}

	@ListField(fields = @Field(title = "Класс", readOnly = true, order = 0))
	public Class<?> getClazz() {
		return clazz;
	}

	// Returns the live list, not a copy; changes made through it bypass the map.
	@ListField(fields = @Field(title = "Описания", viewer=ListViewer.class, content = ClassDefinition.class, panels = @PanelField(name = "11", actions = {
			@ActionField(clazz = BeanViewerAction.Adder.class, checks = {}),
			@ActionField(clazz = BeanViewerAction.Editor.class, checks = {}),
			@ActionField(clazz = BeanViewerAction.Remover.class, checks = {}) })))
	@XmlElement(name = "classDefinition")
	public List<ClassDefinition> getListDefinition() {
		return listDefinition;
	}

	public void setListDefinition(List<ClassDefinition> listDefinition) {
		this.listDefinition = listDefinition;
		updateMap();
	}

	// When two entries share a key view, the map keeps the later one and the earlier one can no
	// longer be found here.
	private HashMap<String, ClassDefinition> map = new HashMap<String, ClassDefinition>();

	// Replaces the map with a new one built from the current list, so stale keys disappear and
	// later duplicates win.
	public void updateMap() {
		this.map = new HashMap<String, ClassDefinition>();
		for (ClassDefinition cd : listDefinition) {
			map.put(cd.getKeyView(), cd);
		}
	}

	public void addClassDefinition(ClassDefinition cd) {
		listDefinition.add(cd);
		map.put(cd.getKeyView(), cd);
	}

	// Returns null when no entry has this key view.
	public ClassDefinition getClassDefinition(String keyView) {
		return map.get(keyView);
	}

	@Override
	public String toString() {
		// clazz must be set, otherwise building the text throws NullPointerException.
		return "Описания для класса " + clazz.getName();
	}

}
