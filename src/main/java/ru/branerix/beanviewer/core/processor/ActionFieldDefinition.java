/*
 * Describes one action bound to a field: the action class, its order, a double-click flag, a view
 * key and a list of checks. Definitions are built from ActionField annotations and sorted by
 * order. They are stored as XML attributes and flattened into Simple objects that hold only
 * strings, primitives and simple checks.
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
import ru.branerix.beanviewer.core.definitionui.ClassWrapperSelectorAction;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

@ListView(views=
	@View(title="Действие"
	, actions= {
			@ActionViewer(clazz=PanelContext.OKButton.class),
			@ActionViewer(clazz=PanelContext.CancelButton.class)
	})
)
public class ActionFieldDefinition implements Comparable<ActionFieldDefinition>{
	
	private Class<? extends BeanViewerAction<ViewerContext>> clazz;
	private java.util.List<Check> checks;
	
	// Flat copy of a definition with the action class kept by name; filled by getSimple.
	public static class Simple{
		public String actionsUI;
		public List<Check.Simple> checks;
		public String clazz;
		public String keyView;
		public int order;
		public boolean doubleClick;
	}
	
	public static Simple getSimple(ActionFieldDefinition ad) {
		Simple s = new Simple();
		s.actionsUI = ad.getActionsUI();
		List<Check> chk = ad.getChecks();
		// A null check list becomes an empty list; clazz must be set, since its name is read
		// unconditionally.
		s.checks = chk==null? Collections.emptyList():  chk.stream().map(Check::getSimple).collect(Collectors.toList());
		s.clazz = ad.getClazz().getName();
		s.doubleClick = ad.isDoubleclick();
		s.keyView = ad.getKeyView();
		s.order = ad.getOrder();
		return s;
	}
	
	// These defaults hold for definitions built without an annotation; compareTo unboxes order, so
	// it must not be set to null.
	private Integer order = 0;
	private boolean doubleclick = false; 
	private String keyView =""; 
	
	
	
	// Copies each annotation's settings and check ids into a new definition, then sorts by order
	// ascending. Collections.sort is stable, so equal orders keep annotation order.
	public static List<ActionFieldDefinition> getActionFieldDefinitionForActionField(ActionField []af) {
		List<ActionFieldDefinition> l = new ArrayList<>();
		for (ActionField f: af) {
			ActionFieldDefinition afd = new ActionFieldDefinition();
			afd.setClazz(f.clazz());
			afd.setOrder(f.order());
			afd.setDoubleclick(f.doubleclick());
			afd.setKeyView(f.keyView());
			List<Check> lc = new ArrayList<Check>();
			for(ru.branerix.beanviewer.annotation.Check c: f.checks()) {
				lc.add(new Check(c.checkId()));
			}
			afd.setChecks(lc);
			l.add(afd);
		}
		Collections.sort(l);
		return l;
	}

	@ListField(fields=@Field(title="Порядок", order=0))
	@XmlAttribute
	public Integer getOrder() {
		return order;
	}
	public void setOrder(Integer order) {
		this.order = order;
	}

	@XmlAttribute
	@ListField(fields=@Field(title="Срабатывает по двойному клику", order=15000))
	public boolean isDoubleclick() {
		return doubleclick;
	}
	public void setDoubleclick(boolean doubleclick) {
		this.doubleclick = doubleclick;
	}
	
	@XmlAttribute
	public Class<? extends BeanViewerAction<ViewerContext>> getClazz() {
		return clazz;
	}

	public void setClazz(Class<? extends BeanViewerAction<ViewerContext>> clazz) {
		this.clazz = clazz;
	}

	@ListField(fields=@Field(title="Проверки", content= ru.branerix.beanviewer.annotation.Check.class,
	panels=@PanelField(actions= {
			@ActionField(clazz=BeanViewerAction.Adder.class, checks= {})
			,@ActionField(clazz=BeanViewerAction.Editor.class, checks= {})
			,@ActionField(clazz=BeanViewerAction.Remover.class, checks= {})
	})))
	public java.util.List<Check> getChecks() {
		return checks;
	}
	public void setChecks(java.util.List<Check> lc) {
		this.checks = lc;
	}

	// Class-name view of clazz for the editor; it is excluded from XML, so the class is written
	// only through getClazz.
	@XmlTransient
	@ListField(fields=@Field(title="Имя класса", order=10000, viewer=ClassWrapperSelectorAction.class))
	public String getActionsUI() {
		return clazz==null? null:  clazz.getName();
	}
	public void setActionsUI(String className) {
		// An unknown name prints the stack trace and leaves clazz unchanged; the cast is
		// unchecked, so any found class is accepted here.
		try {
			clazz =(Class<? extends BeanViewerAction<ViewerContext>>)Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	// Compares by order alone, so definitions with equal order compare as equal.
	@Override
	public int compareTo(ActionFieldDefinition o) {
		return order.compareTo(o.getOrder());
	}
	
	@XmlAttribute
	@ListField(fields=@Field(title="Наименование отображения", order=10000))
	public String getKeyView() {
		return keyView;
	}
	public void setKeyView(String keyView) {
		this.keyView = keyView;
	}
	
}
