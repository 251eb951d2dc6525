/*
 * Wraps one text component from the UIFactory as a field viewer. The constructor sets its minimum
 * size and background, makes it read-only and attaches a focus action; every later call passes
 * that same component to the factory. Values are shown through their toString text and read back
 * as the raw string, or as null when mustbenull is set and the text is empty. The selectonfocus
 * and mustbenull field properties and a DefaultViewerUIProperties alignment adjust its behaviour
 * after construction.
 */
package ru.branerix.beanviewer.core;

import javax.swing.JTextField;

import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIProperties;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

public class DefaultViewer<T> extends FieldViewer<T> implements SwingItem {

    @Override
    public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
        // The raw Class cast is needed because a class literal cannot carry the type parameter T;
        // table cells use TableCellDefaultViewer rather than this class.
        return (Class) TableCellDefaultViewer.class;
    }  

    protected T jtf;

    public DefaultViewer(UIFactory<T> factory) {
        super(factory);
        jtf =  factory.getTextField();
        getFactory().setPropertyToComponent("minsize", "100x24", jtf);
        getFactory().setPropertyToComponent("background", "#FFFFFF", jtf);
        // setEditable both records the flag in FieldViewer and passes it to the component through
        // the factory.
        setEditable(false);
getFactory().setActionOnFocusComponent(jtf, new BeanViewerAction(){
    @Override
    public void actionPerformed(Object message) {
        // Both flags are read when focus arrives, so later setEditable or selectonfocus changes
        // take effect without re-registering the action.
        if (editable)
            if (selectOnFocus)
                ( getFactory()).selectTextIntoTextField(jtf, null);
    }
}, true, false);
    }

    @Override
    public T  getComponent(boolean isSelected, boolean hasFocus) {
        return jtf;
    }

    @Override
    public void setValue(Object object) {
        // A null value also resets the component to 100x24; a non-null value keeps the current
        // size and shows its toString text.
        if (object == null) {
            ( getFactory()).setComponentSize(jtf, 100, 24);
            (  getFactory()).setTextToComponent(jtf, "");
        } else {
            (  getFactory()).setTextToComponent(jtf, object.toString());
        }    
    }
    @Override
    public void selectValue(Integer select) {
        ( getFactory()).selectTextIntoTextField(jtf, select);
    }

    @Override
    public Object getValue() {
        String s = getFactory().getTextFromComponent(jtf);
        // With mustbenull on, empty text is returned as null; any other text, whitespace included,
        // is returned unchanged.
        if (mustbenull)
            if ("".equals(s))return null;
        return s;
    }

   @Override
   public void setEditable(boolean editable) {
      super.setEditable(editable);
      getFactory().setComponentEditable(jtf, editable);
   }

    @Override
    public void setChangeValueAction(BeanViewerAction changeAction) {
        (  getFactory()).addActionToComponent(jtf, changeAction);
}

    //properties

    private DefaultViewerUIProperties viewerProperty;

    @Override
    public Object getUIProperties() {
        return viewerProperty;
    }

    @Override
    public void setUIProperties(Object viewerProperty) {
        this.viewerProperty = (DefaultViewerUIProperties)viewerProperty;
        
        // The cast throws ClassCastException for any other type. Only LEFT, RIGHT and CENTER are
        // mapped, so any other alignment leaves the component as it was.
        int al = this.viewerProperty.getHorizontalAlignment();

        if (al == JTextField.LEFT) {
            getFactory().setPropertyToComponent("horizontalalignment", "left", jtf);
        } else if (al == JTextField.RIGHT) {
            getFactory().setPropertyToComponent("horizontalalignment", "right", jtf);
        } else  if (al == JTextField.CENTER) {
            getFactory().setPropertyToComponent("horizontalalignment", "center", jtf);
        }

    }

    @Override
    public Class<?> getUIPropertiesClass() {
        return DefaultViewerUIProperties.class;
    }

    private boolean selectOnFocus = false;
    private boolean mustbenull = false;

    @Override
    public void setPropertyField(String key, String value) {
        // Keys match case-insensitively, and Boolean.parseBoolean yields false for anything but
        // "true" in any case. The super call keeps the dndenable handling.
        if (key.toLowerCase().equals("selectonfocus")) {
            selectOnFocus = Boolean.parseBoolean(value);
        }
        if (key.toLowerCase().equals("mustbenull")) {
            mustbenull = Boolean.parseBoolean(value);
        }
        super.setPropertyField(key, value);
    }


}
