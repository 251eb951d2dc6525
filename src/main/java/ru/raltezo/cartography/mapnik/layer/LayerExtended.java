/*
 * Edit-form bean that pairs one LayerExt with its position number in a mapnik definition. Its OK
 * action, OkLayerSaveInDefinition, copies the number into the layer and adds the layer to the
 * definition's list.
 */
package ru.raltezo.cartography.mapnik.layer;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.cartography.entities.ext.LayerExt;

/**
 * Класс добавления слоев для MapnikDefinition. Содержит доп. поле index - индекс.
 */
@ListView(views = {
@View(title="Слой", layoutKeys = "tabSplitPercentLayoutManager", actions = {
@ActionViewer(clazz = OkLayerSaveInDefinition.class, checks = @Check (checkId = "LayerWS:save")),
@ActionViewer(clazz = Cancel.class)
}
)
})
public class LayerExtended {
    
    LayerExt layerExt;
    Integer index;

    public LayerExtended(LayerExt layerExt) {
      this.setLayerExt(layerExt);
      // A null layer starts at index 0; otherwise the layer's own index is kept.
      this.setIndex(calcIndex(layerExt));
    }

    public LayerExtended(int i) {
      // Starts with no layer chosen; only the position number is set.
      this.setIndex(i);
    }

    private Integer calcIndex(LayerExt l) {
      return l != null ? l.getIndex() : Integer.valueOf(0);
    }
    
    // Shown with LayerDirectoryViewer, so the layer is picked from the LayerList screen and
    // displayed by its full name.
    @ListField(fields = {
    @Field(title="Наименование", order=100, viewer = LayerDirectoryViewer.class, propertiesLayout = "0/wrap 1/# cell 1 0, w 400# cell 0 0")
    })
    public LayerExt getLayerExt() {
        return layerExt;
    }
    
    public void setLayerExt(LayerExt layerExt) {
        this.layerExt = layerExt;
    }

    @ListField(fields = {
    @Field(title="№ пп", order=200, propertiesLayout = "0# cell 1 1, w 400# cell 0 1")
    })
    public Integer getIndex() {
        return index;
    }
    
    public void setIndex(Integer index) {
        this.index = index;
    }

}
