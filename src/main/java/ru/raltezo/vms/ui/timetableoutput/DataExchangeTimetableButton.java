/*
 * Imports the route departure timetable from the old program's DBF files into the timetable
 * service. It reads one weekday file (MRS.DBF) and one weekend file (MRSV.DBF) for each column 1
 * to 3. A click starts a background thread that reads each file record by record behind a progress
 * window and passes every record to checkRecord. checkRecord finds or creates the route, looks up
 * the subdivision for the column number, and saves a new TimetableOutput only when no existing
 * entry matches. The proxy and the search criteria sc are instance fields shared by every
 * checkRecord call.
 */
package ru.raltezo.vms.ui.timetableoutput;

import java.io.File;
import java.math.BigDecimal;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.raltezo.vms.ui.messagewithprogress.RunMessageProgressBar;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.TimetableOutputWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TimetableOutputSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.TimetableOutput;

// Импорт расписания выхода из DBF-файлов старой программы
public class DataExchangeTimetableButton extends DataExchangeButton
{
	TimetableOutputWSProxy proxy = (TimetableOutputWSProxy) CurrentProxyFactory
			.getProxy(TimetableOutput.class);
	/**
	 * One criteria object is refilled for every record instead of being created anew; all five
	 * filters are set before each query, so no value from the previous record leaks into the next
	 * search.
	 */
	TimetableOutputSearchCriteria sc = new TimetableOutputSearchCriteria();

	@Override
	public void actionPerformed(final Object event)
	{
		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				// The folder comes from the parent page's TimetableOutputList, which takes it from
				// the workplace's runtime parameters; with no folder set the import does nothing.
				String path = ((TimetableOutputList) getContext().getParentContext().getObject())
						.getPathToPreviousVersionNar();

				if (path == null)
					return;

				// i takes the values 1, 2 and 3: it names the NAR_i folder, appears in the
				// messages, and is passed to checkRecord as the subdivision code.
				for (int i = 1; i < 4; i++)
				{
					// The path is joined without a separator here and with one in the weekend loop; a
					// path given with its trailing separator serves both (a doubled one reads as one).
					String fileName = path + "NAR_" + String.valueOf(i).trim() + File.separator + "MRS.DBF";

					ReaderDBaseFile reader = new ReaderDBaseFile(fileName);

					// An empty result message means the file opened; any other text is shown to
					// the user as the reason, and the column is skipped.
					if (reader.getRezMessage().equals(""))
					{
						RunMessageProgressBar r = new RunMessageProgressBar(new String[] {
								"Импорт расписания 'будни' из старой программы.",
								"Колонна " + i + ". Всего - " + reader.getReader().getRecordCount() + " зап." },
								reader.getReader().getRecordCount());

						r.beginShow();

						Object[] line = null;
						// The loop runs exactly the record count and advances the progress bar
						// once per record, even when a record is null or its processing fails.
						for (int j = 0; j < reader.getReader().getRecordCount(); j++)
						{
							r.incState();
							// A failing record, such as one whose GRAFIK or SMENA value is not a
							// number, is only printed, so the rest of the file still loads.
							try
							{
								line = reader.getNextRecord();
								if (line != null)
									checkRecord(line, i, 0, reader);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}

						r.close();
					}
					else
					{
						InitializedVariable.factory
								.runMessageEx(new ErrorMessage("Внимание", new String[] { "Колонна " + i + " - расписание 'будни'.",
										reader.getRezMessage() }), new BeanViewerAction[] { new MessageOKButton() });
					}
					// The reader is released whether or not the file opened, before the next
					// column is tried.
					reader.destroy();
				}

				// The same pass over MRSV.DBF with day type 1, so each column's weekday entries
				// are saved before any weekend ones.
				for (int i = 1; i < 4; i++)
				{
					String fileName = path + File.separator + "NAR_" + String.valueOf(i).trim() + File.separator + "MRSV.DBF";

					ReaderDBaseFile reader = new ReaderDBaseFile(fileName);
					if (reader.getRezMessage().equals(""))
					{
						RunMessageProgressBar r = new RunMessageProgressBar(new String[] {
								"Импорт расписания 'выходные' из старой программы.",
								"Колонна " + i + ". Всего - " + reader.getReader().getRecordCount() + " зап." },
								reader.getReader().getRecordCount());

						r.beginShow();

						Object[] line = null;
						for (int j = 0; j < reader.getReader().getRecordCount(); j++)
						{
							r.incState();
							try
							{
								line = reader.getNextRecord();
								if (line != null)
									checkRecord(line, i, 1, reader);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}

						r.close();
					}
					else
					{
						InitializedVariable.factory
								.runMessageEx(new ErrorMessage("Внимание", new String[] { "Колонна " + i + " - расписание 'выходные'.",
										reader.getRezMessage() }), new BeanViewerAction[] { new MessageOKButton() });
					}
					reader.destroy();
				}

				// Runs after both loops, so the refreshed panel can show the imported rows.
				PanelContext parentContext = getContext().getParentContext();
				parentContext.getPanel().updateUI();
			}
		};
		Thread t = new Thread(r);
		t.start();

		PanelContext parentContext = getContext().getParentContext();
		parentContext.getPanel().updateUI();
	}

	/**
	 * Matches one record to existing entries by day type, route, column subdivision, GRAFIK and
	 * SMENA. Only the first hit counts, and an existing entry is left untouched, times and driver
	 * included, so importing the same files twice adds nothing.
	 */
	private void checkRecord(Object[] line, int nSubd, int dayOfWeek, ReaderDBaseFile reader)
	{
		line = updateNull(line, reader.getFieldsList());

		String marshName = ((String) line[reader.indexOfName("MARSH")]).trim();
		RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);

		// A route number that checkRouteByName doesn't find becomes a new route with zero distance
		// and duration. The saved copy replaces the local one because its id is needed for the
		// search below.
		Route route = checkRouteByName(marshName);
		if (route == null)
		{
			route = new Route();
			route.setNum(marshName);
			route.setName("добавлен при переносе расписания");
			route.setDistance(new BigDecimal("0.00"));
			route.setRouteDurInMin(0);
			route = routeWSProxy.save(InitializedVariable.context, route);
		}

		Subdivision subd = checkSubdivisionByCode(nSubd);

		sc.setDayOfWeek(dayOfWeek);
		sc.setRouteIdList(new Long[] { route.getId() });
		sc.setSubdivisionIdList(new Long[] { subd.getId() });

		// GRAFIK and SMENA are text fields that must parse as integers after trimming, e.g. " 2 "
		// gives 2, while a blank value throws and skips the record.
		Integer scheduleOfWork = Integer.valueOf(((String) line[reader.indexOfName("GRAFIK")]).trim());
		sc.setScheduleOfWork(scheduleOfWork);

		Integer workChange = Integer.valueOf(((String) line[reader.indexOfName("SMENA")]).trim());
		sc.setWorkChange(workChange);

		SearchResultList ttoSR = proxy.getList(InitializedVariable.context, sc);

		TimetableOutput tto = null;

		// A missing or empty result list means no match, and a new entry is built.
		if (ttoSR != null && ttoSR.getObjList() != null && ttoSR.getObjList().length > 0)
			tto = (TimetableOutput) ttoSR.getObjList()[0];

		if (tto == null)
		{
			tto = new TimetableOutput();
			tto.setDayOfWeek(dayOfWeek);
			tto.setRoute(route);
			tto.setSubdivision(subd);
			tto.setScheduleOfWork(scheduleOfWork);
			tto.setWorkChange(workChange);

			// VRZ and VRV become the departure and return times through convertToDate.
			tto.setOutputOnRoute(convertToDate(line[reader.indexOfName("VRZ")]));

			tto.setReturnWithRoute(convertToDate(line[reader.indexOfName("VRV")]));

			// A blank TABN leaves the entry without a driver, and so does a number that
			// checkDriverByTabN can't match; neither case stops the save.
			String tabn = ((String) line[reader.indexOfName("TABN")]).trim();
			if (!tabn.equals(""))
			{
				Driver driver = checkDriverByTabN(tabn);
				if (driver != null)
					tto.setDriver(driver);
			}

			tto = proxy.save(InitializedVariable.context, tto);
		}

	}
}
