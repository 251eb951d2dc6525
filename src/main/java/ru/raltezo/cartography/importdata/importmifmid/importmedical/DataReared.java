/*
 * Reads medical-facility records from a MIF/MID pair and turns each geometry point into a
 * separately tagged node. Coordinates are used as they are, with x and y swapped into
 * latitude-first order. Each MID row is split into a DataProperty. setProperty copies that
 * property's seven columns into tags, and parseWayGeom builds one node per geometry point and
 * appends it to the object's node list.
 */
package ru.raltezo.cartography.importdata.importmifmid.importmedical;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.importdata.AbstractDataProperty;
import ru.raltezo.cartography.importdata.AbstractDataRearedOld;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;

public class DataReared extends AbstractDataRearedOld {

	public DataReared(File mif, File mid) throws IOException {
		super(mif, mid);
	}

	@Override
	public double[] getCoord(double x, double y) {
		// No projection is applied. The pair is only reordered to {y, x}.
		return new double[] { y, x };
	}

	@Override
	public AbstractDataProperty getPropertyFromString(String s) {

		// A row with fewer than seven fields makes the constructor call below throw
		// ArrayIndexOutOfBoundsException.
		String[] ps = s.split(";");

		DataProperty p = new DataProperty(ps[0].replaceAll("\"", ""), ps[1], ps[2].replaceAll("\"", ""), ps[3].replaceAll("\"", ""), ps[4],
				ps[5].replaceAll("\"", ""), ps[6].replaceAll("\"", ""));

		return p;
	}

	@Override
	public void setProperty(AbstractDataProperty dp, List<Tag> lwt) {
		// The cast throws ClassCastException for any property not built by getPropertyFromString.
		DataProperty p = (DataProperty) dp;

		Tag wt = new Tag();
		// ObjectNumber appears twice: under "sourcedb:number" here and under no other key. The
		// other six columns are tagged under their own column names.
		wt.setKey("sourcedb:number");
		wt.setValue(p.getObjectNumber());
		lwt.add(wt);

		wt = new Tag();
		wt.setKey("LayerName");
		wt.setValue(p.getLayerName());
		lwt.add(wt);

		wt = new Tag();
		wt.setKey("LayerNumber");
		wt.setValue(p.getLayerNumber());
		lwt.add(wt);

		wt = new Tag();
		wt.setKey("ObjectName");
		wt.setValue(p.getObjectName());
		lwt.add(wt);

		wt = new Tag();
		wt.setKey("ObjectCode");
		wt.setValue(p.getObjectCode());
		lwt.add(wt);

		wt = new Tag();
		wt.setKey("ObjectLocal");
		wt.setValue(p.getObjectLocal());
		lwt.add(wt);

		wt = new Tag();
		wt.setKey("ObjectKey");
		wt.setValue(p.getObjectKey());
		lwt.add(wt);
	}

	// по каждой точке добавлять
	@Override
	protected void parseWayGeom(ObjectGeom h, AbstractDataProperty p) {
		for (AbstractDataRearedOld.Geom s : h.getList()) {
			Node n = new Node();
			n.setCurrentVersion(1);
			// Only the first coordinate pair of each geometry is used. Index 0 becomes latitude
			// and index 1 becomes longitude.
			double[] dd = s.coord.get(0);
			n.setLat(dd[0]);
			n.setLon(dd[1]);
			// A new list is made for each node, so no two nodes share one tag list.
			List<Tag> lwt = new ArrayList<>();
			setProperty(p, lwt);
			n.setTags(lwt.toArray(new Tag[0]));
			h.getListNode().add(n);
		}
	}

}
