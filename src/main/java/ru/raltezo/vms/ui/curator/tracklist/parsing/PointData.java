/*
 * Holds a note file name for a track point; JAXB binds it through the annotated getter to the XML
 * element "name".
 */
package ru.raltezo.vms.ui.curator.tracklist.parsing;

import javax.xml.bind.annotation.XmlElement;

/**
 * A note file attached to a track point, given by its file name inside the note type's folder.
 */
public class PointData {
    private String name;

    @XmlElement(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
