/*
 * Supplies, as the context object, the object held by the context's panel, or null when no panel
 * is set.
 */
package ru.branerix.beanviewer.viewer.list;

import ru.branerix.beanviewer.viewer.action.PanelContext;

public class PanelInListContext extends PanelContext {
    @Override
    public Object getObject() {
        if(this.getPanel()!=null){
            return this.getPanel().getObject();
        }else return null;
    }
}
