/*
 * Exports the waybills selected in a grid to a dBase file, FTP1.DBF, in a directory named by a
 * workplace runtime parameter. actionPerformed resolves that directory once and caches it in a
 * static field. It turns each selected row into an export object through the parent list's
 * editItems, makes sure the file exists and opens a writer on it. It then calls
 * addRecordWriterFTP1 once per waybill while advancing a progress bar, and finally saves and
 * closes the file. Each waybill becomes several rows, one per time category present, and
 * addConstRecordWriterFTP1 fills the columns those rows share.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import com.linuxense.javadbf.DBFField;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.CoreDBaseFile;
import ru.raltezo.dbf.PrepareFile;
import ru.raltezo.dbf.WriterDBaseFile;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.raltezo.vms.ui.messagewithprogress.RunMessageProgressBar;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class ExportConductorWaybill extends DataExchangeButton {

	
	 /**
	  * Runtime parameters of the current workplace; only reloaded while path is still null.
	  */
	 HashMap<String, String> sp;
	 /**
	  * Static, so once resolved the directory is reused by every instance and never re-read from
	  * the parameters.
	  */
	 static String path = null;
	 /**
	  * Day and month only, two digits each: a waybill dated 5 March is written as "0503".
	  */
	 static SimpleDateFormat sdf_ftp1 = new SimpleDateFormat("ddMM");
	 ConductorWayBillWSProxy cwbProxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBill.class);
	 
	 @Override
	public String getHint() {
		return "Выгрузка данных по БУЛ";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btChangeGo;
	}

	@Override
	public void actionPerformed(Object message) {
		
		// Если еще не получали путь, получим этот путь и сохраним его
		if (path == null){
			 // Parameters are looked up by the workplace id of the page this button sits on.
			 sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getContext().getKeyPage()));
			 // Without the parameter an error dialog is shown and the action stops; path stays
			 // null, so the next click tries again.
			 if (sp.get("pathExportConductorWaybill")==null){
				 InitializedVariable.factory.runMessageEx(new ErrorMessage("Не установлен системный параметр 'pathExportConductorWaybill'"), new BeanViewerAction[] { new MessageOKButton() });
				 return;
			 }
			 path = sp.get("pathExportConductorWaybill");
		}
		 // получим список выделенных в гриде
		List<?> list2 =  getContext().getPresentator().getSelectedItems();
		//если список не пустой
		if (list2 != null){
			// An empty or null selection writes nothing and falls through to the panel refresh.
			if (!list2.isEmpty()){
				// показыаем состояние выгрузки в виде progress bar с количеством записей для выгрузки
				RunMessageProgressBar r = new RunMessageProgressBar (new String[]{"Експорт данных.","Всего - " + list2.size() + " зап."}, list2.size());
				r.beginShow();
				List<ConductorWayBillExt> list = new ArrayList(); 
				
				// для каждой выделенной записи получим объект для выгрузки
				for (int i = 0; i < list2.size(); i++) {
					// The parent context object must be a ConductorWayBillList and each selected
					// item a ConductorWayBillExt, otherwise the casts throw; what gets exported is
					// the object editItems returns, not the raw grid row.
					list.add(((ConductorWayBillList)getContext().getParentContext().getObject()).editItems((ConductorWayBillExt)list2.get(i)));
				}
				// если в конце пути стоит специальный символ, оставим, если нет, добавим его
				if (File.separator.charAt(0)!=path.charAt(path.length()-1)){
					path = path + File.separator;
				}
				logger.info ("path = " + path);
				// готовим файл
				String fileName1 = "FTP1.DBF";	
				File file = null;
				PrepareFile pf = new PrepareFile();
			    
				file = new File (path + fileName1);
				// When the file is absent, a resource file of the same name is copied into the
				// directory before the writer opens it.
				if (!file.exists()){
					pf.copyResFile(fileName1, path);
				}
				
				WriterDBaseFile writerFTP1 = null;
				try{
					// Failing to open the file shows an error dialog and stops the export before
					// any row is written.
					writerFTP1 = new WriterDBaseFile(path, fileName1);
				}catch(Exception e){
					InitializedVariable.factory.runMessageEx(new ErrorMessage("Не удается открыть файл " + path + fileName1 + " для записи\n"), new BeanViewerAction[] { new MessageOKButton() });
					return;
				}
				
				// выгружаем данные
				for (int i = 0; i < list.size(); i++) {
					// увиличиваем индикатор
					r.incState();
					// An exception stops only the current waybill: its stack trace is printed,
					// rows it already added stay in the file, and the loop goes on with the next
					// waybill.
					try{
						addRecordWriterFTP1(list.get(i), writerFTP1);
	
					} catch(Exception e){
						e.printStackTrace();
					}
				}
				// сохраняем файл 
				writerFTP1.saveData();
				writerFTP1.close();
				
				// закрываем индикатор
				r.close();
			}
		}
	// Refreshes the parent panel after any export, and also when nothing was selected; the early
	// returns skip it.
	getContext().getParentContext().getPanel().updateUI();
	}


	/**
	 * Fills TAB, NPTL, DAT and CLN in res, located by field name through indexOfName. The caller
	 * must have checked that the conductor, its subdivision and code, the number and the date are
	 * non-null, and must have sized res to the file's field count.
	 */
	private void addConstRecordWriterFTP1(ConductorWayBillExt w, WriterDBaseFile writer, Object[] res){
		int ind=0;
		logger.info("TAB: " +  w.getConductor().getTabNum());
		ind = writer.indexOfName("TAB");
		res[ind] = w.getConductor().getTabNum();
		
		logger.info("NPTL: " +  w.getWaybillNum().trim());
		ind = writer.indexOfName("NPTL");
		res[ind] = w.getWaybillNum().trim();
		
		logger.info("DAT: " +   sdf_ftp1.format(w.getWaybillDate()));
		ind = writer.indexOfName("DAT");
		res[ind] = sdf_ftp1.format(w.getWaybillDate());
		
		logger.info("CLN: " +   w.getConductor().getSubdivision().getCode());
		ind = writer.indexOfName("CLN");
		res[ind] = w.getConductor().getSubdivision().getCode();
	}
	
	
	/**
	 * Writes zero or more rows for one waybill. Each row starts all-null, gets the common columns,
	 * then a category code in VO and hours in VRM rounded half-up to two decimals: 7.456 becomes
	 * 7.46.
	 */
	private void addRecordWriterFTP1(ConductorWayBillExt w, WriterDBaseFile writer){
		Object[] res = null;
		DBFField[] fields = writer.getFieldsList();
		// A file with no field list, or a null waybill, produces no rows.
		if (fields != null && w != null){
			int ind=0;
			// Any missing required value, including the return date, which is checked but not
			// written, drops the whole waybill silently.
			if (w.getWaybillDate() != null && w.getWaybillNum() != null && w.getReturnedDate() != null
					&& w.getConductor() != null && w.getConductor().getTabNum() != null
					&& w.getConductor().getSubdivision() != null && w.getConductor().getSubdivision().getCode() != null){
				// Run duration row, code 102, only for a positive value.
				if (w.getRunDuration() != null && w.getRunDuration() > 0){
					logger.info("тариф (RunDuration)");
					res = new Object[fields.length];
					for (int i = 0; i < fields.length; i++) {
						res[i] = null;
					}
					addConstRecordWriterFTP1(w,writer,res);
					logger.info("VO: 102");
					ind = writer.indexOfName("VO");
					res[ind] = "102";
					
					logger.info("VRM: " + new BigDecimal(w.getRunDuration().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
					ind = writer.indexOfName("VRM");
					res[ind] = new BigDecimal(w.getRunDuration().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Preparation duration row, code 103, only for a positive value.
				if (w.getPrepareDuration() != null && w.getPrepareDuration() > 0){
					logger.info("подготовительное (PrepareDuration)");
					res = new Object[fields.length];
					for (int i = 0; i < fields.length; i++) {
						res[i] = null;
					}
					addConstRecordWriterFTP1(w,writer,res);
					logger.info("VO: 103");
					ind = writer.indexOfName("VO");
					res[ind] = "103";
					
					logger.info("VRM: " + new BigDecimal(w.getPrepareDuration().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
					ind = writer.indexOfName("VRM");
					res[ind] = new BigDecimal(w.getPrepareDuration().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Idle duration row, code 106, only for a positive value.
				if (w.getIdleDuration() != null && w.getIdleDuration() > 0){
					logger.info("простой (IdleDuration)");
					res = new Object[fields.length];
					for (int i = 0; i < fields.length; i++) {
						res[i] = null;
					}
					addConstRecordWriterFTP1(w,writer,res);
					logger.info("VO: 106");
					ind = writer.indexOfName("VO");
					res[ind] = "106";
					
					logger.info("VRM: " + new BigDecimal(w.getIdleDuration().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
					ind = writer.indexOfName("VRM");
					res[ind] = new BigDecimal(w.getIdleDuration().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Reserve time and Duration112 go into one row, code 119, each counted only if
				// positive: 3.5 and 1.25 give a single row of 4.75; if both are null or zero, no
				// row is written.
				Double reserv1 = new Double(0);
				if (w.getReservDuration() != null && w.getReservDuration() > 0){
					reserv1 = w.getReservDuration();
				}
				if (w.getDuration112() != null && w.getDuration112() > 0){
					reserv1 += w.getDuration112();
				}
				if (reserv1 > 0){
					logger.info("резерв (ReservDuration)");
					res = new Object[fields.length];
					for (int i = 0; i < fields.length; i++) {
						res[i] = null;
					}
					addConstRecordWriterFTP1(w,writer,res);
					logger.info("VO: 119");
					ind = writer.indexOfName("VO");
					res[ind] = "119";
					
					ind = writer.indexOfName("VRM");
					logger.info("VRM: " + new BigDecimal(reserv1.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
					res[ind] = new BigDecimal(reserv1.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Only a flag equal to 1 counts; null or any other value skips the row.
				if (new Integer(1).equals(w.getIsStateHoliday())){
					Double time = new Double(0);
					logger.info("государственный праздник (StateHoliday)");
					res = new Object[fields.length];
					for (int i = 0; i < fields.length; i++) {
						res[i] = null;
					}
					addConstRecordWriterFTP1(w,writer,res);
					logger.info("VO: 146");
					ind = writer.indexOfName("VO");
					res[ind] = "146";
					// Holiday hours are run plus preparation time with nulls taken as zero, so 6.0
					// and 0.5 give 6.5; the row is written even when the sum is zero.
					if (w.getRunDuration() != null) time += w.getRunDuration();
					if (w.getPrepareDuration() != null) time += w.getPrepareDuration();
					
					ind = writer.indexOfName("VRM");
					logger.info("VRM: " + new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
					res[ind] = new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Same calculation as the state holiday row, with code 144.
				if (new Integer(1).equals(w.getIsReligiousHoliday())){
					Double time = new Double(0);
					logger.info("религиозный праздник (ReligiousHoliday)");
					res = new Object[fields.length];
					for (int i = 0; i < fields.length; i++) {
						res[i] = null;
					}
					addConstRecordWriterFTP1(w,writer,res);
					logger.info("VO: 144");
					ind = writer.indexOfName("VO");
					res[ind] = "144";
					if (w.getRunDuration() != null) time += w.getRunDuration();
					if (w.getPrepareDuration() != null) time += w.getPrepareDuration();
					ind = writer.indexOfName("VRM");
					logger.info("VRM: " + new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
					res[ind] = new BigDecimal(time.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				
				// Night duration row, code 122, only for a positive value.
				if (w.getNightDuration() != null && w.getNightDuration() > 0){
					logger.info("ночное (NightDuration)");
					res = new Object[fields.length];
					for (int i = 0; i < fields.length; i++) {
						res[i] = null;
					}
					addConstRecordWriterFTP1(w,writer,res);
					logger.info("VO: 122");
					ind = writer.indexOfName("VO");
					res[ind] = "122";
					logger.info("VRM: " + new BigDecimal(w.getNightDuration().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
					ind = writer.indexOfName("VRM");
					res[ind] = new BigDecimal(w.getNightDuration().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
				// Span time row, code 402, only for a positive value.
				if (w.getSpanTime() != null && w.getSpanTime() > 0){
					logger.info("перегон (SpanTime)");
					res = new Object[fields.length];
					for (int i = 0; i < fields.length; i++) {
						res[i] = null;
					}
					addConstRecordWriterFTP1(w,writer,res);
					logger.info("VO: 402");
					ind = writer.indexOfName("VO");
					res[ind] = "402";
					logger.info("VRM: " + new BigDecimal(w.getSpanTime().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
					ind = writer.indexOfName("VRM");
					res[ind] = new BigDecimal(w.getSpanTime().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					writer.addRecord(CoreDBaseFile.updateNull(res, fields));
				}
			}
		}
		
	}


	/**
	 * An instance field, initialized when the object is constructed, so it is ready in every
	 * method even though it is declared last.
	 */
	Logger logger = Logger.getLogger(ExportConductorWaybill.class);
}
