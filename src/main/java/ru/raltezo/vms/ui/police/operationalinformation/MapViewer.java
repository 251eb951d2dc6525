/*
 * Extends the base map viewer to draw warrant, task, PED and camera layers on a JXMapViewer, using
 * four painters that all receive the same MapValueWarrant in setValue. init wraps the inherited
 * main component in a desktop pane, which also holds a hidden internal frame; the legend button
 * rebuilds that frame's contents from the value's information maps on every click. Toolbar
 * controls are created in addPanelBttn: "watch" recenters on the selected warrant, and "cameres"
 * triggers a repaint. The legend, the watch listener and getMinMax all read the value passed to
 * setValue.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Collection;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jxmapviewer.JXMapViewer;
import org.w3c.dom.svg.SVGDocument;

import ru.raltezo.vms.ui.police.svg.SVGPainter;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.police.entities.FunctionalServices;
import ru.branerix.ws.objects.police.entities.PoliceSubdivisionType;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.TransportKind;
import ru.branerix.ws.objects.vms.entities.TransportStatus;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer{
    /**
     * Legend window; it starts at 300x500, hides rather than disposes on close, and initL replaces
     * its content and size on each legend click.
     */
    JInternalFrame frame;
    /**
     * Each painter is added to the inherited painter in init and given the current value by
     * setValue.
     */
    PainterData<JXMapViewer> painterData;
    PainterDataTask<JXMapViewer> painterData2;
    PainterPED<JXMapViewer> painterPED;
    PainterCameres<JXMapViewer> painterCameres;
    /**
     * Created in addPanelBttn, so isWatch and isShowCameres depend on that method having run.
     */
    JCheckBox watch ;
    JCheckBox cameres;
    JButton status;
    /**
     * The desktop pane returned by getComponent, so the legend frame travels with the map wherever
     * the viewer is embedded.
     */
    JLayeredPane pane ;
    /**
     * The model shared with every painter; setValue also gives it a back-reference to this viewer.
     */
    MapValueWarrant value;
    public MapViewer(UIFactory<JComponent> factory) {
        super(factory);
    }

    @Override
    protected void init() {
        // The base setup runs before the additions below, which use the inherited map, painter and
        // main.
        super.init();

        map.getMiniMap().setVisible(false);

        painterData = new PainterData<>();
        painter.addPainter(painterData);

        painterData2 = new PainterDataTask<>();
        painter.addPainter(painterData2);

        painterCameres = new PainterCameres<>();
        painter.addPainter(painterCameres);

        painterPED = new PainterPED<>();
        painter.addPainter(painterPED);

        // Every click is forwarded, but mouseClickedOnMap acts only on double clicks.
        map.getMainMap().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                mouseClickedOnMap(e);
            }
        });

        frame = new JInternalFrame();
        frame.setSize(new Dimension(300, 500));
        frame.setClosable(true);
        frame.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        // Main sits on DEFAULT_LAYER and the frame on the higher PALETTE_LAYER, so the legend
        // floats above the map.
        pane = new JDesktopPane();
        pane.add(main, JLayeredPane.DEFAULT_LAYER);
        pane.add(frame, javax.swing.JLayeredPane.PALETTE_LAYER);
        pane.setVisible(true);
        // A JDesktopPane lays out no children, so main has to be resized by hand whenever the pane
        // changes size, or the map keeps its old dimensions.
        pane.addComponentListener(new ComponentListener() {
            @Override
            public void componentShown(ComponentEvent e) {
            }

            @Override
            public void componentResized(ComponentEvent e) {
                main.setSize(pane.getSize());
                main.revalidate();
            }

            @Override
            public void componentMoved(ComponentEvent e) {
            }

            @Override
            public void componentHidden(ComponentEvent e) {
            }
        });
    }

    /**
     * Empty override: this viewer takes no action on mouse movement.
     */
    @Override
    protected void mouseMovedN(MouseEvent e) {

    }

    /**
     * Empty override: wheel events get no extra handling here.
     */
    @Override
    protected void mouseWheelMovedN(MouseWheelEvent e) {

    }

    /**
     * Builds the legend as a grid of icon and text column pairs: 0–1 subdivision types (row1), 2–3
     * transport kinds (row2), 4–5 functional services (row3), 6–7 transport statuses (row4), and
     * 8–9 four fixed symbols on rows 0–3. Every icon is rendered at 20x30, except the fixed
     * symbols at 20x20.
     */
    private void initL(){
        MigLayout layout = new MigLayout();
        JPanel panel = new JPanel(layout);
        int row1 = 0;
        Collection<TransportKind> kinds =value.information.mapKind.values();
        Collection<FunctionalServices> functionalServices =value.information.mapFunctionalServices.values();
        Collection<PoliceSubdivisionType> policeSubdivT =value.information.mapPoliceSubdType.values();
        JLabel lable;
        JLabel labletext;

        lable  = new JLabel();
        // The own-subdivision flag goes first in column 0, and row1 advances only if it rendered;
        // a failure leaves that row empty without any output.
        try {
            SVGDocument doc = WarrantToView.loadImage("/iconssvg/flag.svg");
            lable.setIcon(new ImageIcon(SVGPainter.loadImage(doc, 20, 30)));
            panel.add(lable, "cell 0 " + row1);
            labletext = new JLabel("Собственное подразделение");
            panel.add(labletext, "cell 1 " + row1);
            row1++;
        } catch (Exception exp) {
        }

        for(PoliceSubdivisionType subdivisionType : policeSubdivT){
            try {
                if (subdivisionType.getIconName() != null) {
                    // The icon name is resolved through getFromServer with the type id and the
                    // page key; a null document skips the type without using up a row.
                    String iconName = WarrantToView.getFromServer(subdivisionType.getIconName(),  subdivisionType.getId(), value.information.getKeyPage());
                    SVGDocument doc = WarrantToView.loadImage(iconName);
                    if (doc == null) continue;
                    lable = new JLabel();
                    try {
                        lable.setIcon(new ImageIcon(SVGPainter.loadImage(doc, 20, 30)));
                        panel.add(lable, "cell 0 " + row1);
                        labletext = new JLabel(subdivisionType.getDescription());
                        panel.add(labletext, "cell 1 " + row1);
                        row1++;
                    } catch (Exception e) {

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        int row2 = 0;
        // screenIcon becomes the first non-null functional-service icon name, or stays null, and
        // is passed to initIcon for every transport kind.
        String screenIcon = null;

        for(FunctionalServices functionalServices1 : functionalServices){
            if(functionalServices1.getNameIcon() != null){
                screenIcon = functionalServices1.getNameIcon();
                break;
            }
        }
        for(TransportKind kind : kinds){
            try {
                if (kind.getName() != null) {
                    String iconName = WarrantToView.getFromServer(kind.getName(), kind.getId(), value.information.getKeyPage());

                    SVGDocument doc = WarrantToView.loadImage(iconName);
                    if (doc == null) continue;
                    // The kind's document is passed to initIcon before it is rendered into the
                    // label.
                    WarrantToView.initIcon(null, null, doc, screenIcon, false);
                    lable = new JLabel();
                    try {

                        lable.setIcon(new ImageIcon(SVGPainter.loadImage(doc, 20, 30)));
                        panel.add(lable, "cell 2 " + row2);
                        labletext = new JLabel(kind.getDescription());
                        panel.add(labletext, "cell 3 " + row2);
                        row2++;
                    } catch (Exception e) {

                    }
                }
            }catch (Exception e){

            }
        }
        int row3 = 0;
        // Unlike the loops above, this one has no null-document check, so a failed load ends up in
        // the inner catch and the row is skipped.
        for(FunctionalServices functionalServices1 : functionalServices){
            if(functionalServices1.getNameIcon() != null){
                try {
                    String shildIcon = WarrantToView.getFromServer(functionalServices1.getNameIcon(), functionalServices1.getId(), value.information.getKeyPage());
                    SVGDocument doc = WarrantToView.loadImage(shildIcon);
                    lable = new JLabel();
                    try {
                        lable.setIcon(new ImageIcon(SVGPainter.loadImage(doc, 20, 30)));
                        panel.add(lable, "cell 4 " + row3);
                        labletext = new JLabel(functionalServices1.getDescription());
                        panel.add(labletext, "cell 5 " + row3);
                        row3++;
                    } catch (Exception e) {
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        int row4 = 0;
        // This fixed array sets the order of the status rows; codes missing from trStatusesCodes
        // are skipped, so row4 counts only the statuses that are found.
        String[] stringsStatus = { "С", "З", "ПП", "ОП", "ОБ", "ЗР", "РТ", "КВ", "НН" };

        for(String code : stringsStatus){
            TransportStatus transportStatus = value.information.trStatusesCodes.get(code);
            if(transportStatus != null){
                try {
                    // Each status uses the same base image, styled by initIcon through a new
                    // PoliceWarrantUI that carries only that status's colour.
                    SVGDocument doc = WarrantToView.loadImage(WarrantToView.image2);
                    PoliceWarrantUI warrant = new PoliceWarrantUI();
                    warrant.setStatusTSColor(transportStatus.getColor());
                    WarrantToView.initIcon(null, warrant, doc, null, false);

                    lable = new JLabel();
                    try {
                        lable.setIcon(new ImageIcon(SVGPainter.loadImage(doc, 20, 30)));
                        panel.add(lable, "cell 6 " + row4);
                        labletext = new JLabel(transportStatus.getDescription());
                        panel.add(labletext, "cell 7 " + row4);
                        row4++;

                    } catch (Exception e) {
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // The four fixed symbols take fixed rows 0–3 in columns 8–9. Their labels are added
        // outside the inner try, so a render failure still shows the text next to an icon-less
        // label.
        try{
            SVGDocument doc = ObjectToView.loadImage(TaskToView.image2);
            lable = new JLabel();
            try {
                lable.setIcon(new ImageIcon(SVGPainter.loadImage(doc, 20, 20)));
            }catch (Exception error){
                error.printStackTrace();
            }
            panel.add(lable, "cell 8 0");
            labletext = new JLabel("Происшествие");
            panel.add(labletext, "cell 9 0");

            // Each fixed symbol also adds one to row4, so row4 ends as the status count plus four
            // even though these symbols sit in rows 0–3.
            row4++;
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            SVGDocument doc = ObjectToView.loadImage("/iconssvg/centrPost.svg");
            lable = new JLabel();
            try {
                lable.setIcon(new ImageIcon(SVGPainter.loadImage(doc, 20, 20)));
            }catch (Exception error){
                error.printStackTrace();
            }
            panel.add(lable, "cell 8 1");
            labletext = new JLabel("Центр поста");
            panel.add(labletext, "cell 9 1");

            row4++;
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            SVGDocument doc = ObjectToView.loadImage("/iconssvg/pointBlock.svg");
            lable = new JLabel();
            try {
                lable.setIcon(new ImageIcon(SVGPainter.loadImage(doc, 20, 20)));
            }catch (Exception error){
                error.printStackTrace();
            }
            panel.add(lable, "cell 8 2");
            labletext = new JLabel("Точка блокировки");
            panel.add(labletext, "cell 9 2");

            row4++;
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            SVGDocument doc = ObjectToView.loadImage("/iconssvg/camera_video.svg");
            lable = new JLabel();
            try {
                lable.setIcon(new ImageIcon(SVGPainter.loadImage(doc, 20, 20)));
            }catch (Exception error){
                error.printStackTrace();
            }
            panel.add(lable, "cell 8 3");
            labletext = new JLabel("Видеокамера");
            panel.add(labletext, "cell 9 3");

            row4++;
        }catch (Exception e){
            e.printStackTrace();
        }

        panel.revalidate();
        frame.setContentPane(panel);
        // The frame height comes from the tallest column. For example, row1=3, row2=5, row3=2 and
        // four statuses (row4=4+4=8) give max 8, so the height is 8*25+40=240 at a width of 840.
        int row  = Math.max(row2, Math.max(row3, Math.max(row1, row4)));
        frame.setSize(840, row*25 + 40);
        frame.revalidate();
    }

    public boolean isWatch() {
        return watch.isSelected();
    }

    public boolean isShowCameres() {
        return cameres.isSelected();
    }

    /**
     * The button created in addPanelBttn, green at first, handed out so other code can reach the
     * server-status indicator.
     */
    public JButton getStatus() {
        return status;
    }
    @Override
    protected void addPanelBttn(JPanel panel) {
        super.addPanelBttn(panel);
        // Clicking rebuilds the legend with initL, then puts the frame at the pane's bottom-right
        // corner; for a 1000x700 pane and an 840x240 frame, that is (160, 460).
        JButton bttn = new JButton(new ImageIcon(MapViewer.class.getResource("/data/icons/legend.png")));
        bttn.setToolTipText("Показать легенду");
        bttn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                frame.setTitle("Легенда");
                initL();
                frame.setLocation(pane.getWidth() - frame.getWidth(), pane.getHeight()- frame.getHeight());
                frame.setVisible(true);
            }
        });
        // The label " " gives the button some size, and its green background is the only indicator
        // it shows.
        status = new JButton(" ");
        status.setBackground(Color.GREEN);
        panel.add(status);
        panel.add(new JLabel("Сервер"));
        watch = new JCheckBox("Следить");
        panel.add(watch);
        watch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Finds the first warrant whose isSelect is true and recenters only when the box
                // is being checked and that warrant has data; unchecking does nothing.
                WarrantToView sel = value.information.view.values().stream().filter(workStatDatum -> workStatDatum.isSelect()).findFirst().orElse(null);
                if(sel!=null && sel.getData()!=null &&  watch.isSelected())
                    setCenterPosition(new double[]{ sel.getData().getLat(),  sel.getData().getLon()});
            }
        });
        cameres = new JCheckBox("Камеры");
        panel.add(cameres);
        cameres.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Repaints the viewer so the map redraws after the camera box is toggled.
                repaint();
            }
        });
        panel.add(bttn);
    }

    @Override
    public JComponent getComponent(boolean isSelected, boolean hasFocus) {
        // Returns the desktop pane whatever the flags are, so the map and the legend frame always
        // appear together.
        return pane;
    }

    protected void mouseClickedOnMap(MouseEvent mouseEvent){
        // Only a double click with a value and its information set triggers UpdateTask; single
        // clicks and clicks before setValue do nothing.
        if(mouseEvent.getClickCount() == 2 && value != null && value.information != null){
            value.information.UpdateTask();
        }
    }

    @Override
    protected boolean canGoToData() {
        return true;
    }

    /**
     * Computes {minLat, maxLat, minLon, maxLon} over every warrant that has data and every task
     * whose latitude is non-null. For example, points (55.7, 37.6) and (55.9, 37.4) give {55.7,
     * 55.9, 37.4, 37.6}.
     */
    @Override
    protected Double[] getMinMax() {
        Double minLat = null;
        Double maxLat = null;
        Double minLon = null;
        Double maxLon = null;
        if (value != null){
            for (WarrantToView w : value.getInformation().view.values()) {
                NDData d = w.getData();
                if (d == null) continue;
                if (minLat == null || d.getLat() < minLat)
                    minLat = d.getLat();
                if (maxLat == null || d.getLat() > maxLat)
                    maxLat = d.getLat();

                if (minLon == null || d.getLon() < minLon)
                    minLon = d.getLon();
                if (maxLon == null || d.getLon() > maxLon)
                    maxLon = d.getLon();
            }
            for(TaskToView w : value.getInformation().viewT.values()){
                PoliceTaskExt  d = w.getObject();
                if(d != null &&  d.getLat() != null) {
                    if (minLat == null || d.getLat() < minLat)
                        minLat = d.getLat();
                    if (maxLat == null || d.getLat() > maxLat)
                        maxLat = d.getLat();

                    if (minLon == null || d.getLon() < minLon)
                        minLon = d.getLon();
                    if (maxLon == null || d.getLon() > maxLon)
                        maxLon = d.getLon();
                }
            }
        }
        // All four bounds are set by the first point seen, so a null minLat means no point was
        // found and the method returns null instead of an array.
        if (minLat == null) return null;
        return  new Double[]{minLat, maxLat, minLon, maxLon};
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        // The back-reference is set before the value is stored and shared, and a null value is
        // passed to the base class and every painter as it is.
        if(value != null){
            ((MapValueWarrant) value).mapViewer = this;
        }
        this.value = (MapValueWarrant) value;
        super.setValue(this.value);
        painterData.setValue(this.value);
        painterData2.setValue(this.value);
        painterPED.setValue(this.value);
        painterCameres.setValue(this.value);

        // Zooming runs after the painters have the new value, and main is then matched to the
        // pane's current size.
        zoomToTracks();
        main.setSize(pane.getSize());
    }

}
