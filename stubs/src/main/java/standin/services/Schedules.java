package standin.services;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Part of the services stand-in (see ServicesStandIn): the work days of conductors and drivers
 * made from their schedule templates, and the warrants built from those work days.
 */
class Schedules {

	private final ServicesStandIn standIn;

	Schedules(ServicesStandIn standIn) {
		this.standIn = standIn;
	}

	void answer(String service, String op, List<List<Element>> args, Element result) throws Exception {
	}
}
