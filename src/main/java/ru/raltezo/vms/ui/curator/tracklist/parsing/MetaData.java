/*
 * JAXB-bound holder for one parsed metadata record, mapping the XML element username onto the
 * curator property.
 */
package ru.raltezo.vms.ui.curator.tracklist.parsing;

import javax.xml.bind.annotation.XmlElement;

public class MetaData {
    private String curator;

	@XmlElement(name = "username")
    public String getCurator() {
        return curator;
    }

    public void setCurator(String curator) {
        this.curator = curator;
    }
}
