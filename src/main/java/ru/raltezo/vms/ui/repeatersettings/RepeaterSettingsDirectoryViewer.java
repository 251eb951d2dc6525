/*
 * A directory field viewer for RepeaterSettings values. It shows a value as its description
 * followed by its code, both in table cells and in the field text. It forces its content class to
 * RepeaterSettings and puts typed text into the code filter of the search criteria. Its button
 * opens a RepeaterSettingsList page in the "filterInList" view, with the current value selected.
 * The list object is created on the first button press and kept in a field, so later presses reuse
 * it.
 */
package ru.raltezo.vms.ui.repeatersettings;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RepeaterSettingsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RepeaterSettings;

public class RepeaterSettingsDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>
{
	/**
	 * Null until the first button press; after that the same list object is passed to every page
	 * opened.
	 */
	RepeaterSettingsList list;

	public Class getTableCellViewerClass() 
	{
		return (RepeaterSettingsDirectoryCellViewer.class);
	}
	
	public static class RepeaterSettingsDirectoryCellViewer<T> extends DefaultTableCellViewer<T>
	{
		public RepeaterSettingsDirectoryCellViewer(UIFactory<T> factory) 
		{
			super(factory);
		}

		@Override
		public void setValue(Object object) 
		{
			// A null value shows as an empty string; any other value must be a RepeaterSettings
			// and is shown in the getName format.
			super.setValue(object == null ? "" : 
				RepeaterSettingsDirectoryViewer.getName((RepeaterSettings) object));
		}
	}
	
	public RepeaterSettingsDirectoryViewer(UIFactory<T> factory) 
	{
		super(factory);
	}

    @Override
    public String objectToString(Object o) 
    {
		if (o == null)
			return super.objectToString(o);

		return (getName((RepeaterSettings) o));
	}
    
    @Override
	public void setContentClass(Class<?> cls) 
    {
		// The class passed in is ignored, so this viewer holds only RepeaterSettings whatever the
		// caller asks for.
		super.setContentClass(RepeaterSettings.class);
	}

	/**
	 * The criteria must be a RepeaterSettingsSearchCriteria; the text goes into its code filter
	 * and the same object is returned.
	 */
	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria sc, String text) 
	{
		((RepeaterSettingsSearchCriteria) sc).setCode(text);
		return sc;
	}

	public void buttonActionPerfomed() 
	{
		try 
		{
			if (list == null)
				list = new RepeaterSettingsList();

			getFactory().newPage(RepeaterSettings.class, RepeaterSettingsList.class,
					list, getViewerContext(), 
					"filterInList");

			// The current value is selected only after the page has been opened on the list.
			Object o = getValue();
			((ObjectUIList) list.getItems()).setSelection(o);
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
					.severe("Can't create directory presentation "
							+ getPresentationClass().getName());
		}		
	}
	
	public static String getName(RepeaterSettings rs) 
	{
		// For a description "Main" and code 12 this gives "Main (код 12)"; Java string
		// concatenation prints a null part as "null".
		return rs.getDescription() + " (код " + rs.getCode() + ")";
	}
}
