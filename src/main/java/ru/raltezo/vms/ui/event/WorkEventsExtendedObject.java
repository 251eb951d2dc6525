/*
 * Colors rows of a paged event table from the event itself: an EventUI with an importance set uses
 * its own background and selected-background values, and every other row falls back to the
 * viewer's default colors.
 */
package ru.raltezo.vms.ui.event;

import java.awt.Color;
import java.util.HashMap;

import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.list.pagelistviewer.PageListViewer;
import ru.branerix.ws.objects.events.EventUI;

public class WorkEventsExtendedObject<T> extends PageListViewer.PageExtendedObject<T> {
    static HashMap<String, Color[]> mapColor = new HashMap<String, Color[]>();

    public WorkEventsExtendedObject(TableWithModel<T> table, PageListViewer<T> viewer) {
	super(table, viewer);
    }

    @Override
    public Color[] getColorForegroundBackgroundTable(Object value, int row, int column) {
	// The table row is mapped to its list index before the lookup.
	Object obj = getTm().list.get(getRowInList(row));
	if (obj instanceof EventUI) {
	    EventUI ee = (EventUI) obj;
	    if (ee != null && ee.getImportanceEvent() != null) {
		Color[] colo = { new Color(ee.getColorBackground().intValue()),
			new Color(ee.getColorSelectBackground().intValue()) };
		if (colo != null && colo.length > 0) {
		    return colo;
		}
	    }
	}
	return super.getColorForegroundBackgroundTable(value, row, column);
    }
}
