/*
 * Creates Node instances through a supplied function from ID to node. Auto IDs come from a static
 * counter, so the first auto node gets 123000000001.
 */
package ru.lanlanix.routing.astar;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public class NodeFactory {
	private Function<Long, Node> creator;
	
	public NodeFactory(Function<Long, Node> creator){
		this.creator = creator;
	}
	
	public Node createNode(long id){
		return creator.apply(id);
	}
	
	/**
	 * Shared by all factories. Being atomic, concurrent calls get distinct IDs.
	 */
	private static AtomicLong current_key = new AtomicLong(123000000000L);
	
	public Node createAutoNode(){
		return createNode(current_key.incrementAndGet());
	}
}
