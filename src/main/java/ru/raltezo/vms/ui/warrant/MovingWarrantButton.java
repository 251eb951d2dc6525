/*
 * Exports the warrants listed in the parent WarrantList into the dBase files of an older program,
 * with one folder per subdivision numbered 1 to kolSubd under the list's previous-version path.
 * actionPerformed opens a BLN.DBF writer and an NRD.DBF writer for each folder. It then loads each
 * listed warrant in full and sends it, by its numeric subdivision code, to that folder's writers.
 * Every writer is saved once the whole list has been processed. toObjectsBLN and toObjectsNRD each
 * build one record, placing every value at the position the writer reports for that field name.
 */
package ru.raltezo.vms.ui.warrant;

import com.linuxense.javadbf.DBFField;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.raltezo.dbf.CoreDBaseFile;
import ru.raltezo.dbf.WriterDBaseFile;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Warrant;

public class MovingWarrantButton extends BeanViewerAction<ViewerContext>{
	 /**
	  * Number of subdivision folders written, NAR_1 up to NAR_3; it sizes both writer arrays and
	  * sets the highest subdivision code accepted.
	  */
	 static Integer kolSubd=3;
	 
	/**
	 * Does nothing when the list is empty or has no previous-version path, so no writer is opened
	 * in those cases.
	 */
	public void actionPerformed( Object message )
	{
		List list = ((WarrantList)getContext().getParentContext().getObject()).getItems();
		
		if(list == null|| list.isEmpty())
			return;
			
		
		String path = ((WarrantList)getContext()
				.getParentContext().getObject()).getPathToPreviousVersionNar();
		if(path==null)
			return;
		String fileName = "BLN.DBF";
		WriterDBaseFile[] writer_BLN_List = new WriterDBaseFile[kolSubd];
		for(int i=0;i<kolSubd;i++){
			// The path is joined directly to "NAR_" plus the folder number, with no separator
			// inserted between them.
			writer_BLN_List[i] = new WriterDBaseFile(path+"NAR_"+(i+1+"").trim(),fileName);
		}
		
		 fileName = "NRD.DBF";
		 WriterDBaseFile[] writer_NRD_List = new WriterDBaseFile[kolSubd];
		for(int i=0;i<kolSubd;i++){
			writer_NRD_List[i] = new WriterDBaseFile(path+"NAR_"+(i+1+"").trim(),fileName);
			// Only the NRD files have their existing records cleared before new ones are added;
			// the BLN writers are opened without that step.
			writer_NRD_List[i].deleteRecords(path+"NAR_"+(i+1+"").trim()+File.separator+fileName, null, null);
		}
		Warrant w;
		for(int i=0;i<list.size();i++){
			// the list's rows are WarrantUI; the whole warrant is loaded as the list's editor loads it
			w = ((WarrantList)getContext().getParentContext().getObject()).editItems(list.get(i));
			if (w.getSubdivision() != null && w.getSubdivision().getCode() != null){
				// A subdivision code that is not a numeric string after trimming is skipped.
				Integer nSubd;
				try {
					nSubd = Integer.valueOf(w.getSubdivision().getCode().trim());
				} catch (NumberFormatException e) {
					continue;
				}
				// Codes outside 1..kolSubd are skipped. For example, a code of " 4 " parses to 4
				// and is dropped, while "2" goes to index 1, the NAR_2 folder.
				if(nSubd<1 || nSubd>kolSubd)continue;
				
				// subdivision codes start at 1, writers are indexed from 0 (NAR_1 is index 0)
				int idx = nSubd - 1;
				// Every accepted warrant gets a BLN record, whether or not it also qualifies for
				// NRD.
				writer_BLN_List[idx].addRecord(toObjectsBLN(w,writer_BLN_List[idx]));
				// NRD records need driver, transport, route with a non-empty number and a non-empty
				// garage number, because toObjectsNRD dereferences all of them without null checks.
				if(w.getDriver()!=null && w.getTransport()!=null && w.getRoute()!=null
						&& w.getRoute().getNum()!=null && !w.getRoute().getNum().equals("")
						&& w.getTransport()!=null && w.getTransport().getGarageNum()!=null 
						&& !w.getTransport().getGarageNum().equals("")){
					
					writer_NRD_List[idx].addRecord(toObjectsNRD(w,writer_NRD_List[idx]));
				}
				
			}
		}
		
		// The loop above only adds records; saveData is called on both writers of every folder,
		// including folders that received no warrant.
		for(int i=0;i<kolSubd;i++){
			writer_BLN_List[i].saveData();
			writer_NRD_List[i].saveData();
		}
		
	}
 
	/**
	 * Builds an NRD row on the assumption that the caller has already checked the route, transport
	 * and driver. The array starts with every slot null, and the named fields are filled from the
	 * warrant.
	 */
	private Object[] toObjectsNRD(Warrant w, WriterDBaseFile writer) {
		Object[] res = null;
		DBFField[] fields = writer.getFieldsList();
		
		 if ((fields != null) && (w != null)) {
			 res = new Object[fields.length];
			 for(int i=0;i< fields.length;i++){
				 res[i]=null;
			 }
			 // Each field's position comes from the writer's field list, so the column order of
			 // the DBF file does not matter here.
			 int ind = writer.indexOfName("CLN");
			 res[ind] = w.getSubdivision().getCode().trim();

			 ind = writer.indexOfName("DATA");
			 res[ind] = (w.getWarrantDate()==null)?(new Date()):w.getWarrantDate();

			 ind = writer.indexOfName("GRAFIK");
			 res[ind] = (w.getScheduleOfWork()==null)?(""):(w.getScheduleOfWork()+"");
			
			 ind = writer.indexOfName("SMENA");
			 res[ind] = (w.getWorkChange()==null)?(""):(w.getWorkChange()+"");
			
		
				ind = writer.indexOfName("MARSH");
				String mNum = w.getRoute().getNum();
				res[ind] = mNum;
			
				
					// The before and after route durations, in minutes, default to 0. The same
					// values are reused below to shift the departure and return times.
					BigDecimal vr1 = w.getRoute().getBeforeDurInMin()==null?(new BigDecimal(0)):(new BigDecimal(w.getRoute().getBeforeDurInMin().intValue()));
					ind = writer.indexOfName("PEREGON");
					res[ind] = vr1.doubleValue();
				
					BigDecimal vr2 = w.getRoute().getAfterDurInMin()==null?(new BigDecimal(0)):(new BigDecimal(w.getRoute().getAfterDurInMin().intValue()));
					ind = writer.indexOfName("PEREGON2");
					res[ind] = vr2.doubleValue();
				
			
			 ind = writer.indexOfName("GARN");
			 res[ind] = w.getTransport().getGarageNum();
			 
			
				ind = writer.indexOfName("TABN");
				res[ind] = w.getDriver().getTabNum();
			
			
				ind = writer.indexOfName("FIO");
				res[ind] = w.getDriver().getFullName();
			
			
			// KMG is the route distance plus the sub-distance, with a missing part counted as 0.
			// For example, 12.5 and 3 give 15.5.
			BigDecimal kmAll = ((w.getRoute().getDistance()==null)?(new BigDecimal(0)):(w.getRoute().getDistance()))
					.add((w.getRoute().getDistanceSub()==null)?(new BigDecimal(0)):(w.getRoute().getDistanceSub()));
				
				ind = writer.indexOfName("KMG");
				res[ind] = kmAll.doubleValue();
			
			
				// times are stored as hours.minutes; a fractional part of .60 or more is carried into the hours
				Calendar cal = Calendar.getInstance();
				 Date dat = w.getStartAt();
					cal.setTime(dat);
					int ho = cal.get(Calendar.HOUR_OF_DAY);
					int mi = cal.get(Calendar.MINUTE);
					ind = writer.indexOfName("VRZ");
					// Departure is the start time written as hh.mm minus the before-duration
					// divided by 100. A fraction of .60 or more then has 0.4 taken off. Example: a
					// start of 08:10 with 20 minutes gives 8.10 − 0.20 = 7.90, which becomes 7.50.
					vr1 = ((((new BigDecimal(ho)).add((new BigDecimal(mi)).divide(new BigDecimal(100))))
							.subtract(vr1.divide(new BigDecimal(100)))).setScale(2,BigDecimal.ROUND_CEILING));
					if(vr1.subtract(new BigDecimal(vr1.intValue())).compareTo(new BigDecimal(0.6))>-1)
						vr1 = vr1.subtract(new BigDecimal(0.4));
					
					res[ind] = vr1.doubleValue();
					
				dat = w.getEndAt();
					cal.setTime(dat);
					ho = cal.get(Calendar.HOUR_OF_DAY);
					mi = cal.get(Calendar.MINUTE);
					ind = writer.indexOfName("VRV");
					// Return is the end time written as hh.mm plus the after-duration divided by
					// 100, carried upward. Example: 17:50 with 20 minutes gives 17.50 + 0.20 =
					// 17.70, which becomes 18.10.
					vr2 = ((((new BigDecimal(ho)).add((new BigDecimal(mi)).divide(new BigDecimal(100))))
							.add(vr2.divide(new BigDecimal(100)))).setScale(2,BigDecimal.ROUND_CEILING));
					
					if(vr2.subtract(new BigDecimal(vr2.intValue())).compareTo(new BigDecimal(0.6))>-1)
						vr2 = vr2.add(new BigDecimal(0.4));
					// A return value above 25 has 25 subtracted from it.
					if(vr2.compareTo(new BigDecimal(25))==1)
						vr2 = vr2.subtract(new BigDecimal(25));
						
					
					res[ind] = vr2.doubleValue();
			
			 ind = writer.indexOfName("VO");
			 res[ind] = "л";
			
			
			 ind = writer.indexOfName("KOL");
			 res[ind] = 1.;
				
			 ind = writer.indexOfName("PRIZ_M");
				
				// PRIZ_M is 2 for route numbers that start with a digit, 'Ч' or 'Я', or whose
				// first three letters match one of the listed prefixes, ignoring case. Any other
				// route number gets 3, and a leading '*' gets 4.
				BigDecimal priz = new BigDecimal(2);
				// charAt(0) relies on the caller's check that the route number is non-empty.
				char sy = mNum.charAt(0);
				String s3 = mNum.length() >= 3 ? mNum.substring(0, 3) : mNum;
				if(!((sy>='0' &&  sy<='9') || sy == 'Ч' || sy=='Я' 
						||s3.equalsIgnoreCase("рез")
						||s3.equalsIgnoreCase("деж")
						||s3.equalsIgnoreCase("зак")
						))
					priz = new BigDecimal(3);
				
				if(sy == '*')
					priz = new BigDecimal(4);
				
			 res[ind] = priz.doubleValue();
			

		 }
		 
		
		
		 return CoreDBaseFile.updateNull(res,fields);
	}
	/**
	 * Builds a BLN row. Unlike the NRD row, route, garage and personnel values are set only when
	 * they are present, and their slots stay null otherwise.
	 */
	private Object[] toObjectsBLN(Warrant w, WriterDBaseFile writer) {
		Object[] res = null;
		DBFField[] fields = writer.getFieldsList();
		
		 if ((fields != null) && (w != null)) {
			 res = new Object[fields.length];
			 for(int i=0;i< fields.length;i++){
				 res[i]=null;
			 }
			 int ind = writer.indexOfName("CLN");
			 res[ind] = w.getSubdivision().getCode().trim();

			 ind = writer.indexOfName("DATA");
			 res[ind] = (w.getWarrantDate()==null)?(new Date()):w.getWarrantDate();

			 ind = writer.indexOfName("GRAFIK");
			 res[ind] = (w.getScheduleOfWork()==null)?(""):(w.getScheduleOfWork()+"");
			
			 ind = writer.indexOfName("SMENA");
			 res[ind] = (w.getWorkChange()==null)?(""):(w.getWorkChange()+"");
				
			// Without a route, MARSH, PEREGON and PEREGON2 all stay null instead of defaulting to
			// 0.
			if(w.getRoute()!=null){
				if(w.getRoute().getNum()!=null){
					ind = writer.indexOfName("MARSH");
					res[ind] = w.getRoute().getNum();
				}
				
					
					Integer per = w.getRoute().getBeforeDurInMin();
					per = (per==null)?(0):per;
					ind = writer.indexOfName("PEREGON");
					res[ind] = (new BigDecimal(per)).doubleValue()  ;
				
					per = w.getRoute().getAfterDurInMin();
					per = (per==null)?(0):per;
					ind = writer.indexOfName("PEREGON2");
					res[ind] = (new BigDecimal(per)).doubleValue()  ;
				
			}
				
			if(w.getTransport() !=null && w.getTransport().getGarageNum()!=null){
			     ind = writer.indexOfName("GARN");
			     res[ind] = w.getTransport().getGarageNum();
			}
			 
			if(w.getDriver()!=null && w.getDriver().getTabNum()!=null){
				ind = writer.indexOfName("TABN");
				res[ind] = w.getDriver().getTabNum();
			}		
				
			 Calendar cal = Calendar.getInstance();
			 Date dat = w.getStartAt();
				cal.setTime(dat);
				int ho = cal.get(Calendar.HOUR_OF_DAY);
				int mi = cal.get(Calendar.MINUTE);
				ind = writer.indexOfName("VRZ");
				// BLN times are the plain start and end clock times written as hh.mm, for example
				// 08:05 → 8.05, with no route duration applied.
				BigDecimal vr1 = (((((new BigDecimal(ho))
						.add((new BigDecimal(mi))
						.divide(new BigDecimal(100)))).setScale(2,BigDecimal.ROUND_CEILING))));
				res[ind] = vr1.doubleValue();
					
				dat = w.getEndAt();
				cal.setTime(dat);
				ho = cal.get(Calendar.HOUR_OF_DAY);
				mi = cal.get(Calendar.MINUTE);
				ind = writer.indexOfName("VRV");
				BigDecimal vr2 = (((((new BigDecimal(ho))
						.add((new BigDecimal(mi))
						.divide(new BigDecimal(100)))).setScale(2,BigDecimal.ROUND_CEILING))));
				
				res[ind] = vr2.doubleValue();
			 
		

		 }
		 
		
		
		 // If either the field list or the warrant is null, res is still null when it is passed on
		 // here.
		 return CoreDBaseFile.updateNull(res,fields);
	}

	@Override
	public String getHint() 
	{
		return "Перенести в старую программу";
	}
	
 
	@Override
	public String getIcon() 
	{
		return ResourceStrings.btMovingData;
	}
	
	


}
