/*
 * Saves a geoarea-to-rights-owner link after calling updateMainObject on the panel. The geometry
 * of the way behind the link's zone is fetched through the way proxy; if there is none, an error
 * message is shown and nothing is saved. A line geometry becomes a one-ring polygon and a
 * multiline becomes a multipolygon, both tagged SRID 4326. That text is set as the link's geometry
 * before the link proxy saves it. The panel two context levels up is then refreshed and close is
 * called.
 */
package ru.raltezo.cartography.geozone.rightsownerlink;

import java.sql.SQLException;

import org.postgis.LineString;
import org.postgis.LinearRing;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.Geoarea2RightsOwnerLinkWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.entities.Geoarea2RightsOwnerLink;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.cartography.entities.ext.Geoarea2RightsOwnerLinkExt;

public class OkGeoarea2RightsOwnerWithSave extends OkWithSave {
	Geoarea2RightsOwnerLinkWSProxy proxy = (Geoarea2RightsOwnerLinkWSProxy) CurrentProxyFactory
			.getProxy(Geoarea2RightsOwnerLink.class);

	WayWSProxy wayProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);

	public OkGeoarea2RightsOwnerWithSave() {
	}

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().updateMainObject();
		Geoarea2RightsOwnerLinkExt g2roExt = (Geoarea2RightsOwnerLinkExt) getContext()
				.getPanel().getObject();
		
		String geom_ ="";
		// If the object, its zone or the zone id is missing, geom_ stays empty and the check below
		// rejects the save.
		if (g2roExt!=null && g2roExt.getZone()!=null && g2roExt.getZone().getId()!=null) {
			Way way = this.wayProxy.getCurrentObject(
					InitializedVariable.context, g2roExt.getZone().getId());
			geom_ = way.getGeom();
		}
		// Null, empty or blank geometry stops here, and close is not called, so nothing is
		// refreshed or closed.
		if (geom_ == null || geom_.trim().equals("") ) {
			InitializedVariable.getFactory(
					getContext().getKeyPage()).runMessageEx(
					new ErrorMessage("Ошибка сохранения",
							new String[] { "Отсутствует ограничивающая геометрия." }),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		g2roExt.setWay_id(g2roExt.getZone().getId());
		String st = geom_;
		String geom = null;

		// a closed line of the zone is turned into a polygon
		Polygon pol = null;
		// The second test is needed because MULTILINESTRING also contains LINESTRING, so
		// "MULTILINESTRING((0 0,1 1))" would otherwise take the single-line branch.
		if (st.toUpperCase().indexOf("LINESTRING") > -1
				&& st.toUpperCase().indexOf("MULTILINESTRING") == -1) {
			LineString ms = null;
			try {
				ms = new LineString(st);
				ms.setSrid(4326);
				LinearRing lr = new LinearRing(ms.getPoints());
				pol = new Polygon(new LinearRing[] { lr });
				pol.setSrid(4326);
				geom = pol.toString();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else if (st.toUpperCase().indexOf("MULTILINESTRING") > -1) {
			MultiLineString ms = null;
			try {
				ms = new MultiLineString(st);
				ms.setSrid(4326);

				MultiPolygon mp = new MultiPolygon(ms.getValue());
				mp.setSrid(4326);
				geom = mp.toString();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Any other geometry type, such as POINT, also leaves geom null here.
		g2roExt.setGeom(geom);

		Geoarea2RightsOwnerLinkWSProxy proxy = (Geoarea2RightsOwnerLinkWSProxy) CurrentProxyFactory
				.getProxy(Geoarea2RightsOwnerLink.class);
		g2roExt = (Geoarea2RightsOwnerLinkExt) proxy._universalSave(
				InitializedVariable.context, g2roExt);

		getContext()
				.getParentContext().getParentContext().getPanel()
				.updateMainObject();
		getContext()
				.getParentContext().getParentContext().getPanel().updateUI();
		close();
	}

}
