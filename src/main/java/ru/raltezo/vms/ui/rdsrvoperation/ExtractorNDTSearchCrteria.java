/*
 * A search-criteria extractor that maps NavigationDeviceType, or any subclass of it, to
 * NavigationDeviceTypeSearchCriteria. Every other class is left to the parent extractor's mapping.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

public class ExtractorNDTSearchCrteria extends ExtractorSearchCrteria {

	@Override
	public Class<?> getContentClassForClassValue(Class<?> classValue) {
		if (NavigationDeviceType.class.isAssignableFrom(classValue))
			return NavigationDeviceTypeSearchCriteria.class;
		else  return super.getContentClassForClassValue(classValue);
	}

}
