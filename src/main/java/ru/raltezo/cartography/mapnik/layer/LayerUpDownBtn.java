/*
 * Moves one selected layer of a mapnik definition one row up or down in the definition's layer
 * list, renumbers the layers from 1 and moves the table selection with it. Subclasses choose the
 * direction through getType: 1 means up, -1 means down.
 */
package ru.raltezo.cartography.mapnik.layer;

import java.util.List;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.cartography.entities.ext.LayerExt;
import ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt;

public class LayerUpDownBtn extends BeanViewerAction <ViewerContext> {
        
    public Integer getType() {return 0;}
    
     @Override
     public void actionPerformed(Object message) {
         List <Object> list = getContext().getPresentator().getSelectedItems();
         if (list == null)
             return;
         MapnikDefinitionExt md = (MapnikDefinitionExt) getContext().getParentContext().getObject();
         List <LayerExt> layerExt = md.getLayersList();
         int selectedRow[] = ((ListViewer)getContext().getPresentator().getViewer()).getTM().getSelectedRows();
         // With several rows selected, down moves the last one and up (below) moves the first one.
         int rowIndex = selectedRow[selectedRow.length-1];
         LayerExt le = (LayerExt)list.get(list.size() - 1);
         if (getType().equals(1)) {
             le = (LayerExt)list.get(0);
             rowIndex = selectedRow[0];
         }
         md.setLayersList(recalcList(le, layerExt));
         
         // The selection follows the moved row and is clamped at the edges. For example, down on
         // the last of 5 rows gives 5, which is clamped to 4.
         int index = rowIndex + 1;
         if (getType().equals(1)) {
            index = rowIndex - 1;            
            if (index < 0) index = 0;
         }
         
         if (index > layerExt.size() - 1)
            index = layerExt.size() - 1;
         ((ListViewer)getContext().getPresentator().getViewer()).getTM().setSelectedRows(new int[] {index});
         
         getContext().getParentContext().setObject(md);
         getContext().getParentContext().getPanel().updateUI();
    }

    private List <LayerExt> recalcList(LayerExt le, List <LayerExt> layerExt) {
        int kn_ext = layerExt.size() - 1;
        if (getType().equals(1))
            kn_ext = 0;
        
        LayerExt le2Arr[] = new LayerExt[layerExt.size()];
        
        // If the layer is already at the edge in the direction of the move, the list is returned
        // unchanged and is not renumbered.
        if (le.equals(layerExt.get(kn_ext))) {
            return layerExt;
        }

        for (int j = 0; j < layerExt.size(); j++) {
            int nextIndex = kn_ext + j * getType(); //обход от крайнего элемента в сторону перемещения
            if (le.equals(layerExt.get(nextIndex))) {
                // The slot at nextIndex - type was filled earlier in the walk, so this swaps le
                // with its neighbour. For example, moving B down in [A,B,C] puts C at 1 and B at
                // 2, giving [A,C,B].
                le2Arr[nextIndex] = le2Arr[nextIndex - getType()];
                le2Arr[nextIndex - getType()] = le;
            }
            else
                le2Arr[nextIndex] = layerExt.get(nextIndex);
        }

        // The list passed in is cleared and refilled rather than replaced, and the indexes become
        // 1 to n in the new order.
        layerExt.clear();
        
        int ind = 1;
         for (int j = 0; j < le2Arr.length; j++) {
            LayerExt le1 = le2Arr[j];
             le1.setIndex(ind);
             layerExt.add(le1);
             
             ind++;
        }
        
        return layerExt;
    }

}
