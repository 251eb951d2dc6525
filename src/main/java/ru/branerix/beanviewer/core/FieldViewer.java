/*
 * Base for a viewer bound to one component of type T, with every UI operation done through a
 * UIFactory. Change and enter actions are registered with the component as they are added and
 * later receive a ViewerContext. Validators run on a new background thread for each validation
 * request and report validity to the parent panel and to the component. Subclasses supply the
 * component, the value conversion and the change hook; the other hooks here do nothing or return
 * null, an empty string or SIMPLE_SHAPE.
 */
package ru.branerix.beanviewer.core;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.validator.ValidatorListener;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;

public abstract class FieldViewer<T> {
    // Простой
    public static final int SIMPLE_SHAPE = 0;
    // Вкладки
    public static final int TABBED_SHAPE = 1;

    /**
     * Bundles a validator with the parameters, name and message it runs with; name followed by
     * parameters is the validity key sent to the panel.
     */
    private class ValUI {

        String name, parameters;
        Validator v;
        String message;

        public ValUI(Validator v, String parameters, String name, String message) {
            this.message = message;
            this.v = v;
            this.parameters = parameters;
            this.name = name;
        }
    }
    private List<BeanViewerAction<ViewerContext>> changeAction = new ArrayList<BeanViewerAction<ViewerContext>>();

    private List<BeanViewerAction<ViewerContext>> changeActionEnter = new ArrayList<BeanViewerAction<ViewerContext>>();
    private Class<?> content;
    private UIFactory<T> factory;

    private boolean tableField = false;

    public boolean isTableField() {
        return tableField;
    }

    public void setTableField(boolean v) {
        tableField = v;
    }

    public FieldViewer(UIFactory<T> factory) {
        this.factory = factory;
    }

    /**
     * The action is kept for context injection and changeActionAllPerformed, and it is also handed
     * to the subclass to wire into the component.
     */
    public final void addChangeAction(BeanViewerAction<ViewerContext> changeAction) {
        this.changeAction.add(changeAction);
        setChangeValueAction(changeAction);
    }

    /**
     * Enter actions are wired by default through the factory's on-enter hook.
     */
    public final void addChangeActionOnEnter(BeanViewerAction<ViewerContext> changeAction) {
        this.changeActionEnter.add(changeAction);
        setChangeValueActionOnEnter(changeAction);
    }
    protected boolean firstValidatorInstalled = false;
    /**
     * Thread id of the most recently started validation run; each run compares its own id against
     * this value.
     */
    private long current;
    private ValidatorListener<T> validatorListener;

    /**
     * Mutable holder, so the runnable can read an id that is assigned after the Thread object has
     * been created.
     */
    private class ThisID {

        public long id;
    }

    // Устанавливаем слушатель валидаторов; учитывается лишь последний результат валидации
    protected void setActionToValidator() {
        // Installs the listener once per viewer, on the component from getComponent(false, false);
        // later calls do nothing.
        if (firstValidatorInstalled == false) {
            T c = getComponent(false, false);
            ValidatorListener cc = new ValidatorListener<T>() {
                T comp;
                @Override
                public void validate(final T comp) {
                    // результат применяется, только если этот поток валидации запущен последним
                    final ThisID this_id = new ThisID();
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String res = "";
                            ValUI val = null;
                            // Validators run in insertion order and stop at the first failure,
                            // whose message becomes the result; an empty result means all passed.
                            for (int i = 0; i < validators.size(); i++) {
                                val = validators.get(i);
                                if (val.v.validate(val.parameters, val.name) == false) {
                                    res = val.message;
                                    break;
                                }
                            }
                            if (current == this_id.id) {
                                // With no validators val stays null and nothing is reported; when
                                // all pass, the key comes from the last validator in the list.
                                if (val != null && getViewerContext() != null) {
                                    getViewerContext().getParentContext().getPanel().setValidity((res.equals("")) ? true : false, getViewerContext(), val.name + val.parameters);
                                    getFactory().setValidateToComponent(comp, res, res.equals(""));
                                }
                            }
                        }
                    });
                    // The id is stored in current before start, so this run may report unless a
                    // later validate call replaces it.
                    this_id.id = thread.getId();
                    current = this_id.id;
                    thread.start();
                }

                @Override
                public T getComponent() {
                    return comp;
                }

                @Override
                public void setComponent(T comp) {
                    this.comp = comp;
                }

            };
            getFactory().setValidatorListener(c, cc);
            validatorListener = cc;
            firstValidatorInstalled = true;
        }
    }

    public ValidatorListener<T> getValidatorListener() {
        return validatorListener;
    }
    List<ValUI> validators = new ArrayList<ValUI>();

    public void addValidator(Validator validator, String message, String parameters, String name) {
        // The listener is installed before the first validator is stored, so any number of
        // validators share one listener.
        setActionToValidator();
        validators.add(new ValUI(validator, parameters, name, message));
    }

    public void setFocus() {
        T c = getComponent(false, false);
        getFactory().setFocusOnComponent(c);
    }

    /**
     * Marks every validator's key as valid on the parent panel; this needs a viewer context that
     * has a parent context.
     */
    public void addValidatorTrue() {
        for (ValUI validator : validators) {
            getViewerContext().getParentContext().getPanel().setValidity(true, getViewerContext(), validator.name + validator.parameters);
        }

    }

    public void changeActionAllPerformed(Object message) {
        for (BeanViewerAction<ViewerContext> b : changeAction) {
            // While ActionCalculatedObject.initializing is true, ActionCalculatedObject actions
            // run directly with no cursor thread.
            if (b instanceof ActionCalculatedObject && ActionCalculatedObject.initializing == true) {
                b.actionPerformed(message);
            } else {
                // A helper thread shows the hourglass cursor until the action returns, polling every
                // 20 ms, then sets the normal cursor.
                final boolean bb[] = new boolean[]{false};
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getFactory().setCursor(FlowManager.HOURGLASS_CURSOR);
                            while (bb[0] == false) {
                                Thread.sleep(20);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            getFactory().setCursor(FlowManager.NORMAL_CURSOR);
                        }
                    }
                }).start();
                // The flag is set even if the action throws, so the cursor is always reset.
                try {
                    b.actionPerformed(message);
                } finally {
                    bb[0] = true;
                }
            }
        }
    }

    public void destroy() {

    }

    public final List<BeanViewerAction<ViewerContext>> getChangeAction() {
        return changeAction;
    }

    public final List<BeanViewerAction<ViewerContext>> getChangeActionOnEnter() {
        return changeActionEnter;
    }

    /**
     * This class always calls it with false, false to get the component that listeners, focus,
     * properties and the on-enter action apply to.
     */
    public abstract T getComponent(boolean isSelected, boolean hasFocus);

    public Class<?> getContentClass() {
        return content;
    }

    public UIFactory<T> getFactory() {
        return factory;
    }

    /**
     * FieldPresentation sorts by shape, so viewers returning TABBED_SHAPE come after simple ones.
     */
    public int getShape() {
        return SIMPLE_SHAPE;
    }

    public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
        return null;
    }

    public abstract Object getValue();
    private ViewerContext viewerContext;

    public ViewerContext getViewerContext() {
        return viewerContext;
    }

    public void selectValue(Integer select) {
    }

    public void setActionListener(ActionListener action) {
    }

    /**
     * Gives one context to every change and enter action registered so far; actions added later do
     * not receive it.
     */
    public void setBeanViewerActionContextToActions(ViewerContext bvac) {
        for (BeanViewerAction<ViewerContext> b : changeAction) {
            b.setContext(bvac);
        }
        for (BeanViewerAction<ViewerContext> b : changeActionEnter) {
            b.setContext(bvac);
        }
    }

    /**
     * Likewise covers only the validators added so far.
     */
    public void setBeanViewerActionContextToValidators(ViewerContext bvac) {
        for (ValUI validator : validators) {
            validator.v.setBeanViewerActionContext(bvac);
        }
    }

    public abstract void setChangeValueAction(BeanViewerAction<ViewerContext> action);

    public void setChangeValueActionOnEnter(BeanViewerAction<ViewerContext> changeAction) {
        (getFactory()).addActionToComponentOnEnter(getComponent(false, false), changeAction);
    }

    public void setContentClass(Class<?> content) {
        this.content = content;
    }
    /**
     * Read directly by subclasses; setEditable here only records it, and subclasses also push it
     * to their component.
     */
    boolean editable = false;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setPropertyUI(String key, String value) {
        (getFactory()).setPropertyToComponent(key, value, getComponent(false, false));
    }

    /**
     * Only dndenable is handled here, case-insensitively; subclasses handle their own keys and
     * call this method for it.
     */
    public void setPropertyField(String key, String value) {
        if (key.toLowerCase().equals("dndenable")) {
            dndEnable(Boolean.parseBoolean(value));
        }
    }

    public void setTitle(String title) {
    }

    public abstract void setValue(Object value);

    public void setViewerContext(ViewerContext viewerContext) {
        this.viewerContext = viewerContext;
    }

    /**
     * The default ignores the action id and just sets the value.
     */
    public void update(Object value, ActionID id) {
        setValue(value);
    }

    public String valueToString(Object value) {
        return value.toString();
    }

    //properties
    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Object getUIProperties() {
        return null;
    }

    public String getUIPropertiesKeyView() {
        return "";
    }

    public void setUIProperties(Object viewerProperty) {

    }

    public Class<?> getUIPropertiesClass() {
        return null;
    }

    public void dndEnable(boolean dndEnable) {
    }
    private Logger logger = Logger.getLogger(getClass().getName());
}
