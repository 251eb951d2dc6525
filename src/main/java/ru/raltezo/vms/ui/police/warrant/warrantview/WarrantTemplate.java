/*
 * One shift cell of a sheet row: the warrant for that post, shift and day, the row it belongs to,
 * a shift label and a count parsed from the post's roster string. buildTemplate fills warrant,
 * warrantString, roster and countSt. The transport, three officer and sign viewer fields are set
 * only through their setters, from code that uses this holder.
 */
package ru.raltezo.vms.ui.police.warrant.warrantview;

import javax.swing.JComponent;

import ru.raltezo.vms.ui.police.officers.OfficerDirectoryViewer;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewer;
import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;

public class WarrantTemplate {
    /**
     * Either a warrant found by the day's search or a new one that buildTemplate has not saved.
     */
    PoliceWarrant warrant;
    /**
     * Back reference to the row, shared by every template of that row.
     */
    WarrantString warrantString;
    /**
     * Shift label built from the shift number and its start and end times.
     */
    private String roster;
    /**
     * Shift count taken from the post's roster string by shift index, or 0 when the string has no
     * value at that index.
     */
    Integer countSt;
    TransportDirectoryViewer<JComponent> tv;
    OfficerDirectoryViewer<JComponent> officerDirectoryViewer1;
    OfficerDirectoryViewer<JComponent> officerDirectoryViewer2;
    OfficerDirectoryViewer<JComponent> officerDirectoryViewer3;
    DefaultViewer<JComponent> signViewer;

    public PoliceWarrant getWarrant() {
        return warrant;
    }

    public void setWarrant(PoliceWarrant warrant) {
        this.warrant = warrant;
    }

    public WarrantString getWarrantString() {
        return warrantString;
    }

    public void setWarrantString(WarrantString warrantString) {
        this.warrantString = warrantString;
    }

    public String getRoster() {
        return roster;
    }

    public void setRoster(String roster) {
        this.roster = roster;
    }

    public Integer getCountSt() {
        return countSt;
    }

    public void setCountSt(Integer countSt) {
        this.countSt = countSt;
    }

    public TransportDirectoryViewer<JComponent> getTv() {
        return tv;
    }

    public void setTv(TransportDirectoryViewer<JComponent> tv) {
        this.tv = tv;
    }

    public OfficerDirectoryViewer<JComponent> getOfficerDirectoryViewer1() {
        return officerDirectoryViewer1;
    }

    public void setOfficerDirectoryViewer1(OfficerDirectoryViewer<JComponent> officerDirectoryViewer1) {
        this.officerDirectoryViewer1 = officerDirectoryViewer1;
    }

    public OfficerDirectoryViewer<JComponent> getOfficerDirectoryViewer2() {
        return officerDirectoryViewer2;
    }

    public void setOfficerDirectoryViewer2(OfficerDirectoryViewer<JComponent> officerDirectoryViewer2) {
        this.officerDirectoryViewer2 = officerDirectoryViewer2;
    }

    public OfficerDirectoryViewer<JComponent> getOfficerDirectoryViewer3() {
        return officerDirectoryViewer3;
    }

    public void setOfficerDirectoryViewer3(OfficerDirectoryViewer<JComponent> officerDirectoryViewer3) {
        this.officerDirectoryViewer3 = officerDirectoryViewer3;
    }

    /**
     * Returns the raw DefaultViewer type, while the setter takes a DefaultViewer of JComponent.
     */
    public DefaultViewer getSignViewer() {
        return signViewer;
    }

    public void setSignViewer(DefaultViewer<JComponent> signViewer) {
        this.signViewer = signViewer;
    }
}
