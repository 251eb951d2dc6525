/*
 * Fills transport and driver on existing warrants for one day from a DBF file named N_DDMMYY.dbf.
 * actionPerformed saves the form and gets the folder from a cached runtime parameter. It then
 * builds the file name from the form's date and calls fillingWarrant. That method reads each
 * record and resolves route, run schedule type and shift type through static caches or service
 * lookups. It looks up that day's matching warrant and saves it only when both garage number and
 * driver tab number resolve. Every record's outcome goes to the logger and to a timestamped log
 * file in a "log" subfolder next to the DBF.
 */
package ru.raltezo.vms.ui.warrant;

import com.linuxense.javadbf.DBFException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.RunScheduleTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ShiftTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;

/**
 * Путь к файлу с нарядами берётся из системного параметра 'pathDBFImportWaybill', дата наряда указывается в форме.
 * Файл с нарядами - ищется по маске: N_DDMMYY.dbf
 * Если у наряда уже указан транспорт или водитель, то он не изменяется. 
 */
public class FillingWarrantFromFileDBF extends OkWithSave {

	/**
	 * The three caches are static, so they are shared by every instance and kept across runs; no
	 * shown code clears them. Keys are trimmed DBF column values. An entry is added only after a
	 * successful lookup, so a key that was not found is searched again on every record.
	 */
	static HashMap<String, Route> routeHash = new HashMap<String, Route>();
	static HashMap<String, RunScheduleType> rstHash = new HashMap<String, RunScheduleType>();
	static HashMap<String, ShiftType> stHash = new HashMap<String, ShiftType>();
	
	static Logger logger = Logger.getLogger(WarrantList.class); 
	HashMap<String,String> runtimeParams;
	/**
	 * Static cache of the import folder: the runtime parameter is read only on the first call.
	 * Later calls reuse it, already ending in a separator.
	 */
	static String path = null;
	/**
	 * Import date set by actionPerformed; fillingWarrant parses it from the file name only when
	 * this is still null.
	 */
	Calendar cal = null;

	/**
	 * Stops table editing and saves the form first, so the import date typed into the form is in
	 * the bean before getImportDate reads it.
	 */
	@Override
	public void actionPerformed(Object message) {
		//модель формы сохранилась, в том числе и таблица
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
	
		// If the parameter is missing, an error is shown and the method returns without closing
		// the form, so the user can set it and retry.
		if(path == null) {
			runtimeParams = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getContext().getKeyPage()));
			if(runtimeParams.get("pathDBFImportWaybill") == null) {
				
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Не установлен системный параметр 'pathDBFImportWaybill'"),new BeanViewerAction[]{new MessageOKButton()});
				return;
				 
			}
			path = runtimeParams.get("pathDBFImportWaybill");		
		}
		// Appends a separator only when one is not already there, so the file name below can be
		// joined directly.
		if (File.separator.charAt(0) != path.charAt(path.length()-1)){
			path = path + File.separator;
		}
		Date date = null;
		date = ((FillingWarrantDBFForm) getObject()).getImportDate();
		// With no date in the form, today's file is imported.
		if(date == null) {
			date = new Date();
		}
		
		cal = Calendar.getInstance();
		cal.setTime(date);
		cal = Calendar.getInstance();
		cal.setTime(date);
		
		// Builds DDMMYY with zero padding. For example, YEAR 2024 gives "24". MONTH 2 (zero-based)
		// is below 9, so it becomes "03". DAY_OF_MONTH 5 becomes "05". The suffix is "050324" and
		// the file is path + "N_050324.dbf".
		String dateSuffix = "" + cal.get(Calendar.YEAR);
		dateSuffix = dateSuffix.substring(2);
		if(cal.get(Calendar.MONTH) < 9) {
			dateSuffix = "0" + (cal.get(Calendar.MONTH) + 1) + dateSuffix;
		} else {
			dateSuffix = "" + (cal.get(Calendar.MONTH) + 1) + dateSuffix;
		}
		if(cal.get(Calendar.DAY_OF_MONTH) < 10) {
			dateSuffix = "0" + cal.get(Calendar.DAY_OF_MONTH) + dateSuffix;
		} else {
			dateSuffix = "" + cal.get(Calendar.DAY_OF_MONTH) + dateSuffix;
		}
		String dbfname = path + "N_" + dateSuffix + ".dbf";

		logger.info(dbfname);
		
		fillingWarrant(dbfname);
		
		// Repaints the list two contexts up, which shows the filled warrants, and then closes this
		// form.
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		
		close();

	}

	/**
	 * Does the import for one file and writes its own log. Nothing is returned: failures are
	 * reported through the logger, the log file or an error dialog. It uses the cal field when
	 * actionPerformed set it. Otherwise it takes the date from the six digits after the last "_"
	 * in the name.
	 */
	public void fillingWarrant(String dbfname) {
		
		WarrantWSProxy proxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);
		RouteWSProxy rProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
		TransportWSProxy tProxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
		DriverWSProxy dProxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
		RunScheduleTypeWSProxy rstProxy = (RunScheduleTypeWSProxy) CurrentProxyFactory.getProxy(RunScheduleType.class);
		ShiftTypeWSProxy stProxy = (ShiftTypeWSProxy) CurrentProxyFactory.getProxy(ShiftType.class);

		// A missing DBF shows an error dialog and stops before any log file is created.
		File file = new File(dbfname);
		if(!file.exists()) {
			logger.info("File " + dbfname + " does not exist");
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
					new ErrorMessage("Не найден файл " + dbfname),	 
					new BeanViewerAction[]{
							new MessageOKButton()});	
			getContext().getPanel().updateUI();
			return;
		}
		
		String filePath = dbfname.substring(0, dbfname.lastIndexOf(File.separator));
		
		
		// For "/data/N_050324.dbf", filePath is "/data". The name part runs from the last
		// separator through the dot, so the log becomes "/data/log/N_050324._<millis>.log". The
		// millisecond stamp gives each run its own file.
		String logname = filePath + File.separator + "log" + dbfname.substring(dbfname.lastIndexOf(File.separator),
				dbfname.lastIndexOf(".") + 1) +				
				"_" + Calendar.getInstance().getTimeInMillis() + ".log";
		
		String dp = dbfname.substring(dbfname.lastIndexOf("_") + 1, dbfname.lastIndexOf("."));
		
		// Reached only when actionPerformed did not run first. "050324" is split as day "05",
		// month "03" (set as index 2) and year 2000 + 24.
		if(cal == null) {
			cal = Calendar.getInstance();
			// Текущая дата,на основе которой заполняются наряды
			cal.set(2000 + Integer.parseInt(dp.substring(4)), Integer.parseInt(dp.substring(2, 4)) - 1,
					Integer.parseInt(dp.substring(0, 2)));
		}
			
		Date date = cal.getTime();
		
		file = new File(filePath);
		if(!file.exists()) {
			logger.info("Path " + filePath + " not exist");
			return;
		}
		
		// The log folder is created when missing; the FileWriter below needs it to exist.
		file = new File(filePath + File.separator + "log");
		// если каталога нет - создаем
		if(!file.exists()) {
			file.mkdir();
		}
		
		file = new File(logname);
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
		
		ReaderDBaseFile reader = null;
		Writer writer = null;
		try {
			// FileWriter without an append flag truncates, so the log holds only this run.
			writer = new BufferedWriter(new FileWriter(logname));
			
			reader = new ReaderDBaseFile(dbfname);
			writer.append("File " + dbfname + " opened\n");
			
			Object[] line;
			
			String mess;
			
			Route route;
			String key;
			
			Transport t;
			
			Warrant warrant;
			
			Driver d;
			
			// счетчик заполненных нарядов
			int count = 0;
			
			DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
			
			// вид выхода
			RunScheduleType rsType;
			// вид графика работы
			ShiftType shiftType;
			
			SearchResultList srList;
						
			// An empty file still produces a log entry, so every run leaves a trace.
			if (reader.getReader().getRecordCount() > 0){
				writer.append(reader.getReader().getRecordCount() + " records\n");
				
				
				for( int i = 0; i < reader.getReader().getRecordCount(); i++) {
					
					line = reader.getReader().nextRecord();
					
					// A summary of the record, made of columns 0, 1, 2, 3 and 5, is added to every
					// message so the log entry can be traced back to its row.
					mess = line[0].toString().trim() + ";" + line[1].toString().trim() + ";" +
							line[2].toString().trim() + ";" + line[3].toString().trim() + ";" + 
							line[5].toString().trim();
					
					//пытаемся найти такой наряд
					warrant = null;
					// Limits the search to warrants on the import date, from the start to the end
					// of that day. Route, run schedule type and shift type ids are added as each
					// is resolved.
					WarrantSearchCriteria wSc = new WarrantSearchCriteria();
					wSc.setWarrantDateFrom(CommonSearchCriteria.beginOfDay(date));
					wSc.setWarrantDateTill(CommonSearchCriteria.endOfDay(date));
					
					// маршрут
					key = line[0].toString().trim();
					//пытаемся найти маршрут в хеше
					route = routeHash.get(key);
					// если не нашли -загружаем маршрут
					if(route == null) {
						RouteSearchCriteria rSc = new RouteSearchCriteria();
						// The number is matched exactly and only the first hit is taken, so "1"
						// does not resolve to routes such as "10" or "21".
						rSc.setCount(1);
						rSc.setNum(key);
						try {
						srList = rProxy.getList(InitializedVariable.context, rSc);
						if(srList != null && !srList.isEmpty()) {
							route = (Route)srList.getObjList()[0];
							routeHash.put(key, route);
						}						
						} catch(Exception e) {							
							logger.info("Error: Route " + key + " (" + mess + "): " + e.getMessage());
							writer.append("Error: Route " + key + " (" + mess + ") " + e.getMessage());							
						}
					}
					// если не нашли значит нечего загружать
					if(route == null) {
						logger.info("Error: Route " + key + " (" + mess + "): not found");
						writer.append("Error: Route " + key + " (" + mess + "): not found\n");
						continue;
					} else {
						wSc.setRouteIdList(new Long[] {route.getId()});
					}
					
					// вид выхода				
					key = line[1].toString().trim();					
					//пытаемся найти вид выхода в хеше
					rsType = rstHash.get(key);
					// если не нашли - загружаем
					if(rsType == null) {
						
						// Run schedule types are found by description. The key is wrapped in
						// asterisks and the count is 1, so only the first returned match is cached
						// under that key.
						dSc = new DirectoriesSearchCriteria();
						dSc.setCount(1);
						dSc.setDescription("*" + key + "*");
						
						try {
						srList = rstProxy.getList(InitializedVariable.context, dSc);
						if(srList != null && !srList.isEmpty()) {
							rsType = (RunScheduleType)srList.getObjList()[0];
							rstHash.put(key, rsType);
						}							
						} catch(Exception e) {							
							logger.info("Error: RsType " + key + " (" + mess + "): " + e.getMessage());
							writer.append("Error: RsType " + key + " (" + mess + "): " + e.getMessage());							
						}
					}
					// если не нашли значит нечего загружать
					if(rsType == null) {
						logger.info("Error: RsType " + key + " (" + mess + "): not found");
						writer.append("Error: RsType " + key + " (" + mess + "): not found\n");
						continue;
					} else {
						wSc.setRsTypeIdList(new Long[] {rsType.getId()});
					}
					
					// вид графика работы				
					key = line[2].toString().trim();					
					//пытаемся найти вид графика работы в хеше
					shiftType = stHash.get(key);
					// если не нашли - загружаем
					if(shiftType == null) {
						
						// The shift type lookup uses the same description search as the run
						// schedule type above.
						dSc = new DirectoriesSearchCriteria();
						dSc.setCount(1);
						dSc.setDescription("*" + key + "*");
						
						try {
						srList = stProxy.getList(InitializedVariable.context, dSc);
						if(srList != null && !srList.isEmpty()) {
							shiftType = (ShiftType) srList.getObjList()[0];
							stHash.put(key, shiftType);
						}						
						} catch(Exception e) {
							logger.info("Error: ShiftType" + key + " (" + mess + "): " + e.getMessage());
							writer.append("Error: ShiftType" + key + " (" + mess + "): " + e.getMessage());							
						}
					}
					// если не нашли значит нечего загружать
					if(shiftType == null) {
						logger.info("Error: ShiftType" + key + " (" + mess + "): not found");
						writer.append("Error: ShiftType" + key + " (" + mess + "): not found\n");
						continue;
					} else {
						wSc.setShiftTypeIdList(new Long[] {shiftType.getId()});
					}
					
					// Only the first matching warrant is taken, even if several match the same
					// day, route, run schedule type and shift type.
					wSc.setCount(new Integer(1));
					
					srList = proxy.getList(InitializedVariable.context, wSc);
					if(srList != null && !srList.isEmpty()) {
						warrant = (Warrant) srList.getObjList()[0];
						
						if(warrant != null) {
							
							// A warrant that already has a transport or a driver is left
							// unchanged. This stops a repeated import from overwriting earlier
							// assignments.
							if(warrant.getTransport() != null || warrant.getDriver() != null) {
								logger.info("Error: warrant ( " + warrant.getRouteSchedule().getRoute() + ";" +
										warrant.getRsType() + ";" + warrant.getShiftType() + "): already exists");
								writer.append("Error: warrant ( " + warrant.getRouteSchedule().getRoute() + ";" +
										warrant.getRsType() + ";" + warrant.getShiftType() + "): already exists\n");
								
							} else {
							
							// заполняем транспорт и водителя							
								TransportSearchCriteria tSc = new TransportSearchCriteria();
								tSc.setCount(1);
								tSc.setGarageNum(line[3].toString().trim());
								
								t = null;
								try {
									srList = tProxy.getList(InitializedVariable.context, tSc);
									if(srList != null && !srList.isEmpty()) {
										t = (Transport) srList.getObjList()[0];
									}
								} catch (Exception e) {
									logger.info("Error: Transport (" + mess + "): " + e.getMessage());
									writer.append("Error: Transport (" + mess + "): " + e.getMessage());							
								}
								// Without a transport, the driver is not looked up and the warrant
								// is not saved.
								if(t == null) {
									logger.info("Error: Transport (" + line[3] + "): not found");
									writer.append("Error: Transport (" + line[3] + "): not found\n");
								} else {
									
									// The transport is set only on the local object; it reaches
									// the server only if the driver also resolves and save runs.
									warrant.setTransport(t);
									
									DriverSearchCriteria driverSc = new DriverSearchCriteria();
									driverSc.setCount(1);
									driverSc.setTabNum(line[5].toString().trim());
									
									d = null;
									
									try {
									srList = dProxy.getList(InitializedVariable.context, driverSc);
									if(srList != null && !srList.isEmpty()) {
										d = (Driver) srList.getObjList()[0];
									}
								} catch (Exception e) {
									logger.info("Error: Driver (" + line[5] + "): " + e.getMessage());
									writer.append("Error: Driver (" + line[5] + "): " + e.getMessage());							
								}
									// A missing driver leaves the warrant unsaved, so a
									// half-filled warrant is never stored.
									if(d == null) {
										logger.info("Error: Driver (" + line[5] + "): not found");
										writer.append("Error: Driver (" + line[5] + "): not found\n");
									} else {
										warrant.setDriver(d);
										
										try {
											warrant = proxy.save(InitializedVariable.context, warrant);
											logger.info("Warrant " + mess + " imported successfully");
											writer.append("Warrant " + mess + " imported successfully\n");
										} catch (Exception e) {
											// A save failure goes only to the logger, not to the
											// log file.
											logger.info("Error: save warrant: " + warrant + " ( " + mess + "): " + e.getMessage());
										}
										
										// The count goes up for every warrant that reaches the
										// save step, even when save threw, because the increment
										// comes after the catch.
										count++;
										
									}
								}
							}
						}
					} else {
						logger.info("Error: warrant ( " + mess + "): not found");
						writer.append("Error: warrant ( " + mess + "): not found\n");
					}
				}				
				logger.info("Filling " + count + " warrant's.");
				writer.append("Filling " + count + " warrant's.\n");
			} else {
				logger.info("0 records in file");
				writer.append("0 records in file\n");
			}
		} catch(DBFException e) {
			logger.error(e);
			e.printStackTrace();
		}  catch (IOException e) {
			logger.error(e);
			e.printStackTrace();
		} finally {
			// Closes the log writer and releases the DBF reader whether the loop finished or
			// failed with a DBF or I/O error.
			try {
				if(writer != null) {
					writer.close();
				}
				if(reader != null) {
					reader.destroy();
				}
			} catch (IOException e) {
				logger.error(e);
				e.printStackTrace();
			}
		}	
	}
	
}
