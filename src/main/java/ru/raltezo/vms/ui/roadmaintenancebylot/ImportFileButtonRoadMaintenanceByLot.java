/*
 * Swing action that lets the user pick a .csv file, parses each line into an import record held in
 * the parent import form's item list, and then validates those records. The lot and job-kind
 * checks query server directories through web-service proxies and swap the parsed objects for the
 * stored ones. The period, stored-plan and in-file duplicate checks then run against the resolved
 * records. Every failed check adds a message to its record, and the form's "items" field is
 * refreshed at the end.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.client.soap.proxy.vms.LotWSProxy;
import ru.branerix.client.soap.proxy.vms.MeasurementUnitsWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadJobKindWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.LotSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.MeasurementUnits;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;

public class ImportFileButtonRoadMaintenanceByLot extends BeanViewerAction<ViewerContext>{
	/**
	 * Points at the form's own item list. It is assigned only in actionPerformed, so the check
	 * methods need that call to have run first.
	 */
	private ArrayList<RoadMaintenanceByLot4Import> listImport;
	public void actionPerformed(Object message) {
		
		// Directories are accepted so the user can navigate folders. The extension test is
		// case-sensitive, so "DATA.CSV" is hidden.
		FileFilter ff = new FileFilter() {
			public boolean accept(File f) {
				if (f.isDirectory()) return true;
				if (f.getName().endsWith(".csv")) return true;
				return false;
			}
			public String getDescription() {return null;}
		};
		JFileChooser jfc = new JFileChooser();
		jfc.setMultiSelectionEnabled(false);
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		jfc.setFileFilter(ff);
		File file = null;
		String fileName = null;
		if (jfc.showDialog(null, "Выбор файла") == JFileChooser.APPROVE_OPTION){
			file = jfc.getSelectedFile();
			if (file == null) return;
			fileName = file.getAbsolutePath();
		}
		
		// On cancel fileName stays null, and the short-circuit return means file is never
		// dereferenced while null.
		if(fileName == null || !file.exists()){return;};

        // The wait cursor is set on the current page panel and restored in the finally block, even
        // when parsing or a web call throws.
        BeanPanel p=(BeanPanel) InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage());
        JPanel ppanel = (JPanel) p.getPanel();
        ppanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        
		((ImportFormRoadMaintenanceByLot)getContext().getParentContext().getObject()).setImportFileName(file.getAbsolutePath());
		try {
		// StringsLoadFromFile never returns null; after a read error it returns the lines read
		// before the failure.
		ArrayList<String> lines = StringsLoadFromFile(file);
		if(lines!=null && !lines.isEmpty()){
			listImport = ((ImportFormRoadMaintenanceByLot)getContext().getParentContext().getObject()).getImportItems();
			// Clearing the form's list drops the previous import; the records added below appear
			// in the form directly.
			listImport.clear();
			for(int i=0;i<lines.size();i++){
				// Lines that parse to null are dropped silently.
				RoadMaintenanceByLot4Import r = RoadMaintenanceByLot4Import.parse(lines.get(i));
				if(r!=null){
					listImport.add(r);
				}
			}
			// The lot and job-kind checks run first because they replace parsed objects with
			// server ones, and checkExistsPlan skips records whose lot or job kind lacks an id.
			// Return counts are ignored here.
			checkExistsLotFromList();
			checkExistsJobKindFromList();
			checkPeriodPlan();
			checkExistsPlan();
			checkExistsPlanInList();
			((ImportFormRoadMaintenanceByLot)getContext().getParentContext().getObject()).setStatAllRec();
			
		}}
		finally{ ppanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));}
		// This refresh runs only when the try block finished without an exception.
		FieldPresentation fp = getContext().getParentContext().getPanel().getPresentatorForName("items");
		getContext().getParentContext().getPanel().updateField(fp);
		getContext().getParentContext().getPanel().updateUIForPresentatorName("items");
		
	}
	
	/**
	 * FileReader decodes with the platform default charset. An IOException is printed and not
	 * rethrown.
	 */
	private ArrayList<String> StringsLoadFromFile(File file){
		ArrayList<String> strings = new ArrayList<String>();
		String line;
        BufferedReader inputStream = null;
        try {
        // The inner finally closes the reader; the outer catch also covers a failure in close().
        try {
        inputStream = new BufferedReader(new FileReader(file));
		while ((line = inputStream.readLine()) != null){
			strings.add(line);}
			} finally {
			if (inputStream != null) inputStream.close();}
			}catch (IOException e) { e.printStackTrace();}
		
		return strings;
	}
	
	/**
	 * Records without a lot are skipped here, because checkExistsLotFromList has already flagged
	 * them.
	 */
	protected int checkPeriodPlan(){
		int cnt=0;
		for(int i=0;i<listImport.size();i++){
			RoadMaintenanceByLot4Import r = listImport.get(i);
			if(r.getLot()!=null){
				if(OkWithSaveRoadMaintenanceByLot.checkLotPeriodError(r.getRoadMaintenanceByLot())){
					cnt++;
					r.addErrors("Период задания выходит за пределы времени действия лота. Импорт невозможен.");
				}
			}
		}
		return cnt;
	}
	/**
	 * Runs only for records whose lot and job kind both carry ids. The message covers both a clash
	 * with a stored task and a time mismatch.
	 */
	protected int checkExistsPlan(){
		int cnt=0;
		for(int i=0;i<listImport.size();i++){
			RoadMaintenanceByLot4Import r = listImport.get(i);
			if(r.getLot()!=null && r.getLot().getId()!=null && r.getJobKind()!=null && r.getJobKind().getId()!=null){
				if(OkWithSaveRoadMaintenanceByLot.checkRmblError(r.getRoadMaintenanceByLot())){
					cnt++;
					r.addErrors("В импортируемом задании совпадают лот, вид работы и период с уже существующим заданием или не совпадает время задания и лота. Импорт невозможен.");
				}
			}
		}
		return cnt;
	}
	
	protected int checkExistsPlanInList(){
		int cnt=0;
		// compares each record with every later one in the list
		for(int i=0;i<listImport.size()-1;i++){
			for(int j=i+1;j<listImport.size();j++){
			// Only the earlier record of a matching pair is flagged, and break limits each record
			// to one message. With three equal records A, B, C, A and B are flagged but C is not,
			// and cnt is 2.
			if(PasteOkButtonRoadMaintenanceByLot.equalsRMBL(listImport.get(i).getRoadMaintenanceByLot(), listImport.get(j).getRoadMaintenanceByLot())){
				cnt++;
				listImport.get(i).addErrors("В импортируемом задании совпадают лот, вид работы и период с другим импортируемым заданием. Импорт невозможен.");
				break;
			}
			}
		}
		return cnt;
	}
	
	protected int checkExistsLotFromList(){
		int cnt=0;
		LotWSProxy proxy = (LotWSProxy)CurrentProxyFactory.getProxy(Lot.class);
		LotSearchCriteria sc = new LotSearchCriteria();
		// The same criteria object is reused for every record, so the count is set again inside
		// the loop.
		sc.setCount(1);
		for(int i=0;i<listImport.size();i++){
			RoadMaintenanceByLot4Import r = listImport.get(i);
			if(r.getLot()!=null){
				// The code is searched as is and only the first hit is taken.
				sc.setCode(r.getLot().getCode());
				sc.setCount(1);
				SearchResultList srList = proxy.getList(InitializedVariable.context, sc);
				// Only the first hit is used; further lots with the same code are ignored.
				if(!srList.isEmpty()){
					Lot lot = (Lot)srList.getObjList()[0];
					// The existing lot is adopted when both contractors are null or when they are
					// equal.
					if(lot.getContractor()==null ? r.getLot().getContractor()==null : lot.getContractor().equals(r.getLot().getContractor())){
						r.setLot(lot);
					}else{
						cnt++;
						// A null contractor is shown as an empty name in the message.
						r.addErrors("Подрядчик импортируемого лота \""+(r.getLot().getContractor()==null ? "" : r.getLot().getContractor().getName())+"\" не совпадает с подрядчиком существующего лота \""+(lot.getContractor()==null ? "" : lot.getContractor().getName())+"\"  Импорт невозможен.");
					}
				}else{
					// A missing lot that carries a contractor counts as fixable by replenishing
					// directories; without one the record cannot be imported.
					if(r.getLot().getContractor()!=null){
						cnt++;
						r.addErrors("Лот не существует. Импорт возможен при отметке \"Пополнять справочники\".");
						
					}else{
						cnt++;
						r.addErrors("Лот не имеет существующего подрядчика. Импорт невозможен.");}
				}
			}else{
				cnt++;
				r.addErrors("Лот отсутствует в файле импорта. Импорт невозможен.");
			}
		}
		return cnt;
	}
	
	/**
	 * Unlike lots, a job kind found by code is adopted without comparing any other field.
	 */
	protected int checkExistsJobKindFromList(){
		int cnt=0;
		RoadJobKindWSProxy proxy = (RoadJobKindWSProxy)CurrentProxyFactory.getProxy(RoadJobKind.class);
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCount(1);
		for(int i=0;i<listImport.size();i++){
			RoadMaintenanceByLot4Import r = listImport.get(i);
			if(r.getJobKind()!=null){
				sc.setCode(r.getJobKind().getCode());
				sc.setCount(1);
				SearchResultList srList = proxy.getList(InitializedVariable.context, sc);
				if(!srList.isEmpty()){
					RoadJobKind job = (RoadJobKind)srList.getObjList()[0];
					r.setJobKind(job);
				}else{
						cnt++;
						r.addErrors("Вид работы не существует. Импорт возможен при отметке \"Пополнять справочники\".");
						
						// This is still the parsed job kind, because no stored match exists.
						RoadJobKind job = r.getJobKind();
						if(job.getUnit()!=null){
							MeasurementUnitsWSProxy proxyUnit = (MeasurementUnitsWSProxy)CurrentProxyFactory.getProxy(MeasurementUnits.class);
							// The unit code is wrapped in asterisks and searched with the reused
							// criteria. Parameter names below are checked only when the job kind
							// has a unit.
							sc.setCode("*"+job.getUnit().getCode()+"*");
							srList = proxyUnit.getList(InitializedVariable.context, sc);
							if(srList.isEmpty()){
								cnt++;
								r.addErrors("Единица измерения не существует. Импорт возможен при отметке \"Пополнять справочники\".");
							}

							DeviceParameterNamesWSProxy proxyPar = (DeviceParameterNamesWSProxy)CurrentProxyFactory.getProxy(DeviceParameterNames.class);
							DeviceParameterNames[] dpn = job.getParameterNamesList();
							if(dpn!=null && dpn.length>0){
								// k snapshots cnt, so cnt grows once per missing name but only one
								// message is added. Two missing names add 2 to cnt and one
								// message.
								int k=cnt;
								for(int j=0;j<dpn.length;j++){
									sc.setCode("*"+dpn[j].getCode()+"*");
									srList = proxyPar.getList(InitializedVariable.context, sc);
									if(srList.isEmpty()){
										cnt++;
										}
									}
								if(cnt>k){
									r.addErrors("Наименование параметра не существует. Импорт возможен при отметке \"Пополнять справочники\".");
								}
							}
						}
				}
			}else{
				cnt++;
				r.addErrors("Вид работы отсутствует в файле импорта. Импорт невозможен.");
			}
		}
		return cnt;
	}
	
	/**
	 * Hint and name share the same label text.
	 */
	public String getHint() {
		return "Прочитать файл";
	}

	public String getName() {
		return "Прочитать файл";
	}

	public String getIcon() {
		return ResourceStrings.btPageExcel;
	}

}
