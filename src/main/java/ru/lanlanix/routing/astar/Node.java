/*
 * Abstract map vertex with an ID, coordinates, tags and outgoing links. It also holds one
 * process-wide NodeFactory slot, which must be filled before getFactory is called, because
 * getFactory throws when it is empty.
 */
package ru.lanlanix.routing.astar;

import java.util.HashMap;
import java.util.Optional;
import java.util.Set;

public abstract class Node {

	/**
	 * Static and shared by all nodes; setFactory replaces any earlier factory.
	 */
	private static Optional<NodeFactory> factory = Optional.empty();
	
	public static boolean isNodeFactoryInstalled(){
		return factory.isPresent();
	}
	
	public static void setFactory(NodeFactory f){
		factory = Optional.of(f);
	}
	
	/**
	 * Throws instead of returning empty, so any Optional it returns is present.
	 */
	public static Optional<NodeFactory> getFactory() throws NodeFactoryIsNotInstalled{
		if(!factory.isPresent()){
			throw new NodeFactoryIsNotInstalled();
		}
		return factory;
	}
	
	
	/**
	 * Starts true and is only stored and returned here.
	 */
	private boolean linksNeedForIndex = true;
	
	public boolean isLinksNeedForIndex() {
		return linksNeedForIndex;
	}

	public void setLinksNeedForIndex(boolean linksNeedForIndex) {
		this.linksNeedForIndex = linksNeedForIndex;
	}

	@Override
	public abstract boolean equals(Object obj);

	public abstract boolean isHasTags();

	public abstract void addTag(String key, String value);

	public abstract HashMap<String, String> getTags();

	public abstract Set<Link> getLinks();

	public abstract boolean isReady();

	public abstract void setReady(boolean ready);

	public abstract double getLat();

	public abstract void setLat(double lat);

	public abstract double getLon();

	public abstract void setLon(double lon);

	public abstract long getId();

	public abstract void addLink(Link link);

}
