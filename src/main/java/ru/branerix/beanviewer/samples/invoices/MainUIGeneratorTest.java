/*
 * Launches the invoice sample in a Swing window. It seeds the server data, installs a global exit
 * action in IMenu.actions, and connects the Swing factory to the frame's menu bar and to a single
 * content panel. It then asks the factory to render an InvoiceListUI page into that panel before
 * showing the frame.
 */
package ru.branerix.beanviewer.samples.invoices;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.samples.invoices.server.InvoiceListServerLogic;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.MenuAcceptor;

public class MainUIGeneratorTest {
    public static void main(String[] args) {
        InvoiceListServerLogic.createInvoices(10, 100);
        final InvoiceListUI invoices = new InvoiceListUI();
        // IMenu.actions is a static list, so replacing it here discards any menu actions
        // registered earlier in the process.
        IMenu.actions = new ArrayList<>();
        BeanViewerAction bva = new BeanViewerAction() {
            @Override
            public void actionPerformed(Object message) {
                System.exit(0);
            }
        };
        bva.setName("Выход");
        bva.setIcon("/data/icons/monitor_go.png");
        IMenu.actions.add(bva);
        UIFactory<JComponent> factory = SwingFactory.getInstance();
        final JFrame test = new JFrame();
        final JMenuBar main_menu = new JMenuBar();
        test.setJMenuBar(main_menu);
        JPanel main = new JPanel(new BorderLayout());
        test.getContentPane().add(main);
        // The acceptor and the flow manager are both set before newPage, so the first page already
        // has a menu target and a panel to go into. Each menu update clears the bar, re-adds every
        // item and revalidates.
        factory.setMenuAcceptor(new MenuAcceptor<JComponent>() {
            @Override
            public void setMenu(List<JComponent> menu) {
                main_menu.removeAll();
                for(JComponent menu_item:menu){
                    main_menu.add(menu_item);
                }
                main_menu.revalidate();
            }
        });
        factory.setFlowManager(new SwingFactory.OnePanelFlowManager(main, factory));
        factory.newPage(InvoiceListUI.class, InvoiceListUI.class, invoices, new ViewerContext());
        test.pack();
        test.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        test.setLocationRelativeTo(null);
        // The frame is built and packed on the main thread but made visible on the event dispatch
        // thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                test.setVisible(true);
            }
        });
    }
}
