/*
 * Implements the UISetter contract with no behaviour: every overridden or declared method either
 * has an empty body or returns null. The only state is a panel context, stored and returned
 * through its getter and setter. Calls such as updateUI, setObject or setField therefore change
 * nothing, and the lookups return null.
 */
package ru.raltezo.vms.ui.police.warrant.warrantview;

import java.util.List;
import java.util.Optional;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class WarrantBeanPanel<T> extends UISetter<T> {
    /**
     * Held only for its getter and setter.
     */
    private PanelContext pc;

    public PanelContext getPc() {
        return pc;
    }

    public void setPc(PanelContext pc) {
        this.pc = pc;
    }

    @Override
    public List<?> getSelectedItems() {
        return null;
    }

    @Override
    public void updateUI() {

    }

    protected void showValidate() {

    }

    public void destroy() {

    }

    @Override
    public void updateMainObject() {

    }

    @Override
    public void updateUIForPresentatorName(String s) {

    }

    @Override
    public void restoreOldValues() {

    }

    public void storeOldValues() {

    }

    @Override
    public void updateField(FieldPresentation<T> fieldPresentation) {

    }

    public Class<?> getContentClass() {
        return null;
    }

    @Override
    public Object getObject() {
        return null;
    }

    @Override
    public FieldPresentation<T> getPresentatorForName(String s) {
        return null;
    }

    @Override
    public void setObject(Object o) {

    }

    public void setTitle(String value) {

    }

    public void setField(String fieldName, Object value) {

    }

    public Optional<FieldPresentation<T>> getPresentator(String name) {
        return null;
    }
}
