/*
 * Exports the waybills of one day to a dBase file when the dialog's OK action runs.
 * actionPerformed gets the date from the CreateVedomostAZSForm and the output folder from the
 * WayBillList two contexts up. It fetches that day's waybills through WayBillWSProxy and passes
 * each one to addWayBill. addWayBill writes up to two rows per waybill, one for each non-null
 * warrant, filling named DBF columns and computing mileage and clock times, with run counts taken
 * from RouteScheduleRunWSProxy. One writer is shared by all rows and saved once, after the loop.
 */
package ru.raltezo.vms.ui.waybill;

import com.linuxense.javadbf.DBFField;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.dbf.CoreDBaseFile;
import ru.raltezo.dbf.WriterDBaseFile;
import ru.raltezo.vms.ui.messagewithprogress.RunMessageProgressBar;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteScheduleRunSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class OKCreateVedomostAZS extends OkWithSave
{
	/**
	 * Early returns (no folder set, or a writer that will not open) leave the dialog open and skip
	 * the list refresh. A day with no waybills writes no file but still refreshes the list and
	 * closes.
	 */
	public void actionPerformed(Object o)
	{
		
		// These run before the form object is read, so getCreateDate sees the panel's state after
		// cell editing stops and the main object is updated.
		getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        
        // выбранная дата...
        java.util.Date createDate = ((CreateVedomostAZSForm) getObject()).getCreateDate();
        // With no date chosen the current moment is used; only its day matters, because the search
        // below widens it to the whole day.
        if (createDate==null)
        {
        	createDate = new Date();
        }
        	
        
        // путь к файлу ведомости
        String path = ((WayBillList) getContext().getParentContext().getParentContext().getObject()).getPathToStatementAZS();
        
        // With no folder configured nothing is exported, and the dialog stays open because close()
        // is skipped.
        if (path==null)
        {
        	return;
        } 
        	
        	// Adds the platform separator when it is missing, so that path + fileName names a file
        	// inside the folder rather than one whose name joins the folder and file names.
        	if (!path.endsWith(File.separator))
        	{
        		path = path+File.separator;
        	}
        	
        // имя результирующего ДБФ файла
        String fileName = "NRD_SOV.DBF";
        
        
      	//получение списка путевых листов
        WayBillWSProxy proxy = (WayBillWSProxy) CurrentProxyFactory.getProxy(WayBill.class);
        WayBillSearchCriteria searchCriteria = new WayBillSearchCriteria();
            
        // beginOfDay and endOfDay bound the search to the whole calendar day of createDate,
        // whatever time of day it holds.
        searchCriteria.setWaybillDateFrom(CommonSearchCriteria.beginOfDay(createDate));
        searchCriteria.setWaybillDateTill(CommonSearchCriteria.endOfDay(createDate));
        // This count is taken before the limit is raised and is used only for the progress bar's
        // total and message, not as the loop bound.
        Integer count = proxy.getCount(InitializedVariable.context, searchCriteria);
          
        // The limit is raised to Integer.MAX_VALUE so that the single getList call is asked for
        // every matching waybill at once.
        searchCriteria.setCount(Integer.MAX_VALUE);
        SearchResultList list = proxy.getList(InitializedVariable.context, searchCriteria);

        // A null or empty result skips the export entirely, and no writer is created.
        if (list!=null && !list.isEmpty())
        {
        	WriterDBaseFile writer = null;
        	
        	try
        	{
				// The writer is created only once there is data. Any exception while opening it is
				// shown with the full path and ends the action with the dialog still open.
				writer = new WriterDBaseFile(path, fileName);
			} 
        	catch (Exception e)
        	{
        		String st = "Не удается открыть файл "+path+fileName+ " для записи\n";
        		InitializedVariable.factory.runMessageEx(new ErrorMessage(st), new BeanViewerAction[] {new MessageOKButton()});
				return;
			}

        	
        	// The bar's total is the waybill count, and it is stepped once per fetched waybill,
        	// not once per written row; one waybill can write zero, one or two rows.
        	RunMessageProgressBar r = new RunMessageProgressBar(new String[] {"Експорт данных.","Всего - "+count+" зап."}, count);
        	r.beginShow();
        	int failed = 0;
        	// экспорт данных в ДБФ
        	for(int i=0;i<list.getObjList().length;i++)
        	{
        		// The bar is stepped before each export, so a waybill that throws still advances
        		// it.
        		r.incState();
        		try
        		{
        			// A waybill that throws is printed to the console and counted, and the user is
        			// told after saving. The file can end up with fewer records than the count shows.
        			addWayBill((WayBillExt)list.getObjList()[i], writer);
        		}
        		catch(Exception e)
        		{
        			e.printStackTrace();
        			failed++;
           		}
        	}
        	// Called once after every waybill has been tried. A waybill that failed in its
        	// warrant2 part keeps its warrant1 row, because that row was added before the failure.
        	writer.saveData();
        	r.close();
        	if (failed>0)
        	{
        		InitializedVariable.factory.runMessageEx(new ErrorMessage("Не удалось выгрузить путевых листов: "+failed+"\n"), new BeanViewerAction[] {new MessageOKButton()});
        	}
        }
        
         
        // обновление списка на форме
        getContext().getParentContext().getParentContext().getPanel().updateUI();
	
        // Reached after an export or an empty day; both first refresh the parent list panel above.
        close();
	}
	 
	// прокси и критерий поиска транспорта
	TransportWSProxy proxy = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
	TransportSearchCriteria sc = new TransportSearchCriteria();
	
	
	
	// выгрузка данных
	private void addWayBill(WayBillExt w, WriterDBaseFile writer)
	{
		// Each row starts as an all-null array sized to the DBF field list and is filled by column
		// name via writer.indexOfName, warrant1 first, then warrant2. Any exception, for example
		// from parsing the waybill number, goes up to actionPerformed, which counts the waybill as
		// failed.
		Object[] res = null;
		
		// список полей ДБФ
		DBFField[] fields = writer.getFieldsList();  
		
		// With no field list or no waybill nothing is written and nothing is thrown, so
		// actionPerformed does not count this as a failure.
		if (fields==null || w==null) return;
		
		// One Calendar, in the default time zone, serves all four times; setTime replaces its
		// state before each read.
		Calendar cal = Calendar.getInstance();
        int ho = 0;
        int mi = 0;
        Date dat = null;
		int ind = 0;
	
		// Queried only for a warrant that has a route schedule, a shift type and an rsType, to
		// count its runs for KMG.
		RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
		RouteScheduleRunSearchCriteria rsrSc = null;
		BigDecimal length = null; // пробег
			
		// With no warrant1 the method goes straight to warrant2; a waybill with neither warrant
		// writes nothing.
		if (w.getWarrant1()!=null)
		{
			
			res = new Object[fields.length];
			for(int i=0;i<fields.length;i++)
			{
				res[i]=null;
			}			
			
			
			// номер пут листа (путевой перед)
			if(w.getWaybillNum()!=null && w.getWaybillNum().trim()!=null)
			{
				ind=writer.indexOfName("NPTL");
				// The trimmed number must parse as a decimal: " 0125 " becomes 125.0, while text
				// such as "A12" throws NumberFormatException and this warrant's row is never
				// added.
				res[ind] = new BigDecimal(w.getWaybillNum().trim()).doubleValue();
			}

			// дата путевого листа
			ind=writer.indexOfName("DATA");
			// A missing waybill date falls back to the current moment, so DATA is always filled.
			res[ind] = w.getWaybillDate()==null ? new Date() : w.getWaybillDate();


			// вид рабочей смены (по графику)
			if (w.getWarrant1().getRsType()!=null)
			{
				ind=writer.indexOfName("GRAFIK");
				res[ind] = w.getWarrant1().getRsType().getDescription();
			}

			// код рабочей смены
			if (w.getWarrant1().getShiftType()!=null && w.getWarrant1().getShiftType().getCode()!=null)
			{
				ind=writer.indexOfName("SMENA");
				// Code "2" gives "2", and any other non-null code, such as "3", gives "1". A
				// missing shift type or code leaves SMENA empty.
				if (w.getWarrant1().getShiftType().getCode().equals(new String("2")))
					res[ind] = "2";
				else
					res[ind] = "1";
			}


			// номер ТС
			if (w.getTransport()!=null)
			{
				// номер автобуса
				ind=writer.indexOfName("GARN");
				res[ind] = w.getTransport().getGarageNum();
					
				// госномер автобуса
				ind=writer.indexOfName("GOSN");
				res[ind] = w.getTransport().getRegNum();
			}


			// номер маршрута
			if (w.getWarrant1().getRouteSchedule()!=null && w.getWarrant1().getRouteSchedule().getRoute()!=null)
			{
				ind=writer.indexOfName("MARSH");
				res[ind] = w.getWarrant1().getRouteSchedule().getRoute().getNum();
			}

			// табельный номер водителя
			if (w.getWarrant1().getDriver()!=null)
			{
				ind=writer.indexOfName("TABN");
				res[ind] = w.getWarrant1().getDriver().getTabNum();

				// ФИО водителя
				ind=writer.indexOfName("FIO");
				res[ind] = w.getWarrant1().getDriver().getFam();


				// подразделение
				ind=writer.indexOfName("CLN");
				// A driver without a subdivision leaves CLN empty.
				if (w.getWarrant1().getDriver().getSubdivision()!=null)
					res[ind] = w.getWarrant1().getDriver().getSubdivision().getDescription();
			}

			// городской пробег в мин
			int per1 = 0;
			int per2 = 0;
			// per1 and per2 keep the before and after durations as whole minutes for KMG: intValue
			// drops the fraction, so 12.8 gives 12, while PEREGON stores 12.8. A missing route or
			// duration leaves them at 0.
			if (w.getWarrant1().getRouteSchedule()!=null && w.getWarrant1().getRouteSchedule().getRoute()!=null)
			{
				if (w.getWarrant1().getRouteSchedule().getRoute().getBeforeDurInMin()!=null)
				{
					ind=writer.indexOfName("PEREGON");
					res[ind] = w.getWarrant1().getRouteSchedule().getRoute().getBeforeDurInMin().doubleValue();	
					if (w.getWarrant1().getRouteSchedule().getRoute().getBeforeDurInMin()!=null)
					{
						per1 = w.getWarrant1().getRouteSchedule().getRoute().getBeforeDurInMin().intValue();
					}
				}
				if (w.getWarrant1().getRouteSchedule().getRoute().getAfterDurInMin()!=null)
				{
					ind=writer.indexOfName("PEREGON2");
					res[ind] = w.getWarrant1().getRouteSchedule().getRoute().getAfterDurInMin().doubleValue();	
					if (w.getWarrant1().getRouteSchedule().getRoute().getAfterDurInMin()!=null)
					{
						per2 = w.getWarrant1().getRouteSchedule().getRoute().getAfterDurInMin().intValue();
					}
				}
			}

			// выполнение нарядного задания
			if ((w.getWarrant1().getRouteSchedule()!=null) && (w.getWarrant1().getShiftType()!=null) && (w.getWarrant1().getRsType()!=null))
			{
				// KMG is computed only when the warrant has a route schedule, a shift type and an
				// rsType; otherwise it stays empty.
				ind=writer.indexOfName("KMG");
				
				// определение количества рейсов по рабочей смене
				rsrSc = new RouteScheduleRunSearchCriteria();
				rsrSc.setCount(Integer.MAX_VALUE);
				rsrSc.setRouteScheduleIdList(new Long[] {w.getWarrant1().getRouteSchedule().getId()});
				rsrSc.setShiftTypeIdList(new Long[] {w.getWarrant1().getShiftType().getId()});
				rsrSc.setRunScheduleTypeIdList(new Long[] {w.getWarrant1().getRsType().getId()});
				
				// Counts the run records that match this route schedule, shift type and rsType
				// together.
				Integer count = rsrProxy.getCount(InitializedVariable.context, rsrSc);
				// по туда-обратно
				count = count * 2;
					
				// Starts at zero, so a null route or null distances add nothing. With no route,
				// per1 and per2 are also 0 and KMG comes out as 0.00.
				length = new BigDecimal(0);
				if (w.getWarrant1().getRouteSchedule().getRoute()!=null)
				{
					if (w.getWarrant1().getRouteSchedule().getRoute().getDistance()!=null)
					{
						length = length.add(w.getWarrant1().getRouteSchedule().getRoute().getDistance());
					}
					if (w.getWarrant1().getRouteSchedule().getRoute().getDistanceSub()!=null)
					{
						length = length.add(w.getWarrant1().getRouteSchedule().getRoute().getDistanceSub());
					}
				}
				
				// Worked example: 5 runs give count 10. Distance 12.5 plus distanceSub 0.5 is 13,
				// and 13 × 10 = 130. Then per1 = 20 adds 10 and per2 = 15 adds 7.5, giving 147.5.
				length = length.multiply(new BigDecimal(count));
				
				// добавляется половина городского пробега
				// так как городской пробег в мин, то умнож на 0.5
				length = length.add(new BigDecimal(per1*0.5));
				length = length.add(new BigDecimal(per2*0.5));
				
				// ROUND_CEILING rounds any third decimal up before the conversion to double, so
				// 130.001 becomes 130.01.
				res[ind]  = length.setScale(2, BigDecimal.ROUND_CEILING).doubleValue();
			}
			
			
			// время выхода на линию (VRZ) и возврата (VRV)
			BigDecimal vr1 = null;
			BigDecimal vr2 = null;
			ho=0;
			mi=0;
			dat = null;
			
		        // выхода на линию (VRZ)
			dat = w.getWarrant1().getStartAt();
				
			// A missing startAt leaves VRZ empty.
			if (dat!=null)
			{
			cal.setTime(dat);
			ho = cal.get(Calendar.HOUR_OF_DAY);
			mi = cal.get(Calendar.MINUTE);
		        
			
			ind=writer.indexOfName("VRZ");
			// The time is written as hours.minutes, not decimal hours: 7:05 gives 7 + 5/100 =
			// 7.05, and 23:45 gives 23.45. The fraction therefore runs from .00 to .59, the
			// division by 100 is exact, and seconds are ignored.
			vr1 = new BigDecimal(ho).add(new BigDecimal(mi).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_CEILING);
			res[ind] = vr1.doubleValue();
			}
		        
		        // возврата (VRV)
			dat = w.getWarrant1().getEndAt();
			// A missing endAt leaves VRV empty; VRZ and VRV are filled independently of each
			// other.
			if (dat!=null)
			{
			cal.setTime(dat);
			ho = cal.get(Calendar.HOUR_OF_DAY);
			mi = cal.get(Calendar.MINUTE);
		        
			
			ind=writer.indexOfName("VRV");
			vr2 = new BigDecimal(ho).add(new BigDecimal(mi).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_CEILING);
			res[ind] = vr2.doubleValue();
		    
			}
			// вывод записи
			res =  CoreDBaseFile.updateNull(res,fields);
			// Rows build up in the shared writer, and actionPerformed calls saveData once after
			// all waybills.
			writer.addRecord(res);
		}
		
	
		// Applies the same mapping and calculations to warrant2 and writes them as a separate row.
		// The waybill number, date and transport columns repeat in both rows.
		if (w.getWarrant2()!=null)
		{
			
			res = new Object[fields.length];
			for(int i=0;i<fields.length;i++)
			{
				res[i]=null;
			}			
			
			// номер пут листа (путевой перед)
			if(w.getWaybillNum()!=null && w.getWaybillNum().trim()!=null)
			{
				ind=writer.indexOfName("NPTL");
				// A parse failure here comes after warrant1's row was added, so that row stays and
				// only this one is lost.
				res[ind] = new BigDecimal(w.getWaybillNum().trim()).doubleValue();
			}

			// дата путевого листа
			ind=writer.indexOfName("DATA");
			res[ind] = w.getWaybillDate()==null ? new Date() : w.getWaybillDate();


			// вид рабочей смены (по графику)
			if (w.getWarrant2().getRsType()!=null)
			{
				ind=writer.indexOfName("GRAFIK");
				res[ind] = w.getWarrant2().getRsType().getDescription();
			}

			// код рабочей смены
			if (w.getWarrant2().getShiftType()!=null && w.getWarrant2().getShiftType().getCode()!=null)
			{
				ind=writer.indexOfName("SMENA");
				if (w.getWarrant2().getShiftType().getCode().equals(new String("2")))
					res[ind] = "2";
				else
					res[ind] = "1";
			}


			// номер ТС
			if (w.getTransport()!=null)
			{
				// номер автобуса
				ind=writer.indexOfName("GARN");
				res[ind] = w.getTransport().getGarageNum();
					
				// госномер автобуса
				ind=writer.indexOfName("GOSN");
				res[ind] = w.getTransport().getRegNum();
			}


			// номер маршрута
			if (w.getWarrant2().getRouteSchedule()!=null && w.getWarrant2().getRouteSchedule().getRoute()!=null)
			{
				ind=writer.indexOfName("MARSH");
				res[ind] = w.getWarrant2().getRouteSchedule().getRoute().getNum();
			}

			// табельный номер водителя
			if (w.getWarrant2().getDriver()!=null)
			{
				ind=writer.indexOfName("TABN");
				res[ind] = w.getWarrant2().getDriver().getTabNum();

				// ФИО водителя
				ind=writer.indexOfName("FIO");
				res[ind] = w.getWarrant2().getDriver().getFam();


				// подразделение
				ind=writer.indexOfName("CLN");
				if (w.getWarrant2().getDriver().getSubdivision()!=null)
					res[ind] = w.getWarrant2().getDriver().getSubdivision().getDescription();
			}

			// городской пробег в мин
			int per1 = 0;
			int per2 = 0;
			if (w.getWarrant2().getRouteSchedule()!=null && w.getWarrant2().getRouteSchedule().getRoute()!=null)
			{
				if (w.getWarrant2().getRouteSchedule().getRoute().getBeforeDurInMin()!=null)
				{
					ind=writer.indexOfName("PEREGON");
					res[ind] = w.getWarrant2().getRouteSchedule().getRoute().getBeforeDurInMin().doubleValue();	
					if (w.getWarrant2().getRouteSchedule().getRoute().getBeforeDurInMin()!=null)
					{
						per1 = w.getWarrant2().getRouteSchedule().getRoute().getBeforeDurInMin().intValue();
					}
				}
				if (w.getWarrant2().getRouteSchedule().getRoute().getAfterDurInMin()!=null)
				{
					ind=writer.indexOfName("PEREGON2");
					res[ind] = w.getWarrant2().getRouteSchedule().getRoute().getAfterDurInMin().doubleValue();	
					if (w.getWarrant2().getRouteSchedule().getRoute().getAfterDurInMin()!=null)
					{
						per2 = w.getWarrant2().getRouteSchedule().getRoute().getAfterDurInMin().intValue();
					}
				}
			}

			// выполнение нарядного задания
			if ((w.getWarrant2().getRouteSchedule()!=null) && (w.getWarrant2().getShiftType()!=null) && (w.getWarrant2().getRsType()!=null))
			{
				ind=writer.indexOfName("KMG");
				
				// определение количества рейсов по рабочей смене
				rsrSc = new RouteScheduleRunSearchCriteria();
				rsrSc.setCount(Integer.MAX_VALUE);
				rsrSc.setRouteScheduleIdList(new Long[] {w.getWarrant2().getRouteSchedule().getId()});
				rsrSc.setShiftTypeIdList(new Long[] {w.getWarrant2().getShiftType().getId()});
				rsrSc.setRunScheduleTypeIdList(new Long[] {w.getWarrant2().getRsType().getId()});
				
				Integer count = rsrProxy.getCount(InitializedVariable.context, rsrSc);
				// по туда-обратно
				count = count * 2;
					
				length = new BigDecimal(0);
				if (w.getWarrant2().getRouteSchedule().getRoute()!=null)
				{
					if (w.getWarrant2().getRouteSchedule().getRoute().getDistance()!=null)
					{
						length = length.add(w.getWarrant2().getRouteSchedule().getRoute().getDistance());
					}
					if (w.getWarrant2().getRouteSchedule().getRoute().getDistanceSub()!=null)
					{
						length = length.add(w.getWarrant2().getRouteSchedule().getRoute().getDistanceSub());
					}
				}
				
				length = length.multiply(new BigDecimal(count));
				
				// добавляется половина городского пробега
				// так как городской пробег в мин, то умнож на 0.5
				length = length.add(new BigDecimal(per1*0.5));
				length = length.add(new BigDecimal(per2*0.5));
				
				// Rounded up to two decimals in the same way as warrant1's KMG.
				res[ind]  = length.setScale(2, BigDecimal.ROUND_CEILING).doubleValue();
			}
			
			
			// время выхода на линию (VRZ) и возврата (VRV)
			BigDecimal vr1 = null;
			BigDecimal vr2 = null;
			ho=0;
			mi=0;
			dat = null;
			
		    // выхода на линию (VRZ)
			dat = w.getWarrant2().getStartAt();
			if (dat!=null)
			{
				
			cal.setTime(dat);
			ho = cal.get(Calendar.HOUR_OF_DAY);
			mi = cal.get(Calendar.MINUTE);
		        
			
			ind=writer.indexOfName("VRZ");
			// Same hours.minutes form as for warrant1; for example, 14:30 gives 14.30.
			vr1 = new BigDecimal(ho).add(new BigDecimal(mi).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_CEILING);
			res[ind] = vr1.doubleValue();
			}
		        
		    // возврата (VRV)
			dat = w.getWarrant2().getEndAt();
			if (dat!=null)
			{
			cal.setTime(dat);
			ho = cal.get(Calendar.HOUR_OF_DAY);
			mi = cal.get(Calendar.MINUTE);
		        
			
			ind=writer.indexOfName("VRV");
			vr2 = new BigDecimal(ho).add(new BigDecimal(mi).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_CEILING);
			res[ind] = vr2.doubleValue();
		    
			}
			// вывод записи
			res =  CoreDBaseFile.updateNull(res,fields);
			writer.addRecord(res);
		}
	}
}
