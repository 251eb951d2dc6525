/*
 * Describes one bean property for the viewer: its title, order, viewer and change-action classes,
 * validators, panels, checks and display flags. The getters carry @XmlAttribute for XML binding
 * and @ListField so that the definition itself can be edited in a form. The paired *UI accessors
 * convert between the stored arrays and lists of editable wrappers. Those accessors are
 * @XmlTransient, so XML binding skips them and works only with the stored arrays. getSimple
 * flattens an instance into the public-field Simple holder. ValidatorDirectoryViewer supplies the
 * validator names offered when a ValidatorUI entry is edited.
 */
package ru.branerix.beanviewer.core.processor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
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
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.definitionui.ChangeActionWrapper;
import ru.branerix.beanviewer.core.definitionui.FieldViewerClassWrapper;
import ru.branerix.beanviewer.core.system.ClassHeritorsLoader;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

@ListView(
		views = @View(title = "Описание поля", actions = {
				@ActionViewer(clazz = PanelContext.OKButton.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }) )
public class FieldDefinition {
	
	String beanPropertyName;
	String title;
	
	// Flat copy of a FieldDefinition filled by getSimple, in which class references are kept as
	// fully qualified class names.
	public static class Simple {
		public String beanPropertyName;
		public String title;
		public int order;
		public String content;
		public List<String> viewer;
		public boolean readOnly;
		public boolean emptyItemPresent;
		public boolean showInManagerPanel;
		public String master;
		public boolean visible;
		public List<PanelFieldDefinition.Simple> panels;
		public List<String> changeAction;
		public String[] validators;
		public String[] propertiesUI;
		public String propertiesLayout;
		public String[] propertiesField;
		public String titleInManagerPanel;
		public boolean notEnableWithEmptySelection;
		public List<Check.Simple> checks;
		public String typeField;
	}
	
	// Copies each property across, turning a null change-action array, checks list, panels list or
	// viewer array into an empty list. A null content class becomes "". The validators,
	// propertiesUI and propertiesField arrays are assigned as the same references, so the copy
	// shares them with fd. typeField is dereferenced without a check, so fd must have a type set
	// or this throws NullPointerException.
	public static Simple getSimple(FieldDefinition fd) {
		Simple s = new Simple();
		s.beanPropertyName = fd.getBeanPropertyName();
		s.typeField = fd.getTypeField().getName();
		Class<? extends BeanViewerAction<ViewerContext>>[] ca = fd.getChangeAction(); 
		s.changeAction = ca==null ? Collections.emptyList() : Arrays.stream(ca).map(c->c.getName()).collect(Collectors.toList());
		List<Check> ch = fd.getChecks();
		s.checks = ch==null ? Collections.emptyList() : ch.stream().map(Check::getSimple).collect(Collectors.toList());
		Class<?> cnt = fd.getContent();
		s.content = cnt==null ? "" : cnt.getName();
		s.emptyItemPresent = fd.isEmptyItemPresent();
		s.master = fd.getMaster();
		s.notEnableWithEmptySelection = fd.isNotEnableWithEmptySelection();
		// Reads the field directly; this is the same value getOrder returns.
		s.order = fd.order;
		s.panels = Optional.ofNullable(fd.getPanels()).orElse(Collections.emptyList()).stream()
				.map(PanelFieldDefinition::getSimple).collect(Collectors.toList());
		
		s.propertiesField = fd.getPropertiesField();
		s.propertiesLayout = fd.getPropertiesLayout();
		s.propertiesUI = fd.getPropertiesUI();
		s.readOnly = fd.isReadOnly();
		s.showInManagerPanel = fd.isShowInManagerPanel();
		s.title = fd.getTitle();
		s.titleInManagerPanel = fd.getTitleInManagerPanel();
		s.validators = fd.getValidators();
		Class<? extends FieldViewer<?>>[] vw = fd.getViewer();
		// An empty array makes the stream below produce an empty list instead of failing on null.
		if (vw==null) vw = new Class[0];
		s.viewer = Arrays.stream(vw).map(v->v.getName()).collect(Collectors.toList());
		s.visible = fd.isVisible();
		
		return s;
	}
	
	
	// Offers as directory items the names declared by every Validator subclass that
	// ClassHeritorsLoader finds. The list is built once, in the constructor, and never changes
	// afterwards.
	public static class ValidatorDirectoryViewer<T> extends BaseDirectoryViewer<T> {
		
		private List<String> names = new ArrayList<String>();
		
		public ValidatorDirectoryViewer(UIFactory<T> factory) {
			super(factory);
			List<Class<? extends Validator>> vc = ClassHeritorsLoader.getHeritors(Validator.class);
			this.names.clear();
			for (Class<? extends Validator> class1 : vc) {
				try {
					// Each subclass is created through its no-argument constructor, and getNames
					// is called reflectively. If either step fails, or the result is not a String
					// array, the stack trace is printed and that class adds no names; the loop
					// then moves on to the next class.
					String[] n = (String[])class1.getMethod("getNames").invoke(class1.newInstance());
					for (String string : n) {
						this.names.add(string);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected List<?> getDirectoryItems() {
			// Returns the internal list itself, in discovery order and with any duplicate names
			// kept.
			return names;
		}
	}
	
	@Override
	public String toString() {
		// Lets list and combo views show the title; the result is null while no title is set.
		return getTitle();
	}
	
	// Default position among the fields when no order is given.
	int order = 0;
	
	Class<?> content;
	
	Class<? extends FieldViewer<?>>[] viewer;
	
	boolean readOnly = false;
	
	boolean emptyItemPresent = false;
	
	boolean showInManagerPanel = false;
	
	// Defaults to an empty string rather than null, so an unset master still reads as a value.
	String master = "";
	
	// Fields are visible unless this is turned off.
	boolean visible = true;
	
	List<PanelFieldDefinition> panels;
	
	Class<? extends BeanViewerAction<ViewerContext>>[] changeAction;
	
	
	String validators[];
	
	String propertiesUI[];
	
	String propertiesField[];
	
	String propertiesLayout;
	
	String titleInManagerPanel = null;
	
	private boolean notEnableWithEmptySelection = false;
	public Class<?> getTypeField() {
		return typeField;
	}

	public void setTypeField(Class<?> typeField) {
		this.typeField = typeField;
	}

	@XmlAttribute
	public boolean isNotEnableWithEmptySelection() {
		return notEnableWithEmptySelection;
	}

	public void setNotEnableWithEmptySelection(boolean notEnableWithEmptySelection) {
		this.notEnableWithEmptySelection = notEnableWithEmptySelection;
	}

	@XmlAttribute
	@ListField(fields = @Field( title = "Наименование", order = 100))
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	// Must be set before getSimple is called, which calls getName on it.
	private Class<?> typeField;

	
	@XmlAttribute
	@ListField( fields = @Field( title = "Порядок следования", order = 300))
	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
	
	@XmlAttribute
	@ListField( fields=@Field(title = "Таблица мастер", order=2000))
	public String getMaster() {
		return master;
	}

	public void setMaster(String master) {
		this.master = master;
	}

	@XmlAttribute
	@ListField( fields = @Field( title = "Содержимое", order = 500))
	public Class<?> getContent() {
		return content;
	}

	public void setContent(Class<?> content) {
		this.content = content;
	}

	// Returns the stored array itself, so changes made to its elements are seen by this object; it
	// may be null.
	public Class<? extends FieldViewer<?>>[] getViewer() {
		return viewer;
	}

	public void setViewer(Class<? extends FieldViewer<?>>... viewer) {
		this.viewer = viewer;
	}
	
	@ListField (
					fields = @Field(
							title="Отображатели",
							content = FieldViewerClassWrapper.class,
							order = 1000,
							panels=@PanelField( actions={
									@ActionField(clazz=BeanViewerAction.Adder.class, checks={}),
									@ActionField(clazz=BeanViewerAction.Editor.class, checks={}),
									@ActionField(clazz=BeanViewerAction.Remover.class, checks={})})))
	@XmlTransient
	public List<FieldViewerClassWrapper> getViewerUI() {
		// Builds a fresh list of wrappers, one per viewer class name, on every call. Edits to the
		// returned list have no effect until the list is handed back to setViewerUI.
		ArrayList<FieldViewerClassWrapper> ret = new ArrayList<FieldViewerClassWrapper>();
		if (viewer!=null) {
			for (Class<? extends FieldViewer<?>> cls : viewer) {
				FieldViewerClassWrapper w = new FieldViewerClassWrapper();
				w.setClassName(cls.getName());
				ret.add(w);
			}
		}
		
		return ret;
	}

	// viewerui must not be null. Names that Class.forName cannot load are printed and dropped, so
	// the resulting array can be shorter than the list; for example, three wrappers with one bad
	// name give two classes.
	public void setViewerUI(List<FieldViewerClassWrapper> viewerui) {
		ArrayList<Class<? extends FieldViewer<?>>> vv = new ArrayList<Class<? extends FieldViewer<?>>>();
		for (FieldViewerClassWrapper w : viewerui) {
			try {
				vv.add((Class<? extends FieldViewer<?>>) Class.forName( w.getClassName()));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		if (viewer==null)
			viewer = new Class[0];
		
		// The new array replaces the previous viewers entirely, in list order.
		viewer = vv.toArray(new Class[0]);
	}

	public String[] getValidators() {
		return validators;
	}

	public void setValidators(String... validators) {
		this.validators = validators;
	}
	
	@ListView(
			views = @View(title = "Проверяльщик", actions = {
					@ActionViewer(clazz = PanelContext.OKButton.class),
					@ActionViewer(clazz = PanelContext.CancelButton.class) }) )
	public static class ValidatorUI {
		String name;
		String message;
		String parameters;
		@ListField(fields = @Field( title = "Наименование", viewer=ValidatorDirectoryViewer.class, emptyItemPresent=true, order = 10))
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		@ListField(fields = @Field( title = "Сообщение", order = 30))
		public String getMessage() {
			return message;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		@ListField(fields = @Field( title = "Параметры", order = 20))
		public String getParameters() {
			return parameters;
		}
		public void setParameters(String parameters) {
			this.parameters = parameters;
		}		
		
	}
	
	@ListField (
					fields = @Field(
							title="Проверяльщики",
							content = ValidatorUI.class,
							order = 1000,
							panels=@PanelField( actions={
									@ActionField(clazz=BeanViewerAction.Adder.class, checks={}),
									@ActionField(clazz=BeanViewerAction.Editor.class, checks={}),
									@ActionField(clazz=BeanViewerAction.Remover.class, checks={})})))
	@XmlTransient
	public List<ValidatorUI> getValidatorUI() {
		// Parses validators into a fresh list on each call, so edits to the returned list only
		// take effect through setValidatorUI.
		ArrayList<ValidatorUI> ret = new ArrayList<ValidatorUI>();
		if (validators!=null) {
			for (int i=0; i<validators.length; i++) {
				// Each entry has the form "name:message:parameters". Entries with fewer than two
				// parts are skipped without notice, and a missing parameters part reads as empty.
				// Everything after the second ':' belongs to the parameters; for example "range:Out
				// of range:1:10" yields parameters "1:10".
				String[] def = validators[i].split(":", 3);
				if (def.length>=2) {
					ValidatorUI vui = new ValidatorUI();
					vui.setName(def[0].trim());
					vui.setMessage(def[1].trim());
					vui.setParameters(def.length>=3 ? def[2].trim() : "");
					ret.add(vui);
				}
			}
		}
		
		return ret;
	}

	public void setValidatorUI(List<ValidatorUI> validatorui) {
		// One string is written per list entry, in list order, and the whole validators array is
		// then replaced through the setter.
		String vv[] = new String[validatorui.size()];
		for (int i=0; i<vv.length; i++) {
			// Writes the form that getValidatorUI parses back. A null name, message or parameters
			// becomes the text "null", and a ':' inside the name or message moves the split on the
			// next read.
			vv[i] = validatorui.get(i).getName()+":"+validatorui.get(i).getMessage()+":"+validatorui.get(i).getParameters();
		}
		this.setValidators(vv);
	}
	@XmlAttribute
	@ListField( fields = @Field( title = "Только для чтения", order = 630))
	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	@XmlAttribute
	@ListField( fields = @Field( title = "Возможно пустое значение", order = 640))
	public boolean isEmptyItemPresent() {
		return emptyItemPresent;
	}

	public void setEmptyItemPresent(boolean emptyItemPresent) {
		this.emptyItemPresent = emptyItemPresent;
	}
	
	@ListField(	fields = @Field(
					title = "Панели",
					content = PanelFieldDefinition.class,
					order = 1100,
					panels=@PanelField( actions={
							@ActionField(clazz=BeanViewerAction.Adder.class, checks={}),
							@ActionField(clazz=BeanViewerAction.Editor.class, checks={}),
							@ActionField(clazz=BeanViewerAction.Remover.class, checks={})})))
	public List<PanelFieldDefinition> getPanels() {
		return panels;
	}

	public void setPanels(List<PanelFieldDefinition> panels) {
		this.panels = panels;
	}

	// Returns the stored array, which may be null; getSimple and getChangeActionUI treat null as
	// empty.
	public Class<? extends BeanViewerAction<ViewerContext>>[] getChangeAction() {
		return changeAction;
	}

	public void setChangeAction(	Class<? extends BeanViewerAction<ViewerContext>>... changeAction) {
		this.changeAction = changeAction;
	}
	
	@ListField (
					fields = @Field(
							title="Действия при изменении поля",
							content = ChangeActionWrapper.class,
							emptyItemPresent = true,
							order = 800,
							panels=@PanelField( actions={
									@ActionField(clazz=BeanViewerAction.Adder.class, checks={}),
									@ActionField(clazz=BeanViewerAction.Editor.class, checks={}),
									@ActionField(clazz=BeanViewerAction.Remover.class, checks={})})))
	@XmlTransient
	public List<ChangeActionWrapper> getChangeActionUI() {
		// Same conversion as getViewerUI, with one wrapper per action class name, built fresh on
		// each call.
		ArrayList<ChangeActionWrapper> ret = new ArrayList<ChangeActionWrapper>();
		if (changeAction!=null) {
			for (Class<? extends BeanViewerAction<ViewerContext>> cls : changeAction) {
				ChangeActionWrapper w = new ChangeActionWrapper();
				w.setClassName(cls.getName());
				ret.add(w);
			}
		}
		
		return ret;
	}

	// changeActionUI must not be null. Unloadable class names are printed and skipped, so those
	// actions are silently dropped.
	public void setChangeActionUI(List<ChangeActionWrapper> changeActionUI) {
		ArrayList<Class<? extends BeanViewerAction<ViewerContext>>> vv = new ArrayList<Class<? extends BeanViewerAction<ViewerContext>>>();
		for (ChangeActionWrapper w : changeActionUI) {
			try {
				vv.add(   (Class<? extends BeanViewerAction<ViewerContext>>) Class.forName( w.getClassName()));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		if (changeAction==null)
			changeAction = new Class[0];
		
		// A typed empty array lets toArray allocate a Class array of the right size.
		@SuppressWarnings("unchecked")
		Class<? extends BeanViewerAction<ViewerContext>>[] ff = new Class[0];
		changeAction = vv.toArray(ff);
	}

	@XmlAttribute
	@ListField( fields = @Field( title = "Имя свойства Java", order = 200, readOnly=true) )
	public String getBeanPropertyName() {
		return beanPropertyName;
	}
	
	public void setBeanPropertyName(String beanPropertyName) {
		this.beanPropertyName = beanPropertyName;
	}
	
	public String[] getPropertiesUI() {
		return propertiesUI;
	}

	public void setPropertiesUI(String[] propertiesUI) {
		this.propertiesUI = propertiesUI;
	}
	public String[] getPropertiesField() {
		return propertiesField;
	}

	public void setPropertiesField(String[] propertiesField) {
		this.propertiesField = propertiesField;
	}
	
	@XmlAttribute
	@ListField( fields = @Field( title = "Показывать на панели", order = 2000) )
	public boolean isShowInManagerPanel() {
		return showInManagerPanel;
	}

	public void setShowInManagerPanel(boolean showInManagerPanel) {
		this.showInManagerPanel = showInManagerPanel;
	}
	@XmlAttribute
	@ListField( fields = @Field( title = "Параметры layout", order = 2000) )
	public String getPropertiesLayout() {
		return propertiesLayout;
	}

	public void setPropertiesLayout(String propertiesLayout) {
		this.propertiesLayout = propertiesLayout;
	}

	
	@XmlAttribute
	@ListField( fields = @Field( title = "Наименование в панели", order = 2000) )
	public String getTitleInManagerPanel() {
		return titleInManagerPanel;
	}

	public void setTitleInManagerPanel(String titleInManagerPanel) {
		this.titleInManagerPanel = titleInManagerPanel;
	}

	@XmlAttribute
	@ListField( fields = @Field( title = "Видимость поля", order = 2100))
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	// May be null until set; getSimple maps null to an empty list.
	private List<Check> checks;
	@ListField (
			fields = @Field(
					title="Проверки",
					content = ru.branerix.beanviewer.annotation.Check.class,
					panels=@PanelField( actions={
							@ActionField(clazz=BeanViewerAction.Adder.class, checks={}),
							@ActionField(clazz=BeanViewerAction.Editor.class, checks={}),
							@ActionField(clazz=BeanViewerAction.Remover.class, checks={})})))
	public List<Check> getChecks() {
		return checks;
	}
	public void setChecks(List<Check> lc) {
		this.checks = lc;
	}
	
}
