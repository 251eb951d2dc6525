/*
 * Holds the map viewer's settings as a bean that the beanviewer annotations render as a titled
 * form with OK and Cancel actions. The form has a disk-cache flag and a provider field whose
 * choices come from DefaultProvider's directory viewer. @XmlRootElement lets JAXB write and read
 * it as XML.
 */
package ru.raltezo.cartography.mapviewer.providertiles;

import javax.xml.bind.annotation.XmlRootElement;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;

@ListView(views = { 
        @View(title = "Настройка отображателя карт", 
                actions = { @ActionViewer(clazz = DefaultViewerUIPropertiesOKButton.class),@ActionViewer(clazz = PanelContext.CancelButton.class) }
        ) 
    }
)
@XmlRootElement
public class MapPropertiesUI {
    
    // Disk caching is on until the form or JAXB sets it otherwise.
    boolean withCache =true;

    @ListField(fields = @Field(order = 10, title = "Использовать КЭШ на диске"))
    public boolean isWithCache() {
        return withCache;
    }
    public void setWithCache(boolean withCache) {
        this.withCache = withCache;
    }
    
    // Selected tile source; null until one is chosen or loaded.
    ProviderInfo providersInfo;
    @ListField(fields = @Field(order = 10, title = "Провайдер соединения", 
            viewer = DefaultProvider.AbstractDefaultProvidersViewer.class ))
    
    public ProviderInfo getProvidersInfo() {
        return providersInfo;
    }
    public void setProvidersInfo(ProviderInfo providersInfo) {
        this.providersInfo = providersInfo;
    }
}
