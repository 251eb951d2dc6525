/*
 * Swing editor for a RepairPeriod that shows a read-only summary text above three spinners for
 * years, months and days. setValue loads a period into the spinners. Each spinner change then
 * writes the three numbers back into that same period object, refreshes the text and runs the
 * action set by setChangeValueAction. An update flag stops these change events from firing while
 * setValue is loading values. Table cells use a nested viewer that shows only the period text.
 */
package ru.raltezo.vms.ui.roads;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.RepairPeriod;

public class RepairPeriodViewer extends FieldViewer<JComponent> implements SwingItem {

    public Class getTableCellViewerClass() {
        return RepairPeriodViewerCellViewer.class;
    }

    public static class RepairPeriodViewerCellViewer<T> extends DefaultTableCellViewer<T> {
        public RepairPeriodViewerCellViewer(UIFactory<T> item) {
            super(item);
        }

        @Override
        public void setValue(Object o) {
            // A null value shows as an empty cell.
            super.setValue(o == null ? "" : ((RepairPeriod) o).getPeriod());
        }
    }

    public RepairPeriodViewer(UIFactory<JComponent> item) {
        super(item);
        panel = new JPanel(new MigLayout("fillx, ins 0"));
        text = new JTextField();
        panel.add(text, "spanx, wrap, growx");
        text.setEditable(false);
        text.setBackground(Color.decode("#FFFFBC"));

        // The spinner ranges are 0 to 100 years, 0 to 11 months and 0 to 31 days, each in steps of
        // 1.
        yy = new JSpinner(new SpinnerNumberModel(0, 0, 100, 1));
        mm = new JSpinner(new SpinnerNumberModel(0, 0, 11, 1));
        dd = new JSpinner(new SpinnerNumberModel(0, 0, 31, 1));
        panel.add(yy, "growx");
        panel.add(mm, "growx");
        panel.add(dd, "growx");
        ChangeListener changeListener = new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent changeEvent) {
                if (!update) {
                    // getValue is called here to copy the spinner values into period before the
                    // text is rebuilt from it.
                    getValue();
                    text.setText(period.getPeriod());

                    if (changeAction != null)
                        changeAction.actionPerformed(null);
                }
            }
        };
        yy.getModel().addChangeListener(changeListener);
        mm.getModel().addChangeListener(changeListener);
        dd.getModel().addChangeListener(changeListener);


    }

    @Override
    public JComponent getComponent(boolean isSelected, boolean hasFocus) {
        return panel;
    }

    JPanel panel;
    JTextField text;

    JSpinner yy;
    JSpinner mm;
    JSpinner dd;
    RepairPeriod period;


    public int getShape() {
        return TABBED_SHAPE;
    }


    private boolean update = false;

    @Override
    public Object getValue() {
        // Writes into the object given to setValue rather than a new one, so the caller's
        // RepairPeriod changes along with the spinners.
        period.setYy(((Integer) yy.getValue()).intValue());
        period.setMm(((Integer) mm.getValue()).intValue());
        period.setDd(((Integer) dd.getValue()).intValue());
        return period;
    }

    BeanViewerAction<ViewerContext> changeAction = null;

    public void setChangeValueAction(BeanViewerAction<ViewerContext> bva) {
        changeAction = bva;
    }

    @Override
    public void setValue(Object object) {
        // Each spinner setValue below fires the change listener, which does nothing while this
        // flag is true.
        update = true;
        period = (RepairPeriod) object;
        // A null value is replaced by a zero period so that the spinners and text always have an
        // object to read and write.
        if (period == null) {
            period = new RepairPeriod();
            period.setDd(0);
            period.setMm(0);
            period.setYy(0);
        }
        yy.setValue(period.getYy());
        mm.setValue(period.getMm());
        dd.setValue(period.getDd());
        text.setText(period.getPeriod());
        update = false;
    }
}
