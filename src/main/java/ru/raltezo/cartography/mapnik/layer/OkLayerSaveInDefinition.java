/*
 * OK action of the LayerExtended form. It writes the chosen position into the layer and puts the
 * layer into the layer list of the mapnik definition two contexts up, with no web-service call in
 * this method.
 */
package ru.raltezo.cartography.mapnik.layer;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.ext.LayerExt;
import ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt;

public class OkLayerSaveInDefinition extends OkWithoutSave {

     @Override
     public void actionPerformed(Object message) {
         // Finishes any open cell edit and pushes the form values into the bean before they are
         // read.
         getContext().getPanel().stopCellEditor();
         getContext().getPanel().updateMainObject();
         
         LayerExtended le = (LayerExtended)getObject();
         LayerExt lExt = le.getLayerExt();
         lExt.setIndex(le.getIndex());
         //проверка на уникальность
         MapnikDefinitionExt mdExt = (MapnikDefinitionExt)getContext().getParentContext().getParentContext().getObject();
         List <LayerExt> layersList = mdExt.getLayersList();
         if (layersList != null) {
            boolean have = false;
            for (int i=0; i<layersList.size(); i++)
                if (lExt.equals(layersList.get(i))) {
                    have = true;
                    break;
                }
            if (!have)
                layersList.add(lExt);
         }
         else {
             layersList = new ArrayList();
             layersList.add(lExt);
         }
         mdExt.setLayersList(layersList);
         
         getContext().getParentContext().getParentContext().getPanel().updateUI();
         getContext().getPanel().updateUI();
         close();
     }
    
}
