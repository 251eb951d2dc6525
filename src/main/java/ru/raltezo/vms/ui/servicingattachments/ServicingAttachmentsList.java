/*
 * Backs the servicing attachment plan list screen. The constructor loads runtime parameters for
 * the workplace and builds an ObjectUIList of ServicingAttachmentsExt. It presets the list's
 * search criteria to the current period. The annotations declare the list views, their buttons and
 * the filter panel. Adder fills a new record with defaults from the same runtime parameters.
 * Removal goes to the server through a proxy.
 */
package ru.raltezo.vms.ui.servicingattachments;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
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
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ServicingAttachmentsWSProxy;
import ru.branerix.client.soap.proxy.vms.ServicingTypeWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.ServicingAttachmentsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ServicingAttachments;
import ru.branerix.ws.objects.vms.entities.ServicingType;
import ru.branerix.ws.objects.vms.entities.ext.ServicingAttachmentsExt;

@ListView(views = {
	@View(title = "Планы ТО навесного оборудования", actions = { }, layoutKeys = "tabSplitPercentLayoutManager"),
	@View(title = "Планы ТО навесного оборудования", keyView = "filterInList", actions = { @ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager")
})
public class ServicingAttachmentsList extends CommonObjectWithKey {
	
	// Always an ObjectUIList after construction; the constructor casts it as such and obtains its
	// search criteria from it.
	private List<ServicingAttachmentsExt> items;
	
	public ServicingAttachmentsList(String keyPage) throws ExceptionInConstructor {
		super(keyPage);
		// Parameters are loaded only when a workplace id exists; otherwise sp keeps whatever the
		// static field already held, possibly null.
		if (InitializedVariable.getWorkplaceId(keyPage)!=null) {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
		}
		items = new ObjectUIList<ServicingAttachmentsExt>(ServicingAttachmentsExt.class);
		// The criteria object belongs to the list, so the settings below act as the list's initial
		// filter.
		searchCriteria = (ServicingAttachmentsSearchCriteria)((ObjectUIList<ServicingAttachmentsExt>) items).getSearchCriteria();
		PeriodDateClass pd = new PeriodDateClass(sp);
		// The start bound is the period's last date and the end bound its first date. Together
		// they match records that start by the period end and end from the period start, that is,
		// records overlapping the period.
		searchCriteria.setStartAtTill(pd.getLastDate());
		searchCriteria.setEndAtFrom(pd.getFirstDate());
		((ObjectUIList<ServicingAttachmentsExt>)items).setTotalFill(true);
	}

	
	// Add button. After the base add, it fills the new record with the current period, the working
	// hours and a servicing type taken from the runtime parameters.
	public static class Adder extends AdderButtonInAsyncList {

		@Override
		public void actionPerformed(Object parameter) {
			super.actionPerformed(parameter);
			// Focus goes to the "attachments" field so the user can start by picking the
			// equipment.
			UISetter panel = InitializedVariable.factory.getCurrentPanel((getContext().getKeyPage()));
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("attachments"));
			
			// The current panel is looked up again before reading the new object from it.
			panel = InitializedVariable.factory.getCurrentPanel((getContext().getKeyPage()));
			ServicingAttachmentsExt s = (ServicingAttachmentsExt)panel.getObject();
			PeriodDateClass pd = new PeriodDateClass(sp);
			s.setStartAt(pd.getFirstDate());
			s.setEndAt(pd.getLastDate());
			Date date = null;
			// Only hour and minute are parsed, so a value like "08:30" gives a Date whose time of
			// day is 08:30. Only that time part is used.
			SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
			if (sp!=null && sp.get("StartWorkTime")!=null) {
				try {
					// A parse failure is ignored; date stays null and the record keeps its
					// existing start time.
					date = format.parse(sp.get("StartWorkTime"));
				} catch (ParseException e) {
				}
				if (date!=null) {
					s.setTimeStart(date); 
					// Reset so that a failed EndWorkTime parse below cannot reuse the start time
					// as the end time.
					date = null;
				}
			}
			
			if (sp!=null && sp.get("EndWorkTime")!=null) {
				try {
					date = format.parse(sp.get("EndWorkTime"));
				} catch (ParseException e) {
				}
				if (date!=null) {
					s.setTimeEnd(date); 
				}
			}
			
			if (sp!=null && sp.get("ServicingTypeForTransport")!=null) {
				// The type is looked up by its description on the server, and the first match is
				// used. When nothing matches, the type is left unset.
				ServicingTypeWSProxy STProxy = (ServicingTypeWSProxy)CurrentProxyFactory.getProxy(ServicingType.class);
				DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
				sc.setDescription(sp.get("ServicingTypeForTransport"));
				SearchResultList srC = STProxy.getList(InitializedVariable.context, sc);
				if (srC != null && srC.getObjList()!=null && srC.getObjList().length > 0) {
					ServicingType st = (ServicingType)srC.getObjList()[0];
					if (st!=null) {
						s.setType(st);
					}
				}
			}
			
			
			// The modified object is set back on the panel and redrawn so the defaults appear.
			panel.setObject(s);
			panel.updateUI();
		}
	}
	
	
	// Edit button, also bound to double-click; it only adds focusing the "attachments" field after
	// the base edit.
	public static class Editor extends EditorButtonInAsyncList {

		@Override
		public void actionPerformed(Object parameter) {
			super.actionPerformed(parameter);
			UISetter panel = InitializedVariable.factory.getCurrentPanel((getContext().getKeyPage()));
			panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("attachments"));
		}
	}

	
	
	// Each list instance gets its own proxy, used only by removeItems.
	ServicingAttachmentsWSProxy proxy = (ServicingAttachmentsWSProxy)CurrentProxyFactory.getProxy(ServicingAttachments.class);
	// Static, so it is shared by every instance and read by the static Adder. The most recent
	// constructor call with a workplace id decides its value.
	static HashMap<String, String> sp = null;
	
	ServicingAttachmentsSearchCriteria searchCriteria = null;
	
	// Two fields match the two @ListView views: the default one and "filterInList" for choosing
	// from the lookup. The Add and Remove buttons are guarded by the server-side save and delete
	// checks.
	@ListField(fields = {
		@Field(title = "Планы ТО навесного оборудования", order = 10, propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ServicingAttachments", "keyView=list"}, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = { 
			@PanelField(name = "Основное меню", order = 10, actions = {
				@ActionField(clazz = ServicingAttachmentsList.Adder.class, checks = @Check(checkId = "ServicingAttachmentsWS:save")),
				@ActionField(clazz = ServicingAttachmentsList.Editor.class, doubleclick = true),
				@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ServicingAttachmentsWS:delete")),
				@ActionField(clazz = SearchButton.class)
			})
		, @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ServicingAttachmentsSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
		}, content = ServicingAttachmentsExt.class),
		@Field(title = "Планы ТО навесного оборудования", keyView = "filterInList", order = 10, propertiesField = {"className=ru.branerix.ws.objects.vms.entities.ServicingAttachments", "keyView=list"}, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8", panels = { 
			@PanelField(name = "Основное меню", order = 10, actions = {
				@ActionField(clazz = ServicingAttachmentsList.Adder.class, checks = @Check(checkId = "ServicingAttachmentsWS:save")),
				@ActionField(clazz = ServicingAttachmentsList.Editor.class, doubleclick = true),
				@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "ServicingAttachmentsWS:delete")),
				@ActionField(clazz = SearchButton.class)
			})
		, @PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = ServicingAttachmentsSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
		}, content = ServicingAttachmentsExt.class)
	})
	public List<ServicingAttachmentsExt> getItems() {
		return items;
	}

	public void setItems(List<ServicingAttachmentsExt> items) {
		this.items = items;
	}
	
	// Deletes the record on the server by id. The items list itself is not changed here.
	public void removeItems(ServicingAttachmentsExt o) {
		ManagerBD.universalRemove(proxy, o.getId());
	}
	
}
