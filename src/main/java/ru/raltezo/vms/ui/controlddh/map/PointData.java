/*
 * Pairs a track record with the road job kinds recorded at it; a null job array means its segment
 * gets no offset job lines.
 */
package ru.raltezo.vms.ui.controlddh.map;

import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;

public class PointData {

	NDData data;

	RoadJobKind[] job;

	public PointData(NDData data, RoadJobKind[] job) {
		super();
		this.data = data;
		this.job = job;
	}

	public NDData getData() {
		return data;
	}

	public void setData(NDData data) {
		this.data = data;
	}

	public RoadJobKind[] getJob() {
		return job;
	}

	public void setJob(RoadJobKind[] job) {
		this.job = job;
	}
}
