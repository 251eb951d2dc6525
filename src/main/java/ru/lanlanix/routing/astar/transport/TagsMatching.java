/*
 * Rule set that turns link tags into a speed and a delay. Each Matching names a tag key and an
 * optional value, and either sets speed, adjusts speed, or adds a fixed delay. testTag with a
 * property map collects matches, orders them, and folds them into a result that starts at the
 * given speed with zero delay. The single-key overload applies every matching rule in list order.
 * Parse and operator failures are swallowed, leaving the value as it was.
 */
package ru.lanlanix.routing.astar.transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

public class TagsMatching {
	
	private String name;
	
	// результат проверки тегов: скорость и задержка
	public static class TestMatchingResult
	{
		/**
		 * Both fields are always filled by testTag: speed in the caller's units and delay in
		 * hours.
		 */
		public Optional<Double> speed;
		public Optional<Double> time;
	}
	
	/**
	 * A speed-priority rule changes speed: absolute means the tag value itself is the new speed,
	 * otherwise speedOp and speed apply. A rule without speed priority only adds delay.
	 */
	public static class Matching
	{
		private String tagKey;
		public String getTagKey() {
			return tagKey;
		}
		public void setTagKey(String tagKey) {
			this.tagKey = tagKey;
		}
		public String getTagValue() {
			return tagValue;
		}
		public void setTagValue(String tagValue) {
			this.tagValue = tagValue;
		}
		public boolean isSpeedPriority() {
			return speedPriority;
		}
		public void setSpeedPriority(boolean speedPriority) {
			this.speedPriority = speedPriority;
		}
		public boolean isAbsolute() {
			return absolute;
		}
		public void setAbsolute(boolean absolute) {
			this.absolute = absolute;
		}
		public double getSpeed() {
			return speed;
		}
		public void setSpeed(double speed) {
			this.speed = speed;
		}
		public String getSpeedOp() {
			return speedOp;
		}
		public void setSpeedOp(String speedOp) {
			this.speedOp = speedOp;
		}
		public double getDelay() {
			return delay;
		}
		public void setDelay(double delay) {
			this.delay = delay;
		}
		private String tagValue;
		private boolean speedPriority;
		private boolean absolute;
		private double speed;
		private String speedOp;
		private double delay;
		
		public Matching(final String tagKey, final String tagValue, 
				        boolean speedPriority, boolean absolute, 
				        double speed, String speedOp, double delay)
		{
			this.tagKey = tagKey;
			this.tagValue = tagValue;
			this.speedPriority = speedPriority;
			this.absolute = absolute;
			this.speed = speed;
			this.speedOp = speedOp;
			this.delay = delay;
		}
	}	
	
	public String getName() {
		return name;
	}

	public ArrayList<Matching> getMatchingList() {
			return matchingList;
		}

	public TagsMatching(final String name)
	{
		this.name = name;
	}
	
	private ArrayList<Matching> matchingList = new ArrayList<Matching>();
	
	public void addMatching(final Matching matching)
	{
		matchingList.add(matching);
	}	
	
	/**
	 * Orders speed rules before delay rules, and absolute before relative. An absolute speed is
	 * therefore set first, and relative adjustments then modify it.
	 */
	private static class Match implements Comparable<Match>
	{
		public Matching matching;
		public String val;
		
		public Match(Matching matching, String val)
		{
			this.matching = matching;
			this.val = val;
		}

		@Override
		public int compareTo(Match o) {
			int r1 = Boolean.compare(o.matching.speedPriority, this.matching.speedPriority);
            if (r1==0)
                r1 = Boolean.compare(o.matching.absolute, this.matching.absolute);
            return r1;			
		}
	}
	
	/**
	 * For each property, only the first rule in list order that matches is kept.
	 */
	public TestMatchingResult testTag(final Map<String, String> properties, double speed)
	{                                           
		ArrayList<Match> mm = new ArrayList<Match>();
		for(Map.Entry<String, String> p: properties.entrySet())
		{
			for(Matching m: matchingList)
			{
				// A null or empty rule value matches any value of that key.
				if (m.tagKey.equals(p.getKey())&&
					(m.tagValue==null||m.tagValue.equals("")||p.getValue().equals(m.tagValue)))
				{
					mm.add(new Match(m, p.getValue()));
					break;
				}
			}	
		}
		// Collections.sort is stable, so equal matches keep the iteration order of the property
		// map.
		Collections.sort(mm);
		
		TestMatchingResult res = new TestMatchingResult();
		res.speed = Optional.of(speed); 
		res.time = Optional.of(0.0);
		
		for(Match m: mm)
         {        
            if (m.matching.speedPriority)
            {
               if (m.matching.absolute)
               {
                   // An absolute rule whose tag value is not numeric is ignored.
                   try {res.speed = Optional.of(Double.parseDouble(m.val));}
                   catch (Exception e){}                 
               }   
               else 
               {
            	   try{
	                   switch (m.matching.speedOp)
	                   {
	                       // "*" multiplies by the rule's own factor, for example 90 * 0.5 = 45.
	                       // "+" and any other operator add the tag value parsed as a number. A
	                       // null speedOp throws inside the try and is ignored.
	                       case "*": res.speed = Optional.of(res.speed.get() * m.matching.speed);
	                                 break;
	                       case "+": res.speed = Optional.of(res.speed.get().doubleValue() + Double.parseDouble(m.val));
                                     break;
	                       default: res.speed = Optional.of(res.speed.get().doubleValue() + Double.parseDouble(m.val));
                                    break;
	                   }
            	   }catch (Exception e){}
               }    
            }
            else
               res.time = Optional.of(res.time.get() + m.matching.delay);	
         }	
		 return res;
	}
	
	/**
	 * Checks a single key/value pair against every rule with no ordering step. Several matching
	 * rules all apply, in list order.
	 */
	public TestMatchingResult testTag(final String key, final String value, double speed)
	{
		TestMatchingResult res = new TestMatchingResult();
		res.speed = Optional.of(speed); 
		res.time = Optional.of(0.0);
		
		matchingList.stream().filter(m->(m.tagKey.equals(key)&&(m.tagValue==null||m.tagValue.equals("")||value.equals(m.tagValue)))).forEach(m->{
			if (m.speedPriority)
            {
               if (m.absolute)
               {
                   try {res.speed = Optional.of(Double.parseDouble(value));}
                   catch (Exception e){}                 
               }   
               else 
               {
            	   try{
	                   // The same operator handling as above, but the number comes from the value
	                   // argument.
	                   switch (m.speedOp)
	                   {
	                       case "*": res.speed = Optional.of(res.speed.get() * m.speed);
	                                 break;
	                       case "+": res.speed = Optional.of(res.speed.get().doubleValue() + Double.parseDouble(value));
                                     break;
	                       default: res.speed = Optional.of(res.speed.get().doubleValue() + Double.parseDouble(value));
                                    break;
	                   }
            	   }catch (Exception e){}
               }    
            }
            else
               res.time = Optional.of(res.time.get() + m.delay);
		});		
		
		return res;
	}
}
