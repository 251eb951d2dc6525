/*
 * Reports as its object the polygon held by the panel's PolygonStringPresentation, turned into a
 * string, or an empty string when there is no polygon.
 */
package ru.raltezo.vms.ui.mapviewer.polygonstringviewer;

import com.vividsolutions.jts.geom.Polygon;

import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OKPolygon extends OKDirectoryList {

	public OKPolygon() {
	}

	@Override
	public Object getObject() {
		Polygon p = ((PolygonStringPresentation) getContext().getPanel().getObject())
				.getPolygon();
		if (p==null)
			return "";
		return p.toString();
	}

}
