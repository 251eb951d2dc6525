/*
 * Walking model. It converts link length into hours at 5 km/h and adds a small fixed penalty. On
 * reaching a node tagged "bus_stop", it shifts departure to that stop's next scheduled bus, using
 * any route.
 */
package ru.lanlanix.routing.astar.transport;

import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.astar.fitness.TravelTime;

/*
 * Для пешехода
 */
public class Pedestrian extends TransportType {

	private long id = 1;
	@Override
	public long getID() {		
		return id;
	}	
	
	private String name = "Пешком";
	private String subName = "";
	@Override
	public String getTypeName() {
		return name;
	}
	
	@Override
	public String getSubName() {
		return subName;
	}

	@Override
	public double getMaxSpeed() {
		return 8.0;
	}

	@Override
	public double getRegularSpeed() {
		return 5.0;
	}

	@Override
	public TravelTime getTravelTime(Node current, LinkParameters parameters, double start) {
		// Example: 500 m at 5 km/h gives 0.1 h.
		double time = parameters.weight/1000.0/this.getRegularSpeed();
        // Every walked link adds 0.01 to the penalty.
        TravelTime ret =  new TravelTime(name, subName, time + start, time + start, 0.01);
        if (parameters.to.isHasTags()&&parameters.to.getTags().keySet().contains("bus_stop"))
        {
        	// An empty route name matches every "shedule:" tag, so this picks the next departure
        	// of any route. Arrival is unchanged. When the stop has no schedule, the walking
        	// departure stays.
        	TravelTime p = Bus.calcTravelTimeOnSchedule(parameters.to, null, ret.depart, "");
        	if (p!=null)
        		ret.depart = p.depart;
        }         
        return ret;
	}
	
	/*
     * возвращает количество ребер, которые передаются в PointFinder  
     * для случая, когда исходная, или целевая точка не совпадают с точками, через которые проходит поиск. 
     */
	@Override
    public int getLinksCountForEndPoints()
    {
    	// Walking gets 8 candidate links at off-graph end points, where bus gets 1.
    	return 8;
    }
}
