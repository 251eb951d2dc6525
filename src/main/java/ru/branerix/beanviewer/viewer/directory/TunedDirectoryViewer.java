/*
 * Field viewer that, with a SwingFactory, swaps its plain editor for a tuning combobox built for
 * the first field of the content class whose properties have "directory" set to "true". Most
 * overrides branch on realField: when it is null they defer to ExtendedDirectoryViewer, otherwise
 * they drive the combobox through the UIFactory and cast it to TuningCombobox. UI properties are
 * recorded in mapUI and replayed after each rebuild. getValue returns the last value given to
 * setValue until updateValue has been called.
 */
package ru.branerix.beanviewer.viewer.directory;

import java.util.HashMap;
import java.util.List;

import javax.swing.JComboBox;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;

public abstract class TunedDirectoryViewer<T> extends ExtendedDirectoryViewer<T> implements ListTuner<T> {

    protected Class<?> tunedClass;
    /**
     * Passed to TuningCombobox.addChangeListener in setValue; set from the "updating" field
     * property, where anything but a case-insensitive "true" gives false.
     */
    boolean always = true;
    FieldPresentation<T> cbs;
    /**
     * Combobox from getComboboxTuning; null means the superclass editor is active.
     */
    protected T realField;
    /**
     * Container created lazily by getFieldEditor once realField exists, then reused.
     */
    T panel;

    @Override
    public void setTableField(boolean tableField) {
        // The property is only ever set here, so a later call with false leaves it in place.
        if (tableField && this.realField instanceof JComboBox) {
            ((JComboBox<?>) this.realField).putClientProperty(
                    "JComboBox.isTableCellEditor", tableField);
        }
        super.setTableField(tableField);
    }

    public Class<?> getTunedClass() {
        return this.tunedClass;
    }

    @Override
    public void setContentClass(Class<?> cls) {
        // The superclass records the class first; setTunedClass then rebuilds the editor from it.
        super.setContentClass(cls);
        this.setTunedClass(cls);
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        if (this.realField != null) {
            this.getFactory().setComponentEditable(this.realField, editable);
        }
    }

    // replaces the editor with a tuning combobox for the first field marked as "directory"
    public void setTunedClass(Class<?> cls) {
        this.tunedClass = cls;

        // Only a SwingFactory gets the combobox; other factories fall through to the plain init
        // below.
        if (this.getFactory() instanceof SwingFactory) {
            firstValidatorInstalled = false;
            // This runs before realField is reset, so on a repeat call getFieldEditor still
            // returns the panel holding the old combobox, and that panel is emptied.
            this.getFactory().clearContainer(this.getFieldEditor());
            this.realField = null;
            // keyContentView only affects this parse if setPropertyField set it before this call.
            List<FieldPresentation<T>> rows = FieldPresentation
                    .parse(cls, null, this.getFactory(), "tunedviewer",
                            keyContentView);
            for (FieldPresentation<T> fp : rows) {
                // The match is exact and case-sensitive: a "directory" value of "TRUE" is skipped.
                if ((fp.getFieldProperties() == null)
                        || !fp.getFieldProperties().containsKey("directory")
                        || !fp.getFieldProperties().get("directory")
                        .equals("true")) {
                    continue;
                }
                cbs = fp;
                this.realField = this.getFactory().getComboboxTuning(this);
                this.getFactory().putObjectToContainer(this.realField,
                        this.getFieldEditor(), "growx");

                this.init();
                this.getFactory().revalidate(this.getFieldEditor());
                this.setActionToValidator();
                // Only the first matching field is used.
                break;
            }
        }
        // Reached when nothing matched or the factory is not Swing, so init and the validator
        // action still run once.
        if (realField == null) {
            init();
            setActionToValidator();
        }
        // Replays the stored UI properties onto whichever component is now active.
        setUIProperties();

    }

    HashMap<String, String> mapUI = new HashMap<String, String>();

    public void setUIProperties() {
        for (String key : mapUI.keySet()) {
            setPropertyUI(key, mapUI.get(key));
        }
    }

    @Override
    public void setPropertyUI(String key, String value) {
        // Stored first so the setting survives a later setTunedClass rebuild; a repeated key keeps
        // the newest value.
        mapUI.put(key, value);
        if (this.realField == null) {
            super.setPropertyUI(key, value);
        } else {
            this.getFactory().setPropertyToComponent(key, value, this.realField);
        }
    }

    public boolean canReadTunedValues = false;

    @Override
    public boolean isCanReadTunedValues() {
        return this.canReadTunedValues;
    }

    @Override
    public void setCanReadTunedValues(boolean canReadTextFromCombobox) {
        this.canReadTunedValues = canReadTextFromCombobox;
    }

    /**
     * Nothing in this class resets this flag, so once updateValue has been called, getValue reads
     * the live editor from then on.
     */
    private boolean valueWasUpdated = false;
    private Object value;

    public TunedDirectoryViewer(UIFactory<T> ui) {
        super(ui);
    }

    @Override
    public T getFieldEditor() {
        // With a combobox in place, the panel rather than the superclass editor is the container
        // to lay out.
        if (this.realField == null)
            return super.getFieldEditor();
        if (this.panel == null)
            this.panel = this.getFactory().getPanel();
        return this.panel;

    }

    @Override
    public void updateValue() {
        this.valueWasUpdated = true;
    }

    @Override
    public void setChangeValueActionOnEnter(BeanViewerAction<ViewerContext> changeAction) {
        if (this.realField == null)
            super.setChangeValueActionOnEnter(changeAction);
        else
            this.getFactory().addActionToComponentOnEnter(this.realField, changeAction);
    }

    @Override
    public void setFocus() {
        if (this.realField == null)
            super.setFocus();
        else
            this.getFactory().setFocusOnComponent(this.realField);
    }

    public String getText() {
        if (this.realField == null) {
            return this.getFactory().getTextFromComponent(super.getComponent(false, false));
        } else {
            return ((TuningCombobox) this.realField).getText();
        }
    }

    @Override
    public Object getValue() {
        // Example: after setValue("A") the user picks "B"; getValue returns "A" until updateValue
        // is called, then "B" from the combobox.
        if (!this.valueWasUpdated) {
            return this.value;
        }
        if (this.realField == null) {
            return super.getValue();
        } else {
            return ((TuningCombobox) this.realField).getSelectedItem();
        }
    }

    private String keyContentView = "";

    @Override
    public void setPropertyField(String key, String value) {
        super.setPropertyField(key, value);
        // Keys match case-insensitively, so "keyContentView" and "KEYCONTENTVIEW" both set it.
        if (key.toLowerCase().equals("keycontentview")) {
            this.keyContentView = value;
        }
        if (key.toLowerCase().equals("updating")) {
            this.always = Boolean.parseBoolean(value);
        }
    }

    public FieldPresentation<T> getPresentation() {
        return cbs;
    }

    @Override
    public void setValue(Object object) {
        // Remembered for getValue before the editor is touched.
        this.value = object;
        if (this.realField == null) {
            super.setValue(object);
        } else {
            ((TuningCombobox) this.realField).addChangeListener(always);

            ((TuningCombobox) this.realField).setSelectedItem(object);
            // A failure to push the value into the component is printed and ignored, and the
            // change action below still fires with a null argument.
            try {
                this.getFactory().setObjectToComponent(this.realField, object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.changeActionAllPerformed(null);
        }
    }
}
