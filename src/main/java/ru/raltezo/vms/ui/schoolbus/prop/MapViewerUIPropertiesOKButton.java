/*
 * Saves the edited map settings to the server when OK is pressed: after the inherited update, it
 * reads the twelve display values from a MapPropertiesUISchoolBus, formats them as strings and
 * sends them with the ident keys through the SystemParameterList web-service proxy.
 */
package ru.raltezo.vms.ui.schoolbus.prop;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.ws.objects.core.entities.SystemParameterList;

public class MapViewerUIPropertiesOKButton extends DefaultViewerUIPropertiesOKButton {

    @Override
    public void update(Object object) {
        super.update(object);
        // Throws ClassCastException if the panel's bean is any other type; a null getter result
        // below throws NullPointerException before anything is sent.
        MapPropertiesUISchoolBus prop = (MapPropertiesUISchoolBus) object;
        SystemParameterListWSProxy systemParameterListWSProxy = (SystemParameterListWSProxy) CurrentProxyFactory.getProxy(SystemParameterList.class);
        String[] val = new String[12];
        val[0] = prop.getTimeStop().toString();
        // colors are stored as "#RRGGBB", dropping the alpha byte
        val[1] = "#" + Integer.toHexString(prop.getTimeStopColor()).substring(2);
        val[2] = prop.getArrowWidth().toString();
        val[3] = prop.getLifetimeTS().toString();
        val[4] = prop.getColorFrom().toString();
        // Example: Color.GREEN.getRGB() is 0xFF00FF00, toHexString gives ff00ff00, and
        // substring(2) leaves #00ff00.
        val[5] = "#" + Integer.toHexString(prop.getColorRequestChildren()).substring(2);
        val[6] = "#" + Integer.toHexString(prop.getColorRequestWChildren()).substring(2);
        val[7] = "#" + Integer.toHexString(prop.getColorRequestConvoy()).substring(2);
        val[8] = "#" + Integer.toHexString(prop.getColorWRequestWRoute()).substring(2);
        val[9] = "#" + Integer.toHexString(prop.getColorRoute()).substring(2);
        val[10] = "#" + Integer.toHexString(prop.getColorPoint()).substring(2);
        val[11] = prop.getAlphaPoint().toString();
        
        // Sends all twelve values in one call, each paired with the ident key at the same index.
        systemParameterListWSProxy.saveVisualisationParametersList(InitializedVariable.context, MapPropertiesUISchoolBus.ident, val);
        
    }

}
