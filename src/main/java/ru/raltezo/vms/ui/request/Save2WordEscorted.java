/*
 * Same save-then-report flow as Save2WordCard, but runs request4PlannedRerouting.rptdesign, the
 * design the list's report button also uses.
 */
package ru.raltezo.vms.ui.request;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

/**
 * Сохраняет заявку с сопровождением в Word.
 */
public class Save2WordEscorted extends Save2Word {

    /* (non-Javadoc)
     * @see ru.raltezo.vms.ui.request.Save2Word#actionPerformed(java.lang.Object)
     */
    @Override
    public void actionPerformed(Object message) {

    // Сохраняем заявку в любом случае
    Integer rez = OkSaveRequest4PlannedRerouting.saveObject(
            getContext());
    // Results above 10 start the report, negative results go back if the panel can close, and 0 to
    // 10 leave the form open.
    if (rez > 10){
        // Ставим отчет на выполнение
        String nameDesign = "request4PlannedRerouting.rptdesign";
        // Same parameter name that Request4PlannedReroutingRunReportButton uses for the request
        // id.
        String varName = "_requestId";
        Long reqID= ((Request4PlannedReroutingExt) getContext()
                .getObject()).getId();
        send2Run(nameDesign, varName, reqID);
    } else if (rez < 0){
        if(getContext().getPanel().canClosed()==true){
            getContext().getPanel().getFactory().backward(
                    getContext().getKeyPage());
        }
    }

    }

    /**
     * Label that tells this action apart from the plain card export.
     */
    @Override
    public String getName() {
        return new String("Заявка с сопровождением");
    }


}
