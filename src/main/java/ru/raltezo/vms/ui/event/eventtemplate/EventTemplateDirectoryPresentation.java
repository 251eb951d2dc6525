/*
 * Event templates are shown as a directory list whose views, buttons and filter panels are
 * declared only through annotations; the Java code supplies the items and the objects to add and
 * edit. The constructor hands the directory class and item list to DirectoryPresentation, and
 * getItems passes that list back unchanged, so the superclass owns the data. New rows start from
 * an empty EventTemplateExt made locally, while edited rows are fetched again from the template
 * service through the proxy field. The same template entity type is used by the list, the filter
 * criteria and both create and edit paths.
 */
package ru.raltezo.vms.ui.event.eventtemplate;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.InfoButton;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.OKDirectoryListFilter;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.ext.EventTemplateExt;

/**
 * Three views share this class: the default picks a single template, filterInListForListId picks
 * for a list filter, and filterInListForSysParam confirms with OkUpdateEventTemplateList. Each
 * keyView matches a Field of the same keyView on getItems.
 */
@ListView(views = {
		@View(title = "Справочник шаблонов событий",
			actions = { @ActionViewer(clazz = OKButtonLocate.class),
				 @ActionViewer(clazz = Cancel.class)}),
	@View(title = "Справочник групп ТС",keyView = "filterInListForListId", 
			actions = { @ActionViewer(clazz = OKDirectoryListFilter.class),
			 @ActionViewer(clazz = PanelContext.CancelButton.class)}),
	@View(title = "Справочник шаблонов событий",
			keyView = "filterInListForSysParam",
			actions = { @ActionViewer(clazz = OkUpdateEventTemplateList.class),
					 @ActionViewer(clazz = Cancel.class)})
	})
public class EventTemplateDirectoryPresentation extends DirectoryPresentation{

	// Both arguments go straight to the superclass constructor. The proxy field initializer runs
	// only after that super call returns, so any code run from inside the superclass constructor
	// would still see proxy as null.
	public EventTemplateDirectoryPresentation(Class<?> directoryClass,
			List<?> items) {
		super(directoryClass, items);
	}
	
	// The filterInListForSysParam field offers only the info button, so that view cannot add, edit
	// or remove templates.
	@Override
	@ListField(
			fields = {
					@Field(title = "Содержимое", 
						propertiesField="className=ru.branerix.ws.objects.events.entities.ext.EventTemplateExt", 
							panels={
								@PanelField(order = 0,actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class), 
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = SearchButton.class),
									@ActionField(clazz = InfoButton.class)
									}), 
								@PanelField(name="Фильтр", order = 30,
										classView=@ClassView(name="sc",extractor = ExtractorSearchCrteria.class,
												clazz=EventTemplateSearchCriteria.class) )	}), 
					@Field(title = "Содержимое", 
						keyView = "filterInListForListId", 
						propertiesField="className=ru.branerix.ws.objects.events.entities.ext.EventTemplateExt", 
							panels={
								@PanelField(order = 0,actions = {
									@ActionField(clazz = AdderButtonInAsyncList.class), 
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
									@ActionField(clazz = RemoverButtonInAsyncList.class),
									@ActionField(clazz = SearchButton.class),
									@ActionField(clazz = InfoButton.class)
									}), 
								@PanelField(name="Фильтр", order = 30,
										classView=@ClassView(name="sc",extractor = ExtractorSearchCrteria.class,
												clazz=EventTemplateSearchCriteria.class) )	}), 
					@Field(title = "Содержимое", 
							keyView = "filterInListForSysParam", 
							propertiesField="className=ru.branerix.ws.objects.events.entities.ext.EventTemplateExt", 
								panels={
									@PanelField(order = 0,actions = {
											@ActionField(clazz = InfoButton.class)
									}), 
									@PanelField(name="Фильтр", order = 30,
											classView=@ClassView(name="sc",extractor = ExtractorSearchCrteria.class,
													clazz=EventTemplateSearchCriteria.class) )	})
				}
			)
	public List<?> getItems() {
		// The override exists to hang the ListField annotation on this getter; it adds no logic
		// and returns exactly the list the superclass holds, so filtering and loading stay with
		// DirectoryPresentation.
		return super.getItems();
	}
	
	// Each call returns a new, empty EventTemplateExt with no id and no fields set. Unlike
	// editItems, it makes no service call, so nothing reaches the server until the object is saved
	// elsewhere.
	@Override
	public EventTemplateExt createItems() {
		return new EventTemplateExt();
	}
	// Initialized before the constructor body runs, as an instance field initializer.
	EventTemplateWSProxy proxy = (EventTemplateWSProxy)CurrentProxyFactory.getProxy(EventTemplate.class);
	
	// The row is reloaded by id from the server so the editor gets the full current object rather
	// than the list copy.
	public EventTemplateExt editItems(Object o) {
		// The row must be an EventTemplateExt, or the cast throws ClassCastException; a null row
		// throws NullPointerException at getId. The lookup uses the shared
		// InitializedVariable.context, and the service result is cast to EventTemplateExt as well,
		// so any other returned type throws.
		return (EventTemplateExt)proxy._universalGetCurrentObject(InitializedVariable.context,((EventTemplateExt)o).getId());
	}
}
