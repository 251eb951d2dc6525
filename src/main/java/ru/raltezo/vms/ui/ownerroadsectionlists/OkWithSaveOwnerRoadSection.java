/*
 * The OK action of the owner-road-section editor, which saves the section's watch area before the
 * section itself. It first copies the panel's edited values into the object. It refuses to save,
 * with an error dialog, when there is no watch area or no geometry. Otherwise it saves and then
 * closes the panel.
 */
package ru.raltezo.vms.ui.ownerroadsectionlists;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.vms.entities.OwnerRoadSection;
import ru.branerix.ws.objects.vms.entities.WatchArea;

public class OkWithSaveOwnerRoadSection extends OkWithSave{
	/**
	 * This proxy is used only to save the watch area before the section is saved.
	 */
	WatchAreaWSProxy  watchAreaProxy = (WatchAreaWSProxy) CurrentProxyFactory.getProxy(WatchArea.class);
	@Override
	public void update(Object object) {
		// The watch area must not be null here, and when its name is unset, the road must not be
		// null either. actionPerformed checks only the watch area.
		OwnerRoadSection e=(OwnerRoadSection)object;
		WatchArea w = e.getWatchArea();
		// An unnamed zone gets a default name built from the road's name.
		if (w.getName()==null) w.setName("Зона ответственности вокруг дороги "+e.getRoad().getName());
		// The instance returned by save is put back on the section, so the section is saved with
		// the watch area the server returned.
		w = watchAreaProxy.save(InitializedVariable.context, w);
		e.setWatchArea(w);
		super.update(e);
	}
	@Override
	public void actionPerformed(Object message) {
		// The open cell edit is stopped and the panel's values are written into the main object
		// first; otherwise the checks below would read stale data.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		OwnerRoadSection e = (OwnerRoadSection)getObject();
		// The message asks for a geometry of more than two points, but the code checks only that a
		// watch area and its geometry are present.
		if ((e.getWatchArea()==null || e.getWatchArea().getAreageom()==null))
		{
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Необходимо задать геометрию содержащую более двух точек"),new BeanViewerAction[]{new MessageOKButton()});
			return;
		}
		update(e);
		// Closing happens only after update returns; the early return above leaves the panel open
		// so the user can fix it.
		close();
	}
}
