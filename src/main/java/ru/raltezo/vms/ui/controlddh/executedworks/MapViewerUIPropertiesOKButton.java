/*
 * After the base update, writes each of the four work-category colours from a MapPropertiesUIColor
 * back as a system parameter through the SystemParameterList web-service proxy, one
 * saveOneParameter call per colour.
 */
package ru.raltezo.vms.ui.controlddh.executedworks;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.swing.viewers.DefaultViewerUIPropertiesOKButton;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.ws.objects.core.entities.SystemParameterList;

public class MapViewerUIPropertiesOKButton extends DefaultViewerUIPropertiesOKButton {
    @Override
    public void update(Object object) {
    	super.update(object);
        // The object must be a MapPropertiesUIColor, or the cast throws ClassCastException.
        MapPropertiesUIColor prop = (MapPropertiesUIColor) object;
        SystemParameterListWSProxy systemParameterListWSProxy = (SystemParameterListWSProxy)CurrentProxyFactory.getProxy(SystemParameterList.class);
        
        String param;
        
        // Each colour is saved as its default key, the "&divider&#" separator and hex RGB.
        param = ExecutedWorks.DEFAULT_WO_PLAN_WO_TECHNIQUE.concat("&divider&#");
        // toHexString of an ARGB int with an alpha byte of 0x10 or more gives eight digits, and
        // substring(2) drops the alpha pair. Example: 0xFF00FF00 becomes "ff00ff00" and then
        // "00ff00".
        param = param.concat(Integer.toHexString(prop.getC_WO_PLAN_WO_TECHNIQUE()).substring(2));
        // The call passes the shared InitializedVariable.context and null as its second argument.
        systemParameterListWSProxy.saveOneParameter(InitializedVariable.context, null, param);
        
        param = ExecutedWorks.DEFAULT_W_PLAN_WO_TECHNIQUE.concat("&divider&#");
        param = param.concat(Integer.toHexString(prop.getC_W_PLAN_WO_TECHNIQUE()).substring(2));
        systemParameterListWSProxy.saveOneParameter(InitializedVariable.context, null, param);
        
        param = ExecutedWorks.DEFAULT_WO_PLAN_W_TECHNIQUE.concat("&divider&#");
        param = param.concat(Integer.toHexString(prop.getC_WO_PLAN_W_TECHNIQUE()).substring(2));
        systemParameterListWSProxy.saveOneParameter(InitializedVariable.context, null, param);
        
        param = ExecutedWorks.DEFAULT_W_PLAN_W_TECHNIQUE.concat("&divider&#");
        param = param.concat(Integer.toHexString(prop.getC_W_PLAN_W_TECHNIQUE()).substring(2));
        systemParameterListWSProxy.saveOneParameter(InitializedVariable.context, null, param);        
    }
}
