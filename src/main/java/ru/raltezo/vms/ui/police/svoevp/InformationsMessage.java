/*
 * Shows the SystemHighlyAccurate records for the current day in a split list view, with a ShowFile
 * action on the list panel. The constructor creates the list, takes its search criteria, limits
 * them to today from start to end of day, and then calls initSC to fix the data type. editLists
 * reloads a chosen record from the server through the web-service proxy kept in a field.
 */
package ru.raltezo.vms.ui.police.svoevp;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.SystemHighlyAccurateWSProxy;
import ru.branerix.ws.objects.vms.SystemHighlyAccurateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.SystemHighlyAccurate;

@ListView(views = @View(title = "Информационные сообщения", actions = {
}, layoutKeys = { "tabSplitPercentLayoutManager" }))
public class InformationsMessage extends CommonObjectWithKey {

	// Java runs this initializer after super(keyPage) returns and before the constructor body, so
	// getKeyPage() here sees the state the superclass constructor left.
	SystemHighlyAccurateWSProxy proxy=(SystemHighlyAccurateWSProxy)CurrentProxyFactory.getProxy(SystemHighlyAccurate.class,getKeyPage());
	List<SystemHighlyAccurate> list;

	// Runs last in the constructor, so the type value 3 is set on the same criteria object after
	// the date range.
	public void initSC(SystemHighlyAccurateSearchCriteria sc) {

		sc.setTypeData(3);
	}

    public InformationsMessage(String keyPage) {
        super(keyPage);
        list=new ObjectUIList<SystemHighlyAccurate>(SystemHighlyAccurate.class, keyPage);
        // The cast relies on the list's search criteria being a SystemHighlyAccurateSearchCriteria
        // for this content class.
        SystemHighlyAccurateSearchCriteria sc =(SystemHighlyAccurateSearchCriteria)((ObjectUIList<SystemHighlyAccurate>) list).getSearchCriteria();
        // From the start of today to the end of today, both taken from the clock at construction
        // time.
        sc.setDateDataFrom(SystemHighlyAccurateSearchCriteria.beginOfDay(new Date()));
        sc.setDateDataTill(SystemHighlyAccurateSearchCriteria.endOfDay(new Date()));
        initSC(sc);
    }

    @ListField(fields = { @Field(title = "", order = 20, propertiesLayout = "Split1/h/l/0.3:0/fill/#grow#wrap", viewer = ListViewer.class, content = SystemHighlyAccurate.class, panels = {
	@PanelField(name = "Основное меню", order = 10, actions = { @ActionField(clazz = ShowFile.class, order = 0) }, classView = { @ClassView(name = "sc", order = 10, clazz = SystemHighlyAccurateSearchCriteria.class, extractor = ExtractorSearchCrteria.class) }) }) })
    public List<SystemHighlyAccurate> getLists() {
      // Returns the list built in the constructor, so the viewer works on the same object whose
      // criteria were set there.
      return list;
    }

    public SystemHighlyAccurate editLists(SystemHighlyAccurate l) {
    	// Fetches a current copy by id with this page's context rather than returning the row it
    	// was given, so l must not be null.
    	return proxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), l.getId());
    }

}
