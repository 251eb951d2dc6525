/*
 * Check-box viewer for Boolean values. A null value shows as unchecked, and getValue always
 * returns a Boolean, so a stored null reads back as false. Tables use the nested cell viewer,
 * which renders "да" or "нет" as text. UI properties only set the check box's horizontal
 * alignment.
 */
package ru.branerix.beanviewer.viewer.simple;

import javax.swing.SwingConstants;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIProperties;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;

/**
 * Конкретная реализация виджета ввода логического значения.
 */
public class BooleanViewer<T> extends FieldViewer<T> implements SwingItem{

    T jtf = getFactory().getCheckBox();
    private DefaultViewerUIProperties viewerProperty;

    public BooleanViewer(UIFactory<T> factory) {
        super(factory);
        // Starts read-only; the check box is disabled until setEditable(true).
        setEditable(false);
    }

    @Override
    public T getComponent(boolean isSelected, boolean hasFocus) {
        return jtf;
    }

    @Override
    public void setValue(Object object) {
        if(object == null)
            getFactory().setCheckBoxSelected(jtf, false);
        else
            getFactory().setCheckBoxSelected(jtf, (Boolean) object);
    }

    @Override
    public Object getValue() {
        // Never null: reports the check box state directly.
        return getFactory().isCheckBoxSelected(jtf);
    }
    @Override
    public void setEditable(boolean editable){
        super.setEditable(editable);
        getFactory().setComponentEditable(jtf, editable);
    }

    @Override
    public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
        return (Class) BooleanTableCellViewer.class;
    }

    public static class BooleanTableCellViewer<T> extends DefaultTableCellViewer<T>{

        public BooleanTableCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public Object getValue() {
            // Only the exact text "да" reads as true; any other text reads as false.
            return getFactory().getTextFromComponent(jtf).equals("да");
        }

        @Override
        public void setValue(Object object) {
            // Null and false both show "нет".
            getFactory().setTextToComponent(jtf, (object == null)?"нет":((Boolean) object)?"да":"нет");
        }

        /**
         * Empty so table cells attach no change handlers.
         */
        @Override
        public void setChangeValueAction(BeanViewerAction changeAction) {
        }
    }

    @Override
    public void setChangeValueAction(final BeanViewerAction changeAction) {
        getFactory().addActionToComponent(jtf, changeAction);
    }

    @Override
    public Object getUIProperties() {
        return viewerProperty;
    }
    
    @Override
    public void setUIProperties(Object vp) {
        // vp must be a non-null DefaultViewerUIProperties; only LEFT, RIGHT and CENTER are mapped,
        // and any other alignment leaves the component unchanged.
        viewerProperty = (DefaultViewerUIProperties) vp;
        int al = viewerProperty.getHorizontalAlignment();
        if(al == SwingConstants.LEFT)
            getFactory().setPropertyToComponent("horizontalalignment", "left", jtf);
        else if(al == SwingConstants.RIGHT)
                getFactory().setPropertyToComponent("horizontalalignment", "right", jtf);
        else if(al == SwingConstants.CENTER)
                getFactory().setPropertyToComponent("horizontalalignment", "center", jtf);
    }

    @Override
    public Class<?> getUIPropertiesClass() {
        return DefaultViewerUIProperties.class;
    }
}
