/*
 * Specializes the parent map viewer for the school-bus view. It installs a PainterData painter and
 * keeps a MapPropertiesUISchoolBus as its UI properties, which is created on first request with
 * the default provider info.
 */
package ru.raltezo.vms.ui.schoolbus.map;

import javax.swing.JComponent;

import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.schoolbus.prop.MapPropertiesUISchoolBus;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewer extends ru.raltezo.vms.ui.controlddh.map.MapViewer
{

    MapPropertiesUISchoolBus prop;

    public MapViewer(UIFactory<JComponent> factory) {
        super(factory);
    }

    protected void initPainterData() {

        painterData = new PainterData();
        painter.addPainter(painterData);

    }

    public Object getUIProperties() {
        // The properties object is created on the first call only, so later calls return the same
        // instance until setUIProperties replaces it.
        if (prop == null) {
            prop = new MapPropertiesUISchoolBus();
            prop.setProvidersInfo(DefaultProvider.getDefaultProviderInfo());
        }
        return prop;
    }

    public Class<?> getUIPropertiesClass() {
        return MapPropertiesUISchoolBus.class;
    }

    public void setUIProperties(Object viewerProperty) {
        // Any other type is ignored entirely: it is neither stored nor passed on to the
        // superclass.
        if (viewerProperty instanceof MapPropertiesUISchoolBus) {
            prop = (MapPropertiesUISchoolBus)viewerProperty;
            super.setUIProperties(viewerProperty);
        }
    }

}
