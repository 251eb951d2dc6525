/*
 * Saves an edited node and then rebuilds its equipment links. The panel's edits are pushed into
 * the object and the node is saved through the page's proxy. Every link stored for the node's id
 * is then deleted, and each link in the edited list is saved again with that id as its owner.
 * Afterwards the panel two context levels up reloads its object and redraws before this dialog
 * closes.
 */
package ru.raltezo.cartography.mapentrykey.environment;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.AbstractMapEntry2EquipmentLinkWSProxy;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry2EquipmentLink;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.ext.NodeExt;

public class OkNodeWithSave extends OkWithSave {

    @Override
    public void actionPerformed(Object message) {
        getContext().getPanel().updateMainObject();
        
        NodeExt node = (NodeExt)getContext().getPanel().getObject();

        
        // The list is read before the save because the node variable is then replaced by the
        // object the save returns.
        List<AbstractMapEntry2EquipmentLink> list =  node.getList();
        
        NodeWSProxy proxy = (NodeWSProxy)CurrentProxyFactory.getProxy(Node.class, getContext().getKeyPage());
        node = (NodeExt)proxy._universalSave(InitializedVariable.getContext(getContext().getKeyPage()), node);
        
        AbstractMapEntry2EquipmentLinkWSProxy wsProxy = (AbstractMapEntry2EquipmentLinkWSProxy)
                CurrentProxyFactory.getProxy(AbstractMapEntry2EquipmentLink.class, getContext().getKeyPage());
        
        // replace all existing links of the node with the edited list
        wsProxy.deleteAllPerson2EquipmentLink(InitializedVariable.getContext(getContext().getKeyPage()), node.getId());
        
        // A null or empty list leaves the node with no links, since the delete above has already
        // run.
        if ((list!=null)&&(list.size()>0))
        	for (int i = 0; i< list.size(); i++) {
        		AbstractMapEntry2EquipmentLink ame2e = list.get(i);
        		
        		// The owner id is taken from the node returned by the save, not from the edited
        		// copy.
        		ame2e.setOwner_id(node.getId());
        		wsProxy.save(InitializedVariable.getContext(getContext().getKeyPage()), ame2e);
        	}
        
        getContext().getParentContext().getParentContext().getPanel().updateMainObject();
        getContext().getParentContext().getParentContext().getPanel().updateUI();
        
        close();
        

	}

}
