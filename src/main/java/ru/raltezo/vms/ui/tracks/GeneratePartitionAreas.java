/*
 * Splits a chosen route into areas from a track page. The additional button gathers the route, the
 * current navigation device and the page's date range. It then asks the partition service to build
 * areas on the route and reports success or failure in a message box. Nothing happens without a
 * route or a device that has an id.
 */
package ru.raltezo.vms.ui.tracks;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.PartitionAreasOnRouteWSProxy;
import ru.branerix.ws.objects.vms.PartitionAreasOnRouteBuildingParams;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.PartitionAreasOnRoute;
import ru.branerix.ws.objects.vms.entities.Route;

@ListView(
    views = {
        @View(
            title = "Разбиение маршрута", 
            actions = {},
            layoutKeys = "tabSplitPercentLayoutManager"
        )
    }
)
public class GeneratePartitionAreas extends TrackAll {

    // Passes an empty key page to TrackAll and labels the additional button.
    public GeneratePartitionAreas() {
        super("");
        setBtAdditionalName("Разбиение маршрута");
    }

    private Route route;

    @ListField(fields = @Field(title = "Маршрут ", readOnly = false, content = Route.class, order = 60, propertiesLayout = "Split1/h/l/0.2:2//null/# w 200, wrap", viewer = RouteDirectoryViewer.class))
    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }



    @Override
    public void actionBtAdditional(){

        // Panel edits are copied into the object first, so the route just chosen in the directory
        // viewer is the one read.
        getCurrentContext().getParentContext().getPanel().updateMainObject();
        Route route = ((GeneratePartitionAreas)getCurrentContext().getParentContext().getObject()).getRoute();

        if(route == null){
            return;
        }

        // A missing device, or a device without an id, ends the action silently, just as a missing
        // route does above.
        NavigationDevice nd = getDevice();
        if(nd == null || nd.getId() == null){
            return;
        }
        Long currentID = nd.getId();


        PartitionAreasOnRouteWSProxy proxy = (PartitionAreasOnRouteWSProxy) CurrentProxyFactory.getProxy(PartitionAreasOnRoute.class);
        PartitionAreasOnRouteBuildingParams partParams = new PartitionAreasOnRouteBuildingParams();
        // Areas are built with a 30-second period over the interval from getDateFrom() to
        // getDateTill(), for the selected route and device.
        partParams.setPeriodInSec(30);
        partParams.setRouteId(route.getId());
        partParams.setDeviceId(currentID);
        partParams.setStartPeriod(getDateFrom());
        partParams.setFinishPeriod(getDateTill());

        PartitionAreasOnRoute[] list = proxy.generatePartitionAreasOnRoute(InitializedVariable.context, partParams);

        // A null or empty result counts as failure and shows an error. Any other result shows an
        // info message and does not display the areas.
        if(list == null || list.length == 0){
            InitializedVariable.factory.runMessageEx(new ErrorMessage("Не удалось разбить маршрут на области."), new BeanViewerAction[]{new MessageOKButton()});
        }
        else{
            InitializedVariable.factory.runMessageEx(new InfoMessage("Выбранный маршрут разбит на области."), new BeanViewerAction[]{new MessageOKButton()});
        }
    }

}
