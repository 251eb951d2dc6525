/*
 * Moves the selected passage point (type 1 or 2) one place down the road's element list by
 * swapping it with the next element. It updates both numbers, redraws the list and selects the
 * moved row. Selections of any other type, or no selection, are ignored.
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

public class MoveDown extends BeanViewerAction<ViewerContext> {
    @Override
    public String getHint() {
        return "Переместить вниз";
    }

    @Override
    public String getIcon() {
        return ResourceString.btDownImage;
    }

    @Override
    public void actionPerformed(Object message) {
        RoadWAExt r = (RoadWAExt) getContext().getParentContext().getObject();
        RouteElement select = r.getSelect();
        List<RouteElement> lists = r.getLists();
        if(select!=null && (select.getType()==1 || select.getType()==2))
        {
            int k = lists.indexOf(select);

            // At the last position there is no swap, but the list is still redrawn and row k+1 is
            // still selected.
            if(k<lists.size()-1)
            {
                // Numbers follow index+1, e.g. k=2: select gets 4 and the next element gets 3
                // before they trade places.
                select.setNum(k+2);
                lists.get(k+1).setNum(k+1);
                lists.set(k, lists.get(k+1));
                lists.set(k+1, select);
            }

            // The table selection is set after the redraw, to row k+1, where the element now sits.
            getContext().getParentContext().getPanel().updateUIForPresentatorName("lists");

            ((ListViewerT)getContext().getParentContext().getPanel().getPresentatorForName("lists").getViewer()).getTM().setSelectedRows(new int[]{k+1});
        }
    }
}
