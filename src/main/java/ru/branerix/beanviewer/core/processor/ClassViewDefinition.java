/*
 * Describes a class to show on a panel: the class, its display name, the view key, an extractor
 * type and a sort order. The static factory converts ClassView annotations into these objects,
 * sorted by order through compareTo. getSimple flattens one into public fields and stores the
 * class by its name. ListField annotations on the getters let the same annotation processor
 * present this description for editing.
 */
package ru.branerix.beanviewer.core.processor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = @View(title = "Описание класса на панели", actions = {
		@ActionViewer(clazz = PanelContext.OKButton.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class ClassViewDefinition implements Comparable<ClassViewDefinition> {
	public static class Simple {
		public String clazz;
		public String name;
		public String keyView;
		public int order;
	}

	public static Simple getSimple(ClassViewDefinition cd) {
		ClassViewDefinition.Simple s = new Simple();
		// The class is stored by Class.getName(), so getClazz must not be null here.
		s.clazz = cd.getClazz().getName();
		s.name = cd.getName();
		s.order = cd.getOrder();
		return s;
	}

	public ClassViewDefinition() {
	}

	private Class<?> clazz;
	private Integer order = 0;
	private String name;
	private String keyView = "";

	@ListField(fields = @Field(title = "Название отображения", order = 60))
	@XmlAttribute
	public String getKeyView() {
		return keyView;
	}

	public void setKeyView(String keyView) {
		this.keyView = keyView;
	}

	// Defaults to the base Extractor type when no other is set.
	private Class<? extends Extractor> extractor = Extractor.class;

	@ListField(fields = @Field(title = "Наименование", order = 0))
	@XmlAttribute
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@ListField(fields = @Field(title = "Экстрактор", order = 50))
	@XmlAttribute
	public Class<? extends Extractor> getExtractor() {
		return extractor;
	}

	public void setExtractor(Class<? extends Extractor> extractor) {
		this.extractor = extractor;
	}

	@ListField(fields = @Field(title = "Класс", order = 10))
	@XmlAttribute
	public Class<?> getClazz() {
		return clazz;
	}

	public void setClazz(Class<?> clazz) {
		this.clazz = clazz;
	}

	@ListField(fields = @Field(title = "Порядок", order = 5))
	@XmlAttribute
	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public static List<ClassViewDefinition> getClassViewerDefinitionForActionViewer(
			ClassView[] views) {
		List<ClassViewDefinition> l = new ArrayList<>();
		for (ClassView classView : views) {
			ClassViewDefinition afd = new ClassViewDefinition();
			afd.setClazz(classView.clazz());
			afd.setOrder(classView.order());
			afd.setName(classView.name());
			afd.setKeyView(classView.keyView());
			afd.setExtractor(classView.extractor());
			l.add(afd);
		}
		// Collections.sort is stable, so ClassViews with equal order keep their annotation order:
		// orders 3, 1, 3 come out as 1, then both 3s as declared.
		Collections.sort(l);
		return l;
	}

	@Override
	public int compareTo(ClassViewDefinition o) {
		// Compares ascending by order; a null order, which setOrder allows, throws
		// NullPointerException when compared.
		return this.order.compareTo(o.getOrder());
	}

}
