/*
 * Shifts the time bounds of the links selected in the route's link list by a number of seconds
 * entered in ShiftIntervalForm, then saves each link. Each selected link with an id is first
 * reloaded through the proxy and replaces its list entry, so the shift applies to the reloaded
 * values rather than to what the table held. The link's own min and max bounds and every
 * regularity and fact entry's bounds move by the same offset.
 */
package ru.raltezo.vms.ui.route;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

public class OkShiftIntervalButton extends OkWithSave {
    /**
     * This proxy both reloads and saves the links.
     */
    Route2CheckPointLinkWSProxy proxy = ((Route2CheckPointLinkWSProxy)CurrentProxyFactory.getProxy(Route2CheckPointLink.class));

    @Override
    public void actionPerformed(Object message) {
        this.getContext().getPanel().stopCellEditor();
        this.getContext().getPanel().updateMainObject();
        ShiftIntervalForm ob = (ShiftIntervalForm)this.getObject();
        Integer offset = ob.getOffset();
        // The selection comes from the list panel two contexts up, not from this dialog's object.
        List<Route2CheckPointLinkExt> list = (List<Route2CheckPointLinkExt>)this.getContext().getParentContext().getParentContext().getPanel().getSelectedItems();
        // With no offset or nothing selected, no link is touched, but the list is still refreshed
        // and the dialog closed.
        if (offset != null && list != null && list.size() > 0) {
            for(int i = 0; i < list.size(); ++i) {
                if (list.get(i) != null && list.get(i).getId() != null) {
                    list.set(i, (Route2CheckPointLinkExt)proxy.getCurrentObject(InitializedVariable.context, list.get(i).getId()));
                    if (list.get(i) != null && list.get(i).getMinOffsetInSec() != null) {
                        // Null bounds stay null, and set ones move by the offset; for example, an
                        // offset of -60 turns 3600 into 3540.
                        list.get(i).setMinOffsetInSec(list.get(i).getMinOffsetInSec() + offset);
                    }

                    if (list.get(i) != null && list.get(i).getMaxOffsetInSec() != null) {
                        list.get(i).setMaxOffsetInSec(list.get(i).getMaxOffsetInSec() + offset);
                    }

                    if (list.get(i) != null && list.get(i).getMinFactInSec() != null) {
                        list.get(i).setMinFactInSec(list.get(i).getMinFactInSec() + offset);
                    }

                    if (list.get(i) != null && list.get(i).getMaxFactInSec() != null) {
                        list.get(i).setMaxFactInSec(list.get(i).getMaxFactInSec() + offset);
                    }

                    // Every regularity and fact entry is shifted by the same offset, so the
                    // per-interval values keep their position relative to the link's own bounds.
                    if (list.get(i).getRegularity() != null && list.get(i).getRegularity().length > 0) {
                        for(int j = 0; j < list.get(i).getRegularity().length; ++j) {
                            if (list.get(i).getRegularity()[j].getMinInSec() != null) {
                                list.get(i).getRegularity()[j].setMinInSec(list.get(i).getRegularity()[j].getMinInSec() + offset);
                            }

                            if (list.get(i).getRegularity()[j].getMaxInSec() != null) {
                                list.get(i).getRegularity()[j].setMaxInSec(list.get(i).getRegularity()[j].getMaxInSec() + offset);
                            }
                        }
                    }

                    if (list.get(i).getFact() != null && list.get(i).getFact().length > 0) {
                        for(int j = 0; j < list.get(i).getFact().length; ++j) {
                            if (list.get(i).getFact()[j].getMinInSec() != null) {
                                list.get(i).getFact()[j].setMinInSec(list.get(i).getFact()[j].getMinInSec() + offset);
                            }

                            if (list.get(i).getFact()[j].getMaxInSec() != null) {
                                list.get(i).getFact()[j].setMaxInSec(list.get(i).getFact()[j].getMaxInSec() + offset);
                            }
                        }
                    }
                }

                // Every selected element is saved, including those without an id, which were
                // neither reloaded nor shifted.
                proxy.save(InitializedVariable.context, list.get(i));
            }
        }

        this.getContext().getParentContext().getParentContext().getPanel().updateUI();
        this.close();
    }
}
