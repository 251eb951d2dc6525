/*
 * Shows a bean as a compact manager panel built from a UIFactory. Field rows are each wrapped with
 * their label into a small sub-panel. Those sub-panels, or a single viewer component, go into a
 * lazily created content container. Actions go into a separate lazily created management
 * container. init hands both containers to the factory and keeps the returned panel. After
 * setObject, an optional Extractor receives the panel context and decides whether that panel is
 * shown.
 */
package ru.branerix.beanviewer.core;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.core.processor.ActionViewerDefinition;
import ru.branerix.beanviewer.core.processor.ClassDefinition;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ManagerBeanPanel<T> extends BeanPanel<T> {

	/**
	 * Result of factory init; stays null until init runs, which is what isVisible reports.
	 */
	private T panel;

	/**
	 * Shared container for field rows and components, created on first use by addField or
	 * addComponent, so init must run after rows are added.
	 */
	private T content;

	private String name;

	private Extractor extractor;

	public boolean isVisiblePanel() {
		return visiblePanel;
	}

	private Class<?> contentCl;
	private boolean visiblePanel;

	public Class<?> getContentCl() {
		return contentCl;
	}

	public Extractor getExtractor() {
		return extractor;
	}

	public void setExtractor(Extractor e) {
		extractor = e;
	}

	/**
	 * Container for management actions, created by the first addActionToManagementPanel call and
	 * otherwise passed to init as null.
	 */
	private T managemtpanel;

	public ManagerBeanPanel(Class<?> contentClass, Class<?> viewClass, Object highClass, ViewerContext vc,
			UIFactory<T> factory, String name, String keyView) {
		super(contentClass, viewClass, highClass, vc, factory, keyView);
		contentCl = contentClass;
		this.name = name;
	}

	@Override
	protected List<ActionViewerDefinition> getActions(ClassDefinition cd) {
		// A missing class definition yields null rather than an empty list.
		return cd == null ? null : cd.getActionsForManagerPanel();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public T addActionToManagementPanel(BeanViewerAction<PanelContext> a) {
		// The action component is built before the container exists, so the container is created
		// only when a first action actually arrives.
		T c = getFactory().getAction(a, null);
		if (managemtpanel == null)
			managemtpanel = getFactory().getPanelInManager();
		getFactory().putObjectToContainer(c, managemtpanel, null);
		return c;
	}

	@Override
	public void hideManagementPanel() {
	}

	@Override
	public boolean canClosed() {
		// A manager panel is never reported as closable.
		return false;
	}

	@Override
	public void init(Object obj) {
		panel = getFactory().init(obj, this, content, managemtpanel);
	}

	@Override
	public T getPanel() {
		return panel;
	}

	@Override
	public boolean isVisible() {
		return panel != null;
	}

	@Override
	public void setContext(ViewerContext context) {
		pc.setParentContext(context);

	}

	@Override
	protected List<FieldPresentation<T>> parseRows(Class<?> cls) {
		// The key passed here is the text managerpanel followed by this panel's toString value, so
		// it differs between panel instances.
		return FieldPresentation.parseInManager(cls, this, getFactory(), "managerpanel" + this.toString(), getKeyView());
	}

	@Override
	protected void addField(FieldPresentation<T> fr, UIFactory<T> factory, UIGLayoutManager<T> layout) {
		T pan = getFactory().getPanel();
		// Prefers the manager-specific label and falls back to the general field label only when
		// none is set.
		String label = fr.getLabelInManagerPanel() == null ? fr.getLabel() : fr.getLabelInManagerPanel();
		getFactory().putObjectToContainer(getFactory().getLabelField(label), pan, null);
		getFactory().putObjectToContainer(fr.getViewer().getComponent(false, false), pan, null);
		if (content == null)
			content = getFactory().getPanelInManager();
		getFactory().putObjectToContainer(pan, content, null);
	}

	@Override
	protected FieldViewer<T> addComponent(Class<?> cls, Class<? extends FieldViewer<T>> view,
			UIGLayoutManager<T> layout) {
		FieldViewer<T> fv = null;
		try {
			fv = view.getConstructor(UIFactory.class).newInstance(getFactory());
		} catch (Exception e) {
			Logger.getLogger(this.getClass().getName()).severe(e.getMessage());
		}
		// Key is the viewer class name, the shown class name and the content class name
		// concatenated with no separator.
		fv.setKey(fv.getClass().getName() + cls.getName() + getContentCl().getName());
		this.fv = fv;
		if (content == null)
			content = getFactory().getPanelInManager();
		getFactory().putObjectToContainer(fv.getComponent(false, false), content, null);
		fv.setContentClass(cls);
		return fv;
	}

	private BeanViewerAction<PanelContext> defaultEnterActionOnManagerPanel;

	@Override
	protected BeanViewerAction<PanelContext> createActionView(ActionViewerDefinition acd,
			HashMap<ActionViewerDefinition, Boolean> m) throws InstantiationException, IllegalAccessException {
		BeanViewerAction<PanelContext> v = super.createActionView(acd, m);
		// Records the action flagged as the default Enter action, so a later flagged action
		// replaces an earlier one.
		if (acd.isDefaultEnterActionOnManagerPanel())
			defaultEnterActionOnManagerPanel = v;
		return v;
	}

	@Override
	protected void selfInit(Class<?> contentClass, Class<?> viewClass, ViewerContext vc, UIFactory<T> factory) {
		super.selfInit(contentClass, viewClass, vc, factory);
		// Sees only an action recorded by createActionView before this point; without one, Enter
		// does nothing extra on the rows.
		if (defaultEnterActionOnManagerPanel != null) {
			BeanViewerAction<ViewerContext> v = new BeanViewerAction<ViewerContext>() {
				@Override
				public void actionPerformed(Object message) {
					// Re-checks enablement and rights on each Enter press, so disabling the action
					// later still blocks it.
					if (defaultEnterActionOnManagerPanel.isEnable() && defaultEnterActionOnManagerPanel.isRightForEnable())
						defaultEnterActionOnManagerPanel.actionPerformed(message);
				}
			};
			// Registers the same wrapper on every row viewer, so all rows trigger the one default
			// action.
			getRows().parallelStream().forEach(r -> {
				r.getViewer().addChangeActionOnEnter(v);
			});
		}
	}

	public void setPanelContextManager() {
		if (extractor != null) {
			extractor.setPanelContextManager(pc);
			// Visibility of the whole panel follows the extractor's answer; with no extractor it
			// is left unchanged.
			getFactory().setVisibleObject(panel, extractor.getVisible());
		}
	}

	@Override
	public void setObject(Object obj) {
		super.setObject(obj);
		if (extractor != null) {
			extractor.setPanelContextManager(pc);
			getFactory().setVisibleObject(panel, extractor.getVisible());
		}
	}

	@Override
	public void setDynamicTitle(String name) {
	}

}
