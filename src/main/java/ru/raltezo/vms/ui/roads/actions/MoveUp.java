/*
 * Moves the selected passage point (type 1 or 2) one place up the road's element list by swapping
 * it with the previous element. It fixes both numbers, redraws the list and selects the moved row.
 * The parent context is cast to PanelContext for every access.
 */
package ru.raltezo.vms.ui.roads.actions;

import java.util.List;

import ru.raltezo.vms.ui.roads.ListViewerT;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class MoveUp extends BeanViewerAction<ViewerContext> {
    @Override
    public String getHint() {
        return "Переместить вверх";
    }

    @Override
    public String getIcon() {
        return ResourceString.btUpImage;
    }

    @Override
    public void actionPerformed(Object message) {
        RoadWAExt r = (RoadWAExt) ((PanelContext)getContext().getParentContext()).getObject();
        RouteElement select = r.getSelect();
        List<RouteElement> lists = r.getLists();
        if(select!=null && (select.getType()==1 || select.getType()==2))
        {
            int k = lists.indexOf(select);

            // At index 0 there is no swap, but the list is still redrawn and row k-1 is still
            // selected.
            if(k>0){
                // Numbers follow index+1, e.g. k=3: select gets 3 and the previous element gets 4
                // before they trade places.
                select.setNum(k);
                lists.get(k-1).setNum(k+1);
                lists.set(k, lists.get(k-1));
                lists.set(k-1, select);
            }


            ((PanelContext)getContext().getParentContext()).getPanel().updateUIForPresentatorName("lists");

            ((ListViewerT)((PanelContext)getContext().getParentContext()).getPanel().getPresentatorForName("lists").getViewer()).getTM().setSelectedRows(new int[]{k-1});
        }
    }
}
