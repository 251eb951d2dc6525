/*
 * Base for nested action contexts: each holds a current object, a page key and an optional parent
 * of type T, and notifies registered listeners whenever the object is set.
 */
package ru.branerix.beanviewer.viewer.action;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContext<T extends AbstractContext<?>> {
	
	private Object object;
	
	private String keyPage = "";

/**
 * Ссылка на контекст вышестоящего уровня.
 */
	private T parentContext;
	
	private List<ObjectChangeListener> listeners;
	
	/**
	 * Ключ страницы в фабрике страниц
	 */
	public String getKeyPage() {
		return keyPage;
	}
	
	public void setKeyPage(String keyPage) {
		this.keyPage = keyPage;
	}

	public T getParentContext() {
		return parentContext;
	}

	/**
	 * A non-null parent overwrites this context's page key with the parent's, so setKeyPage must
	 * be called afterwards to override it.
	 */
	public void setParentContext(T parentContext) {
		this.parentContext = parentContext;
		if (parentContext != null) {
			this.keyPage = parentContext.getKeyPage();
		}
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
		notifyObjectChangeListeners();
	}
	
	/**
	 * The list is created on the first add, so notifying earlier does nothing; listeners run in
	 * insertion order, once per add.
	 */
	public void addObjectChangeListener(ObjectChangeListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<ObjectChangeListener>();
		}
		listeners.add(listener);
	}
	
	public void notifyObjectChangeListeners() {
		if (listeners != null) {
		for (ObjectChangeListener listener : listeners) {
			listener.objectChanged(getObject());
		}
		}
	}

}
