/*
 * Imports waybills for a date range from a set of DBF tables in a folder and saves them as
 * WayBillSimple records through web-service proxies. A background thread first scans the header
 * table day by day and collects the distinct document IDs. It then takes each configured document
 * table in turn, finds the IDs it holds, and builds a waybill number from the journal's DOCNO plus
 * that table's suffix. Numbers already stored are skipped. For a new waybill, the referenced
 * driver, transport and transport type are looked up by tab number, registration number or
 * description, and saved first when they are absent.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.ui.messagewithprogress.RunMessageProgressBar;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.SubdivisionWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * The form object behind this action must be a CreateWayBill1CForm that supplies the begin and end
 * dates. The object two contexts up must be a WayBillSimpleList that supplies the folder path.
 */
public class DataExchangeWayBill1C extends OkWithSave {

	/**
	 * Registers four document tables in fileList, which are processed in this insertion order.
	 * Each key maps to the column in that table holding the driver reference, the column holding
	 * the transport reference, and the suffix appended to the journal number.
	 */
	public DataExchangeWayBill1C() {
		fileList.clear();
		driverMap.clear();
		transMap.clear();
		fileList.add("DH26");
		driverMap.put("DH26", "SP32");
		transMap.put("DH26", "SP31");
		literMap.put("DH26", "-л");
		fileList.add("DH57");
		driverMap.put("DH57", "SP61");
		transMap.put("DH57", "SP60");
		literMap.put("DH57", "-г");
		fileList.add("DH142");
		driverMap.put("DH142", "SP144");
		transMap.put("DH142", "SP143");
		literMap.put("DH142", "-а");
		fileList.add("DH98");
		driverMap.put("DH98", "SP100");
		transMap.put("DH98", "SP99");
		literMap.put("DH98", "-с");
	}

	/**
	 * Used as a plain prefix for the file names, so it must end with a path separator; it is set
	 * again at the start of each run.
	 */
	String path = null;
	/**
	 * The order of this list decides which table claims a document ID first, because IDs matched
	 * by one table are not searched in later ones.
	 */
	List<String> fileList = new ArrayList<String>();
	HashMap<String, String> driverMap = new HashMap<String, String>();
	HashMap<String, String> transMap = new HashMap<String, String>();
	HashMap<String, String> literMap = new HashMap<String, String>();

	/**
	 * Runs the whole import on a new thread, so this method returns at once.
	 */
	public void actionPerformed(Object arg0) {

		Thread th = new Thread(new Runnable() {

			@Override
			public void run() {
				// The path comes from the list object, while the dates below are read from the
				// form after updateMainObject has been called.
				path = ((WayBillSimpleList) getContext()
						.getParentContext().getParentContext().getObject()).getPathToWayBill1C();
				getContext().getPanel().updateMainObject();
				String docFileName = path + "1SCRDOC.DBF";
				String driverFileName = path + "SC15.dbf";
				String transFileName = path + "SC12.DBF";
				String docNumFileName = path + "1SJOURN.DBF";

				// Both bounds are widened to whole days, so the day loop covers begDate through
				// endDate inclusive; for example, the 1st to the 3rd gives three passes.
				Date begDate = CommonSearchCriteria.beginOfDay(((CreateWayBill1CForm) getObject()).getBeginDate());
				Date endDate = CommonSearchCriteria.endOfDay(((CreateWayBill1CForm) getObject()).getEndDate());

				// These four readers only check that each file opens. A nonempty getRezMessage on
				// any of them aborts the import with a single message joining all four texts.
				ReaderDBaseFile readerHead = new ReaderDBaseFile(docFileName, "CP1251");
				ReaderDBaseFile readerFile = new ReaderDBaseFile(driverFileName, "CP1251");
				ReaderDBaseFile readerField = new ReaderDBaseFile(transFileName, "CP1251");
				ReaderDBaseFile readerDateWB = new ReaderDBaseFile(docNumFileName, "CP1251");
				Object[] head = null;
				Object[] field = null;

				if (readerHead.getRezMessage().equals("") && readerFile.getRezMessage().equals("")
						&& readerField.getRezMessage().equals("") && readerDateWB.getRezMessage().equals("")) {
					// They are closed at once; each filtered search below opens its own fresh
					// reader.
					readerHead.destroy();
					readerFile.destroy();
					readerField.destroy();
					readerDateWB.destroy();
					// Holds distinct document IDs in first-seen order across all days; contains()
					// keeps each ID once even when it appears on several rows.
					List<String> listIDWayBill = new ArrayList<String>();
					// **********ПЕРВЫЙ ПРОХОД - ПОЛУЧАЕМ СПИСОК ЛИСТОВ**********//

					Date nowDate = begDate;
					// One filter map is reused for every query, so each use clears it first; a
					// leftover key would narrow the next search.
					HashMap<String, Object> filter = new HashMap<String, Object>();
					// The loop stops once nowDate passes endDate, which is the end of that day.
					while (!nowDate.after(endDate)) {
						readerHead = new ReaderDBaseFile(docFileName, "CP1251");
						filter.clear();
						filter.put("CHILDDATE", nowDate);
						readerHead.setFilters(filter);
						head = readerHead.getNextRecord();
						while (head != null) {
							String idWayBill = ((String) head[readerHead.indexOfName("CHILDID")]).trim();
							if (!listIDWayBill.contains(idWayBill)) {
								listIDWayBill.add(idWayBill);
							}
							head = readerHead.getNextRecord();
						}
						readerHead.destroy();
						// The next calendar day, so a 23- or 25-hour day is stepped over too;
						// the start of day keeps the date exact for the CHILDDATE equality filter.
						Calendar nextDay = Calendar.getInstance();
						nextDay.setTime(nowDate);
						nextDay.add(Calendar.DAY_OF_MONTH, 1);
						nowDate = CommonSearchCriteria.beginOfDay(nextDay.getTime());
					}

					// Every driver created by the import is attached to the subdivision with code
					// "1", which is created here when checkDirectories returns null.
					SubdivisionWSProxy subProxy = (SubdivisionWSProxy) CurrentProxyFactory.getProxy(Subdivision.class);
					Subdivision subd = CommonMethods.checkDirectories("1", subProxy, "");
					if (subd == null) {
						subd = new Subdivision();
						subd.setCode("1");
						subd.setDescription("Колонна 1");
						subd = subProxy.save(InitializedVariable.context, subd);
					}

					// **********ВТОРОЙ ПРОХОД - СОЗДАЕМ ПУТЕВЫЕ**********//

					RunMessageProgressBar mpb = new RunMessageProgressBar(
							new String[] { "Импорт путевых листов из 1С." }, listIDWayBill.size());
					// The bar's total is the number of distinct IDs. It advances once per ID
					// matched in a table, and since matched IDs are dropped before the next table,
					// no ID advances it twice.
					mpb.beginShow();
					for (String typeFile : fileList) {
						String liter = literMap.get(typeFile);
						String fileName = path + typeFile + ".dbf";
						String idDriver = driverMap.get(typeFile);
						String idTransport = transMap.get(typeFile);
						// A table that cannot be opened is reported in a message and skipped; the
						// remaining tables are still tried.
						ReaderDBaseFile fileValue = new ReaderDBaseFile(fileName, "CP1251");
						if (fileValue.getRezMessage().equals("")) {
							fileValue.destroy();
							// IDs found in this table are removed only after its loop ends,
							// because removing from listIDWayBill while iterating it would throw
							// ConcurrentModificationException.
							List<String> deleteIDWayBill = new ArrayList<String>();
							for (String idWayBillDoc : listIDWayBill) {
								// Opens fresh readers for each ID. Every path out of this
								// iteration destroys all five, either through destroyReaders
								// before continue or explicitly after saving.
								fileValue = new ReaderDBaseFile(fileName, "CP1251");
								readerDateWB = new ReaderDBaseFile(docNumFileName, "CP1251");
								readerHead = new ReaderDBaseFile(docFileName, "CP1251");
								readerFile = new ReaderDBaseFile(driverFileName, "CP1251");
								readerField = new ReaderDBaseFile(transFileName, "CP1251");

								filter.clear();
								filter.put("IDDOC", idWayBillDoc);
								fileValue.setFilters(filter);
								field = fileValue.getNextRecord();
								// The ID is not in this table, so it stays in the list for later
								// tables and does not advance the progress bar.
								if (field == null) {
									destroyReaders(readerDateWB, readerHead, readerField, readerFile, fileValue);
									continue;
								}
								// The ID is marked as handled as soon as this table matches, even
								// if a later lookup fails and nothing is saved.
								deleteIDWayBill.add(idWayBillDoc);
								mpb.incState();

								filter.clear();
								filter.put("IDDOC", idWayBillDoc);
								readerDateWB.setFilters(filter);
								head = readerDateWB.getNextRecord();
								if (head == null) {
									destroyReaders(readerDateWB, readerHead, readerField, readerFile, fileValue);
									continue;
								}
								// For example, a trimmed DOCNO "15" with suffix "-л" gives "15-л",
								// so equal journal numbers from different tables stay distinct.
								String wbDoc = ((String) head[readerDateWB.indexOfName("DOCNO")]).trim() + liter;

								// Это чтобы не обрабатывать 2
								WayBillSimple wbe = checkWayBillByIDDoc(wbDoc);
								// An existing waybill with that number is left untouched; only new
								// ones are filled and saved.
								if (wbe == null) {
									wbe = new WayBillSimple();
									wbe.setWaybillNum(wbDoc);
									filter.clear();
									filter.put("CHILDID", idWayBillDoc);
									readerHead.setFilters(filter);
									head = readerHead.getNextRecord();
									if (head == null) {
										destroyReaders(readerDateWB, readerHead, readerField, readerFile, fileValue);
										continue;
									}
									// The waybill date comes from the header row's CHILDDATE, not
									// from the day on which the first pass found the ID.
									Date nn = (Date) head[readerHead.indexOfName("CHILDDATE")];
									wbe.setWaybillDate(nn);

									filter.clear();
									// The driver reference is read from the column that driverMap
									// names for this table and matched against ID in the driver
									// file. When no row matches, the waybill is saved without a
									// driver.
									filter.put("ID", ((String) field[fileValue.indexOfName(idDriver)]).trim());
									readerFile.setFilters(filter);
									head = readerFile.getNextRecord();
									if (head != null) {
										// Drivers are matched on SP187 as the tab number. A new
										// driver takes DESCR as both full name and surname, and
										// SP183 as passport number.
										String tabN = ((String) head[readerFile.indexOfName("SP187")]).trim();
										Driver drv = checkDriverByTabN(tabN);
										if (drv == null) {
											drv = new Driver();
											drv.setTabNum(tabN);
											drv.setFullName(((String) head[readerFile.indexOfName("DESCR")]).trim());
											drv.setFam(drv.getFullName());
											drv.setPassportNum(
													((String) head[readerFile.indexOfName("SP183")]).trim());
											drv.setSubdivision(subd);
											DriverWSProxy wp = (DriverWSProxy) CurrentProxyFactory
													.getProxy(Driver.class);

											drv = (Driver) wp._universalSave(InitializedVariable.context, drv);
										}
										wbe.setDriver(drv);
									}
									filter.clear();
									filter.put("ID", ((String) field[fileValue.indexOfName(idTransport)]).trim());
									readerField.setFilters(filter);
									// field is reused here for the transport row, so the document
									// row is no longer available after this line.
									field = readerField.getNextRecord();
									if (field != null) {
										// A transport is attached only when the row exists and
										// SP37 is set. All spaces are removed, so "A 123 BC" and
										// "A123BC" match the same record.
										if (field[readerField.indexOfName("SP37")] != null) {
											String regNumT = ((String) field[readerField.indexOfName("SP37")]).trim();
											regNumT = regNumT.replaceAll(" ", "");
											TransportExt trp = checkTransportByRegNum(regNumT);
											if (trp == null) {
												trp = new TransportExt();
												trp.setRegNum(regNumT);
												// A new transport also uses the cleaned registration
												// number as its garage number. Its type is found by
												// DESCR, or created with DESCR as both code and
												// description.
												trp.setGarageNum(regNumT);
												String trpTypeName = ((String) field[readerField.indexOfName("DESCR")])
														.trim();
												TransportType trpType = checkTransportTypeByDescription(trpTypeName);
												if (trpType == null) {
													trpType = new TransportType();
													trpType.setCode(trpTypeName);
													trpType.setDescription(trpTypeName);
													trp.setTransportType(trpType);
													TransportTypeWSProxy trpProxyType = (TransportTypeWSProxy) CurrentProxyFactory
															.getProxy(TransportType.class);
													// The saved type replaces the local one, so the
													// transport refers to the stored instance.
													trpType = (TransportType) trpProxyType._universalSave(InitializedVariable.context,
															trpType);
												}
												trp.setTransportType(trpType);
												TransportWSProxy trpProxy = (TransportWSProxy) CurrentProxyFactory
														.getProxy(Transport.class);
												trp = (TransportExt) trpProxy._universalSave(InitializedVariable.context, trp);
											}
											wbe.setTransport(trp);
										}
									}

									WayBillSimpleWSProxy sp = (WayBillSimpleWSProxy) CurrentProxyFactory
											.getProxy(WayBillSimple.class);
									// The return value is not used; the waybill is saved with
									// whatever driver and transport were found, possibly neither.
									sp._universalSave(InitializedVariable.context, wbe);
									// Readers are closed on this path; the earlier continue
									// statements close them before skipping.
									readerDateWB.destroy();
									readerHead.destroy();
									readerField.destroy();
									readerFile.destroy();
									fileValue.destroy();
								} else {
									destroyReaders(readerDateWB, readerHead, readerField, readerFile, fileValue);
								}
							}
							listIDWayBill.removeAll(deleteIDWayBill);
						} else {
							fileValue.destroy();
							InitializedVariable.factory.runMessageEx(
									new ErrorMessage("Внимание",
											new String[]{"Путевой лист ", fileValue
											.getRezMessage()}),
									new BeanViewerAction[]{new MessageOKButton()});
						}
					}
					// The bar is closed after all tables are done, including when some of them
					// were skipped.
					mpb.close();

				} else {
					InitializedVariable.factory.runMessageEx(
							new ErrorMessage("Внимание",
									new String[]{"Путевой лист ", readerHead.getRezMessage()
											+ readerField.getRezMessage() + readerFile.getRezMessage()
											+ readerDateWB.getRezMessage()}),
							new BeanViewerAction[]{new MessageOKButton()});
				}

			}
		});
		th.start();
		// This refresh runs right after the thread starts, before the import has finished.
		getContext().getParentContext().getParentContext()
				.getPanel().updateUI();
	}

	/**
	 * Closes each reader in argument order; it is used on each early exit from the per-ID loop.
	 */
	private void destroyReaders(ReaderDBaseFile... readers) {
		for (ReaderDBaseFile reader : readers) {
			reader.destroy();
		}
	}

	/**
	 * Returns the first transport the service lists for the registration number, cast to
	 * TransportExt. Returns null when the result or its list is null or empty; with several hits,
	 * the service's order decides which one is taken.
	 */
	private TransportExt checkTransportByRegNum(String regNumT) {

		TransportExt trp = null;
		TransportWSProxy trProxy = (TransportWSProxy) CurrentProxyFactory
				.getProxy(Transport.class);
		TransportSearchCriteria trsc = new TransportSearchCriteria();
		trsc.setRegNum(regNumT);
		SearchResultList srl = trProxy.getList(
				InitializedVariable.context, trsc);
		if (srl != null && srl.getObjList() != null
				&& srl.getObjList().length > 0) {
			trp = (TransportExt) srl.getObjList()[0];
		}
		return trp;
	}

	/**
	 * Searches transport types by description and returns the first hit, or null on a null or
	 * empty result. The import creates the type when this returns null.
	 */
	public TransportType checkTransportTypeByDescription(String description) {
		TransportTypeWSProxy transportTypeWSProxy = (TransportTypeWSProxy) CurrentProxyFactory
				.getProxy(TransportType.class);
		DirectoriesSearchCriteria directoriesSC = new DirectoriesSearchCriteria();
		directoriesSC.setDescription(description);
		SearchResultList typeSR = transportTypeWSProxy.getList(InitializedVariable.context, directoriesSC);
		TransportType type = null;
		if (typeSR != null && typeSR.getObjList() != null && typeSR.getObjList().length > 0) {
			type = (TransportType) typeSR.getObjList()[0];
		}
		return type;
	}

	/**
	 * Returns the first driver the service lists for the tab number, or null when the result or
	 * its list is null or empty.
	 */
	public Driver checkDriverByTabN(String tabn) {
		Driver driver = null;
		DriverWSProxy driverWSProxy = (DriverWSProxy) CurrentProxyFactory
				.getProxy(Driver.class);
		DriverSearchCriteria driverSC = new DriverSearchCriteria();
		// The tab number is searched as given, so only an exact match is taken.
		driverSC.setTabNum(tabn);
		SearchResultList driverSR = driverWSProxy.getList(
				InitializedVariable.context, driverSC);
		if (driverSR != null && driverSR.getObjList() != null
				&& driverSR.getObjList().length > 0) {
			driver = (Driver) driverSR.getObjList()[0];
		}
		return driver;
	}

	/**
	 * Static lookup of a waybill by its number that returns the first match or null; the import
	 * uses it to skip numbers already stored.
	 */
	public static WayBillSimple checkWayBillByIDDoc(String wbID) {
		WayBillSimple wb = null;
		WayBillSimpleWSProxy wbWSProxy = (WayBillSimpleWSProxy) CurrentProxyFactory
				.getProxy(WayBillSimple.class);
		WayBillSimpleSearchCriteria wbSC = new WayBillSimpleSearchCriteria();
		wbSC.setWaybillNum(wbID);
		SearchResultList wbSR = wbWSProxy.getList(
				InitializedVariable.context, wbSC);
		if (wbSR != null && wbSR.getObjList() != null
				&& wbSR.getObjList().length > 0) {
			wb = (WayBillSimple) wbSR.getObjList()[0];
		}
		return wb;
	}

}
