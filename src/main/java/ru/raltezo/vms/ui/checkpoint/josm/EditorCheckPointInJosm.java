/*
 * A map-editor action for an existing check point. When the viewer is a BigContentViewer, it
 * passes the viewer's edit instance to editGeomObject. init then starts JosmMain2 with the frame,
 * the check point and the page key. Exceptions are printed and otherwise ignored.
 */
package ru.raltezo.vms.ui.checkpoint.josm;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.CheckPointExt;

public class EditorCheckPointInJosm extends EditorObjectInJosm{

	@Override
	protected void init(Object o) {
		JosmMain2.init(frame, (CheckPointExt) o, ((ViewerContext) getContext()).getKeyPage());
	}

	@Override
	public void actionPerformed(Object message) {
		try {

			if(((ViewerContext) getContext()).getPresentator().getViewer() instanceof BigContentViewer) {
				BigContentViewer<?> bg = (BigContentViewer<?>) ((ViewerContext) getContext()).getPresentator().getViewer();
				// A null edit instance leaves the action without effect.
				Object o = bg.getEditInstance();
				if(o != null) {
					editGeomObject(o);
				}

			}} catch (Exception e1) {
				e1.printStackTrace();
			}
	}

}
