/*
 * Opens the template editor for a geo-object group: it flushes the parent panel's edits, builds a
 * TemplateGeoObject from the parent context's GeoObjectGroup and opens a TemplateGeoObject page
 * with this action's context as parent.
 */
package ru.raltezo.vms.ui.geoobject.template;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup;

public class UpdateTemplateGeoObject extends BeanViewerAction<ViewerContext> {
    
    @Override
    public String getName() {
        return "Редактирование шаблона";
    }

    @Override
    public void actionPerformed(Object message) {
        getContext().getParentContext().getPanel().updateMainObject();
        Object s = getContext().getParentContext().getObject();
        // The parent object must be a GeoObjectGroup, or the cast throws.
        TemplateGeoObject m = new TemplateGeoObject((GeoObjectGroup) s);
        getContext().getPresentator().getViewer().getFactory().newPage(TemplateGeoObject.class, TemplateGeoObject.class, m, getContext(), "", this);
    }
}
