/*
 * JAXB container for a whole track: the repeated nddata elements unmarshal into this list of
 * points, in document order.
 */
package ru.raltezo.vms.ui.curator.tracklist.parsing;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class Track {
    private List<Nddata> nddata;

    @XmlElement(name = "nddata")
    public List<Nddata> getNddata() {
        return nddata;
    }

    public void setNddata(List<Nddata> nddata) {
        this.nddata = nddata;
    }
}
