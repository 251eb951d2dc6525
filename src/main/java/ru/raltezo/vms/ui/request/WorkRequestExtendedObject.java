/*
 * Row colouring for the planned-rerouting request table. For each row it reads the request at that
 * index and picks a colour pair from its flags. The first matching rule wins: cancellation, then
 * taken note, then a support need without a note, then transported children without support or a
 * note. Other rows use the table's default colours.
 */
package ru.raltezo.vms.ui.request;

import java.awt.Color;
import java.util.HashMap;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

public class WorkRequestExtendedObject<T> extends TableWithModel.WorkExtendedObject<T> {
    static HashMap<String, Color[]> mapColor = new HashMap<String, Color[]>();

    public WorkRequestExtendedObject(TableWithModel<T> tm) {
        super(tm);
    }


    @Override
    public Color[] getColorForegroundBackgroundTable(Object value, int rowIndex, int columnIndex) {
        // The row index is used directly on the table model's list, so it must match the model's
        // row order.
        Request4PlannedReroutingExt bk = (Request4PlannedReroutingExt) getTm().list.get(rowIndex);
        if (bk != null) {
            // Cancellation is checked first, so a cancelled request gets this colour whatever its
            // other flags are.
            if (bk.getCancellationRequest() != null && new Integer(1).equals(bk.getCancellationRequest())) {
                return new Color[]{Color.decode("#E6DFE0"), Color.decode(ResourceStrings.clBlue)};
            } else if (bk.getAcceptedNote() != null && new Integer(1).equals(bk.getAcceptedNote())) {
                return new Color[]{Color.decode("#A0FF8D"), Color.decode(ResourceStrings.clBlue)};
            } else if (bk.getNeedSupport() != null && new Integer(1).equals(bk.getNeedSupport()) && (bk.getAcceptedNote() == null || (bk.getAcceptedNote() != null && new Integer(0).equals(bk.getAcceptedNote())))) {
                return new Color[]{Color.decode("#FA9898"), Color.decode(ResourceStrings.clBlue)};
            } else if (bk.getTransportingChildren() != null && new Integer(1).equals(bk.getTransportingChildren()) && (bk.getNeedSupport() == null || (bk.getNeedSupport() != null && new Integer(0).equals(bk.getNeedSupport()))) && (bk.getAcceptedNote() == null || (bk.getAcceptedNote() != null && new Integer(0).equals(bk.getAcceptedNote())))) {
                return new Color[]{Color.decode("#BAB4F6"), Color.decode(ResourceStrings.clBlue)};
            }
        }
        // A null row, or one matching no rule, falls back to the default colours.
        return super.getColorForegroundBackgroundTable(value, rowIndex, columnIndex);
    }
}
