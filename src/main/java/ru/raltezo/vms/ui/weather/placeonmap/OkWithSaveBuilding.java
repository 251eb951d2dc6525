/*
 * Confirm action that flushes the panel's edits and saves the edited object through the universal
 * proxy picked by its class and key page. It then closes that page's flow.
 */
package ru.raltezo.vms.ui.weather.placeonmap;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkWithSaveBuilding extends OkWithSave{

    @Override
    public void actionPerformed(Object message) {
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        update(getObject());
        getContext().getPanel().getFactory().getFlowManager(getContext().getKeyPage()).close();
    }
    @Override
    public void update(Object object) {
        UniversalProxy proxy = CurrentProxyFactory.getProxy(object.getClass(), getContext().getKeyPage());
        object = ManagerBD.universalSave(proxy, object, getContext().getKeyPage());
        // A null result from the save leaves the parent context's object as it was. Otherwise the
        // saved object replaces it.
        if(object!=null){
            getContext().getParentContext().setObject(object);
        }
    }
        

}
