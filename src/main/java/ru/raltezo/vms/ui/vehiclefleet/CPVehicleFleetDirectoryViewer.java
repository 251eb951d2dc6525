/*
 * Fleet picker limited to park type 3, CollectionPointForTheCrop in ParkTypeDirectoryViewer; its
 * filter button opens the fleet list page in CPFilterInList mode.
 */
package ru.raltezo.vms.ui.vehiclefleet;

import java.util.logging.Logger;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.VehicleFleetSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;

public class CPVehicleFleetDirectoryViewer<T>
    extends VehicleFleetDirectoryViewer<T> 
{

    public CPVehicleFleetDirectoryViewer(UIFactory<T> factory) 
	{
		super(factory);
	}

	/**
	 * sc must be a VehicleFleetSearchCriteria or the cast throws; the typed text becomes the quick
	 * search, and the park type is fixed.
	 */
	@Override
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String currentText)
    {
    	((VehicleFleetSearchCriteria)sc).setQuickSearch(currentText);
    	((VehicleFleetSearchCriteria)sc).setParkType(3);
    	
    	return sc;
    }


	@Override
	public void buttonActionPerfomed()
	{
		try
		{
			// A fresh list is built on each press, and no current selection is passed to it.
			VehicleFleetList list = new VehicleFleetList();
			getFactory().newPage(VehicleFleet.class, VehicleFleetList.class, list, getViewerContext(), "CPFilterInList");
		}
		catch (Exception ex) 
		{
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "
					+getPresentationClass().getName());
		}
	}
}
