/*
 * Merges the navigation records selected in the track editor into one. The selected ids come from
 * the editor's selection list, and the matching records are averaged into the first of them. That
 * record is saved and the rest are deleted on the server. The editor is then reloaded, the list
 * and map are redrawn and the merged record is selected; if nothing is selected, a warning dialog
 * is shown instead.
 */
package ru.raltezo.vms.ui.tracks.editortrack.buttons;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.tracks.editortrack.EditorTrack;
import ru.raltezo.vms.ui.tracks.editortrack.MapViewerEditor;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.ext.NDDataExt;

public class RemoveGroupButton extends BeanViewerAction<ViewerContext> {

	@Override
	public String getHint() {
		return "Замена группы навигационных отсчетов на один";
	}
	
	@Override
    public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	
	
	@Override
	public String getIcon() {
		return ResourceStrings.btRemoveGroup;
	}
	
	NDDataWSProxy nddataWSProxy = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
	
	@Override
	public void actionPerformed(Object message) {
		List<Long> ls = ((EditorTrack) getContext()
						.getParentContext().getObject()).getSelectData();
		if (ls.size() > 0) {
			// Records are collected in navigation list order, not selection order, so the kept
			// record is the earliest listed selected one.
			List<NDDataExt> list = new ArrayList<NDDataExt>();
			 for (Object d : ((EditorTrack) getContext()
							.getParentContext().getObject()).getNavigationDataList()) {
				 if (ls.contains(((NDDataExt) d).getId())) {
					 list.add((NDDataExt) d);
				 }
			 }
			// Plain arithmetic means of latitude and longitude: selected points at lat 10 and lat
			// 20 give the kept record lat 15.
			double mlat = 0;
			double mlon = 0;
			 for (NDDataExt d : list) {
				 mlat += d.getLat();
				 mlon += d.getLon();
			 }
			 list.get(0).setLat(mlat/list.size());
			 list.get(0).setLon(mlon/list.size());
				// Same type rule as OkWithSaveNDData.update: a record typed add stays add,
				// otherwise it becomes change.
				if (!OkWithSaveNDData.add
		    			.equals(list.get(0).getType())) {
			 list.get(0).setType(OkWithSaveNDData.change);
		    }
			 NDDataExt d = (NDDataExt) (nddataWSProxy.save(InitializedVariable.context, list.get(0)));
			 // Index 0 is the kept record; every other record is deleted and its id dropped from
			 // the selection, so the selection list no longer holds ids of deleted records.
			 for (int i = 1; i < list.size(); i++) {
				 nddataWSProxy.delete(InitializedVariable.context, list.get(i).getId());
				 ((EditorTrack) getContext()
							.getParentContext().getObject()).getSelectData().remove(list.get(i).getId());
			 }
			 	((EditorTrack) getContext()
						.getParentContext().getObject()).loadData(getContext()
								.getParentContext());
			 getContext().getParentContext().getPanel().updateUIForPresentatorName("navigationDataList");
			 
			 ((EditorTrack) getContext()
						.getParentContext().getObject()).selectNode(d,
								 getContext()
											.getParentContext());
			 ((MapViewerEditor) getContext().getParentContext().
						getPanel().getPresentatorForName("value").getViewer())
						.repaint();
		} else {
			InitializedVariable.factory.runMessageEx(
					new WarningMessage("Необходимо выбрать группу навигационных отсчетов"),
					new BeanViewerAction[] { new MessageOKButton() });

		}
		
	}

}
