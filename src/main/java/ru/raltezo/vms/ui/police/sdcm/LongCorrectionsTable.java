/*
 * Turns package 0x19 messages into LongCorrectionItem rows keyed by prn and shows them as a list
 * sorted by prn. SDCMCommon decodes each package into the shared sbsmsg and sbscorr buffers and
 * then calls loadDataNeedRebuild. That method checks the two halves of the message and passes each
 * accepted slot number to setData. setData creates or refreshes the row in map and raises
 * needRefresh[0] when a new row is stored, and the base class then calls rebuildList to copy map
 * into the sorted lists returned by getList.
 */
package ru.raltezo.vms.ui.police.sdcm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.vms.ui.Sisnet;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;

@ListView(views = 
        @View(title = "Долгосроные поправки", actions= {}, 
        layoutKeys = "tabSplitPercentLayoutManager")
)
public class LongCorrectionsTable extends SDCMCommon {

    public LongCorrectionsTable(String keyPage) {
        super(keyPage);
    }

    @Override
    public void cleardata() {
        map.clear();
        // lists becomes null, so getList returns null until the next rebuildList.
        lists = null;
    }

    @Override
    public void setFileltedLoadData() {
        // Runs from the SDCMCommon constructor, after sc is created but before this class's field
        // initializers, so map is still null here and only sc may be touched.
        sc.setPackageName("0x19");
    }

    @Override
    protected List<String> getPackageNames() {
        // A new mutable list is built on each call because connecting appends "0x01" to the
        // package names it puts into the subscription options.
        List<String> l = new ArrayList<>();
        l.add("0x19");
        return l;
    }

    @Override
    protected void loadDataNeedRebuild(DataFromSatellites d, Boolean[] needRefresh) {
        short n;
        // The message is checked as two halves, one starting at bit field 14 and one at 120. In
        // each half a flag selects the layout: flag 0 means two slot numbers (at 15 and 66, or 121
        // and 172) with the IODP field at 117 or 223, and flag 1 means one slot number with the
        // IODP field at 118 or 224.
        if( Sisnet.getbitu(sbsmsg.message, 14, 1) == 0 ) {
            // A half is used only when its IODP field equals the IODP held in the shared sbscorr
            // after the last decode.
            if( sbscorr.IODP == (byte) Sisnet.getbitu(sbsmsg.message, 117, 2) ) {
                n = (short) Sisnet.getbitu(sbsmsg.message, 15, 6);
                // Slot 0 and slots above 51 are skipped; setData reads element n - 1, so slot 1
                // reads element 0.
                if( n != 0 && n <= 51 ) {
                    this.setData(sbscorr, n, d.getDateData(), needRefresh);
                }
                n = (short) Sisnet.getbitu(sbsmsg.message, 66, 6);
                if( n != 0 && n <= 51 ) {
                    this.setData(sbscorr, n, d.getDateData(), needRefresh);
                } 
            }
        } else {
            if( sbscorr.IODP == (byte) Sisnet.getbitu(sbsmsg.message, 118, 2) ) {
                n = (short) Sisnet.getbitu(sbsmsg.message, 15, 6);
                if( n != 0 && n <= 51 ) {
                    this.setData(sbscorr, n, d.getDateData(), needRefresh);
                }
            }
        }
        if( Sisnet.getbitu(sbsmsg.message, 120, 1) == 0) {
            if( sbscorr.IODP == (byte) Sisnet.getbitu(sbsmsg.message, 223, 2) ) {
                n = (short) Sisnet.getbitu(sbsmsg.message, 121, 6);
                if( n != 0 && n <= 51 ) {
                    this.setData(sbscorr, n, d.getDateData(), needRefresh);
                }
                n = (short) Sisnet.getbitu(sbsmsg.message, 172, 6);
                if( n != 0 && n <= 51 ) {
                    this.setData(sbscorr, n, d.getDateData(), needRefresh);
                } 
            }
        } else {
            if( sbscorr.IODP == (byte) Sisnet.getbitu(sbsmsg.message, 224, 2) ) {
                n = (short) Sisnet.getbitu(sbsmsg.message, 121, 6);
                if( n != 0 && n <= 51 ) {
                    this.setData(sbscorr, n, d.getDateData(), needRefresh);
                }
            }
        }
        // Set even when no slot was accepted, so the text shows the date of the last package
        // processed.
        this.message = "Данные на " + df.format(d.getDateData());
    }

    @Override
    protected void rebuildList() {
        lists = new ArrayList<>(map.values());
        // map has no defined order, so the rows are sorted here by ascending prn.
        Collections.sort(lists, (a,b) -> a.getPrn().compareTo(b.getPrn()));
    }

    public void setData(Sisnet.SBASCorrectionsType sbscorr, int n, Date d, Boolean[] needRefresh) {
        // Slot n maps to array index n - 1 in every correction array, and the prn array entry
        // picks the row.
        int prn = sbscorr.getPRN()[n - 1];
        LongCorrectionItem it = map.get(prn);
        if( it == null ) {
            it = new LongCorrectionItem();
            it.setPrn(prn);
            // A prn of 0 or below gets a row that is filled on this call but never stored, so it
            // never shows and needRefresh is left unchanged.
            if( prn > 0 ) {
                map.put(prn, it);
                needRefresh[0] = true;
            }
        }
        // Only strictly later data overwrites a row, so replaying the same package leaves it
        // unchanged; a new row has a null date and is always filled.
        if( it.getDate() == null || it.getDate().before(d) ) {
            it.setDate(d);
            it.setDx(sbscorr.getLongCorr_dPositionX()[n - 1]);
            it.setDy(sbscorr.getLongCorr_dPositionY()[n - 1]);
            it.setDz(sbscorr.getLongCorr_dPositionZ()[n - 1]);
            it.setDx_roc(sbscorr.getLongCorr_dVelocityX()[n - 1]);
            it.setDy_roc(sbscorr.getLongCorr_dVelocityY()[n - 1]);
            it.setDz_roc(sbscorr.getLongCorr_dVelocityZ()[n - 1]);
            it.setdAf0(sbscorr.getLongCorr_dAf0()[n - 1]);
            it.setdAf1(sbscorr.getLongCorr_dAf1()[n - 1]);
            it.setTod(sbscorr.getLongCorr_t0()[n - 1]);
        }
    }


    // One row per positive prn. lists holds the same objects as map, so value updates to existing
    // rows show without a rebuild, and a rebuild is needed only when a new prn appears.
    HashMap<Integer, LongCorrectionItem> map = new HashMap<>();
    List<LongCorrectionItem> lists;

    @ListField(
        fields = @Field(title = "", order = 20,
            propertiesLayout = "1:3/fill/n/grow#grow#wrap",
            viewer = ListViewer.class,
            content = LongCorrectionItem.class
        )
    )
    public List<LongCorrectionItem> getList() {
        return lists;
    }

    public void setList(List<LongCorrectionItem> lists) {
        this.lists = lists;
    }

}
