/*
 * Holds two optional Long ID arrays, rights-owner IDs and map-source IDs, on top of the inherited
 * CommonSearchCriteria fields; getters and setters pass the arrays through unchanged.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

// ru.branerix.ModelMap.Sadv_map_sources_2_rights_owners
public class MapSource2RightsOwnerLinkSearchCriteria extends CommonSearchCriteria
{
    /**
     * Null until set; each setter stores the caller's own array reference, not a copy.
     */
    private Long[] rightsOwnerIdList;
    private Long[] mapSourceIdList;

    //region Getters and setters
    public Long[] getRightsOwnerIdList()
    {
        return rightsOwnerIdList;
    }

    public void setRightsOwnerIdList(Long[] rightsOwnerIdList)
    {
        this.rightsOwnerIdList = rightsOwnerIdList;
    }

    public Long[] getMapSourceIdList()
    {
        return mapSourceIdList;
    }

    public void setMapSourceIdList(Long[] mapSourceIdList)
    {
        this.mapSourceIdList = mapSourceIdList;
    }
    //endregion
}
