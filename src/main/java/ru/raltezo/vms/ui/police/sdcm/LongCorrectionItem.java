/*
 * Holds one display row of long-term correction values for one prn. The row stores three position
 * deltas, three rate-of-change deltas, two clock terms, a time-of-day value and the date of the
 * data they came from. LongCorrectionsTable.setData creates and fills these rows, uses the date to
 * ignore older data, and sorts rows by prn. The annotated getters supply the shown values, and
 * getPrns turns the number into a two-letter label.
 */
package ru.raltezo.vms.ui.police.sdcm;

import java.text.DecimalFormat;
import java.util.Date;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.DoubleViewer;

@ListView(
        views = @View(title = "")
)
public class LongCorrectionItem {

    /**
     * Shared formatter that pads to at least two digits, so 5 formats as "05"; only getPrns uses
     * it.
     */
    static DecimalFormat df = new DecimalFormat("00");
    private Integer prn;
    private Double dx;
    private Double dy;
    private Double dz;
    private Double dx_roc;
    private Double dy_roc;
    private Double dz_roc;
    private Double dAf0;
    private Double dAf1;
    private Long tod;
    /**
     * Date of the data that last filled the values; it stays null until the first fill, and
     * setData overwrites the values only when a strictly later date arrives.
     */
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getPrn() {
        return prn;
    }

    public void setPrn(Integer prn) {
        this.prn = prn;
    }

    @ListField(fields = @Field(title = "PRN", order = 10)) 
    public String getPrns() {
        // Numbers up to 37 get "GP" followed by the number itself, and higher numbers get "GL"
        // followed by the number minus 37: 5 gives "GP05", 37 gives "GP37", 40 gives "GL03".
        // Unboxing throws NullPointerException if prn was never set.
        if(prn <= 37) {
            return "GP" + df.format(prn);
        } else {
            return "GL" + df.format(prn - 37);
        }
    }

    @ListField(fields = @Field(title = "dX (m)", order = 10, 
            viewer = DoubleViewer.class, propertiesField = "format=###,##0.0000")) 
    public Double getDx() {
        return dx;
    }

    public void setDx(Double dx) {
        this.dx = dx;
    }

    @ListField(fields = @Field(title = "dY (m)", order = 20, 
            viewer = DoubleViewer.class, propertiesField = "format=###,##0.0000")) 
    public Double getDy() {
        return dy;
    }

    public void setDy(Double dy) {
        this.dy = dy;
    }

    @ListField(fields = @Field(title = "dZ (m)", order = 30, 
            viewer = DoubleViewer.class, propertiesField = "format=###,##0.0000")) 
    public Double getDz() {
        return dz;
    }

    public void setDz(Double dz) {
        this.dz = dz;
    }

    @ListField(fields = @Field(title = "dX_ROC (m/s)", order = 40, 
            viewer = DoubleViewer.class, propertiesField = "format=###,##0.0000")) 
    public Double getDx_roc() {
        return dx_roc;
    }

    public void setDx_roc(Double dx_roc) {
        this.dx_roc = dx_roc;
    }

    @ListField(fields = @Field(title = "dY_ROC (m/s)", order = 50,
            viewer = DoubleViewer.class, propertiesField = "format=###,##0.0000")) 
    public Double getDy_roc() {
        return dy_roc;
    }

    public void setDy_roc(Double dy_roc) {
        this.dy_roc = dy_roc;
    }

    @ListField(fields = @Field(title = "dZ_ROC (m/s)", order = 60, 
            viewer = DoubleViewer.class, propertiesField = "format=###,##0.0000")) 
    public Double getDz_roc() {
        return dz_roc;
    }

    public void setDz_roc(Double dz_roc) {
        this.dz_roc = dz_roc;
    }

    @ListField(fields = @Field(title = "dAf0 (s)", order = 70)) 
    public Double getdAf0() {
        return dAf0;
    }

    public void setdAf0(Double dAf0) {
        this.dAf0 = dAf0;
    }

    @ListField(fields = @Field(title = "dAf1 (s)", order = 80)) 
    public Double getdAf1() {
        return dAf1;
    }

    public void setdAf1(Double dAf1) {
        this.dAf1 = dAf1;
    }

    @ListField(fields = @Field(title = "TOD (s)", order = 80)) 
    public Long getTod() {
        return tod;
    }

    public void setTod(Long tod) {
        this.tod = tod;
    }

}
