/*
 * Imports schedule templates from old DBF files into the service. For each of the subdirectories
 * NAR_1 to NAR_3 under a path taken from the parent list object, it reads Shablon.DBF.
 * `checkRecord` turns each record into a day and groups the days into templates in the shared
 * `list` field, keyed by N_GR. Each template is then renumbered per column, its day numbering is
 * checked, and it is saved. A template is skipped if one with the same number already exists and
 * the user does not confirm. The static `add` flag carries the save decision between the prompt's
 * OK button and the loop.
 */
package ru.raltezo.vms.ui.scheduletemplate;

import java.io.File;
import java.util.ArrayList;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.RunScheduleTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ScheduleTemplateWSProxy;
import ru.branerix.client.soap.proxy.vms.ShiftTypeWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.ScheduleTemplateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ShiftType;

public class ExportScheduleTemplate extends DataExchangeButton{

	/**
	 * Templates built from the current file. It is recreated for each subdirectory and must be
	 * non-null before `checkRecord` runs.
	 */
	ArrayList<ScheduleTemplate> list = null;
	ScheduleTemplateWSProxy proxy = (ScheduleTemplateWSProxy)CurrentProxyFactory.getProxy(ScheduleTemplate.class);
	ScheduleTemplateSearchCriteria sc = null;
	/**
	 * Static counter of appended day records. It keeps growing across runs and instances.
	 */
	static int countAdd = 0;
	/**
	 * Number of subdirectories tried; with 3, the folders NAR_1, NAR_2 and NAR_3 are tried.
	 */
	static Integer kolSubd = 3;
	/**
	 * When 1, the current template is saved. It is cleared when a duplicate number is found and
	 * set back by the `ok` button.
	 */
	public static int add = 0;
	
	/**
	 * Confirm button for the duplicate prompt; pressing it allows the save.
	 */
	MessageOKButton ok = new MessageOKButton(){
		@Override
		public void actionPerformed(Object message) {
			add = 1;
		}
	};
	@Override
	public void actionPerformed(Object message) {
		getContext().getParentContext().getPanel().stopCellEditor();
		getContext().getParentContext().getPanel().updateMainObject();
		String path = ((ScheduleTemplateList)getContext().getParentContext().getObject()).getPathToPreviousVersionNar();
		// A null path means there is nothing to read, so the action stops silently.
		if(path == null){return;}
		System.out.println("path = " + path);
		// A trailing separator is added so the concatenation below forms a valid path.
		if(! path.endsWith(File.separator)){
			path = path + File.separator;
		}
		String fileName = "Shablon.DBF";
		ReaderDBaseFile reader = null;
		Object[] line = null;
		for(int i=0; i<kolSubd; i++){
			list = new ArrayList<ScheduleTemplate>();
			try {
				// For example, path "/data/" with i=0 gives "/data/NAR_1/Shablon.DBF". If the
				// reader cannot be opened, that subdirectory is skipped.
				reader = new ReaderDBaseFile(path + "NAR_" + String.valueOf(i+1).trim() + File.separator + fileName);
				
			} catch (Exception e) {
				continue;//поехали дальше
			}
			// An empty result message means the file opened correctly. Any other message is shown
			// to the user and ends the whole import.
			if(reader.getRezMessage().equals("")){

				for(int j=0; j<reader.getReader().getRecordCount(); j++){
					// A failing record is printed and skipped, so one bad row does not stop the
					// file.
					try{
						line = reader.getNextRecord();
						if(line != null){
							checkRecord(line, reader);
						}
					}
					catch (Exception e) {e.printStackTrace();}
				}
				for(int j=0; j<list.size(); j++){
					System.out.println(list.get(j).getNum() + " : " + list.get(j).getName() + " days: " + list.get(j).getDays().length);
				}
				for(int j=0; j<list.size(); j++){
					Integer num = list.get(j).getNum();//увеличили на (номер колонны)*100
					String name = list.get(j).getName();
					// For example, template 12 read from NAR_2 becomes 212, and its name gets a
					// suffix with column 2. This keeps templates from different columns apart.
					num = num + (i+1)*100;
					name = name.concat(" колонна " + String.valueOf(i+1).trim());
					list.get(j).setNum(num);
					list.get(j).setName(name);
					//проверяем порядок дней
					if(list.get(j) != null && list.get(j).getDays() != null){
						// Each number from 1 to n must appear exactly once among the n days. Days
						// numbered 1, 2, 2 report day 2 as duplicated and day 3 as missing. These
						// errors are only reported; saving still proceeds.
						for(int i1=1; i1<=list.get(j).getDays().length; i1++){
							int countCoincidence = 0;
							for(int j1=0; j1<list.get(j).getDays().length; j1++){
								if(i1 == list.get(j).getDays()[j1].getNumPP()){
									countCoincidence++;
								}
							}
							if(countCoincidence==0){
								getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("В шаблоне " + list.get(j).getNum() + " отсутствует " + i1 + " день"), new BeanViewerAction[]{new MessageOKButton()});
								getContext().getParentContext().getPanel().updateUI();
							}
							else if(countCoincidence>1){
								getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("В шаблоне " + list.get(j).getNum() + " дублируется " + i1 + " день"), new BeanViewerAction[]{new MessageOKButton()});
								getContext().getParentContext().getPanel().updateUI();
							}
						}
						add = 1;
						// Existing templates are counted by the renumbered value, so the check
						// matches what will be saved.
						sc = new ScheduleTemplateSearchCriteria();
						sc.setNum(list.get(j).getNum());
						Integer count = proxy.getCount(InitializedVariable.context, sc);
						if(count > 0){
							add = 0;
							getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Шаблон " + list.get(j).getNum() + " уже есть в базе. Добавить еще раз?"), new BeanViewerAction[]{ok, new MessageCancelButton()});
							getContext().getParentContext().getPanel().updateUI();
						}
						if(add == 1){
							System.out.println("_universalSave " + list.get(j).getNum() + " " + list.get(j).getName());
							proxy._universalSave(InitializedVariable.context, list.get(j));
						}
					}
				}
				getContext().getParentContext().getPanel().updateUI();
				// The reader is released only on the successful branch, after all templates are
				// processed.
				reader.destroy();			
			}
			else{
				InitializedVariable.factory.runMessageEx(new ErrorMessage("Внимание", new String[] {reader.getRezMessage()}), new BeanViewerAction[] {new MessageOKButton()});
				return;
			}
		}
	}

	/**
	 * Working fields reused by `checkRecord`; each call overwrites them.
	 */
	ScheduleDayTemplate sdt = null;
	SearchResultList srl = null;
	RunScheduleTypeWSProxy rtws = (RunScheduleTypeWSProxy)CurrentProxyFactory.getProxy(RunScheduleType.class);
	DirectoriesSearchCriteria rtsc = null;
	ShiftTypeWSProxy stws = (ShiftTypeWSProxy)CurrentProxyFactory.getProxy(ShiftType.class);
	DirectoriesSearchCriteria stsc = null;
	RouteWSProxy rws = (RouteWSProxy)CurrentProxyFactory.getProxy(Route.class);
	RouteSearchCriteria rsc = null;

	/**
	 * Builds one day from a record, finds or creates its template in `list`, and appends the day
	 * to that template's days.
	 */
	private void checkRecord(Object[] line, ReaderDBaseFile reader) {
		sdt = new ScheduleDayTemplate();
		line = updateNull(line, reader.getFieldsList());
		
		String str = "";
		str = (String) line[reader.indexOfName("N_GR")];
		str = str.trim();
		// A blank N_GR skips the record. A non-numeric value throws here and is caught by the
		// caller's per-record handler.
		if(str.isEmpty()){return;}
		Integer ngr = new Integer(str);
		
		//проверим коллекцию
		int num = 0;
		// Linear search for the template whose number equals N_GR. If none is found, a new one is
		// added with an empty days array so the append below works.
		while(list.size()>0 && num<list.size() && ! list.get(num).getNum().equals(ngr)){num++;}
		if(list.size()==0 || num>=list.size() ){
			ScheduleTemplate st = new ScheduleTemplate();
			st.setNum(ngr);
			st.setName(new String("Шаблон " + ngr));
			st.setId(null);
			st.setDays(new ScheduleDayTemplate[0]);
			list.add(st);
			num = list.size()-1;
		}
		
		str = (String) line[reader.indexOfName("SMENA")];
		str = str.trim();
		String shiftType = str;
		str = (String) line[reader.indexOfName("SMENA_D")];
		str = str.trim();
		String smena_d = str;
		str = (String) line[reader.indexOfName("GRAFIK")];
		str = str.trim();
		// GRAFIK and MARSH are wrapped in asterisks before lookup. For example, "5" becomes "*5*",
		// and an empty field becomes "**".
		String rsType = new StringBuilder().append("*").append(str).append("*").toString();
		str = (String) line[reader.indexOfName("MARSH")];
		str = str.trim();
		String route = new StringBuilder().append("*").append(str).append("*").toString();
		
		stsc = new DirectoriesSearchCriteria();
		
		// When SMENA_D is "Д" (ignoring case), the shift-type lookup uses that code instead of
		// SMENA.
		if((smena_d!=null) && (smena_d.equalsIgnoreCase("Д"))){
			shiftType = new String("Д");
		}
		stsc.setCode(shiftType);
		srl = stws.getList(InitializedVariable.context, stsc);
		// The first match is used. With no match, the day keeps a null shift type; route and run
		// schedule type follow the same rule.
		if(!srl.isEmpty()){
			sdt.setShiftType((ShiftType) srl.getObjList()[0]);
		}
		// An empty GRAFIK gives no run schedule type. A GRAFIK of "Р" also gives none, and
		// additionally switches the route lookup to the plain code "Р".
		if(rsType.equals(new String("**"))){
			//empty
			sdt.setRsType(null);
		}
		else if(rsType.equals(new String("*Р*"))){
			//undefined - subd
			sdt.setRsType(null);
			route = new String("Р");
		} 
		else{
		
			rtsc = new DirectoriesSearchCriteria();
			rtsc.setCode(rsType);
			srl = rtws.getList(InitializedVariable.context, rtsc);
			if(! srl.isEmpty()){
				sdt.setRsType((RunScheduleType) srl.getObjList()[0]);
			}
		}
		rsc = new RouteSearchCriteria();
		rsc.setNum(route);
		srl = rws.getList(InitializedVariable.context, rsc);
		if(! srl.isEmpty()){
			sdt.setRoute((Route) srl.getObjList()[0]);
		}
		
		// N_SH arrives as a Double and is truncated, so 3.0 becomes day number 3.
		Integer nsh = ((Double) line[reader.indexOfName("N_SH")]).intValue();
		sdt.setNumPP(nsh);
				
		// The array is copied into a new one, one element longer, with the new day placed last.
		ScheduleDayTemplate[] days = new ScheduleDayTemplate[list.get(num).getDays().length+1];
		for(int k=0; k<list.get(num).getDays().length; k++){
			days[k] = list.get(num).getDays()[k];
		}
		days[list.get(num).getDays().length] = sdt;
		
		list.get(num).setDays(days);
		countAdd++;
	}

	@Override
	public String getHint() {
		return "Експорт шаблонов графика из старой версии программы нарядов";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportDriver;
	}
	
}
