/*
 * Screen model for the conductor warrant list. It has a default view and a filterInList view used
 * for picking a warrant from another field. The constructor creates an asynchronous ObjectUIList
 * and takes that list's own search criteria. It restricts the criteria to a date period built from
 * the workplace's runtime parameters. The Adder and Editor buttons adjust the edit panel after it
 * opens, removal goes through the web-service proxy, and CreateConductorWarrantButton reads the
 * same criteria to choose a date.
 */
package ru.raltezo.vms.ui.conductor.warrant;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.report.RunReport;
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
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ConductorWarrantWSProxy;
import ru.branerix.ws.objects.vms.ConductorWarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;

@ListView(views = {
    @View(title = "Наряд кондукторов",
	    actions = {},
	    layoutKeys = {"tabSplitPercentLayoutManager"}
    ),
    @View(title = "Наряд кондукторов",
	    keyView = "filterInList",
	    actions = {@ActionViewer(clazz = OKDirectoryList.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class)},
	    layoutKeys = {"tabSplitPercentLayoutManager"}
    )
})
public class ConductorWarrantList extends CommonObjectWithKey {
 
    // Add button that, after the inherited add opens the edit panel, moves focus to the route
    // schedule field and presets the warrant date.
    public static class Adder extends AdderButtonInAsyncList {

		@Override
		public void actionPerformed(Object message) {
			super.actionPerformed(message);
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("routeSchedule"));
			ConductorWarrant w = (ConductorWarrant) panel.getObject();
			// The date is set to the current moment plus one calendar day, so the time of day is
			// kept and only the date moves to tomorrow.
			Calendar c = Calendar.getInstance();
			c.setTime(new Date());
			c.add(Calendar.DATE, 1);
			w.setWarrantDate(c.getTime());
			// The modified object is set back on the panel before updateUI, so the new date
			// appears in the form.
			panel.setObject(w);
			panel.updateUI();
		}
    }
    
    // Edit button, which also fires on double-click. After the inherited edit it moves focus to
    // the conductor field and redraws the panel.
    public static class Editor extends EditorButtonInAsyncList {

		@Override
		public void actionPerformed(Object message) {
			super.actionPerformed(message);
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("conductor"));
			panel.updateUI();
		}
    	
    }

    private List<ConductorWarrant> items;
    // Web-service proxy for warrants, taken from the shared proxy factory and used only for
    // deletion here.
    ConductorWarrantWSProxy proxy
    = (ConductorWarrantWSProxy) CurrentProxyFactory.getProxy(ConductorWarrant.class);
    ConductorWarrantSearchCriteria searchCriteria = new ConductorWarrantSearchCriteria();

    // Runtime parameters of the page's workplace; it stays null when the page has no workplace id.
    HashMap<String, String> sp = null;

    public ConductorWarrantList(String keyPage) throws ExceptionInConstructor {
	super(keyPage);
	if ((InitializedVariable.getWorkplaceId(getKeyPage()) != null)) {
	    sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(getKeyPage()));
	}

	items = new ObjectUIList<ConductorWarrant>(ConductorWarrant.class);
	// The list's own criteria object replaces the one created at the field, so the filter panel,
	// the list and getSearchCriteria all share a single instance.
	searchCriteria = (ConductorWarrantSearchCriteria) ((ObjectUIList<ConductorWarrant>) items).getSearchCriteria();

	// The default filter period comes from the runtime parameters, which may be null here, and is
	// written as the from and till warrant dates.
	PeriodDateClass pd = new PeriodDateClass(sp);
	searchCriteria.setWarrantDateFrom(pd.getFirstDate());
	searchCriteria.setWarrantDateTill(pd.getLastDate());
	((ObjectUIList<ConductorWarrant>) items).setTotalFill(true);
    }

    // There are two definitions of the items field. The default view adds the create-warrants and
    // report buttons. The filterInList view, opened by the directory viewer, offers only add,
    // edit, remove and search.
    @ListField(fields = {
        @Field(title = "Наряд кондукторов", viewer = ListViewer.class,
	    	propertiesField = "className=ru.branerix.ws.objects.vms.entities.ConductorWarrant",
	    	propertiesLayout = "Split1/v/l/0.8",
	    	panels = {
		    @PanelField(name = "Основное меню", order = 10, 
			    actions = {
				@ActionField(clazz = Adder.class, checks=@Check(checkId = "ConductorWarrantWS:save")),
				@ActionField(clazz = Editor.class, doubleclick = true),
				@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ConductorWarrantWS:delete")),
				@ActionField(clazz = CreateConductorWarrantButton.class, checks=@Check(checkId = "ConductorWarrantWS:save")),
				@ActionField(clazz = SearchButton.class),
				@ActionField(clazz = RunReport.class),
				
			    }
		    ),
		    
		    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", 
			    clazz = ConductorWarrantSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
		}, content = ConductorWarrant.class
        ),
        @Field(title = "Наряд кондукторов", keyView = "filterInList", order = 10, 
	    	propertiesField = "className=ru.branerix.ws.objects.vms.entities.ConductorWarrant",
	    	viewer = ListViewer.class,
	    	propertiesLayout = "Split1/v/l/0.8",
	    	panels = {
		    @PanelField(name = "Основное меню", order = 10, 
			    actions = {
				@ActionField(clazz = Adder.class, checks=@Check(checkId = "ConductorWarrantWS:save")),
				@ActionField(clazz = Editor.class, doubleclick = true),
				@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ConductorWarrantWS:delete")),
				@ActionField(clazz = SearchButton.class),
			    }
		    ),
		    
		    @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", 
			    clazz = ConductorWarrantSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
		}, content = ConductorWarrant.class
        )
    })
    public List<ConductorWarrant> getItems() {	
		return items;
    }

  public void setItems(List<ConductorWarrant> items) {
    this.items = items;
  }

  public void removeItems(ConductorWarrant o) {
    // Deletes the warrant on the server by its id; this method itself does not change the items
    // list.
    ManagerBD.universalRemove(proxy, o.getId());
  }

    public ConductorWarrantSearchCriteria getSearchCriteria() {
		return searchCriteria;
    }

    public void setSearchCriteria(ConductorWarrantSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
    }
}
