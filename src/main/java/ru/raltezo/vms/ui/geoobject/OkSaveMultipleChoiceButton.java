/*
 * Handles the OK button of a dialog that grants one geo object group's rights to several owners at
 * once. It first commits pending cell edits, then reads the selected user-group and user id arrays
 * from the edited GeoObjectGroup2RightsOwnerLinkExt. It saves one link per id through the web
 * service, and each link copies the group and the read, edit and delete flags. If neither array is
 * set, it shows an error and leaves the dialog open; otherwise it refreshes the panel two context
 * levels up and closes.
 */
package ru.raltezo.vms.ui.geoobject;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.GeoObjectGroup2RightsOwnerLinkWSProxy;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup2RightsOwnerLink;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectGroup2RightsOwnerLinkExt;

public class OkSaveMultipleChoiceButton extends OkWithSave {
	GeoObjectGroup2RightsOwnerLinkWSProxy proxy = (GeoObjectGroup2RightsOwnerLinkWSProxy) CurrentProxyFactory.getProxy(GeoObjectGroup2RightsOwnerLink.class);

	@Override
	public void actionPerformed(Object b) {
		// Stopping the cell editor and updating the main object first makes the arrays and flags
		// read below match the latest input.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		GeoObjectGroup2RightsOwnerLinkExt g2rExt = (GeoObjectGroup2RightsOwnerLinkExt) getObject();
		// Only null arrays count as no selection. Empty arrays pass this check, save no links and
		// still close the dialog.
		if(g2rExt.getUgListID()==null&&g2rExt.getuListID()==null) {
			getContext().getParentContext()
					.getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("ОШибка", new String[] { "Необходимо выбрать владельцев" }), new BeanViewerAction[]{new MessageOKButton()});
			getContext().getPanel().updateUI();
		}
		else {
			// An id present in both arrays is saved twice, once from each loop.
			if(g2rExt.getUgListID()!=null)
				for(int i=0;i<g2rExt.getUgListID().length;i++) {
					this.createRight(g2rExt,g2rExt.getUgListID()[i]);
				}
			if(g2rExt.getuListID()!=null)
				for(int i=0;i<g2rExt.getuListID().length;i++) {
					this.createRight(g2rExt,g2rExt.getuListID()[i]);
				}

			// This refreshes the panel two levels up, not the dialog's own parent.
			getContext().getParentContext().getParentContext()
					.getPanel().updateUI();
		close();
	}
	}

	/**
	 * The owner is a bare RightsOwner with only its id set; the server call returns a value that
	 * is ignored.
	 */
	private void createRight(GeoObjectGroup2RightsOwnerLinkExt g2rExt, Long id) {
		GeoObjectGroup2RightsOwnerLink g2r = new GeoObjectGroup2RightsOwnerLink();
		RightsOwner ro = new RightsOwner();
		ro.setId(id);
		g2r.setOwner(ro);

		g2r.setGeoGroup(g2rExt.getGeoGroup());
		g2r.setAllowRead(g2rExt.getAllowRead());
		g2r.setAllowEdit(g2rExt.getAllowEdit());
		g2r.setAllowDelete(g2rExt.getAllowDelete());

		proxy.save(InitializedVariable.context, g2r);

	}
}
