/*
 * Row bean that pairs a curator record, one of its route points and a note attached to that point,
 * so a bean-viewer list can show each note as a row. The columns come from the two annotated
 * getters: the date comes from the route data and the type from the note, while the curator is
 * only carried along.
 */
package ru.raltezo.vms.ui.curator.tracklist;

import java.util.Date;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.NoteRoute;
import ru.branerix.ws.objects.vms.entities.RouteData;

@ListView(views = {@View(title = "")})
public class Note {
    DataCurator curator;
    RouteData routeData;
    NoteRoute node;

    public DataCurator getCurator() {
        return curator;
    }

    public void setCurator(DataCurator curator) {
        this.curator = curator;
    }

    public RouteData getRouteData() {
        return routeData;
    }

    public void setRouteData(RouteData routeData) {
        this.routeData = routeData;
    }

    public NoteRoute getNode() {
        return node;
    }

    public void setNode(NoteRoute node) {
        this.node = node;
    }

    public Note(DataCurator curator, RouteData routeData, NoteRoute node) {
        this.curator = curator;
        this.routeData = routeData;
        this.node = node;
    }

    @ListField(fields = {@Field(title = "Дата")})
    public Date getDate() {
        // The date column shows when the route point was created, so routeData must be set before
        // the list renders.
        return routeData.getCreatedDateTime();
    }

    @ListField(fields = {@Field(title = "Тип заметки")})
    public String getType() {
        return node.getType();
    }


}
