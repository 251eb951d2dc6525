/*
 * Extends a group-to-rights-owner link with two arrays of Long ids. The accessors keep the array
 * reference passed in, so later changes to that array show through.
 */
package ru.branerix.ws.objects.geo.entities.ext;

import ru.branerix.ws.objects.geo.entities.GeoObjectGroup2RightsOwnerLink;

public class GeoObjectGroup2RightsOwnerLinkExt extends
        GeoObjectGroup2RightsOwnerLink {

    private static final long serialVersionUID = -1762586732748248799L;

    private Long[] ugListID;
    
    private Long[] uListID;

    public Long[] getUgListID() {
        return ugListID;
    }

    public void setUgListID(Long[] ugListID) {
        this.ugListID = ugListID;
    }

    public Long[] getuListID() {
        return uListID;
    }

    public void setuListID(Long[] uListID) {
        this.uListID = uListID;
    }

}
