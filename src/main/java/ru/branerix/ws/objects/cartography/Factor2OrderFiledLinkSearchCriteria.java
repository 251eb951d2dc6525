/*
 * Extends CommonSearchCriteria with one nullable Long factor id, stored and returned as given.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Factor2OrderFiledLinkSearchCriteria extends
        CommonSearchCriteria {

    private Long factorId;

	public Long getFactorId() {
		return factorId;
	}

	public void setFactorId(Long factorId) {
		this.factorId = factorId;
	}

}
