/*
 * Shows the directory of road job kinds as a list whose layout comes from beanviewer annotations.
 * The class-level view gives OK and Cancel actions. The annotated getItems adds a content panel
 * with add, edit, remove, link-to-transport and search buttons, plus a filter panel bound to a
 * CommonSearchCriteria through ExtractorSearchCrteria. editItems reloads one record from the
 * web-service proxy, and a static helper turns a list into a typed DeviceParameterNames array.
 */
package ru.raltezo.vms.ui.roadjobkind;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.raltezo.vms.ui.RoadJobKind2Transport.RoadJobKind2TransportLinkSetButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.client.soap.proxy.vms.RoadJobKindWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;

/**
 * Only one view is declared, so the directory opens with just OK and Cancel as its window actions.
 */
@ListView
(
	views =
	{
		@View(
				title = "Справочник",
				actions =
				{
						@ActionViewer
						(
								clazz = OKButtonLocate.class
						),
						@ActionViewer
						(
								clazz = Cancel.class
						)
				}
			)
	}
)
public class RoadJobKindDirectoryPresentation extends DirectoryPresentation {

	public RoadJobKindDirectoryPresentation(
			Class<?> directoryClass, List<?> items) {
		// The directory class and items go to DirectoryPresentation unchanged.
		super(directoryClass, items);
	}

	// This override exists to carry the ListField annotation; the items returned are exactly those
	// of DirectoryPresentation.
	@Override
	@ListField( 
			fields =
					@Field(
							title = "Содержимое",
							panels =
							{
									@PanelField(
											order = 0,
											actions =
				    						{
				    								@ActionField(clazz = AdderButtonInAsyncList.class),
				    								@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
				    								@ActionField(clazz = RemoverButtonInAsyncList.class),
				    								@ActionField(clazz = RoadJobKind2TransportLinkSetButton.class),
				    								@ActionField(clazz = SearchButton.class)
				    						}
				    				),
				    				@PanelField(
		          							name = "Фильтр",
		          							order = 30,
		          							classView = 
		          									@ClassView(name = "sc",
		          											   extractor = ExtractorSearchCrteria.class,
		          											   clazz = CommonSearchCriteria.class)
		          					)
							}
					)
		)
	public List<?> getItems() {
	return super.getItems();
	}
	
	// The proxy is looked up once per instance, when the field is initialised, and the cast
	// assumes the factory maps RoadJobKind to a RoadJobKindWSProxy.
	RoadJobKindWSProxy roadJobKindWSProxy = 
			(RoadJobKindWSProxy) CurrentProxyFactory.getProxy(RoadJobKind.class);
		
	public RoadJobKind editItems(RoadJobKind rjk)
	{
		// Only the id of the argument is used, and the caller gets the server's current copy
		// rather than the object it passed in; a null argument fails here.
		rjk = roadJobKindWSProxy.getCurrentObject(InitializedVariable.context, rjk.getId());
		return rjk;
	}	
	// Copies the list element by element into a new array, so an empty list gives a zero-length
	// array and any element that is not a DeviceParameterNames throws ClassCastException; the
	// return type is Object, so callers must cast back.
	public static Object getDeviceParameterNamesArray(ArrayList<Object> par)
	{
		DeviceParameterNames[] aa = new DeviceParameterNames [par.size()];
		for (int i = 0; i<par.size(); i++)
		{
			aa[i]= (DeviceParameterNames) par.get(i);
		}
		return aa;
	}
	
}
