/*
 * Keeps the state of one extra connection page: its invocation context, user, UI factory, tabbed
 * pane and status panel, plus caches of workplace runtime parameters and per-workplace values.
 * Tabs are tracked by their custom header component, not by index, because indexes shift as tabs
 * close. Each tab key also names a flow manager in the factory. The public fields factory,
 * tabbedPane and statusPanel must be assigned before the tab and status methods are used.
 */
package ru.raltezo.common.core;

import java.awt.BorderLayout;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.UIModuleParameters;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Переменные среды одного дополнительного подключения (вкладки главного окна со своим сервером):
 * то же, что InitializedVariable хранит для основного подключения.
 */
public class InitializedVariableInTab {
    /**
     * Passed to every server call made through this page.
     */
    public InvocationContext context = new InvocationContext();
    public UIFactory factory;
    public User user;
    public String appShortName;
    public JTabbedPane tabbedPane;
    public JPanel statusPanel;

    private final String keyPage;
    private String name;
    private String connectionName;
    /**
     * Maps page key to workplace id.
     */
    private HashMap<String, Long> workplaceIds = new HashMap<String, Long>();
    /**
     * Maps workplace id to its parsed runtime parameters; a null id is a valid key.
     */
    private HashMap<Long, HashMap<String, String>> runtimeParametersCache = new HashMap<Long, HashMap<String, String>>();
    /**
     * Maps tab key to the component shown in the tab header. Removing an entry makes the tab
     * unknown to getCurrentTab and position.
     */
    private HashMap<String, JComponent> tabComponents = new HashMap<String, JComponent>();
    /**
     * One read-only status field per status key, created on first use.
     */
    private HashMap<String, JTextField> mapStatus = new HashMap<String, JTextField>();
    /**
     * Maps workplace id to its indicator button in the status panel.
     */
    private HashMap<Long, JComponent> mapStatusRM = new HashMap<Long, JComponent>();
    private HashMap<Long, HashMap<String, Object>> parameters = new HashMap<Long, HashMap<String, Object>>();

    public InitializedVariableInTab(String keyPage) {
        this.keyPage = keyPage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public URLConnection getCurrentConnection(URL url) {
        return InitializedVariable.getCurrentConnection(url);
    }

    /**
     * Asks the server only on a cache miss. Later changes on the server are seen only after one of
     * the clear methods is called.
     */
    public HashMap<String, String> runtimeParameters(Long workplaceId) {
        HashMap<String, String> o = runtimeParametersCache.get(workplaceId);
        if (o == null) {
            SystemParameterListWSProxy proxy = CurrentProxyFactory.getProxy(SystemParameterList.class, keyPage);
            o = UIModuleParameters.getInstance(proxy.getWorkPlaceRuntimeParameters(context, workplaceId));
            runtimeParametersCache.put(workplaceId, o);
        }
        return o;
    }

    public void clearRuntimeParametersCache() {
        runtimeParametersCache.clear();
    }

    public void clearRuntimeParametersCache(Long workplaceId) {
        runtimeParametersCache.remove(workplaceId);
    }

    public void setWorkplaceId(Long workplaceId, String keyPage) {
        workplaceIds.put(keyPage, workplaceId);
    }

    public Long getWorkplaceId(String keyPage) {
        return workplaceIds.get(keyPage);
    }

    public void addTab(String key, String name) {
        JPanel mpane = new JPanel(new BorderLayout());
        tabbedPane.addTab("", mpane);
        // The key names the flow manager, so form navigation inside this tab is driven by calls
        // made with this key.
        factory.setFlowManager(key, new SwingFactory.OnePanelWithNavigatorFlowManager(mpane, factory));
        tabbedPane.setVisible(true);
        // The new tab is selected at once.
        tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
        JPanel t = new JPanel(new MigLayout("ins 0"));
        t.add(new JLabel(name));
        JButton close = new JButton("x");
        close.setBorderPainted(false);
        close.addActionListener(e -> {
            // Looked up at click time because earlier tabs may have closed and shifted the index.
            int index = tabbedPane.indexOfTabComponent(t);
            if (index >= 0) {
                // backward returns false once there is nothing left to go back to. This closes
                // every form of the tab before its flow manager is removed.
                while (factory.backward(key))
                    ;
                factory.removeFlowManager(key);
                tabComponents.remove(key);
                tabbedPane.remove(index);
                // The pane is hidden when no tabs remain and shown again by addTab.
                if (tabbedPane.getTabCount() == 0)
                    tabbedPane.setVisible(false);
            }
        });
        t.add(close);
        // The header component replaces the empty title given when the tab was added.
        tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, t);
        tabComponents.put(key, t);
    }

    public String getCurrentTab() {
        // With no tab selected the index is -1, so no key matches and the method returns null.
        int ind = tabbedPane.getSelectedIndex();
        for (String key : tabComponents.keySet())
            if (ind >= 0 && tabComponents.get(key).equals(tabbedPane.getTabComponentAt(ind)))
                return key;
        return null;
    }

    public String[] geCurrenttKeys() {
        // Keys come in hash order, not tab order.
        return tabComponents.keySet().toArray(new String[0]);
    }

    public void setStatusPath() {
        String key = getCurrentTab();
        // Shows the navigation path of the selected tab, or an empty field if none is selected.
        addStatus("CurrentPath", key == null ? "" : factory.getFlowManager(key).getPathComponent());
    }

    private void addStatus(String key, String s) {
        JTextField tf = mapStatus.get(key);
        if (tf == null) {
            tf = new JTextField();
            tf.setEditable(false);
            // Added after any existing components, so status fields keep their creation order.
            statusPanel.add(tf, "growx, al left");
            statusPanel.revalidate();
            mapStatus.put(key, tf);
        }
        tf.setText(s);
    }

    public void position(String key) {
        int index = tabbedPane.indexOfTabComponent(tabComponents.get(key));
        if (index >= 0)
            tabbedPane.setSelectedIndex(index);
    }

    public void removeAllTabs() {
        // Iterates over a copy because entries are removed during the loop.
        for (String key : new ArrayList<String>(tabComponents.keySet())) {
            int index = tabbedPane.indexOfTabComponent(tabComponents.get(key));
            if (index >= 0) {
                // Unlike the close button, this does not walk the forms back first; only the flow
                // manager and the tab are removed.
                factory.removeFlowManager(key);
                tabbedPane.remove(index);
            }
            tabComponents.remove(key);
        }
        tabbedPane.setVisible(tabbedPane.getTabCount() > 0);
    }

    /**
     * Индикатор работающего рабочего места в строке состояния подключения.
     */
    public void startRM(String name, Long id) {
        JButton b = new JButton(new ImageIcon(InitializedVariableInTab.class.getResource(ResourceStrings.btArrowRight)));
        b.setToolTipText(name);
        // On an empty panel the path field is created first, so it takes the leftmost slot before
        // any indicator.
        if (statusPanel.getComponentCount() == 0)
            addStatus("CurrentPath", "");
        // A second start for the same id replaces its button instead of adding another.
        if (mapStatusRM.containsKey(id))
            statusPanel.remove(mapStatusRM.get(id));
        mapStatusRM.put(id, b);
        statusPanel.add(b, "al right");
        statusPanel.revalidate();
    }

    public void stopRM(String name, Long id) {
        if (mapStatusRM.containsKey(id)) {
            statusPanel.remove(mapStatusRM.get(id));
            mapStatusRM.remove(id);
            statusPanel.revalidate();
        }
    }

    /**
     * Creates the inner map for a workplace on first use; putting the same key again overwrites
     * its value.
     */
    public void putParameter(Long wId, String key, Object value) {
        HashMap<String, Object> p = parameters.get(wId);
        if (p == null) {
            p = new HashMap<String, Object>();
            parameters.put(wId, p);
        }
        p.put(key, value);
    }

    /**
     * Returns the map held by this object, so the caller's changes affect it.
     */
    public HashMap<Long, HashMap<String, Object>> getParameters() {
        return parameters;
    }

    public HashMap<String, Object> getParameters(Long wId) {
        return parameters.get(wId);
    }
}
