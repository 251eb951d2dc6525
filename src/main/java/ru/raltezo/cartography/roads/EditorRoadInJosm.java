/*
 * Edit action whose frame is filled by JosmMain2, given the chosen object as a Way and the page
 * key.
 */
package ru.raltezo.cartography.roads;

import ru.raltezo.cartography.common.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.Way;

public class EditorRoadInJosm extends EditorObjectInJosm {

	@Override
	public void initFrame(Object o) {
		JosmMain2.init(frame, (Way) o, ((ViewerContext) getContext()).getKeyPage());

	}
}
