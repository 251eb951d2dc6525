/*
 * Finds a route between two coordinates by A* search over a RoutingMap, scoring each move with a
 * pluggable calculator that returns departure and arrival times plus an extra fitness per link.
 * calcShortestPath attaches temporary links from both coordinates into the map, searches between
 * the first attached point on each side, then removes those temporary points. calcShortestPathJSON
 * turns the returned node chain into segments grouped by transport type. The open and closed lists
 * are instance fields cleared when each search starts, so an instance runs one search at a time.
 * An optional step callback sees every polled node and the open list, and the search waits on the
 * task it returns.
 */
package ru.lanlanix.routing.astar;

import gnu.trove.map.hash.TLongObjectHashMap;
import gnu.trove.set.hash.TLongHashSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.FutureTask;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

import ru.lanlanix.routing.astar.fitness.AStarDistancesCalculator;
import ru.lanlanix.routing.astar.fitness.DistanceCalculaionResult;
import ru.lanlanix.routing.astar.path.CalculatedPath;
import ru.lanlanix.routing.astar.path.Point;
import ru.lanlanix.routing.astar.path.Segment;
import ru.lanlanix.routing.astar.transport.LinkParameters;
import ru.lanlanix.routing.astar.transport.TagsMatching;
import ru.lanlanix.routing.astar.transport.TransportType;
import ru.lanlanix.routing.map.LinkMode;
import ru.lanlanix.routing.map.RouteFromStartToLink;
import ru.lanlanix.routing.map.RoutingMap;

/**
 * AStar algorithm with fitness calculations for the used transport. Note
 * fitness is not the same as metrics or weight.
 */
public class AStar {
	private static Logger logger = Logger.getLogger(AStar.class);
	private RoutingMap map;
	private AStarDistancesCalculator heuristic;

	/**
	 * Instantiate a new AStar object.
	 *
	 * @param map       The map in which to calculate a shortest path.
	 * 
	 * @param heuristic The heuristic to use when calculating the shortest path.
	 * @throws NodeFactoryIsNotInstalled
	 */
	public AStar(RoutingMap map, AStarDistancesCalculator heuristic) throws NodeFactoryIsNotInstalled {
		if (!Node.getFactory().isPresent()) {
			Node.setFactory(new NodeFactory(ru.lanlanix.routing.astar.NodeHeap::new));
		}
		this.map = map;
		this.heuristic = heuristic;
	}

	/**
	 * To calculate shortest path between to points by coordiantes with additional
	 * filtering conditions
	 * 
	 * @param lat_start  - latitude of start point
	 * @param lon_start  - longitude of start point
	 * @param lat_finish - latitude of finish point
	 * @param lon_finish - longitude of finish point
	 * @param timestart  - time in seconds from 00:00:00 to start travelling.
	 * @param transport  - array of accepted transport
	 * @param step       - is to handle each next path calculation step. Function
	 *                   parameters are current node and open list. Useful for
	 *                   displaying with delay
	 * @return last node of the shortest path, or null if there is no path
	 * @throws Exception
	 */
	public PathNode calcShortestPath(double lat_start, double lon_start, double lat_finish, double lon_finish,
			long timestart, Long[] transport, BiFunction<PathNode, SortedNodeList, FutureTask<Object>> step)
			throws Exception {

		// The first entry of transport picks the type whose links count decides how many links
		// join each end point to the map. An empty array throws ArrayIndexOutOfBoundsException,
		// and an ID with no registered type makes get() throw NoSuchElementException.
		int linksCount = TransportType.getRegisteredTypes().filter(t -> t.getID() == transport[0]).findFirst().get()
				.getLinksCountForEndPoints();
		List<RouteFromStartToLink> pp0 = map.createLinkFromPointToMap(lat_start, lon_start, LinkMode.FROM, linksCount,
				new HashMap<>());
		List<RouteFromStartToLink> pp1 = map.createLinkFromPointToMap(lat_finish, lon_finish, LinkMode.TO, linksCount,
				new HashMap<>());
		logger.debug("calcShortestPath invoke with transport in [" + Arrays.stream(transport).map(t -> t.toString() + "("
				+ TransportType.getRegisteredTypes().filter(tt -> tt.getID() == t).findFirst()
						.map(r -> r.getTypeName() + " " + r.getSubName()).get()
				+ ")").collect(Collectors.joining(", ")) + "]");
		// Only the first attached point on each side becomes the start and the goal of the search.
		PathNode ret = _calcShortestPath(pp0.get(0).id, pp1.get(0).id, timestart, transport, step);
		map.cleanTempPoints(pp0);
		map.cleanTempPoints(pp1);
		return ret;
	}

	/**
	 * Filled on the first getTransportTypes call and returned unchanged afterwards, so types
	 * registered later are not included.
	 */
	private TransportType[] types;

	public TransportType[] getTransportTypes() {
		return this.types == null
				? (this.types = TransportType.getRegisteredTypes().toArray(i -> new TransportType[i]))
				: this.types;
	}

	/**
	 * Unlike getTransportTypes, builds a fresh array on every call.
	 */
	public TransportType[] getDefaultTransportTypes() {
		return TransportType.getDefaultTypes().toArray(i -> new TransportType[i]);
	}

	public long addTransportType(final String name, final String subname, final List<TagsMatching.Matching> m,
			double maxspeed, double regularSpeed, int linksCountForEndPoints) {
		return TransportType.addType(name, subname, m, maxspeed, regularSpeed, linksCountForEndPoints);
	}

	public void updateTransportType(long id, final String name, final String subname,
			final List<TagsMatching.Matching> m, double maxspeed, double regularSpeed, int linksCountForEndPoints) {
		TransportType.updateType(id, name, subname, m, maxspeed, regularSpeed, linksCountForEndPoints);
	}

	public CalculatedPath calcShortestPathJSON(double lat_start, double lon_start, double lat_finish, double lon_finish,
			long timestart, Long[] transport, BiFunction<CalculatedPath, SortedNodeList, FutureTask<Object>> step)
			throws Exception {
		// The callback is wrapped so that each step receives the partial path already converted to
		// a CalculatedPath. A null callback stays null, so the search skips it.
		PathNode current = calcShortestPath(lat_start, lon_start, lat_finish, lon_finish, timestart, transport,
				step == null ? null : (p, l) -> step.apply(calcJSONPath(p), l));
		return calcJSONPath(current);
	}

	/**
	 * Static caches shared by every instance; getTransportID reads typeNames.
	 */
	private static HashMap<String, Long> typeNames = new HashMap<>();
	private static HashMap<String, TransportType> tranTypes = new HashMap<>();

	private long getTransportID(String name) {
		// Shared by all instances and refilled from the registered types when a name is missing;
		// an unregistered name still makes get() return null, which throws NullPointerException
		// when unboxed.
		if (!typeNames.containsKey(name)) {
			TransportType.getRegisteredTypes().forEach(t -> {
				typeNames.put(t.getTypeName(), t.getID());
				tranTypes.put(t.getTypeName(), t);
			});
		}
		return typeNames.get(name);
	}

	/**
	 * Walks from the goal back through previous nodes and inserts points and segments at index 0,
	 * so the result runs from start to goal. A new segment begins where type or subtype changes.
	 * For the chain start(walk), a(walk), b(bus), goal(bus) the result is [walk: start, a] and
	 * [bus: a, b, goal]. The boundary node a appears in both segments; in the bus segment it
	 * carries its id tag and its distance from start instead of an arrival time.
	 */
	private CalculatedPath calcJSONPath(PathNode current) {
		// A null node, or a goal with no predecessor (start equal to goal), gives an empty segment
		// list with a message.
		if (current == null || current.getPreviousNode() == null)
			return new CalculatedPath(new Segment[] {}, "Невозможно проложить маршрут");
		PathNode prev = null;
		ArrayList<Segment> segments = new ArrayList<>();
		ArrayList<Point> points = new ArrayList<>();
		try {

			do {
				if (prev != null) {
					points.add(0, new Point(new double[] { prev.getNode().getLon(), prev.getNode().getLat() },
							prev.getArrivalTime(), prev.getDepartureTime(), prev.getNode().getTags()));
				}
				if (prev == null || (prev.getType().equals(current.getType())) && prev.getSubtype().equals(current.getSubtype())) {
					prev = current;
				} else {
					HashMap<String, String> tags = new HashMap<>();
					tags.putAll(current.getNode().getTags());
					tags.put("id", current.getNode().getId() + "");
					points.add(0, new Point(new double[] { current.getNode().getLon(), current.getNode().getLat() },
							current.getDistanceFromStart(), current.getDepartureTime(), tags));
					segments.add(0, new Segment(prev.getTransportType().getTypeName(),
							getTransportID(prev.getTransportType().getTypeName()), points.toArray(new Point[] {}),
							prev.getTags()));
					points = new ArrayList<>();
					current = prev;
					prev = null;
				}
				if (current.getPreviousNode() == null) {
					TransportType tt = null;
					if (tt == null && prev != null)
						tt = prev.getTransportType();
					points.add(0, new Point(new double[] { prev.getNode().getLon(), prev.getNode().getLat() },
							prev.getDistanceFromStart(), prev.getDepartureTime(), prev.getNode().getTags()));
					String tn = "Неизвестно";
					long id = -1;
					if (tt != null) {
						tn = tt.getTypeName();
						id = getTransportID(tn);
					}
					segments.add(
							0, new Segment(tn, id, points.toArray(new Point[] {}), prev != null ? prev.getTags() : null));
				}
			} while ((current = current.getPreviousNode()) != null);
		} catch (Exception ee) {
			// The segments finished before the exception are still returned.
			ee.printStackTrace();
		}
		CalculatedPath ret = new CalculatedPath(segments.toArray(new Segment[] {}), "Готово");
		return ret;
	}

	/**
	 * Costs are in hours on the clock. The start's g is the start time, so timestart 28800 s
	 * becomes 8.0, and each later g is the calculator's departure time plus that step's extra
	 * fitness.
	 */
	private PathNode _calcShortestPath(long start, long finish, long timestart, Long[] transport,
			BiFunction<PathNode, SortedNodeList, FutureTask<Object>> stepFunction) throws Exception {
		PathNode startNode = new PathNode(map.get(start));

		// The first transport ID sets the start's type. Its subtype is empty, so the first
		// comparison in calcJSONPath is against "".
		TransportType tt = TransportType.getRegisteredTypes().filter(t -> t.getID() == transport[0]).findFirst().get();
		startNode.setType(tt.getTypeName());
		startNode.setSubtype("");
		startNode.setTransportType(tt);

		PathNode goalNode = new PathNode(map.get(finish));

		startNode.setDistanceFromStart(timestart / 3600.0);
		startNode.setArrivalTime(timestart / 3600.0);
		startNode.setDepartureTime(timestart / 3600.0);
		// Both lists are cleared so that nothing from an earlier search on this instance remains.
		closedList.clear();
		openList.clear();
		openList.add(startNode);

		while (true) {
			PathNode current = openList.poll();
			if (stepFunction != null) {
				// Runs before the null check, so the callback also sees the final null when the
				// open list is exhausted. get() waits for the task to finish.
				stepFunction.apply(current, openList).get();
			}
			if (current == null)
				return null;
			// The goal is tested by ID when it is polled, not when it is generated. The returned
			// entry is therefore the best-ranked one for that node.
			if (current.getNode().getId() == goalNode.getNode().getId()) {
				return current;
			}

			// A node is closed once it has been expanded. Its neighbours later skip it, so a node
			// is never reopened, even if a cheaper route to it appears afterwards.
			closedList.add(current.getNode().getId());

			PathNode cr = current;
			cr.getNode().getLinks().stream().map(l -> new LinkParameters(l.getTo(), l.getWeight(), l.getTags())).forEach(linkParameters -> {
				if (closedList.contains(linkParameters.to.getId())) {
					return;
				}
				// The calculator receives the current node's type, subtype, transport type and g.
				// It returns the departure time, the arrival time, the step's extra fitness and
				// the type data for the neighbour.
				DistanceCalculaionResult r = heuristic.getDistanceBetweenNeighbours(cr.getNode(), linkParameters,
						cr.getType(), cr.getSubtype(), cr.getTransportType(), cr.getDistanceFromStart());
				// For example, depart 8.25 and additionalFitness 0.10 give g 8.35.
				double neighborDistanceFromStart = r.depart + r.additionalFitness;
				PathNode np = new PathNode(linkParameters.to);
				boolean neighborIsBetter;
				// If the neighbour is already open, the candidate wins with a smaller g. For
				// example, 8.30 beats an open entry at 8.35. On an equal g, the smaller
				// accumulated extra fitness wins. A losing candidate is dropped, and a winning one
				// withdraws the old entry.
				if (openList.contains(linkParameters.to.getId())) {
					PathNode op = openList.getNode(linkParameters.to.getId());
					if (neighborDistanceFromStart == op.getDistanceFromStart()) {
						neighborIsBetter = cr.additionalFitness + r.additionalFitness < op.additionalFitness;
					} else {
						neighborIsBetter = neighborDistanceFromStart < op.getDistanceFromStart();
					}
					if (neighborIsBetter) {
						openList.remove(op.getNode().getId());
					}
				} else {
					neighborIsBetter = true;
				}
				if (neighborIsBetter) {
					Map<String, String> tags = linkParameters.properties;
					if (tags != null) {
						tags.forEach((k, v) -> {
							np.addTag(k, v);
						});
					}
					np.setPreviousNode(cr);
					// g already includes this step's fitness, while additionalFitness keeps the
					// running total separately for tie-breaks.
					np.setDistanceFromStart(neighborDistanceFromStart);
					np.setType(r.stype);
					np.setSubtype(r.subtype);
					np.setArrivalTime(r.arrival);

					np.setType(r.stype);
					np.setSubtype(r.subtype);
					np.setTransportType(r.type);
					np.setAdditionalFitness(cr.additionalFitness + r.additionalFitness);
					np.setDepartureTime(r.depart);

					// The heuristic is evaluated for the transport type the calculator chose for
					// this link.
					np.setHeuristicDistanceFromGoal(
							heuristic.getAStarEstimatedDistanceToGoal(linkParameters.to, goalNode.getNode(), r.type));
					openList.add(np);
					// Writes a debug tag onto the expanded map Node, not onto the PathNode. Its
					// key is an HTML link carrying g + h, and its value lists g, h and g + h, each
					// rounded to three decimals.
					cr.getNode().addTag("link to <a onclick=\"point(" + linkParameters.to.getId() + ","
							+ (Math.round((np.getHeuristicDistanceFromGoal() + np.getDistanceFromStart()) * 1000.0) / 1000.0)
							+ ")\" href=\"#\">" + linkParameters.to.getId() + "</a>",
							(Math.round(np.getDistanceFromStart() * 1000.0) / 1000.0) + " "
									+ (Math.round(np.getHeuristicDistanceFromGoal() * 1000.0) / 1000.0) + " "
									+ (Math.round((np.getHeuristicDistanceFromGoal() + np.getDistanceFromStart())
											* 1000.0) / 1000.0));
					// Overwritten for each improved neighbour, so it holds the value for the last
					// one.
					cr.getNode().addTag("afit", np.additionalFitness + "");
				}
			});
		}
	}

	/**
	 * Internal class, used for getting sorted list of pathnodes which have same
	 * sort rules with pathnode priority queue in astar
	 *
	 */
	public static class SortedNodeList {

		/**
		 * Uses lazy deletion. The queue may still hold withdrawn or superseded entries, ids keeps
		 * the latest entry per node ID, and removed marks IDs that were withdrawn.
		 */
		private PriorityQueue<PathNode> list = new PriorityQueue<>();
		private TLongObjectHashMap<PathNode> ids = new TLongObjectHashMap();
		private TLongHashSet removed = new TLongHashSet();

		public PathNode poll() {
			PathNode ret = list.poll();
			if (ret == null) {
				return null;
			}
			// Skips nodes marked removed; the mark is cleared as the node is skipped, so a node
			// added again after removal is polled normally. An entry replaced by a newer one for
			// the same node is stale and skipped too.
			while (removed.contains(ret.getNode().getId()) || ids.get(ret.getNode().getId()) != ret) {
				if (removed.remove(ret.getNode().getId()))
					ids.remove(ret.getNode().getId());
				ret = list.poll();
				if (ret == null)
					return null;
			}
			return ret;
		}

		/**
		 * @return iterator with not removed nodes
		 */
		public Iterable<PathNode> getIterator() {
			// Walks the queue's internal array order, which is not priority order, and skips IDs
			// marked removed.
			Iterator<PathNode> i = list.iterator();
			return new Iterable<PathNode>() {
				@Override
				public Iterator<PathNode> iterator() {
					return new Iterator<PathNode>() {
						PathNode next;

						private void calcNext() {
							while ((i.hasNext() && removed.contains((next = i.next()).getNode().getId()))) {
							}
						}

						@Override
						public boolean hasNext() {
							return i.hasNext();
						}

						@Override
						public PathNode next() {
							calcNext();
							return next;
						}
					};
				}
			};
		}

		/**
		 * Only marks the ID. The entry stays in the queue until poll skips it.
		 */
		public void remove(long l) {
			removed.add(l);
		}

		public void clear() {
			list.clear();
			ids.clear();
			removed.clear();
		}

		public void add(PathNode node) {
			// Replacing the mapping makes any earlier queue entry for this ID stale, and clearing
			// the mark makes the new entry live.
			ids.put(node.getNode().getId(), node);
			list.add(node);
			removed.remove(node.getNode().getId());
		}

		public boolean contains(long id) {
			return ids.containsKey(id) && !removed.contains(id);
		}

		public PathNode getNode(long id) {
			return removed.contains(id) ? null : ids.get(id);
		}
	}

	/**
	 * Holds the IDs of nodes expanded in the current search.
	 */
	private TLongHashSet closedList = new TLongHashSet();
	private SortedNodeList openList = new SortedNodeList();
}
