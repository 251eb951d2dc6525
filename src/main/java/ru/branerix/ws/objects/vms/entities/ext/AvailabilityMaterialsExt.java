/*
 * Adds a label for material availability: the description of the material type, or an empty string
 * when no type is set.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.AvailabilityMaterials;

public class AvailabilityMaterialsExt extends AvailabilityMaterials {
	private static final long serialVersionUID = 7823145180762372556L;

	// Метод описывает идентификатор доступности материалов.
    public String getIdentifierAvailabilityMaterials(){
    	String rez= "";
   	   if (getMaterialTypes() != null)
    	   rez=rez.concat(getMaterialTypes().getDescription());
   	   return rez;
    }	
}
