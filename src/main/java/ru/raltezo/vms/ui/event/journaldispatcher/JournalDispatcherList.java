/*
 * Backs the dispatcher journal list page: an auto-refreshing list of journal rows queried with
 * search criteria owned by that list. init, run from the constructor, reads the runtime parameters
 * of the page's workplace and derives a default period from them. It writes that period, together
 * with a newest-first sort on event date, into the list's criteria. The annotations on getItems
 * lay out the list with add, edit and search buttons and a filter panel bound to the same criteria
 * class.
 */
package ru.raltezo.vms.ui.event.journaldispatcher;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.PeriodDateClass;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.event.ListEventsViewer;
import ru.raltezo.vms.ui.event.ObjectUIListWithAutoRefresh;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.vms.JournalDispatcherUIWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.events.JournalDispatcherSearchCriteria;
import ru.branerix.ws.objects.events.JournalDispatcherUI;
import ru.branerix.ws.objects.events.entities.ext.JournalDispatcherExt;

@ListView(views = { @View(title = "Журнал диспетчера", actions = {}, layoutKeys = "tabSplitPercentLayoutManager") })
public class JournalDispatcherList extends CommonObjectWithKey {

	private List<JournalDispatcherUI> items;
	// Runtime parameters of the workplace; stays null when the page has no workplace id, and
	// PeriodDateClass then receives null.
	HashMap<String, String> sp = null;

	// Field initialisers run after the super constructor, so getKeyPage here sees whatever that
	// constructor stored.
	JournalDispatcherUIWSProxy proxyUI = (JournalDispatcherUIWSProxy) CurrentProxyFactory.getProxy(JournalDispatcherUI.class ,getKeyPage());
	// Replaced in init by the list's own criteria object, so the sorting and dates set on jourSC
	// land on the object the list holds.
	JournalDispatcherSearchCriteria jourSC = new JournalDispatcherSearchCriteria();

	private Date dateFrom;
	private Date dateTill;

	public JournalDispatcherList(String keyPage) {
		super(keyPage);
		init();
	}

	private void init() {
		
		if (InitializedVariable.getWorkplaceId(getKeyPage()) != null) {
			sp = InitializedVariable.runtimeParameters(getKeyPage(), InitializedVariable.getWorkplaceId(getKeyPage()));
		}
		PeriodDateClass pd = new PeriodDateClass(sp);
		items = new ObjectUIListWithAutoRefresh<JournalDispatcherUI>(
				JournalDispatcherUI.class, getKeyPage());
		// items was just created as an ObjectUIListWithAutoRefresh, which the cast treats as an
		// ObjectUIList to reach its criteria.
		jourSC = (JournalDispatcherSearchCriteria) ((ObjectUIList<JournalDispatcherUI>) items)
				.getSearchCriteria();
		jourSC.appendSorting(SortObject.getInstance("eventDate", SortObject.DIRECTION_DESC));
		// On a fresh instance both dates are null, so the period defaults apply during
		// construction; the null checks keep any dates already set.
		if (getDateFrom() == null) {
			setDateFrom(pd.getFirstDate());
		}
		jourSC.setDateFrom(getDateFrom());
		if (getDateTill() == null) {
			setDateTill(pd.getLastDate());
		}
		jourSC.setDateTill(getDateTill());

		((ObjectUIListWithAutoRefresh<?>)items).setTotalFill(true);
	}

	// Adding and editing are both gated by the check id JournalDispatcherWS:save, and a
	// double-click triggers the editor button.
	@ListField(fields = { @Field(title = "Журнал диспетчера", order = 10, propertiesField = "className=ru.branerix.ws.objects.events.entities.JournalDispatcherUI", viewer = ListEventsViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = {

	@PanelField(name = "Основное меню", order = 10, actions = {
		@ActionField(clazz = AdderButtonInAsyncList.class, keyView="newrow", checks = { @Check(checkId = "JournalDispatcherWS:save") }),
		@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true, checks = { @Check(checkId = "JournalDispatcherWS:save") }),
		@ActionField(clazz = SearchButton.class) }),
		@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = JournalDispatcherSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }, content = JournalDispatcherUI.class) })
	public List<JournalDispatcherUI> getItems() {
		return items;
	}

	public void setItems(List<JournalDispatcherUI> items) {
		this.items = items;
	}

	public JournalDispatcherExt createItems() {
		// Returns a new empty JournalDispatcherExt on each call.
		return new JournalDispatcherExt();
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

}
