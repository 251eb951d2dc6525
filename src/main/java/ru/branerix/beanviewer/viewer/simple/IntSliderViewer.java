/*
 * Edits an integer through a factory slider that starts with the range 0 to 100. Reads and writes
 * go through the factory, while the "min" and "max" properties change the bounds by casting the
 * slider to JSlider.
 */
package ru.branerix.beanviewer.viewer.simple;

import javax.swing.JSlider;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class IntSliderViewer<T> extends FieldViewer<T> implements SwingItem {

    T slider;

    public IntSliderViewer(UIFactory<T> factory) {
        super(factory);
        slider = factory.getSlider(0, 100);
    }

    /**
     * The cast holds only when the factory's slider is a JSlider, and a non-integer value makes
     * Integer.parseInt throw NumberFormatException after super.setPropertyField has already run.
     */
    @Override
    public void setPropertyField(String key, String value) {
        super.setPropertyField(key, value);
        if ("max".equals(key)) {
            ((JSlider)slider).setMaximum(Integer.parseInt(value));
        } else if ("min".equals(key)) {
            ((JSlider)slider).setMinimum(Integer.parseInt(value));
        }
    }

   @Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		return slider;
	}

    @Override
    public Object getValue() {
        return getFactory().getValueFromSlider(slider);
    }

    @Override
    public void setChangeValueAction(BeanViewerAction<ViewerContext> changeAction) {
        getFactory().addActionToComponent(slider, changeAction);
	}

   @Override
	public void setEditable(boolean editable) {
	    super.setEditable(editable);
	    getFactory().setComponentEditable(slider, editable);
	}

    /**
     * The object must be an Integer; any other type throws ClassCastException.
     */
    @Override
    public void setValue(Object object) {
        getFactory().setValueToSlider((Integer)object, slider);
    }

}
