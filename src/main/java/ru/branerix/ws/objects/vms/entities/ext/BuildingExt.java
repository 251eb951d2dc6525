/*
 * Builds an address label by joining city, street and house number with ", ". City "A", street "B"
 * and house "1" give "A, B, 1"; with no city the result starts with ", ".
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Building;

public class BuildingExt extends Building 
{			
	private static final long serialVersionUID = -2830014885046133453L;

	// Метод описывает идентификатор адреса.
		public String getIdentifierBuilding()
		{
			String rez="";
			if(getCityName()!=null)
				rez=rez.concat(getCityName());
			if(getStreet()!=null)
				rez=rez.concat(", ").concat(getStreet());
			if(getHouseNumber()!=null)
				rez=rez.concat(", ").concat(getHouseNumber());
			
			return rez;
		}
}
