/*
 * Read-only row wrapper around one WorksOnMaintenanceOfRoads record, showing road, transport and
 * job kinds as text columns ordered 20, 30 and 40. Every getter reads the wrapped record on each
 * call, so the row reflects later changes to it.
 */
package ru.raltezo.vms.ui.controlddh;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.util.stream.Collectors;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.WorksOnMaintenanceOfRoads;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;

@ListView(views = {
    @View(
        title = "",
        layoutKeys = "",
        actions = {
        }
    )
})
public class RoadJobInfo {

	// Set once in the constructor; it must not be null, because every getter dereferences it.
	WorksOnMaintenanceOfRoads work;
	public RoadJobInfo(WorksOnMaintenanceOfRoads work) {
		this.work = work;
	}
	@ListField(
    fields = {
        @Field(
            title = "Дорога", order = 20,
            readOnly = true
        )
    }
)	
	public String getRoad() {
		// No null check here, so the work must have a road.
		return work.getRoad().getName();
	}
	@ListField(
    fields = {
        @Field(
            title = "Транспорт", order = 30,
            readOnly = true
        )
    }
)		
	public String getTransport() {
		// A missing transport shows as an empty string; otherwise the registration number is
		// shown.
		return work.getTransport() == null ? "" : work.getTransport().getRegNum();
	}
	@ListField(
    fields = {
        @Field(
            title = "Работы", order = 40,
            readOnly = true
        )
    }
)	
	public String getJob() {
		// Null job kinds give an empty string; an empty collection also ends up empty through
		// joining.
		if (work.getJobKinds() == null) {
			return "";
		}
		// Each element is cast to RoadJobKind and its description joined with ", ", so kinds
		// described as Cleaning and Salting give "Cleaning, Salting"; the raw backport Arrays list
		// is why both casts are needed.
		return (String) Arrays.asList(work.getJobKinds()).stream().map(w->((RoadJobKind)w).getDescription()).collect(Collectors.joining(", "));
	}
}
