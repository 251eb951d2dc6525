/*
 * Imports route-to-checkpoint links from table rows into the current route. fillList turns each
 * row of cells into a CP4Import whose link is bound to the route. dataCheck then runs a fixed
 * sequence of lookups through web-service proxies, which resolve names into entities on each row's
 * link and attach error texts. getStatusRec reads those texts to decide whether a row may still be
 * imported, and saveObject fills in schedule defaults and saves the link. The route must be set
 * before fillList, because every new link copies it and saveObject reads its offset defaults.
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
import ru.raltezo.common.ui.importutils.SetStatus4AllRec;
import ru.raltezo.vms.ui.importutils.Frm4Import;
import ru.raltezo.vms.ui.route.DirectionViewer;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.client.soap.proxy.vms.CheckPointTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStopWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.TransportStop;

@ListView(
views = @View (title="Импорт контрольных точек",keyView="",actions=@ActionViewer(clazz=ExitButton.class),
layoutKeys="tabSplitPercentLayoutManager"))	

public class CheckPointsImportForm extends Frm4Import {
	
	// Rows of the current import, cleared and refilled by fillList and exposed to the list viewer
	// through getStrImpItems under the presentator name "strImpItems".
	private ArrayList<CP4Import> strImpItems = new ArrayList<CP4Import>();
	
	// настройки
	private Boolean replaceCP = false;
	
	// Target route; checkExistLink searches by its id, so it must be non-null before dataCheck
	// runs.
	private Route route;
	
	
	
	
	public Route getRoute() {
		return route;
	}

	public void setRoute(Route route) {
		this.route = route;
	}

	public CheckPointsImportForm(String keyPage) {
		super(keyPage);

	}
	
	
	
	
	
	@Override
	protected boolean getStatusRec(Obj4Import objImp) {
		// A row with no errors is importable; otherwise it starts as importable and is switched
		// off by any message containing "невозможен" or "повтор", so messages ending in "Импорт
		// возможен" leave it importable.
		boolean recImp = objImp.getErrCount()==0; // Нет ошибок 
		if (!recImp) {// Есть ошибки. Проверим их вид
			recImp = true;// - так как надо в список ошибок далее внести неудачные, считаем все удачными
			for (String err:objImp.getErrors()) {
				if (err.contains("невозможен")) recImp= false;
				if (err.contains("повтор")) recImp= false;
				// The "recImp &&" guard keeps a row blocked once an earlier error blocked it. An
				// existing link then stays importable only while the on-screen "replaceCP"
				// checkbox, read from the panel viewer rather than the field, is true.
				if (recImp && err.contains("\"Связь маршрута с КТ\" уже существует")) { // в случае когда есть такой элемент, проверим, надо ли его заменить  
					recImp = recImp && ((Boolean) pc.getPanel().getPresentatorForName("replaceCP").getViewer().getValue());
				}
			}
			return recImp;
		}
		return recImp;
	}

	// Checkbox bound to replaceCP; changing it triggers SetStatus4AllRec, and getStatusRec
	// consults the viewer's current value for rows whose link already exists.
	@ListField(fields=@Field(title = "Заменять КТ, если уже существует", order = 1100, viewer=BooleanViewer.class,
			propertiesLayout="00/:0/:41/ # gap right 12",
			changeAction=SetStatus4AllRec.class))		
	public Boolean getReplaceCP() {
		return replaceCP;
	}

	public void setReplaceCP(Boolean replaceCP) {
		this.replaceCP = replaceCP;
	}
	
	
	
	

	@ListField(fields=@Field(title = "", order = 5100,
			propertiesField="keyView = list" ,
			viewer=ListViewer.class, content=CP4Import.class,
			panels=@PanelField(actions=@ActionField(clazz=EditorImportError.class)),
			
			propertiesLayout="00/:1/wrap 1, fillx//#  " )
			)	
	public ArrayList<CP4Import> getStrImpItems() {
		return strImpItems;
	}
	
	// Must run after checkExistsCP and checkExistsDirection, because it searches by the point and
	// direction they put on the link. Rows without a resolved point are skipped. Returns how many
	// rows already have a matching link on this route.
	protected int checkExistLink() {
		int cnt = 0;				
		Route2CheckPointLinkWSProxy proxy =(Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
		Route2CheckPointLinkSearchCriteria sc = new Route2CheckPointLinkSearchCriteria();
		// One search criteria object is reused for all rows; point, direction and route are reset
		// on every pass, so nothing carries over between rows.
		sc.setCount(1);
		for (int i=0; i<getStrImpItems().size(); i++ ) {
			CP4Import obj4Import=getStrImpItems().get(i);			
			if (!obj4Import.getStatusRec().contains("нет")) {													
				// Ищем Сязть (с добавлением найденного элемента)
				if (obj4Import.getLink()==null || obj4Import.getLink().getPoint()==null )
					continue;
				sc.setCheckPointIdList(new Long[] {obj4Import.getLink().getPoint().getId()});	
				sc.setDirection(obj4Import.getLink().getDirection());
				sc.setRouteIdList( new Long[] {getRoute().getId()});
				SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);					
				if (!listSR.isEmpty()) {
					// ошибка					
					obj4Import.addErrors( "\"Связь маршрута с КТ\" уже существует. Импорт возможен при отметке \"Заменять связь, если уже существует\".");
					cnt++;
					// The found link replaces the row's link, so saveObject later saves that
					// existing object. Type and stop resolved earlier are copied onto it, and
					// checkDistance, which runs afterwards, writes its distance onto it too.
					Route2CheckPointLink found = (Route2CheckPointLink)listSR.getObjList()[0];
					if (obj4Import.getLink().getType()!=null) found.setType(obj4Import.getLink().getType());
					if (obj4Import.getLink().getStop()!=null) found.setStop(obj4Import.getLink().getStop());
					obj4Import.setLink(found);					
				}	
			}
		}
		return cnt;
	}
		
	/**
	 * Провека на наличие КТ.
	 * В случае нахождения КТ копируем элемент
	 * @return Количество не найденнх элементов
	 */	
	protected int checkExistsCP() {
		// Rows with a null or empty name get a "невозможен" error, which getStatusRec treats as
		// blocking.
		int cnt = 0;				
		CheckPointWSProxy proxy =(CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
		CheckPointSearchCriteria sc = new CheckPointSearchCriteria();
		sc.setCount(1);
		for (int i=0; i<getStrImpItems().size(); i++ ) {
			CP4Import obj4Import=getStrImpItems().get(i);			
			if (!obj4Import.getStatusRec().contains("нет")) {														
				// Ищем КТ (с добавлением найденного элемента)
				if (obj4Import.getCheckPointName()==null || obj4Import.getCheckPointName().isEmpty() ) {
					// Ошибка. Первоначальные данные
					obj4Import.addErrors("Нет данных в файле импорта: \"Наименование КТ\". Импорт невозможен.");
					cnt++;
					continue;
				}
				sc.setName(obj4Import.getCheckPointName());
				SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);					
				if (listSR.isEmpty()) {
					// ошибка					
					obj4Import.addErrors("\"КТ\" не существует. Импорт невозможен.");
					cnt++;
				} else 
				{
					// The first search result becomes the link's point; checkExistLink depends on
					// this.
					obj4Import.getLink().setPoint((CheckPoint) listSR.getObjList()[0]);
				}
			}
		}
		return cnt;
	}
	
	protected int checkExistsCPType() {
		int cnt = 0;				
		CheckPointTypeWSProxy proxy =(CheckPointTypeWSProxy) CurrentProxyFactory.getProxy(CheckPointType.class);
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCount(1);
		for (int i=0; i<getStrImpItems().size(); i++ ) {
			CP4Import obj4Import=getStrImpItems().get(i);			
			if (!obj4Import.getStatusRec().contains("нет")) {					
				// Ищем "Тип КТ" (с добавлением найденного элемента)
				if (obj4Import.getСheckPointTypeName()==null) continue;
				// The type name is surrounded with "*" before the description search. A null name
				// is skipped, but an empty name still searches for "**". A missing type adds a
				// non-blocking error.
				sc.setDescription("*"+obj4Import.getСheckPointTypeName()+"*");
				SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);					
				if (listSR.isEmpty()) {
					// ошибка					
					obj4Import.addErrors("\"Тип КТ\" не существует. Импорт возможен.");
					cnt++;
				} else {
					obj4Import.getLink().setType((CheckPointType) listSR.getObjList()[0]);
				}				
			}
		}
		return cnt;
	}

	protected int checkExistsTransportStop() {
		int cnt = 0;				
		TransportStopWSProxy proxy =(TransportStopWSProxy) CurrentProxyFactory.getProxy(TransportStop.class);
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setCount(1);
		for (int i=0; i<getStrImpItems().size(); i++ ) {
			CP4Import obj4Import=getStrImpItems().get(i);			
			if (!obj4Import.getStatusRec().contains("нет")) {					
				// Ищем "Остановка" (с добавлением найденного элемента)
				if (obj4Import.getTransportStopName()==null || obj4Import.getTransportStopName().isEmpty())continue;
				// Unlike the type lookup, the stop name is passed as is, and both null and empty
				// names are skipped.
				sc.setDescription(obj4Import.getTransportStopName());
				SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);					
				if (listSR.isEmpty()) {
					// ошибка					
					obj4Import.addErrors("\"Остановка\" не существует. Импорт возможен.");
					cnt++;
				} else {
					obj4Import.getLink().setStop((TransportStop) listSR.getObjList()[0]);
				}				
			}
		}
		return cnt;
	}
	
	protected int checkTimeValue() {		
		int cnt = 0;	
		for (int i=0; i<getStrImpItems().size(); i++ ) {
			CP4Import obj4Import=getStrImpItems().get(i);			
			// A missing time adds a non-blocking error and is counted. A value that the row's date
			// format cannot parse is set to null and gets its own non-blocking error.
			if (!obj4Import.getStatusRec().contains("нет")) {						
				// Проверяем значение. Дату с данными
				if (obj4Import.getOffsetKTFromRoute()==null || obj4Import.getOffsetKTFromRoute().isEmpty()) {
					// Ошибка. Первоначальные данные
					obj4Import.addErrors("Нет данных в файле импорта: \"Время прохождения КТ\". Импорт возможен.");
					cnt++;
					continue;
				}
				Date dd=null;
				try {
					dd=obj4Import.getDateFormat().parse(obj4Import.getOffsetKTFromRoute());
				} catch (ParseException e) {
					dd=null;
					e.printStackTrace();
					
				}
				if (dd==null ) {
					obj4Import.setOffsetKTFromRoute(null);
					obj4Import.addErrors("Значение \"Время прохождения КТ\" не удалось преобразовать. Импорт возможен.");				
				}
			}				
		}
		return cnt;
	}
	
	// A null distance string is skipped. Otherwise the value parsed by ImportUtils.strToDouble is
	// written onto the link, and a null parse result adds a non-blocking error.
	protected int checkDistance() {		
		int cnt = 0;
		Double dd=null;
		for (int i=0; i<getStrImpItems().size(); i++ ) {
			CP4Import obj4Import=getStrImpItems().get(i);			
			if (!obj4Import.getStatusRec().contains("нет")) {						
				// Проверяем значение километража
				if (obj4Import.getDistanceToNext()==null) continue;				
				dd=ImportUtils.strToDouble(obj4Import.getDistanceToNext());			
				if (dd!=null ) {
					obj4Import.getLink().setDistanceToNext(dd); // записываем  расстояние
				} else {
					obj4Import.addErrors("Значение \"Километраж до следующей КТ\" не удалось преобразовать. Импорт возможен.");	
					cnt++;
				}
			}				
		}
		return cnt;
	}
	
	protected int checkExistsDirection() {		
		int cnt = 0;
		Integer dr;
		// The direction name must exactly equal a key of the DirectionViewer map, because Map.get
		// is used. The mapped integer goes onto the link, where checkExistLink later uses it as a
		// search field.
		Map<String, Integer> map= DirectionViewer.getIdsMap();
		for (int i=0; i<getStrImpItems().size(); i++ ) {
			CP4Import obj4Import=getStrImpItems().get(i);			
			if (!obj4Import.getStatusRec().contains("нет")) {						
				// Проверяем значение Направления
				if (obj4Import.getDirectionName() != null) {
					dr=map.get(obj4Import.getDirectionName());
					if (dr==null ) {
						// ошибка					
						obj4Import.addErrors("\"Направление\" не существует. Импорт возможен.");
						cnt++;
					} else {
						obj4Import.getLink().setDirection(dr);
					}
				}  else {
					obj4Import.addErrors("Нет данных в файле импорта: \"Направление\". Импорт возможен.");
						cnt++;
				}
			}				
		}
		return cnt;
	}
	

	// Created once with the form and shared by every saveObject call.
	private Route2CheckPointLinkWSProxy proxy =(Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);
	
	@Override
	protected boolean saveObject(Obj4Import obj) {
		boolean isImport=true;
		try {					
			// Warnings are cleared first so each save attempt reports only its own problems.
			obj.getWarnings().clear();
			CP4Import cp4imp=(CP4Import)obj;
			Route2CheckPointLink CP=cp4imp.getLink();	
			// Every imported link gets point index 0 and is checked on all seven weekdays,
			// whatever the file contains.
			CP.setPointIndex(0);
			CP.setCheckOnMonday(Route2CheckPointLink.CHECKED);
			CP.setCheckOnTuesday(Route2CheckPointLink.CHECKED);
			CP.setCheckOnWednesday(Route2CheckPointLink.CHECKED);
			CP.setCheckOnThursday(Route2CheckPointLink.CHECKED);
			CP.setCheckOnFriday(Route2CheckPointLink.CHECKED);
			CP.setCheckOnSaturday(Route2CheckPointLink.CHECKED);
			CP.setCheckOnSunday(Route2CheckPointLink.CHECKED);
			
			// Each window is the passing time shifted by the route's default, and a null default
			// leaves that field untouched. Example: time 5400 with a min-offset default of 300 and
			// a max-offset default of 600 gives 5100 and 6000.
			int time= ImportUtils.stringToTimeInt(cp4imp.getOffsetKTFromRoute());
			if (CP.getRoute().getMinOffsetInSecDef()!=null)
				CP.setMinOffsetInSec(time - CP.getRoute().getMinOffsetInSecDef());
			if (CP.getRoute().getMaxOffsetInSecDef()!=null)
				CP.setMaxOffsetInSec(time + CP.getRoute().getMaxOffsetInSecDef());
			if (CP.getRoute().getMinFactInSecDef()!=null)
				CP.setMinFactInSec(time - CP.getRoute().getMinFactInSecDef());
			if (CP.getRoute().getMaxFactInSecDef()!=null)
				CP.setMaxFactInSec(time + CP.getRoute().getMaxFactInSecDef());
			try {
				proxy.save(InitializedVariable.context, CP);
			} catch (Exception e) {
				e.printStackTrace();
				isImport=false;
				// A save failure whose message contains ".duplicate" also adds a warning. Any
				// failure, including one thrown inside this handler, makes the row count as not
				// imported.
				if (e.getMessage().contains(".duplicate")){
					obj.addWarnings("Ошибка сохранения объекта: " + CP + ". Вероятнее всего такой объект уже есть в другой приоритетной группе");					
				}						
			}
		} catch (Exception e) {
			e.printStackTrace();
			isImport=false;
		}
		return isImport;
	}



	@Override
	public int getCellCount() {
		// Each imported row is expected to have six cells.
		return 6;
	}
	
	@Override
	public int getNumCheckField() {
		return 0;
	}
	
	@Override	
	public void dataCheck() {	
		// An empty list skips all checks. The order matters: point, type, stop and direction are
		// resolved before checkExistLink so that it can search and copy them, and distance comes
		// after it so the value lands on a swapped-in link. The returned counts are ignored; only
		// the row errors matter.
		if (getStrImpItems().size()>0) { 
			checkDoubleData();			
			checkExistsCP();
			checkExistsCPType();
			checkExistsTransportStop();
			checkExistsDirection();
			checkExistLink();           // проверка наличия связи
			checkTimeValue();			// проверка времени прохождения КТ
			checkDistance();			// проверка километража
		}
	}
	
	@Override
	protected int getItemsCount() {		
		return strImpItems.size();
	}

	@Override
	protected Obj4Import getItem(int idx) {		
		return strImpItems.get(idx);
	}

	@Override
	protected void fillList( CellData [] [] data) {
		// Previous rows are discarded, so loading a new file replaces the list rather than
		// appending to it.
		getStrImpItems().clear();
		for (CellData[] rec:data) {	
			CP4Import obj=new CP4Import(rec);
			// Each link gets the form's route; saveObject reads its offset defaults from it.
			obj.getLink().setRoute(getRoute());
			getStrImpItems().add(obj);
		}				
	}

	@Override
	protected boolean checkConditions() {
		// No extra conditions are imposed before importing.
		return true;
	}

	@Override
	protected String getPresentatorName() {
		// Must match the property name of getStrImpItems so that the list presentator can be
		// found.
		return "strImpItems";
	}

	@Override
	protected String getParentPresentatorName() {
		return "links";
	}
	
}
