/*
 * Extends a conductor waybill run with a list of ticket statistics for the screen, and with
 * accessors that pass through to the linked run object. Each getter returns null when no run is
 * linked, and each setter then does nothing. Ticket entries are made by createTickets, bound to
 * this waybill and run. They are deleted one by one through a per-instance proxy. getPartRoute
 * combines the run type, the route's planned minutes and the run's start and return times into the
 * fraction of the route actually driven.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.client.soap.proxy.vms.ConductorWaybillRunTicketStatisticWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRun;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.TransportStop;

public class ConductorWaybillRunExt extends ConductorWaybillRun {
	private static final long serialVersionUID = -7192264611729707848L;
	List<ConductorWaybillRunTicketStatistic> tickets;

	public List<ConductorWaybillRunTicketStatistic> getTickets() {
		return tickets;
	}

	public void setTickets(List<ConductorWaybillRunTicketStatistic> tickets) {
		this.tickets = tickets;
	}

	/**
	 * The new entry carries this waybill's id and, when a run is linked, the run's id. It is not
	 * saved or added to the tickets list here.
	 */
	public ConductorWaybillRunTicketStatistic createTickets() {
		ConductorWaybillRunTicketStatistic link = new ConductorWaybillRunTicketStatistic();
		link.setWaybill_id(this.getWaybill_id());
		if (getRun() != null) {
			link.setRun_id(getRun().getId());
		}
		return link;
	}

	/**
	 * Proxy is obtained from CurrentProxyFactory for each instance when it is created.
	 */
	ConductorWaybillRunTicketStatisticWSProxy proxy = (ConductorWaybillRunTicketStatisticWSProxy) CurrentProxyFactory.getProxy(ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic.class);

	public void removeTickets(ConductorWaybillRunTicketStatistic o) {
		// Deletes the stored entry by id through ManagerBD. This method does not edit the tickets
		// list.
		ManagerBD.universalRemove(proxy, o.getId());
	}


	public Route getRoute() {
		// Run-backed accessors like this one return null without a run, and the matching setters
		// ignore the value.
		return getRun() == null? null:getRun().getRoute();
	}

	public void setRoute(Route route) {
		if (getRun() != null) {
			getRun().setRoute(route);
		}
	}

	public Date getRunAt() {
		return getRun() == null? null:getRun().getRunAt();
	}

	public void setRunAt(Date date) {
		if (getRun() != null) {
			getRun().setRunAt(date);
		}
	}

	public Date getReturnAt() {
		return getRun() == null ? null:getRun().getReturnAt();
	}

	public void setReturnAt(Date date) {
		if (getRun() != null) {
			getRun().setReturnAt(date);
		}
	}

	public ShiftType getShiftType() {
		return getRun() == null? null:getRun().getShiftType();
	}

	public void setShiftType(ShiftType shiftType) {
		if (getRun() != null) {
			getRun().setShiftType(shiftType);
		}
	}

	public RunScheduleType getRsType() {
		return getRun() == null ? null:getRun().getRsType();
	}

	public void setRsType(RunScheduleType rsType) {
		if (getRun() != null) {
			getRun().setRsType(rsType);
		}
	}

	public TransportStop getFirstStop() {
		return getRun() == null ? null:getRun().getFirstStop();
	}

	public void setFirstStop(TransportStop firstStop) {
		if (getRun() != null) {
			getRun().setFirstStop(firstStop);
		}
	}

	public TransportStop getLastStop() {
		return getRun() == null ? null:getRun().getLastStop();
	}

	public void setLastStop(TransportStop lastStop) {
		if (getRun() != null) {
			getRun().setLastStop(lastStop);
		}
	}

	public Integer getRunType() {
		return getRun() == null ? null:getRun().getRunType();
	}

	public void setRunType(Integer runType) {
		if (getRun() != null) {
			getRun().setRunType(runType);
		}
	}

	/*доля выполненного неполного рейса: фактическое время рейса к плановой длительности маршрута
	 */

	public Double getPartRoute() {
		// Result stays 1 unless the run type is PartTimeFlight, a route is set, the summed planned
		// minutes exceed zero and both times are present. For example, a 45-minute run against 60
		// plus 30 planned minutes gives 45 / 90 = 0.5.
		Double res = new Double(1);
		if (getRunType() != null && getRunType().equals(WaybillCommonActions.PartTimeFlight)) {
			Integer duration = new Integer(0);

			if (getRoute() != null) {
				if (getRoute().getRouteDurInMin() != null) {
					duration = getRoute().getRouteDurInMin();
				}

				if (getRoute().getRouteDurInMinSub() != null) {
					// Planned duration is the main minutes plus the extra minutes, with either one
					// counted as 0 when null.
					duration = duration + getRoute().getRouteDurInMinSub();
				}

				if (duration > 0 && getRunAt() != null && getReturnAt() != null)

				{
					res = new Double((getReturnAt().getTime() - getRunAt().getTime())) / 1000 / 60 / duration;
				}
			}
		}

		return res;
	}
}
