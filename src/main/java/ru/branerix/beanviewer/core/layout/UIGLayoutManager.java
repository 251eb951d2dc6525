/*
 * Base for layout managers that place field presentations into a panel of type T. It remembers,
 * for each presentation, the label and field it produced, so visibility and label lookups can find
 * them later.
 */
package ru.branerix.beanviewer.core.layout;

import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.FieldPresentation;

public abstract class UIGLayoutManager<T> {

	/**
	 * Лейбел и поле, добавленные на панель 
	 */
	public static class Components<T>{
		private T label;
		private T field;
		public T getLabel() {
			return label;
		}
		public void setLabel(T label) {
			this.label = label;
		}
		public T getField() {
			return field;
		}
		public void setField(T field) {
			this.field = field;
		}
		public Components(T label, T field) {
			super();
			this.label = label;
			this.field = field;
		}
	}
	
	/**
	 * Does nothing by default; a manager that builds tabs overrides it.
	 */
	public void setVisibleToTab(String comp, boolean visible) { }
	/**
	 * The presentation must have been added; for an unregistered one the lookup yields null and
	 * this throws NullPointerException.
	 */
	public T getLabelForPresentator(FieldPresentation<T> fp) {
		Components<T> t = mapComponents.get(fp);
		return t.getLabel();
	}
	
	public void setVisibleToFieldPresentation(FieldPresentation<T> fp, boolean visible) {
		Components<T> t = mapComponents.get(fp);
		if(t.getLabel()!=null) fp.getViewer().getFactory().setVisibleObject(t.getLabel(), visible);
		fp.getViewer().getFactory().setVisibleObject(t.getField(), visible);
	}

	public abstract void addComponent(T container, T component);
	
	public abstract T addField(T container, FieldPresentation<T> c);
	
	public abstract T getPanel();
	
	public abstract boolean getComparableToOnlyOrder();

	public abstract void setFocusOnComponent(FieldPresentation<T> c);
	
	/**
	 * Filled by addField in subclasses and read by the label and visibility methods.
	 */
	public HashMap<FieldPresentation<T>, Components<T>> mapComponents = new HashMap<>(); 

	/**
	 * Установить свойства дополнительных полей 
	 * @param rows - список добавляемых полей 
	 */
	public void setPropertiesAdd(List<FieldPresentation<T>> rows) {
	}
}
