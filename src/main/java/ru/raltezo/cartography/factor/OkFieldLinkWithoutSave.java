/*
 * Confirms a field-link edit without contacting the server. It merges the link into the in-memory
 * link list of the factor two context levels up, refreshes both panels and closes. The list
 * reaches the server only when OkFactorWithSave saves the factor.
 */
package ru.raltezo.cartography.factor;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.Factor2OrderFiledLink;
import ru.branerix.ws.objects.cartography.entities.ext.FactorsExt;

public class OkFieldLinkWithoutSave extends OkWithoutSave {

	@Override
	public void actionPerformed(Object message) {
		// Stopping the cell editor first lets a value still being typed in a cell reach the object
		// in updateMainObject.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();

		Factor2OrderFiledLink link = ((Factor2OrderFiledLink)getObject());
		FactorsExt factor = ((FactorsExt)getContext().getParentContext().getParentContext().getObject());
		List<Factor2OrderFiledLink> linkList = factor.getLinks();
		// A factor with no list gets a new one, stored through setLinks below.
		if (linkList == null){
			linkList = new ArrayList<Factor2OrderFiledLink>();
		}
		
		// an id of -1 marks a new link; otherwise the existing entry is replaced
		if (!link.getId().equals(Long.valueOf(-1))){
			// An existing entry is matched by field name and order index, not by id, and only the
			// first match is removed. With [A, B], editing A gives [B, A'], because the edited
			// link is appended at the end.
			for (int i = 0; i < linkList.size(); i++){
				if ((link.getFldName().equals(linkList.get(i).getFldName())) && (link.getOrderIndex().equals(linkList.get(i).getOrderIndex()))){
					linkList.remove(i);
					break;
				}
			}
		}else{
			// Setting the id to 1 sends a later confirm of the same link down the replace path
			// instead of adding it twice.
			link.setId(Long.valueOf(1));
		}

		// Reached by both paths; with no match, the link is simply appended.
		linkList.add(link);
		factor.setLinks(linkList);
		// The factor's panel and this panel are both redrawn, so the link list shows the change.
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		getContext().getPanel().updateUI();
		close();
	}
}
