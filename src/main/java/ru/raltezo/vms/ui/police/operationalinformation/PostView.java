/*
 * Map view of a police post, keyed by the id of the post's area subdivision rather than by the id
 * argument. Its icon depends on that subdivision, its hint text is written into the hint SVG, and
 * its position comes from the post's point and is null when there is none. It also carries the
 * polygons that PainterPED fills.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.util.List;

import org.apache.batik.dom.GenericText;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Polygon;

import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceSubdivisionType;

public class PostView extends ObjectToView<PolicePost> {

	public PostView(Long id, PolicePost object,
			OperationalInformation information) {
		super(object.getAreaSubdivision().getId(), object, information, null);
	}

	String hint;
	List<Polygon> listPolygon;

	/**
	 * The flag and hint images are set first, so they remain when the subdivision has no type. Our
	 * own subdivision keeps the flag, and a failed fetch of the server icon falls back to it as
	 * well.
	 */
	@Override
	public void setImage(String imageName) {
		this.image = "/iconssvg/flag.svg";
		this.imageH = "/iconssvg/hint3.svg";
		PolicePost p = this.getObject();
		if (p.getAreaSubdivision().getId()
				.equals(OperationalInformation.our)) {
			this.image = "/iconssvg/flag.svg";
		} else {
			PoliceSubdivisionType t = p.getAreaSubdivision().getType();
			if (t != null) {
				String urlStr = information.mapPoliceSubdType.get(t.getId())
						.getIconName();
				try {
					this.image = WarrantToView.getFromServer(urlStr, t.getId(), information.getKeyPage());
				} catch (Exception e) {
					this.image = "/iconssvg/flag.svg";
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void initIcon() {
	}

	@Override
	public void initangle() {
	}

	@Override
	public void select(long id) {
		this.information.setSelectedSubd(id, null);
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
		setterHint();
	}

	@Override
	public void setterHint() {
		// The text is written only once the hint document exists; setHint calls this, so a hint
		// that is already loaded updates at once.
		if (docH != null) {
			GenericText e = (GenericText) docH.getElementById("text")
					.getFirstChild();
			if (e != null) {
				e.setNodeValue(hint);
			}
		}
	}

	@Override
	public GeoPosition getGeoposition() {
		if (this.object.getPoint() != null) {
			return new GeoPosition(this.object.getPoint().getPrLat().doubleValue(), this.object.getPoint().getPrLon().doubleValue());
		}
		return null;
	}

	public List<Polygon> getListPolygon() {
		return listPolygon;
	}

	public void setListPolygon(List<Polygon> listPolygon) {
		this.listPolygon = listPolygon;
	}

}
