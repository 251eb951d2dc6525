/*
 * Swing entry point of the client. main parses command-line flags, configures log4j and the
 * application short name. It then either opens the connection settings editor for configurate, or
 * registers the WS processor and builds the frame. The constructor reads the short name and stored
 * credentials from ConfigProperties and passes itself as the AppRun to ChangeUser. runApp
 * registers the service proxies, builds the main window, optionally runs a start module and shows
 * the window maximized.
 */
package ru.raltezo.cartography.application;

import java.io.File;
import java.util.HashMap;

import javax.swing.JFrame;

import org.apache.log4j.PropertyConfigurator;

import ru.raltezo.cartography.core.AppHelper;
import ru.raltezo.common.client.application.AppRun;
import ru.raltezo.common.client.application.ChangeUser;
import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.client.application.MainFrame;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.configprop.ConfigProp;
import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.raltezo.common.ui.processor.WSProcessor;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.processor.UIDefinitionProcessor;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.core.WSProxyFactoryImpl;
import ru.branerix.common.SysProperties;

public class cartography_App extends JFrame implements AppRun {

	private static final long serialVersionUID = -7983320053434706183L;
	static String frameName = null;
	static boolean firstRun = false;

	public MainFrame getMainFrame(String frameName2, boolean firstRun2) {
		return new MainFrame(frameName2, firstRun2,this);
	}

	public void runApp(ChangeUser changeUser) {
		// A ChangeUser whose rezult is false ends the process.
		if (!changeUser.rezult) {
			System.exit(0);
			return;
		}
		try {
			this.registerProxy();
			MainFrame mainWin = this.getMainFrame(frameName, firstRun);
			HashMap<String, String> sp = InitializedVariable.runtimeParameters(null);			
			new AppHelper();
			
			// Runtime parameters are read again after AppHelper is created, and only this second
			// read is used.
			sp = InitializedVariable.runtimeParameters(null);

			// A startModuleImmediatelyId runtime parameter takes priority over
			// client.start.module. An id with no matching menu action is ignored, and a
			// non-numeric id throws and is reported by ErrorHandler.
			if (sp.get("startModuleImmediatelyId") != null) {
				Long id = Long.valueOf(sp.get("startModuleImmediatelyId"));
				BeanViewerAction b = mainWin.userMenu.getAction(id);
				if (b != null) {
					b.actionPerformed(null);
				}
			} else {
				// Если в конфигурационном файле задан первый запускаемый модуль
				// то можно сразу выбрать это окошко
				String firstMod = SysProperties.getProperty("client.start.module", "");
				if (!"".equals(firstMod)) {
					Long firstStart = Long.parseLong(firstMod);
					BeanViewerAction b = mainWin.userMenu
							.getAction(firstStart);
					if (b != null) {
						b.actionPerformed(null);
					}
				}
			}

			// With DO_NOTHING_ON_CLOSE the close button does not dispose the window by itself.
			mainWin.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
			mainWin.pack();
			mainWin.setLocationRelativeTo(null);
			mainWin.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
			mainWin.setVisible(true);
		} catch (Exception e) {
			ErrorHandler.error(e);
		}
	}

	public cartography_App() {
		String short_name_ = null;
		String user_name_ = null;
		String user_psw_ = null;
		ConfigProperties cp = ConfigProperties.getInstance();
		// Scans every stored property, and for a repeated name the last one wins. The short name
		// gets "-ws" appended, so "carto" becomes "carto-ws".
		for (int i = 0; i < cp.getListProp().size(); i++) {
			ConfigProp cpr = cp.getListProp().get(i);
			if (cpr.getName().equalsIgnoreCase("application.short.name"))
				short_name_ = cpr.getValue().trim().concat("-ws");
			if (cpr.getName().equalsIgnoreCase("user.name"))
				user_name_ = cpr.getValue();
			if (cpr.getName().equalsIgnoreCase("user.password"))
				user_psw_ = cpr.getValue();
		}

		InitializedVariable.factory = SwingFactory.getInstance();

		// Without application.short.name in ConfigProperties, the value set in main stays in
		// place.
		if (short_name_ != null) {
			InitializedVariable.appShortName = short_name_;
		}

		new ChangeUser(this, (UIFactory) SwingFactory.getInstance(), user_name_,
				user_psw_);
	}

	public static void main(String[] args) {
		try {
			boolean conf = false;
			// Arguments match by prefix. "-nMain" sets frameName to "Main", any argument starting
			// with -first sets firstRun, and one starting with configurate selects the settings
			// editor.
			for (int i = 0; i < args.length; i++) {
				if (args[i].indexOf("-n") == 0)	{
					frameName = args[i].substring(2);
				}
				if (args[i].indexOf("-first") == 0) {
					firstRun = true;
				}
				if (args[i].indexOf("configurate") == 0) {
					conf = true;
				}
			}
			initLog4j();
			// ConfigProperties keeps the connection address under the application's key, so the
			// key is set before the settings are first read (also for "configurate").
			String shortName = SysProperties.getProperty("application.short.name", null);
			if (shortName != null)
				InitializedVariable.appShortName = shortName.trim().concat("-ws");

			if (conf) {
				UIFactory factory = SwingFactory.getInstance();
				factory.runApplication(ConfigProperties.class);
			} else {
				UIDefinitionProcessor
						.registerProcessor(WSProcessor.class);

				new cartography_App();

			}
		} catch (Exception e) {
			ErrorHandler.error(e);
		}
	}

	public static void initLog4j() {
		File file = new File("log4j.properties");
		// Without log4j.properties in the working directory, log4j is left unconfigured here.
		if (file.exists())
			PropertyConfigurator.configure(file.getAbsolutePath());
	}

	/**
	 * Three proxy factories are added. The common and cartography ones use the application's own
	 * connection, and the analytics one uses the fixed analytics-ws connection. The application's
	 * connection becomes the current SOAP connection.
	 */
	public void registerProxy() {
		CurrentProxyFactory.add(WSProxyFactoryImpl
				.getInstance(ServicesConnection
						.getConnection(InitializedVariable.appShortName)));
		CurrentProxyFactory
				.add(ru.branerix.client.soap.proxy.cartography.WSProxyFactoryImpl
						.getInstance(ServicesConnection
								.getConnection(InitializedVariable.appShortName)));		
		CurrentProxyFactory
				.add(ru.branerix.client.soap.proxy.analytics.WSProxyFactoryImpl
						.getInstance(ServicesConnection
								.getConnection("analytics-ws")));		
		CurrentProxyFactory.setCurrentSOAPConnection(ServicesConnection
				.getConnection(InitializedVariable.appShortName));
	}
}
