/*
 * OK action of SubsystemControlForm that writes a parameter's subsystem links. It compares the
 * list as it was when the form opened (getList4ParOld) with the edited list (getList4Par). Links
 * for removed subsystems are deleted by the id found in the form's map, and links for added
 * subsystems are saved as new records. The table two contexts up is then refreshed and the form
 * closed. Without a parameter, only a warning is shown.
 */
package ru.raltezo.vms.ui.systemparameter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.SystemParameter4SubsystemsWSProxy;
import ru.branerix.ws.objects.vms.entities.Subsystem;
import ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems;

public class OkSaveSubsystem4Parameter extends OkWithoutSave {

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		SystemParameter4SubsystemsWSProxy proxyLink = (SystemParameter4SubsystemsWSProxy)CurrentProxyFactory.getProxy(SystemParameter4Subsystems.class);
		SystemParameter4Subsystems link;
		SubsystemControlForm form = (SubsystemControlForm)getContext().getObject();
		Long systemParameterId = form.getParameter() == null ? null : form.getParameter().getId();
		if(systemParameterId != null) {

			// сначала убираем лишние связи
			for (Subsystem ss : form.getList4ParOld()) {
				if (!form.getList4Par().contains(ss)) {
					link = form.getMap().get(ss.getId());
					if(link != null) proxyLink.delete(InitializedVariable.context, link.getId());
				}
			}
			
			// добавляем новые связи
			for (Subsystem ss : form.getList4Par()) {
				// For example, with old {A, B} and new {B, C}, A's link is deleted, C's link is
				// saved and B is left alone.
				if (!form.getList4ParOld().contains(ss)) {
					link = new SystemParameter4Subsystems();
					link.setParameter(form.getParameter());
					link.setSubsystem(ss);
					proxyLink.save(InitializedVariable.context, link);
				}
			}

			
			// обновляем таблицу
			getContext().getParentContext().getParentContext().getPanel().updateUI();

				
			close();
			
		} else 
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Не выбран параметр"), new BeanViewerAction[] { new MessageOKButton() });
	}
}
