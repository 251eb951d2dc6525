/*
 * Directory presentation for navigation device types. Besides the standard buttons, it adds an
 * Operations action that opens an RDSrvOperationList page for the selected type. The type filter
 * goes through ExtractorNDTSearchCrteria. Both editItems and the static helpers load a type's
 * parameter names through one shared device-type proxy and set them on the type object.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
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
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceTypeWSProxy;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

@ListView(views = { @View(title = "Справочник", actions = {
		@ActionViewer(clazz = OKButtonLocate.class),
		@ActionViewer(clazz = Cancel.class) }) })
public class DeviceTypeDirectoryPresentation extends DirectoryPresentation {

	
	// The current viewer must be a BigContentViewer, or the cast fails. If getEditInstance throws,
	// the stack trace is printed and no page opens. A null selection also opens nothing.
	public static class Operations extends BeanViewerAction<ViewerContext> {

		@Override
		public void actionPerformed(Object message) {
			BigContentViewer<?> bg = (BigContentViewer<?>) getContext()
					.getPresentator().getViewer();
			Object o = null;
			try {
				o = bg.getEditInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (o != null) {
				
				RDSrvOperationList list=new RDSrvOperationList((NavigationDeviceType)o);
				
				// The list's class is passed both as the page class and as its content class. The
				// page opens with the current context and this action's keyView.
				getContext().getPresentator().getViewer().getFactory().newPage(list.getClass(), list.getClass(), list, getContext(),getKeyView());
			}
		}

		@Override
		public String getName() {
			return "Операции для вида прибора навигации";
		}
	}

	public DeviceTypeDirectoryPresentation(Class<?> directoryClass,
			List<?> items) {
		super(directoryClass, items);
	}

	// The Operations button follows add, edit, remove and search. The filter panel uses
	// ExtractorNDTSearchCrteria so that device types map to NavigationDeviceTypeSearchCriteria.
	@Override
	@ListField(fields = { @Field(title = "Содержимое", panels = {
			@PanelField(order = 0, actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class),
					@ActionField(clazz = SearchButton.class),
					@ActionField(clazz = Operations.class) }),
			@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
					extractor = ExtractorNDTSearchCrteria.class, clazz = NavigationDeviceTypeSearchCriteria.class)) }) })
	public List<?> getItems() {
		return super.getItems();
	}

	// Static and created once when the class loads. It is shared by all instances and by both
	// static helpers.
	protected static NavigationDeviceTypeWSProxy deviceTypeWSProxy = (NavigationDeviceTypeWSProxy) CurrentProxyFactory
			.getProxy(NavigationDeviceType.class);

	// Fetches the parameter names by the type's id and sets them on the passed object. The same
	// object is returned, now changed in place.
	public NavigationDeviceType editItems(NavigationDeviceType t) {
		DeviceParameterNames[] dpn = deviceTypeWSProxy.getDeviceParameter(
				InitializedVariable.context, t.getId());
		t.setDeviceParameterNames(dpn);
		return t;

	}

	// Every element must be a DeviceParameterNames, or the cast throws. An empty list gives an
	// empty array.
	public static Object getDeviceParameterNamesArray(
			ArrayList<Object> par) {
		DeviceParameterNames[] array = new DeviceParameterNames[par.size()];
		for (int i = 0; i < par.size(); i++) {
			array[i] = (DeviceParameterNames) par.get(i);
		}
		return array;
	}

	// Same lookup as editItems, but static. The argument must be a NavigationDeviceType, and it is
	// changed in place and returned.
	public static Object getNavigationDeviceTypeWithDeviceParameter(
			Object o) {
		DeviceParameterNames[] dpn = deviceTypeWSProxy.getDeviceParameter(
				InitializedVariable.context,
				((NavigationDeviceType) o).getId());
		((NavigationDeviceType) o).setDeviceParameterNames(dpn);
		return o;

	}
}
