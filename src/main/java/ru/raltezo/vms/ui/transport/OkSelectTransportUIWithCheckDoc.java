/*
 * OK button that, before accepting a selected transport, checks through OkWithSaveWithCreator that
 * it has a contract and that no active report blocks it. A failed check shows an error and keeps
 * the window open.
 */
package ru.raltezo.vms.ui.transport;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.transport.report.OkWithSaveWithCreator;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.Transport;

/**
 * Кнопка OK выбора ТС
 * При закрытии окна, проверяет есть ли действующий договор и документы
 * */
public class OkSelectTransportUIWithCheckDoc extends OkSelectTransportUI {
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        // getObject is the inherited lookup, so the transport is fetched from the server here and
        // fetched again when passed to update.
        Transport t = (Transport)getObject();
        // проверка на заведенный договор
        if (!OkWithSaveWithCreator.checkExistDocForTransport(t)) {
        	InitializedVariable.factory.runMessageEx(
            		new ErrorMessage("Нет номера договора у транспортного средства!"), 
                    new BeanViewerAction[]{  new MessageOKButton() }
                );
            return;
        }
        // проверка на заведенный tsDoc и pnDoc
        if (!OkWithSaveWithCreator.checkExistReport(t, null, null)) {
        	InitializedVariable.factory.runMessageEx(
            		new ErrorMessage("Для ТС и/или ПН уже есть действующий протокол!"), 
                    new BeanViewerAction[]{  new MessageOKButton() }
                );
            return;
        }
        // Reached only when both checks pass.
        update(getObject());
		close();
	}
	
	
}
