package standin.services;

import static standin.services.ServicesStandIn.add;
import static standin.services.ServicesStandIn.append;
import static standin.services.ServicesStandIn.child;
import static standin.services.ServicesStandIn.children;
import static standin.services.ServicesStandIn.empty;
import static standin.services.ServicesStandIn.listed;
import static standin.services.ServicesStandIn.millis;
import static standin.services.ServicesStandIn.number;
import static standin.services.ServicesStandIn.path;
import static standin.services.ServicesStandIn.ref;
import static standin.services.ServicesStandIn.set;
import static standin.services.ServicesStandIn.text;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

import javax.xml.bind.DatatypeConverter;

import org.w3c.dom.Element;

/**
 * Part of the services stand-in (see ServicesStandIn): the work days of conductors and drivers
 * made from their schedule templates, and the warrants built from those work days.
 */
class Schedules {

	/** the route schedule's runOn day of each day of the week as Calendar numbers them (1: Sunday) */
	private static final String[] RUNS_ON = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };

	private final ServicesStandIn standIn;

	Schedules(ServicesStandIn standIn) {
		this.standIn = standIn;
	}

	void answer(String service, String op, List<List<Element>> args, Element result) throws Exception {
		Element params = args.size() > 1 ? args.get(1).get(0) : null;
		boolean conductors = service.startsWith("Conductor");
		String person = conductors ? "conductor" : "driver", kind = conductors ? "ConductorScheduleWorkDay" : "DriverScheduleWorkDay";
		TreeMap<Long, Element> days = standIn.store(kind + "WS");
		if (params != null && op.startsWith("createScheduleFor")) {
			// each date of the period of a person of the list (none: all) takes the template day after that of the person's latest work day before it (the cycle of the template's days by numPP); a date it has is kept
			for (LocalDate on = day(text(params, "dateFrom")); !on.isAfter(day(text(params, "dateTill"))); on = on.plusDays(1))
				for (Element last : latest(days, person, on))
					if (listed(params, person + "IdList", ref(last, person)) && !on.equals(day(text(last, "date")))) {
						Element template = standIn.store("ScheduleTemplateWS").get(Long.valueOf(ref(last, "template").replace("null", "0")));
						List<Element> cycle = template == null ? new ArrayList<>() : children(template).stream().filter(d -> d.getLocalName().equals("days"))
								.sorted(Comparator.comparingDouble(d -> number(d, "numPP"))).toList();
						int at = cycle.stream().map(d -> text(d, "numPP")).toList().indexOf(path(last, "day/numPP"));
						if (at < 0)
							continue;
						Element made = result.getOwnerDocument().createElementNS(null, kind);
						set(made, "id", String.valueOf(++standIn.lastId));
						append(made, child(last, person), person, null);
						append(made, child(last, "template"), "template", null);
						append(made, cycle.get((int) ((at + ChronoUnit.DAYS.between(day(text(last, "date")), on)) % cycle.size())), "day", null);
						set(made, "date", DatatypeConverter.printDateTime(GregorianCalendar.from(on.atStartOfDay(ZoneId.systemDefault()))));
						days.put(standIn.lastId, made);
					}
		} else if (params != null) {
			// a warrant for each work day of toDate (of a driver of no subdivision or of one of the list) whose person has none that day: the person, the date, the template day's
			// route (a driver's warrant), График выхода and Смена, and the schedule of that route active then and run on toDayOfWeek (the date's if not sent); none: an error of the work day
			LocalDate on = day(text(params, "toDate"));
			String runsOn = RUNS_ON[empty(params, "toDayOfWeek") ? on.getDayOfWeek().getValue() % 7 : Integer.parseInt(text(params, "toDayOfWeek")) - 1];
			TreeMap<Long, Element> warrants = standIn.store(service);
			for (Element work : new ArrayList<>(days.values())) {
				Element day = child(work, "day"), who = child(work, person);
				if (day == null || who == null || !on.equals(day(text(work, "date"))) || !conductors && !ref(who, "subdivision").equals("null") && !listed(params, "subdivisionIdList", ref(who, "subdivision"))
						|| warrants.values().stream().anyMatch(w -> ref(w, person).equals(ref(work, person)) && on.equals(day(text(w, "warrantDate")))))
					continue;
				Element schedule = standIn.store("RouteScheduleWS").values().stream().filter(s -> !ref(day, "route").equals("null") && ref(s, "route").equals(ref(day, "route"))
						&& (empty(s, "beginDate") || !day(text(s, "beginDate")).isAfter(on)) && (empty(s, "endDate") || !day(text(s, "endDate")).isBefore(on)) && "1".equals(text(s, "runOn" + runsOn)))
						.findFirst().orElse(null);
				if (schedule == null) {
					Element error = add(result, "return", null);
					add(error, "errorCode", "not.found");
					add(error, "message", "Нет действующего расписания маршрута " + String.valueOf(path(day, "route/num")).replace("null", "") + " на " + on.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
					add(error, "beanId", text(work, "id"));
					add(error, "beanClassName", "ru.branerix.ws.objects.vms.entities." + kind);
					continue;
				}
				Element warrant = result.getOwnerDocument().createElementNS(null, conductors ? "ConductorWarrant" : "Warrant");
				set(warrant, "id", String.valueOf(++standIn.lastId));
				set(warrant, "warrantDate", text(work, "date"));
				append(warrant, who, person, null);
				for (String f : conductors ? new String[] { "rsType", "shiftType" } : new String[] { "route", "rsType", "shiftType" })
					if (child(day, f) != null)
						append(warrant, child(day, f), f, null);
				append(warrant, schedule, "routeSchedule", null);
				warrants.put(standIn.lastId, warrant);
			}
		}
	}

	/** The latest work day of each person dated no later than the date. */
	private static List<Element> latest(TreeMap<Long, Element> days, String person, LocalDate on) {
		TreeMap<String, Element> latest = new TreeMap<>();
		for (Element d : days.values())
			if (day(text(d, "date")) != null && !day(text(d, "date")).isAfter(on)
					&& (!latest.containsKey(ref(d, person)) || day(text(d, "date")).isAfter(day(text(latest.get(ref(d, person)), "date")))))
				latest.put(ref(d, person), d);
		return new ArrayList<>(latest.values());
	}

	/** The day (here) of a date, null if none. */
	private static LocalDate day(String date) {
		return date == null || date.isEmpty() ? null : LocalDate.ofInstant(Instant.ofEpochMilli(millis(date)), ZoneId.systemDefault());
	}
}
