/*
 * Imports driver work-day assignments from a dBase file under a configured directory. For each
 * record it finds the driver by tab number, finds a schedule template by a number built from the
 * region and schedule codes, picks a day of that template by the record's day number, and saves a
 * DriverScheduleWorkDay with the form's create date. The search criteria and proxies are fields
 * reused across records, so each query overwrites the settings of the previous one. A record that
 * throws is skipped after its stack trace is printed. After the loop the reader is released, the
 * list panel is refreshed and the dialog closes.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DriverScheduleWorkDayWSProxy;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.ScheduleTemplateWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.ScheduleTemplateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;

public class OKDataExchangeDriverScheduleWorkDay extends OkWithSave{


	/**
	 * Proxies and criteria are created once per button instance and changed in place for every
	 * record.
	 */
	DriverWSProxy driverProxy = (DriverWSProxy)CurrentProxyFactory.getProxy(Driver.class);
	DriverSearchCriteria driverSc = new DriverSearchCriteria();
	DriverScheduleWorkDaySearchCriteria dswdSc = new DriverScheduleWorkDaySearchCriteria();
	DriverScheduleWorkDayWSProxy dswdProxy = (DriverScheduleWorkDayWSProxy)CurrentProxyFactory.getProxy(DriverScheduleWorkDay.class);
	ScheduleTemplateSearchCriteria stSc = new ScheduleTemplateSearchCriteria();
	ScheduleTemplateWSProxy stProxy = (ScheduleTemplateWSProxy)CurrentProxyFactory.getProxy(ScheduleTemplate.class);
	
	@SuppressWarnings({ "deprecation", "unused" })
	@Override
	public void actionPerformed(Object object) {
		// обновление главного объекта в форме
		this.getContext().getPanel().stopCellEditor();
		this.getContext().getPanel().updateMainObject();
		
		Date createDate = ((DataExchangeDriverScheduleWorkDayForm)this.getObject()).getCreateDate();
		// Without a create date, the result of firstDayOfMonth for the current date is used for
		// every saved record.
		if (createDate == null) createDate = CommonSearchCriteria.firstDayOfMonth(new Date());
		
		// The base directory comes from the DriverScheduleWorkDayList two contexts up; when it is
		// null the import stops with an error message before any file is opened.
		String path = ((DriverScheduleWorkDayList)this.getContext().getParentContext().getParentContext().getObject()).getPathToPreviousVersionNar();
		
		if (path == null)
		{
			String s = "Не установлен системный параметр 'PathToPreviousVersionSkad'\n - 'Путь к предыдущей версии программы Skad.";
			InitializedVariable.factory.runMessageEx(
					new ErrorMessage(s),new BeanViewerAction[]{new MessageOKButton()});
			return;
		}

		if (!File.separator.equals(path.charAt(path.length()-1)))
		{
			path+=File.separator;
		}
		
		String fileName = path+File.separator+"NAR_1"+File.separator+"VD.DBF"; 
		ReaderDBaseFile reader = new ReaderDBaseFile(fileName);
		DriverScheduleWorkDay dswd = null;
		SearchResultList searchResult = null;
		Driver driver = null;
		ScheduleDayTemplate sdt = null;
		ScheduleTemplate st = null;
		Object[] line = null;
		// Runs recordCount times; a null record is skipped by continue but still uses up one pass.
		for (int i = 0; i < reader.getReader().getRecordCount(); i++) {
			try {
				line = reader.getNextRecord();
				if (line == null) continue;
				line = DataExchangeButton.updateNull(line, reader.getFieldsList());
				String shedule = ((String)line[reader.indexOfName("N_GR")]).trim();
				// N_SH is read as a Double and becomes the template day number used below.
				BigDecimal dayNum = new BigDecimal(((Double)line[reader.indexOfName("N_SH")]).doubleValue());
				String driverCode = ((String)line[reader.indexOfName("TABN")]).trim();
				String region = ((String)line[reader.indexOfName("CLN")]).trim();
				if (driverCode != null && shedule != null && dayNum != null)
				{
					driver = null;
					st = null;
					sdt = null;
					searchResult = null;
					
					// The tab number is searched as given, so only an exact match is used.
					driverSc.setTabNum(driverCode);
					driverSc.setCount(1);
					searchResult = driverProxy.getList(InitializedVariable.context, driverSc);
					// No matching driver means the record is skipped silently; the same holds for
					// a missing template below.
					if (searchResult == null || searchResult.getObjList() == null || searchResult.getObjList().length <= 0) {
		        	}
					else
					{
						driver = (Driver)searchResult.getObjList()[0];
						searchResult = null;
						// The template number is region times 100 plus schedule, e.g. region "3"
						// and schedule "12" give 312; a non-numeric code throws
						// NumberFormatException and the catch skips the record.
						stSc.setNum(Integer.valueOf(region).intValue()*100+Integer.valueOf(shedule).intValue());
						stSc.setCount(1);
						searchResult =  stProxy.getList(InitializedVariable.context, stSc);
						if (searchResult == null || searchResult.getObjList() == null || searchResult.getObjList().length <= 0) {
				        }
						else
						{
							st = (ScheduleTemplate)searchResult.getObjList()[0];
							// The search hit is reloaded by id, and its days are read from the
							// getCurrentObject result.
							st = stProxy.getCurrentObject(InitializedVariable.context, st.getId());
							// Day number n selects days[n-1], e.g. n=3 picks days[2]; a number
							// past the template length falls back to days[0]; n=0 gives index -1,
							// which throws and skips the record.
							if (st.getDays().length >= dayNum.intValue())
							{
								sdt = st.getDays()[dayNum.intValue()-1];
							}
							else sdt = st.getDays()[0];
							dswd = new DriverScheduleWorkDay();
							dswd.setDate(createDate);
							dswd.setDriver(driver);
							dswd.setTemplate(st);
							dswd.setDay(sdt);
							// Each record is saved on its own, so records saved before a failure
							// stay saved.
							dswdProxy._universalSave(InitializedVariable.context, dswd);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		reader.destroy();
		
		// Refreshes the panel two contexts up, the list the import came from, before closing.
		this.getContext().getParentContext().getParentContext().getPanel().updateUI();
		close();
	
		
	}

}
