/*
 * OK button of the transport group dialog that saves the group only when its name is unchanged or
 * erased, and otherwise shows an error and leaves the dialog open.
 */
package ru.raltezo.vms.ui.transport;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

public class OkSaveTransportGroup extends OkWithSave {

	@Override
	public void actionPerformed(Object message) {
		// запоминаем имя группы ТС до изменения
		String tgOldName = ((TransportGroup)getContext().getObject()).getName();
		// The old name is read from the context object before the panel's edits are committed, so
		// it can be compared with the edited one.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		TransportGroup tgNew = (TransportGroup)getObject();
		boolean save = false;
		// A null or blank name is saved, a name equal to the old one after trimming is saved, and
		// any other change is refused. Example: with old "A1", new " A1 " saves, new "" saves, and
		// new "A2" shows the error. A null old name counts as "", so naming an unnamed group is
		// refused.
		if (tgNew.getName() == null || tgNew.getName().trim().equals("")){
			save = true;
		}
		else if (!tgNew.getName().trim().equals(tgOldName == null ? "" : tgOldName.trim()))	{
			getContext().getParentContext().getPresentator().getViewer().getFactory().
				runMessageEx(
	                    new ErrorMessage("Ошибка при сохранении", 
	                    		new String[]{"Нельзя исправлять имя иконки.\nИмя можно только полностью стереть."}), 
	                    new BeanViewerAction[]{  new MessageOKButton() }
	                );
			save = false;
		}
		else save = true;
		// Saves, refreshes the parent viewer with the returned group, then closes; when save is
		// false the dialog stays open.
		if (save) {
			TransportGroupWSProxy proxy= (TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class);
			tgNew = (TransportGroup) proxy._universalSave(InitializedVariable.context, tgNew);
			getContext().getParentContext().getPresentator().getViewer().update(tgNew, getContext().getParentContext().getAction());
			getContext().getPanel().updateUI();
			close();
		}
	}

}
