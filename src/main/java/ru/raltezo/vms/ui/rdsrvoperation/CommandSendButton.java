/*
 * Opens a command-sending form for the items selected in the parent panel, which may be navigation
 * devices or transports. Starting from devices, it checks that all selected devices share one
 * device type, then loads the transports they are attached to. Starting from transports, it loads
 * their attached devices and applies the same type check to them. On success a CommandSendForm
 * receives both lists and opens as a new page; a type mismatch, or transports with no devices,
 * shows an error dialog instead.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceUIWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUISearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

public class CommandSendButton extends BeanViewerAction<ViewerContext>{

	@Override
	public void actionPerformed(Object message) {
		// Nothing happens when the selection is null or empty. The first item's type decides which
		// branch runs, and the casts inside each branch expect the rest of the selection to be of
		// that same type.
		List<?> l  = getContext().getParentContext().getPanel().getSelectedItems();
		if (l!=null && l.size()>0){
			CommandSendForm form = null;
			Object obj = l.get(0);
			if (obj instanceof NavigationDeviceUI){
				NavigationDeviceUI nd = (NavigationDeviceUI) obj;
				List<Long> listIdT = new ArrayList<Long>();
				List<NavigationDeviceUI> listND = new ArrayList<NavigationDeviceUI>();
				// Each device's type is compared with the first device's using equals, and the
				// loop stops at the first mismatch. For example, types T, T, U set identical to
				// false at the third device, so an error is shown and no form is built.
				boolean identical = true;
				NavigationDeviceType ndt = nd.getDeviceType();
				for (int i=0;i<l.size();i++){
					NavigationDeviceUI nd_ = (NavigationDeviceUI) l.get(i);
					if (!ndt.equals(nd_.getDeviceType())){identical =false;break;};
					// A device without a transport id is still added to listND but contributes no
					// id, so listT can end up shorter than listND.
					if (nd_.getTransportId()!=null) listIdT.add(nd_.getTransportId());
					listND.add(nd_);
				}
				if (!identical){
					showError(this.getContext(),"У выбранных объектов\n разные типы приборов навигации.");
					return;
				}else{
					List<TransportUI> listT = new ArrayList<TransportUI>();
					// When no selected device has a transport, the lookup is skipped and the form
					// is built with an empty transport list.
					if (listIdT.size()>0){
						TransportUIWSProxy proxy = (TransportUIWSProxy) CurrentProxyFactory.getProxy(TransportUI.class,
				                getContext().getKeyPage());
						TransportSearchCriteria sc = new TransportSearchCriteria();
						sc.setIdList(listIdT.toArray(new Long[listIdT.size()]));
						// Both the proxy and the call context are keyed by the current page. Each
						// returned object is cast to TransportUI.
						SearchResultList sr = proxy.getList(InitializedVariable.getContext(getContext().getKeyPage()), sc);
						if (!sr.isEmpty()){
							for (int i=0;i<sr.getObjList().length;i++){
								listT.add((TransportUI)sr.getObjList()[i]);
							}
						}
					}
					form = new CommandSendForm(getContext().getKeyPage(),listT,listND);
				}
			}
			if (obj instanceof TransportUI){
				List<Long> listIdND = new ArrayList<Long>();
				List<TransportUI> listT = new ArrayList<TransportUI>();
				for (int i=0;i<l.size();i++){
					TransportUI t = (TransportUI) l.get(i);
					if (t.getDeviceId()!=null) listIdND.add(t.getDeviceId());
					listT.add(t);
				}
				List<NavigationDeviceUI> listND = new ArrayList<NavigationDeviceUI>();
				// A transport without a device is kept in listT but adds no id. An error is shown
				// only when none of the selected transports has a device.
				if (listIdND.size()<=0){
					showError(this.getContext(),"У выбранного транспорта\n отсутствуют подключенные приборы.");
					return;
				}
				NavigationDeviceUIWSProxy proxy = (NavigationDeviceUIWSProxy) CurrentProxyFactory.getProxy(NavigationDeviceUI.class,
		                getContext().getKeyPage());
				NavigationDeviceUISearchCriteria sc = new NavigationDeviceUISearchCriteria();
				sc.setIdList(listIdND.toArray(new Long[listIdND.size()]));
				SearchResultList sr = proxy.getList(InitializedVariable.getContext(getContext().getKeyPage()), sc);
				// If the search finds nothing, listND stays empty and the form still opens with
				// just the transports. Otherwise the fetched devices are checked against the first
				// result's type, the same way as in the device branch.
				if (!sr.isEmpty()){
					boolean identical = true;
					NavigationDeviceType ndt = ((NavigationDeviceUI)sr.getObjList()[0]).getDeviceType();
					for (int i=0;i<sr.getObjList().length;i++){
						NavigationDeviceUI nd_ = (NavigationDeviceUI) sr.getObjList()[i];
						if (!ndt.equals(nd_.getDeviceType())){identical =false;break;};
						listND.add((NavigationDeviceUI)sr.getObjList()[i]);
					}
					if (!identical){
						showError(this.getContext(),"У выбранных объектов\n разные типы приборов навигации.");
						return;
					}
				}
				form = new CommandSendForm(getContext().getKeyPage(),listT,listND);
			}
			getContext().getPresentator().getViewer().getFactory().newPage(CommandSendForm.class, CommandSendForm.class, form,getContext());
		}
	}
	/**
	 * Shows mess in an error dialog whose only button is OK. Each caller returns right after this,
	 * so no form page is opened.
	 */
	private void showError(ViewerContext context,String mess) {
		context.getPresentator().getViewer().getFactory()
        .runMessageEx(new ErrorMessage(mess),new BeanViewerAction[]{new MessageOKButton() });		
	}
	@Override
	public String getHint() {
		return "Передача команды";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btSend;
	}
}
