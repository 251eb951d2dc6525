/*
 * Directory viewer that labels Directories entries by their description, giving an empty string
 * when the description is null, and any other object by its toString.
 */
package ru.raltezo.cartography.ui;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewerForID;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.core.entities.Directories;

public class CartAsyncDirectoryViewerForID<T> extends FRCAsyncDirectoryViewerForID<T> {
    public CartAsyncDirectoryViewerForID(UIFactory<T> uIFactory) {
        super(uIFactory);
    }

    protected String objectToString(Object o) {
        if (o instanceof Directories) {
            String sDesc = ((Directories) o).getDescription();
            return (sDesc != null ? sDesc : "");
        } else {
            return o.toString();
        }
    }
}
