/*
 * Connects the client to a cartography system with settings read from the workplace's runtime
 * parameters. When user, password or URL is missing, an error dialog is shown and nothing else
 * happens. Otherwise the connection opens as a new tab, and three proxy factories are registered
 * under the connection name, which is the key for all of them.
 */
package ru.raltezo.vms.ui.connectedcartography;

import java.util.HashMap;

import ru.raltezo.cartography.core.AppHelper;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.VMSConnection;
import ru.raltezo.common.ui.menu.BeanViewerActionMenu;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.core.WSProxyFactoryImpl;

public class ConnectionButton extends BeanViewerActionMenu {

	public String getName() {
		return "Соединение с картографией";
	}

	/**
	 * Holds the runtime parameters from the last call; it is replaced on each call that has a
	 * workplace id.
	 */
	HashMap<String,String> sp = null;
	public void actionPerformed(Object message){
		String user = null;
		String passwd = null;
		String connect = null;
		// Default tab and connection name, used when the parameters give none.
		String name = "Система картографии";
		// Without a workplace id no parameters are read, so user stays null and the error branch
		// below runs.
		if (getWorkplaceId() != null){
			sp = InitializedVariable.runtimeParameters(getWorkplaceId());
			
			if (sp.get("Cartography.connected.user") != null )
				user = sp.get("Cartography.connected.user");
			
			if (sp.get("Cartography.connected.password") != null)
				passwd = sp.get("Cartography.connected.password");
			
			if (sp.get("Cartography.connected.url") != null)
				connect = sp.get("Cartography.connected.url");
				
			if (sp.get("Cartography.connected.name") != null)
				name = sp.get("Cartography.connected.name");
			
		}
		if ( user == null || passwd == null || connect == null ){
			 InitializedVariable.factory.runMessageEx(new ErrorMessage("Не заданы параметры подключения"),new BeanViewerAction[]{new MessageOKButton()});
			 return;
		}
		try{
			// For example, a stored "abc" becomes "abc==", while "abc==" is left as it is.
			if ( !passwd.endsWith("==") ) // пароль должен оканчиваться на '=='
				 passwd = passwd.concat("==");
			VMSConnection vms_conn = new VMSConnection();
			vms_conn.setName(name);
			vms_conn.setPassword(passwd);
			vms_conn.setUrl(connect);
			vms_conn.setUsername(user);
			// The same name is the key for the tab and for the ServicesConnection lookups below,
			// so each proxy factory is bound to it.
			String kp = name;
			InitializedVariable.addTabNewConnection(name, name, kp, vms_conn);
			CurrentProxyFactory.add(WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection(kp)), kp);
			CurrentProxyFactory.add(ru.branerix.client.soap.proxy.cartography.WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection(kp)), kp);
			CurrentProxyFactory.add(ru.branerix.client.soap.proxy.analytics.WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection(kp)), kp);
			new AppHelper();
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
}
