/*
 * Editor action that opens the protection-zone JOSM window: the edited object is cast to the
 * web-service Way and passed to JosmMain2.init.
 */
package ru.raltezo.cartography.protectionzones;

import ru.raltezo.cartography.common.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.Way;

public class EditorProtectionZoneInJosm extends EditorObjectInJosm {
	@Override
	public void initFrame(final Object object) {
		JosmMain2.init(frame, (Way) object, getContext().getKeyPage());
	}

}
