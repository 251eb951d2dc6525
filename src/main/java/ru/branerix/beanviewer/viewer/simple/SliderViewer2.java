/*
 * Edits a PSValue through a factory slider that starts with the range 0 to 100. The constructor
 * registers an action that copies each slider move into the stored PSValue, so getValue returns
 * the same object the caller passed in, updated in place. The setting flag mutes that action and
 * the wrapped change actions while initSlider applies a new value.
 */
package ru.branerix.beanviewer.viewer.simple;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;

public class SliderViewer2<T> extends FieldViewer<T> implements SwingItem {

   private PSValue value;
   private boolean setting = false;
   T slider;

   public SliderViewer2(UIFactory<T> factory) {
       super(factory);
       slider = factory.getSlider(0, 100);
       BeanViewerAction bva = new BeanViewerAction() {
           @Override
           public void actionPerformed(Object message) {
               if (!setting && value != null) {
                   value.setValue(getFactory().getValueFromSlider(slider));
               }
           }
       };      
       getFactory().addActionToComponent(slider, bva);
   }

	public T getComponent(boolean isSelected, boolean hasFocus) {
		return slider;
	}

	@Override
	public Class<? extends FieldViewer<T> > getTableCellViewerClass() {
	   return (Class) DefaultTableCellViewer.class;
	}

	@Override
	public Object getValue() {
	   return value;
	}

	public void setEditable(boolean editable) {
		super.setEditable(editable);
		getFactory().setComponentEditable(slider, editable);
	}

	@Override
	public void setValue(Object object) {
		// This branch does not raise setting, so any action the factory triggers while clearing
		// the slider still runs.
		if (object == null) {
			value = null;
			getFactory().setValueToSlider(null, slider);
		} else {
			setting = true;
			value = (PSValue) object;
			getFactory().initSlider(value, slider);
			setting = false;
		}
	}

	/**
	 * The given action is called with null, and only for moves not caused by initSlider inside
	 * setValue.
	 */
	public void setChangeValueAction(final BeanViewerAction action) {
	   BeanViewerAction<?> bva = new BeanViewerAction() {

         @SuppressWarnings("unchecked")
         @Override
         public void actionPerformed(Object message) {
            if (!setting) {
               action.actionPerformed(null);
            }
         }
      };
      
      getFactory().addActionToComponent(slider, bva);
	}
}
