/*
 * Checked exception thrown when a field viewer class cannot be instantiated; it keeps the original
 * failure as cause and names the viewer class.
 */
package ru.branerix.beanviewer.swing;

import ru.branerix.beanviewer.core.FieldViewer;

public class CreateFieldViewerException extends Exception {
    private static final long serialVersionUID = -7953090186723175054L;

    public <T> CreateFieldViewerException(Exception e, Class<? extends FieldViewer<T>> view) {
        super("Don't create viewer for " + view.getName(), e);
    }

}
