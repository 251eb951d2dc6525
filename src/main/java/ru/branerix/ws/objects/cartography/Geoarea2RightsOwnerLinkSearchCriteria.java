/*
 * Extends CommonSearchCriteria with a rights-owner id array and an Integer flag about null
 * geometry.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Geoarea2RightsOwnerLinkSearchCriteria extends
        CommonSearchCriteria {

    private Long[] rightsOwnerIdList;
    /**
     * Boxed, so null is possible besides any int value; this class does not restrict which ints
     * are allowed.
     */
    private Integer geomIsNull;

	public Long[] getRightsOwnerIdList() {
		return rightsOwnerIdList;
	}

	public void setRightsOwnerIdList(Long[] rightsOwnerIdList) {
		this.rightsOwnerIdList = rightsOwnerIdList;
	}

	public Integer getGeomIsNull() {
		return geomIsNull;
	}

	public void setGeomIsNull(Integer geomIsNull) {
		this.geomIsNull = geomIsNull;
	}

}
