/*
 * Bean carrying a window's title and a back-reference to the dialog that shows it. The dialog is
 * typed as Object, so it can hold any toolkit's dialog.
 */
package ru.branerix.beanviewer.dialog;

/**
 * Base of the beans shown by UIFactory.runWindow in a window of their own; subclasses add the
 * annotated fields.
 */
public class WindowMessage {

    private String title;

    /**
     * The dialog showing this message, set by the factory.
     */
    private Object dialog;

    /**
     * Starts true. This class has no setter for it, so a change would have to come from outside
     * the shown methods.
     */
    private boolean closeEnable = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getDialog() {
        return dialog;
    }

    public void setDialog(Object dialog) {
        this.dialog = dialog;
    }

    public boolean isCloseEnable() {
        return closeEnable;
    }
}
