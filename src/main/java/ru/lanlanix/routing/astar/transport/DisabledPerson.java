/*
 * Car model reused for disabled persons: id 3, type name "Инвалид", walking-range speeds of 4 km/h
 * regular and 5 km/h max.
 */
package ru.lanlanix.routing.astar.transport;

/*
 * Для инвалидов
 */
public class DisabledPerson extends Automotive {

	public DisabledPerson(TagsMatching matching) {
		super(matching);
		setTypeName("Инвалид");
		setID(3);
	}
	
	public DisabledPerson(){ setID(3); }

	@Override
	public double getMaxSpeed() {		
		return 5.0;
	}

	@Override
	public double getRegularSpeed() {
		return 4.0;
	}		
}
