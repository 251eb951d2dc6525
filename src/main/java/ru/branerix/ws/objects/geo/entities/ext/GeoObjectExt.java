/*
 * Extends a geo object with an automatic-delete period counted in days. The setter turns a day
 * count into a delete date measured from the creation time. The getter derives the count back from
 * those two dates. The class also holds a working geometry, an icon string and an image that are
 * only stored.
 */
package ru.branerix.ws.objects.geo.entities.ext;

import java.awt.Image;
import java.util.Calendar;
import java.util.Date;

import org.postgis.Geometry;

import ru.branerix.ws.objects.geo.entities.GeoObject;

public class GeoObjectExt extends GeoObject {

    private static final long serialVersionUID = 8691415569149582109L;
    /**
     * Written by setDayCount, but getDayCount recomputes from the dates and never reads it.
     */
    private Integer dayCount;

    public Integer getDayCount() {
        Long dc;
        if (getDateAutomaticDelete() != null) {
             // Whole days by integer division, truncated; needs a creation date whenever a delete
             // date is set.
             Long difference = getDateAutomaticDelete().getTime() - getCreatedDateTime().getTime();
             dc = difference / (24 * 60 * 60 * 1000);
        } else {
            dc = null;
        }
        return (dc == null) ? null : (int)(long)dc;
    }

    public void setDayCount(Integer dayCount) {
        this.dayCount = dayCount;
        // Null, zero or a negative count clears the delete date.
        if (dayCount != null && dayCount > 0) {

            this.dayCount = dayCount;
            int dc = this.dayCount;
            Calendar calendar = Calendar.getInstance();
            Date dd = getCreatedDateTime();
            // Without a creation date the calendar keeps the current time, so the period counts
            // from now.
            if (dd != null) {
                calendar.setTime(dd);
            }
            // The long constant keeps the product from overflowing int: 30 days is 2,592,000,000
            // ms.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + dc * (24L * 60 * 60 * 1000));
            // Example: 3 days plus 10 minutes is 259,800,000 ms, which getDayCount divides by
            // 86,400,000 to give 3 again.
            calendar.add(Calendar.MINUTE, 10);
            setDateAutomaticDelete(calendar.getTime());
        } else {
            setDateAutomaticDelete(null);
        }
    }

    Geometry currentPolygon = null;

    public Geometry getCurrentPolygon() {
        return currentPolygon;
    }
    public void setCurrentPolygon(Geometry currentPolygon) {
        this.currentPolygon = currentPolygon;
    }
    String icon = null;
    Image img1;
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Image getImg1() {
        return img1;
    }

    public void setImg1(Image img1) {
        this.img1 = img1;
    }
}
