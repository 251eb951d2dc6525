/*
 * Desktop client entry point: parses command-line switches, configures logging, reads the client
 * config properties and logs the user in by one of three routes, then builds the main window. main
 * either opens the config editor and stops, or constructs vms_App. The constructor sets shared
 * state in InitializedVariable (UI factory, secure flag, application short name) and logs in by
 * system account, through a ChangeUser dialog, or with a fixed account that starts the schedule.
 * runApp registers the SOAP proxy factories first, then starts the event watchers named in runtime
 * parameters and shows either the full MainFrame or an AtOnceFrame for one module.
 */
package ru.raltezo.vms.application;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JFrame;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import ru.raltezo.common.client.application.AppRun;
import ru.raltezo.common.client.application.ChangeUser;
import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.client.application.MainFrame;
import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.configprop.ConfigProp;
import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.raltezo.common.ui.processor.WSProcessor;
import ru.raltezo.common.utils.MessagesUtils;
import ru.raltezo.vms.core.AppHelper;
import ru.raltezo.vms.ui.checkpoint.schedule.ScheduleStart;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.processor.UIDefinitionProcessor;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.core.WSProxyFactoryImpl;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.core.entities.User;

public class vms_App extends JFrame implements AppRun {
	private static final long serialVersionUID = -7983320053434706183L;

	SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	Logger logger = Logger.getLogger(vms_App.class);
	
	/**
	 * Filled by main from the -n and -first switches before the instance is built, and passed on
	 * to MainFrame.
	 */
	static String frameName = null;
	static boolean firstRun = false;
	
	MainFrame mainWin;
	/**
	 * The frame receives this instance as its AppRun.
	 */
	public MainFrame getMainFrame(String frameName, boolean firstRun) {

		return new MainFrame(frameName, firstRun,this);
	}
		
	public void runApp(ChangeUser changeUser) {
		logger.info (" Start VMS client " + dfs.format(new Date()));
		
		// A null changeUser skips the check, as the system-authorization route does; a ChangeUser
		// with rezult false ends the process.
		if (changeUser != null && changeUser.rezult == false) {
			logger.error (" Login failed " + dfs.format(new Date()));
			System.exit(0);
		}else {
			//регистрация всех проксей
			registerProxy();
			
			// The Events4GroupTSCode runtime parameter, when present, starts a
			// CheckEventGroupTSWebSocket with its value; the proxies registered above must exist
			// first.
			String startCheckEventGroupTS = null;
			//установка параметров клиента
			HashMap <String,String> sp = InitializedVariable.runtimeParameters(null);
			if (sp.get("Events4GroupTSCode") != null)
				startCheckEventGroupTS = sp.get("Events4GroupTSCode"); 
		
			
			if (startCheckEventGroupTS != null)
				new CheckEventGroupTSWebSocket(startCheckEventGroupTS);
			
			// For Watch4RadioBeacon only the presence of the parameter matters; its value is not
			// used.
			String watch4Radiobeacon = null;
			if (sp.get("Watch4RadioBeacon") != null)
				watch4Radiobeacon = sp.get("Watch4RadioBeacon"); 
			if (watch4Radiobeacon != null)
				new Watch4RadioBeacon();
					
			// startModuleImmediatelyId comes from the start.module.immediately config property;
			// when unset the full menu window is built, otherwise a frame for that single module.
			if (startModuleImmediatelyId == null){

				try {
				new AppHelper();
					
				MainFrame mainWin = getMainFrame( frameName, firstRun);					

				sp = InitializedVariable.runtimeParameters(null);
				// The startModuleImmediatelyId runtime parameter wins over the client.start.module
				// system property; with neither set, no module is opened at start.
				if (sp.get("startModuleImmediatelyId") != null) {

					try {
						// A non-numeric id or a failing action is ignored here, so the window
						// still opens.
						try {
							Long id = Long.valueOf(sp.get("startModuleImmediatelyId"));
							BeanViewerAction b = mainWin.userMenu.getAction(id);
							if (b != null)
								b.actionPerformed(null);
						} catch (Exception e1) {}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					String firstMod = SysProperties.getProperty("client.start.module", "");
					if (!"".equals(firstMod)){
						// Unlike the runtime parameter, a non-numeric client.start.module throws
						// here into the outer catch, and the window is not shown.
						Long firstStart = Long.parseLong(firstMod);
						BeanViewerAction b = mainWin.userMenu.getAction(firstStart);
						if (b != null)
							b.actionPerformed(null);
					}
				}
				// Swing takes no action on the close button with this setting; pack must come
				// before centring so the size is known.
				mainWin.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);	
				mainWin.pack();			
				mainWin.setLocationRelativeTo(null);
				mainWin.setExtendedState(MAXIMIZED_BOTH);//развернуть на весь экран
				mainWin.setVisible (true);				
				
				}catch (Exception e) {
					ErrorHandler.error (e);				
				}		
			}else {
				try {
					
				new AppHelper();
					
				AtOnceFrame mainWin = new AtOnceFrame(startModuleImmediatelyId);	
				mainWin.pack();			
				mainWin.setLocationRelativeTo(null);
				mainWin.setExtendedState(MAXIMIZED_BOTH);//развернуть на весь экран
				mainWin.setVisible (true);				
				// run is called only after the frame is sized, centred and visible.
				mainWin.run();
				
				}catch (Exception e) {
					ErrorHandler.error (e);				
				}

			}
		}
	}
	
	/**
	 * Declared after runApp but set with the other field initialisers, before the constructor
	 * body, which resets it and may then set it from config.
	 */
	String startModuleImmediatelyId = null;
	
	
	public vms_App() {
		
		// Cleared when the rybinsk40 property equals "1", which selects the fixed-account login
		// below.
		boolean mainStart = true;
		startModuleImmediatelyId = null;
		String short_name_ = null;
		String user_name_ = null;
		String user_psw_ = null;
		ConfigProperties cp = ConfigProperties.getInstance();
		Boolean secure = false;

		// Later entries with the same name overwrite earlier ones, since the loop never stops
		// early.
		for (int i = 0; i < cp.getListProp ().size(); i++) {			
			ConfigProp cpr = cp.getListProp ().get(i);
			if (cpr.getName ().equalsIgnoreCase("rybinsk40") && cpr.getValue ().equals("1"))
				mainStart = false;
			if (cpr.getName ().equalsIgnoreCase("start.module.immediately"))
				startModuleImmediatelyId = cpr.getValue ();
			if (cpr.getName ().equalsIgnoreCase("user.name"))
				user_name_ = cpr.getValue ();
			if (cpr.getName ().equalsIgnoreCase("user.password"))
				user_psw_ = cpr.getValue ();
			// For example a value " vms " becomes "vms-ws", the connection name used to reach
			// services.
			if (cpr.getName ().equalsIgnoreCase("application.short.name"))
				short_name_ = cpr.getValue ().trim().concat("-ws");
			if (cpr.getName ().equalsIgnoreCase("secure.network")){
				secure = Boolean.parseBoolean(cpr.getValue ().trim()); 
			}
		}

		// Set before any login route so dialogs and later windows use the Swing factory.
		InitializedVariable.factory = SwingFactory.getInstance ();
		InitializedVariable.secureNetwork = secure;
		if (short_name_ != null)
			InitializedVariable.appShortName = short_name_;
		
		// Logs in with the operating-system user name; the code treats an empty result from
		// checkExtUser as success and shows any other result as an error message.
		if (windAut){
			String userName=System.getProperty("user.name");				
			String encryptPassword=new String("SYSTEM_AUTH_PASSWORD_PLACEHOLDER".getBytes());						
			
			try {
				String rez = ChangeUser.checkExtUser(userName,encryptPassword,ServicesConnection.getConnection(InitializedVariable.appShortName));
				if(!rez.equals("")){
					SwingFactory.getInstance().runMessageEx(
							new ErrorMessage("Ошибка входа в систему",new String[]{MessagesUtils.formatMessage(rez)}),
							new BeanViewerAction[]{new MessageOKButton()});
					// On failure the user is cleared and runApp is never called, so this route
					// opens no window.
					InitializedVariable.setUser(null);
					userName=null;
				}else{
					String keyPage = "";// главное окно					
					// The context is filled first because getUser receives it and its result
					// becomes the current user.
					InitializedVariable.getContext(keyPage).setUserName(userName);
					InitializedVariable.getContext(keyPage).setPassword(encryptPassword);
					InitializedVariable.getContext(keyPage).setInitiator(CommonMethods.getComputerName());
					InitializedVariable.getContext(keyPage).setClientIPAddress(CommonMethods.getIPAdress());
					
					InitializedVariable.setUser(
							(new SecurityWSProxy(ServicesConnection.getConnection(InitializedVariable.appShortName)))
							.getUser(InitializedVariable.getContext(keyPage)));	// наполнение реквизитов Login текущего user
					InitializedVariable.setConnectionName("Системная авторизация");
					// Calls runApp with null, which skips the login-result check there.
					runApp(null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}				
		} else if (mainStart)
			new ChangeUser(this,(UIFactory)SwingFactory.getInstance (),user_name_,user_psw_);
		else {
			// Fixed-account route: the user is kept only when its activity status is 1,
			// ScheduleStart runs either way, and no main window is built.
			SecurityWSProxy securityProxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
			User user = null; 
			InitializedVariable.context.setUserName("rybinsk40");
			InitializedVariable.context.setPassword("ENCRYPTED_PASSWORD_PLACEHOLDER");
			
			try {
				user = securityProxy.getUser( InitializedVariable.context);
				if (user.getActivityStatus().intValue() != 1)
					user = null;
				else	
					InitializedVariable.user = user;
				
				new ScheduleStart();
			} catch (SOAPException apE) {
				// SOAP failures are only logged, under a logger named by the message text.
				String mes="Error!. ";
				Logger.getLogger(mes).error(apE.getMessage());
			}
		}
	}

	/**
	 * Set by main before the instance is built and read by the constructor.
	 */
	static boolean windAut=false;
	public static void main(String[] args) {
		// boon (routes over http) reads String internals unless told not to: Java 9+ keeps them as bytes
		System.setProperty("io.advantageous.boon.faststringutils.disable", "true");
		try {

			boolean conf = false;
			// Switches match by prefix, so "-nMain" sets frameName to "Main" and "-firstX" still
			// counts as -first.
			for (int i = 0; i < args.length; i++) {
				if (args[i].indexOf("-n") == 0)
					frameName = args[i].substring(2);
				if (args[i].indexOf("-first") == 0)
					firstRun = true;
				if (args[i].indexOf("configurate") == 0)
					conf = true;
				if (args[i].indexOf("-system.authorization") == 0)
					windAut = true; // аутентификация через домен (логин аккаунта windows)
			}
			// Logging is configured before branching, so the configuration editor path also gets
			// it.
			initLog4j();			
			
			// configurate opens only the properties editor and returns without logging in.
			if (conf) {
				UIFactory factory = SwingFactory.getInstance();
				factory.runApplication(ConfigProperties.class);
				return;
			}	
			// Registered before construction, because the constructor may log in and build windows
			// straight away.
			UIDefinitionProcessor.registerProcessor(WSProcessor.class);
			new vms_App();			
		} catch (Exception e) {
			ErrorHandler.error (e);
		}		
		
	}
	
	/**
	 * Without log4j.properties in the working directory, log4j is left unconfigured.
	 */
	public static void initLog4j() {
		File file = new File("log4j.properties");
		if (file.exists())
			PropertyConfigurator.configure(file.getAbsolutePath());
	}
	
    /**
     * Adds one factory per service family: core and vms share the application connection, while
     * cartography and analytics use their own named connections. The application connection also
     * becomes the current SOAP connection.
     */
    public void registerProxy () {
    	
    	ServicesConnection sc = ServicesConnection.getConnection(InitializedVariable.appShortName);
    	
    	CurrentProxyFactory.add(WSProxyFactoryImpl.getInstance(sc));    	
    	CurrentProxyFactory.add(ru.branerix.client.soap.proxy.vms.WSProxyFactoryImpl.getInstance(sc));
    	CurrentProxyFactory.add(ru.branerix.client.soap.proxy.cartography.WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection("cartography-ws")));
    	CurrentProxyFactory.add(ru.branerix.client.soap.proxy.analytics.WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection("analytics-ws")));
    	CurrentProxyFactory.setCurrentSOAPConnection(sc); 
    }
    
}
