/*
 * Imports system parameter values from an XML file into the list of the owner shown in the parent
 * view. It also offers static helpers that do the same without dialogs. actionPerformed picks the
 * file and checks that the file's owner type and name match the current owner. It then drops codes
 * listed in parNoImport, resolves each entry against the full SystemParameter directory,
 * optionally adds missing directory entries, and hands the entries to loadParams, which rewrites
 * values by code group, adds or replaces entries in the owner's list and saves it. Dialog answers
 * land in the static replacePar and addDirPar through the four button fields, and report lines
 * collect in listReport until they are written to imp_report.txt.
 */
package ru.raltezo.common.ui.usersgroup.common;

import java.awt.Cursor;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.plugin.ExportSQLButton;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.sysdirectories.DirectoryExportButton;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.client.soap.proxy.core.SystemParameterWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.core.entities.SystemParameterValue;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

public class SystemParameterImportButton extends BeanViewerAction<ViewerContext> {

	/**
	 * Answer to the "replace existing value" question: null until asked, then set by okButton or
	 * cancelButton. It is static, so every instance of this class shares it.
	 */
	protected static Boolean replacePar = null;
	/**
	 * Answer to the "add missing directory entries" question, set by okButton2 or cancelButton2,
	 * or set to false directly when nothing is missing.
	 */
	protected static Boolean addDirPar = null;
	protected static boolean ignoreWronwOwnerName =false;
	
	/**
	 * Codes whose entries actionPerformed removes before import, adding a "cannot be imported"
	 * line to the report for each one.
	 */
	public static Set<String> parNoImport = new HashSet<String>(Arrays.asList(new String[] {
			"CodeBaseStop", "LocalPath4DataCurators", 
			"pathExportConductorWaybill", "pathExportStatisticWaybillRun", "PathToDepartmentOfInformationProcessing", "PathToPersonnelDepartment",
			"PathToPreviousVersionNar", "PathToPreviousVersionSkad", "PathToRybinsk40ShowFiles", "PathToStatementAZS", 
			"PathToTechnicalDepartment", "PathToWayBill1C", "pathDBFImportWaybill", "PathToDataOnTablet", 
			"PathToFileUpload1c", "ServerTaskResultFolder",
			"startModuleImmediatelyId", "SVOEVP.Z.PATH"
	}));
	
	/**
	 * Codes whose values are comma-separated directory codes; loadParams passes them through
	 * checkValueFromDir, which keeps only the codes that resolve in the parameter's directory.
	 */
	public static Set<String> parCheck = new HashSet<String>(Arrays.asList(new String[] {
			"Codes4CalculationOfWorkingTimeMechanisms",
			"Codes4CalculationOfConsumptionReagents", "CodeCurrentSubdivision", 
			"CodeTransportGroup", "DefaultTransportGroupCode", "PaymentTypeForDriver", 
			"firstShiftTypeCode", "secondShiftTypeCode", "ImportanceEventCode",
			"CodeRouteType", "CodeTO1", "baseStopCode", "StatusCodesForSearch"
	}));
	
	/**
	 * Shared proxy for SystemParameterList, used both to save an owner's list and to read an
	 * owner's current values.
	 */
	private static SystemParameterListWSProxy splProxy = (SystemParameterListWSProxy) CurrentProxyFactory.getProxy(SystemParameterList.class);
	
	/**
	 * Report lines from one import; cleared when a file is approved, and written next to that file
	 * only if not empty.
	 */
	private ArrayList<String> listReport= new ArrayList<String>();
	
	/**
	 * Импорт системных параметров из XML-файла
	 */
	public void actionPerformed(Object message) {
		// Accepts directories so the chooser can navigate into them, plus files whose names end in
		// ".xml"; String.endsWith is case-sensitive, so a name ending in ".XML" is not listed.
		final FileFilter ff = new FileFilter() {
			public boolean accept(File f) { 
				if ( f.isDirectory() ) return true;
				if ( f.getName().endsWith(".xml") ) return true;
				return false; 
			}
			public String getDescription() {
				return null;
			}};
		
		// The last chosen path is kept under the key "SystemparametersImport" and reused as the
		// chooser's start directory; it is replaced below by the newly chosen file's path.
		String sourceDir = DirectoryExportButton.getLastPath("SystemparametersImport");
		int type = JFileChooser.FILES_ONLY;
		javax.swing.JFileChooser jfc = new javax.swing.JFileChooser();
		jfc.setFileSelectionMode(type);
		jfc.setFileFilter(ff);
		if(sourceDir != null) {
			jfc.setCurrentDirectory(new File(sourceDir));
		}
		final int di = jfc.showDialog(null, "Выбор файла");
		if (di == JFileChooser.APPROVE_OPTION) {
		// Reset per import, so the questions are asked again for this file.
		replacePar = null;
		addDirPar = null;
		listReport.clear();
		DirectoryExportButton.setLastPath("SystemparametersImport", jfc.getSelectedFile().getAbsolutePath());
		
		//Считываем параметры из файла
		SystemParameterExportButton.SystemParameterWrapper wrapper = null;
		try {
			// Any exception while reading is reported as a wrong file format and ends the import
			// before anything is changed.
			wrapper = SystemParameterExportButton.loadSystemparametersFromFile(jfc.getSelectedFile());
		} catch (Exception e) {
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ", " Неправильный формат файла импорта! "),new MessageOKButton());
			return;
		}
		if (wrapper == null || wrapper.getListSystemParameter() == null) {
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ", " Нет данных в файле импорта! "),new MessageOKButton());
			return;
		}
		// The target owner comes from the parent context's object; its type and name are compared
		// with those stored in the file.
		RightsOwner owner = ((ListSystemParameterCommon)getContext().getParentContext().getObject()).getOwner();
		int ownerType = SystemParameterExportButton.getOwnerType(owner);	
		String ownerName =SystemParameterExportButton.getOwnerName(owner);
		String ownerNameImp = wrapper.getOwnerName();
		// A mismatch means a different owner type, exactly one of the two names null, or two
		// different names; two null names with equal types count as a match.
		if ((ownerType != wrapper.getOwnerType()) || 
				((ownerName == null) && (ownerNameImp != null)) ||
				((ownerName != null) && (ownerNameImp == null)) ||
				((ownerName != null) && (ownerNameImp != null) && (!ownerName.equals(ownerNameImp)))			
				)
		{
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ", " Не совпадает тип или имя владельца параметров! "),new MessageOKButton());
			return;
		}
		List<SystemParameterValueExt> listImport = wrapper.getListSystemParameter(); 
		// j advances only when nothing was removed, because remove(j) shifts the next element into
		// position j; for codes [A, CodeBaseStop, B] the loop removes index 1 and then checks B at
		// index 1.
		for (int j=0; j<listImport.size(); ) {
        	String code = listImport.get(j).getParameter().getCode();
        	if (parNoImport.contains(code)) {
        		listReport.add("Импорт параметра \""+listImport.get(j).getParameter().getDescription()+"\" невозможен.");
        		listImport.remove(j);
        	} else {
        		j++;
        	}
		}
        
        //ищем справочник параметров
        final SystemParameterWSProxy proxy = (SystemParameterWSProxy) CurrentProxyFactory.getProxy(SystemParameter.class);
		
        // Loads the whole directory once so that imported entries can be matched by code in
        // memory.
        final SystemParameter[] arrayExistDirSystemParameter = getSysParams(proxy); 
		// Besides counting, this swaps each matched entry's parameter for the directory object and
		// clears the id of unmatched, non-deleted ones, which later decides what addParams saves
		// and what loadParams skips.
		int cntNoExistDir = getCountNotExistParam(wrapper.getListSystemParameter(), arrayExistDirSystemParameter);
		// The question is asked only when at least one imported parameter is missing from the
		// directory.
		if (cntNoExistDir > 0) {
			//ask to add params in dir
			InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
					new QuestionMessage(" Элементы справочника Параметры в количестве "+cntNoExistDir+" отсутствуют. Добавить ?"),okButton2,cancelButton2);
		} else {
			addDirPar = false;
		}			
		// A dialog closed without an answer counts as No.
		if (Boolean.TRUE.equals(addDirPar)) {
			addParams(proxy,wrapper.getListSystemParameter());
		}		
		// Entries still without an id at this point, that is missing parameters the user declined
		// to add, are skipped by loadParams.
		loadParams(wrapper);
		if (!listReport.isEmpty()) {
			// The report file goes into the same folder as the imported file.
			ExportSQLButton.stringsSaveToFile(listReport, jfc.getSelectedFile().getParent()+File.separator+"imp_report.txt");
			InitializedVariable.factory.runMessageEx(new InfoMessage(" Инфо ", " Готово. Отчет об импорте в файле imp_report.txt"),new MessageOKButton());
		}	
	     
	}
	}
	
	/**
	 * Asks for Integer.MAX_VALUE rows so that one call returns every directory entry, then casts
	 * each result object to SystemParameter.
	 */
	public static SystemParameter[] getSysParams(SystemParameterWSProxy proxy) {
		DirectoriesSearchCriteria criteria = new DirectoriesSearchCriteria();
		criteria.setCount(Integer.MAX_VALUE);
		SearchResultList result = proxy.getList(InitializedVariable.context, criteria);
		SystemParameter[] arrayExistDirSystemParameter = new SystemParameter[result.getObjList().length];
		for (int i=0; i<result.getObjList().length; i++)
		{
			arrayExistDirSystemParameter[i] = (SystemParameter)result.getObjList()[i];
		}
		return arrayExistDirSystemParameter;
	}
	
	/**
	 * Example: of three imported entries, with one found in the directory, one missing and not
	 * deleted, and one missing and deleted, the result is 1, and the deleted one keeps the id it
	 * had in the file.
	 */
	public static int getCountNotExistParam(List<SystemParameterValueExt>list, SystemParameter[] arrayExistDirSystemParameter){
		
		int cntNoExistDir=0;
		
		for (SystemParameterValueExt par : list) {
			SystemParameter dpexist = getExistDirPar(par.getParameter(), arrayExistDirSystemParameter);
			if (dpexist != null) {
				par.setParameter(dpexist);
			}else {
				//параметра нет в справочнике: сбрасываем id, его можно будет добавить в справочник Параметры
				if (par.getParameter().getIsDeleted() == 0) {
					par.getParameter().setId(null);
					cntNoExistDir++;
				}
			}//else
		}//for	
		return cntNoExistDir;		
	}
	
	/**
	 * Saves only entries whose id was cleared by getCountNotExistParam and that are not deleted.
	 * Each one is replaced with the object returned by save, so later steps see the saved
	 * parameter.
	 */
	public static void addParams(SystemParameterWSProxy proxy, List<SystemParameterValueExt>list){
		for (SystemParameterValueExt par : list) {
			if ((par.getParameter().getId() == null) && (par.getParameter().getIsDeleted() == 0)) {
				SystemParameter dpar = par.getParameter();
				dpar =proxy.save(InitializedVariable.context, dpar);
				par.setParameter(dpar);
			}//if
		}		
	}
		
	/**
	 * Загрузка импортированных параметров в список владельца
	 * @param wrapper - параметры, считанные из файла
	 */
	public void loadParams(SystemParameterExportButton.SystemParameterWrapper wrapper) {
		// The wait cursor is set on the current page panel and reset after the loop.
		JPanel panel = (JPanel) ((BeanPanel)InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage())).getPanel();
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The list to save carries the owner and work place of the parent object; items is that
		// object's own list and is changed in place.
		SystemParameterList sl = new SystemParameterList();
		sl.setOwner(((ListSystemParameterCommon)getContext().getParentContext().getObject()).getOwner());
		sl.setPlace(((ListSystemParameterCommon)getContext().getParentContext().getObject()).getWorkPlace());
		List<SystemParameterValueExt> items = ((ListSystemParameterCommon)getContext().getParentContext().getObject()).getItems();
		int cntAdd = 0;
		int cntEdit =0;
		for (SystemParameterValueExt par : wrapper.getListSystemParameter()) {
			//неизвестный или удаленный параметр пропускаем
			if ((par.getParameter().getId() != null) && (par.getParameter().getIsDeleted() == 0)) {
			// k is the position in the owner's list of an entry with the same code, or -1 if there
			// is none.
			int k = getExistPar(par, items);
			//Контроль и замена идентификаторов
			if ((replacePar == null) && (k > -1)) {
				InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
						new QuestionMessage(" Заменять значение уже существующего параметра?"),okButton,cancelButton);
			}
			// Values are rewritten before the add or replace step, so the rewritten value is what
			// gets stored; report lines from the first two rewrites go to listReport.
			if (SystemParameterExportButton.parWithIds.contains(par.getParameter().getCode())) {
				listReport.addAll(setListIds4Value(par));
			}
			if (parCheck.contains(par.getParameter().getCode())) {
				listReport.addAll(checkValueFromDir(par));
			}
			if (SystemParameterExportButton.parWithReport.contains(par.getParameter().getCode())) {
				setReport(par, getContext().getKeyPage());
			}
			
			// A new entry loses its id so that it is not tied to the id it carried in the file.
			if (k == -1) {
				par.setId(null);	
				items.add(par);
				cntAdd++;
			} else if (Boolean.TRUE.equals(replacePar)) {
				SystemParameterValueExt existPar = items.get(k);
				// Edits only when the values differ, and does so null-safely. With both values
				// null nothing happens. If only one is null, an earlier alternative is true and
				// equals is not reached. For example, "5" against "7" updates the value and counts
				// one edit.
				if (((par.getValue() != null) || (existPar.getValue() != null)) &&
						(((par.getValue() == null) && (existPar.getValue() != null)) ||
						((par.getValue() != null) && (existPar.getValue() == null)) ||
						(!par.getValue().equals(existPar.getValue())))) {
					existPar.setValue(par.getValue());
					items.set(k,existPar);
					cntEdit++;
				}			
			}
			}
			
			// This block sits inside the loop, so the whole list is saved and the panel refreshed
			// after every imported entry, skipped ones included.
			sl.setListValues(items.toArray(new SystemParameterValue[0]));
			ManagerBD.universalSave(splProxy, sl);
			((ListSystemParameterCommon)getContext().getParentContext().getObject()).setItems(items);
			getContext().getParentContext().getPanel().updateUI();
		}
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// The counts cover only entries that were actually added or changed.
		InitializedVariable.factory.runMessageEx(
				new InfoMessage("Готово. Добавлено параметров: "+cntAdd+", изменено "+cntEdit),new MessageOKButton());
} 
	

	
	/**
	 * Dialog-free variant: the owner's current values are read from the server with no work place,
	 * and replacePars takes the place of the replacePar question. Report lines from the value
	 * rewrites are dropped, and nothing is counted.
	 */
	public static void loadParams(ArrayList<SystemParameterValueExt> list, RightsOwner owner, String keyPage, boolean replacePars){
			ArrayList<SystemParameterValueExt> items = getSystemParameterValues(keyPage, owner.getId());
			SystemParameterList spl = new SystemParameterList();
			spl.setOwner(owner);
			spl.setPlace(null);
			for (SystemParameterValueExt par : list) {
				//неизвестный или удаленный параметр пропускаем
				if ((par.getParameter().getId() != null) && (par.getParameter().getIsDeleted() == 0)) {
				int k = getExistPar(par, items);

				if (SystemParameterExportButton.parWithIds.contains(par.getParameter().getCode())) {
					setListIds4Value(par);
				}
				if (parCheck.contains(par.getParameter().getCode())) {
					checkValueFromDir(par);
				}
				if (SystemParameterExportButton.parWithReport.contains(par.getParameter().getCode())) {
					setReport(par, keyPage);
				}
				
				if (k == -1) {
					par.setId(null);	
					items.add(par);
				} else if (replacePars) {
					SystemParameterValueExt existPar = items.get(k);
					if (((par.getValue() != null) || (existPar.getValue() != null)) &&
							(((par.getValue() == null) && (existPar.getValue() != null)) ||
							((par.getValue() != null) && (existPar.getValue() == null)) ||
							(!par.getValue().equals(existPar.getValue())))) {
						existPar.setValue(par.getValue());
						items.set(k,existPar);
					}			
				}
				}
				
				// As in the instance method, the save runs inside the loop after each entry.
				spl.setListValues(items.toArray(new SystemParameterValue[0]));
				ManagerBD.universalSave(splProxy, spl);
			}
	}
	
	/**
	 * Requests the values for the owner with a null work place and returns an empty list when the
	 * response or its value array is null; each value is cast to SystemParameterValueExt.
	 */
	public static ArrayList<SystemParameterValueExt> getSystemParameterValues(String keyPage, Long idOwner) {
		SystemParameterList sl = splProxy.getWorkPlaceParameters(InitializedVariable.getContext(keyPage), idOwner, null);
		
		SystemParameterValue[] spValue=null;
		ArrayList<SystemParameterValueExt> items = new  ArrayList<SystemParameterValueExt>();
		if (sl != null) 
			spValue = sl.getListValues();	
		
		if (spValue !=null) {
			for (int i=0; i<spValue.length; i++)	{
				items.add((SystemParameterValueExt) spValue[i]);
			}				
			return items;
		} else
			return items;
		
	}
	
	/**
	 * Linear search by parameter code: the first match wins, and -1 means the code is not in the
	 * list.
	 */
	public static int getExistPar(SystemParameterValueExt par, List<SystemParameterValueExt> list) {
		for (int i=0; i<list.size(); i++) {
			if (list.get(i).getParameter().getCode().equals(par.getParameter().getCode())) {
				return i;				
			}
		}
		return -1;
	}
	
	/**
	 * Matches by code only: an entry without a code never matches, and directory entries without a
	 * code are skipped.
	 */
	public static SystemParameter getExistDirPar(SystemParameter par, SystemParameter[] arrayParams){
		if (par.getCode() == null) {
			return null;
		}
		for (int i = 0; i < arrayParams.length; i++){
			if ((arrayParams[i].getCode() != null) && (arrayParams[i].getCode().equals(par.getCode()))) {
				return arrayParams[i];
			}
		}
		return null;
	}
	/**
	 * For codes with a directory class, turns a "~"-separated list of codes into a comma-separated
	 * list of ids. For example, "A~B~C" with ids [5, null, 7] gives "5,7" and one report line for
	 * B. The value becomes null when there is no class, no value, no ids array, or no code
	 * resolved.
	 */
	private static ArrayList<String> setListIds4Value(SystemParameterValueExt par){
		String className = SystemParameterExportButton.getDirectoryClass(par.getParameter().getCode());
		ArrayList<String> res  = new ArrayList<String>();
		if ((className != null) && (par.getValue() != null)) {
			String value = par.getValue();
			String[] arrCodes = value.split("~");
			Long[] ids = SystemParameterExportButton.getIdsFromCode(className, arrCodes);
			if (ids != null) {
				value = "";
				for (int i=0; i<ids.length; i++) {
					if (ids[i] != null) {
						// Each id gets a leading comma, and the first one is cut off below with
						// substring(1).
						value += ","+Long.toString(ids[i]);
					}else {
						res.add("Нет подходящего значения \""+arrCodes[i]+"\" для \""+par.getParameter().getDescription()+"\"");
					}
				}
				if (value.isEmpty()) {
					par.setValue(null);
				} else {
					par.setValue(value.substring(1));
				}		
			} else {
				par.setValue(null);
			}
		}else {
			par.setValue(null);
		}
		return res;
	}
	
	/**
	 * Same lookup, but it keeps the codes: a comma-separated value is filtered down to the codes
	 * that resolve to an id. For example, "X,Y" with ids [3, null] gives "X" and a report line for
	 * Y; a null result follows the same cases as in setListIds4Value.
	 */
	private static ArrayList<String> checkValueFromDir(SystemParameterValueExt par){
		String className = SystemParameterExportButton.getDirectoryClass(par.getParameter().getCode());
		ArrayList<String> res  = new ArrayList<String>();
		if ((className != null) && (par.getValue() != null)) {
			String value = par.getValue();
			String[] arrCodes = value.split(",");
			Long[] ids = SystemParameterExportButton.getIdsFromCode(className, arrCodes);
			if (ids != null) {
				value = "";
				for (int i=0; i<ids.length; i++) {
					if (ids[i] != null) {
						value += ","+arrCodes[i];
					}else {
						res.add("Нет подходящего значения \""+arrCodes[i]+"\" для \""+par.getParameter().getDescription()+"\"");
					}
				}
				if (value.isEmpty()) {
					par.setValue(null);
				} else {
					par.setValue(value.substring(1));
				}		
			} else {
				par.setValue(null);
			}
		}else {
			par.setValue(null);
		}
		return res;
	}
	
	/**
	 * Replaces the value with the id that getReportTuningId4ClassName returns for it, as a decimal
	 * string, or with null when no id is found.
	 */
	private static void setReport(SystemParameterValueExt par, String keyPage){
		String value = par.getValue();
		Long id=SystemParameterExportButton.getReportTuningId4ClassName(InitializedVariable.getContext(keyPage), value);
		if (id != null) {
			par.setValue(Long.toString(id));
		}else {
			par.setValue(null);
		}
	}
	
	/**
	 * Buttons labelled "Да" and "Нет" for the replace question: okButton sets replacePar to true,
	 * and cancelButton sets it to false.
	 */
	MessageOKButton okButton = new MessageOKButton() {

		public void actionPerformed(Object message) {
			replacePar = true;
		}

		public String getName() {
			return 	"Да";
		};
	};
	MessageCancelButton cancelButton = new MessageCancelButton() {
		public String getName() {
			return 	"Нет";
		};
		public void actionPerformed(Object message) {
			replacePar = false;
		}};
		
		/**
		 * The same pair of buttons for the add-to-directory question, writing addDirPar instead.
		 */
		MessageOKButton okButton2 = new MessageOKButton() {
			public void actionPerformed(Object message) {
				addDirPar = true;
			}
			public String getName() {
				return 	"Да";
			};
		};
		MessageCancelButton cancelButton2 = new MessageCancelButton() {
			public String getName() {
				return 	"Нет";
			};
			public void actionPerformed(Object message) {
				addDirPar = false;
			}};
	

	public boolean isNotEnableWithEmptySelection() {
		return false;
	}

	public String getHint() {
		return "Импорт параметров";
	}
	@Override
	public String getIcon() {
		return ResourceStrings.btImportXML;
	}

}
