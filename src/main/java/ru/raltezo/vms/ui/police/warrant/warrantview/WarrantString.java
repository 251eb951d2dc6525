/*
 * One row of the warrant sheet: the roster and post it was built from, plus one template per
 * shift. buildTemplate adds templates straight to the package-visible list, in shift order.
 */
package ru.raltezo.vms.ui.police.warrant.warrantview;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.ws.objects.police.entities.PolicePost;
import ru.branerix.ws.objects.police.entities.PoliceRoster;

public class WarrantString {
    PoliceRoster policeRoster;
    PolicePost pp;
    /**
     * Starts as an empty list so templates can be added without calling the setter first.
     */
    List<WarrantTemplate> listTemplates = new ArrayList<>();

    public PoliceRoster getPoliceRoster() {
        return policeRoster;
    }

    public void setPoliceRoster(PoliceRoster policeRoster) {
        this.policeRoster = policeRoster;
    }

    public PolicePost getPp() {
        return pp;
    }

    public void setPp(PolicePost pp) {
        this.pp = pp;
    }

    public List<WarrantTemplate> getListTemplates() {
        return listTemplates;
    }

    public void setListTemplates(List<WarrantTemplate> listTemplates) {
        this.listTemplates = listTemplates;
    }

}
