/*
 * Shows a Color as an action component painted in that color, captioned with five spaces. In the
 * editable viewer, pressing it opens the factory's color chooser seeded with the current color,
 * stores the result, repaints the component and fires the change actions. The nested table cell
 * viewer puts a similar component, whose action does nothing, centered in a panel, so cells only
 * display the color. Both setValue methods also fire change actions, so loading a value notifies
 * listeners too.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.awt.Color;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;

/**
 * Реализация виджета выбора цвета
 */
public class ColorViewer<T> extends FieldViewer<T> implements SwingItem{

    T colorUI;
    Color color;

    public static class ColorTableCellViewer<T> extends DefaultTableCellViewer<T> implements SwingItem{

        T panel;
        T colorUI;
        Color color;
        
        public ColorTableCellViewer(UIFactory<T> factory) {
            super(factory);
            BeanViewerAction editor = new BeanViewerAction() {

                @Override
                public void actionPerformed(Object message) {

                }
            };
            // A caption of spaces gives the component width without any visible text over the
            // color.
            editor.setName("     ");
            colorUI = getFactory().getAction(editor, null);
            // panel was already made by getComponent, which the superclass constructor calls.
            getFactory().putObjectToContainer(colorUI, panel, "gap 0 0 0 0, al center, height 22:22:22");

        }

        @Override
        public T getComponent(boolean isSelected, boolean hasFocus) {
            // Created once and returned for every later call.
            if(panel == null)
                panel = getFactory().getPanel();
            return panel;
        }

        @Override
        public void setValue(Object object) {
            color = (Color) object;
            getFactory().setComponentColor(colorUI, color);
            // Fires change actions on every setValue, including when the table loads a value.
            changeActionAllPerformed(null);
        }

    }

    public ColorViewer(UIFactory<T> factory) {
        super(factory);
        BeanViewerAction editor = new BeanViewerAction() {

            @Override
            public void actionPerformed(Object message) {
                // The chooser starts from the current color, and its result becomes both the
                // stored value and the painted color.
                color = getFactory().runColorChooser(color);

                getFactory().setComponentColor(colorUI, color);
                changeActionAllPerformed(null);
            }
        };
        editor.setName("     ");
        colorUI = getFactory().getAction(editor, null);

        // Read-only until setEditable(true), so the chooser cannot be opened by default.
        setEditable(false);
    }

    @Override
    public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
        return (Class) ColorTableCellViewer.class;
    }

    @Override
    public T getComponent(boolean isSelected, boolean hasFocus) {
        return colorUI;
    }

    @Override
    public Object getValue() {
        return color;
    }
    @Override
    public void setEditable(boolean editable){
        super.setEditable(editable);
        getFactory().setComponentEditable(colorUI, editable);
    }



    @Override
    public void setValue(Object object) {
        color = (Color) object;
        getFactory().setComponentColor(colorUI, color);
        changeActionAllPerformed(null);
    }


    /**
     * The given action is not attached to the component; changes are reported only through
     * changeActionAllPerformed in the chooser action and setValue.
     */
    @Override
    public void setChangeValueAction(BeanViewerAction changeAction) {
    }
}
