package ru.lanlanix.routing.astar.transport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import org.apache.log4j.Logger;

import ru.lanlanix.routing.astar.Node;
import ru.lanlanix.routing.astar.fitness.TravelTime;

/**
 * Type of transport and the rules by which its graph is constructed from
 * OpenStreetMap tags
 */
public abstract class TransportType {
	private final static Logger logger = Logger.getLogger(TransportType.class);

	/**
	 * ID of transport type.
	 * 
	 * @return numeric id of transport type
	 */
	public abstract long getID();

	/**
	 * Name of this transport type
	 */
	public abstract String getTypeName();

	/**
	 * Subname of this transport type
	 */
	public abstract String getSubName();

	/**
	 * @return maximum speed of transport
	 */
	public abstract double getMaxSpeed();

	/**
	 * Average speed of transport
	 */
	public abstract double getRegularSpeed();

	/**
	 * Get travel time from a node along a link for given speed
	 * 
	 * @param from     Start point
	 * @param link     Parameters of the link to travel along
	 * @param speedKph Current speed of vehicle
	 * @return Travel time
	 */
	public abstract TravelTime getTravelTime(Node from, LinkParameters link, double speedKph);

	/**
	 * Count of possible links to nearest point in route. Bigger value == better
	 * accuracy with worse performance
	 */
	public abstract int getLinksCountForEndPoints();

	/**
	 * Get all registered types. If none are registered, the default types
	 * ({@link Bus}, {@link Pedestrian}, {@link Automotive}) are registered first.
	 */
	public static Stream<TransportType> getRegisteredTypes() {
		// Lazy default registration happens only when the list is empty, so once any type has been
		// added through addType or updateType, the defaults are never registered afterwards.
		if (registered.size() == 0) {
			getDefaultTypes().forEach(registered::add);
		}
		return registered.stream();
	}

	/**
	 * Every call builds fresh instances, so the types returned here are not the same objects as
	 * those held in the registered list.
	 */
	public static Stream<TransportType> getDefaultTypes() {
		TagsMatching tm1 = new TagsMatching("Легковой");
		// Each rule pairs a tag key and value with a weight; entries with tiny weights such as
		// 1e-9 or 0.000001 make those ways almost unusable for this type.
		tm1.addMatching(new TagsMatching.Matching("bus_stop", "path", true, false, 1e-9, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("infor_route_key", null, true, false, 1e-9, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("maxspeed", null, true, true, 0, "", 0));
		tm1.addMatching(new TagsMatching.Matching("forbidden_for_oneway", "yes", true, false, 0.0001, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "cycleway", true, false, 0.01, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "footway", true, false, 0.01, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "steps", true, false, 0.000001, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "service", true, false, 0.5, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "pedestrian", true, false, 0.01, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "primary", true, false, 1.5, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "trunk", true, false, 2, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "secondary", true, false, 1.2, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "residential", true, false, 0.7, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "track", true, false, 0.2, "*", 0));
		tm1.addMatching(new TagsMatching.Matching("highway", "path", true, false, 0.01, "*", 0));

		// The stream order is Bus, Pedestrian, then Automotive, and getRegisteredTypes keeps that
		// order when it fills the registry.
		return Stream.of(new Bus(), new Pedestrian(), new Automotive(tm1));
	}

	private static List<TransportType> registered = new ArrayList<>();

	/**
	 * Add new transport type
	 * 
	 * @return The ID to be associated with new type
	 */
	public static long addType(String name, String subname, List<TagsMatching.Matching> m, double maxspeed,
			double regularSpeed, int linksCountForEndPoints) {
		TagsMatching tm = new TagsMatching(subname);
		m.forEach(tm::addMatching);
		Automotive t = new Automotive(tm);

		t.setTypeName(name);
		t.setSubName(subname);
		// The new ID is one more than the largest registered ID, or 0 when none exist. With IDs 0,
		// 1 and 5, the result is 6. An ID freed by updateType can therefore be reused only if it
		// was the largest.
		long id = registered.stream().map(TransportType::getID).max((a, b) -> Long.compare(a, b)).orElse(-1L) + 1L;
		logger.debug("name="+name+" id="+id);
		t.setID(id);
		t.setMaxSpeed(maxspeed);
		t.setRegularSpeed(regularSpeed);
		t.setLinksCountForEndPoints(linksCountForEndPoints);
		// Adding here does not trigger default registration, so calling addType on an empty
		// registry leaves the defaults out for good.
		registered.add(t);

		return id;
	}

	public static void updateType(long id, String name, String subname, List<TagsMatching.Matching> m,
			double maxspeed, double regularSpeed, int linksCountForEndPoints) {
		logger.debug("Update transport type " + name + ((subname == null) ? "" : (":" + subname)) + " with " + m.size()
				+ " matching rules. id=" + id + ", maxspeed=" + maxspeed + ", regularspeed=" + regularSpeed
				+ ", linksCountForEndPoints=" + linksCountForEndPoints);
		// Every entry with a matching ID is removed, duplicates included, before exactly one
		// replacement is appended at the end of the list.
		Iterator<TransportType> i = registered.iterator();
		while (i.hasNext()) {
			TransportType tt = i.next();
			if (tt.getID() == id)
				i.remove();
		}
		TagsMatching tm = new TagsMatching(subname);
		m.forEach(tm::addMatching);
		Automotive t = new Automotive(tm);

		// The sub name reaches the new type through the TagsMatching, as the constructor reads it.
		t.setTypeName(name);
		t.setID(id);
		t.setMaxSpeed(maxspeed);
		t.setRegularSpeed(regularSpeed);
		t.setLinksCountForEndPoints(linksCountForEndPoints);
		logger.debug("Push rules to type with " + tm.getMatchingList().size() + " matching rules");
		registered.add(t);
	}
}
