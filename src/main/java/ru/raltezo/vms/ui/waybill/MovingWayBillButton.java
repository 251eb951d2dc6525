/*
 * Exports the waybills listed in the parent WayBillList into three PTL.DBF files, one per numbered
 * subdivision folder NAR_1 to NAR_3 under the list's path. actionPerformed fetches each full
 * waybill, runs deleteRecords on every target file, routes each waybill to the writer matching its
 * transport's subdivision code and saves all writers. toObjectsPTL builds one record array by
 * looking up each DBF column by name in the writer's field list. Times are stored as hours plus
 * minutes/100, and route travel minutes are shifted into or out of those times.
 */
package ru.raltezo.vms.ui.waybill;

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
import ru.branerix.ws.objects.vms.entities.WayBill;

public class MovingWayBillButton extends BeanViewerAction<ViewerContext> {

	/**
	 * Number of subdivision files; writers are created for codes 1 to kolSubd, and this static
	 * value also bounds the accepted subdivision codes.
	 */
	static Integer kolSubd = 3;
	public MovingWayBillButton() {
		super();
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object message) {
		
		List<ru.branerix.ws.objects.vms.WaybillUI> items = ((WayBillList)getContext().getParentContext().getObject()).getItems();
		// An empty or missing list returns before any file is touched.
		if (items==null || items.isEmpty()){
			return;
		}
		// the list shows light rows; the export needs the whole waybills
		List<WayBill> list = new java.util.ArrayList<WayBill>();
		// One proxy call per listed row, all made before the path check, so a null path still
		// costs these calls.
		for (ru.branerix.ws.objects.vms.WaybillUI u : items)
			list.add(((ru.branerix.client.soap.proxy.vms.WayBillWSProxy) ru.raltezo.common.core.CurrentProxyFactory.getProxy(WayBill.class)).getCurrentObject(ru.raltezo.common.core.InitializedVariable.context, u.getId()));
 		String path = ((WayBillList)getContext().getParentContext().getObject()).getPathToPreviousVersionNar();
		// Without a target path nothing is deleted or written.
		if (path==null)
			return;
		String fileName = "PTL.DBF";
		WriterDBaseFile[] writer_PTL_List = new WriterDBaseFile[kolSubd];
		for (int i=0;i<kolSubd;i++){
			// The folder name is appended straight to path with no separator inserted, e.g. path
			// "/x/" gives "/x/NAR_1".
			writer_PTL_List[i] = new WriterDBaseFile(path+"NAR_"+String.valueOf(i+1).trim(), fileName);
			// Each file gets deleteRecords, with null for both extra arguments, before any
			// addRecord call below.
			writer_PTL_List[i].deleteRecords(path+"NAR_"+String.valueOf(i+1).trim()+File.separator+fileName, null, null);
		}
		for(int i=0;i<list.size();i++) {
			WayBill w = list.get(i);
			// Waybills with no transport, subdivision or subdivision code are not exported.
			if ((w.getTransport()!=null)&&(w.getTransport().getSubdivision()!=null)&&(w.getTransport().getSubdivision().getCode()!=null)) {
				// A subdivision code that is not numeric after trimming is skipped.
				Integer nSubd;
				try {
					nSubd = Integer.valueOf(w.getTransport().getSubdivision().getCode().trim());
				} catch (NumberFormatException e) {
					continue;
				}
				// subdivision N is written to NAR_N, i.e. writer N-1
				if (nSubd>=1 && nSubd<=kolSubd) {
					writer_PTL_List[nSubd-1].addRecord(toObjectsPTL(w, writer_PTL_List[nSubd-1]));
				}
			}
		}
		// Every writer is saved, even one that received no records.
		for (int i=0;i<kolSubd;i++)		
			writer_PTL_List[i].saveData();				
	}
	
	/**
	 * Returns updateNull applied to a null array when the writer has no field list or the waybill
	 * is null; otherwise it fills a full-length array. w.getTransport() is dereferenced without a
	 * check, so callers must have tested it.
	 */
	private Object[] toObjectsPTL(WayBill w, WriterDBaseFile writer) {
		Object[] res = null;
		DBFField[] fields = writer.getFieldsList();
		if (fields == null)
			return CoreDBaseFile.updateNull(res, fields);
		if (w == null)
			return CoreDBaseFile.updateNull(res, fields);
		
		// Every column starts as null so columns not set below stay empty; each column name passed
		// to indexOfName is assumed to exist in the file's fields.
		res = new Object[fields.length];
		for (int i=0;i<fields.length;i++)
			res[i] = null;
		int ind = writer.indexOfName("NPTL");
		// The trimmed waybill number must parse as a decimal: "42 " becomes 42.0, while a
		// non-numeric or null number throws here.
		res[ind] = (new BigDecimal(w.getWaybillNum().trim())).doubleValue();
		ind = writer.indexOfName("DATA");
		// A missing waybill date is replaced by the current date.
		res[ind] = (w.getWaybillDate()==null)?new Date():w.getWaybillDate();		
		ind = writer.indexOfName("MARKA");
		res[ind] = (w.getTransport().getTransportType()==null)?null:w.getTransport().getTransportType().getDescription();
		ind = writer.indexOfName("GOSN");
		res[ind] = w.getTransport().getRegNum();
		ind = writer.indexOfName("GARN");
		res[ind] = w.getTransport().getGarageNum();
		ind = writer.indexOfName("REG_N");
		res[ind] = w.getTransport().getRegNumber();
		ind = writer.indexOfName("LIC_K");
		res[ind] = w.getTransport().getLicCard();
		ind = writer.indexOfName("MODIF");
		res[ind] = w.getTransport().getModification();
		
		BigDecimal vr1,vr2;
		Calendar cal = Calendar.getInstance();
		int ho, mi;
		
		// First warrant's route, driver and times; its route, driver, license number, start and
		// end must be non-null, as each is dereferenced.
		if (w.getWarrant1()!=null){
			ind = writer.indexOfName("MARSH");
			res[ind] = w.getWarrant1().getRoute().getNum();
			ind = writer.indexOfName("TARIF");
			res[ind] = w.getWarrant1().getDriver().getTarif();
			ind = writer.indexOfName("TABN");
			res[ind] = w.getWarrant1().getDriver().getTabNum();
			ind = writer.indexOfName("FIO");
			res[ind] = w.getWarrant1().getDriver().getFam();
			ind = writer.indexOfName("FAM");
			res[ind] = w.getWarrant1().getDriver().getFullName();
			ind = writer.indexOfName("SER");
			String licnum = w.getWarrant1().getDriver().getLicenseNum();
			// The license number is split at its first space: "AB 123456" gives SER "AB" and NOM
			// "123456". With no space, substring(0, -1) throws.
			res[ind] = licnum.substring(0, licnum.indexOf(" "));
			ind = writer.indexOfName("NOM");
			res[ind] = licnum.substring(licnum.indexOf(" ")+1);				
			// Missing before and after durations count as zero minutes.
			vr1 = (w.getWarrant1().getRoute().getBeforeDurInMin()==null)?new BigDecimal(0):new BigDecimal(w.getWarrant1().getRoute().getBeforeDurInMin().intValue());
			ind = writer.indexOfName("PEREGON");
			res[ind] = vr1.doubleValue();
			vr2 = (w.getWarrant1().getRoute().getAfterDurInMin()==null)?new BigDecimal(0):new BigDecimal(w.getWarrant1().getRoute().getAfterDurInMin().intValue());
			ind = writer.indexOfName("PEREGON2");
			res[ind] = vr2.doubleValue();
			Date dat = w.getWarrant1().getStartAt();
			cal.setTime(dat);
			ho = cal.get(Calendar.HOUR_OF_DAY);
			mi = cal.get(Calendar.MINUTE);			
			ind = writer.indexOfName("VRZ"); 
			// Encodes the start time as hours plus minutes/100: 8:45 becomes 8.45, rounded up to
			// two decimals.
			vr1 = (new BigDecimal(ho)).add((new BigDecimal(mi)).divide(new BigDecimal(100))).setScale(2,BigDecimal.ROUND_CEILING);			
			res[ind] = vr1.doubleValue();
			dat = w.getWarrant1().getEndAt();
			cal.setTime(dat);
			ho = cal.get(Calendar.HOUR_OF_DAY);
			mi = cal.get(Calendar.MINUTE);			
			ind = writer.indexOfName("VRV");
			vr2 = (new BigDecimal(ho)).add((new BigDecimal(mi)).divide(new BigDecimal(100))).setScale(2,BigDecimal.ROUND_CEILING);
			res[ind] = vr2.doubleValue();
		}
		
		// The second warrant fills the same columns with a 2 suffix, using PER2 and PER22 for the
		// durations; unlike the first warrant, it writes no tariff.
		if (w.getWarrant2()!=null){
			ind = writer.indexOfName("MARSH2");
			res[ind] = w.getWarrant2().getRoute().getNum();
			ind = writer.indexOfName("TABN2");
			res[ind] = w.getWarrant2().getDriver().getTabNum();
			ind = writer.indexOfName("FIO2");
			res[ind] = w.getWarrant2().getDriver().getFam();
			ind = writer.indexOfName("FAM2");
			res[ind] = w.getWarrant2().getDriver().getFullName();
			ind = writer.indexOfName("SER2");
			String licnum = w.getWarrant2().getDriver().getLicenseNum();
			res[ind] = licnum.substring(0, licnum.indexOf(" "));
			ind = writer.indexOfName("NOM2");
			res[ind] = licnum.substring(licnum.indexOf(" ")+1);				
			vr1 = (w.getWarrant2().getRoute().getBeforeDurInMin()==null)?new BigDecimal(0):new BigDecimal(w.getWarrant2().getRoute().getBeforeDurInMin().intValue());
			ind = writer.indexOfName("PER2");
			res[ind] = vr1.doubleValue();
			vr2 = (w.getWarrant2().getRoute().getAfterDurInMin()==null)?new BigDecimal(0):new BigDecimal(w.getWarrant2().getRoute().getAfterDurInMin().intValue());
			ind = writer.indexOfName("PER22");
			res[ind] = vr2.doubleValue();
			Date dat = w.getWarrant2().getStartAt();
			cal.setTime(dat);
			ho = cal.get(Calendar.HOUR_OF_DAY);
			mi = cal.get(Calendar.MINUTE);			
			ind = writer.indexOfName("VRZ2"); 
			vr1 = (new BigDecimal(ho)).add((new BigDecimal(mi)).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_CEILING);			
			res[ind] = vr1.doubleValue();
			dat = w.getWarrant2().getEndAt();
			cal.setTime(dat);
			ho = cal.get(Calendar.HOUR_OF_DAY);
			mi = cal.get(Calendar.MINUTE);			
			ind = writer.indexOfName("VRV2");
			vr2 = (new BigDecimal(ho)).add((new BigDecimal(mi)).divide(new BigDecimal(100))).setScale(2,BigDecimal.ROUND_CEILING);	
			res[ind] = vr2.doubleValue();
		}
		BigDecimal vrv;
		// Only the second warrant is present: VRZ is taken from VRZ2 shifted later by PER2
		// minutes, and VRZM from VRV2 shifted earlier by PER22 minutes.
		if (w.getWarrant1()==null && w.getWarrant2()!=null){
			ind = writer.indexOfName("VRZ2");			
			// Reads back the Double stored above, so this branch relies on VRZ2 having been set by
			// the second-warrant block.
			vrv = new BigDecimal((Double)res[ind]);			
			ind = writer.indexOfName("PER2");
			vrv = vrv.add((new BigDecimal((Double)res[ind])).divide(new BigDecimal(100)));
			vrv = vrv.setScale(2, BigDecimal.ROUND_CEILING);
			// Carries minutes into hours: 8.45 plus 30/100 is 8.75, whose fraction 0.75 is at
			// least 0.6, so 0.4 is added, giving 9.15, i.e. 9:15.
			if (vrv.subtract(new BigDecimal(vrv.intValue())).compareTo(new BigDecimal(0.6))>-1)
				vrv = vrv.add(new BigDecimal(0.4));
			// A result above 25 has 25 subtracted, e.g. 25.30 becomes 0.30.
			if (vrv.compareTo(new BigDecimal(25))==1)								 
				vrv = vrv.subtract(new BigDecimal(25));
			ind = writer.indexOfName("VRZ");
			res[ind] = vrv.doubleValue();
			ind = writer.indexOfName("VRV2");
			vrv = new BigDecimal((Double)res[ind]);			
			ind = writer.indexOfName("PER22");
			// Moves the end time earlier: 17.10 minus 30/100 is 16.80, whose fraction 0.80 is at
			// least 0.6, so 0.4 is subtracted, giving 16.40, i.e. 16:40.
			vrv = vrv.subtract((new BigDecimal((Double)res[ind])).divide(new BigDecimal(100)));
			vrv = vrv.setScale(2, BigDecimal.ROUND_CEILING);
			if (vrv.subtract(new BigDecimal(vrv.intValue())).compareTo(new BigDecimal(0.6))>-1)
				vrv = vrv.subtract(new BigDecimal(0.4));			
			ind = writer.indexOfName("VRZM");
			res[ind] = vrv.doubleValue();
		}
		// Only the first warrant is present: VRZM gets VRZ shifted later by PEREGON minutes and
		// VRV2 gets VRV shifted earlier by PEREGON2 minutes, with the same carry rules as above.
		if (w.getWarrant2()==null && w.getWarrant1()!=null){
			ind = writer.indexOfName("VRZ");			
			vrv = new BigDecimal((Double)res[ind]);			
			ind = writer.indexOfName("PEREGON");
			vrv = vrv.add((new BigDecimal((Double)res[ind])).divide(new BigDecimal(100)));
			vrv = vrv.setScale(2, BigDecimal.ROUND_CEILING);
			if (vrv.subtract(new BigDecimal(vrv.intValue())).compareTo(new BigDecimal(0.6))>-1)
				vrv = vrv.add(new BigDecimal(0.4));
			if (vrv.compareTo(new BigDecimal(25))==1)								 
				vrv = vrv.subtract(new BigDecimal(25));
			ind = writer.indexOfName("VRZM");
			res[ind] = vrv.doubleValue();
			ind = writer.indexOfName("VRV");
			vrv = new BigDecimal((Double)res[ind]);			
			ind = writer.indexOfName("PEREGON2");
			vrv = vrv.subtract((new BigDecimal((Double)res[ind])).divide(new BigDecimal(100)));
			vrv = vrv.setScale(2, BigDecimal.ROUND_CEILING);
			if (vrv.subtract(new BigDecimal(vrv.intValue())).compareTo(new BigDecimal(0.6))>-1)
				vrv = vrv.subtract(new BigDecimal(0.4));			
			ind = writer.indexOfName("VRV2");
			res[ind] = vrv.doubleValue();
		}
		// Both warrants are present: the start comes from the first warrant's VRZ and PEREGON, the
		// end from the second warrant's VRV2 and PER22, and each result is stored into VRZM.
		if ((w.getWarrant1()!=null)&&(w.getWarrant2()!=null)){
			ind = writer.indexOfName("VRZ");			
			vrv = new BigDecimal((Double)res[ind]);			
			ind = writer.indexOfName("PEREGON");
			vrv = vrv.add((new BigDecimal((Double)res[ind])).divide(new BigDecimal(100)));
			vrv = vrv.setScale(2, BigDecimal.ROUND_CEILING);
			if (vrv.subtract(new BigDecimal(vrv.intValue())).compareTo(new BigDecimal(0.6))>-1)
				vrv = vrv.add(new BigDecimal(0.4));
			if (vrv.compareTo(new BigDecimal(25))==1)								 
				vrv = vrv.subtract(new BigDecimal(25));
			ind = writer.indexOfName("VRZM");
			res[ind] = vrv.doubleValue();
			ind = writer.indexOfName("VRV2");
			vrv = new BigDecimal((Double)res[ind]);			
			ind = writer.indexOfName("PER22");
			vrv = vrv.subtract((new BigDecimal((Double)res[ind])).divide(new BigDecimal(100)));
			vrv = vrv.setScale(2, BigDecimal.ROUND_CEILING);
			if (vrv.subtract(new BigDecimal(vrv.intValue())).compareTo(new BigDecimal(0.6))>-1)
				vrv = vrv.subtract(new BigDecimal(0.4));			
			ind = writer.indexOfName("VRZM");
			res[ind] = vrv.doubleValue();
		}
		// The filled array and the field list go through updateNull before being returned.
		return CoreDBaseFile.updateNull(res, fields);
	}
	
	@Override
	public String getHint() {
		return "Перенести в старую программу";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btMovingData;
	}
	
}
