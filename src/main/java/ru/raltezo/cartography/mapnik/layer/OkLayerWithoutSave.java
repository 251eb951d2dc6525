/*
 * OK action that finishes any open cell edit, passes the form object to the inherited update and
 * closes the form.
 */
package ru.raltezo.cartography.mapnik.layer;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OkLayerWithoutSave extends OkWithoutSave {
    @Override
    public void actionPerformed(Object message) {
        getContext().getPanel().stopCellEditor();
        update(getObject());
        close();
     }
}
