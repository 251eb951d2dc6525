/*
 * Builds the client's main Swing window and connects it to the shared UI factory, which drives
 * page flow, the menu bar and the status line. The constructor runs `initialize` first. That
 * method resets per-user state in `initSetting`, picks a tabbed or single-panel flow set-up from
 * `client.ManyTabs`, fills the menu and reads external proxy settings. Then come optional
 * first-run metadata and report checks, report-show flags and report auto-saving, which can start
 * a background polling thread. Static fields hold state shared across instances: the splash image,
 * the icon, `currentPath` (also the default report save root), `keyPage` and `appRun`. User,
 * context and factory live globally in `InitializedVariable`. Changing the user or the
 * name/password re-runs `initSetting` and rebuilds the flow components and menu, and exiting asks
 * for confirmation before ending the JVM.
 */
package ru.raltezo.common.client.application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.apache.axis2.transport.http.HttpTransportProperties;
import org.apache.log4j.Logger;

import ru.raltezo.common.core.AccessRightForActionRelease;
import ru.raltezo.common.core.AccessRightRelease;
import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.uisettings.UiSettingsFrame;
import ru.raltezo.common.plugin.TypeReportViewer;
import ru.raltezo.common.report.ReportMethods;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.cache.MonthBrick;
import ru.raltezo.common.ui.configprop.ConfigPropConnect;
import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.ui.entityfieldmeta.EntityFieldMetaListCheckAction;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.common.ui.menu.WorkPlaceMenu;
import ru.raltezo.common.ui.menu.WorkPlaceViewer;
import ru.raltezo.common.ui.plugin.PluginFileValidator;
import ru.raltezo.common.ui.users.PasswordEdit;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.core.Settings;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.core.flow.FlowNavigator;
import ru.branerix.beanviewer.core.ui.UIMainProperties;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.swing.SwingFlowNavigator;
import ru.branerix.beanviewer.swing.SwingSimpleFlowNavigator;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.HotKey;
import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.Menu;
import ru.branerix.beanviewer.viewer.menu.MenuAcceptor;
import ru.branerix.beanviewer.viewer.menu.MenuAction;
import ru.branerix.client.soap.proxy.core.EntityMetaWSProxy;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.client.soap.proxy.core.ReportBirtDocumentWSProxy;
import ru.branerix.client.soap.proxy.core.ReportTuningWSProxy;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.mail.TextMailSender;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.EntityMetaSearchCriteria;
import ru.branerix.ws.objects.core.PluginsSearchCriteria;
import ru.branerix.ws.objects.core.ReportBirtDocumentSearchCriteria;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.entities.EntityFieldMeta;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.ReportBirtDocument;
import ru.branerix.ws.objects.core.entities.ReportTuning;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Главное окно клиента: меню пользователя, смена пользователя и выход из программы
 */
public class MainFrame extends JFrame {
    private static final long serialVersionUID = 847350764700076930L;
    Logger logger = Logger.getLogger(MainFrame.class);

    /**
     * Window title text built by setFrameHead or setFrameHeadNew inside initSetting; the flow
     * navigators receive it when they are constructed, so initSetting must run before a navigator
     * is created or the title stays empty.
     */
    String clientFrameName = "";
    /**
     * Timestamp pattern used inside auto-saved report file names: eight digits, a space, six
     * digits; the space is later replaced by an underscore.
     */
    SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy HHmmss");
    /**
     * Readable timestamp written to the log line at shutdown.
     */
    SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    /**
     * Default title used when no frame name is passed and the title.program.window property is
     * absent.
     */
    private String frameHead = "Клиент";
    /**
     * Set only when the title came from the title.program.window property; it makes initSetting
     * use the short title (user name only) instead of user plus connection.
     */
    private boolean titleVersion = false;
    /**
     * Reloaded from the server in every initSetting call; its activity status decides which menus
     * are offered and its email becomes the sender address of the report mailer.
     */
    private User user; // данные пользователя для информации клиента
    UIFactory<JComponent> factory = SwingFactory.getInstance();

    JToolBar tbMain = new JToolBar();
    /**
     * Refilled completely by the MenuAcceptor each time the factory publishes a menu.
     */
    JMenuBar mainMenu = new JMenuBar();
    
    /**
     * Splash picture read in the static initializer; stays null when reading fails, and mpane then
     * paints nothing extra.
     */
    private static BufferedImage image = null;
    private static ImageIcon mainIcon = null;
    /**
     * Working directory with a trailing separator, e.g. /opt/client/ for
     * /opt/client/place_to_splash.txt; initSaveReport may overwrite it with PathSaveReports, and
     * the save thread uses it as the default report folder.
     */
    private static String currentPath = null;
    
    /**
     * Static, so the last constructed frame's AppRun wins; the change-user action forwards
     * registerProxy to it after a successful login.
     */
    private static AppRun appRun;

    	public static AppRun getAppRun() {
		return appRun;
	}

    	/**
    	 * Created at class load with the single-argument proxy lookup; the report-saving thread
    	 * uses it to fetch each report creator's name.
    	 */
    	private static UserWSProxy userWSProxy = CurrentProxyFactory.getProxy(User.class);
    	
    /**
     * Central content panel; its paint override draws the splash image centred whenever no page is
     * showing.
     */
    JPanel mpane = new JPanel(new BorderLayout()) {
 	   
 	private static final long serialVersionUID = -2665891694711932424L;

 	@Override
        public void paint(Graphics g)
        {
            // "Nothing showing" means either no children (single-panel mode with no page) or only
            // the tabbed pane, still hidden (tab mode before anything is opened).
            if (getComponentCount() == 0 || (getComponentCount() == 1 && getComponent(0).equals(tabbedPane)
                    && !tabbedPane.isVisible()))
            {
                // Background is painted first so the image lands on top of it.
                super.paint(g);

                if (g instanceof Graphics2D)
                {
                    Graphics2D g2d = (Graphics2D)g;

                    // Offsets centre the image: a 800-wide panel with a 300-wide image gives x =
                    // (800-300)/2 = 250; an image larger than the panel gets negative offsets and
                    // is cropped equally on both sides.
                    if (image != null)
                         g2d.drawImage(image, (getWidth()-image.getWidth())/2, (getHeight()-image.getHeight())/2, image.getWidth(), image.getHeight(), null);	 // по центру 2D
                }
            }
            else
            {
                super.paint(g);
            }
        }
    };
    JPanel treeMenu = new JPanel(new BorderLayout());
    /**
     * Holds mpane in the centre and the status panel along the bottom.
     */
    JPanel mainPanel = new JPanel(new BorderLayout());
    
    JButton help = new JButton();
    JButton changeUser = new JButton();
    JButton exit = new JButton();

    /**
     * Exists only in tab mode; in single-panel mode it stays null, and that null is also published
     * to InitializedVariable.tabbedPane.
     */
    JTabbedPane tabbedPane;
    /**
     * Fixed once in initialize from client.ManyTabs; it decides window-close behaviour and which
     * flow manager/navigator is rebuilt after a user or password change.
     */
    boolean manyTab;
    
    static { 
    	   // currentPath is derived before any file is written, so it is set even if the write
    	   // below fails; a failed write jumps straight to the empty catch and the splash is not
    	   // loaded either.
    	   try
    	   {
    		   // Relative name, so it resolves against the JVM working directory.
    		   File ff = new File("place_to_splash.txt");
    		   	currentPath = ff.getAbsolutePath();
    		   	 	// The cut happens only when a separator sits after position 0, so a file at
    		   	 	// the filesystem root keeps its full path.
    		   	 	if (currentPath.lastIndexOf(File.separator)>0)
    		   	 		currentPath = currentPath.substring(0,currentPath.lastIndexOf(File.separator));
    		   	 currentPath += File.separator;
    		   	 
	    	    // Writes a note listing the image files the client looks for, overwriting any
	    	    // earlier copy.
	    	    DataOutputStream dos = new DataOutputStream(new FileOutputStream(ff));
				dos.writeBytes("Here to place files\n" +
						"- main_icon.png - icon in the upper left corner (32x32)\n" +
						"- header.jpg - picture on the login window (304x112)\n" +
						"- splash.jpg - picture on the frame (smaller than the window size)");
				dos.close();
				// Read relative to the working directory; a missing or unreadable file throws
				// IOException and leaves image null.
				image = ImageIO.read(new File("splash.jpg"));
    	   }
    	   catch (IOException ex)
    	   {
    	   }
    	   
    	   try	
    	   {
    		   mainIcon = new ImageIcon("main_icon.png");
    	   }
    	   catch (Exception e)
    	   {
    	   };
	}
    
    /**
     * Precondition: InitializedVariable.user and context are already filled, because initSetting,
     * reached through initialize, reads them. Steps run in a fixed order: icon, static appRun,
     * title, window build, optional first-run maintenance, report show/save set-up, and finally UI
     * properties loaded from the database.
     */
    public MainFrame(String frameName, Boolean firstRun,  AppRun appRun) throws HeadlessException
    {
    	if (mainIcon != null) setIconImage(mainIcon.getImage());
    	
        // Assigns the static field, so it is shared with every other MainFrame and with getAppRun.
        this.appRun = appRun;
    	
        // A null name falls back to the title.program.window property; only that path enables the
        // short title format.
        if (frameName == null)
        {
            frameName = SysProperties.getProperty("title.program.window", null);
            if (frameName != null)
                titleVersion = true;
        }

        if (frameName != null)
            frameHead = frameName;

        // Must run before firstStart, because initSetting sets the context's initiator and IP
        // address that the first-run server calls then carry.
        initialize();

        // A null Boolean counts as false, as with the two-argument constructor.
        if (firstRun != null && firstRun)
            firstStart();

        initShowReport();
        initSaveReport();
        
        // Applied to InitializedVariable.factory, which initSetting has just pointed at this
        // frame's factory; a null result keeps the factory's current properties.
        UIMainProperties p = UiSettingsFrame.loadFromBase();
        if (p != null) {
        	InitializedVariable.factory.setUIMainProperties(p);
        }
    }
    
    /**
     * Reads runtime parameters with a null workplace; only the presence of a key matters, so any
     * value, even empty, switches the flag on.
     */
    private void initShowReport() {
    	ShowReport showReport = ShowReport.getInstance("");
		// Stored in the shared sp field, which initSaveReport overwrites right after.
		sp = InitializedVariable.runtimeParameters(null);
		if (sp.get("ReportOpenImmediatelyForUser") != null)
			showReport.setOpenImmediately(true);
		if (sp.get("ReportShowImmediatelyForUser") != null)
			showReport.setShowImmediately(true);
		showReport.initShowReport();
	}

	/**
	 * Passing null for firstRun skips the first-run maintenance.
	 */
	public MainFrame(String frameName, AppRun appRun) throws HeadlessException
    {
        this(frameName, null, appRun);
    }
    
    /**
     * Действия при первом запуске программы после установки
     */
    private void firstStart()
    {
        // создаем недостающие ext-классы
        creationMissingExtClasses();

        addFields2ExtClasses();

        checkVersionReport();
    }

    /**
     * Проверка версии отчетов - для возможной актуализации
     */
    private void checkVersionReport()
    {
        PluginsWSProxy pluginsWSProxy = CurrentProxyFactory.getProxy(Plugins.class, keyPage);
        PluginsSearchCriteria sc = new PluginsSearchCriteria();
        // Integer.MAX_VALUE as the count asks for the whole list in one call.
        sc.setCount(Integer.MAX_VALUE);
        SearchResultList sr = pluginsWSProxy.getPlugins(InitializedVariable.context, sc);
        if (sr.isEmpty())
        {
            logger.debug("No report settings!");
            return;
        }
        // Maps id to plugin so names can be recovered for the ids the server returns.
        HashMap<Long, Plugins> mapPl = new HashMap<Long, Plugins>();
        List<Long> listId = new ArrayList<Long>();
        Plugins pl;
        for (int i = 0; i < sr.getObjList().length; i++)
        {
            pl = (Plugins) sr.getObjList()[i];
            listId.add(pl.getId());
            mapPl.put(pl.getId(), pl);
        }
        // The same criteria object is reused, now restricted to the collected ids.
        sc.setIdList(listId.toArray(new Long[listId.size()]));
        SimpleObject[] so = pluginsWSProxy.testVersionRptDesign(InitializedVariable.context, sc);
        for (int i = 0; i < so.length; i++)
        {
            // The server marks a plugin whose version it could not compute by the name "-1".
            if (so[i].getName().equals("-1"))
            {
                logger.debug("Impossible to calculate version for " + mapPl.get(so[i].getId()).getName());
            }
        }
    }

    /**
     * Добавление полей ext-файла с соответствуещая классу, при добавлении поля в класс
     */
    private void addFields2ExtClasses()
    {
        EntityMetaWSProxy entityMetaWSProxy = (EntityMetaWSProxy) CurrentProxyFactory.getProxy(EntityMeta.class, keyPage);
        EntityMetaSearchCriteria scEM = new EntityMetaSearchCriteria();
        scEM.setCount(Integer.MAX_VALUE);
        scEM.setClassName(".ext.");
        SearchResultList sr = entityMetaWSProxy.getEntityMetaList(InitializedVariable.context, scEM);
        if (sr.isEmpty())
        {
            return;
        }

        EntityMeta em;
        for (int i = 0; i < sr.getObjList().length; i++)
        {
            // The full record is located by id before its field metas are read and copied into a
            // list for the check.
            em = entityMetaWSProxy.locate(InitializedVariable.context, ((EntityMeta) sr.getObjList()[i]).getId());
            logger.debug("Check ext-class: " + em.getClassName());
            List<EntityFieldMeta> items = new ArrayList<EntityFieldMeta>();
            for (int j = 0; j < em.getFieldMetas().length; j++)
            {
                items.add(em.getFieldMetas()[j]);
            }
            em = EntityFieldMetaListCheckAction.checkFields(em, items);
            em = entityMetaWSProxy.saveEntityMeta(InitializedVariable.context, em);
        }
    }

    /**
     * Создание недостающих ext-классов по списку из файла ext_classes.txt
     */
    private void creationMissingExtClasses()
    {

        EntityMetaWSProxy proxy = CurrentProxyFactory.getProxy(EntityMeta.class, keyPage);

        EntityMetaSearchCriteria sc = new EntityMetaSearchCriteria();
        
        
        String file_name = "config";
        // Falls back to "config" when the system property is not set.
        String folder = System.getProperty("common.props.folder", file_name);
        File file = new File(folder + File.separator + "ext_classes.txt");

        String line = null;

        try
        {
            InputStream is = new FileInputStream(file.getAbsolutePath());
            BufferedReader fr = new BufferedReader(new InputStreamReader(is));
            do
            {
                line = fr.readLine();

                // The first blank line or end of file ends processing, so names after a blank line
                // are never read.
                if (line == null || (line.trim().length()) == 0)
                {
                    return;
                }

                if (line != null)
                {
                    String classNameOld = line.trim();
                    // The line must contain a dot: text after the last dot is the simple name,
                    // text before it the package.
                    int index = classNameOld.lastIndexOf(".");
                    String className = classNameOld.substring(index + 1);
                    String packageNameNew = classNameOld.substring(0, index);
                    // Example: a.b.Order becomes a.b.ext.OrderExt.
                    String classNameNew = packageNameNew.concat(".ext.").concat(className).concat("Ext");

                    sc.setClassName(classNameNew);
                    SearchResultList sr = proxy.getEntityMetaList(InitializedVariable.context, sc);
                    // Only a class with no existing metadata is created; an existing one is just
                    // logged.
                    if (sr.isEmpty())
                    {
                        Class<?> clazz = null;
                        List<String> sp = new ArrayList<String>();
                        try {
                            // The ext class must be on the client classpath; this also throws when
                            // it is absent.
                            clazz = Class.forName(classNameNew);
                            sp = EntityFieldMetaListCheckAction.getEntityFields(clazz);
                        } catch (Exception e) {
                            // continue in a do-while jumps to the condition, which holds because
                            // line is non-null, so the next line is read.
                            continue;
                        }

                        EntityMeta newMeta = new EntityMeta();
                        newMeta.setClassName(classNameNew);
                        // Title is "Расширенный " plus the simple name, e.g. "Расширенный Order".
                        newMeta.setTitle("Расширенный ".concat(className));
                        List<EntityFieldMeta> items = new ArrayList<EntityFieldMeta>();
                        for (String name : sp)
                        {
                            EntityFieldMeta fieldMeta = new EntityFieldMeta();
                            fieldMeta.setName(name);
                            // Each field's title is its name followed by " - добавлен", marking it
                            // as generated.
                            fieldMeta.setTitle(name.concat(" - добавлен"));
                            items.add(fieldMeta);
                        }
                        newMeta.setFieldMetas(items.toArray(new EntityFieldMeta[0]));
                        // Saved through the generic save helper with the entity-meta proxy.
                        newMeta = (EntityMeta) ManagerBD.universalSave(proxy, newMeta);
                        logger.debug("Ext-class add: " + classNameNew);
                    }
                    else
                    {
                        logger.debug("Ext-class exists: " + classNameNew);
                    }
                }
            }
            while (line != null);
        }
        catch (FileNotFoundException x)
        {
            logger.error("Не найден файл - " + file.getAbsolutePath());
        }
        catch (IOException x)
        {
            logger.error("Не могу прочитать файл - " + file.getAbsolutePath());
        }
    }

    /**
     * Last runtime-parameter map read by initShowReport or initSaveReport.
     */
    HashMap<String, String> sp = null;
    /**
     * Interval between polls of the save thread, in milliseconds; the default 60 * 1000 is one
     * minute.
     */
    protected long timeShowImmediately = 60 * 1000; // раз в минуту проверяем отчеты для сохранения
    protected boolean saveImmediately = false;
    
    /**
     * Reads report flags from runtime parameters and, when ReportSaveImmediatelyForUser is
     * present, narrows the search criteria and starts the polling thread. The
     * TimeUpdateReportShowImmediately value is in seconds, e.g. "30" becomes 30000 ms; a
     * non-numeric value makes parseInt throw out of the constructor.
     */
    private void initSaveReport() {
    	
		sp = InitializedVariable.runtimeParameters(null);
		
		if (sp.get("ReportSaveImmediatelyForUser") != null)
			saveImmediately = true;
		
		if (sp.get("TimeUpdateReportShowImmediately") != null)
			timeShowImmediately = Integer.parseInt(sp.get("TimeUpdateReportShowImmediately")) * 1000L;
		if (saveImmediately) {
			
			// Overrides the static default save folder for every later save; surrounding spaces
			// are trimmed.
			if (sp.get("PathSaveReports") != null)
				currentPath = sp.get("PathSaveReports").trim();

			// Criteria fixed once: documents owned by the current user, in state 2 (finished) and
			// with saved flag 0 (not saved).
			scRBD.setOwnerIdList(new Long[] { InitializedVariable.user.getId() });
			scRBD.setStateReport(2); // завершен
			scRBD.setSaveReportFormed(0); // не сохранен
			runSaveReport();
		}
	}
    
    /**
     * Starts a thread that loops until the JVM exits. Each round lists the matching documents,
     * saves each to disk, marks it saved and waits timeShowImmediately. Any exception is
     * swallowed; one thrown before the sleep also skips the sleep, so the next round starts at
     * once.
     */
    public void runSaveReport() {
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				while (true) {
					try {
						// The result goes into the shared srRBDSave field.
						srRBDSave = proxy.getList(InitializedVariable.context, scRBD);
						
						if (!(srRBDSave.isEmpty())) {
							
							for (int i = 0; i < srRBDSave.getObjList().length; i++) {
								
								ReportBirtDocument rbd = (ReportBirtDocument) srRBDSave.getObjList()[i];
								// The report's tuning supplies the output format, the target
								// folder and the name prefix.
								ReportTuning rt = tuningWSProxy.getCurrentObject(InitializedVariable.context, rbd.getReportId());
								saveReport(rbd, rt);
								
								// The flag is set only after the file is written, so a document
								// whose save threw is offered again next round; once persisted,
								// the criteria no longer match it.
								rbd.setSaveReportFormed(1);
								rbd = proxy.save(InitializedVariable.context, rbd);
							}
						}
						
						try {
							Thread.sleep(timeShowImmediately);
						} catch (InterruptedException e) {
						}
						
					} catch (Exception e) {
					}
					
				}
				
			}
			
			// The server renders the document in the tuning's format and returns a URL, which
			// ReportMethods.downloadFile stores. The folder is the tuning's own path when
			// non-blank, else currentPath, and is created if missing.
			private void saveReport(ReportBirtDocument rbd, ReportTuning rt) {
				
				String formatDoc = TypeReportViewer.getCurrentValue(rt.getTypeReport());
				String url = proxy.renderReport(InitializedVariable.context, rbd.getId(), formatDoc);
				String path = currentPath;
				if (rt.getPathToReports() != null && !rt.getPathToReports().trim().equals(""))
					path = rt.getPathToReports().trim();
				
				// The separator is appended unconditionally; the default currentPath already ends
				// with one, so that path then contains two in a row.
				path += File.separator;
				
				File dir = new File(path);
				if (!dir.exists())
					dir.mkdirs();
				
				
				// The creator's name becomes the last part of the file name.
				User user = userWSProxy._universalGetCurrentObject(InitializedVariable.context, rbd.getCreatedBy_id());
				
				// Pattern: name_p<paramValue>_o<paramObject>_c<timestamp>_<creator>.<format>, with
				// null parameters left empty. Example: tuning "Sales", no param value, object "7",
				// creator "admin", format pdf gives Sales_p_o7_c<timestamp>_admin.pdf.
				String fileName = rt.getName().concat("_p").concat((rbd.getParamValue() == null ? ""
						: rbd.getParamValue())).concat("_o")
						.concat((rbd.getParamObject() == null ? ""
								: rbd.getParamObject()))
						.concat("_c")
						.concat(df.format(rbd.getCreatedDateTime())).concat("_")
						.concat(user.getName()).concat(".").concat(formatDoc);
				// Spaces, colons and double quotes become underscores; this also turns the
				// timestamp's space into an underscore.
				fileName = fileName.replaceAll(" ", "_");
				fileName = fileName.replaceAll(":", "_");
				fileName = fileName.replaceAll("\"", "_");

				// The folder is prepended after the replacements, so spaces in the folder name are
				// kept.
				fileName = path.concat(fileName);
				ReportMethods.downloadFile(url, fileName);
			}
		}).start();
	}
    
    /**
     * Key passed to every proxy lookup and InitializedVariable call in this class; initialised to
     * an empty string.
     */
    public static String keyPage = "";
    
    //---------------- Отчеты
    
    ReportTuningWSProxy tuningWSProxy = CurrentProxyFactory.getProxy(ReportTuning.class, MainFrame.keyPage);
    /**
     * Report document proxy used by the save thread both to list and render documents and to
     * persist the saved flag.
     */
    ReportBirtDocumentWSProxy proxy = CurrentProxyFactory.getProxy(ReportBirtDocument.class, MainFrame.keyPage);
    /**
     * Filled by initSaveReport and reused unchanged by every poll.
     */
    ReportBirtDocumentSearchCriteria scRBD = new ReportBirtDocumentSearchCriteria();
    SearchResultList srRBDSave = null;
    
    //---------------- Конец отчеты
    
    private void initialize()
    {
        // Registers the plugin file validator, then builds the window: the close behaviour,
        // per-user set-up, the flow manager and navigator, the status panel, the menu acceptor and
        // the menu. Proxy settings are read last.
        Validator.register(PluginFileValidator.class);

        // Any value other than "true" (case-insensitive) means single-panel mode.
        manyTab = Boolean.parseBoolean(SysProperties.getProperty("client.ManyTabs", "false"));
        if (!manyTab)
        {
	        // Single-panel mode: closing the window steps back one page, and only on the root page
	        // asks to quit.
	        addWindowListener(new WindowAdapter()
	        {
	            @Override
	            public void windowClosing(WindowEvent e)
	            {
	                if (factory.isRoot()) close_application();
	                else factory.backward();
	            }
	        });
	    }
	        else
	        {
	        	// Tab mode: closing the window always asks to quit.
	        	addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
	                        close_application();
                    }
                });
	        }
	     	//настройка фабрики, на которой идёт основная работа
	        	initSetting(factory);
	        	// Single-panel navigator; tab mode replaces it a few lines below.
	        	factory.setFlowNavigator(new SwingFlowNavigator(this, clientFrameName));
		        mainPanel.add(mpane,BorderLayout.CENTER);	//в центре основное поле
		        
		        if (manyTab)
		        {
		        	tabbedPane = new JTabbedPane();
		        	// The pane starts hidden, so mpane keeps painting the splash until a page
		        	// makes it visible.
		        	mpane.add(tabbedPane, BorderLayout.CENTER);
		        	tabbedPane.setVisible(false);
		        	// After every path change the navigator refreshes the status line for keyPage.
		        	factory.setFlowNavigator(new SwingSimpleFlowNavigator(this, clientFrameName) {
		        	        @Override
		        	        public void setPath(Object path) {
		        	                super.setPath(path);
		        	                InitializedVariable.setStatusPath(keyPage);
		        	        }
		        	});
		       
		        	// Switching tabs also refreshes the status line.
		        	tabbedPane.addChangeListener(new ChangeListener() {
					
					@Override
					public void stateChanged(ChangeEvent e) {
		        	                InitializedVariable.setStatusPath(keyPage);
					}
		        	});
		        }
		        	else
		        	{
		        		// In single-panel mode pages are shown inside mpane itself.
		        		factory.setFlowManager(new SwingFactory.OnePanelWithNavigatorFlowManager(mpane, factory));
		        	}	
		        	
		        //---------устанавливаем значения для статусной строки-----------------------------------------------
		        	
		        	InitializedVariable.manyTabs = manyTab;
		   		    // Published globally together with the tab flag; null in single-panel mode.
		   		    InitializedVariable.tabbedPane = tabbedPane;
		   		    
		   		    // Status bar panel, stretched horizontally by MigLayout's fillx, exposed
		   		    // globally for other code to fill.
		   		    JPanel p = new JPanel(new MigLayout("fillx"));
		   		   
		   		    mainPanel.add(p, BorderLayout.SOUTH);
		   		    InitializedVariable.statusPanel = p;
		   		   
		   		    
		   		    //---------конец устанавливаем значения для статусной строки-----------------------------------------------
		        	
		    
		    mainPanel.setPreferredSize(new Dimension(800, 600));	    
		    getContentPane().add(mainPanel);													
		    // Each published menu replaces every item of the bar and revalidates it so the change
		    // shows at once.
		    factory.setMenuAcceptor(new MenuAcceptor<JComponent>()
		    {
		        public void setMenu(List<JComponent> menu)
		        {
		        	mainMenu.removeAll();
		            for (JComponent menu_item : menu)
		            {
		            	mainMenu.add(menu_item);
		            }
		            mainMenu.revalidate();
		        }
		    });
		    // Depends on user, which initSetting has just loaded.
		    setFullUserMenu();
		    
		    // Last step, so a missing proxy setting ends only this method and not the window
		    // build.
		    getProxySetup();
		}

   

        /**
         * Needs all four properties: external.proxy.port, name, user name and password. A missing
         * value, or a port that is not an integer, returns early and leaves
         * InitializedVariable.proxy and authenticator as they were. Otherwise it stores an HTTP
         * proxy and an authenticator with those credentials; Authenticator.setDefault is not
         * called here.
         */
        private void getProxySetup() {
        	
        	HttpTransportProperties.ProxyProperties proxyProperties = new HttpTransportProperties.ProxyProperties();
        	try{
            
            // Integer.valueOf(null) throws NumberFormatException, so an absent port also takes
            // this early return.
            proxyProperties.setProxyPort(    Integer.valueOf( SysProperties.getProperty("external.proxy.port", null) ) );
        	}
        	catch (Exception e1) {
				return;
			}
				
            String st = SysProperties.getProperty("external.proxy.name", null);
            if (st==null) return ;
            proxyProperties.setProxyName(    st );
            
            st = SysProperties.getProperty("external.user.name", null);
            if (st==null) return ;
            proxyProperties.setUserName(    st );
            
            
            st = SysProperties.getProperty("external.user.password", null);
            if (st==null) return ;
            proxyProperties.setPassWord(   st  );
            
            
            if (proxyProperties == null || proxyProperties.getProxyHostName() == null)
				   return;
			// Proxy address built from the host and port held in the Axis2 proxy properties.
			SocketAddress httpProxySocketAddress = new InetSocketAddress(proxyProperties.getProxyHostName(), proxyProperties.getProxyPort());
			InitializedVariable.proxy = new Proxy(Proxy.Type.HTTP, httpProxySocketAddress);
		    
		    InitializedVariable.authenticator = new Authenticator()
			   {
				      @Override
				      public PasswordAuthentication getPasswordAuthentication()
				   {
				         // The same stored credentials are returned for every authentication
				         // request.
				         return (new PasswordAuthentication(proxyProperties.getUserName(), 
				            proxyProperties.getPassWord().toCharArray()));
				      }
				};
             
		}



		/**
		 * Preload task built from the user's saved usage statistics; it runs in threadcache.
		 */
		CacheInterface cache = null;
        /**
         * Interrupted at the start of each initSetting so a previous user's preload stops before a
         * new one starts.
         */
        Thread threadcache = null;

		public ReadUserMenu userMenu;

		/**
		 * Resets everything tied to the logged-in user and is called at start-up and after a user
		 * or name/password change. It stops the old preload, resets the title and clears the
		 * factory, directory, workplace and runtime-parameter caches. It installs access-right
		 * checkers and the property manager for keyPage, starts a new preload from saved
		 * statistics and reloads the user. It also resets the XML definition path and, when
		 * configured, the mail sender.
		 */
		public void initSetting(UIFactory factory) {
            if (threadcache != null) {
                threadcache.interrupt();
            }
            if (titleVersion)
                setFrameHeadNew();
            else
                setFrameHead();
            // Clears the factory of the previous user's interface state.
            factory.clearCashInterface();//очищаем  фабрику от последнего пользователя
            //сброс кэша по спискам в иерархических списках и справочниках
            FRCBaseDirectoryViewer.clearCacheMain();
            //сброс кэша связанных списков в счочных формах
    
            FRCAsyncDirectoryViewer.clearAllCache();
    
            WorkPlaceViewer.clearCacheW();
            
            // Cleared before the workplace parameters are read below, so the mail settings come
            // from fresh values.
            InitializedVariable.clearRuntimeParametersCache(keyPage);
    
            Settings.setAccessRight(new AccessRightRelease(keyPage));
            Settings.setAccessRightForAction(new AccessRightForActionRelease(keyPage));
            //настройка своего менеджера свойств
            PropertyManager.setSaver(new FRCPropertyManager(keyPage));
            try {
                // The statistics key is "statistic for " plus the user's unique key; a null result
                // simply starts no preload.
                ArrayList<PropertyManager.StatisticEntry> statistic = PropertyManager.getSaver().loadStatistic("statistic for " + InitializedVariable.user.getUniqueKey());
                if (statistic != null) {
                	cache = new CacheInterface(statistic, factory);
                	threadcache = new Thread(cache);
                	threadcache.start();
                }
            } catch (Exception e) {
                // Any failure is treated as missing read rights: an error box, then the exit
                // confirmation; if the user declines, set-up continues.
                factory.runMessageEx(new ErrorMessage("Проверка прав доступа", new String[]{"У Вас нет прав чтения параметров."}), new BeanViewerAction[]{new MessageOKButton()});
                close_application();
            }
            
    
            //очистка списков пунктов меню и описателей экшенов
            IMenu.actions = new ArrayList<BeanViewerAction>();
    
    
            //в контекст устанавливаем рабочую станцию и имя пользователя
            InitializedVariable.factory = factory;
            // The workstation name and IP address go into the shared invocation context sent with
            // server calls.
            InitializedVariable.context.setInitiator(CommonMethods.getComputerName());
            InitializedVariable.context.setClientIPAddress(CommonMethods.getIPAdress());
    
            //информация о текущем пользователе
            UserWSProxy userWSProxy = CurrentProxyFactory.getProxy(User.class, keyPage);
            // Reloaded from the server so the activity status and email are current.
            user = userWSProxy._universalGetCurrentObject(InitializedVariable.context, InitializedVariable.user.getId());
    
           
    
            //xml путь
           
    
           
            String constPathXml = "/definitions/xml/";
            // An extra folder from client.xml.path is appended after the built-in one with a ";"
            // separator, e.g. "/definitions/xml/;/opt/xml".
            String url = SysProperties.getProperty("client.xml.path",
                    null);
            if (url != null)
            {
                constPathXml = constPathXml.concat(";").concat(url);
            }
            Settings.setXmlPath(constPathXml);
    
            //настройка почтового отправщика
            HashMap<String, String> sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
            // Parameters for the current workplace; this local map shadows the sp field.
            String smtpHost = sp.get("smtp.host");
            String smtpPort = sp.get("smtp.port");
            String smtpLogin = sp.get("smtp.login");
            String smtpPass = sp.get("smtp.password");
            String mailTo = sp.get("report.mailto");
    
            String mailFrom = user.getEmail();
    
            // A sender is installed only when both the host and the recipient are non-empty;
            // otherwise the factory's sender is not replaced here.
            if (smtpHost == null || smtpHost.compareTo("") == 0 ||
                    mailTo == null || mailTo.compareTo("") == 0) {
                //параметры для отправки почты не определены
            } else {
                TextMailSender repSender = new TextMailSender();
                repSender.setHost(smtpHost);
                // An empty or absent port means 25; a non-numeric one makes Integer.valueOf throw.
                repSender.setPort((smtpPort != null && smtpPort.compareTo("") != 0) ? Integer.valueOf(smtpPort) : 25);
                repSender.setLogin(smtpLogin);
                repSender.setPassword(smtpPass);
                repSender.setMailTo(mailTo);
                repSender.setMailFrom(mailFrom);
                factory.setReportSender(repSender);
            }
        }

        /**
         * Loads the user's menu from the server. Only users in CREATED or ACTIVE status keep its
         * submenus; others get just the system submenu. The result is wrapped and handed to the
         * factory, which passes items to the MenuAcceptor that fills mainMenu.
         */
        private void setFullUserMenu() {
            //настройка меню
            userMenu = new ReadUserMenu(InitializedVariable.context, InitializedVariable.user.getId(), keyPage);
            IMenu menu = userMenu.getMenu();
        
           
            List<IMenu> list = new ArrayList<IMenu>();
        
            //для не активных и удаленных не добавляем часть меню
            if (User.CREATED.equals(user.getActivityStatus()) || User.ACTIVE.equals(user.getActivityStatus()))
                {
                    // Takes the menu's own submenu list, which the system submenu is then appended
                    // to.
                    list = menu.getSubmenus();
                }
            list.add(setDefaultMenu());
            menu.setSubmenus(list);
            Menu menu_ = new Menu(menu);
            factory.setMenu(menu_);
            factory.getPanel().updateUI();
            // The bar is attached after the factory has filled it.
            setJMenuBar(mainMenu);
    
        }

        /**
         * Builds the system submenu with change user, name/password, UI settings, about and exit
         * entries, with two dividers. A REMOVED user gets no name/password or UI settings entries.
         * Each action is added both to the submenu and to the global IMenu.actions list, which
         * initSetting resets, so a rebuild does not duplicate entries.
         */
        private IMenu setDefaultMenu() {
        IMenu sm = WorkPlaceMenu.createSubmenu("Система", 1L);
        List<MenuAction> actions = new ArrayList<MenuAction>();
        List<IMenu> subMenu = new ArrayList<IMenu>();
    
        
        MenuAction actChangeUser = new MenuAction();
        BeanViewerAction bva = actionChangeUser();
        actChangeUser.setBva(bva);
        actChangeUser.setTitle("Смена пользователя");
        actChangeUser.setOrder(100);
        actions.add(actChangeUser);
        IMenu.actions.add(bva);
    
        if (!User.REMOVED.equals(user.getActivityStatus()))
        {
            MenuAction actChangeUserPassword = new MenuAction();
            bva = actionChangeUserPassword();
            actChangeUserPassword.setBva(bva);
            actChangeUserPassword.setTitle("Смена имени пользователя/пароля");
            actChangeUserPassword.setOrder(150);
            actions.add(actChangeUserPassword);
            IMenu.actions.add(bva);
    
            MenuAction actUiSettings = new MenuAction();
            bva = actionUISetup();
            actUiSettings.setBva(bva);
            actUiSettings.setTitle("Настройка интерфейса");
            actUiSettings.setOrder(160);
            actions.add(actUiSettings);
            IMenu.actions.add(bva);
        }
    
       
    
        MenuAction actDivider = new MenuAction();
        // Dividers are ordinary actions built with distinct ids and flagged as dividers.
        bva = ReadUserMenu.createBA("---", 999998L, "", 0, 0, keyPage, 0, UIModule.TYPE_USUAL);
        actDivider.setBva(bva);
        actDivider.setTitle("---");
        actDivider.setDivider(true);
        actDivider.setOrder(200);
        actions.add(actDivider);
        IMenu.actions.add(bva);
    
        MenuAction actInfo = new MenuAction();
        bva = actionInfo();
        actInfo.setBva(bva);
        actInfo.setTitle("О программе");
        actInfo.setOrder(230);
        actions.add(actInfo);
        IMenu.actions.add(bva);
    
        MenuAction actDivider2 = new MenuAction();
        bva = ReadUserMenu.createBA("---", 999999L, "", 0, 0, keyPage, 0, UIModule.TYPE_USUAL);
        actDivider2.setBva(bva);
        actDivider2.setTitle("---");
        actDivider2.setDivider(true);
        actDivider2.setOrder(260);
        actions.add(actDivider2);
        IMenu.actions.add(bva);
    
        MenuAction actExit = new MenuAction();
        // Receives this frame so exit runs its close_application.
        bva = actionExit(this);
        actExit.setBva(bva);
        actExit.setTitle("Выход");
        actExit.setOrder(300);
        actions.add(actExit);
        IMenu.actions.add(bva);
    
        sm.setActions(actions);
        // Submenu order is set to -1, below the action orders 100 to 300 used here.
        sm.setOrder(-1);
        sm.setSubmenus(subMenu);
        return sm;
    }

        /**
         * Builds the "about" action, bound to F9. It shows the server and client versions, the
         * service URL, the database server and the database name, and the user.
         */
        public BeanViewerAction actionInfo() {
        BeanViewerAction bva = new BeanViewerAction() {
            private HotKey hotKey = new HotKey(KeyEvent.VK_F9, 0, 2);

            public HotKey getHotKey() {
                return hotKey;
            }

            @Override
            public void actionPerformed(Object message) {
                // The version text holds client and server halves separated by ";", each split on
                // spaces with the second word shown as the version.
                String []versions=ChangeUser.getVersionDescription().split(";");
                String[] clientParts = versions[0].trim().split(" ");
                String[] serverParts = versions[1].trim().split(" ");

                // JDBC properties arrive as lines; a line starting "url=" gives host and database,
                // and a "connection=" line either marks a proxy connection or gives its own host
                // and database.
                String[] url=CurrentProxyFactory.getCurrentSOAPConnection().getJDBCProperties().split("\n");
                String []urlData= new String[1];
                String []connectionData= new String[1];
                for (int i=0;i<url.length;i++){
                    if (url[i].indexOf("url=")==0){
                        urlData=findData(url[i]);
                    }
                    if (url[i].indexOf("connection=")==0){
                        if (url[i].indexOf("ProxyConnection")>=0)
                            connectionData=new String[]{"через прокси",""};
                        else
                            connectionData=findData(url[i]);
                    }
                }
                // Server fallback: an empty or localhost URL host is replaced by the connection
                // line's host, if that exists.
                String serverName=urlData[0];
                if ("".equals(serverName) || "localhost".equals(serverName.toLowerCase()))
                    if (connectionData[0]!=null) serverName=connectionData[0];
                String dbName=urlData[1];
                // The database name from the connection line is used only when the server name is
                // still empty.
                if ("".equals(serverName)) if (connectionData[1]!=null) dbName=connectionData[1];
                ConfigPropConnect conn = ConfigProperties.getInstance().getDefaultConnect();
                // Last fallback: the host of the default configured connection's URL.
                if ("".equals(serverName) || "localhost".equals(serverName.toLowerCase()))
                    serverName=findData(conn.getUrl())[0];
                // Non-breaking spaces indent the dialog lines.
                String space="\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0";
                InitializedVariable.factory.runMessageEx(new InfoMessage(
                        "\nИнформация о программе\n"+space+"Сервер - версия " + serverParts[1] +
                                "\n"+space+"Клиент - версия " + clientParts[1] +
                        "\n\nИнформация о подключении\n"+space+"Сервисы - "+conn.getUrl()+
                        "\n"+space+"Сервер БД - "+serverName+
                        "\n"+space+"База данных - "+dbName+
                        "\n\nПользователь - " + InitializedVariable.user.getName()), new BeanViewerAction[]{new MessageOKButton()});
            }

            private String[] findData(String text) {
                String[] rez= {"", ""};
                String part="";
                if (text.toLowerCase().indexOf("databasename=")>=0){
                    // 13 is the length of "databasename=".
                    part = text.substring(text.toLowerCase().indexOf("databasename=") + 13);
                    if (part.indexOf(";")>0)
                        part=part.substring(0,part.indexOf(";"));
                }else{
                    part=text.substring(text.indexOf("//") + 2);
                    part=part.substring(part.indexOf("/")+1);
                    if (part.indexOf(",")>0)
                        part=part.substring(0,part.indexOf(","));
                }
                rez[1]=part;
                text=text.substring(text.indexOf("//") + 2);
                rez[0]=text.substring(0,text.indexOf(":"));
                return rez;
            }
        };
        bva.setName("О программе");
        return bva;
    }
        /**
         * Opens the interface settings page in a modal window and restores the previous flow
         * manager as soon as newPage returns.
         */
        private BeanViewerAction actionUISetup() {
        BeanViewerAction bva = new BeanViewerAction() {
            @Override
            public void actionPerformed(Object message) {
                FlowManager main = InitializedVariable.factory.getFlowManager();
                InitializedVariable.factory.setFlowManager(new SwingFactory.ModalWindowFlowManager(InitializedVariable.factory));
                UiSettingsFrame password = new UiSettingsFrame();

                InitializedVariable.factory.newPage(UiSettingsFrame.class, UiSettingsFrame.class, password, null);
                InitializedVariable.factory.setFlowManager(main);
            }
        };
        bva.setName("Настройка интерфейса");
        return bva;
    }
        
        
        /**
         * Opens a modal name/password editor titled "login (first last)", with null name parts
         * shown empty. A confirmed password is changed first in the external system and, only if
         * that succeeds, on the server and in the context. Any name or password change then
         * re-runs initSetting and rebuilds the navigation so the title shows the new values.
         */
        private BeanViewerAction actionChangeUserPassword() {
     
            BeanViewerAction bva = new BeanViewerAction() {
                @Override
                public void actionPerformed(Object message) {
                    FlowManager main = InitializedVariable.factory.getFlowManager();
                    InitializedVariable.factory.setFlowManager(new SwingFactory.ModalWindowFlowManager(InitializedVariable.factory));
                    PasswordEdit password = new PasswordEdit(InitializedVariable.user.getName()+" ("+
                            (InitializedVariable.user.getFirstName()==null ? "" : InitializedVariable.user.getFirstName())
                            +" "+
                            (InitializedVariable.user.getLastName()==null ? "" : InitializedVariable.user.getLastName())
                            +")", true);

                    InitializedVariable.factory.newPage(PasswordEdit.class, PasswordEdit.class, password, null);
                    InitializedVariable.factory.setFlowManager(main);
                    if (password.getRezultPSWOk()) {
                        //смена пароля
                        UserWSProxy userWSProxy = CurrentProxyFactory.getProxy(User.class, keyPage);
    
                        // The external system receives the old password from the context and the
                        // encrypted new one.
                        boolean changeUserPasswordInExtSystem = userWSProxy.changeUserPasswordInExtSystem(InitializedVariable.context,
                                InitializedVariable.user.getName(),
                                InitializedVariable.context.getPassword(),
                                password.getEncryptNewPassword());
                        if (!changeUserPasswordInExtSystem) {
                            factory.runMessageEx(new ErrorMessage("Ошибка",  new String[]{"Не прошла смена пароля во внешней системе."}), new BeanViewerAction[]{new MessageOKButton()});
                        } else {
                            userWSProxy.changeUserPassword(InitializedVariable.context,
                                    InitializedVariable.context.getPassword(),
                                    password.getEncryptNewPassword(),
                                    InitializedVariable.user.getId());
                                    // The context takes the new password only after both systems
                                    // accepted it, so later calls authenticate with it.
                                    InitializedVariable.context.setPassword(password.getEncryptNewPassword());
    
                        }
                    }
    
                    if (password.getRezultNameOk() || password.getRezultPSWOk()) {
                        // Rebuilds per-user state, including the title text that the recreated
                        // navigators read.
                        initSetting(factory);
                        if (manyTab) {
                        	factory.setFlowNavigator(new SwingSimpleFlowNavigator(MainFrame.this, clientFrameName));
                            //И закрываем все закладки
                            InitializedVariable.removeAllTabs(keyPage);
                        } else {
    
                            // Single-panel mode drops the current page before new flow components
                            // are bound to mpane.
                            mpane.removeAll();
                            mpane.revalidate();
                            mpane.repaint();
    
                            factory.setFlowManager(new SwingFactory.OnePanelWithNavigatorFlowManager(mpane, factory));
                            factory.setFlowNavigator(new SwingFlowNavigator(MainFrame.this, clientFrameName));
    
                        }
                    }
                }
            };
            bva.setName("Смена имени пользователя/пароля");
            return bva;
        }

        /**
         * Static variant of the exit prompt. On "Да" it runs beforeDestroy, saves usage statistics
         * (errors ignored), logs the exit event with an empty context key, closes MonthBrick and
         * ends the JVM. It has no timeout guard.
         */
        public static void close_application2()
        {
            MessageOKButton ok = new MessageOKButton() {
                @Override
                public void actionPerformed(Object message) {
                    InitializedVariable.beforeDestroy();
                    try {
                        if (PropertyManager.getSaver() != null)
                            ((FRCPropertyManager) PropertyManager.getSaver()).saveStatisticImediatly("statistic for " + InitializedVariable.user.getUniqueKey());
                    } catch (Exception e) {}

                    ChangeUser.saveExtEventLog("Выполнен выход из системы", CurrentProxyFactory.getCurrentSOAPConnection(), InitializedVariable.getContext(""));
                    MonthBrick.close();


                    System.exit(0);
                }

                @Override
                public String getIcon() {
                    return ResourceString.btOk;
                }

                @Override
                public String getName() {
                    return "Да";
                }
            };
            MessageCancelButton cancel = new MessageCancelButton() {
                @Override
                public String getIcon() {
                    return ResourceString.btCancel;
                }

                @Override
                public String getName() {
                    return "Нет";
                }
            };
            QuestionMessage qm = new QuestionMessage("Выйти из программы?");
            Dimension dm = new Dimension(250, 150);
            qm.setMinSize(dm);
            // The dialog is centred on the main screen via getLocationS.
            Point pt = getLocationS(dm);
            qm.setLocation(pt);


            InitializedVariable.factory.runMessageEx(qm, new BeanViewerAction[]{ok, cancel});

        }

        /**
         * Asks "Выйти из программы?"; on "Да" it runs beforeDestroy and starts a four-second guard
         * thread. It then saves usage statistics and logs the exit event, with errors ignored, and
         * exits. If that work takes longer than four seconds, for example six, the guard closes
         * MonthBrick and exits first.
         */
        public void close_application() {
			MessageOKButton ok = new MessageOKButton() {
				@Override
				public void actionPerformed(Object message) {
					InitializedVariable.beforeDestroy();

					// One-element array so the anonymous guard thread can read a flag the outer
					// code sets.
					final boolean[] save = new boolean[1];
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								Thread.sleep(4000); // завершаем, если сохранение не успело за 4 секунды
								if (!save[0]) {
									MonthBrick.close();
									exit();
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

						}
					}).start();

					try {
						if (PropertyManager.getSaver() != null)
							((FRCPropertyManager) PropertyManager.getSaver())
									.saveStatisticImediatly("statistic for "
											+ InitializedVariable.user
													.getUniqueKey());
						ChangeUser
								.saveExtEventLog("Выполнен выход из системы",
										CurrentProxyFactory
												.getCurrentSOAPConnection(),
										InitializedVariable
												.getContext(keyPage));
						logger.info(
								" Finish VMS client "
										+ dfs.format(new Date()));
					} catch (Exception e) {
					}

					// Set before the normal exit so the guard does not exit a second time if it
					// wakes in between.
					save[0] = true;

					MonthBrick.close();

					exit();
				}

				@Override
				public String getIcon() {
					return ResourceString.btOk;
				}

				@Override
				public String getName() {
					return "Да";
				}
			};
			MessageCancelButton cancel = new MessageCancelButton() {
				@Override
				public String getIcon() {
					return ResourceString.btCancel;
				}

				@Override
				public String getName() {
					return "Нет";
				}
			};
			QuestionMessage qm = new QuestionMessage("Выйти из программы?");
			Dimension dm = new Dimension(250, 150);
			qm.setMinSize(dm);
			Point pt = getLocationS(dm);
			qm.setLocation(pt);

			InitializedVariable.factory.runMessageEx(qm, new BeanViewerAction[] { ok, cancel });
		}

        public void exit() {
		     System.exit(0);
        }

        /**
         * Centres a window of the given size on the environment's centre point, then clamps it
         * inside the default screen's bounds. Example: centre (960,540) and size 250x150 give
         * (835,465). The upper and left limits are applied last, so a window larger than the
         * screen sticks to its top-left corner.
         */
        private static Point getLocationS(Dimension windowSize) {
            int dx = 0;
            int dy = 0;
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsConfiguration gc = ge.getDefaultScreenDevice().getDefaultConfiguration();
            Rectangle gcBounds = gc.getBounds();
           
            //центр главного экрана
            Point centerPoint = ge.getCenterPoint();
            dx = centerPoint.x - windowSize.width/2;
            dy = centerPoint.y - windowSize.height/2;
            
            if (dy + windowSize.height > gcBounds.y + gcBounds.height) {
                dy = gcBounds.y + gcBounds.height - windowSize.height;
            }
            if (dy < gcBounds.y){
                dy = gcBounds.y;
            }
    
            if (dx + windowSize.width > gcBounds.x + gcBounds.width) {
                dx = gcBounds.x + gcBounds.width - windowSize.width;
            }
            if (dx < gcBounds.x){
                dx = gcBounds.x;
            }
          
            return new Point(dx, dy);
        }
        
        private void setFrameHead() {
        	
        // Full title: the base name, then the trimmed user name and connection name after fixed
        // labels.
        clientFrameName = frameHead
        + "          Пользователь: " + InitializedVariable.context.getUserName().trim()
        + "   Подключение: " + InitializedVariable.connectionName.trim();
      }
        
	  private void setFrameHeadNew() {
		  	// Short title used when the base name came from title.program.window: base name and
		  	// user name only.
		  	clientFrameName = frameHead + "          " + InitializedVariable.context.getUserName().trim();
	  }
	  

      /**
       * The action calls close_application on the given frame, so its Yes/No prompt and exit
       * sequence apply.
       */
      public BeanViewerAction actionExit(MainFrame frame) {
    	        BeanViewerAction bva = new BeanViewerAction() {
    	            @Override
    	            public void actionPerformed(Object message) {
    	            	frame.close_application();
    	            }
    	        };
    	        bva.setName("Выход");
    	        return bva;
    	    }
      
      
      /**
       * Empty base that joins BeanViewerAction and AppRun, so one anonymous object can be both the
       * menu action and the callback ChangeUser reports back to.
       */
      private class ActionChangeUser extends BeanViewerAction implements AppRun {

    		@Override
    		public void actionPerformed(Object message) {

    		}

    		@Override
    		public void runApp(ChangeUser ch) {

    		}

    		@Override
    		public void registerProxy() {

    		}
    	}

      /**
       * The action keeps the current user and context, then opens the login dialog with itself as
       * AppRun. On failure runApp restores the kept values. On success it clears and re-registers
       * proxies, re-runs initSetting, resets tabs or the single panel and rebuilds the menu.
       */
      private BeanViewerAction actionChangeUser() {

		BeanViewerAction bva = new ActionChangeUser() {

			User user_;
			InvocationContext context_;

			@Override
			public void actionPerformed(Object message) {

				FlowManager f = InitializedVariable.factory.getFlowManager();
				FlowNavigator fn = InitializedVariable.factory
						.getFlowNavigator();

				// The flow manager is swapped and both it and the navigator are restored before
				// ChangeUser is created, so the dialog starts with the original pair.
				InitializedVariable.factory
						.setFlowManager(new SwingFactory.ModalWindowFlowManager(
								InitializedVariable.factory));
				// Snapshot taken so a cancelled or failed login can be rolled back.
				user_ = InitializedVariable.user;
				context_ = InitializedVariable.context;

				InitializedVariable.factory.setFlowManager(f);
				InitializedVariable.factory.setFlowNavigator(fn);

				new ChangeUser(this,
						(UIFactory<JComponent>) SwingFactory.getInstance());

			}

			@Override
			public void registerProxy() {

				 // Forwards to the static appRun given to the frame's constructor.
				 appRun.registerProxy();

			}

			@Override
			public void runApp(ChangeUser changeUser) {

				// A false rezult means the login did not complete: the kept user and context go
				// back into InitializedVariable and nothing is rebuilt.
				if (!changeUser.rezult) {
					InitializedVariable.user = user_;
					InitializedVariable.context = context_;

					return;
				}

				// Cached proxies are cleared before re-registering so new proxies are created with
				// the new login.
				CurrentProxyFactory.clear();

				registerProxy();

				// Reloads the new user, caches, rights and title before the navigation is rebuilt.
				initSetting(factory);

			if (manyTab) {
                                InitializedVariable.beforeDestroy();
                                //И закрываем все закладки
                                InitializedVariable.removeAllTabs(keyPage);
                                factory.setFlowNavigator(new SwingSimpleFlowNavigator(MainFrame.this, clientFrameName) {
                                        @Override
                                        public void setPath(Object path) {
                                                super.setPath(path);
                                                InitializedVariable.setStatusPath(keyPage);
                                        }
                                });
                                
                                // Each successful user change adds one more listener to the same
                                // tabbed pane.
                                tabbedPane.addChangeListener(new ChangeListener() {
                                        
                                        @Override
                                        public void stateChanged(ChangeEvent e) {
                                                InitializedVariable.setStatusPath(keyPage);
                                        }
                                });
			} else {
				mpane.removeAll();
				mpane.revalidate();
				mpane.repaint();
				factory.setFlowManager(new SwingFactory.OnePanelWithNavigatorFlowManager(mpane, factory));
				factory.setFlowNavigator(new SwingFlowNavigator(MainFrame.this, clientFrameName));
			}

				// Old items are removed before the new acceptor and menu arrive.
				mainMenu.removeAll();

				factory.setMenuAcceptor(new MenuAcceptor<JComponent>() {
					public void setMenu(List<JComponent> menu) {
						mainMenu.removeAll();
						for (JComponent menu_item : menu) {
							mainMenu.add(menu_item);
						}
						mainMenu.revalidate();
					}
				});
				// Runs before the menu is rebuilt for the new user.
				InitializedVariable.beforeApp();
				setFullUserMenu();
			}
		};
		
		bva.setName("Смена пользователя");
		
		return bva;
      }
    
}
