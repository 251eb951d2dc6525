/*
 * Before the inherited save update, sets a road defect's photo count to the size of its list; the
 * object must be a RoadDefectExt.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.ws.objects.vms.entities.ext.RoadDefectExt;

public class OkWithSaveObjectGeom extends OkWithSave {

    public void update(Object object) {
        RoadDefectExt  data = (RoadDefectExt)object;
        data.setCountPhoto(data.getLists().size());
        super.update(object);
    }
}
