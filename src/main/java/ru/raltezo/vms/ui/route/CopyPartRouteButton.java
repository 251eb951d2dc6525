/*
 * Copies the IDs of the selected route-to-checkpoint links into static RouteList state for a later
 * paste. It also stores the midpoint of the first link's offset window, then refreshes the parent
 * panel.
 */
package ru.raltezo.vms.ui.route;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;

public class CopyPartRouteButton extends BeanViewerAction<ViewerContext>{

	public void actionPerformed(Object object) {		
		UISetter panel = getContext().getParentContext().getPanel();
		List<?> obj=getContext().getPresentator().getSelectedItems();
		
		List<Long> idList=new ArrayList<Long>();
		if(obj!=null&&!obj.isEmpty()) {
			for(int i=0;i<obj.size();i++)
				idList.add((((Route2CheckPointLink)obj.get(i)).getId()));
			// Only the first selected link's offsets are checked. If either is null an error
			// dialog appears, but the ID list is still stored below; otherwise the stored offset
			// is their midpoint, e.g. min 120 and max 180 give 150.
			if ((((Route2CheckPointLink)obj.get(0)).getMinOffsetInSec()==null)||(((Route2CheckPointLink)obj.get(0)).getMaxOffsetInSec()==null)){
				InitializedVariable.factory.runMessageEx(new ErrorMessage("У связи маршрута с контрольной точкой не установлено время прохождения."), new BeanViewerAction[]{new MessageOKButton()});
				
			}else
				RouteList.setOffsetFirstCopy((((Route2CheckPointLink)obj.get(0)).getMaxOffsetInSec()+((Route2CheckPointLink)obj.get(0)).getMinOffsetInSec())/2);
		}
		// A null or empty selection stores an empty list, replacing whatever an earlier copy left
		// there.
		RouteList.setCopyIdList(idList);
        panel.updateUI();

	}
	
	public String getHint() {
        return "Копировать часть маршрута";
	}

	public String getIcon() {
		return ResourceStrings.btCopy;
	}

}
