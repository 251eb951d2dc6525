/*
 * Checks and saves rows of route schedule runs read from an import file, for a schedule chosen
 * beforehand with setSchedule. fillList turns each row of cells into an RSRun4Import, and
 * dataCheck then runs the per-row checks in a fixed order. Each check resolves the row's text
 * fields into values on the row's RouteScheduleRun. It does this through an in-memory map, server
 * directory searches or ImportUtils conversions. A check that cannot fill a required field adds an
 * error that marks the import as impossible and sets the row status to "нет", and every later
 * check skips that row. saveObject stamps the schedule and its route on the run and sends it
 * through the RouteScheduleRun proxy.
 */
package ru.raltezo.vms.ui.route.routeimport;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.EditorImportError;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.common.ui.importutils.Obj4Import;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.importutils.Frm4Import;
import ru.raltezo.vms.ui.routeschedule.TypeRouteDirectoryViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.RunScheduleTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.ShiftTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStopWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.TransportStop;

/**
 * Declares the import form view with a single exit action; the rows themselves are shown by the
 * list field on getStrImpItems.
 */
@ListView(views = @View(title = "Импорт рейсов", keyView = "", 
actions = @ActionViewer(clazz = ExitButton.class),
layoutKeys = "tabSplitPercentLayoutManager"))
public class RouteScheduleRunImportForm extends Frm4Import{
	
	public RouteScheduleRunImportForm(String keyPage) {
		super(keyPage);
	}

	// Holds the parsed import rows; fillList refills it, and the getter, getItemsCount and getItem
	// all read this same list.
	private ArrayList<RSRun4Import> strImpItems=new ArrayList<RSRun4Import>();
	
	// The schedule every saved run is attached to; saveObject also reads its route, so it must be
	// set before saving.
	private RouteSchedule chekedSchedul;

	public RouteSchedule getSchedule() {
		return chekedSchedul;
	}

	public void setSchedule(RouteSchedule chekedSchedul) {
		this.chekedSchedul = chekedSchedul;
	}

	// Decides whether a row may still be imported: true with no errors, and otherwise true unless
	// some error text contains "невозможен" or "повтор".
	@Override
	protected boolean getStatusRec(Obj4Import objImp) {
		// Example: a row whose only error ends in "Импорт возможен." passes, because that text
		// does not contain "невозможен"; a row with "Импорт невозможен." fails.
		boolean recImp = objImp.getErrCount()==0;
		if(!recImp){
			// проверка если "в данной строке импорта невозможен" или ошибка добавления повторяющихся
			recImp=true;
			// The loop checks every error rather than stopping at the first, but the result is
			// only ever set to false, so one blocking error is enough.
			for (String err : objImp.getErrors()) {
				if (err.contains("невозможен")) recImp=false;
				if (err.contains("повтор")) recImp=false;
			}
			return recImp;
		}else{
			return recImp;
		}
	}
	
	// Shows the import rows as an editable list, with an action for editing import errors on each
	// row.
	@ListField(
		fields=@Field(
			title="",
			order = 5100,
			propertiesField="keyView = list",
			viewer=ListViewer.class, content=RSRun4Import.class,
			panels=@PanelField(actions=@ActionField(clazz=EditorImportError.class)),
			propertiesLayout="00/:1/wrap 1, fillx//#  "))
	public ArrayList<RSRun4Import> getStrImpItems() {
		return strImpItems;
	}

	/**
	 * проверка на тип рейса и подстановка его id
	 */
	protected int checkExistsRunType(){
		int cnt=0;
		// Run types are matched by exact name against a map of names to ids, not by a server
		// search as the other directories are.
		Map<String, Integer> map = TypeRouteDirectoryViewer.getIdsMap();
		for (int i = 0; i < getStrImpItems().size(); i++) {
			RSRun4Import obj4Import=getStrImpItems().get(i);
			// Rows already marked "нет" by an earlier check are skipped, so among these checks a
			// row collects at most one blocking error.
			if (obj4Import.getStatusRec().contains("нет")) continue;
			if (obj4Import.getRunTypeName()!=null) { // заполнено "Тип рейса"
				Integer rType = map.get(obj4Import.getRunTypeName());
				if (rType==null) { // не найдено в справочнике значения "Тип рейса"
					obj4Import.addErrors("\"Тип рейса\" не существует. Импорт невозможен.");
					// The returned count only includes rows newly blocked here.
					cnt++; obj4Import.setStatusRec("нет");
				} else { // выставляем сохраняемый объект данные из справочника
					obj4Import.getRun().setRunType(rType);
				}
			} else {
				obj4Import.addErrors("Нет данных в файле импорта: \"Тип рейса\". Импорт невозможен.");
				cnt++; obj4Import.setStatusRec("нет");
			}
		}
		return cnt;
	}

	/**
	 * разбор строки для получения значения даты
	 */
	protected int checkTimeData(){
		int cnt=0;
		Date dd = null;
		for (int i = 0; i < getStrImpItems().size(); i++) {
			RSRun4Import obj4Import=getStrImpItems().get(i);
			if (obj4Import.getStatusRec().contains("нет")) continue;

			if (obj4Import.getRunAtName()!=null && !obj4Import.getRunAtName().isEmpty()) {
				try {
					// dd is shared by both fields, but each parse either assigns it or resets it
					// to null in the catch, so a stale value is never applied.
					dd = obj4Import.getDateFormat().parse(obj4Import.getRunAtName());
				} catch (ParseException e) { dd=null; e.printStackTrace(); }
				if (dd!=null) obj4Import.getRun().setRunAt(dd);
				else {
					// A bad time only adds a non-blocking error; the row keeps its status, the run
					// keeps its previous value and the counter is not raised.
					obj4Import.addErrors("Значение \"Время выхода\" не удалось преобразовать. Импорт возможен.");
				}
			}

			if (obj4Import.getReturnAtName()!=null && !obj4Import.getReturnAtName().isEmpty()) {
				try {
					dd = obj4Import.getDateFormat().parse(obj4Import.getReturnAtName());
				} catch (ParseException e) { dd=null; e.printStackTrace(); }
				if (dd!=null) obj4Import.getRun().setReturnAt(dd);
				else {
					obj4Import.addErrors("Значение \"Время возвращения\" не удалось преобразовать. Импорт возможен.");
				}
			}
		}
		return cnt;
	}

	// Converts the idle-time text fields with ImportUtils.strToInt; like the time check, failures
	// add only non-blocking errors and the method always returns 0.
	protected int checkIntegerData(){
		int cnt=0;
		Integer id = null;
		for (int i = 0; i < getStrImpItems().size(); i++) {
			RSRun4Import obj4Import=getStrImpItems().get(i);
			if (obj4Import.getStatusRec().contains("нет")) continue;

			if (obj4Import.getIdleTimeInMin()!=null){ // заполнено "Отстой"
				id = ImportUtils.strToInt(obj4Import.getIdleTimeInMin());
				if (id!=null) obj4Import.getRun().setIdleTimeInMin(id);
				else { // описание не преобразовано в целое число
					obj4Import.addErrors("Значение \"Отстой\" не удалось преобразовать. Импорт возможен.");
				}
			}
			
			if (obj4Import.getIdleRunTimeInMin()!=null){ // заполнено "Линейный отстой"
				id = ImportUtils.strToInt(obj4Import.getIdleRunTimeInMin());
				if (id!=null) obj4Import.getRun().setIdleRunTimeInMin(id);
				else { // описание не преобразовано в целое число
					obj4Import.addErrors("Значение \"Линейный отстой\" не удалось преобразовать. Импорт возможен.");
				}
			}
		}
		return cnt;
	}
	
	/**
	 * проверка на существование начальной и конечной остановки
	 */
	protected int checkExistsTransportStop(){
		int cnt=0;
		// One proxy and one search criteria object serve all rows; only the description changes
		// per lookup, and a count of 1 asks for a single match.
		TransportStopWSProxy proxy = (TransportStopWSProxy) CurrentProxyFactory.getProxy(TransportStop.class);
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCount(1);
		for (int i = 0; i < getStrImpItems().size(); i++) {
			RSRun4Import obj4Import=getStrImpItems().get(i);
			// The first-stop check runs before the last-stop check and the status is tested again,
			// so a row blocked on its first stop never triggers the second server lookup.
			if (!obj4Import.getStatusRec().contains("нет")) {
				if (obj4Import.getFirstStopName()!=null && ! obj4Import.getFirstStopName().isEmpty()) // заполнено "Начальная остановка"
				{ // ищем наличие объекта на сервере
					// The name is wrapped in asterisks, and the first returned stop is taken, so
					// the first of several matching stops is the one used.
					sc.setDescription("*"+obj4Import.getFirstStopName()+"*");
					SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);
					if (listSR.isEmpty()) { // не найдено на сервере значения "Начальная остановка"
						obj4Import.addErrors("\"Начальная остановка\" не существует. Импорт невозможен.");
						cnt++; obj4Import.setStatusRec("нет");
					} else { // выставляем сохраняемый объект данные из справочника
						obj4Import.getRun().setFirstStop((TransportStop) listSR.getObjList()[0]);
					}
				} else {
					obj4Import.addErrors("Нет данных в файле импорта: \"Начальная остановка\". Импорт невозможен.");
					cnt++; obj4Import.setStatusRec("нет");
				}
			}
			if (!obj4Import.getStatusRec().contains("нет")) {
				if (obj4Import.getLastStopName()!=null && ! obj4Import.getLastStopName().isEmpty()) // заполнено "Конечная остановка"
				{ // ищем наличие объекта на сервере
					sc.setDescription("*"+obj4Import.getLastStopName()+"*");
					SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);
					if (listSR.isEmpty()) { // не найдено на сервере значения "Конечная остановка"
						obj4Import.addErrors("\"Конечная остановка\" не существует. Импорт невозможен.");
						cnt++; obj4Import.setStatusRec("нет");
					} else { // выставляем сохраняемый объект данные из справочника
						obj4Import.getRun().setLastStop((TransportStop) listSR.getObjList()[0]);
					}
				} else {
					obj4Import.addErrors("Нет данных в файле импорта: \"Конечная остановка\". Импорт невозможен.");
					cnt++; obj4Import.setStatusRec("нет");
				}
			}
		}
		return cnt;
	}

	/**
	 * проверка на существование графика выхода
	 */
	protected int checkExistsRunScheduleType(){
		int cnt=0;
		// Same pattern as the stop lookup: one criteria object, description reset for each row,
		// first match stored on the run.
		RunScheduleTypeWSProxy proxy = (RunScheduleTypeWSProxy) CurrentProxyFactory.getProxy(RunScheduleType.class);
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCount(1);
		for (int i = 0; i < getStrImpItems().size(); i++) {
			RSRun4Import obj4Import=getStrImpItems().get(i);
			if (obj4Import.getStatusRec().contains("нет")) continue;
			if (obj4Import.getRsTypeName()!=null && ! obj4Import.getRsTypeName().isEmpty()) // заполнено "График выхода"
			{ // ищем наличие объекта на сервере
				sc.setDescription("*"+obj4Import.getRsTypeName()+"*");
				SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);
				if (listSR.isEmpty()) { // не найдено на сервере значения "График выхода"
					obj4Import.addErrors("\"График выхода\" не существует. Импорт невозможен.");
					cnt++; obj4Import.setStatusRec("нет");
				} else { // выставляем сохраняемый объект данные из справочника
					obj4Import.getRun().setRsType((RunScheduleType) listSR.getObjList()[0]);
				}
			} else {
				obj4Import.addErrors("Нет данных в файле импорта: \"График выхода\". Импорт невозможен.");
				cnt++; obj4Import.setStatusRec("нет");
			}
		}
		return cnt;
	}

	/**
	 * проверка на существование смены
	 */
	protected int checkExistsShiftType(){
		int cnt=0;
		// Shift types are resolved the same way, through a server search limited to one result.
		ShiftTypeWSProxy proxy = (ShiftTypeWSProxy) CurrentProxyFactory.getProxy(ShiftType.class);
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCount(1);
		for (int i = 0; i < getStrImpItems().size(); i++) {
			RSRun4Import obj4Import=getStrImpItems().get(i);
			if (obj4Import.getStatusRec().contains("нет")) continue;
			if (obj4Import.getShiftTypeName()!=null && ! obj4Import.getShiftTypeName().isEmpty()) // заполнено "Смена"
			{ // ищем наличие объекта на сервере
				sc.setDescription("*"+obj4Import.getShiftTypeName()+"*");
				SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);
				if (listSR.isEmpty()) { // не найдено на сервере значения "Смена"
					obj4Import.addErrors("\"Смена\" не существует. Импорт невозможен.");
					cnt++; obj4Import.setStatusRec("нет");
				} else { // выставляем сохраняемый объект данные из справочника
					obj4Import.getRun().setShiftType((ShiftType) listSR.getObjList()[0]);
				}
			} else {
				obj4Import.addErrors("Нет данных в файле импорта: \"Смена\". Импорт невозможен.");
				cnt++; obj4Import.setStatusRec("нет");
			}
		}
		return cnt;
	}

	/**
	 * заполняем из строки значения "выходит в дни недели"
	 */
	protected int checkRunOnDay(){
		int cnt=0;
		for (int i = 0; i < getStrImpItems().size(); i++) {
			RSRun4Import obj4Import=getStrImpItems().get(i);
			if (obj4Import.getStatusRec().contains("нет")) continue;
			// Each day's text is normalised with stringBoolValue and written back to the row
			// first, so the int conversion below reads the normalised text rather than the raw
			// cell.
			obj4Import.setRunOnMonday(ImportUtils.stringBoolValue(obj4Import.getRunOnMonday()));
			obj4Import.setRunOnTuesday(ImportUtils.stringBoolValue(obj4Import.getRunOnTuesday()));
			obj4Import.setRunOnWednesday(ImportUtils.stringBoolValue(obj4Import.getRunOnWednesday()));
			obj4Import.setRunOnThursday(ImportUtils.stringBoolValue(obj4Import.getRunOnThursday()));
			obj4Import.setRunOnFriday(ImportUtils.stringBoolValue(obj4Import.getRunOnFriday()));
			obj4Import.setRunOnSaturday(ImportUtils.stringBoolValue(obj4Import.getRunOnSaturday()));
			obj4Import.setRunOnSunday(ImportUtils.stringBoolValue(obj4Import.getRunOnSunday()));
			obj4Import.getRun().setRunOnMonday(ImportUtils.stringBoolValueToInt(obj4Import.getRunOnMonday()));
			obj4Import.getRun().setRunOnTuesday(ImportUtils.stringBoolValueToInt(obj4Import.getRunOnTuesday()));
			obj4Import.getRun().setRunOnWednesday(ImportUtils.stringBoolValueToInt(obj4Import.getRunOnWednesday()));
			obj4Import.getRun().setRunOnThursday(ImportUtils.stringBoolValueToInt(obj4Import.getRunOnThursday()));
			obj4Import.getRun().setRunOnFriday(ImportUtils.stringBoolValueToInt(obj4Import.getRunOnFriday()));
			obj4Import.getRun().setRunOnSaturday(ImportUtils.stringBoolValueToInt(obj4Import.getRunOnSaturday()));
			obj4Import.getRun().setRunOnSunday(ImportUtils.stringBoolValueToInt(obj4Import.getRunOnSunday()));
		}
		return cnt;
	}
	

	@Override
	public int getCellCount() { return 16; }

	@Override
	public int getNumCheckField() { return 0; }
	
	// The order matters because each step skips rows already marked "нет": a row missing both run
	// type and stops reports only the run type error.
	@Override
	public void dataCheck() {
		// Nothing is checked when the file produced no rows.
		if (getStrImpItems().size()<=0) return;
		checkDoubleData();
		checkExistsRunType();
		checkExistsTransportStop();
		checkExistsRunScheduleType();
		checkExistsShiftType();
		checkIntegerData();
		checkTimeData();
		checkRunOnDay();
	}

	@Override
	protected int getItemsCount() { return strImpItems.size(); }

	@Override
	protected Obj4Import getItem(int idx) { return strImpItems.get(idx); }

	@Override
	protected void fillList(CellData[][] data) {
		// Clearing first makes a re-read replace the previous rows instead of appending to them.
		strImpItems.clear();
		for (CellData[] rec : data) {
			// One import row object is created per row of cells, in file order.
			strImpItems.add(new RSRun4Import(rec));
		}
	}

	@Override
	protected boolean checkConditions() { return true; }

	// The name matches the strImpItems property exposed by getStrImpItems.
	@Override
	protected String getPresentatorName() { return "strImpItems"; }

	@Override
	protected String getParentPresentatorName() { return "links"; }
	
	// Created when the form is constructed and shared by every call to saveObject.
	private RouteScheduleRunWSProxy proxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
	
	// Returns true only if the proxy save finished without an exception; any failure, including a
	// wrong object type or no schedule set, is caught and reported as false.
	@Override
	protected boolean saveObject(Obj4Import obj) {
		boolean isImport = true;
		try {
			// Warnings from an earlier save attempt are cleared, so only this attempt's warning
			// remains.
			obj.getWarnings().clear();
			
			RSRun4Import rsr4Import = (RSRun4Import) obj;
			RouteScheduleRun rsRun = rsr4Import.getRun();

			// Schedule and route are set on every saved run, overriding whatever the row carried.
			rsRun.setSchedule(chekedSchedul);
			rsRun.setRoute(chekedSchedul.getRoute());
			// Both times are passed through HelpUtils.getRouteScheduleRunTime before saving, so
			// the stored values are the helper's result rather than the raw parsed dates.
			rsRun.setReturnAt( HelpUtils.getRouteScheduleRunTime(rsRun.getReturnAt()) );
			rsRun.setRunAt( HelpUtils.getRouteScheduleRunTime(rsRun.getRunAt()) );

			try {
				proxy.save(InitializedVariable.context, rsRun);
			} catch (Exception e) {
				e.printStackTrace();
				isImport = false;
				// A warning is added only when the exception message contains ".duplicate"; other
				// save failures just return false. If the message is null, the exception thrown
				// here is caught by the outer catch.
				if (e.getMessage().contains(".duplicate")) { // повтор значения
					obj.addWarnings("Ошибка сохранения объекта: "+rsr4Import+". Вероятнее всего такой объект уже есть в другой приоритетной группе");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			isImport = false;
		}
		return isImport;
	}
}
