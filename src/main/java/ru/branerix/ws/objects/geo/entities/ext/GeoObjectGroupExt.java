/*
 * Extends a geo object group with an UpdateTemplateGeoObject helper. Each group gets its own
 * helper when it is constructed, and a caller can replace it through the setter.
 */
package ru.branerix.ws.objects.geo.entities.ext;

import ru.raltezo.vms.ui.geoobject.template.UpdateTemplateGeoObject;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup;

public class GeoObjectGroupExt extends GeoObjectGroup {

    private static final long serialVersionUID = -5966515622053578061L;

    /**
     * Created eagerly, so the getter never returns null unless null is set explicitly.
     */
    UpdateTemplateGeoObject updateTemplateGeoObject = new UpdateTemplateGeoObject();

    public UpdateTemplateGeoObject getUpdateTemplateGeoObject() {
        return updateTemplateGeoObject;
    }

    public void setUpdateTemplateGeoObject(
            UpdateTemplateGeoObject updateTemplateGeoObject) {
        this.updateTemplateGeoObject = updateTemplateGeoObject;
    }

}
