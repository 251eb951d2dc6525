/*
 * Saves the selected curator. runUpload on the parent CuratorTrackList prepares it, the
 * web-service proxy stores it, and the server-assigned id is copied back. Any exception shows an
 * error dialog with the exception message.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DataCurator;

public class SaveDataCurator extends BeanViewerAction<ViewerContext> {

	@Override
	public boolean isNotEnableWithEmptySelection(){return true;}

	@Override
	public String getHint() {
		return "Сохранить выбранный маршрут в базу данных";
	}

	@Override
	public String getIcon() {
		return ResourceString.btSavetoDBImage;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void actionPerformed(Object message) {

		try {
			BigContentViewer<?> viewer = (BigContentViewer<?>)getContext().getPresentator().getViewer();
			Object editInstance = viewer.getEditInstance();
			DataCurator dc = (DataCurator) editInstance;
			// runUpload may return a different object, and the later setId applies to that
			// returned object.
			dc = ((CuratorTrackList)getContext().getParentContext().getObject()).runUpload(dc);
			DataCurator savedCurator = CuratorTrackList.dataCuratorWSProxy.save(InitializedVariable.context, dc);
			// A non-null id is what makes PlayNote download note files from the server instead of
			// using only the local path.
			dc.setId(savedCurator.getId());

		} catch (Exception e) {
			e.printStackTrace();
			// One handler covers a null selection, a wrong type and a failed save alike; a null
			// exception message appears as the text "null".
			getContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка",
					new String[] { "Не удалось сохранить маршрут в базу данных: " + e.getMessage() }), new BeanViewerAction[] {
							new MessageOKButton() });
		}

	}
}
