/*
 * Shows a nested object as one component whose text comes from getNameButton, which by default is
 * the object's toString. When the viewer is editable, that component is an action button that asks
 * the factory to open a new page for the object; otherwise it is a label. setValue stores the
 * value, may change the content class and builds the component on first use. getComponent and
 * setEditable both route through setValue. Subclasses can override getKeyView, getNameButton and
 * getActionForButton.
 */
package ru.branerix.beanviewer.viewer;

import java.util.Collection;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

public class ComplexObjectViewer<T> extends FieldViewer<T> implements SwingItem
{
	@Override
	public void update(Object value, ActionID id) {
		setValue(value);
	}

	public ComplexObjectViewer(UIFactory<T> factory) {
		super(factory);
	}

	T button;
	Object value;

	protected String getKeyView() {
		return "";
	}

	public BeanViewerAction<ViewerContext> getActionForButton() {
		BeanViewerAction<ViewerContext> bva = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
				// With no value present, one is created from the content class's no-argument
				// constructor. If that fails, the exception is swallowed, value stays null and no
				// page is opened.
				if (ComplexObjectViewer.this.value == null) {
					try {
						ComplexObjectViewer.this.value = ComplexObjectViewer.this.getContentClass().newInstance();
					} catch (Exception e) {

					}
				}
				if (ComplexObjectViewer.this.value != null)
					ComplexObjectViewer.this.getFactory().newPage(ComplexObjectViewer.this.getContentClass(),
							ComplexObjectViewer.this.value.getClass(), ComplexObjectViewer.this.value,
							ComplexObjectViewer.this.getViewerContext(), ComplexObjectViewer.this.getKeyView());
			}
		};
		bva.setContext(getViewerContext());

		return bva;
	}

	private T createButton(String name, String icon) {
		// Name and icon are filled in only when the action lacks them, so an overriding
		// getActionForButton can supply its own.
		BeanViewerAction bva = getActionForButton();
		if (bva.getName() == null) {
			bva.setName(name);
		}
		if (bva.getIcon() == null) {
			bva.setIcon(icon);
		}
		return getFactory().getAction(bva, null);
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		// The component is built lazily by setValue, so a first call with no prior setValue still
		// returns a label or button.
		if (button == null) {
			setValue(getValue());
		}
		return button;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void setEditable(boolean editable) {
		if (isEditable() != editable) {
			super.setEditable(editable);
			setValue(getValue());
		}
	}

	@Override
	public void setValue(Object object) {
		this.value = object;

		// The content class follows the value's runtime class, so a subclass instance replaces the
		// declared class. Collection values leave the content class unchanged.
		if (value != null && !value.getClass().equals(getContentClass())
				&& !Collection.class.isAssignableFrom(value.getClass()))
			setContentClass(value.getClass());

		String name = value == null ? "Не определён" : getNameButton(value);
		// The component kind is chosen once, from the editable flag at creation time; later calls
		// only update its text.
		if (button == null)
			button = isEditable() ? createButton(name, null) : getFactory().getLabel(name);
		getFactory().setTextToComponent(button, name);
	}

	@Override
	public Class getTableCellViewerClass() {
		return ComplexObjectTableCellViewer.class;
	}

	protected String getNameButton(Object value) {
		return value.toString();
	}

	@Override
	public void setChangeValueAction(BeanViewerAction changeAction) {

	}
}
