/*
 * Button action that writes a report flag, taken from getView (1 here), onto each selected journal
 * row and saves that row. Rows are saved one at a time through the journal proxy. If any save
 * fails, a single error message reports it, and the parent panel is refreshed in every case.
 */
package ru.raltezo.vms.ui.journaldispatcheryotk;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.JournalDispatcherYOTKWSProxy;
import ru.branerix.ws.objects.vms.entities.JournalDispatcherYOTK;
import ru.branerix.ws.objects.vms.entities.ext.JournalDispatcherYOTKExt;

public class AdderFromReport  extends BeanViewerAction<ViewerContext>
{

    @Override
    public void actionPerformed(Object message)
    {
        UISetter panel = getContext().getParentContext().getPanel();
        // Raw list of selected rows. A null or empty selection saves nothing but still reaches the
        // refresh at the end.
        List par = getContext().getPresentator().getSelectedItems();
        if (par != null && !par.isEmpty())
        {
            JournalDispatcherYOTKWSProxy proxyDisp = ((JournalDispatcherYOTKWSProxy) CurrentProxyFactory.getProxy(JournalDispatcherYOTK.class));
            Exception lastError = null;
            for (Object ob : par)
            {
                // Each row is saved separately. A failed cast or save does not stop the loop,
                // so some rows may be saved and others not; the user is told afterwards.
                try
                {
                    JournalDispatcherYOTKExt jd = (JournalDispatcherYOTKExt) ob;
                    // getView can be overridden, so a subclass can reuse this loop with another
                    // value; RemoverFromReport, for example, stores 0.
                    jd.setView(getView());
                    jd = (JournalDispatcherYOTKExt) proxyDisp._universalSave(InitializedVariable.context, jd);
                } catch (Exception e)
                {
                    // Only the last exception is kept: with three failures, the message shows the
                    // text of the third.
                    lastError = e;
                }
            }
            if (lastError != null)
            {
                getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Не удалось сохранить часть записей: " + lastError.getMessage()), new BeanViewerAction[]{new MessageOKButton()});
            }
        }
        // The refresh runs whether or not anything was saved.
        panel.updateUI();
    }

    public String getHint()
    {
        return "Добавить в отчет журнал диспетчера";
    }

    public String getIcon()
    {
        return ResourceStrings.btMarkAll;
    }
    
    public Integer getView(){ return new Integer(1);}
}
