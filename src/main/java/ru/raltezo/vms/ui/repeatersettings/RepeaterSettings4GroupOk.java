/*
 * An OK action that saves one transport-to-repeater link edit for a group of ids, refreshes the
 * "items" list two contexts up while keeping its row selection, reports how many settings were
 * changed, and closes. The order is fixed. Panel edits are committed into the object before it is
 * read. The selection is read before the list refresh and written back after it. The message and
 * close come last, after the update call.
 */
package ru.raltezo.vms.ui.repeatersettings;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Transport2RepeaterLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;
import ru.branerix.ws.objects.vms.entities.ext.Transport2RepeaterLinkExt;

public class RepeaterSettings4GroupOk extends OkWithoutSave 
{
	/**
	 * The proxy is looked up once per action instance from the factory, keyed by the entity class
	 * rather than the extended class.
	 */
	Transport2RepeaterLinkWSProxy proxy = (Transport2RepeaterLinkWSProxy) CurrentProxyFactory.getProxy(Transport2RepeaterLink.class);
	
	@Override
	public void actionPerformed(Object message) 
	{
		// Stopping the cell editor first commits a value still being typed, so that
		// updateMainObject copies it into the object read below.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		Transport2RepeaterLinkExt link = (Transport2RepeaterLinkExt)getObject();
		// The id list is read into a local before the transport id list on the object is set to
		// null, and is passed to update as its own argument.
		Long[] ids = link.getIdList();
		link.setTransportIdList(null);		
		proxy.update(InitializedVariable.context, link, ids);
		
		// keep the selection of the parent list across its refresh
		int[] arraySel = ((ListViewer) getContext().getParentContext().getParentContext()
				.getPanel().getPresentatorForName("items").getViewer()).getTM().getSelectedRows();
		// Refreshing reloads the list rows. The selection saved above is restored by row index, so
		// if the refreshed order differs, other rows end up selected.
		getContext().
				getParentContext().getParentContext().getPanel().updateUIForPresentatorName("items");
		
		// A null or empty selection is left as the refresh made it.
		if (arraySel != null && arraySel.length > 0) {
			((ListViewer) getContext().getParentContext()
					.getParentContext().getPanel().getPresentatorForName("items").getViewer())
					.getTM().setSelectedRows(arraySel);
		}
		
		// The count shown is the number of ids sent, not a figure returned by the update; for
		// example, five ids give "Изменено настроек 5".
		InitializedVariable.factory.runMessageEx(new InfoMessage("Готово", new String[]{"Изменено настроек " + ids.length}),
				new BeanViewerAction[]{new MessageOKButton()});
		
		close();
	}
}
