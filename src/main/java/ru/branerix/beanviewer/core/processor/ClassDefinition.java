/*
 * Describes one named view of a bean: its title, key and icon, the field definitions shown and the
 * actions offered, plus layout keys and properties passed through untouched. Its getters carry
 * ListField annotations, so the annotation processor can describe this class itself and present it
 * for editing with OK and Cancel. getSimple flattens an instance, including its nested field and
 * action definitions, into the public-field Simple form. setActions keeps the action list sorted
 * and renumbered, and the two panel filters read it in that order.
 */
package ru.branerix.beanviewer.core.processor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Описание отображения", actions = {
		@ActionViewer(clazz = PanelContext.OKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class ClassDefinition {
	public static class Simple {
		public String title;
		public String keyView;
		public boolean transitionEnter;
		public String icon;
		public List<FieldDefinition.Simple> fields;
		public List<ActionViewerDefinition.Simple> actions;
		public String[] layoutKeys;
		public String[] properties;
	}

	// Null actions become an empty list, while fields are mapped directly, so the fields list must
	// be set before this is called.
	public static Simple getSimple(ClassDefinition cd) {
		ClassDefinition.Simple s = new Simple();
		List<ActionViewerDefinition> act = cd.getActions();
		s.actions = act == null?Collections.emptyList():
			act.stream().map(ActionViewerDefinition::getSimple)
				.collect(Collectors.toList());
		s.fields = cd.getFields().stream().map(FieldDefinition::getSimple)
				.collect(Collectors.toList());
		s.icon = cd.getIcon();
		s.keyView = cd.getKeyView();
		s.layoutKeys = cd.getLayoutKeys();
		s.properties = cd.getProperties();
		s.title = cd.getTitle();
		s.transitionEnter = cd.isTransitionEnter();
		return s;
	}

	String title;
	// Defaults to the empty string rather than null; this is the key that Field annotations name
	// so that AnnotationProcessor attaches them to this view.
	String keyView = "";
	
	boolean transitionEnter = false;
	String icon;
	List<FieldDefinition> fields;

	@XmlAttribute
	@ListField(fields = @Field(title = "Переход на форме по Enter", order = 250))
	public boolean isTransitionEnter() {
		return transitionEnter;
	}

	public void setTransitionEnter(boolean transitionEnter) {
		this.transitionEnter = transitionEnter;
	}

	@XmlAttribute
	@ListField(fields = @Field(title = "Название описания", order = 0))
	public String getKeyView() {
		return keyView;
	}

	public void setKeyView(String keyView) {
		this.keyView = keyView;
	}

	private List<ActionViewerDefinition> actions = new ArrayList<>();
	private String[] layoutKeys;
	String[] properties;

	@XmlAttribute
	@ListField(fields = @Field(title = "Наименование поля", order = 100))
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@XmlAttribute
	@ListField(fields = @Field(title = "Иконка", order = 200))
	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	// The order values on these annotations (0, 100, 200, 250, 10000) are copied by
	// AnnotationProcessor into each FieldDefinition's order when this class is described for
	// editing.
	@ListField(fields = @Field(title = "Действия", content = ActionViewerDefinition.class, order = 10000, panels = @PanelField(name = "11", actions = {
			@ActionField(clazz = BeanViewerAction.Adder.class, checks = {}), @ActionField(clazz = BeanViewerAction.Editor.class, checks = {}),
			@ActionField(clazz = BeanViewerAction.Remover.class, checks = {}) })))
	public List<ActionViewerDefinition> getActions() {
		return actions;
	}

	@XmlTransient
	public List<ActionViewerDefinition> getActionsForPanel() {
		List<ActionViewerDefinition> ret = new ArrayList<>();
		for (ActionViewerDefinition av : actions) {
			if (av.isShowInPanel())
				ret.add(av);
		}
		return ret;
	}
	
	@XmlTransient
	public List<ActionViewerDefinition> getActionsForManagerPanel() {
		List<ActionViewerDefinition> ret = new ArrayList<>();
		for (ActionViewerDefinition av : actions) {
			if (av.isShowInManagerPanel())
				ret.add(av);
		}
		return ret;
	}

	// sorts the actions and renumbers them so that their orders are consecutive
	public void setActions(List<ActionViewerDefinition> actions) {
		// The given list itself is stored and sorted in place, so the caller sees the reordering.
		this.actions = actions;
		if (this.actions != null) {
			Collections.sort(this.actions);
			// After sorting, the first action keeps its order and each later one gets its
			// predecessor's order plus one, so orders 5, 20, 40 become 5, 6, 7.
			for (int i = 1; i < this.actions.size(); i++)
				this.actions.get(i).setOrder(
						this.actions.get(i - 1).getOrder() + 1);
		}
	}

	@ListField(fields = @Field(title = "Поля", content = FieldDefinition.class, panels = @PanelField(actions = {
			@ActionField(clazz = BeanViewerAction.Adder.class, checks = {}), @ActionField(clazz = BeanViewerAction.Editor.class, checks = {}),
			@ActionField(clazz = BeanViewerAction.Remover.class, checks = {}) })))
	public List<FieldDefinition> getFields() {
		return fields;
	}

	public void setFields(List<FieldDefinition> fields) {
		this.fields = fields;
	}

	@Override
	public String toString() {
		return "Описание для " + getTitle();
	}

	public String[] getLayoutKeys() {
		return layoutKeys;
	}

	public void setLayoutKeys(String[] layoutKeys) {
		this.layoutKeys = layoutKeys;
	}

	public String[] getProperties() {
		return properties;
	}

	public void setProperties(String[] properties) {
		this.properties = properties;
	}


}
