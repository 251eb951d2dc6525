/*
 * A directory field for choosing a TimetableOutput. It shows an entry as its route number plus
 * departure and return times, both in the field and in table cells. Its button opens the timetable
 * list page in its selection view, with the current value preselected; the page object is created
 * on first use and kept for later presses.
 */
package ru.raltezo.vms.ui.timetableoutput;

import java.text.SimpleDateFormat;
import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TimetableOutput;

public class TimetableOutputDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>
{
	/**
	 * Created on the first button press and reused for every later one.
	 */
	TimetableOutputList list;

	public Class getTableCellViewerClass()
	{
		return TimetableOutputDirectoryCellViewer.class;
	}

	public static class TimetableOutputDirectoryCellViewer<T> extends DefaultTableCellViewer<T>
	{
		public TimetableOutputDirectoryCellViewer(UIFactory<T> factory)
		{
			super(factory);
		}

		public void setValue(final Object object)
		{
			// A null cell shows an empty string rather than calling getIdentifier.
			super.setValue(object == null ? "" : getIdentifier((TimetableOutput) object));
		}
	}

	public TimetableOutputDirectoryViewer(UIFactory<T> clientUIFactory)
	{
		super(clientUIFactory);
	}

	@Override
	public void setContentClass(Class<?> contentClass)
	{
		// Ignores the class passed in and always sets TimetableOutput, which the casts in this
		// viewer rely on.
		super.setContentClass(TimetableOutput.class);
	}

	@Override
	public String objectToString(Object object)
	{
		if (object == null)
			return super.objectToString(object);

		return getIdentifier((TimetableOutput) object);
	}

	/**
	 * Builds text like "12 - ( 06:30 - 14:45 )". Each part is added only when its value is set, so
	 * with no return time the text ends after " - ", and an entry with nothing set gives an empty
	 * string.
	 */
	private static String getIdentifier(TimetableOutput tto)
	{
		String rez = "";

		SimpleDateFormat df = new SimpleDateFormat("HH:mm");

		if (tto.getRoute() != null)
			rez = rez.concat(tto.getRoute().getNum()).concat(" - ( ");

		if (tto.getOutputOnRoute() != null)
			rez = rez.concat(df.format(tto.getOutputOnRoute())).concat(" - ");

		if (tto.getReturnWithRoute() != null)
			rez = rez.concat(df.format(tto.getReturnWithRoute())).concat(" )");

		return rez;
	}

	public void buttonActionPerfomed()
	{
		try
		{
			if (list == null)
				list = new TimetableOutputList(getViewerContext().getKeyPage());

			// Opens the list in its "filterInList" view, which the list class gives OK and Cancel
			// actions for returning a choice.
			getFactory().newPage(TimetableOutput.class, TimetableOutputList.class, list, getViewerContext(), "filterInList");

			// Marks the field's current value in the list so the user starts from it.
			Object o = getValue();
			((ObjectUIList) list.getItems()).setSelection(o);
		}
		catch (Exception e)
		{
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation " + getPresentationClass().getName());
		}
	}

	/**
	 * Returns the criteria unchanged, so typed text does not narrow the search.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value)
	{
		return sc;
	}
}
