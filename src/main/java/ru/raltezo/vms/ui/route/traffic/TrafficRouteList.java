/*
 * Backs the traffic route list page and its selection variant. The list annotations declare a
 * plain view and a "filterInList" view with OK and Cancel. Both views have add, edit, delete and
 * search buttons and a filter panel. On construction, the list's criteria are limited to routes
 * active now or overlapping the workplace's document period. The add and edit buttons share the
 * static visibleF with editItems to decide which periodicity fields of the route form are shown.
 * editItems also ticks weekday or month-day boxes from the route's NumbersDays text.
 */
package ru.raltezo.vms.ui.route.traffic;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TrafficRouteWSProxy;
import ru.branerix.ws.objects.vms.TrafficRouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficRoute;
import ru.branerix.ws.objects.vms.entities.ext.TrafficRouteExt;

//Начальная страничка для списка к-тов движения
@ListView(views = { 
		@View(title = "Маршруты движения", actions = { }, layoutKeys = "tabSplitPercentLayoutManager"),		
		@View(title = "Маршруты движения", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class),
				@ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager") })

public class TrafficRouteList extends CommonObjectWithKey {
	// Holds an ObjectUIList once init has run; the annotations on getItems describe how it is
	// displayed.
	private List<TrafficRouteExt> items;
	
	// Server proxy for TrafficRoute, used to reload a route for editing and to delete one.
	TrafficRouteWSProxy proxy = (TrafficRouteWSProxy) CurrentProxyFactory
			.getProxy(TrafficRoute.class);
	TrafficRouteSearchCriteria searchCriteria = new TrafficRouteSearchCriteria();
	
	// Runtime parameters of the page's workplace; stays null when the page has no workplace id.
	HashMap<String, String> sp = null;
	
	//visibleF - для отображения в списке различных полей 
	//в зависимости от значения периодичности
	static int visibleF = 0;
	static int [] dn = new int[31];
	
	//таблица для дней недели
	public static Map <String, Integer> dayOfWeek = null;
    static {
    	    // Weekday abbreviations numbered the way java.util.Calendar numbers days, Sunday as 1
    	    // up to Saturday as 7; changeCheckBox shifts these so Monday lands on w1.
    	    Map <String, Integer> map = new HashMap<String, Integer>();
    	    map.put("вс", 1);
    	    map.put("пн", 2);
    	    map.put("вт", 3);
    	    map.put("ср", 4);
    	    map.put("чт", 5);
    	    map.put("пт", 6);
    	    map.put("сб", 7);
    	    dayOfWeek = Collections.unmodifiableMap(map);
    }	
    
	public TrafficRouteList(String keyPage) {
		super(keyPage);
		init();
	}
	
	//заполнение параметров времени
	private void init()
	{
		// Without a workplace id sp stays null, so the else branch below is never reached.
		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(this.getKeyPage()));			
		}
		items = new ObjectUIList(TrafficRouteExt.class);
		// The criteria object is taken from the list itself, replacing the one built at field
		// initialisation, so the filters set below apply to the list's own queries.
		searchCriteria = (TrafficRouteSearchCriteria) ((ObjectUIList)items).getSearchCriteria();
		((ObjectUIList)items).setTotalFill(true);
		//Проверяем, задан ли текущий период действия к-тов
		if (sp == null || sp.get("DocPeriod") == null) {
			// если период не задан, то значит надо показывать все передвижения, 
			// которые начинаются сейчас или начнутся в будущем
			searchCriteria.setActiveOnDate(new Date());
		}
		else {
			// A route is listed if it starts before the period's last date and ends after its
			// first date.
			PeriodDateClass pd = new PeriodDateClass(sp);
			// начало к-та раньше конца периода и конец позже начала периода
			searchCriteria.setStartsBefore(pd.getLastDate());
			searchCriteria.setEndsAfter(pd.getFirstDate());
		}
	}
	
	//Класс нопки создания к-та движения
	public static class Adder extends AdderButtonInAsyncList {
		@Override
		public void actionPerformed(Object obj) {
			// After the base add action runs, visibleF is reset to 0 so every periodicity field of
			// the new form starts hidden.
			super.actionPerformed(obj);
			visibleF = 0;
			setVisibleFileds(this.getContext());
		};
	};
		
	//Класс протокола кнопки редактирования к-та движения
	public static class Editor extends EditorButtonInAsyncList 
	{
		@Override
		public void actionPerformed(Object obj) 
		{
			super.actionPerformed(obj);
			// Uses whatever visibleF holds at this point; editItems is the method here that sets
			// it from the loaded route's periodicity.
			setVisibleFileds(this.getContext());
		}
	}
	
	//Скрывается (показывается) 
	//поле для дней недели или дней месяца при создании к-та
	//или этой же формы при нажатии на "Редактировать"
	public static void setVisibleFileds(ViewerContext viewerContext)
	{		    
	    // The panel is looked up by the context's page key, so it is whichever form is current on
	    // that page.
	    UISetter panel = InitializedVariable.factory.getCurrentPanel(viewerContext.getKeyPage());    	
	    // numbersDays is shown for any periodicity above 1, w1 to w7 only for 2, and d1 to d31
	    // only for 3; with 0 or 1 all of them are hidden.
	    FieldPresentation fp1 = panel.getPresentatorForName("numbersDays");
	    ((BeanPanel) panel).setVisibleToField(fp1, (getVisibleF() > 1));	    
	    for (int i=1; i < 8; i++)
	    {
	    	FieldPresentation fp2 = panel.getPresentatorForName("w"+String.valueOf(i).trim());
	    	((BeanPanel) panel).setVisibleToField(fp2, (getVisibleF()==2));
	    }
	    for (int i=1; i < 32; i++)
	    {
	    	FieldPresentation fp2 = panel.getPresentatorForName("d"+String.valueOf(i).trim());	    	
	    	((BeanPanel) panel).setVisibleToField(fp2, (getVisibleF()==3));	    	
	    }
	    // Redraws the panel so the visibility changes appear at once.
	    panel.updateUI();
	}

	
	// Both definitions match except that the second applies to the "filterInList" view; delete is
	// offered only when the TrafficRouteWS:delete check passes.
	@ListField(fields = {
			@Field(title = "", order = 10, 
					propertiesField="className=ru.branerix.ws.objects.vms.entities.ext.TrafficRouteExt",		
					viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", 
					content = TrafficRouteExt.class, panels = { 
							@PanelField(name = "Основное меню", order = 10,
									actions = {
											@ActionField(clazz = Adder.class),
											@ActionField(clazz = Editor.class, doubleclick = true),
											@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TrafficRouteWS:delete")),
											@ActionField(clazz = SearchButton.class)
									}),
									@PanelField(name = "Фильтр", order = 30,
											classView = @ClassView(name = "sc", clazz = TrafficRouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }),
			@Field(title = "", order = 10, keyView="filterInList",
					propertiesField="className=ru.branerix.ws.objects.vms.entities.ext.TrafficRouteExt",		
					viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", 
					content = TrafficRouteExt.class, panels = { 
							@PanelField(name = "Основное меню", order = 10,
									actions = {
											@ActionField(clazz = Adder.class),
											@ActionField(clazz = Editor.class, doubleclick = true),
											@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "TrafficRouteWS:delete")),
											@ActionField(clazz = SearchButton.class)
									}),
									@PanelField(name = "Фильтр", order = 30,
											classView = @ClassView(name = "sc", clazz = TrafficRouteSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) })
	})
	public List<TrafficRouteExt> getItems() {
		return items;
	}

	public void setItems(List<TrafficRouteExt> items) {
		this.items = items;
	}
	
	//Редактирует заданный объект
	public TrafficRouteExt editItems(TrafficRouteExt task) {
		// The route is re-read from the server by id and the passed object is replaced, so only
		// its id is used.
		task = (TrafficRouteExt) proxy._universalGetCurrentObject(InitializedVariable.context, task.getId());
		// Stored statically for setVisibleFileds, which the Editor button calls after its base
		// action.
		visibleF = task.getPeriodicity();
		task = changeCheckBox(task);
		return task;
	}

	//Удаляет заданный объект
	public void removeItems(TrafficRouteExt o) {
		// Deletion goes through ManagerBD by id alone.
		ManagerBD.universalRemove(proxy, o.getId());
	}
	
	// Action with an empty body; it serves as the hidden button whose context getCurrentContext
	// returns.
	BeanViewerAction<ViewerContext> dummyButton = new BeanViewerAction<ViewerContext>() {
		public void actionPerformed(Object obj) {
		}
	};
	

	// Declared invisible, so this button never shows on the page.
	@ListField(fields = @Field(title = "", visible = false, order = 10,
			propertiesLayout = "", viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getLoadData() {
		return dummyButton;
	}
	
	public ViewerContext getCurrentContext() {
		return dummyButton.getContext();
	}

	//нужна для создания/редактирования к-та, чтобы проверить значение
	public static int getVisibleF() {
		return visibleF;
	}	
	
	//устанавливает нужные checkbox в зависимости от поля NumbersDays
	private TrafficRouteExt changeCheckBox(TrafficRouteExt task)
	{
		// With no NumbersDays text the route is returned unchanged; boxes are only ever set here,
		// never cleared.
		if (task.getNumbersDays() != null)
		{
			//Для недель
			if (task.getPeriodicity() == 2)
			{
				// Expects comma-separated abbreviations; tokens are lower-cased but not trimmed,
				// so each must match a dayOfWeek key exactly, and unknown ones are skipped.
				String [] dnw = task.getNumbersDays().split(",");
				for (int i=0; i < dnw.length; i++)
				{
					if ((dnw[i] != null) && (dayOfWeek.get(dnw[i].toLowerCase()) != null))
					{
						int j = dayOfWeek.get(dnw[i].toLowerCase())-1;
						// Shifting by one makes Monday 1 and Sunday 0, and 0 becomes 7: "вс" goes
						// 1 to 0 to 7 and sets w7, while "пн" goes 2 to 1 and sets w1.
						if (j < 1) j=7;
						if (j==1) task.setW1(1);				
						if (j==2) task.setW2(1);
						if (j==3) task.setW3(1);
						if (j==4) task.setW4(1);
						if (j==5) task.setW5(1);
						if (j==6) task.setW6(1);
						if (j==7) task.setW7(1);
					}
				}
			}
			//Для месяцев
			if (task.getPeriodicity() == 3)
			{
				String [] dns = task.getNumbersDays().split(",");
				for (int i=0; i < dns.length; i++)
				{
					// Each token is read as a day of the month, so "5,12" ticks d5 and d12;
					// numbers outside 1 to 31 tick nothing, and a token that is not a number makes
					// Integer.valueOf throw.
					int j = Integer.valueOf(dns[i]);
					if (j==1) task.setD1(1);				
					if (j==2) task.setD2(1);
					if (j==3) task.setD3(1);
					if (j==4) task.setD4(1);
					if (j==5) task.setD5(1);
					if (j==6) task.setD6(1);
					if (j==7) task.setD7(1);
					if (j==8) task.setD8(1);
					if (j==9) task.setD9(1);
					if (j==10) task.setD10(1);				
					if (j==11) task.setD11(1);
					if (j==12) task.setD12(1);
					if (j==13) task.setD13(1);
					if (j==14) task.setD14(1);
					if (j==15) task.setD15(1);
					if (j==16) task.setD16(1);
					if (j==17) task.setD17(1);
					if (j==18) task.setD18(1);
					if (j==19) task.setD19(1);
					if (j==20) task.setD20(1);				
					if (j==21) task.setD21(1);
					if (j==22) task.setD22(1);
					if (j==23) task.setD23(1);
					if (j==24) task.setD24(1);
					if (j==25) task.setD25(1);
					if (j==26) task.setD26(1);
					if (j==27) task.setD27(1);
					if (j==28) task.setD28(1);
					if (j==29) task.setD29(1);
					if (j==30) task.setD30(1);				
					if (j==31) task.setD31(1);					
				}
			}
		}
		// Returns the object it received, now with the matching boxes set.
		return task;
	}
}
