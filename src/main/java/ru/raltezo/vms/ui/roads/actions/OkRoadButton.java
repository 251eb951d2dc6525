/*
 * Before the save done by OkWithSave, sets the road type from typeRoad through
 * AddRoadFromGpx.calcRoadType and writes the in-memory line and polygon into the text fields
 * roadgeom and areageom.
 */
package ru.raltezo.vms.ui.roads.actions;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.josm.roadwa.AddRoadFromGpx;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class OkRoadButton extends OkWithSave {

    @Override
    public void update(Object object) {
        RoadWAExt obj = (RoadWAExt) getObject();
        if(obj.getTypeRoad()!=null)
            obj.setRoadType(AddRoadFromGpx.calcRoadType(obj.getTypeRoad()));

        // Both text fields are reset first, so a missing geometry clears the stored text instead
        // of keeping the old value.
        obj.setRoadgeom(null);
        obj.setAreageom(null);

        if(obj.getCurrentLine()!=null)
        {
            obj.setRoadgeom(obj.getCurrentLine().toString());
        }
        if(obj.getCurrentPolygon()!=null)
        {
            obj.setAreageom(obj.getCurrentPolygon().toString());
        }

        super.update(obj);
    }

}
