/*
 * Schedule-based travel time for buses. Schedule entries are node tags whose keys start with
 * "shedule:" plus a route name. Each value holds, after its first colon, a departure and an
 * arrival in seconds of the day. calcTravelTimeOnSchedule finds the next departure at or after the
 * start time of day, wrapping to the earliest departure of the next day. It returns hours on the
 * same running clock as start. Pedestrian also calls it to wait for a bus at stops.
 */
package ru.lanlanix.routing.astar.transport;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.astar.fitness.TravelTime;

/*
 * Для маршрутного такси, автобуса
 */
public class Bus extends TransportType {

	private static class TimeData
	{
		/**
		 * time1 is the departure in seconds, parsed when the entry is created. time2 is the
		 * arrival, kept as text and parsed later.
		 */
		public Long time1;
		public String time2;
		
		public TimeData(final String t1, final String t2)
		{
			time1 = Long.parseLong(t1);
			time2 = t2;
		}
	}
	
	private long id = 0;
	@Override
	public long getID() {		
		return id;
	}	
	
	private String name = "Автобус";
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
		return 120.0;
	}

	@Override
	public double getRegularSpeed() {
		return 80.0;
	}

	@Override
	public TravelTime getTravelTime(Node current, LinkParameters parameters, double start) {
		String routeName = parameters.properties.get("infor_route_key");
		TravelTime ret = calcTravelTimeOnSchedule(current, parameters.to, start, routeName);
		// For a bus leg the reported departure is moved to its arrival.
		ret.depart = ret.arrival;
		return ret;		
	}
	
	public static TravelTime calcTravelTimeOnSchedule(Node current, Node dest, double start, String routeName)
	{
		Set<Map.Entry<String, String>> nodeTags = current.getTags().entrySet();
		Optional<TimeData> tmp = nodeTags.stream().
		        filter(s->s.getKey().startsWith("shedule:"+routeName)).
		        map(s->{
		            // A value with fewer than three colon-separated parts throws here.
		            String[] ss = s.getValue().split(":");
		            return new TimeData( ss[1], ss[2]);}).
		        filter(td->{
		           // Splits start into hour of day plus fraction. Example: start 25.5 gives 1 +
		           // 0.5 = 1.5, so only departures at or after 5400 s qualify.
		           double newDayHours = Math.round(Math.floor(start))%24;
		           double mins = start - Math.round(Math.floor(start));
		           return td.time1/3600.0>=(newDayHours+mins);
		        }).min((td1, td2)->td1.time1.compareTo(td2.time1));
		
		// Counts whole days already elapsed in start. 25.5 gives day 1, so results are offset by
		// 24 hours.
		long additionalDay =  Math.round(Math.floor(start/24.0));
		
        // nothing left today: take the first departure of the next day
        if (!tmp.isPresent())
        {
        	 additionalDay++;
        	 tmp = nodeTags.stream().
      		        filter(s->s.getKey().startsWith("shedule:"+routeName)).
      		        map(s->{
      		            String[] ss = s.getValue().split(":");
      		            return new TimeData( ss[1], ss[2]);}).min((td1, td2)->td1.time1.compareTo(td2.time1));
        	 
        }	 
        
        // Returns null when the node has no schedule entry for the route at all.
        if (!tmp.isPresent()) return null;
        
        TravelTime ret = new TravelTime();
        // Both departure and arrival get the 24 * day offset.
        ret.depart = 24*additionalDay+tmp.get().time1/3600.0; 
        ret.arrival = 24*additionalDay+Long.parseLong(tmp.get().time2)/3600.0; 
        return ret;
	}
	
	/*
     * возвращает количество ребер, которые передаются в PointFinder  
     * для случая, когда исходная, или целевая точка не совпадают с точками, через которые проходит поиск. 
     */
	@Override
    public int getLinksCountForEndPoints()
    {
    	return 1;
    }
}
