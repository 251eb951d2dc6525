/*
 * Swing frame that opens one workplace directly by its id. The constructor loads the workplace,
 * resets shared caches and global settings, fetches the current user and sets the XML definition
 * path. It then builds the menu action for the workplace's module and lays out a status panel and
 * a main panel. run() must come after construction; it fires that action. If the workplace or its
 * module is missing, the constructor returns early, leaving the frame empty and bva unset.
 */
package ru.raltezo.vms.application;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import ru.raltezo.common.client.application.FRCPropertyManager;
import ru.raltezo.common.client.application.MainFrame;
import ru.raltezo.common.core.AccessRightForActionRelease;
import ru.raltezo.common.core.AccessRightRelease;
import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.core.Settings;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.swing.SwingFlowNavigator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.client.soap.proxy.core.WorkPlaceWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.WorkPlace;

public class AtOnceFrame extends JFrame {

	private static final long serialVersionUID = 8007398752913985168L;
	UIFactory<JComponent> factory = (UIFactory) SwingFactory.getInstance();
	static User user;
	static UserWSProxy userWSProxy = (UserWSProxy) CurrentProxyFactory
			.getProxy(User.class);
	JPanel mainPanel = new JPanel(new BorderLayout());;
	BeanViewerAction bva;

	public AtOnceFrame(String stringId) {
		super();
		// On closing, the current panel gets its beforeDestroy call before the whole application
		// is closed.
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent e) {

				BeanPanel t = (BeanPanel) factory.getCurrentPanel("");
				if (t != null) {
					t.beforeDestroy();
				}
				MainFrame.close_application2();

			}
		});

		// stringId must be a decimal number; otherwise Long.valueOf throws NumberFormatException.
		Long id = Long.valueOf(stringId);

		// получение рабочего места из параметров
		WorkPlaceWSProxy workPlaceWSProxy = (WorkPlaceWSProxy) CurrentProxyFactory
				.getProxy(WorkPlace.class);
		WorkPlace workPlace = workPlaceWSProxy.getCurrentObject(
				InitializedVariable.context, id);
		if (workPlace == null)
			return;
		if (workPlace.getModule() == null)
			return;

		String className = workPlace.getModule().getName();

		factory.clearCashInterface();
		FRCBaseDirectoryViewer.clearCacheMain();
		FRCAsyncDirectoryViewer.clearAllCache();

		// The empty key is used alike for the runtime parameter cache, the access-right objects
		// and the property saver.
		String keyPage = "";

		InitializedVariable.clearRuntimeParametersCache(keyPage);
		Settings.setAccessRight(new AccessRightRelease(keyPage));

		Settings.setAccessRightForAction(new AccessRightForActionRelease(
				keyPage));
		InitializedVariable.factory = factory;

		InitializedVariable.context.setInitiator(
				CommonMethods.getComputerName());
		InitializedVariable.context.setClientIPAddress(
				CommonMethods.getIPAdress());

		// user is static, so every instance of this frame shares the last fetched value.
		user = userWSProxy._universalGetCurrentObject(
				InitializedVariable.context,
				InitializedVariable.user.getId());

		// initialize XML Path
		String constPathXml = "/definitions/xml/";
		String url = SysProperties.getProperty("client.xml.path", null);

		// With client.xml.path set to "/custom/xml", the path becomes
		// "/definitions/xml/;/custom/xml".
		if (url != null)
			constPathXml = constPathXml.concat(";").concat(url);
		Settings.setXmlPath(constPathXml);

		bva = ReadUserMenu.createBA(className, id, "", 0, 0, "", 0,
				UIModule.TYPE_USUAL);

		PropertyManager.setSaver(new FRCPropertyManager(keyPage));

		JPanel p = new JPanel(new MigLayout("fillx"));
		this.getContentPane().add(p, BorderLayout.SOUTH);
		// The south panel is published globally as the status panel.
		InitializedVariable.statusPanel = p;

		this.getContentPane().add(mainPanel, BorderLayout.CENTER);

		factory.setFlowNavigator(new SwingFlowNavigator(this, workPlace
				.getTitle()));
		// The flow manager is given mainPanel, so screens opened by the action appear in the
		// frame's centre.
		factory.setFlowManager((FlowManager) new SwingFactory.OnePanelWithNavigatorFlowManager(mainPanel,
				factory));

	}

	public void run() {
		// The action is triggered without an event object.
		bva.actionPerformed(null);
	}

}
