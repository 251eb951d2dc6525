/*
 * Saves the open request card and, when the save result is above 10, runs the request-card report
 * for it.
 */
package ru.raltezo.vms.ui.request;

import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

/**
 * Сохраняет карточку заявки в Word.
 */
public class Save2WordCard extends Save2Word {

    /* (non-Javadoc)
     * @see ru.raltezo.vms.ui.request.Save2Word#actionPerformed(java.lang.Object)
     */
    @Override
    public void actionPerformed(Object message) {

        // Сохраняем заявку в любом случае
        Integer rez = OkSaveRequest4PlannedRerouting.saveObject(
                getContext());
        // Above 10 the report runs; a negative result goes back to the previous page if the panel
        // may close; 0 to 10 does nothing further.
        if (rez > 10){
            // Ставим отчет на выполнение
            String nameDesign = "request4PlannedReroutingCard.rptdesign";
            String varName = "_requestId";
            // The id is read from the context object after the save call has run.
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
     * Label shown for this action.
     */
    @Override
    public String getName() {
        return new String("Заявка");
    }
}
