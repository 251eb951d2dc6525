/*
 * Extends an icon list with its own AdderIconUGO helper, created when the list is constructed and
 * replaceable through the setter.
 */
package ru.branerix.ws.objects.geo.entities.ext;

import ru.raltezo.vms.ui.geoobject.AdderIconUGO;
import ru.branerix.ws.objects.geo.entities.IconsList;

public class IconsListExt extends IconsList {

    private static final long serialVersionUID = 8951332099271407799L;

    AdderIconUGO adderIconUGO = new AdderIconUGO();

    public AdderIconUGO getAdderIconUGO() {
        return adderIconUGO;
    }

    public void setAdderIconUGO(AdderIconUGO adderIconUGO) {
        this.adderIconUGO = adderIconUGO;
    }

}
