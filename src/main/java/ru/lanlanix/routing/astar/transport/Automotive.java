/*
 * Travel-time model for cars. It optionally uses a TagsMatching rule set that adjusts speed and
 * adds delays from link properties. The id, type name, speeds and end-point link count can be set,
 * and DisabledPerson reuses the class with its own values. Times are in hours, with link weights
 * read as metres.
 */
package ru.lanlanix.routing.astar.transport;

import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.astar.fitness.TravelTime;

/*
 * Для автомобиля
 */
public class Automotive extends TransportType {

	private transient TagsMatching matching;
	
	public Automotive(TagsMatching matching)
	{
		this.matching = matching;
		// The subtype name comes from the rule set's name.
		this.setSubName(matching.getName());
	}
	
	public Automotive()
	{
		matching = null;
	}
	
	/**
	 * The default id 2 sets it apart from bus (0) and pedestrian (1).
	 */
	private long id = 2;
	@Override
	public long getID() {		
		return id;
	}	

	public void setID(long id) {		
		this.id = id;
	}
	private String name = "Автомобиль";
	private String subName = "";
	@Override
	public String getTypeName() {
		return name;
	}
	
	protected void setTypeName(String name)
	{
		this.name = name;
	}
	
	@Override
	public String getSubName() {
		return subName;
	}
	
	public void setSubName(String subName)
	{
		this.subName = subName;
	}

	private double maxspeed = 150;

	@Override
	public double getMaxSpeed() {
		return maxspeed;
	}

	public void setMaxSpeed(double maxspeed)
	{
		this.maxspeed = maxspeed;
	}
	
	private double regularSpeed = 90.0;

	@Override
	public double getRegularSpeed() {
		return regularSpeed;
	}
	
	public void setRegularSpeed(double regularSpeed)
	{
		this.regularSpeed = regularSpeed;
	}

	@Override
	public TravelTime getTravelTime(Node current, LinkParameters parameters, double start) {
		
		double time = 0;
	    if (matching != null)
	    {
	       // Rules start from the regular speed. The result is capped at the max speed, and
	       // accumulated rule delays are added as hours.
	       TagsMatching.TestMatchingResult r = matching.testTag(parameters.properties, this.getRegularSpeed());
	       double speed = r.speed.get().doubleValue();	       
	       speed = speed>this.getMaxSpeed()?this.getMaxSpeed():speed;
	       // Weight in metres becomes km, then hours. Example: 1500 m at 90 km/h gives 0.0167 h,
	       // plus any delay.
	       time = (parameters.weight/1000.0)/speed + r.time.get().doubleValue();	       
	    }
	    else
	    	time = parameters.weight/1000.0/this.getRegularSpeed();
	        
	    // Driving has no waiting, so departure and arrival are both the start time plus the travel
	    // time. The penalty is zero.
	    TravelTime ret = new TravelTime(this.getTypeName(), this.getSubName(),
	             time + start, time + start, 0.0);
    	
	    return ret;	
	}
	
	/*
     * возвращает количество ребер, которые передаются в PointFinder  
     * для случая, когда исходная, или целевая точка не совпадают с точками, через которые проходит поиск. 
     */
    private int linksCountForEndPoints = 1;
    
    public void setLinksCountForEndPoints(int linksCountForEndPoints)
    {
    	this.linksCountForEndPoints = linksCountForEndPoints;
    }
    @Override
    public int getLinksCountForEndPoints()
    {
    	return linksCountForEndPoints;
    }
}
