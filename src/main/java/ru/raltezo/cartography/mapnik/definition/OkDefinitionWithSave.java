/*
 * Finishes the definition editor. It first pulls the panel's edits into its object, then copies
 * the editable tag, font set and layer lists back into the entity arrays. It then saves the entity
 * through the definition proxy, refreshes the panel two contexts up and closes the dialog. It
 * reverses MapnikDefinitionList.editItems, which fills those lists from the arrays.
 */
package ru.raltezo.cartography.mapnik.definition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.MapnikDefinitionWSProxy;
import ru.branerix.ws.objects.cartography.entities.FontSet;
import ru.branerix.ws.objects.cartography.entities.Layer;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinition;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinitionTag;
import ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt;

public class OkDefinitionWithSave extends OkWithSave{
    public void actionPerformed(Object message) {
        getContext().getPanel().updateMainObject();
        MapnikDefinitionExt md = (MapnikDefinitionExt)getContext().getPanel().getObject();
        // A null list (never loaded in the editor) leaves the existing array unchanged; an empty
        // one clears it, so removing the last item in the editor is saved.
        if (md != null && md.getParamTags() != null){
            // Each array is sized from its list and filled in list order, so the saved order
            // follows the editor order.
            MapnikDefinitionTag[] tags = new MapnikDefinitionTag[md.getParamTags().size()];
            for (int i=0; i<md.getParamTags().size();i++){
                tags[i] = md.getParamTags().get(i);
            }
            md.setTags(tags);
        }

        if (md != null && md.getFontsetsList() != null){
            FontSet[] fontsets = new FontSet[md.getFontsetsList().size()];
            for (int i=0; i<md.getFontsetsList().size();i++){
                fontsets[i] = md.getFontsetsList().get(i);
            }
            md.setFontsets(fontsets);
        }

        // Layer index values set in editItems are not renumbered here; only list order decides the
        // array order.
        if (md != null && md.getLayersList() != null){
            Layer[] layers = new Layer[md.getLayersList().size()];
            for (int i=0; i<md.getLayersList().size();i++){
                layers[i] = md.getLayersList().get(i);
            }
            md.setLayers(layers);
        }


        MapnikDefinitionWSProxy proxy = (MapnikDefinitionWSProxy)CurrentProxyFactory.getProxy(MapnikDefinition.class,getContext().getKeyPage());
        // The whole entity, with its rebuilt arrays, is sent in one save call.
        md = (MapnikDefinitionExt)proxy._universalSave(InitializedVariable.context,md);

        // The panel two contexts up is updated and redrawn before this dialog closes, so it
        // reflects the save.
        getContext().getParentContext().getParentContext().getPanel().updateMainObject();
        getContext().getParentContext().getParentContext().getPanel().updateUI();
        close();
    } 
}
