/*
 * Recomputes a power line's length whenever its item list is edited, and writes the result into
 * the sibling "length" field of the same panel. actionPerformed first refreshes the edited field,
 * then passes the context's item list to calcLength. calcLength orders the items by index,
 * projects each lon/lat pair from one coordinate system into another, and sums the planar
 * distances between consecutive points.
 */
package ru.raltezo.vms.ui.powerline;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;

import ru.raltezo.vms.ui.roads.actions.BuildRoute;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineItemsExt;

public class PowerLineItemsChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		FieldPresentation fp =  getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);
		FieldPresentation fpLength = getContext().getParentContext().getPanel().getPresentatorForName("length");
		List<PowerLineItemsExt> itemsList = (List<PowerLineItemsExt>) getContext().getObject();	
		Double len = calcLength (itemsList);
		System.out.println(" len="+len);
		fpLength.getViewer().setValue(len);
		getContext().getParentContext().getPanel().updateField(fpLength);
		getContext().getParentContext().getPanel().updateUIForPresentatorName("length");	
	}

	/**
	 * Sorts the caller's list in place, so the caller sees the new order; every item needs a
	 * non-null index because compareTo is called on it.
	 */
	public static Double calcLength(List<PowerLineItemsExt> itemsList) {
		//сначала сортируем элементы линии по их индексам
		if (itemsList != null) {
		Collections.sort(itemsList, new Comparator<PowerLineItemsExt>() {
			@Override
			public int compare(PowerLineItemsExt o1, PowerLineItemsExt o2) {
			return o1.getIndex().compareTo(o2.getIndex());				
			}						
		});
		}
		// A null or empty list yields 0.0; a single item also yields 0.0, since the loop never
		// runs.
		Double len = 0.0;
		if (itemsList==null || itemsList.size()==0){
			return len;
		}
		GeometryFactory f = new GeometryFactory();
		try {
		// Both reference systems are parsed from WKT text on every call; any parse or transform
		// failure lands in the catch, which returns the length summed up to that point.
		CoordinateReferenceSystem sourceCRS = CRS.parseWKT(BuildRoute.wkt4326);
		CoordinateReferenceSystem targetCRS = CRS.parseWKT(BuildRoute.wkt3395);
		MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);	
		
		DirectPosition pt1 = new GeneralDirectPosition(itemsList.get(0).getLon(), itemsList.get(0).getLat());
		DirectPosition pt2 = math.transform(pt1, null);
		Coordinate c = new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);
		Point p_old = f.createPoint(c);
		for (int i=1; i<itemsList.size(); i++) {
			pt1 = new GeneralDirectPosition(itemsList.get(i).getLon(), itemsList.get(i).getLat());
			pt2 = math.transform(pt1, null);
			c= new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);
			Point pp = f.createPoint(c);
			// Each segment adds its projected distance divided by 1000 and then by 2: two points
			// 3000 units apart add 1.5.
			len=len+p_old.distance(pp) / 1000 / 2;
			p_old = pp;
		}
		return len;
		}catch (Exception e) {
			e.printStackTrace();
		}		
		return len;
	}
	
}
