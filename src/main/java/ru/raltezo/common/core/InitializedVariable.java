/*
 * Holds the client's shared session state as static fields: invocation context, current user, UI
 * factory, workplace ids, proxy settings and the tab and status-bar Swing components. Most public
 * methods take a page key and look it up in mapConnect; when an InitializedVariableInTab holder is
 * registered for that key the call goes to it, otherwise to the static fields of this class.
 * addTabNewConnection builds such a holder by logging in to another service connection, building
 * its own factory, menu and status panel, and placing it as a tab in the shared tabbedPane. Tabs
 * are found by the identity of their header component rather than by index, and the status panel
 * is a keyed set of read-only text fields. tabbedPane, statusPanel and factory must be assigned
 * before the tab and status methods are used.
 */
package ru.raltezo.common.core;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.Authenticator;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.SortedSet;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import ru.raltezo.common.client.application.ChangeUser;
import ru.raltezo.common.ui.configprop.ConfigProp;
import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.flow.FlowNavigator;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.ByteArrayFromFileViewer;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;
import ru.branerix.beanviewer.viewer.ImageViewer;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.Menu;
import ru.branerix.beanviewer.viewer.menu.MenuAcceptor;
import ru.branerix.beanviewer.viewer.simple.BigDecimalViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.beanviewer.viewer.simple.ClassViewer;
import ru.branerix.beanviewer.viewer.simple.ColorViewer;
import ru.branerix.beanviewer.viewer.simple.SliderValue;
import ru.branerix.beanviewer.viewer.simple.SliderViewer;
import ru.branerix.beanviewer.viewer.simple.date.DateWithButton;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.WSProxyFactoryImpl;
import ru.branerix.common.BeanCopierGenerator;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.business.ApplicationException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.UIModuleParameters;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Класс для хранения переменных среды приложения
 */
public class InitializedVariable {
    /* Контекст вызова */
    public static InvocationContext context = new InvocationContext();
    /* фабрика */
    public static UIFactory factory;
    /**
     * Workplace ids keyed by page key, used only for pages with no InitializedVariableInTab
     * registered in mapConnect; filled by setWorkplaceId and read by getWorkplaceId.
     */
    public static HashMap<String, Long> workplaceIds = new HashMap<String, Long>();
    /* рабочее место последнего открытого модуля */
    public static Long workplaceId;
    /* Текущий пользователь */
    public static User user;

    /**
     * Returns the static factory without page lookup; the public getFactory(String) falls back to
     * this when no per-connection holder exists.
     */
    private static UIFactory getFactory() {
        return factory;
    }

    public static boolean showImmediately = false;
    public static boolean saveImmediately = false;
    /* Аутентификатор прокси */
    public static Authenticator authenticator = null;
    /* Прокси */
    public static Proxy proxy = null;
    /*
     * Текущее имя приложения
     */
    public static String appShortName = "vms-ws";
    // коллекция подключений
    private static HashMap<String, VMSConnection> connections = new HashMap<String, VMSConnection>();
    public static boolean secureNetwork = false;

    /**
     * Возвращает объект текущего соединения
     */
    public static URLConnection getCurrentConnection(URL url) {
        // Stays null if opening the connection throws, so callers get null rather than an
        // exception.
        URLConnection uCon = null;
        try {
            // The proxy is used only when both a proxy and an authenticator are set; with only one
            // of them the connection is opened directly.
            if ((proxy != null) && (authenticator != null)) {
                // Installs the authenticator as the JVM-wide default before opening, so it applies
                // to every later connection in the process, not only this one.
                Authenticator.setDefault(authenticator);
                uCon = url.openConnection(proxy);
            } else {
                uCon = url.openConnection();
            }
        } catch (Exception e) {
            // Any failure, including IOException from openConnection, is only printed and the
            // method returns null.
            e.printStackTrace();
        }
        return uCon;
    }

    public static URLConnection getCurrentConnection(URL url, String keyPage) {
        // When the page belongs to a separate connection, its holder decides how to open the URL;
        // otherwise the static proxy settings above are used.
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            return getCurrentConnection(url);
        else
            return t.getCurrentConnection(url);
    }


    // ======================================Работа с системными
    // параметрами===========================
    // кэш для runtime- параметров
    // ключ - id раб.места, значение - runtime- параметры
    private static HashMap<Long, HashMap<String, String>> runtimeParametersCache = new HashMap<Long, HashMap<String, String>>();


    // ========================================= нижний уровень
    // интерфейса================================
    /* Табы */
    public static JTabbedPane tabbedPane;
    private static void clearRuntimeParametersCache() {
        runtimeParametersCache.clear();
    }

    private static void clearRuntimeParametersCache(Long workplaceId) {
        runtimeParametersCache.remove(workplaceId);
    }

    /**
     * Cache-aside lookup keyed by workplace id: on a miss the parameter string is fetched from the
     * SystemParameterList web service for that workplace, parsed by UIModuleParameters.getInstance
     * and stored, so later calls for the same id make no service call until the cache is cleared.
     */
    public static HashMap<String, String> runtimeParameters(Long workplaceId) {
        Object o = runtimeParametersCache.get(workplaceId);
        // A stored null counts as a miss, so a workplace whose parsed parameters are null is
        // fetched again on every call.
        if (o == null) {
            SystemParameterListWSProxy parameterListWSO = (SystemParameterListWSProxy) CurrentProxyFactory
                    .getProxy(SystemParameterList.class);
            String stParameters = parameterListWSO.getWorkPlaceRuntimeParameters(context, workplaceId);
            o = (HashMap<String, String>) UIModuleParameters
                    .getInstance(stParameters);
            // A null workplaceId is allowed by HashMap and is cached under the null key like any
            // other id.
            runtimeParametersCache.put(workplaceId, (HashMap<String, String>) o);
        }
        return (HashMap<String, String>) o;
    }

    /**
     * Wraps the given action word into a warning sentence and shows it through the shared factory
     * with a single OK button.
     */
    private static void showNotPrivilegesMessage(String string) {
        factory.runMessageEx(new WarningMessage("Внимание", new String[]{"У Вас нет прав на "
                        .concat(string).concat(" документа!")}),
                new BeanViewerAction[]{new MessageOKButton()});
    }

    /**
     * Maps each tab key to the header component placed on its tab; tabs are found by comparing
     * header components, because tab indices shift whenever a tab is removed.
     */
    private static HashMap<String, JComponent> tabComponents = new HashMap<String, JComponent>();
    public static boolean manyTabs;

    /* Интерфейс закрытия приложения */
    public static CloseInterface closeInterface;
    /* Статус панель */
    public static JPanel statusPanel;

    /**
     * Maps the selected tab back to its key by scanning tabComponents for the header component of
     * the selected index; returns null when no registered header matches, including when
     * tabComponents is empty.
     */
    private static String getCurrentTab() {
        int ind = tabbedPane.getSelectedIndex();
        String keyI = null;
        for (String key : tabComponents.keySet()) {
            if ((tabbedPane.getTabComponentAt(ind) != null)
                    && tabbedPane.getTabComponentAt(ind).equals(
                    tabComponents.get(key))) {
                keyI = key;
                break;
            }
        }
        return keyI;
    }

    /**
     * Returns a new array of the registered tab keys, so callers may change tabComponents while
     * iterating it.
     */
    private static String[] geCurrenttKeys() {
        return tabComponents.keySet().toArray(new String[0]);
    }

    /**
     * Lets every open tab's current BeanPanel run its beforeDestroy first, then the
     * application-level close hook; tabs whose factory has no current panel are skipped.
     */
    public static void beforeDestroy() {
        for (String key : tabComponents.keySet()) {
            // getCurrentPanel's result is cast through Object to BeanPanel, so a panel of any
            // other type would fail here with ClassCastException.
            BeanPanel t = (BeanPanel) (Object) factory.getCurrentPanel(key);
            if (t != null)
                t.beforeDestroy();
        }
        if (closeInterface != null)
            closeInterface.beforeDestroy();
    }

    public static void beforeApp() {
        if (closeInterface != null)
            closeInterface.beforeApp();
    }

    /**
     * Adds a tab with its own flow manager registered under key, selects it and gives it a header
     * made of a label and an "x" close button; the header is stored in tabComponents so the tab
     * can be found later by key.
     */
    private static void addTab(String key, String name) {
        JPanel mpane = new JPanel(new BorderLayout());

        tabbedPane.addTab("", mpane);
        // The flow manager draws into mpane, so panels opened under this key appear inside this
        // tab.
        factory.setFlowManager(key,
                new SwingFactory.OnePanelWithNavigatorFlowManager(mpane, factory));
        tabbedPane.setVisible(true);
        // The new tab is always last, so getTabCount() - 1 is its index both for selection and for
        // setting the header below.
        tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
        JPanel t = new JPanel(new MigLayout("ins 0"));
        t.add(new JLabel(name));
        JButton close = new JButton("x");
        close.setSize(10, 10);
        close.setBorderPainted(false);
        // The close handler finds the tab by its header component because the index captured at
        // creation may no longer be valid after other tabs have been closed.
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int index = -1;
                for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                    if (tabbedPane.getTabComponentAt(i).equals(t)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    // возвращаемся назад, пока это возможно
                    Boolean f = true;
                    // Steps back through the flow until backward reports no more steps, all while
                    // the flow manager for key is still registered; only after that is the manager
                    // removed.
                    while (f)
                        f = factory.backward(key);
                    // Removing the manager, the header mapping and the tab together keeps
                    // tabComponents and the tab pane in step; the pane is hidden once the last tab
                    // is gone.
                    factory.removeFlowManager(key);
                    tabComponents.remove(key);
                    tabbedPane.remove(index);
                    if (tabbedPane.getTabCount() == 0)
                        tabbedPane.setVisible(false);
                }
            }
        });
        t.add(close);
        // The header must be set after addTab so the index refers to the tab just added.
        tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, t);
        tabComponents.put(key, t);

    }

    /**
     * Writes the selected tab's description into the "CurrentPath" status field: the holder's name
     * for a tab created by addTabNewConnection, the flow manager's path otherwise, and an empty
     * string when no tab key matches.
     */
    private static void setStatusPath() {

        String key = getCurrentTab();
        if (key != null) {
            // mapIT is keyed by tab key, so only tabs that host a separate connection have an
            // entry here.
            InitializedVariableInTab t = mapIT.get(key);
            if (t != null)
                addStatus("CurrentPath", t.getName());
            else {
                // Assumes a flow manager is registered for the key, which addTab does when the tab
                // is created.
                String path = factory.getFlowManager(key)
                        .getPathComponent();
                addStatus("CurrentPath", path);
            }
        } else
            addStatus("CurrentPath", "");
    }

    /**
     * Selects the tab registered under key; if the key is unknown, tabComponents.get returns null,
     * no header equals it and the selection stays unchanged.
     */
    private static void position(String key) {
        int index = -1;
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            if (tabbedPane.getTabComponentAt(i).equals(tabComponents.get(key))) {
                index = i;
                break;
            }

        }
        if (index >= 0)
            tabbedPane.setSelectedIndex(index);
    }

    /**
     * Closes every registered tab by removing its flow manager, header mapping and tab, and hides
     * the pane when no tabs remain; unlike the close button it does not step back through the flow
     * first.
     */
    private static void removeAllTabs() {
        // The keys are copied because the loop removes entries from tabComponents, which would
        // otherwise break iteration over its key set.
        Collection<String> keys = new ArrayList<String>(tabComponents.keySet());
        for (String key : keys) {
            JComponent t = tabComponents.get(key);
            int index = -1;
            for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                if (tabbedPane.getTabComponentAt(i).equals(t)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                factory.removeFlowManager(key);
                tabComponents.remove(key);
                tabbedPane.remove(index);
                if (tabbedPane.getTabCount() == 0)
                    tabbedPane.setVisible(false);
            }
        }
    }

    // =========================================Статус
    // панель====================================================
    static HashMap<String, JTextField> mapStatus = new HashMap<String, JTextField>();

    /**
     * Creates a read-only text field for a new key and appends it to statusPanel; for a key
     * already present only its text is replaced, so each key has at most one field.
     */
    public static void addStatus(String key, String s) {
        if (mapStatus.containsKey(key))
            changeStatus(key, s);
        else {
            JTextField tf = new JTextField();
            tf.setEditable(false);
            // The MigLayout constraints let the field grow horizontally and align it left;
            // statusPanel must be assigned before the first call.
            statusPanel.add(tf, "growx, al left");
            tf.setText(s);
            statusPanel.revalidate();
            mapStatus.put(key, tf);
        }
    }

    /**
     * Removes the field and its key together; an unknown key is ignored.
     */
    public static void removeStatus(String key) {
        JTextField tf = mapStatus.get(key);
        if (tf != null) {
            statusPanel.remove(tf);
            mapStatus.remove(key);
            statusPanel.revalidate();
        }
    }

    /**
     * Updates only existing fields; for an unknown key nothing is created, unlike addStatus.
     */
    public static void changeStatus(String key, String s) {
        JTextField tf = mapStatus.get(key);
        if (tf != null)
            tf.setText(s);
    }

    private static void setFontToStatus(String key, Font font) {
        JTextField tf = mapStatus.get(key);
        if (tf != null)
            tf.setFont(font);
    }

    private static void setForegroundToStatus(String key, Color fg) {
        JTextField tf = mapStatus.get(key);
        if (tf != null)
            tf.setForeground(fg);
    }

    // Имя подключения
    public static String connectionName;

    public static String getConnectionName() {
        return connectionName;
    }

    public static void setConnectionName(String connectionName) {
        InitializedVariable.connectionName = connectionName;
    }

    /**
     * Silent variant: no error dialogs and an empty system name, returning null on any failure.
     */
    public static InvocationContext checkCreateInvocationContext(String user_name,
                                                                 String user_password, ServicesConnection conn) {
        return checkCreateInvocationContext(user_name, user_password, conn, "",
                false);

    }

    /**
     * Variant that reports failures in dialogs naming the given system.
     */
    public static InvocationContext checkCreateInvocationContext(String user_name,
                                                                 String user_password, ServicesConnection conn, String systemName) {
        return checkCreateInvocationContext(user_name, user_password, conn,
                systemName, true);

    }

    /**
     * Builds an invocation context for signing in to another system with the given credentials,
     * after checking them with ChangeUser.checkExtUser; returns null when either credential is
     * null, the check returns a non-empty message, or an exception is thrown.
     */
    private static InvocationContext checkCreateInvocationContext(String user_name,
                                                                  String user_password, ServicesConnection conn, String systemName,
                                                                  boolean withMessage) {

        String cart_user_password = user_password;
        String cart_user_name = user_name;
        if ((cart_user_password != null) && (cart_user_name != null)) {
            // The password is always passed on ending in "==": for example "abc" becomes "abc==",
            // while "abc==" is left as is.
            if (!cart_user_password.endsWith("==")) {
                cart_user_password = cart_user_password.concat("==");
            }
            try {
                User user = new User();
                // A copy of the current global user is taken before the external check so it can
                // be put back afterwards.
                BeanCopierGenerator.getInstance(User.class, false).copy(
                        InitializedVariable.user, user, null);
                String rez = ChangeUser.checkExtUser(cart_user_name, cart_user_password,
                        conn);
                // Restores the global user from the copy; if checkExtUser throws, this line is
                // skipped and the global user is left as it was after the call.
                InitializedVariable.user = user;
                // An empty result means the check passed; any other text is formatted and shown as
                // the error reason.
                if (!rez.equals("")) {
                    if (withMessage)
                        getFactory().runMessageEx(
                                (new ErrorMessage(
                                        "Ошибка входа в систему '" + systemName
                                                + "'.",
                                        new String[]{MessagesUtils.formatMessage(rez)})),
                                new BeanViewerAction[]{new MessageOKButton()});
                    return null;
                }
                // A fresh context is returned so the shared static context is not altered by
                // signing in to the other system.
                InvocationContext contextCart = new InvocationContext();
                contextCart.setUserName(cart_user_name);
                contextCart.setPassword(cart_user_password);
                contextCart.setInitiator(CommonMethods.getComputerName());
                contextCart.setClientIPAddress(CommonMethods.getIPAdress());
                return contextCart;
            } catch (Exception e) {
                // Exceptions are only printed; the method then falls through to return null
                // without any dialog, even when messages are enabled.
                e.printStackTrace();
            }
        } else if (withMessage)
            getFactory()
                    .runMessageEx(
                            (new ErrorMessage(
                                    " Для текущего пользователя не установлены\n "
                                            + "системные параметры имени пользователя и пароля\n "
                                            + "для подключения к системе '" + systemName
                                            + "'.")),
                            new BeanViewerAction[]{new MessageOKButton()});
        return null;
    }

    public static void setFactory(UIFactory fFactory) {
        factory = fFactory;
    }

    /**
     * Gives the per-connection factory when the page belongs to a separate connection, otherwise
     * the shared static factory; getContext, getUser and getAppShortName below follow the same
     * lookup.
     */
    public static UIFactory getFactory(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            return getFactory();
        else
            return t.factory;
    }

    public static InvocationContext getContext(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            return context;
        else
            return t.context;
    }

    public static User getUser(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            return user;
        else
            return t.user;
    }

    /**
     * Without a holder, the id comes from workplaceIds by page key and is null if setWorkplaceId
     * was never called for it.
     */
    public static Long getWorkplaceId(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            return workplaceIds.get(keyPage);
        else
            return t.getWorkplaceId(keyPage);
    }

    public static String getAppShortName(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            return appShortName;
        else
            return t.appShortName;
    }

    // ======================================раздельное хранение для каждого
    // подключения==
    static HashMap<String, InitializedVariableInTab> mapConnect = new HashMap<String, InitializedVariableInTab>();

    /**
     * Makes keyPageNew share the same per-connection holder as keyPage, so both keys resolve to
     * one state; nothing happens if keyPage has no holder.
     */
    public static void addKP(String keyPage, String keyPageNew) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t != null)
            mapConnect.put(keyPageNew, t);
    }

    /**
     * Fetches the user for the given credentials through the security service using a throwaway
     * context, leaving the shared context untouched.
     */
    public static User checkExtUser(String userName, String encryptPassword,
                                    ServicesConnection soapConn) throws InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, IOException,
            ClassNotFoundException, Exception, ApplicationException {
        // настраиваем служебное подключение для получения пользователя
        SecurityWSProxy securityProxy = new SecurityWSProxy(soapConn);

        User user = null;
        InvocationContext context = new InvocationContext();
        context.setUserName(userName);
        context.setPassword(encryptPassword);
        context.setInitiator(CommonMethods.getComputerName());
        context.setClientIPAddress(CommonMethods.getIPAdress());

        // Only SOAPException is turned into a null result; any other exception from getUser
        // reaches the caller.
        try {
            // получаем пользователя
            user = securityProxy.getUser(context);

        } catch (SOAPException apE) {
            apE.printStackTrace();
            return null;
        }
        return user;
    }

    static HashMap<String, InitializedVariableInTab> mapIT = new HashMap<String, InitializedVariableInTab>();

    /**
     * Opens a separate service connection as a tab: registers a new holder, builds its factory,
     * logs in, loads the user's menu, optionally runs the workplace action, and adds a tab with
     * its own menu bar, inner tab pane and status panel to the shared tabbedPane.
     */
    public static void addTabNewConnection(String key, String name,
                                           String keyPage, VMSConnection vms_conn) {

        // The holder is registered in mapIT under the tab key and in mapConnect under the page key
        // before the login; these entries stay in place even if the login below fails and the
        // method returns early.
        InitializedVariableInTab tvT = new InitializedVariableInTab(keyPage);
        mapIT.put(key, tvT);

        JMenuBar mainMenu = new JMenuBar();
        // From here on, page-keyed lookups such as getContext(keyPage) and getUser(keyPage)
        // resolve to this holder instead of the static fields.
        mapConnect.put(keyPage, tvT);

        // содаём фабрику BeanViewer и таб-панель
        JTabbedPane tabbedPane1 = new JTabbedPane();
        SwingFactory factory = new SwingFactory();

        // Each value type is bound to the viewer class the new factory uses to display it,
        // covering primitives, collections, arrays, dates, images, byte arrays and a general
        // Object entry.
        factory.registerViewer(Boolean.class, BooleanViewer.class);
        factory.registerViewer(boolean.class, BooleanViewer.class);
        factory.registerViewer(Color.class, ColorViewer.class);
        factory.registerViewer(java.util.List.class, ListViewer.class);
        factory.registerViewer(Object[].class, ListViewer.class);
        factory.registerViewer(SortedSet.class, ListViewer.class);
        factory.registerViewer(Collection.class, ListViewer.class);
        factory.registerViewer(Set.class, ListViewer.class);
        factory.registerViewer(Date.class, DateWithButton.class);
        factory.registerViewer(Class.class, ClassViewer.class);
        factory.registerViewer(BufferedImage.class, ImageViewer.class);
        factory.registerViewer(byte[].class, ByteArrayFromFileViewer.class);
        factory.registerViewer(Object.class, ComplexObjectViewer.class);
        factory.registerViewer(SliderValue.class, SliderViewer.class);
        factory.registerViewer(BigDecimal.class, BigDecimalViewer.class);

        tvT.factory = factory;
        tvT.tabbedPane = tabbedPane1;
        tvT.setName(name);

        // получаем параметры подключения
        String userName = vms_conn.getUsername();
        String userPassword = vms_conn.getPassword();
        String connectName = vms_conn.getName();
        String url = vms_conn.getUrl();
        Long workplaceId = vms_conn.getWorkplaceId();

        // сохраняем пользовательские параметры в системные
        // URL для подключения к серверу ws
        ConfigProp p1 = new ConfigProp();
        // The property name is derived from the page key, for example "Main" gives
        // "main.soap.services.url", and holds the connection's URL.
        p1.setName(keyPage.toLowerCase() + ".soap.services.url");
        p1.setValue(url);
        ConfigProperties.getInstance().getListProp().add(p1);

        // The properties are saved and reloaded before ServicesConnection.getConnection(keyPage)
        // is called below, so the new URL property is already in place when the connection is
        // created.
        ConfigProperties.getInstance().saveProrerties();
        // применяем сохраненные настройки
        SysProperties.reloadProperties();

        // применение краткое имя приложения
        tvT.appShortName = keyPage.toLowerCase();

        // инициализация коннекта к соап-сервисам
        ServicesConnection connection = ServicesConnection
                .getConnection(keyPage);
        // Registers a proxy factory for this page key, so CurrentProxyFactory.getProxy(...,
        // keyPage) calls below use this connection.
        CurrentProxyFactory.add(WSProxyFactoryImpl.getInstance(connection),
                keyPage);

        // Login check: a null user shows an error and aborts; any exception is printed and also
        // aborts, in both cases before the tab is built.
        try {
            User r = InitializedVariable.checkExtUser(userName, userPassword, connection);
            // The error detail is formatted from an empty string, so the dialog gives no specific
            // reason.
            if (r == null) {
                factory.runMessageEx(
                        (new ErrorMessage("Ошибка входа в систему",
                                new String[]{MessagesUtils.formatMessage("")})),
                        new BeanViewerAction[]{new MessageOKButton()});
                return;
            }
            // The holder's context keeps the credentials exactly as given, with no "==" suffix
            // added, unlike checkCreateInvocationContext.
            tvT.context.setUserName(userName);
            tvT.context.setPassword(userPassword);
            tvT.context.setInitiator(CommonMethods.getComputerName());
            tvT.context.setClientIPAddress(CommonMethods.getIPAdress());
            tvT.user = r;
            tvT.setConnectionName(connectName);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        tvT.context.setInitiator(CommonMethods.getComputerName());
        tvT.context.setClientIPAddress(CommonMethods.getIPAdress());
        // The user found at login is replaced by the object read through the user service by its
        // id, using this connection's context.
        UserWSProxy userWSProxy = (UserWSProxy) CurrentProxyFactory
                .getProxy(User.class, keyPage);
        // Reached only after the login above succeeded, so tvT.user is set at this point.
        tvT.user = userWSProxy._universalGetCurrentObject(tvT.context,
                tvT.user.getId());

        // вывод меню в строку меню
        factory.setMenuAcceptor(new MenuAcceptor<JComponent>() {
            public void setMenu(java.util.List<JComponent> menu) {
                mainMenu.removeAll();
                for (JComponent menu_item : menu) {
                    mainMenu.add(menu_item);
                }
                mainMenu.revalidate();
            }
        });

        // Создание панели
        JPanel mpane = new JPanel(new BorderLayout());

        // ReadUserMenu receives this connection's context and user, since mapConnect already holds
        // the holder for keyPage.
        ReadUserMenu userMenu = new ReadUserMenu(InitializedVariable
                .getContext(keyPage), InitializedVariable.getUser(
                keyPage).getId(), keyPage);

        // получаем меню
        IMenu menu = userMenu.getMenu();
        // The list starts empty, so a removed user ends up with a menu that has no submenus.
        java.util.List<IMenu> list = new ArrayList<IMenu>();
        // The removed-status check follows the user of this connection.
        if (!User.REMOVED.equals(tvT.user.getActivityStatus()))
            list = menu.getSubmenus();
        menu.setSubmenus(list);
        // подготовка к вызову и передача в фабрику
        Menu menu_ = new Menu(menu);
        factory.setMenu(menu_);

        mpane.add(mainMenu, BorderLayout.NORTH);
        BeanViewerAction b;
        // The workplace's action runs at once when the connection names a workplace and the menu
        // provides an action for it; the null event is passed straight to actionPerformed.
        if (workplaceId != null)
            if ((b = userMenu.getAction(workplaceId)) != null)
                b.actionPerformed(null);
        // The inner tab pane stays hidden until something adds a tab to it.
        mpane.add(tabbedPane1, BorderLayout.CENTER);
        tabbedPane1.setVisible(false);
        // Both flow navigation and tab switching refresh the status path through
        // setStatusPath(keyPage), which goes to this connection's holder.
        factory.setFlowNavigator(new FlowNavigator() {
            public void setPath(Object path) {
                InitializedVariable.setStatusPath(keyPage);
            }

            public Object getFrame() {
                return null;
            }
        });
        tabbedPane1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                InitializedVariable.setStatusPath(keyPage);
            }
        });
        // The status panel is stored on the holder, so status calls for this page key go to this
        // panel instead of the global one.
        JPanel p = new JPanel(new MigLayout("fillx"));
        mpane.add(p, BorderLayout.SOUTH);
        tvT.statusPanel = p;
        // The whole connection view becomes the last tab of the shared tabbedPane, which is then
        // shown and selected.
        tabbedPane.addTab("", mpane);

        tabbedPane.setVisible(true);
        tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
        JPanel t = new JPanel(new MigLayout("ins 0"));
        t.add(new JLabel(name));
        JButton close = new JButton("x");
        close.setSize(10, 10);
        close.setBorderPainted(false);
        // Closing finds the tab by its header and removes only the tab and its header mapping; the
        // holder entries in mapIT and mapConnect remain.
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int index = -1;
                for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                    if (tabbedPane.getTabComponentAt(i).equals(t)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    tabComponents.remove(key);
                    tabbedPane.remove(index);
                    if (tabbedPane.getTabCount() == 0)
                        tabbedPane.setVisible(false);
                }
            }
        });
        t.add(close);
        tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, t);
        // Registering the header lets getCurrentTab, position and removeAllTabs treat this tab
        // like one made by addTab.
        tabComponents.put(key, t);

    }

    public static void addTab(String key, String name, String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            addTab(key, name);
        else
            t.addTab(key, name);

    }

    /**
     * For a page with its own holder, the holder refreshes its own path and the global
     * "CurrentPath" field also shows the connection's name.
     */
    public static void setStatusPath(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            setStatusPath();
        else {
            t.setStatusPath();

            // statusPanel must be assigned when this runs, because addStatus creates the field on
            // first use.
            addStatus("CurrentPath", t.getName());
        }

    }

    public static void position(String key, String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            position(key);
        else
            t.position(key);
    }

    public static void removeAllTabs(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            removeAllTabs();
        else
            t.removeAllTabs();
    }

    public static void clearRuntimeParametersCache(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            clearRuntimeParametersCache();
        else
            t.clearRuntimeParametersCache();
    }

    public static void clearRuntimeParametersCache(String keyPage,
                                                   Long workplaceId) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            clearRuntimeParametersCache(workplaceId);
        else
            t.clearRuntimeParametersCache(workplaceId);
    }

    public static HashMap<String, String> runtimeParameters(String keyPage, Long workplaceId) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            return runtimeParameters(workplaceId);
        else
            return t.runtimeParameters(workplaceId);
    }

    public static void setUser(User user) {
        InitializedVariable.user = user;
    }

    public static void setContex(InvocationContext context_) {
        context = context_;
    }

    /**
     * The static workplaceId always records the last value set, whichever page it belongs to; the
     * per-page value is stored separately.
     */
    public static void setWorkplaceId(Long workplaceId, String keyPage) {
        InitializedVariable.workplaceId = workplaceId;
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            workplaceIds.put(keyPage, workplaceId);
        else
            t.setWorkplaceId(workplaceId, keyPage);
    }

    public static String getCurrentTab(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            return getCurrentTab();
        else
            return t.getCurrentTab();
    }

    public static String[] geCurrenttKeys(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null)
            return geCurrenttKeys();
        else
            return t.geCurrenttKeys();
    }

    static HashMap<Long, JComponent> mapStatusRM = new HashMap<Long, JComponent>();


    /**
     * Shows a right-aligned arrow button on the status panel for the given id, or passes name and
     * id to the page's holder; a second call with the same id replaces the earlier button.
     */
    public static void startRM(String keyPage, String name, Long id) {
        InitializedVariableInTab t = mapConnect.get(keyPage);

        if (t == null) {
            String icon = ResourceStrings.btArrowRight;
            JButton b = new JButton(new ImageIcon(InitializedVariable.class
                    .getResource(icon)));
            // On an empty status panel an empty "CurrentPath" field is added first, so the path
            // field stays to the left of the buttons.
            if (statusPanel.getComponentCount() == 0)
                addStatus("CurrentPath", "");
            if (mapStatusRM.containsKey(id))
                statusPanel.remove(mapStatusRM.get(id));
            mapStatusRM.put(id, b);
            statusPanel.add(b, "al right");
            statusPanel.revalidate();
        } else
            t.startRM(name, id);

    }

    /**
     * Removes the button shown by startRM for this id; an id with no button is ignored.
     */
    public static void stopRM(String keyPage, String name, Long id) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null) {

            if (mapStatusRM.containsKey(id)) {
                statusPanel.remove(mapStatusRM.get(id));
                mapStatusRM.remove(id);
                statusPanel.revalidate();
            }
        } else
            t.stopRM(name, id);

    }

    // =========================================Настройки====================================================
    static HashMap<Long, HashMap<String, Object>> parameters = new HashMap<Long, HashMap<String, Object>>();

    /**
     * Settings are grouped by workplace id; the inner map is created on the first put for an id,
     * and a repeated key overwrites the previous value.
     */
    public static void putParameter(String keyPage, Long wId, String key, Object value) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null) {
            HashMap<String, Object> p = parameters.get(wId);
            if (p == null) {
                p = new HashMap<String, Object>();
                parameters.put(wId, p);
            }
            p.put(key, value);
        } else
            t.putParameter(wId, key, value);
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect the stored settings.
     */
    public static HashMap<Long, HashMap<String, Object>> getParameters(String keyPage) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null) {
            return parameters;
        } else
            return t.getParameters();
    }
    public static HashMap<String, Object> getParameters(String keyPage,
                                                        Long wId) {
        InitializedVariableInTab t = mapConnect.get(keyPage);
        if (t == null) {
            // Returns null when nothing has been put for this workplace id.
            return parameters.get(wId);
        } else
            return t.getParameters(wId);
    }

}
