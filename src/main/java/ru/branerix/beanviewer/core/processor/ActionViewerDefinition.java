/*
 * Describes one action shown on a panel: the action class, its order, where it is displayed,
 * whether Enter on the fields triggers it, and its checks. It works like ActionFieldDefinition:
 * definitions come from ActionViewer annotations sorted by order and are stored as XML attributes.
 * They are flattened into Simple objects, which here also carry the action's hint, icon and name,
 * read from a new instance.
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

@ListView(views=
	@View(title="Действие"
	, actions= {
			@ActionViewer(clazz=PanelContext.OKButton.class),
			@ActionViewer(clazz=PanelContext.CancelButton.class)
	})
)
public class ActionViewerDefinition implements Comparable<ActionViewerDefinition>{
	
	private Class<? extends BeanViewerAction<PanelContext>> clazz;
	
	// Flat copy for transfer: the class by name, the flags as primitives, plus display texts taken
	// from an instance of the action.
	public static class Simple{
		public List<Check.Simple> checks;
		public String clazz;
		public int order;
		public boolean defaultEnterActionOnManagerPanel;
		public boolean showInManagerPanel;
		public boolean showInPanel;
		public String hint;
		public String icon;
		public String name;
	}
	
	public static Simple getSimple(ActionViewerDefinition ad) {
		Simple s = new Simple();
		List<Check> chk = ad.getChecks();
		// A null check list becomes empty; getClazz must be non-null, because its name is read
		// before the try block.
		s.checks = chk==null? Collections.emptyList():  chk.stream().map(Check::getSimple).collect(Collectors.toList());
		s.clazz = ad.getClazz().getName();
		try {
			// The action class is instantiated through its no-argument constructor just to read
			// hint, icon and name. Any failure is swallowed, leaving those three null while the
			// remaining fields are still filled.
			BeanViewerAction<PanelContext> act = ad.getClazz().newInstance();
			s.hint = act.getHint();
			s.icon = act.getIcon();
			s.name = act.getName();
		} catch (Exception e) {
		}
		s.defaultEnterActionOnManagerPanel = ad.isDefaultEnterActionOnManagerPanel();
		s.order = ad.getOrder();
		s.showInManagerPanel = ad.isShowInManagerPanel();
		s.showInPanel = ad.isShowInPanel();
		return s;
	}
	
	@XmlAttribute
	public Class<? extends BeanViewerAction<PanelContext>> getClazz() {
		return clazz;
	}
	
	// Defaults for definitions built without an annotation: order 0, showInPanel true, and the
	// other two flags false; compareTo unboxes order, so it must stay non-null.
	private Integer order = 0;
	private boolean showInManagerPanel = false;
	private boolean showInPanel = true;
	private boolean defaultEnterActionOnManagerPanel = false;
	private List<Check> checks;
	
	
	// Builds one definition per annotation, copying order, flags and check ids, then sorts by
	// order ascending. The sort is stable, so ties keep annotation order.
	public static List<ActionViewerDefinition> getActionViewerDefinitionForActionViewer(ActionViewer []af) {
		List<ActionViewerDefinition> l = new ArrayList<>();
		for (ActionViewer f: af) {
			ActionViewerDefinition afd = new ActionViewerDefinition();
			afd.setClazz(f.clazz());
			afd.setOrder(f.order());
			afd.setShowInManagerPanel(f.showInManagerPanel());
			afd.setShowInPanel(f.showInPanel());
			afd.setDefaultEnterActionOnManagerPanel(f.defaultEnterActionOnManagerPanel());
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

	public void setClazz(Class<? extends BeanViewerAction<PanelContext>> clazz) {
		this.clazz = clazz;
	}
	
	@ListField(fields=@Field(title="Проверки", content= ru.branerix.beanviewer.annotation.Check.class,
	panels=@PanelField(actions= {
			@ActionField(clazz=BeanViewerAction.Adder.class, checks= {})
			,@ActionField(clazz=BeanViewerAction.Editor.class, checks= {})
			,@ActionField(clazz=BeanViewerAction.Remover.class, checks= {})
	})))
	public List<Check> getChecks() {
		return checks;
	}
	public void setChecks(List<Check> lc) {
		this.checks = lc;
	}

	@ListField(fields=@Field(title="Отображать в дополнительной панели", order=200))
	@XmlAttribute
	public boolean isShowInManagerPanel() {
		return showInManagerPanel;
	}
	public void setShowInManagerPanel(boolean showInManagerPanel) {
		this.showInManagerPanel = showInManagerPanel;
	}

	@ListField(fields=@Field(title="Отображать в панели", order=250))
	@XmlAttribute
	public boolean isShowInPanel() {
		return showInPanel;
	}
	public void setShowInPanel(boolean showInPanel) {
		this.showInPanel = showInPanel;
	}

	// Class-name view of clazz for the editor, excluded from XML so the class is written only
	// through getClazz.
	@XmlTransient
	@ListField(fields=@Field(title="Имя класса", order=100, viewer=ClassWrapperSelectorAction.class))
	public String getActionsUI() {
		return clazz==null? null:  clazz.getName();
	}
	public void setActionsUI(String className) {
	    // An unknown class name prints the stack trace and keeps the previous clazz; the cast is
	    // unchecked.
	    try {
			clazz =(Class<? extends BeanViewerAction<PanelContext>>)Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	// Compares by order alone, so equal orders compare as equal.
	@Override
	public int compareTo(ActionViewerDefinition o) {
	    return order.compareTo(o.getOrder());
	}
	
	@ListField(fields=@Field(title="Выполнять при нажатии клавиши 'Ввод' на полях", order=750))
	@XmlAttribute
	public boolean isDefaultEnterActionOnManagerPanel() {
		return defaultEnterActionOnManagerPanel;
	}
	public void setDefaultEnterActionOnManagerPanel(boolean defaultEnterActionOnManagerPanel) {
		this.defaultEnterActionOnManagerPanel = defaultEnterActionOnManagerPanel;
	}
	
}
