package ru.branerix.beanviewer.viewer.simple;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

/**
 * Password field viewer; the value is read from the component but never written.
 */
public class PasswordViewer<T> extends FieldViewer<T> implements SwingItem {

   protected T jtf;

   public PasswordViewer(UIFactory<T> factory) {
      super(factory);
      jtf = factory.getPasswordField();
   }

	public T getComponent(boolean isSelected, boolean hasFocus) {
		return jtf;
	}

	@Override
	public Object getValue() {
	   return getFactory().getPasswordFromComponent(jtf);
	}

	public void setChangeValueAction(BeanViewerAction action) {
	   getFactory().addActionToComponent(jtf, action);
	}
	
	public void setEditable(boolean editable) {
	   super.setEditable(editable);
	   getFactory().setComponentEditable(jtf, editable);
	}

	/**
	 * Incoming values are ignored, so the field keeps whatever the user typed; an object without a
	 * password clears it, so a reused form doesn't offer the text typed for the previous object.
	 */
	@Override
	public void setValue(Object object) {
		if (object == null)
			getFactory().setTextToComponent(jtf, "");
	}
}
