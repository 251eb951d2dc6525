/*
 * Extends CommonSearchCriteria with two Long id arrays, one of rights-owner ids and one of
 * access-by-tags ids; both are stored by reference and may be null.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class GeoAccessByTags2RightsOwnerLinkSearchCriteria extends
        CommonSearchCriteria {

    private Long[] rightsOwnerIdList;
    private Long[] accessByTagsIdList;

	public Long[] getRightsOwnerIdList() {
		return rightsOwnerIdList;
	}

	public void setRightsOwnerIdList(Long[] rightsOwnerIdList) {
		this.rightsOwnerIdList = rightsOwnerIdList;
	}

	public Long[] getAccessByTagsIdList() {
		return accessByTagsIdList;
	}

	public void setAccessByTagsIdList(Long[] accessByTagsIdList) {
		this.accessByTagsIdList = accessByTagsIdList;
	}

}
