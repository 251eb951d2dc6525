/*
 * Paints a vehicle track on a JXMapViewer and colours the part inside the selected path by how it
 * relates to the route of the selected waybill. A segment gets red when it leaves the route area
 * or starts in no route element. Otherwise it takes the colour of the first matching speed
 * condition, or green when none matches. Segments outside the selected path use the track's normal
 * style. Short steps are merged, every seventh drawn segment gets a direction arrow, and each
 * segment's band polygon is stored in mapV under the track. setValue must run before paintTrack,
 * because paintTrack reads the waybill through value.
 */
package ru.raltezo.vms.ui.tracks.trackforroute;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygonal;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.Primitive;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.PrimitiveForView;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterDataTraclAll;
import ru.raltezo.vms.ui.pointsui.viewers.Utils;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.branerix.ws.objects.draw.entities.AbstractCondition;
import ru.branerix.ws.objects.draw.entities.ColorCondition;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt;

/**
 * Отрисовка трека с раскраской выделенных участков по маршруту путевого листа
 */
public class NodePainterDataRoute<T extends JXMapViewer> extends
		NodePainterDataTraclAll<T> {

	private Color defaultColor=Color.GREEN; 
	
	private Color notInRoute=Color.RED; 
	
	/**
	 * Builds JTS points with x = longitude and y = latitude for the containment tests against
	 * route areas.
	 */
	GeometryFactory f = new GeometryFactory();
	
	/**
	 * Default colour conditions shared by all instances, used whenever the selected waybill has no
	 * conditions of its own.
	 */
	static List<ColorCondition> conditions=new ArrayList<ColorCondition>();
    
    MapValueWithTrack value;
    
    static{
		
    	// Order indices run from 0 for the highest dspeed threshold up to 5 for the speed check; a
    	// dspeed of 45 satisfies p>10 through p>40, so the sort before testing decides which
    	// colour wins.
    	conditions.add(getNewCondition(5, "speed", "p<20",Integer.valueOf(Color.YELLOW.getRGB())));
    	conditions.add(getNewCondition(4, "dspeed", "p>10",Integer.valueOf(Color.BLUE.getRGB())));
    	conditions.add(getNewCondition(3, "dspeed", "p>20",Integer.valueOf(Color.CYAN.getRGB())));
    	conditions.add(getNewCondition(2, "dspeed", "p>30",Integer.valueOf(Color.ORANGE.getRGB())));
    	conditions.add(getNewCondition(1, "dspeed", "p>40",Integer.valueOf(Color.PINK.getRGB())));
    	conditions.add(getNewCondition(0, "dspeed", "p>50",Integer.valueOf(Color.MAGENTA.getRGB())));
    }
    
    /**
     * Only the parameter code is set on the name object; getParameterValue uses that code to pick
     * which value the condition tests.
     */
    static ColorCondition getNewCondition(int index,String name,String condition,Integer color){
    	ColorCondition cc = new ColorCondition();
    	cc.setOrderIndex(index);
    	DeviceParameterNames n= new DeviceParameterNames();
    	n.setCode(name);
    	cc.setParameterName(n);
    	cc.setCondition(condition);
    	cc.setColor(color);
    	return cc;
    }

	/**
	 * "speed" yields the raw point speed and "dspeed" the excess over the element speed, with a
	 * null element speed read as 0 (point 70, element 50 gives 20); any other code gives null. For
	 * dspeed, el must not be null.
	 */
	public static  Object getParameterValue(NDData data, AbstractCondition c, RouteElementExt el){
		if ("speed".equals(c.getParameterName().getCode())){
			return data.getSpeed();
		}else if ("dspeed".equals(c.getParameterName().getCode())){
			return data.getSpeed()-(el.getSpeed()==null?0.0:el.getSpeed().doubleValue());
		}
		return null;
	
	}
	
	
    /**
     * Sorts the caller's array in place, then returns the colour of the first condition that
     * Utils.isTrue accepts for its value; returns defaultValue when the array is null or nothing
     * matches.
     */
    public static Integer getColorWithConditions(
			NDData data, ColorCondition[] conditions, Integer defaultValue, RouteElementExt el) {
    	Integer color = defaultValue;
		if (conditions != null) {
			Arrays.sort(conditions);
			for (ColorCondition cc : conditions) {
				if (Utils.isTrue(getParameterValue(data, cc, el), cc)){
					return cc.getColor();
				}
			}
		} 
		return color;
	}

	
    /**
     * Checks run in order: no route area gives red; a plain Polygon area must contain both
     * endpoints, while other Polygonal types skip this test. Then the first route element whose
     * area contains the start point chooses the colour through the conditions, measured against
     * that element's speed. If no element contains the start point, the result is red.
     */
    private Color getColorNDData(AbstractNDData from, AbstractNDData to, WayBillSimpleExt w) {
    	
    	Polygonal p = w.getRouteArea();
    	
		Point pFrom = f.createPoint(new Coordinate(from.getLon(),from.getLat()));
		Point pTo = f.createPoint(new Coordinate(to.getLon(),to.getLat()));
    	
    	if (p==null){
    		return notInRoute;
    	}else if (p instanceof com.vividsolutions.jts.geom.Polygon){
    		com.vividsolutions.jts.geom.Polygon pp = (com.vividsolutions.jts.geom.Polygon)p;
    		if (!pp.contains(pTo)||!pp.contains(pFrom)){
        		return notInRoute;
    		}
    	}
    	boolean inRoute = false;
    	
    	for (RouteElement e : w.getRe()){
    		if (((RouteElementExt)e).getElementArea()!=null&&((RouteElementExt)e).getElementArea().contains(pFrom)){
    			inRoute = true;
    			// from is cast to NDData, so track points must be NDData; the waybill's own
    			// condition list takes precedence over the static defaults.
    			return new Color(getColorWithConditions( (NDData) from, w.getListConditions()==null?conditions.toArray(new ColorCondition[0]):w.getListConditions().toArray(new ColorCondition[0]), Integer.valueOf(defaultColor.getRGB()), (RouteElementExt)e));
    		}
    	}
    	if (!inRoute){
    		return notInRoute;
    	}
    	return defaultColor;
	}

	@Override
	protected void paintTrack(TrackNDData t, 
			                  T map, 
			                  Graphics2D g, 
			                  Rectangle2D vp2, 
			                  Rectangle2D vp3) 
	{
		
		
		// смена отображения участков пути. 
		
		//идем по всем точкам и определяем их состояние (выбрана или нет)
		// в цикле формируем пути из одинаковых точек и в зависимости от значения рисуем



		HashMap<Integer, Polygon> lp = new HashMap<Integer, Polygon>();
		// selb and sele mark a half-open node range [selb, sele); without a selection both stay
		// -1, so no segment counts as selected. from is the index of the last drawn endpoint.
		if (!t.getNodes().isEmpty()){
			int s = t.getNodes().size();
			PrimitiveForView view=t.TunedNode(t.getNodes().get(0), false,false);
			PrimitiveForView viewSelect=t.TunedNode(t.getNodes().get(0), false,false);
			Integer[] sel = t.getSelectedPath();
			int selb=-1,sele=-1;
			if (sel!=null){
				selb=sel[0];sele=sel[1];
			}
		    // начальная точка
			int from=0;
			Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(t.getNodes().get(from).getLat(), t.getNodes().get(from).getLon()), map.getZoom());
			Point2D pointTo;
			// Requires value to be set and its TrackInRealTime2 to be a TrackAllRoute.
			WayBillSimpleExt w = ((TrackAllRoute) value.getTrackInRealTime2()).getSelect();
			// k becomes 6 at the first drawn segment and 7 at the second, so the first arrow
			// appears on the second drawn segment and then on every seventh after it (9th, 16th,
			// …).
			int k=5;
				for (int i=1;i<s;i++){
					pointTo = map.getTileFactory().geoToPixel(new GeoPosition(t.getNodes().get(i).getLat(), t.getNodes().get(i).getLon()), map.getZoom());
					double d = pointFrom.distance(pointTo);
					boolean selFrom = from>=selb&&from<sele;
					boolean selEnd = i>=selb&&i<sele;
					
					// Steps shorter than accuracyOfPaint are skipped and the next node is measured
					// from the same from point, so short steps merge into one line. A change in
					// selection state always forces a break; with selb=3, node 2 to 3 is still
					// drawn unselected, and from node 3 onward segments are coloured.
					if (d>accuracyOfPaint||selFrom!=selEnd){// проверка кластеризации.
						if (selFrom){
							//Начальная точка выделена
							Color c = getColorNDData(t.getNodes().get(from),t.getNodes().get(i), w);
							viewSelect.setColorLine(c);
							// The band polygon is keyed by i-1, the node just before the segment's
							// end, even when several steps were merged.
							lp.put(i-1, paint(pointFrom,pointTo,map,g,vp2,vp3,viewSelect));
						}else{
							lp.put(i-1, paint(pointFrom,pointTo,map,g,vp2,vp3,view));
						}
							from=i;
							pointFrom=pointTo;
							k++;

									
							if (k%7==0){
								// The arrow direction uses only the last raw step, nodes i-1 to i,
								// not the whole merged segment.
								Double angle= TrackInRealTime2.getAngle((NDData)t.getNodes().get(i-1), (NDData)t.getNodes().get(i));			
								paintS(g,vp2,vp3,selFrom?viewSelect:view,t.getNodes().get(i),pointTo,angle);	
							}
			
					}
				}
				
			// последняя точка
			from=s-1;
			// Resets the stroke, since paint leaves the last segment's stroke on the Graphics2D.
			g.setStroke(Primitive.defaultStroke);
			// The flag is drawn only when the current index points inside the node list.
			if (t.getCurrent()!=null&&t.getNodes().size()>t.getCurrent()){
				paintFlag(t.getNodes().get(t.getCurrent()),map, g, vp2, vp3);
			
			}
		}
			
			// Replaces any earlier polygons for this track; a track with no nodes stores an empty
			// map.
			mapV.put(t, lp);
		}


	protected Polygon paint(Point2D pointFrom,  Point2D point, T map, Graphics2D g,
			Rectangle2D vp2, Rectangle2D vp3, PrimitiveForView view) {


		// Draws in whichever viewport the segment crosses, vp2 first; the returned polygon is a band
		// about 5 pixels either side of the line in world pixel coordinates, or null when it
		// crosses neither viewport.
		if (vp2.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())){
			g.setStroke(view.getStroke());
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		
			// Copies the line colour with its alpha, so translucent styles keep their
			// transparency.
			Color w =  new Color(view.getColorLine().getRed(),view.getColorLine().getGreen(),view.getColorLine().getBlue(),view.getColorLine().getAlpha());
			g.setColor(w);
			// Subtracting the viewport origin turns world pixel coordinates into coordinates local
			// to the viewport.
			g.drawLine((int)( point.getX()-vp2.getX()),(int)( point.getY()-vp2.getY()) , (int)(pointFrom.getX()-vp2.getX()),(int)( pointFrom.getY()-vp2.getY()));
						
			Polygon p1 = new Polygon();
			// Each endpoint is shifted 5 pixels both ways along one diagonal; for a segment from
			// (0,0) to (100,0) the corners are (95,5), (105,-5), (5,-5), (-5,5).
			p1.addPoint((int)(point.getX()-5), (int)(point.getY()+5));
			p1.addPoint((int)(point.getX()+5), (int)(point.getY()-5));
			p1.addPoint((int)( pointFrom.getX()+5 ), (int)(pointFrom.getY()-5));
			p1.addPoint((int)( pointFrom.getX()-5 ), (int)(pointFrom.getY()+5));
			return p1;
		}else if ( vp3.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())){
			g.setStroke(view.getStroke());
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
			Color w =  new Color(view.getColorLine().getRed(),view.getColorLine().getGreen(),view.getColorLine().getBlue(),view.getColorLine().getAlpha());
			g.setColor(w);
			g.drawLine((int)( point.getX()-vp3.getX()),(int)( point.getY()-vp3.getY()) , (int)(pointFrom.getX()-vp3.getX()),(int)( pointFrom.getY()-vp3.getY()));
						
			Polygon p1 = new Polygon();
			p1.addPoint((int)(point.getX()-5), (int)(point.getY()+5));
			p1.addPoint((int)(point.getX()+5), (int)(point.getY()-5));
			p1.addPoint((int)( pointFrom.getX()+5 ), (int)(pointFrom.getY()-5));
			p1.addPoint((int)( pointFrom.getX()-5 ), (int)(pointFrom.getY()+5));
			return p1;
		}
		return null;
	}

	protected  void paintS(Graphics2D g, Rectangle2D vp2,Rectangle2D vp3,
			PrimitiveForView view,AbstractNDData point, Point2D point2,Double angle) {
		// Arrows are drawn only for a positive angle, so null and 0 draw nothing, and only when
		// the point lies inside one of the viewports.
		if (angle!=null&&angle>0){
			//точка в границах прямоугольника
				int x;
				int y;
			if (vp2.contains(point2)){
				x = (int) (point2.getX()-vp2.getX());
				 y =(int)  (point2.getY()-vp2.getY());
					g.translate(x, y);
					// Adding 180 degrees turns the arrow shape, whose tip is at (0,8), to face
					// along the travel angle.
					g.rotate(Math.toRadians(angle+180));
					Polygon p = new Polygon();
					p.addPoint(0, 8);
					p.addPoint(-3, 0);
					p.addPoint(0, 2);
					p.addPoint(3, 0);
					p.addPoint(0, 8);
				
					Color c = view.getColorPixel();
					// In vp2 the outline is the pixel colour brightened twice; the vp3 branch
					// outlines with the plain pixel colour.
					Color c2 = c.brighter().brighter();
					g.setColor(c2);
					g.drawPolygon(p);
					g.setColor(getColorPoint(view, point));
					g.fillPolygon(p);
					// Rotation and translation are undone in reverse order so the Graphics2D
					// transform is restored for later segments.
					g.rotate(-Math.toRadians(angle+180));
					g.translate(-x, -y);			
			}else  if (vp3.contains(point2)){
						x = (int) (point2.getX()-vp3.getX());
						y = (int) (point2.getY()-vp3.getY());
						g.translate(x, y);
						g.rotate(Math.toRadians(angle+180));
						Polygon p = new Polygon();
						p.addPoint(0, 8);
						p.addPoint(-3, 0);
						p.addPoint(0, 2);
						p.addPoint(3, 0);
						p.addPoint(0, 8);
					
						g.setColor(view.getColorPixel());
						g.drawPolygon(p);
						g.setColor(getColorPoint(view, point));
						g.fillPolygon(p);
						g.rotate(-Math.toRadians(angle+180));
						g.translate(-x, -y);
				
					}
			}
	
	}
	
    /**
     * Arrow fill colour hook; here it is the segment's line colour, which for selected segments is
     * the colour getColorNDData last computed.
     */
    protected Color getColorPoint(PrimitiveForView view2,AbstractNDData point) {
    	return view2.getColorLine();
	}
    
    @Override
    public void setValue(IMapValue mapValueWithTrack) {
    	super.setValue(mapValueWithTrack);
    	// The map value must be a MapValueWithTrack, or the cast throws.
    	value = (MapValueWithTrack) mapValueWithTrack;    	
    }

}
