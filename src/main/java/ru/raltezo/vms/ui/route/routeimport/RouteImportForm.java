/*
 * Imports routes from a table of cells through a two-stage flow of checking and then saving.
 * fillList turns each row into a Route4Import kept in strImpItems. dataCheck adds error texts to
 * those records and attaches the route, route type and fleet entities it finds through the
 * web-service proxies. getStatusRec reads those texts and the replace checkbox to decide whether a
 * record is imported. checkConditions picks the creator user from the chosen priority group, and
 * saveObject copies the parsed cell values onto the record's route and saves it through the route
 * proxy.
 */
package ru.raltezo.vms.ui.route.routeimport;

import java.util.ArrayList;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.EditorImportError;
import ru.raltezo.common.ui.importutils.ImportUtils;
import ru.raltezo.common.ui.importutils.Obj4Import;
import ru.raltezo.common.ui.importutils.SetStatus4AllRec;
import ru.raltezo.vms.plugin.viewer.UsersGroupListViewer;
import ru.raltezo.vms.ui.importutils.Frm4Import;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.VehicleFleetWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.VehicleFleetSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;

@ListView(views = { 
        @View(
                title = "Импорт маршрутов", 
                keyView = "", 
                actions = {
                		@ActionViewer(clazz = ExitButton.class)
                },
                layoutKeys = "tabSplitPercentLayoutManager")
    })
	
public class RouteImportForm extends Frm4Import {

    // Starts unticked, so a route that already exists is skipped until the user ticks the box.
    // getStatusRec reads the checkbox through the panel's viewer rather than through this field.
    private Boolean replaceRoute = false;    
    // Ids of the groups picked in the priority-group field; checkConditions searches these groups
    // for the creator user.
    private Long[] iDGr;
    
    public RouteImportForm(String keyPage) {
        super(keyPage);
    }
    
    /** Пользователь, указываемый автором импортируемых маршрутов */
    private User creator = null;
    
    // A record with no errors is imported. Otherwise any error containing "невозможен" or "повтор"
    // rejects it, whatever order the errors come in. The "already exists" error allows the record
    // only when the replace checkbox is ticked. For example, errors {"\"Номер\" и \"Название\" уже
    // существуют…"} with the box ticked give true, but adding "\"Парк\" не существует. Импорт
    // невозможен." gives false. The exists message says "возможен", not "невозможен", so it never
    // rejects the record by itself.
    @Override
    protected boolean getStatusRec(Obj4Import objImp) {
    	boolean recImp = (objImp.getErrCount() == 0);
        if (!recImp) {
        	// Условия для импорта записи с ошибками (обновление или дополнение)
        	recImp = true;
        	for (String err : objImp.getErrors()) {
        		if (err.contains("невозможен")) recImp = false;
            	if (err.contains("повтор")) recImp = false;
            	// The recImp guard keeps a rejection made by an earlier error in the loop from
            	// being turned back into acceptance by this test.
            	if (recImp && err.contains("\"Номер\" и \"Название\" уже существуют")) {
            		recImp = (recImp && (Boolean) pc.getPanel().getPresentatorForName("replaceRoute").getViewer().getValue());
            	}
        	}
        }
        return recImp;
    }

	@ListField(fields = @Field(
            title = "Приоритетная группа", 
            order = 500,
            propertiesField = "keyView = list",
            propertiesLayout = "00/wrap 1, fillx:3/wrap 2//# cell 1 0, w 300 # cell 0 0",
            viewer = UsersGroupListViewer.class,
            validators = {
                    "Неопределенное значение:Группа должна быть указана:IsNull"}
    ))	
    public Long[] getPriorityGroup() {
		return iDGr;
	}

	public void setPriorityGroup(Long[] iDGr) {
		this.iDGr = iDGr;
	}
	
	@ListField(fields = @Field(
            title = "Заменять маршрут, если уже существует",
            order = 1100,
            viewer = BooleanViewer.class,
            propertiesLayout = "00/:0/:41/ # gap right 12",
            changeAction = SetStatus4AllRec.class))
    public Boolean getReplaceRoute() {
        return replaceRoute;
    }

    public void setReplaceRoute(Boolean replaceRoute) {
        this.replaceRoute = replaceRoute;
    }
	
    // Cleared and refilled by fillList and shown by the list viewer below. Its property name
    // matches the "strImpItems" returned by getPresentatorName.
    private ArrayList <Route4Import> strImpItems = new ArrayList <Route4Import> ();
    
    @ListField(fields = @Field(
            title = "", 
            order = 5100,
            propertiesField = "keyView = list",
            viewer = ListViewer.class,
            content = Route4Import.class, 
            panels = @PanelField(actions = @ActionField(clazz = EditorImportError.class)),
            propertiesLayout = "00/:1/wrap 1, fillx//#  "))
    public ArrayList<Route4Import> getStrImpItems() {
        return strImpItems;
    }
    
    // Returns how many records gained an error. One criteria object is reused across records, with
    // only the description changed each time. The first matching type is set on the record's
    // route. A missing type name adds an error but leaves the status as it is, so
    // checkExistsVehicleFleet still visits that record.
    protected int checkExistsRouteType(){
        
        int cnt = 0;
        
        RouteTypeWSProxy proxy = (RouteTypeWSProxy) 
                CurrentProxyFactory.getProxy(RouteType.class);        
        DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
        sc.setCount(1);
        for (int i = 0; i < getStrImpItems().size(); i++) {
            Route4Import obj4Import = getStrImpItems().get(i);
            // Records whose status contains "нет" are already excluded; checkExistsRoute sets that
            // status for rows lacking a number or name.
            if (!obj4Import.getStatusRec().contains("нет")) {
                if(obj4Import.getRouteTypeName() == null || obj4Import.getRouteTypeName().isEmpty()){
                    obj4Import.addErrors("Нет данных в файле импорта: \"Тип маршрута\". Импорт невозможен.");
                    cnt++;
                }
                else {                
                    // The name is searched as given, without wildcards, and only the first hit
                    // (count 1) is taken.
                    sc.setDescription(obj4Import.getRouteTypeName());
                    SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);
                    if (listSR.isEmpty()) {
                        obj4Import.addErrors("\"Тип маршрута\" не существует. Импорт невозможен.");
                        cnt++;
                    }
                    else obj4Import.getRoute().setRouteType((RouteType)listSR.getObjList()[0]);
                }               
            }
        }
        return cnt;        
    }
    
    // Needs both number and name; if either is empty the record is marked "нет", so the type and
    // fleet checks skip it. When a route with that number and name is found, an error is added and
    // the count grows. The record's route is replaced by the found entity.
    protected int checkExistsRoute(){
        
        int cnt = 0;
        
        RouteWSProxy proxy = (RouteWSProxy) 
                CurrentProxyFactory.getProxy(Route.class);        
        RouteSearchCriteria sc = new RouteSearchCriteria();
        sc.setCount(1);
        for (int i = 0; i < getStrImpItems().size(); i++) {
            Route4Import obj4Import = getStrImpItems().get(i);            
            if (!obj4Import.getStatusRec().contains("нет")) {
                if(obj4Import.getNum()==null || obj4Import.getNum().isEmpty() ||
                        obj4Import.getName()==null || obj4Import.getName().isEmpty()){
                    obj4Import.addErrors("Нет данных в файле импорта: \"Номер\" или \"Название\". Импорт невозможен.");
                    cnt++;
                    obj4Import.setStatusRec("нет");
                }
                else {                
                    sc.setNum(obj4Import.getNum());
                    sc.setName(obj4Import.getName());
                    SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);
                    if (!listSR.isEmpty()) {
                    	obj4Import.addErrors("\"Номер\" и \"Название\" уже существуют. Импорт возможен при отметке \"Заменять маршрут, если уже существует\".");
                    	// From here on, the type and fleet lookups and saveObject work on the
                    	// existing route. Its id is not null, so saveObject treats the save as an
                    	// update rather than a new route.
                    	obj4Import.setRoute((Route)listSR.getObjList()[0]);
                        cnt++;
                    }   
                }               
            }
        }
        return cnt;        
    }
    
    // Same counting pattern as the route-type check, but matched by quick search. Wrapping the
    // name in "*" makes it a contains-match: a fleet name of "Север" finds any fleet whose
    // searchable text includes it, and the first hit is taken.
    protected int checkExistsVehicleFleet(){
        
        int cnt = 0;
        
        VehicleFleetWSProxy proxy = (VehicleFleetWSProxy) 
                CurrentProxyFactory.getProxy(VehicleFleet.class);        
        VehicleFleetSearchCriteria sc = new VehicleFleetSearchCriteria();
        sc.setCount(1);
        for (int i = 0; i < getStrImpItems().size(); i++) {
            Route4Import obj4Import = getStrImpItems().get(i);            
            if (!obj4Import.getStatusRec().contains("нет")) {
                if(obj4Import.getVehicleFleetName() == null || obj4Import.getVehicleFleetName().isEmpty()){
                    obj4Import.addErrors("Нет данных в файле импорта: \"Парк\". Импорт невозможен.");
                    cnt++;
                }
                else {                
                    sc.setQuickSearch("*" + obj4Import.getVehicleFleetName() + "*");
                    SearchResultList listSR = proxy.getList(InitializedVariable.context, sc);
                    if (listSR.isEmpty()) {
                    	obj4Import.addErrors("\"Парк\" не существует. Импорт невозможен.");
                        cnt++;
                    }
                    else obj4Import.getRoute().setFleet((VehicleFleet)listSR.getObjList()[0]);
                }               
            }
        }
        return cnt;        
    }
    
    private RouteWSProxy proxy = null;
    
    {
        proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    }
            
    // Clears warnings left from an earlier attempt, then copies number, name, distances,
    // durations, offsets and rates onto the record's route through the ImportUtils converters. Any
    // failure, including one in conversion, makes the method return false. A route that had no id
    // before saving is saved a second time, with the creator set again on the object the first
    // save returned.
    @Override
    protected boolean saveObject(Obj4Import obj) {
    	
    	boolean isImport = true;
    	
    	try {
    		
    		obj.getWarnings().clear();
    		
    		Route4Import strRec = (Route4Import)obj;
    		Route route = strRec.getRoute();
    		
    		route.setCreatedBy(creator);

    		route.setNum(strRec.getNum());
    		route.setName(strRec.getName());
    		
    		route.setDistance(ImportUtils.strToBigDecimal(strRec.getDistance()));
    		route.setRouteDurInMin(ImportUtils.strToInt(strRec.getRouteDurInMin()));
    		// обходной маршрут
    		route.setDistanceSub(ImportUtils.strToBigDecimal(strRec.getDistanceSub()));
    		route.setRouteDurInMinSub(ImportUtils.strToInt(strRec.getRouteDurInMinSub()));
    		route.setBeforeDurInMin(ImportUtils.strToInt(strRec.getBeforeDurInMin()));
    		route.setAfterDurInMin(ImportUtils.strToInt(strRec.getAfterDurInMin()));
    		route.setMinOffsetInSecDef(ImportUtils.strToInt(strRec.getMinOffset()));
    		route.setMaxOffsetInSecDef(ImportUtils.strToInt(strRec.getMaxOffset()));
    		route.setMinFactInSecDef(ImportUtils.strToInt(strRec.getMinFact()));
    		route.setRegRate(ImportUtils.strToLong(strRec.getRegRate()));
    		route.setFactRate(ImportUtils.strToLong(strRec.getFactRate()));
        	try {
        		boolean newRoute = (route.getId() == null); 
        		route = proxy.save(InitializedVariable.context, route);
        		if (newRoute) {
        			route.setCreatedBy(creator);
        			route = proxy.save(InitializedVariable.context, route);
        		}
        	} catch (Exception e) {
        		e.printStackTrace();
        		isImport = false;
        		// A save failure whose message contains ".duplicate" gets an explanatory warning.
        		// Other save failures only return false.
        		if (e.getMessage().contains(".duplicate")) {
        			strRec.addWarnings("Ошибка сохранения маршрута. Вероятнее всего маршрут " +
        					"с такими номером и названием уже есть в другой приоритетной группе");
        		}
        	}
		} catch (Exception e1) {isImport = false;e1.printStackTrace();}
    	return isImport;
    }
    
    public int getCellCount(){
    	return 15;
    }
    
    public int getNumCheckField(){
    	return 0;
    }
    
    // Does nothing for an empty list. checkDoubleData runs first, then checkExistsRoute, which
    // must come before the type and fleet checks. It marks incomplete rows "нет" and swaps in
    // existing routes, so the later lookups skip those rows and attach type and fleet to the route
    // that will be saved. The error counts returned are not used here.
    public void dataCheck(){
    	if (getStrImpItems().size() > 0) {
    		checkDoubleData();    		
    		//Проверка на существование введенных данных
    		checkExistsRoute();
    		checkExistsRouteType();
    		checkExistsVehicleFleet();
    	}
    }
    
    protected int getItemsCount(){
    	return strImpItems.size();
    }
    
    protected Obj4Import getItem(int idx){
    	return strImpItems.get(idx);
    }

    // Clearing first keeps a reloaded file from being appended to the previous rows.
    protected void fillList(CellData[][] data) {
		strImpItems.clear();
        for (CellData[] rec : data) {
        	Route4Import obj = new Route4Import(rec);
            strImpItems.add(obj);
        }
    }
    
    // Looks up all active users whose primary group is in iDGr and takes the first one returned as
    // creator. If no user is found, or creator is still null, a warning dialog is shown and false
    // is returned.
    protected boolean checkConditions(){
    	
    	boolean rez = true;

    	// Инициализация пользователей. Найти первого попавшегося пользователя в группе
    	if (iDGr != null && iDGr.length > 0) {
	        UserWSProxy userWSProxy = (UserWSProxy) CurrentProxyFactory.getProxy(User.class);
	        UserSearchCriteria userSC = new UserSearchCriteria();
	        // Integer.MAX_VALUE lifts the result limit, although only the first user is used.
	        userSC.setCount(Integer.MAX_VALUE);
	        userSC.setActivityStatus(User.ACTIVE);
	        userSC.setPrimaryGroupIdList(iDGr);
	        SearchResultList sr = userWSProxy.getUsers(InitializedVariable.context, userSC);
	        if (!sr.isEmpty()) creator = (User) sr.getObjList()[0];
    	}
        
    	if (creator == null) {
    		rez = false;
    		WarningMessage mess = new WarningMessage(" Не выбрана приоритетная группа " +
    				"или в группе нет приоритетного пользователя");
            InitializedVariable.factory.runMessageEx(mess, new BeanViewerAction[]{new MessageOKButton()});
    	}
    	
    	return rez;
    }
    
    // Names the list presentator for strImpItems; getParentPresentatorName supplies the enclosing
    // "items" name.
    protected String getPresentatorName(){
    	return "strImpItems";
    }

    protected String getParentPresentatorName(){
    	return "items";
    }
    
}
