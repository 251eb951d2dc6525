/*
 * Abstract base for a manager that places components through the subclass's add method. It stores
 * creator, remover and editor methods set through setters. addAction builds a component from an
 * action via the factory and remembers the action; addPanel remembers the panel. notifyUpdate then
 * notifies each remembered action's context and refreshes each panel. Managers sort by order,
 * which defaults to 0.
 */
package ru.branerix.beanviewer.viewer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.AbstractContext;

public abstract class ObjectManager<T> implements Comparable<ObjectManager<T>> {
	private static final long serialVersionUID = -4910969197828286403L;
	Logger logger = Logger.getLogger(ObjectManager.class.getName());

	private boolean editable = true;
	private Integer order = 0;
	Class<?> cls;
	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public abstract T getComponent();

	public abstract void setTitle(String title);

	public boolean isEditable() {
		return editable;
	}

	public abstract void add(T item);

	public ObjectManager(UIFactory<T> factory) {
		this.factory = factory;

	}

	public Class<?> getCls() {
		return cls;
	}

	public void setCls(Class<?> cls) {
		this.cls = cls;
	}

	public void setCreator(Method creator) {
		this.creator = creator;
	}

	public Method getCreator() {
		return creator;
	}

	public void setRemover(Method remover) {
		this.remover = remover;
	}

	private UIFactory<T> factory;

	private Method creator;
	private Method remover;
	private Method editor;

	private List<BeanViewerAction<AbstractContext<?>>> actions = new ArrayList<BeanViewerAction<AbstractContext<?>>>();
	private List<ManagerBeanPanel<T>> listmbp = new ArrayList<ManagerBeanPanel<T>>();

	public void setEditor(Method m) {
		this.editor = m;
	}

	public T addAction(BeanViewerAction bva) {
		// The action is recorded after its component is added so that notifyUpdate can reach its
		// context. That context must be set by the time notifyUpdate runs.
		T t = factory.getAction(bva, null);
		add(t);
		actions.add(bva);
		return t;
	}

	public void addPanel(ManagerBeanPanel<T> mbp) {
		add(mbp.getPanel());
		listmbp.add(mbp);
	}

	public void notifyUpdate() {
		for (BeanViewerAction<AbstractContext<?>> bva : actions)
			bva.getContext().notifyObjectChangeListeners();
		for (ManagerBeanPanel<T> mbp : listmbp)
			mbp.updateUI();
	}

	@Override
	public int compareTo(ObjectManager<T> o) {
		// Sorts ascending by order; two managers with the default 0 compare as equal.
		return order.compareTo(o.getOrder());
	}
}
