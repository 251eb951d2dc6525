/*
 * Fleet picker for park type 4 whose filter button opens the fleet list page in PZFilterInList
 * mode, mirroring the CP and CX viewers with only the type and mode changed.
 */
package ru.raltezo.vms.ui.vehiclefleet;

import java.util.logging.Logger;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.VehicleFleetSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;

public class PZVehicleFleetDirectoryViewer<T>
    extends VehicleFleetDirectoryViewer<T> 
{

    public PZVehicleFleetDirectoryViewer(UIFactory<T> factory) 
	{
		super(factory);
	}

	/**
	 * Quick search here is limited to park type 4, ParkTypeDirectoryViewer.VehicleParking.
	 */
	@Override
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String currentText)
    {
    	((VehicleFleetSearchCriteria)sc).setQuickSearch(currentText);
    	((VehicleFleetSearchCriteria)sc).setParkType(4);
    	
    	// The criteria are changed in place and the same object is returned, so the caller sees
    	// both settings on its own instance.
    	return sc;
    }

	@Override
	public void buttonActionPerfomed()
	{
		try
		{
			// Each press builds a new list and, unlike the base viewer, sets no selection on it.
			VehicleFleetList list = new VehicleFleetList();
			getFactory().newPage(VehicleFleet.class, VehicleFleetList.class, list, getViewerContext(), "PZFilterInList");
		}
		catch (Exception ex) 
		{
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "
					+getPresentationClass().getName());
		}
	}
}
