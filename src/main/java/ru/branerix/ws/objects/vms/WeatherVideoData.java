/*
 * A serializable pair of a JPG id and its date, read and written through plain accessors, with no
 * equals or hashCode.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class WeatherVideoData implements Serializable {

    private static final long serialVersionUID = 2584604606021518823L;

    private Long jpgId;
    private Date jpgDate;

    public Long getJpgId() {
        return jpgId;
    }

    public void setJpgId(Long jpgId) {
        this.jpgId = jpgId;
    }

    public Date getJpgDate() {
        return jpgDate;
    }

    public void setJpgDate(Date jpgDate) {
        this.jpgDate = jpgDate;
    }
}
