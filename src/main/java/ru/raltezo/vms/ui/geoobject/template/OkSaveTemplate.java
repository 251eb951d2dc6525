/*
 * Saves an edited template into its group: Gson serialises the TemplateGeoObject to JSON, which is
 * stored on the GeoObjectGroupExt two context levels up, and then that panel is redrawn and the
 * dialog closes.
 */
package ru.raltezo.vms.ui.geoobject.template;

import com.google.gson.Gson;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroupExt;

public class OkSaveTemplate extends OkWithSave {
    @Override
    public void actionPerformed(Object message) {
        // Runs first so the JSON includes the panel's latest edits.
        getContext().getPanel().updateMainObject();
        TemplateGeoObject tgo = (TemplateGeoObject) getContext().getObject();
        Gson gson = new Gson();
        String json = gson.toJson(tgo);
        GeoObjectGroupExt gog = (GeoObjectGroupExt) getContext().getParentContext().getParentContext().getObject();
        gog.setTemplate4Creating(json);
        getContext().getParentContext().getParentContext().getPanel().updateUI();
        close();
    }
}
