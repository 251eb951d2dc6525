package ru.raltezo.vms.ui.vehiclefleet;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.VehicleFleetSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.VehicleFleetExt;

public class VehicleFleetDirectoryViewer<T>
    extends FRCAsyncDirectoryViewer<T>
{

	VehicleFleetList list;
    
    /**
	 * возвращает класс отображения ячейки из таблицы
	 */
	@Override
	public Class getTableCellViewerClass() 
	{
		return VehicleFleetDirectoryCellViewer.class;
	}

    
    public static class VehicleFleetDirectoryCellViewer<T>
	extends DefaultTableCellViewer<T>
    {
		
		public VehicleFleetDirectoryCellViewer(UIFactory<T> factory) 
		{
			super(factory);
		}
		
		@Override
		public void setValue(Object o) 
		{
			// A null row shows as an empty string rather than an identifier.
			super.setValue(o == null ? "" : ((VehicleFleetExt)o).getIdentifierVehicleFleet());	
		}
    }

    public VehicleFleetDirectoryViewer(UIFactory<T> factory)
    {
        super(factory);
    }
    
    /**
	 * метод - переопределение первоначального присвоения класса для таблицы с
	 * тем что бы можно было отображать идентификатор парка
	 */
	@Override
	public void setContentClass(Class<?> contentClass) 
	{
		// The passed class is ignored; the table always uses VehicleFleetExt so that the
		// identifier column is available.
		super.setContentClass( VehicleFleetExt.class);
	}

	/**
	 * переопределение работы метода для того что бы отображался идентификатор
	 * парка а не код
	 */
	@Override
	public String objectToString(Object o)
	{
		if (o == null)
			return super.objectToString(o);
		// Returns the fleet identifier, not its code; a null object falls back to the parent's
		// text.
		return ((VehicleFleetExt) o).getIdentifierVehicleFleet();
	}
    
    /**
     * The base viewer limits quick search to park type 1, which is AvtoStation; subclasses
     * override this with their own type.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String currentText)
    {
    	((VehicleFleetSearchCriteria)sc).setQuickSearch(currentText);
    	//по типу работы с техникой на АвтоСтанции
    	((VehicleFleetSearchCriteria)sc).setParkType(1);

        return sc;
    }

    /**
	 * переопределенный метод для вызова фильтра(не пустого) в форме для
	 * просмотра из него списка
	 */
	public void buttonActionPerfomed()
	{
		try
		{
			// The list is created once and reused on later clicks, unlike in the subclasses.
			if(list == null)
				list = new VehicleFleetList();
			getFactory().newPage(VehicleFleetExt.class, VehicleFleetList.class, list, getViewerContext(), 
					"filterInList");
			// The current value is preselected in the opened list; this relies on list.getItems()
			// being an ObjectUIList.
			Object selected = getValue();
			((ObjectUIList) list.getItems()).setSelection(selected);				
		}
		catch (Exception ex) 
		{
			// Any failure, including a failed cast, is only logged.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "
					+getPresentationClass().getName());
		}
	}
}
