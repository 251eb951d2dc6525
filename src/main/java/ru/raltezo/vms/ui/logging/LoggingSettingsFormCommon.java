/*
 * Builds an editor that assigns logging settings for service methods to a rights owner (user or
 * group), or to all settings when no owner is set, and groups them by a selected settings group.
 * The constructor loads three sets over web-service proxies: the permission methods, every logging
 * setting, and the settings of the current owner, all keyed by "service:method". beforeShow stores
 * the panel context and calls setSettings4Group, which fills the right-hand list for the selected
 * group and then setMethodList, which rebuilds the left-hand list from the methods that have no
 * setting yet, filtered by service name. The moveRight and moveLeft actions shift entries between
 * the two lists only in memory. The method lists, the name map and the panel context are static,
 * so every instance of any subclass shares them, and the last form shown or built overwrites them.
 */
package ru.raltezo.vms.ui.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.ui.usersgroup.common.UserOrGroupCommon;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.LoggingSettings4OwnerWSProxy;
import ru.branerix.client.soap.proxy.core.LoggingSettingsWSProxy;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.LoggingSettings4OwnerSearchCriteria;
import ru.branerix.ws.objects.core.LoggingSettingsSearchCriteria;
import ru.branerix.ws.objects.core.PermissionMethodSearchCriteria;
import ru.branerix.ws.objects.core.entities.GroupSettings;
import ru.branerix.ws.objects.core.entities.LoggingSettings;
import ru.branerix.ws.objects.core.entities.LoggingSettings4Owner;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.RightsOwner;

/**
 * The layout strings on the getters below place the method list and the two buttons on the "l"
 * side of Split1 and the group box, the settings list and the owner info on the "r" side.
 */
@ListView(
    views = {
        @View(title = "Настройки логгирования", layoutKeys = { "tabSplitPercentLayoutManager" })
    })

/**
 * Рабочая область настройки Логгирования:
 *  Слева список всех методов, доступных для настройки, с фильтром по имени сервиса
 *  Справа список настроек
 *  В середине 2 кнопки
 *      для добавлени/создания настройки
 *      для удаления настройки 
 *  Справа выпадающий список групп настроек
 *  Справа инфоданные о пользователе или группе
 *  
 */


public abstract class LoggingSettingsFormCommon extends UserOrGroupCommon  {
    // The owner must be set before LoggingSettingsFormInit runs, because that method picks its
    // query branch through hasOwner; the proxies and criteria it uses are already built, since
    // field initializers run before this body.
    public LoggingSettingsFormCommon(RightsOwner rightOwner, String info,String  KeyPage ) {
        super( KeyPage );
        // info must not be null here, since trim is called on it; the ten leading spaces indent
        // the read-only info line.
        this.info="          "+info.trim();    
        setOwner(rightOwner);
                
        LoggingSettingsFormInit();
    }
    // Called by moveLeft with a setting's id; a non-null result is the name of whatever still uses
    // the setting, which blocks its removal and appears in the warning text.
    abstract String getOwnerName(Long ownerId);
    
    // Reset to false by setOwner; it is not read anywhere else in this class.
    boolean isActual = false;
    
    private String info;// данные владельца
    // When null, setSettings4Group shows every setting of the owner and moveRight refuses to add
    // anything.
    GroupSettings groupSettingsSelected = null;// текущая выбранная группа настроек 
    
    // все настройки логгирования пользователя/группы для выбранной группы настроек
    List<LoggingSettings>  loggingSettings = new ArrayList<LoggingSettings>(); 

  //   прочитанные методы, доступные текущему юзеру для организации логгирования 
    static List<PermissionMethod>  listMethods =new ArrayList<PermissionMethod>(); 
   
  //   методы, для которых уже есть настройка (ключ - полное имя метода)
    static Map<String, PermissionMethod>  listNameMethods =new HashMap<String, PermissionMethod>();  
    
//    ws прокси получения установленных разрешений на методы
    PermissionMethodWSProxy permissionMethodProxy 
        = (PermissionMethodWSProxy)CurrentProxyFactory.getProxy(PermissionMethod.class);
     
    // Count and logged flag are set in LoggingSettingsFormInit before the first query.
    PermissionMethodSearchCriteria permissionMethodSearchCriteria 
                 = new PermissionMethodSearchCriteria();
    
//  ws прокси получения всех установленных настроек для всех владельцев и групп    
    LoggingSettingsWSProxy loggingSettingsProxy 
        = (LoggingSettingsWSProxy)CurrentProxyFactory.getProxy(LoggingSettings.class);
    
    // Count is raised to Integer.MAX_VALUE in LoggingSettingsFormInit, so one call returns every
    // setting.
    LoggingSettingsSearchCriteria loggingSettingsSearchCriteria 
                 = new LoggingSettingsSearchCriteria();

    // Full source for setMethodList: listMethods is always rebuilt from this list, never from the
    // previous filtered result.
    static List<PermissionMethod>  allMethods =new ArrayList<PermissionMethod>(); // все методы   

  //  все Настройки доступные ( от всех пользователей/ групп)
    Map<String,LoggingSettings>  loggingSettingsAll =new HashMap<String,LoggingSettings>();      
  
    // все настройки для  владельца (пользователя/группы)
    public Map<String,LoggingSettings> getLoggingSettings4Owner() {
        return  loggingSettings4Owner;
    }
    // Keyed by "service:method", so each method holds at most one setting per owner; moveRight and
    // moveLeft add and remove entries here as the user moves items.
    Map<String,LoggingSettings>   loggingSettings4Owner =new HashMap<String,LoggingSettings>(); 
    // Loads methods, all settings and the owner's settings in that order, and leaves
    // loggingSettings empty until beforeShow fills it.
    private void LoggingSettingsFormInit( ){

         // прочитали методы, доступные текущему юзеру для организации логгирования
        listNameMethods.clear();
        // Setting the count to Integer.MAX_VALUE asks for the full result in a single page rather
        // than in batches.
        loggingSettingsSearchCriteria.setCount(Integer.MAX_VALUE);
        permissionMethodSearchCriteria.setCount(Integer.MAX_VALUE);
        permissionMethodSearchCriteria.setLogged(1);
        SearchResultList srLlist = permissionMethodProxy.getPermissionMethods(InitializedVariable.getContext(""),permissionMethodSearchCriteria);      
        // With a total count of zero, allMethods is not replaced, so the list still holds whatever
        // an earlier form loaded into the static field.
        if (srLlist.getTotalCount()!=0) {
            allMethods=new ArrayList<PermissionMethod>(srLlist.getObjList().length);

            for(Object obj : srLlist.getObjList()) allMethods.add(((PermissionMethod)obj));} 
        listMethods.clear();
        listMethods.addAll(allMethods);
        // Orders by service name, then by method name; e.g. "AuthService:login" comes before
        // "AuthService:logout", which comes before "UserService:add".
        Collections.sort(listMethods, new Comparator<PermissionMethod>() {
        public int compare(PermissionMethod o1, PermissionMethod o2) {
            int res = o1.getServiceName().compareTo(o2.getServiceName());
            if (res != 0) {
                return res;
            }          
            return o1.getMethodName().compareTo(o2.getMethodName());       
        }            
        });
            
        // все настройки
            loggingSettingsAll.clear();
            // Reads every logging setting of every owner; in the owner branch moveRight reuses
            // these objects instead of creating duplicates.
            SearchResultList srLlist2 = loggingSettingsProxy.getList(InitializedVariable.getContext(""),loggingSettingsSearchCriteria);
            if (!srLlist2.isEmpty()) {
                // Two settings with the same service and method share one key, so the later one in
                // the result replaces the earlier.
                loggingSettingsAll=new HashMap<String,LoggingSettings>();
                for(Object obj : srLlist2.getObjList())  {
                    LoggingSettings ls = (LoggingSettings)obj;
                    loggingSettingsAll.put(getFullNameMethod(ls), ls);
                }
            } 
        // With an owner, only settings linked to that owner id are loaded; without one, every
        // setting becomes editable.
        if (hasOwner()) {
            loggingSettings4Owner.clear();
            LoggingSettings4OwnerSearchCriteria loggingSettings4OwnerSearchCriteria 
                = new LoggingSettings4OwnerSearchCriteria();
            loggingSettings4OwnerSearchCriteria.setCount(Integer.MAX_VALUE);
            loggingSettings4OwnerSearchCriteria.setOwnerIdList(new Long[]{getOwner().getId()});
            LoggingSettings4OwnerWSProxy loggingSettings4OwnerProxy 
                = (LoggingSettings4OwnerWSProxy)CurrentProxyFactory.getProxy(LoggingSettings4Owner.class);
            SearchResultList srLlist3 
                = loggingSettings4OwnerProxy.getList(InitializedVariable.getContext(""),loggingSettings4OwnerSearchCriteria);
             if (!srLlist3.isEmpty()) {
                 for(Object obj : srLlist3.getObjList())  {
                     // Each LoggingSettings4Owner row is a link, so the setting itself is
                     // unwrapped before it is keyed by its full method name.
                     LoggingSettings lso = ((LoggingSettings4Owner)obj).getSetting();
                     loggingSettings4Owner.put(getFullNameMethod(lso), lso);
                 }
             }
        }
        else {
            loggingSettings4Owner.clear();
            loggingSettings4Owner.putAll(loggingSettingsAll);
        }
        
        // Filled only by setSettings4Group, which needs the panel context from beforeShow.
        loggingSettings.clear(); 
    }
    

    // The owner is set by the constructor through setOwner.
    public boolean hasOwner(){
        if((getOwner()!=null))    return  true;
        return false;
    }
    // Методы, доступные для настройки, с фильтром
    @ListField (fields =@Field(title="Методы",
        propertiesField="className=ru.branerix.ws.objects.core.entities.PermissionMethod",order=100,
        content=PermissionMethod.class,
        propertiesLayout="Split1/h/l/0.35:0/fill, wrap 2, ins 0:1/wrap 1, ins 0, fill/n/grow#grow",   
        panels=@PanelField(name="",order=200,
                           actions=@ActionField(clazz=LoggingSettingsFormCommon.MethodFilter.class,order=150),
                           classView=@ClassView(name="showFilter",
                                                order=140,
                                                clazz=LoggingSettingsFormCommon.ShowSearchName.class,
                                                extractor=ExtractorShowShowSearchName.class))
        ))
 
    public List<PermissionMethod>  getList2() {
            // Returns the shared static list, so forms open at the same time show the same method
            // list.
            return listMethods;     }
    public static void setList2( List<PermissionMethod>  listMethods ) {
            // Replaces the static reference; later filtering and moves work on the list passed in.
            LoggingSettingsFormCommon.listMethods = listMethods ;    }
    // кнопка переноса на право 
    @ListField( fields =@Field(title="", order=400,  
                               viewer=ActionButton.class,    
                               propertiesLayout="Split1/h/l/0.35:0:2/fill,wrap 1, ins 0#growx 50")) 
    public BeanViewerAction <ViewerContext>  getMoveRight() {
            // The action is built as an instance field, so it can read this form's group and maps.
            return moveRight;
        }

    
    // кнопка переноса на лево 
    @ListField( fields =@Field(title="", order=500, 
                               viewer=ActionButton.class, 
                               propertiesLayout="Split1/h/l/0.35:0:2#growx")) 
    public BeanViewerAction <ViewerContext>  getMoveLeft() {
            // Same pattern as getMoveRight, for the removing action.
            return moveLeft;
        }
  
    // Группа настроек  ( поле c выпадающим списком)
    @ListField (fields =@Field(title="Группа настроек",order=100, 
                viewer=FRCBaseDirectoryViewer.class,
                propertiesLayout="Split1/h/r/0.35",
                emptyItemPresent=true,
                content=GroupSettings.class,
                changeAction=GroupSettingsChange.class
               ))  
                           
    public GroupSettings getGroupSettingsSelected()  {  return this.groupSettingsSelected;  }
    // Only stores the choice; setSettings4Group reads it when the right-hand list is rebuilt.
    public          void                        setGroupSettingsSelected( GroupSettings group ) {
            groupSettingsSelected =group ;    
        }


    // Настройки при выборе группы настроек
    @ListField (fields =@Field(title="Установленные настройки", 
                               order=200,
                               viewer=ListViewer.class,  
                               propertiesLayout="Split1/h/r/0.35",      
                               content=LoggingSettings.class,  
                               panels=@PanelField(name="edit",order=300,  actions=@ActionField(clazz=BeanViewerAction.Editor.class)
                                                                         )  
               ))  
    public List<LoggingSettings >  getLoggingSettings() {  
            // Holds only the settings of the selected group, or all of the owner's settings when
            // no group is selected.
            return loggingSettings;     
        }


        @ListView(views={
            @View(title="")
        })
        public static class ShowSearchName{
            // Null or empty means no filter in setMethodList and moveLeft.
            String name4search=null;
            @ListField(fields = @Field(title="",order=0,
                    showInManagerPanel = true,
                    propertiesUI = {"size = 300x20","minsize=200x20"}
            ))
            public String getName4search() {       
                return name4search;   
            }

            public void setName4search(String name4search) {
                this.name4search = name4search;
            }
        }

        // Bound to the filter panel through ExtractorShowShowSearchName, so the typed text can be
        // stored back on this form.
        ShowSearchName showSearchName = new ShowSearchName();
        // Static because setMethodList is static; it stays null until beforeShow, and until then
        // setSettings4Group does nothing.
        static PanelContext panelContext;


        public void setShowSearchName(ShowSearchName showSearchName) {  this.showSearchName = showSearchName;  }
        public ShowSearchName getShowSearchName() {    return showSearchName;   }

        public static class ExtractorShowShowSearchName extends Extractor{
            public Object extract(Object value, Class<?> clManager) {
                // The filter panel sits two context levels below the form, so climbing two parent
                // contexts reaches the LoggingSettingsFormCommon object.
                LoggingSettingsFormCommon obj = (LoggingSettingsFormCommon)
                getPanelContextManager().getParentContext().getParentContext().getObject();       
                return      obj.getShowSearchName();
            }
        }

       public static class MethodFilter extends BeanViewerAction<ViewerContext>{
            public String getHint() {
                return "Фильтр";
            }

            @Override
            public String getIcon() {
                return ResourceStrings.btFilter;
            }

            @Override
            public void actionPerformed(Object message) {
                
                // Stopping the cell editor and updating the main object commits text still being
                // typed, so the value read next is current.
                getContext().getParentContext().
                                         getPanel().stopCellEditor();
                getContext().getParentContext().
                                         getPanel().updateMainObject();
                // Reads the filter text from the name4search field of the "showFilter" panel
                // inside the "list2" viewer.
                String name =   (String )((BigContentViewer)(Object)getContext().getParentContext().
                    getPanel()
                        .getPresentatorForName("list2").getViewer())
                            .getManagerBeanPanelForName("showFilter")
                                .getPresentatorForName("name4search").getViewer()
                                .getValue();
                ((LoggingSettingsFormCommon) 
                     getContext().getParentContext()
                        .getPanel().getObject()).getShowSearchName().setName4search(name);                
                // Rebuilds the shared method list for the new filter, and the next call repaints
                // it.
                setMethodList(name);
                getContext().getParentContext()
                        .getPanel().updateUIForPresentatorName("list2");   
            }
        }    

    // все настройки группы 
     public void setSettings4Group() 
         { 
         // Without a stored panel context the UI refresh calls below could not run, so nothing is
         // rebuilt.
         if (panelContext !=  null ) {
            loggingSettings.clear();
            listNameMethods.clear();
            // Starts from the owner's settings, including those added or removed in memory by the
            // move actions.
            Map<String,LoggingSettings> map =  loggingSettings4Owner ;
            for (Map.Entry<String, LoggingSettings> entry : map.entrySet())  {
                 LoggingSettings setting = entry.getValue();
                 // A setting matches when no group is chosen or when its group id equals the
                 // chosen one; ids are compared with equals, not by reference.
                 if   ((getGroupSettingsSelected()==null)||(setting.getGroup().getId().equals(getGroupSettingsSelected().getId()))) {
                     loggingSettings.add(setting); 
                     // The null value marks the method as taken; setMethodList later replaces it
                     // with the PermissionMethod object so moveLeft can put the method back on the
                     // left.
                     listNameMethods.put( getFullNameMethod(setting), null);  // если есть настройка , то он в списке выбора не нужен к показу 
                 }                
            } 
            // Same service-then-method order as the method list.
            Collections.sort(loggingSettings, new Comparator<LoggingSettings>() {
            public int compare(LoggingSettings o1, LoggingSettings o2) {
                int res = o1.getServiceName().compareTo(o2.getServiceName());
                if (res != 0) {
                    return res;
                }          
                return o1.getMethodName().compareTo(o2.getMethodName());       
                }            
            }); 
            panelContext.getPanel().updateUIForPresentatorName("loggingSettings");  
            // The current filter text is reused so the rebuilt left list keeps the user's filter.
            String name =  (String)((BigContentViewer)(Object)(
                    panelContext.getPanel().
                         getPresentatorForName("list2").getViewer()))
                            .getManagerBeanPanelForName("showFilter")
                                .getPresentatorForName("name4search").getViewer().getValue();
                setMethodList(name);
                
        }
     }
            
            // формируем листинг методов для пользователя 
     public static void setMethodList(String name) {
        // Lowercasing both sides makes the match case-insensitive.
        if (name != null) name = name.toLowerCase();
        boolean nameExist = ((name!=null) && !name.isEmpty());
        listMethods.clear();
        for (PermissionMethod method : allMethods)  {      
            // Methods that already have a setting in the selected view are kept off the left list.
            if (!listNameMethods.containsKey(getFullNameMethod(method)) )  {
                // Only the service name is matched; e.g. filter "Auth" keeps service
                // "UserAuthService" whatever its method name, and an empty filter keeps every free
                // method.
                if ((nameExist && method.getServiceName().toLowerCase().contains(name)) || (!nameExist)){
                    listMethods.add(method); 
                }
            }            else  {  // если есть настройка , то он в списке выбора не нужен к показу                 
                // Stores the method object under its key so moveLeft can find it and return it to
                // the list.
                listNameMethods.put( getFullNameMethod(method), method);
              
            }
        
        }
               Collections.sort(listMethods, new Comparator<PermissionMethod>() {
            public int compare(PermissionMethod o1, PermissionMethod o2) {
                int res = o1.getServiceName().compareTo(o2.getServiceName());
                if (res != 0) {
                    return res;
                }          
                return o1.getMethodName().compareTo(o2.getMethodName());       
                }            
            }); 
            
        // Needs panelContext, so this static method may only run after beforeShow has set it.
        panelContext.getPanel().updateUIForPresentatorName("list2");        
     }
         public void    beforeShow( PanelContext pc)  
         {
           // The context is stored before the rebuild because setSettings4Group and setMethodList
           // need it.
           panelContext = pc;
           setSettings4Group();
            }
         public static String     getFullNameMethod(PermissionMethod method)
         {
            // For service "OrderService" and method "create" the key is "OrderService:create";
            // both overloads build the same format, so keys from methods and settings match.
            return  method.getServiceName()+":"+method.getMethodName(); 
         }
         public static String     getFullNameMethod(LoggingSettings setting)
         {
            return  setting.getServiceName()+":"+setting.getMethodName(); 
         }
        /**
         * Перенос вправо
         */
        BeanViewerAction <ViewerContext>  moveRight    = new    BeanViewerAction <ViewerContext>() {
            public String getHint() {
                return "Добавить настройку";
            }

            @Override
            public String getIcon() {
                return ResourceStrings.btArrowRight;
            }

            @Override
            public void actionPerformed(Object message) {

                // A new setting needs a group, so nothing is added until one is chosen.
                if (groupSettingsSelected==null) {
                InitializedVariable.factory.runMessageEx( new WarningMessage(" Внимание ",new String []{" Не выбрана группа настроек "}), 
                    new BeanViewerAction[] { new MessageOKButton() });
                    return;                                        
                }
                
                ListViewer l2 =(ListViewer)(Object)getContext().getParentContext().
                        getPanel().
                           getPresentatorForName("list2").
                              getViewer();  
                // Works on all selected methods; no selection ends the action without changes.
                List<Object> ll =  l2.getSelectedItems();  
                if (ll==null)   return;
                if (ll.isEmpty())return;

                    for (Object o : ll) {
                        PermissionMethod method = (PermissionMethod)o;
                        LoggingSettings loggingSetting= null;
                        // With an owner, an existing setting for the method is reused and only its
                        // group changes; without an owner a new setting is always built.
                        if (hasOwner())  loggingSetting=loggingSettingsAll.get(getFullNameMethod(method));
                        if (loggingSetting == null) {
                            loggingSetting = new LoggingSettings();
                            loggingSetting.setServiceName(method.getServiceName());
                            loggingSetting.setMethodName(method.getMethodName());
                            loggingSetting.setGroup(groupSettingsSelected); 
                            // The default message format for "OrderService" and "create" is
                            // "OrderService create: {0}".
                            loggingSetting.setMessFormat(method.getServiceName()+" "+method.getMethodName()+": {0}");
                        }
                        else        loggingSetting.setGroup(groupSettingsSelected); 
                        loggingSettings.add(loggingSetting);  
                        String fullNameMethod = getFullNameMethod(method);
                        // Records the setting for the owner, marks the method as taken, and drops
                        // it from the visible left list.
                        loggingSettings4Owner.put(fullNameMethod,loggingSetting );
                        listNameMethods.put( fullNameMethod, method);
                        listMethods.remove(method);
                    }
                    getContext().getParentContext()
                        .getPanel().updateUIForPresentatorName("loggingSettings");  
                getContext().getParentContext()
                        .getPanel().updateUIForPresentatorName("list2");  
                   
            }
        }; 
        /**
         * Перенос влево
         */
        
        BeanViewerAction <ViewerContext>  moveLeft    = new    BeanViewerAction <ViewerContext>() {
            public String getHint() {
                return "Удалить настройку";
            }

            @Override
            public String getIcon() {                return ResourceStrings.btArrowLeft;            }

            @Override
            public void actionPerformed(Object message) {
                
                // The filter is read so that methods returning to the left list are added only if
                // they match it.
                String name =  (String )((BigContentViewer)(Object)getContext().getParentContext().
                        getPanel()
                            .getPresentatorForName("list2").getViewer())
                                .getManagerBeanPanelForName("showFilter")
                                    .getPresentatorForName("name4search").getViewer()
                                    .getValue();
                if (name != null) name = name.toLowerCase();
                boolean nameExist = ((name!=null) && !name.isEmpty());
                // Removal works on the items selected in the right-hand settings list.
                ListViewer l2 =(ListViewer)(Object)getContext().getParentContext().
                        getPanel().
                           getPresentatorForName("loggingSettings").
                              getViewer();                    
                List<Object> ll =  l2.getSelectedItems(); 
                if (ll!=null) {
                    // An empty selection ends the action; a null one skips the body and nothing is
                    // refreshed.
                    if (ll.isEmpty())   return;
                    for (Object o : ll) {
                        LoggingSettings loggingSetting = (LoggingSettings)o;
                        // If getOwnerName reports a user of the setting, a warning is shown and
                        // the action stops at this item, so later selected items stay in place.
                        String ownerName =  getOwnerName(loggingSetting.getId());// проверка использования настройки перед удалением
                        if (ownerName!=null) {
                            InitializedVariable.factory.runMessageEx( new WarningMessage(" Внимание ",new String []{" Нельзя удалить настройку, она используется для  "+ownerName}), 
                                new BeanViewerAction[] { new MessageOKButton() });
                            return;
                        }
                        // The value may be null when setMethodList never saw this method among
                        // allMethods; such a method is not returned to the left list.
                        PermissionMethod method = listNameMethods.get(getFullNameMethod(loggingSetting));
                        if  (method!=null ) {
                            if((nameExist && method.getServiceName().toLowerCase().contains(name)) || (!nameExist))  
                                listMethods.add(method);
                        }
                        String fullNameMethod = getFullNameMethod(loggingSetting);
                        // Frees the method key in all three places, so the next rebuild shows it
                        // as available again.
                        loggingSettings4Owner.remove(fullNameMethod);
                        listNameMethods.remove(fullNameMethod);
                        loggingSettings.remove(loggingSetting);
                    }
                    // Added methods are appended at the end, so the list is re-sorted into
                    // service-then-method order.
                    Collections.sort(listMethods, new Comparator<PermissionMethod>() {
                    public int compare(PermissionMethod o1, PermissionMethod o2) {
                        int res = o1.getServiceName().compareTo(o2.getServiceName());
                        if (res != 0) {
                            return res;
                        }          
                        return o1.getMethodName().compareTo(o2.getMethodName());       
                        }            
                    });
                    getContext().getParentContext()
                        .getPanel().updateUIForPresentatorName("list2");  
                    getContext().getParentContext()
                        .getPanel().updateUIForPresentatorName("loggingSettings");  
                
                }
            }
        }; 
        
// Данные владельца - инфо данные о юзере или групп, у которых настраиваем    
    @ListField (fields =  @Field(title="",order=50,readOnly=true,
                           propertiesLayout="Split1/h/r/0.35:1/fillx # growx"
                           )       
               )
     public String getInfo(){    return this.info;    }
            
     // Unlike the constructor, the value is not trimmed before the ten spaces are added.
     public void setInfo(    String  info) {   this.info="          "+info;  }  
     
        @Override
    public void setOwner(RightsOwner owner) {
        // Marks the loaded data as out of date for the new owner before the parent stores it.
        isActual=false;
        super.setOwner(owner);
    }    
}
