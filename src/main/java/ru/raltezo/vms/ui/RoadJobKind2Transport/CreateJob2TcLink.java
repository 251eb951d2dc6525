/*
 * Rebuilds the form's link list as every pairing of the selected transports with the selected job
 * kinds, each time one of the two id selections changes. It reads both id arrays from the parent
 * panel's "transports" and "jobs" presentators and loads the matching entities through their
 * web-service proxies. It then builds one RoadJobKind2TransportLink per pair, with the workplace
 * default priority and with limits derived from the job's parameter names. Finally it stores the
 * list on the parent RoadJobKind2TransportLinkForm and redraws the "links" presentator.
 */
package ru.raltezo.vms.ui.RoadJobKind2Transport;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RoadJobKindWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterLimits;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;
import ru.branerix.ws.objects.vms.entities.Transport;

// Построение связей "ТС - вид работ" для всех выбранных ТС и видов работ
public class CreateJob2TcLink extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {

		// The cell editor is stopped before the id arrays are read from the parent panel.
		getContext().getParentContext().getPanel().stopCellEditor();		
		Long[] idsTC = (Long[])getContext().getParentContext().getPanel().getPresentatorForName("transports").getViewer().getValue();
		
		Long[] idsJobs = (Long[])getContext().getParentContext().getPanel().getPresentatorForName("jobs").getViewer().getValue();
		List<RoadJobKind2TransportLink> listLink = new ArrayList<RoadJobKind2TransportLink>();
		SearchResultList srList;

		// If either selection is null, nothing is built and the links already on the form stay as
		// they are.
		if (((idsTC != null) && (idsJobs != null))) {
			TransportWSProxy proxyTC = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
			TransportSearchCriteria tSc = new TransportSearchCriteria();
			tSc.setIdList(idsTC);
			// Loads the transports whose ids are in idsTC. An empty result leaves listTC empty, so
			// no links are produced.
			srList = proxyTC.getList(InitializedVariable.context, tSc);
			List<Transport> listTC = new ArrayList<Transport>();
			if (!srList.isEmpty()) {
				for (Object o : srList.getObjList())
					listTC.add((Transport) o);
			}
		
			RoadJobKindWSProxy proxyJob = (RoadJobKindWSProxy) CurrentProxyFactory.getProxy(RoadJobKind.class);
			DirectoriesSearchCriteria jSc = new DirectoriesSearchCriteria();

			jSc.setIdList(idsJobs);
			List<RoadJobKind> listJob = new ArrayList<RoadJobKind>();
	        // srList is reused for the job-kind query, which is filtered by the selected job ids.
	        srList = proxyJob.getList(InitializedVariable.context, jSc);
			if (!srList.isEmpty()) {
				for (Object o : srList.getObjList())
					listJob.add((RoadJobKind) o);
			}

			if ( (listTC!=null) && (listJob!= null) ) {

				// Transport is the outer loop, so 2 transports and 3 job kinds give 6 links,
				// ordered by transport and then by job.
				for (Transport tc: listTC) {
					for (RoadJobKind job : listJob) {
						RoadJobKind2TransportLink rLink = new RoadJobKind2TransportLink();
						// Each job is read again by id from the service before its parameter names
						// are taken. This happens once per pair, so a job is fetched once for
						// every selected transport.
						job = (RoadJobKind) proxyJob._universalGetCurrentObject(InitializedVariable.context, job.getId());
						rLink.setTransport(tc);
						rLink.setJobKind(job);
						// The priority comes from the static workplace default in
						// RoadJobKind2TransportLinkList, so every generated link gets the same
						// value.
						rLink.setPrioriry(RoadJobKind2TransportLinkList.getDeviceParameterLimitsSensorPriority(getContext().getKeyPage()));
						// заполним массив значениями параметров устройства 
						DeviceParameterNames[] arrayParameters = job.getParameterNamesList();
						// Limits are derived from this job's parameter names for the current page
						// key, so links for the same job share the same limit set.
						DeviceParameterLimits[] arrayLimits = SetDeviceParameterLimits.transferDeviceParameters(arrayParameters, getContext().getKeyPage());
				        rLink.setLimits(arrayLimits);
						listLink.add(rLink);
					}
				}
				((RoadJobKind2TransportLinkForm) getContext().getParentContext().getObject()).setLinks(listLink);				
				// The new list replaces any previous links on the form rather than being merged
				// with them. Redrawing the "links" presentator makes the table show the
				// replacement.
				getContext().getParentContext().getPanel().updateUIForPresentatorName("links");
				return;
			}
		}
	}


}
