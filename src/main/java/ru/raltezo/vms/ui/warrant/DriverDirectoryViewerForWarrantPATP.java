/*
 * Driver picker for a warrant form that adds an arrow button to derive the warrant's transport and
 * subdivision from the chosen driver. Search text is applied to the tab number. When the workplace
 * runtime parameter ExactSearch is 1, it is wrapped in wildcards. Otherwise it is used as typed,
 * with results sorted by tabNum ascending. The button flushes the form into its WarrantExt and
 * fetches the driver's transport link active on the warrant date. It copies that link's transport
 * and the transport's subdivision, then refreshes both fields.
 */
package ru.raltezo.vms.ui.warrant;

import java.util.HashMap;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.driver.DriverDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

public class DriverDirectoryViewerForWarrantPATP<T> extends DriverDirectoryViewer<T> {

    public DriverDirectoryViewerForWarrantPATP(UIFactory<T> factory) {
        super(factory);
    }
    /**
     * Runtime parameters are loaded on the first search from the workplace of the viewer's page,
     * then cached for this instance.
     */
    HashMap<String, String> sp = null;
    @Override
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        if (sp == null)
            sp = InitializedVariable.runtimeParameters(
                    InitializedVariable.getWorkplaceId(getViewerContext().getKeyPage()));
        if ((sp.get("ExactSearch") != null) && (sp.get("ExactSearch").equals("1")))
            ((DriverSearchCriteria) sc).setTabNum("*" + value + "*");
        else {
            SortObject so1 = new SortObject();
            so1.setDirection(SortObject.DIRECTION_ASC);
            so1.setName("tabNum");
            ((DriverSearchCriteria) sc).setTabNum(value);
            ((DriverSearchCriteria) sc).setListSort(new SortObject[]{so1});
        }
        return sc;
    }

    BeanViewerAction<ViewerContext> button;
    T b3;
    @SuppressWarnings("unchecked")
    @Override
    protected void initButton(T panel) {
        super.initButton(panel);
        // The anonymous action only forwards to buttonActionPerfomedChangeDriver, so it works
        // through this viewer's context.
        button = new BeanViewerAction<ViewerContext>() {
            @Override public void actionPerformed(Object message) {
                buttonActionPerfomedChangeDriver();
            }
        };
        button.setName("");
        button.setIcon(ResourceStrings.btArrowLeft);
        button.setHint("Сделать подстановку на основе этого водителя");
        // getAction receives the current b3, which is null on the first call, and its returned
        // component replaces b3. The component is then sized 22x22 and added with a fixed 20-wide,
        // 22-high constraint.
        b3 = getFactory().getAction(button, b3);
        getFactory().setPropertyToComponent("size", "22x22", b3);
        getFactory().putObjectToContainer(b3, panel, "width 20:20:20, height 22:22:22");
    }

    Transport2DriverLinkWSProxy proxyT = (Transport2DriverLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DriverLink.class);
    Transport2DriverLinkSearchCriteria scT = null;
    public void buttonActionPerfomedChangeDriver() {
       // Flushes edits into the parent object first, so the driver and warrant date read below are
       // current.
       getViewerContext().getParentContext().getPanel().updateMainObject();
       WarrantExt w = (WarrantExt)getViewerContext().getParentContext().getObject();
       // With no warrant or no driver, nothing is changed, but both fields are still refreshed
       // below.
       if ((w != null) &&(w.getDriver() != null)){
           scT = new Transport2DriverLinkSearchCriteria();
           scT.setDriverIdList(new Long[]{w.getDriver().getId()});
           scT.setActiveOnDate(w.getWarrantDate());
           SearchResultList listT = proxyT.getList(InitializedVariable.context, scT);
            // When several links match, only the first in service order is used. An empty result
            // leaves transport and subdivision as they were.
            if ((listT != null)&&(listT.getObjList() != null)&&(listT.getObjList().length > 0)){
                w.setTransport(((Transport2DriverLink)listT.getObjList()[0]).getTransport());
                // A link with a null transport sets transport to null and keeps the old
                // subdivision.
                if (((Transport2DriverLink)listT.getObjList()[0]).getTransport() != null) 
                    w.setSubdivision(((Transport2DriverLink)listT.getObjList()[0]).getTransport().getSubdivision());
            }            
       }
       getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("transport");
       getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("subdivision");
       getViewerContext().getParentContext().getPanel().updateMainObject();
    }
}
