/*
 * Implements the A* cost model. The heuristic is straight-line distance divided by the transport's
 * top speed. Link costs pick the transport for the link, ask it for the travel time, then add
 * transfer penalties against the incoming type and subType. Bus and walking share static instances
 * that replace the passed transport when a link is re-classified.
 */
package ru.lanlanix.routing.astar.fitness;

import java.util.Map;
import java.util.Set;

import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.astar.transport.Bus;
import ru.lanlanix.routing.astar.transport.LinkParameters;
import ru.lanlanix.routing.astar.transport.Pedestrian;
import ru.lanlanix.routing.astar.transport.TransportType;

public class PathCalculator implements AStarDistancesCalculator  {

    private static final double R = 6371.0; // radius of the Earth, in km

	@Override
	public double getAStarEstimatedDistanceToGoal(Node current, Node neighbor, TransportType tt) {
		// Node coordinates are in degrees. Distance is R times the planar norm in radians, giving
		// km, and km over km/h gives hours. Example: same longitude, 0.01 rad apart in latitude,
		// is 63.71 km, or about 0.42 h at 150 km/h.
		double clonLon = Math.toRadians(current.getLon());
        double clonLat = Math.toRadians(current.getLat());
        double nelonLon = Math.toRadians(neighbor.getLon());
        double nelonLat = Math.toRadians(neighbor.getLat());  
        
        // equirectangular approximation of the distance, divided by the max speed
        
        double x = (nelonLon -clonLon)*Math.cos(0.5*(nelonLat+clonLat));
        double y = nelonLat-clonLat;
        return R*Math.sqrt(x*x + y*y) / tt.getMaxSpeed();
	}
	
	/**
	 * Shared instances that tt is switched to when a link is classified as a bus ride or a walk.
	 */
	private static TransportType bus = new Bus();
    private static TransportType ped = new Pedestrian();
	
	@Override
	public DistanceCalculaionResult getDistanceBetweenNeighbours(Node current, LinkParameters parameters, String type, String subType, TransportType tt, double start) {
    	DistanceCalculaionResult ret = new DistanceCalculaionResult();
    		
    	try {
    		
    		// The test is on the exact class, so Automotive and DisabledPerson keep their own
    		// transport and take the passed subType unchanged.
    		if (!tt.getClass().equals(Bus.class)&&!tt.getClass().equals(Pedestrian.class))
    			ret.subtype = subType; 
    		else
    		{
    			// A link counts as a bus ride only if it carries a route key and the current node
    			// has a schedule tag for that route. Otherwise it is walked with an empty subtype.
    			String hw = parameters.properties.get("infor_route_key");
    			
    			Set<Map.Entry<String, String>> es = current.getTags().entrySet();
        		if (hw!=null&&(es.stream()).
        				 anyMatch(e1 -> e1.getKey().startsWith("shedule:"+hw)))
        		{
        			tt = bus;
        			ret.subtype = hw;
        		}
        		else
        		{
        			tt = ped;
        			ret.subtype = "";
        		}
        	}
    		
	    	ret.stype = tt.getTypeName();
	    	TravelTime trt = tt.getTravelTime(current, parameters, start);
	    	ret.depart = trt.depart;
	    	ret.arrival = trt.arrival;
	    	ret.additionalFitness = trt.additionalFitness;
    	}
    	catch (Exception e)
    	{
    		// Any failure sets arrival to Double.MAX_VALUE so the link loses against every other
    		// candidate. The other fields stay at their defaults.
    		e.printStackTrace();
    		ret.arrival = Double.MAX_VALUE;
    	}
    	
    	// A change of mode or route between two non-walking legs delays departure by one minute
    	// (1/60 of an hour).
    	if (!"Пешком".equals(type)&&!"Пешком".equals(ret.stype))
    	{
	    	if (!type.equals(ret.stype)||
	    		!subType.equals(ret.subtype))
	    		ret.depart+= 1.0/60.0;
    	} 		
    	
    	// Leaving a non-walking leg for any other mode or route adds 0.1 to the penalty, including
    	// a switch to walking.
    	if (!"Пешком".equals(type)&&(!type.equals(ret.stype)||!subType.equals(ret.subtype)))
    		ret.additionalFitness += 0.1;      
        
        // Reports the transport actually used, which may differ from the tt passed in.
        ret.type = tt;        
            	
    	return ret;
	}
}
