/*
 * JAXB binding for a "trk" root element with "metadata" and "track" children. The annotations sit
 * on the getters, so JAXB reads and fills the values through these properties.
 */
package ru.raltezo.vms.ui.curator.tracklist.parsing;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root of a track file written by the tablet: its metadata (the curator) and the track points.
 */
@XmlRootElement(name = "trk")
public class FileTrk {
    private MetaData metaData;
    private Track track;

    /**
     * Null when the file has no metadata element.
     */
    @XmlElement(name = "metadata")
    public MetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    @XmlElement(name = "track")
    public Track getTrack() {
        return track;
    }

    public void setTrack(Track track) {
        this.track = track;
    }
}
