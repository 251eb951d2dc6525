/*
 * Reacts to a change of the selected connection on the login form. actionPerformed points
 * ConfigProperties at the connection chosen in LoginClass, reloads system properties and installs
 * a new current SOAP connection. It also resets the shown version and user name and refreshes the
 * parent panel. runConnecting then asks the server for its version on a separate thread and
 * reports the outcome through the ConnectViewer's canConnect flag and error text. ConnectValidator
 * turns that flag into a named validation rule. A static change flag and a timestamp keep
 * self-caused refreshes and stale checks from acting.
 */
package ru.raltezo.common.client.application;

import javax.swing.SwingUtilities;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.raltezo.common.ui.configprop.ConnectViewer;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.ServicesConnection;
import ru.branerix.common.SysProperties;

/**
 * перерегистрация соединения
 * Проверка свойств соединения (Выбранное соединение)
 */
public class ChangeConnect extends ActionCalculatedObject {
	
	/**
	 * Static, so it is shared by every instance; it is true only while this class itself calls
	 * updateUI, and actionPerformed returns at once during that time.
	 */
	static boolean change = false; //принудительное обновление
	/**
	 * Holds the start time of the newest check; a background check carrying any other stamp
	 * returns before touching the viewer.
	 */
	Long currentIds; // контроль свежести обработки 
	
	/**
	 * Проверка свойств соединения (Выбранное соединение)
	 */
	public static class ConnectValidator extends Validator{
		/**
		 * The only rule name returned by getNames and the only name validate answers for.
		 */
		static String name = "Возможно подключение";
		static String[] names = new String[]{name};
		
		@Override
		public String[] getNames() {
			return names;
		}

		/**
		 * For the known rule, the parameter "TRUE" yields the viewer's canConnect and any other
		 * parameter yields its negation, so "FALSE" passes exactly when no connection is possible;
		 * any other rule name fails.
		 */
		@Override
		public boolean validate(String parameters, String name) {
			if(ConnectValidator.name.equals(name)){
	//-- видимость не через :invisible, а через проверку отношений
				boolean canConnect = ((ConnectViewer)getBeanViewerActionContext().getPresentator().getViewer()).isCanConnect();
				if("TRUE".equals(parameters)){
					return canConnect;
				}else{
					return !canConnect;
				}
			}else
				return false;
		}
		
	}

	public ChangeConnect(){ }

//---- Основные методы
	/**
	 * Подключение
	 * @param idss 
	 */
	public void runConnecting(final long idss){
		// очистка всей информации по настройке соединения
		SwingUtilities.invokeLater(new Runnable(){
			// Runs on the event thread: the viewer is marked as not connectable, connecting and
			// error-free before the checking thread is started from here.
			public void run() {
				((ConnectViewer)getContext().getPresentator().getViewer()).setCanConnect(false);
				((ConnectViewer)getContext().getPresentator().getViewer()).connecting(true);
				((ConnectViewer)getContext().getPresentator().getViewer()).error(null);
		// в отдельном потоке проверка соединения
		new Thread(new Runnable(){
			// The version request blocks on the network, so it runs off the event thread.
			public void run() {
				long id = idss;
				// Returns either the server version or a text containing "error"; the
				// case-insensitive search below tells the two apart.
				String vers = ChangeUser.getServerVersionDescription();
				// если получили несоответствие отложенной задачи
				if(!currentIds.equals(id)) return;
				// версия прочитана или нет?..
				if(vers.toLowerCase().indexOf("error")>-1){
					((ConnectViewer)getContext().getPresentator().getViewer()).error("Сервер не доступен");
					((ConnectViewer)getContext().getPresentator().getViewer()).setCanConnect(false);
				}else{
					((ConnectViewer)getContext().getPresentator().getViewer()).setCanConnect(true);
					((ConnectViewer)getContext().getPresentator().getViewer()).error(null);
				}
				((ConnectViewer)getContext().getPresentator().getViewer()).connecting(false);
				((LoginClass)getContext().getParentContext().getObject()).setVersion(ChangeUser.getVersionDescription(vers));
				
				// The parent panel is refreshed back on the event thread, with change raised so
				// that actions fired by the refresh are ignored.
				SwingUtilities.invokeLater(new Runnable(){
					public void run() {
						change = true;
						getContext().getParentContext().getPanel().updateUI();
						change = false;
					}
				});
			}
		}).start();
			}
		});
	
	}

	/**
	 * Order matters here: the connection is switched and reloaded before the check starts, because
	 * the check reads the current SOAP connection set below.
	 */
	@Override
	public void actionPerformed(final Object message) {
		// Skips the call when it comes from this class's own updateUI.
		if(change) return;
	//очистка данных по соединению и выбор данных для соединения
		((ConnectViewer)getContext().getPresentator().getViewer()).setCanConnect(false);
		// Clearing canConnect and redrawing the field at once makes ConnectValidator report no
		// connection until the new check finishes.
		FieldPresentation fp = getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);
		
		// The configuration is switched to the connection currently chosen in the LoginClass
		// object.
		ConfigProperties cp = ConfigProperties.getInstance();
		cp.changeConnection(((LoginClass)getContext().getParentContext().getObject()).getConnect());
		
		//переопределение соединения
		SysProperties.reloadProperties();
		// Properties are reloaded first, then a connection for the application's short name
		// becomes the current SOAP connection that the version check uses.
		CurrentProxyFactory.setCurrentSOAPConnection(ServicesConnection.getConnection(InitializedVariable.appShortName));
		
		((LoginClass)getContext().getParentContext().getObject()).setVersion(ChangeUser.getVersionDescriptionClient());
		((LoginClass)getContext().getParentContext().getObject()).setUserName(((LoginClass)getContext().getParentContext().getObject()).getConnect().getUserName());
		
		// Shows the client-only version and the connection's user name while the server check is
		// still pending.
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				change = true;
				getContext().getParentContext().getPanel().updateUI();
				change = false;
			}
		});
	//-- проверка соединения
		currentIds = System.currentTimeMillis();
		// A fresh stamp makes any check still running for an earlier selection drop its result.
		runConnecting(currentIds);
	}

}
