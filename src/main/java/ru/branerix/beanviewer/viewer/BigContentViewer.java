/*
 * Abstract field viewer for a collection. Its actions and sub-panels are grouped into named
 * ObjectManager tabs around a content component that subclasses create. addAction,
 * addActionPanelContext and addPanels file items under a panel name, create each ObjectManager on
 * first use and record the name order; getPanel later builds the panel once from that order.
 * setValue and update feed the data to sub-panels, the context and the subclass, then refresh the
 * action contexts and the selection-dependent enabling. Creator, editor, remover, popup-menu and
 * detail accessors are reflective calls on the parent context's object.
 */
package ru.branerix.beanviewer.viewer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.core.ManyActionManager;
import ru.branerix.beanviewer.core.Master;
import ru.branerix.beanviewer.core.Selector;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

public abstract class BigContentViewer<T> extends FieldViewer<T> implements
		ManagerListener, Selector, ManyActionManager, Master<T> {
	/**
	 * Maps each panel name to its ObjectManager. panelsOrder keeps the insertion order, which a
	 * HashMap does not.
	 */
	private HashMap<String, ObjectManager<T>> hashOm = new HashMap<String, ObjectManager<T>>();

	private T panel;

	private T content;

	private Method creator;

	private Method remover;

	private Method editor;

	private Method popupMenuGetter;

	private List<ManagerBeanPanel<T>> listPanel = new ArrayList<ManagerBeanPanel<T>>();
	private List<String> panelsOrder = new ArrayList<String>();

	/**
	 * Both listener actions are created lazily, at most once each, and registered by addDetail and
	 * addActionOnSelect.
	 */
	private BeanViewerAction<?> bvaUpdDetail = null;
	
	private BeanViewerAction<?> bvaListSelect = null;

	/**
	 * Maps each viewer action to the widget its ObjectManager returned, so that selection changes
	 * can enable or disable that widget.
	 */
	private HashMap<BeanViewerAction<ViewerContext>, T> actions = new HashMap<BeanViewerAction<ViewerContext>, T>();
	
	private List<FieldPresentation<T>> detail = new ArrayList<>();
	
	public List<FieldPresentation<T>> getDetail() {
		return detail;
	}

	private boolean readOnly = true;

	public boolean notDefSel = false;

	protected boolean canSelect = true;

	private String keyContentView = "";

	private String className = null;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getKeyContentView() {
		return keyContentView;
	}

	public BigContentViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public ManagerBeanPanel getManagerBeanPanelForName(String name) {
		for (ManagerBeanPanel m: listPanel) {
			if (m.getName().equals(name)) {
				return m;
			}
		}
		return null;
	}

	@Override
	public String getKey() {
		return super.getKey() + keyContentView;
	}

	@Override
	public void setPropertyField(String key, String value) {
		// Keys are matched without regard to case. Every key, recognised or not, is also passed to
		// the superclass.
		if (key.toLowerCase().equals("readonly")) {
			readOnly = Boolean.parseBoolean(value);
		}

		if (key.toLowerCase().equals("notselection")) {
			notDefSel = Boolean.parseBoolean(value);
		}

		if (key.toLowerCase().equals("canselect")) {
			canSelect = Boolean.parseBoolean(value);
		}

		if (key.toLowerCase().equals("keycontentview")) {
			keyContentView = value;
		}

		if (key.toLowerCase().equals("classname")) {
			className = value;
		}
		super.setPropertyField(key, value);
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public T addActionPanelContext(BeanViewerAction<PanelContext> bva,
			String namePanel) {
		// namePanel must not be null. An empty name falls back to the default editing tab, the
		// same default that addPanels and addAction use.
		if (namePanel.equals("")) {
			namePanel = "Редактирование объекта";
		}
		ObjectManager<T> om = hashOm.get(namePanel);
		// The first use of a name creates its ObjectManager and fixes its tab position in
		// panelsOrder.
		if (om == null) {
			om = getFactory().createObjectManager();
			om.setTitle(namePanel);
			panelsOrder.add(namePanel);
			hashOm.put(namePanel, om);
		}
		// The widget is only returned to the caller. It is not recorded in actions, and bva gets
		// no context here.
		return om.addAction(bva);

	}

	@Override
	public void addPanels(ManagerBeanPanel mbp, String namePanel) {
		// The panel gets the current context now, and setViewerContext updates it later through
		// listPanel.
		mbp.setContext(getViewerContext());
		listPanel.add(mbp);
		if (namePanel.equals("")) {
			namePanel = "Редактирование объекта";
		}
		ObjectManager om = hashOm.get(namePanel);
		if (om == null) {
			om = getFactory().createObjectManager();
			om.setTitle(namePanel);
			panelsOrder.add(namePanel);
			hashOm.put(namePanel, om);
		}
		om.addPanel(mbp);
	}
	
	protected boolean notIsEmpty = false;

	public void actionOnSelect__() {
		if (getViewerContext() != null) {
			actionOnSelect();
		}
	}

	
	protected void actionOnSelect() {
		List<Object> l = getSelectedItems();
		// A null or empty selection counts as empty. The result is kept in notIsEmpty for
		// subclasses.
		notIsEmpty = (l != null && l.size() > 0);
		for (BeanViewerAction<ViewerContext> bva : actions.keySet()) {
			if (bva.isNotEnableWithEmptySelection()) {
				// The widget and the action's enable flag follow selection and rights together;
				// doubleClickCurrent checks that flag.
				getFactory().setComponentEditable(actions.get(bva), notIsEmpty && bva.isRightForEnable());
				bva.setEnable(notIsEmpty && bva.isRightForEnable());
			}
		}
		for (ManagerBeanPanel<T> m : listPanel) {
			
			for (FieldPresentation<T> fp : m.getRows()) {
				if (fp.isNotEnableWithEmptySelection()) {
					// A field whose presentation is read-only stays non-editable whatever the
					// selection.
					fp.getViewer().setEditable(!fp.isReadOnly() && notIsEmpty);
				}
			}
			for (BeanViewerAction<PanelContext> bva : m.getActions()) {
				if (bva.isNotEnableWithEmptySelection()) {
					getFactory().setComponentEditable(m.getActionsWithComponent().get(bva),
							notIsEmpty && bva.isRightForEnable());
				}
			}
		}
	}
	

	@Override
	public void addAction(BeanViewerAction<ViewerContext> bva, String namePanel) {
		// The context is set now and replaced on each setViewerContext call.
		bva.setContext(getViewerContext());
		if (namePanel.equals("")) {
			namePanel = "Редактирование объекта";
		}
		ObjectManager<T> om = hashOm.get(namePanel);
		if (om == null) {
			om = getFactory().createObjectManager();
			om.setTitle(namePanel);
			panelsOrder.add(namePanel);
			hashOm.put(namePanel, om);
		}
		// Adding the same action twice replaces its earlier widget in actions.
		actions.put(bva, om.addAction(bva));
		if (bva.isNotEnableWithEmptySelection()) {
			addActionOnSelect();
		}
		if (bva.getHotKey() != null) {
			addHotKey(bva);
		}
	}

	public void addActionOnSelect() {
		if (bvaListSelect == null) {
			bvaListSelect = new BeanViewerAction<AbstractContext<?>>() {
				
				@Override
				public void actionPerformed(Object message) {
					// Skipped while init is true, so selection events fired during setValue or
					// update do not recompute enabling midway. updateActions runs it afterwards.
					if (!init) {
						actionOnSelect();
					}
				}
			}; 
			addActionOnSelectionListener((BeanViewerAction) bvaListSelect);
		}
	}

	public abstract void addHotKey(BeanViewerAction<ViewerContext> bva);

	@Override
	public void setViewerContext(ViewerContext viewerContext) {
		super.setViewerContext(viewerContext);
		for (BeanViewerAction<ViewerContext> bva : actions.keySet()) {
			bva.setContext(viewerContext);
		}

		for (ManagerBeanPanel<T> mbp : listPanel) {
			mbp.setContext(viewerContext);
		}
	}

	public abstract T createContentComponent();

	public abstract Object getBValue();

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return getPanel();
	}

	public Collection<ObjectManager<T>> getObjectManagers() {
		return hashOm.values();
	}

	@Override
	public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
		// do nothing
	}
	
	/**
	 * Passes the current selection to each detail field's master-objects setter on the parent
	 * panel's object, then reloads the field from its getter. A failure on one field is printed
	 * and the loop goes on.
	 */
	protected void refreshDetail() {
		List<Object> l = getSelectedItems();
		for (FieldPresentation<T> fp : detail) {
			try {
				fp.getSetMasterObjects().invoke(getViewerContext().getParentContext().getPanel().getObject(), l);
				fp.getViewer().setValue(fp.getGetter().invoke(getViewerContext().getParentContext().getPanel().getObject()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override	
	public void addDetail(FieldPresentation<T> fp) {
		detail.add(fp);
		if (bvaUpdDetail == null) {
			bvaUpdDetail =  new BeanViewerAction() {
				
				@Override
				public void actionPerformed(Object message) {
					refreshDetail();
				}
			}; 
			addActionOnSelectionListener((BeanViewerAction) bvaUpdDetail);
		}
	}
	
	public T getPanel() {
		// Built only once, so panel names added after the first call do not reach the panel.
		if (panel == null) {
			if (content == null) {
				content = createContentComponent();
			}
			List<ObjectManager<T>> l = new ArrayList<ObjectManager<T>>();
			for (String p: panelsOrder) {
				l.add(hashOm.get(p));
			}
			panel = getFactory().createBigPanel(content, l);
		}
		return panel;
	}

	@Override
	public int getShape() {
		return TABBED_SHAPE;
	}

	@Override
	public Object getValue() {
		// Reading the value also pushes it into every action's context and reruns the selection
		// enabling.
		Object ret = getBValue();
		updateActions(ret);
		return ret;

	}

	public abstract void setBValue(Object value);

	@Override
	public void setCreator(Method creator) {
		this.creator = creator;
	}

	public Method getCreator() {
		return creator;
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
	}

	@Override
	public void setPropertyUI(String key, String value) {
		// UI properties go to the content component, which is created early if needed; getPanel
		// later reuses it.
		if (content == null) {
			content = createContentComponent();
		}
		getFactory().setPropertyToComponent(key, value, content);
	}

	@Override
	public void setRemover(Method m) {
		remover = m;
	}

	@Override
	public void setTitle(String title) {
		// nothing do
	}
	
	private boolean init = false;

	@Override
	public void setValue(Object value) {
		// init stays true while sub-panels and the subclass load the value, which keeps the
		// selection listener from acting.
		init = true;
		
		for (ManagerBeanPanel<T> mbp: listPanel) {	
			mbp.setPanelContextManager();
			// Each sub-panel gets the part of value that its extractor pulls out for its content
			// class.
			mbp.setObject(mbp.getExtractor().extract(value, mbp.getContentCl() ));
		}
		getViewerContext().setObject(value);

		setBValue(value);
		
		init = false;
		
		updateActions(value);
		
		refreshDetail();
	}
	
	private void updateActions(Object value) {
		// Every registered action must already have a context, which addAction and
		// setViewerContext supply.
		for (BeanViewerAction<ViewerContext> bva : actions.keySet()) {
			bva.getContext().setObject(value);
		}

		if (bvaListSelect != null) bvaListSelect.actionPerformed(null);
	}

	@Override
	public List<BeanViewerAction<ViewerContext>> getActions() {
		return new ArrayList<BeanViewerAction<ViewerContext>>(actions.keySet());
	}

	public Object getNewInstance() throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException,
			InstantiationException {
		// With a creator, the instance comes from calling it on the parent context's object.
		// Otherwise the content class's no-argument constructor is called through
		// Class.newInstance.
		if (creator != null) {
			return creator.invoke(getViewerContext().getParentContext()
					.getObject());
		}
		return getContentClass().newInstance();
	}

	@Override
	public void setEditor(Method m) {
		editor = m;
	}

	public Object getEditInstance() throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		// With an editor, the current item is passed to it and its result is edited. With no
		// current item, null is returned and the editor is not called.
		if (editor != null) {
			Object o = getCurrent();
			if (o != null) {
				return editor.invoke(getViewerContext().getParentContext()
						.getObject(), o);
			}
			return o;
		}
		return getCurrent();
	}

	/**
	 * @return false when the remover failed
	 */
	public boolean loadRemover() {
		if (remover != null) {
			try {
				List<Object> rem = getSelectedItems();
				if (rem != null) {
					// Each selected item is passed to the remover on the parent object; the first
					// exception stops the loop, and removeCurrent then keeps the rows in the view.
					for (Object r : rem) {
						remover.invoke(getViewerContext().getParentContext()
								.getObject(), r);
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				return false;
			}
		}
		return true;
	}

	public void removeCurrent() {
		// Items leave the view only when every remover call succeeded, or when no remover is set.
		if (loadRemover()) {
			remove();
		}
	}
	
	public HashMap<BeanViewerAction<ViewerContext>, T> getActionsMap() {
		return actions;
	}
	
	public void doubleClickCurrent() {
		// Only the first enabled double-click action runs. The order follows the HashMap's keys,
		// so with several such actions the choice is not fixed.
		for (BeanViewerAction<ViewerContext> bva: getActions()) {
			if (bva.isDoubleclick() && bva.isEnable()) {
				bva.actionPerformed(null);
				return;
			}
		}
	}
	
	public abstract void updateValue(Object value, ActionID id); 
	
	@Override
	public void update(Object value, ActionID id) {
		// init guards the subclass update, as in setValue. Actions are refreshed only when the
		// update carries no action id.
		init = true;
		updateValue(value, id);
		init = false;
		if (id == null) {
			updateActions(value);
		}

	}


	public abstract void addActionOnSelectionListener(
			BeanViewerAction<AbstractContext<?>> bva);

	@Override
	public boolean isCanSelect() {
		return canSelect;
	}

	public void setCanSelect(boolean canSelect) {
		this.canSelect = canSelect;
	}

	public List<BeanViewerAction<ViewerContext>> getPopupMenu() {
		// Returns null when no getter is set or when its call throws. The result is cast without a
		// check.
		if (popupMenuGetter == null) {
			return null;
		}

		try {
			return (List<BeanViewerAction<ViewerContext>>) popupMenuGetter
					.invoke(getViewerContext().getParentContext().getObject());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public Method getPopupMenuGetter() {
		return popupMenuGetter;
	}

	@Override
	public void setPopupMenuGetter(Method popupMenuGetter) {
		this.popupMenuGetter = popupMenuGetter;
	}

	public void sorterChanged() {

	}


	public Object getNewUiProperties() {
		return null;
	}

	public void initDefault() {
		
	}

}
