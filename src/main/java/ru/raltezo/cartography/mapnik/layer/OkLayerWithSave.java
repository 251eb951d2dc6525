/*
 * OK action of the layer edit form. It turns the editor lists paramTags and dsTags back into the
 * tags and datasource arrays, the reverse of LayerList.editItems. It then saves the layer through
 * the web-service proxy, refreshes the panel two contexts up and closes.
 */
package ru.raltezo.cartography.mapnik.layer;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.LayerWSProxy;
import ru.branerix.ws.objects.cartography.entities.DataSourceTag;
import ru.branerix.ws.objects.cartography.entities.Layer;
import ru.branerix.ws.objects.cartography.entities.LayerTag;
import ru.branerix.ws.objects.cartography.entities.ext.LayerExt;

public class OkLayerWithSave extends OkWithSave {
    public void actionPerformed(Object message) {
        getContext().getPanel().updateMainObject();
        LayerExt layer = (LayerExt)getContext().getPanel().getObject();
        // Only a non-empty list overwrites its array; a null or empty list leaves the array as it
        // was.
        if (layer != null && layer.getParamTags() != null && layer.getParamTags().size() > 0) {
            LayerTag[] tags = new LayerTag[layer.getParamTags().size()];
            for (int i=0; i<layer.getParamTags().size(); i++)
                tags[i] = layer.getParamTags().get(i);
            layer.setTags(tags);
        }
        if (layer != null && layer.getDsTags() != null && layer.getDsTags().size() > 0) {
            DataSourceTag[] dsTags = new DataSourceTag[layer.getDsTags().size()];
            for (int i=0; i<layer.getDsTags().size(); i++)
                dsTags[i] = layer.getDsTags().get(i);
            layer.setDatasource(dsTags);
        }
        LayerWSProxy proxy = (LayerWSProxy) CurrentProxyFactory.getProxy(Layer.class);
        // The save goes through _universalSave in the shared InitializedVariable.context; the
        // proxy here is looked up by Layer.class.
        layer = (LayerExt)proxy._universalSave(InitializedVariable.context, layer);
        
        // The grandparent panel reloads its object and redraws, so the saved layer shows there.
        getContext().getParentContext().getParentContext().getPanel().updateMainObject();
        getContext().getParentContext().getParentContext().getPanel().updateUI();
        close();
     }
}
