/*
 * Exports the rows selected in the parent panel to SIODOV. The class of the first selected row
 * chooses among transports, routes, two waybill row types and simple waybills. The id of every
 * selected row is gathered into one list, which becomes the idList of that entity's search
 * criteria and is passed to its proxy's exportToSIODOV. The proxy and the call context are both
 * resolved for the current page key. Afterwards an info dialog shows the number of selected rows.
 */
package ru.raltezo.vms.ui.buttons;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.objects.vms.WaybillUI;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.ext.RouteUIExt;

public class ExportToSIODOVButton extends BeanViewerAction<ViewerContext> {

	/**
	 * A single exportToSIODOV call carries all the selected ids, rather than one call per row.
	 */
	@Override
	public void actionPerformed(Object message) {
		// The parent context is assumed to be a PanelContext; any other type throws a
		// ClassCastException.
		List<?> l = getContext().getParentContext().getPanel().getSelectedItems();

		// A null or empty selection does nothing at all, not even the info dialog.
		if (l!=null && l.size()>0) {
			// One idList is shared by all branches, so if the first item matched two types, the
			// ids would be added twice.
			List<Long> idList = new ArrayList<>();
			// The type of the first selected item picks the export; every item is cast to that
			// type, so a mixed selection throws.
			if ((l.get(0) instanceof TransportUI)) {
				// Ids are copied in selection order, so the criteria carry exactly the selected
				// rows, duplicates included. An empty id list never reaches the proxy because of
				// the size check above.
				for(int i = 0;i<l.size();i++){
					idList.add(((TransportUI)l.get(i)).getId());
				}
				// The same page key picks both the proxy and the call context, which keeps the
				// export tied to the page that owns this button.
				TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class, getContext().getKeyPage());
				TransportSearchCriteria sc = new TransportSearchCriteria();
				sc.setIdList(idList.toArray(new Long[idList.size()]));
				proxy.exportToSIODOV(InitializedVariable.getContext(getContext().getKeyPage()),sc);
			}

			// The checks are independent ifs, not else-ifs. A first row of a class tested nowhere
			// here exports nothing, yet the info dialog still reports the selection size.
			if (l.get(0) instanceof RouteUIExt){
				for(int i = 0;i<l.size();i++){
					idList.add(((RouteUIExt)l.get(i)).getId());
				}
				RouteWSProxy proxy = (RouteWSProxy)CurrentProxyFactory.getProxy(Route.class, getContext().getKeyPage());
				RouteSearchCriteria sc = new RouteSearchCriteria();
				sc.setIdList(idList.toArray(new Long[idList.size()]));
				proxy.exportToSIODOV(InitializedVariable.getContext(getContext().getKeyPage()),sc);
			}

			// This branch and the WaybillUI one build identical WayBillSearchCriteria; only the
			// cast that reads the id differs.
			if (l.get(0) instanceof WayBillExt){
				for(int i = 0;i<l.size();i++){
					idList.add(((WayBillExt)l.get(i)).getId());
				}
				WayBillWSProxy proxy = (WayBillWSProxy)CurrentProxyFactory.getProxy(WayBill.class, getContext().getKeyPage());
				WayBillSearchCriteria sc = new WayBillSearchCriteria();
				sc.setIdList(idList.toArray(new Long[idList.size()]));
				proxy.exportToSIODOV(InitializedVariable.getContext(getContext().getKeyPage()),sc);
			}

			// WaybillUI and WayBillExt both export through the WayBill proxy.
			if (l.get(0) instanceof WaybillUI){
				for(int i = 0;i<l.size();i++){
					idList.add(((WaybillUI)l.get(i)).getId());
				}
				WayBillWSProxy proxy = (WayBillWSProxy)CurrentProxyFactory.getProxy(WayBill.class, getContext().getKeyPage());
				WayBillSearchCriteria sc = new WayBillSearchCriteria();
				sc.setIdList(idList.toArray(new Long[idList.size()]));
				proxy.exportToSIODOV(InitializedVariable.getContext(getContext().getKeyPage()),sc);
			}
			// Simple waybills use their own proxy and criteria class, not the WayBill ones, so
			// they export separately from full waybills.
			if (l.get(0) instanceof WayBillSimpleUI){
				for(int i = 0;i<l.size();i++){
					idList.add(((WayBillSimpleUI)l.get(i)).getId());
				}
				WayBillSimpleWSProxy proxy = (WayBillSimpleWSProxy)CurrentProxyFactory.getProxy(WayBillSimple.class, getContext().getKeyPage());
				WayBillSimpleSearchCriteria sc = new WayBillSimpleSearchCriteria();
				sc.setIdList(idList.toArray(new Long[idList.size()]));
				proxy.exportToSIODOV(InitializedVariable.getContext(getContext().getKeyPage()),sc);
			}
			// Данные о выполнении операции

			InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ", new String[]{" Импортировано строк : " + l.size()}), new BeanViewerAction[]{new MessageOKButton()});
		}
	}

	@Override
	public String getHint() {
		return "Экспорт в СИОДОВ";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btSidov;
	}
}
