/*
 * Resets the selected offset rows of a checkpoint link to the link's default bounds. For each
 * selected row it finds the fact and regularity entries with the same hour and copies the link's
 * fact or offset minimum and maximum into them. It then repaints the panel.
 */
package ru.raltezo.vms.ui.route;

import java.util.List;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.OffsetInSec;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

public class SelectDefaultFactOffsetInSec extends BeanViewerAction<ViewerContext> {

	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object message) {
		UISetter panel = this.getContext().getParentContext().getPanel();
		// Commits the open cell edit and the panel values first, so the defaults read from the
		// link reflect the latest input.
		panel.stopCellEditor();
		panel.updateMainObject();
		Route2CheckPointLinkExt link = (Route2CheckPointLinkExt)getContext().getParentContext().getObject();
		List<Object> list = (List<Object>) panel.getSelectedItems();
		if(list != null && list.size() > 0){
			for(int i = 0; i < list.size(); i++){				
				// Fact entries change only when the link has a fact array and both fact defaults;
				// otherwise they are left as they are.
				if(link.getFact() != null && link.getMinFactInSec() != null && link.getMaxFactInSec() != null){
					for(int k = 0; k < link.getFact().length; k++){
						// The match is on hour alone, so every entry with that hour is updated,
						// not just the first.
						if(((OffsetInSec)list.get(i)).getHour().equals(link.getFact()[k].getHour())){
							link.getFact()[k].setMinInSec(link.getMinFactInSec());
							link.getFact()[k].setMaxInSec(link.getMaxFactInSec());
						}
					}
				}
				// Regularity entries follow the same rule but take the offset defaults instead of
				// the fact ones.
				if(link.getRegularity() != null && link.getMinOffsetInSec() != null && link.getMaxOffsetInSec() != null){
					for(int k = 0; k < link.getRegularity().length; k++){
						if(((OffsetInSec)list.get(i)).getHour().equals(link.getRegularity()[k].getHour())){
							link.getRegularity()[k].setMinInSec(link.getMinOffsetInSec());
							link.getRegularity()[k].setMaxInSec(link.getMaxOffsetInSec());
						}
					}
				}
			}
		}
		panel.updateUI();
	}

	@Override
	public String getHint() {
		return "Установить выделенные по умолчанию";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btDataExchange;
	}

}
