/*
 * Swing-only viewer for a date that can be empty: a check box beside a CalendarEx in a
 * left-aligned panel, where the check box marks whether a date is set. getValue returns null when
 * the box is unchecked, otherwise the calendar's date. setValue(null) only clears the box and
 * leaves the previous date in the calendar. Table cells use DateViewer instead.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.lib.misc.CalendarEx;

/**
 * Виджет для отображения и ввода даты.
 */
public class DateExViewer extends FieldViewer<JComponent> implements SwingItem {

    CalendarEx dateEx = new CalendarEx();
    JCheckBox checkBox = new JCheckBox();
    JPanel panel = new JPanel(new FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

    public DateExViewer(UIFactory<JComponent> factory) {
        super(factory);
        // Fields are already initialized, so this disables both the calendar and the check box
        // before they are added to the panel.
        setEditable(false);
        panel.setBorder(BorderFactory.createEmptyBorder());
        panel.add(checkBox);
        panel.add(dateEx);
        dateEx.setPreferredSize(new Dimension(100, 24));
    }

    @Override
    public JComponent getComponent(boolean isSelected, boolean hasFocus) {
        return panel;
    }

    @Override
    public Object getValue() {
        return (!checkBox.isSelected())?null:dateEx.getDate();
    }

    @Override
    public void setEditable(boolean editable){
        super.setEditable(editable);
        dateEx.setEnabled(editable);
        checkBox.setEnabled(editable);
    }

    @Override
    public void setValue(Object object) {
        if(object == null)
            checkBox.setSelected(false);
        else{
            checkBox.setSelected(true);
            dateEx.setDate((Date) object);
        }
        // Fires change actions on every setValue, not only on user edits.
        changeActionAllPerformed(null);
    }

    @Override
    public Class<? extends FieldViewer<JComponent>> getTableCellViewerClass() {
        return (Class) DateViewer.class;
    }

    @Override
    public void setChangeValueAction(BeanViewerAction changeAction) {
         // Each call adds new listeners, and both of them report through changeActionAllPerformed.
         dateEx.addChangeListener(new ChangeListener(){

            @Override
            public void stateChanged(ChangeEvent e) {
                changeActionAllPerformed(e);
            }
        });
         checkBox.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                // Checking the box enables the calendar and unchecking disables it, so an empty
                // date cannot be edited until it is turned on.
                dateEx.setEnabled(checkBox.isSelected());
                changeActionAllPerformed(e);
            }
        });
    }
}
