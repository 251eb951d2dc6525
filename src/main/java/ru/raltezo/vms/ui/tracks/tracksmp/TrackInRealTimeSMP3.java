/*
 * Whenever a new alarm point is set, ranks the listed transports by route distance to that point.
 * calclPath works on a background thread in three steps. It clears old distances on the event
 * thread while saving the table selection, computes each tracked device's route distance off the
 * event thread, then stores the distances, re-sorts the transport list and restores the selection
 * on the event thread. calcLock makes runs execute one at a time.
 */
package ru.raltezo.vms.ui.tracks.tracksmp;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.jxmapviewer.viewer.GeoPosition;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;

import ru.raltezo.vms.ui.geo.GeoUtils;
import ru.raltezo.vms.ui.police.operationalinformation.Routes;
import ru.raltezo.vms.ui.tracks.OneTrack;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

@ListView(views = {@View(
		title = "Отображение данных в реальном времени 3",
		actions = {},
		layoutKeys = "tabSplitPercentLayoutManager") })
public class TrackInRealTimeSMP3 extends TrackInRealTimeSMP {
	
	// Held for a whole run so calculations from successive alarms never interleave on the shared
	// transports and table.
	private final Object calcLock = new Object();
	
	public TrackInRealTimeSMP3(String keyPage) {
		super(keyPage);
	}
	
	@Override
	protected void setNewAlarmPoint(Double lat, Double lon, AdvancedSearchItem item) {
		super.setNewAlarmPoint(lat, lon, item);
		//Рассчитываем расстояния от основной точки
		calclPath(lat, lon);
	}

	public void calclPath(final Double lat, final Double lon) { 
		
		new Thread(new Runnable() {
			@Override
			public void run() { 
				
				synchronized (calcLock) {
				try {
					final List<Transport> selected = new ArrayList<>();
					// invokeAndWait blocks the worker until the event thread finishes this block,
					// so selected is filled before the distance loop runs.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {

					for (int i = 0; i < list.size(); i++) {
						OneTrack t = list.get(i);
						NDData d = t.getPrev();
						if (d!=null) {
							TransportExt w = getDevices().getTransportByDeviceId(d.getDeviceId());
							// Tracked devices are blanked before the table refresh below, so old
							// distances are not shown while new ones are computed.
							w.setDist(null);
						}
					}

					ListViewer v = (ListViewer)pc.getPanel().getPresentatorForName("listTransport").getViewer();
					
					// Selected row indexes are turned into Transport objects before refreshing, so
					// the rows can be found again with indexOf afterwards.
					int[] ii = v.getSelectedRows();
					
					List<Transport> sel = new ArrayList<>();
					
					if (ii!=null)
						for (int i : ii) {
							sel.add(getListTransport().get(i));
						}
						
					
					pc.getPanel().updateUIForPresentatorName("listTransport");
					
					int[] kk = new int[sel.size()];
					for (int i = 0; i < sel.size(); i++) {
						Transport transport = sel.get(i);
						// indexOf gives -1 for a transport no longer in the list.
						kk[i] = getListTransport().indexOf(transport);
					}
					
					v.getTM().setSelectedRows(kk);
					
					
					
							selected.addAll(sel);
						}
					});

					final List<TransportExt> ws = new ArrayList<>();
					final List<Double> rs = new ArrayList<>();
					GeoPosition to = new GeoPosition(lat, lon);
					
					// Route distances are computed on the worker thread, outside the event thread,
					// since each one builds a route through Routes.caclPath.
					for (int i = 0; i < list.size(); i++) {
						OneTrack t = list.get(i);
						NDData d = t.getPrev();
						if (d!=null) {
							TransportExt w = getDevices().getTransportByDeviceId(d.getDeviceId());
							GeoPosition from = new GeoPosition(d.getLat(), d.getLon());
							Double r = getDist(from, to);
							ws.add(w);
							rs.add(r);
						}
					}
					
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
					ListViewer v = (ListViewer)pc.getPanel().getPresentatorForName("listTransport").getViewer();
					List<Transport> sel = selected;
					for (int i = 0; i < ws.size(); i++) {
						// ws and rs are filled in step, so index i pairs each transport with its
						// distance.
						ws.get(i).setDist(rs.get(i));
					}
					List<TransportExt> listTransport = (List) getListTransport();
					
					// Ordering: transports with a distance come first, non-targets before targets,
					// then ascending distance; e.g. 5 (target), 3, null sorts as 3, 5, null.
					Collections.sort(listTransport, new Comparator<TransportExt>() {

						@Override
						public int compare(TransportExt o1, TransportExt o2) {

							if (o1.getDist()==null && o2.getDist()==null) 
								return 0;

							//null на последнее место
							if (o1.getDist()!=null && o2.getDist()==null) 
								return -1;

							if (o1.getDist()==null && o2.getDist()!=null) 
								return 1;
							

							//Target после остальных
							if (o1.getStateGP().getState() != TransportExt.TargetYes && o2.getStateGP().getState() == TransportExt.TargetYes) 
								return -1;

							if (o1.getStateGP().getState() == TransportExt.TargetYes && o2.getStateGP().getState() != TransportExt.TargetYes) 
								return 1;

							
							return o1.getDist().compareTo(o2.getDist());
							
						}
						
					});
					
					
					
					pc.getPanel().updateUIForPresentatorName("listTransport");
					
					int[] kk = new int[sel.size()];
					for (int i = 0; i < sel.size(); i++) {
						Transport transport = sel.get(i);
						kk[i] = getListTransport().indexOf(transport);
					}
					
					v.getTM().setSelectedRows(kk);					
					
						}
					});
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				}
			}
		}).start();
		
	}
	
	
	// Builds a route with Routes.caclPath, projects each route point from the GeoUtils.wkt4326
	// system to wkt3395, and sums straight distances between consecutive projected points. Fewer
	// than two route points give 0, and any exception gives null.
	public Double getDist(GeoPosition from, GeoPosition to) {
		try {
			
			CoordinateReferenceSystem sourceCRS = CRS.parseWKT(GeoUtils.wkt4326);
			CoordinateReferenceSystem targetCRS = CRS.parseWKT(GeoUtils.wkt3395);
			MathTransform	math = CRS.findMathTransform(sourceCRS, targetCRS);
			
			GeometryFactory f = new GeometryFactory();

			Double r=0D;
			NavigationPoint[] p = Routes.caclPath(from, to, isInnerRoute(), getTransportType4CalcPathKey());
			
			if (p!=null && p.length>1) {
				
				// Coordinates are passed longitude first, then latitude.
				DirectPosition pt1 = new GeneralDirectPosition(p[0].getLon(),p[0].getLat());
				DirectPosition pt2 = math.transform(pt1, null);
				
				Coordinate c = new Coordinate(pt2.getCoordinate()[0],pt2.getCoordinate()[1]);
				
				Point pp = f.createPoint(c);
				
				for (int i = 1; i < p.length; i++) {
					
					pt1 = new GeneralDirectPosition(p[i].getLon(),p[i].getLat());
					pt2 = math.transform(pt1, null);					
					
					Coordinate c_n = new Coordinate(pt2.getCoordinate()[0],pt2.getCoordinate()[1]);
					Point p2 = f.createPoint(c_n);
					// Each segment length is divided by 1000 and then by 2 before being added;
					// e.g. 3000 adds 1.5.
					Double d = p2.distance(pp)/1000D/2D;
					r = r + d;
					pp = p2;
				}
				
				return r;
			}
			
			return r;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
