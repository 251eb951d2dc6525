/*
 * Sets up the map editor for one police post. init runs the shared setup and creates this
 * application, then loads a PolicePostDataSet into the shared ds field and builds an editing layer
 * from it. Two menu items are added ahead of the inherited ones. One saves the geometry through
 * the data set; the other copies the coordinates of a selected node into the data set's center.
 */
package ru.raltezo.vms.ui.police.dispositionplans.josm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Collection;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;

import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.branerix.ws.objects.police.entities.PolicePost;

public class JosmMain2 extends JosmMainApp {

    public JosmMain2(JFrame mainFrame) {
        super(mainFrame);
    }

    protected void initMenu(JMenu sysmenu) {
        JMenuItem mi2 = new JMenuItem("Сохранить изменения геометрии");
        mi2.addActionListener(
                new ActionListener() {

                    // Casts ds to PolicePostDataSet; after a failed load in init, ds is null.
                    public void actionPerformed(ActionEvent e) {
                        ((PolicePostDataSet) ds).save();
                    }
                }
        );
        sysmenu.add(mi2);

        mi2 = new JMenuItem("Сделать выбранную точку координатами центра поста");
        mi2.addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent ev) {
                        OsmDataLayer l = (OsmDataLayer) Main.map.mapView.getActiveLayer();
                        Collection<Node> ww = l.data.getSelectedNodes();
                        if (ww != null && ww.size() > 0) {
                            // When several nodes are selected, the first one the collection's
                            // iterator returns is used.
                            Node n = ww.iterator().next();
                            ((PolicePostDataSet) ds).center = new Node(new LatLon(n.getCoor().lat(), n.getCoor().lon()));
                        }
                    }
                }
        );
        sysmenu.add(mi2);

        // Inherited menu items come after these two.
        super.initMenu(sysmenu);

    }

    public static void init(JFrame m, PolicePost checkPointExt, String keyPage) {
        initCommon(m);
        // Assigned before initFinal runs, so initFinal sees this subclass as main_josm.
        main_josm = new JosmMain2(m);
        initFinal(m);
        //*************** PolicePost POINTS ***********************************************
        try {
            // On SQLException ds is cleared and no layer is built.
            ds = new PolicePostDataSet(keyPage,checkPointExt);
        } catch (SQLException e1) {
            e1.printStackTrace();
            ds = null;
            return;
        }

        initLayer("Редактирование контрольной точки", checkPointExt, ds, keyPage);

    }

    protected static JosmMainApp create(JFrame m) {
        return new JosmMain2(m);
    }


}
