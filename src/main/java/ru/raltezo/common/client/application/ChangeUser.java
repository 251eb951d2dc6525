/*
 * Logs a user in or switches the user. Both constructors run processing. With a name and password
 * it logs in at once against the default connection and starts the application. Otherwise it shows
 * a LoginClass page, and result later takes the entered credentials. result2 checks the user with
 * checkExtUser and installs a new InvocationContext and user in InitializedVariable. It logs
 * logout and login events when the user or connection changed. Static fields keep the current and
 * previous user, connection and context across instances, and the version helpers build "client;
 * server" texts, caching the client version read from /version.prop.
 */
package ru.raltezo.common.client.application;

import com.ctc.wstx.exc.WstxIOException;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.httpclient.URIException;
import org.apache.log4j.Logger;

import ru.raltezo.common.core.CommonMethods;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.raltezo.common.ui.users.ActivityStatusViewer;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.core.EventLogWSProxy;
import ru.branerix.client.soap.proxy.core.RightsOwner2DisableWSProxy;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.business.ApplicationException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.entities.RightsOwner2Disable;
import ru.branerix.ws.objects.core.entities.User;

/**
 * замена/повторная регистрация пользователя
 * 
 */
public class ChangeUser {
	/**
	 * Shown for an unknown client version or connection name; as a connection name it also forces
	 * login logging in result2.
	 */
	private static final String UNKNOWN = "<неизвестно>";

	public boolean rezult = false;
	/**
	 * Static and shared across instances; result sets it from the form and result2 sets it to null
	 * on a failed check.
	 */
	public static String userName = ""; // пользователь программно
	
	/**
	 * The four previous-session fields are compared and used in result2 to log the logout of the
	 * prior session. The connection and context are stored only after a login event was written.
	 */
	private static String oldUserName = null;
	private static String oldConnectionName = null;
	private static ServicesConnection oldSOAPConnection = null;
	private static InvocationContext oldContext = null;

	/**
	 * Passed unchanged into each InvocationContext as the password.
	 */
	public static String encryptPassword = null; //зашифрованный пароль
	static Logger logger = Logger.getLogger(ChangeUser.class);
	
	private static String version = null;
	/**
	 * Static, set in processing; result2 and checkExtUser show their dialogs through it, so they
	 * need processing to have run.
	 */
	public static UIFactory factory;
	
	AppRun app;
	
	/**
	 * конструктор с параметризацией
	 * @param app
	 * @param factory
	 * @param username
	 * @param psw
	 */
	public <T> ChangeUser(AppRun app, UIFactory<T> factory, final String username, final String psw){
		this.app = app;
		// The whole flow runs inside the constructor, so this object reaches LoginClass or runApp
		// before the constructor returns.
		processing(factory, username, psw);
	}
	
	/**
	 * Стандартный конструктор
	 * @param app
	 * @param factory
	 */
	public <T> ChangeUser(AppRun app, UIFactory<T> factory){
		this.app = app;
		processing(factory, null, null);		
	}

	/**
	 * возвращение результата повторной регистрации
	 * @return
	 */
	public boolean result(){
		// login is set only by the form branch of processing, so result needs an instance made
		// with the two-argument constructor.
		if(!login.result){
			rezult = false;
		}else{
			// The current user and connection are saved before being overwritten, so result2 can
			// tell whether anything changed.
			oldUserName = userName;
			oldConnectionName = InitializedVariable.getConnectionName();

			userName = login.getUserName();
			encryptPassword = login.getEncryptPassword();
			
			// A form without a connection is recorded as UNKNOWN.
			InitializedVariable.setConnectionName((login.getConnect() == null) ? UNKNOWN : login.getConnect().getName());
			return result2();
		}
		return rezult;
	}
	
	

	/**
	 * The key passed to every InitializedVariable.getContext call in this class.
	 */
	String keyPage = "";
	
	LoginClass login;

	/**
	 * checkExtUser returns an empty string when access is allowed, and otherwise a message key or
	 * text that is formatted into the error dialog.
	 */
	public boolean result2(){
		try {
			String rez = checkExtUser(userName, encryptPassword, CurrentProxyFactory.getCurrentSOAPConnection());
			if(!rez.equals("")){
				factory.runMessageEx(
						new ErrorMessage("Ошибка входа в систему", new String[]{MessagesUtils.formatMessage(rez)}),
						new BeanViewerAction[]{new MessageOKButton()});
				InitializedVariable.setUser(null);
				userName = null;
				rezult = false;
			}else {
				// The new context is installed first, and each getContext call after it fills that
				// same fresh context.
				InitializedVariable.setContex(new InvocationContext());
				InitializedVariable.getContext(keyPage).setUserName(userName);
				InitializedVariable.getContext(keyPage).setPassword(encryptPassword);
				InitializedVariable.getContext(keyPage).setInitiator(CommonMethods.getComputerName());
				InitializedVariable.getContext(keyPage).setClientIPAddress(CommonMethods.getIPAdress());
				
				InitializedVariable.setUser(new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection()).getUser(InitializedVariable.getContext(keyPage)));
				// Events are written when the user or the connection name differs, or the
				// connection is UNKNOWN. The same user reconnecting to the same named connection
				// writes nothing and keeps the old context.
				if(!userName.equals(oldUserName) || !InitializedVariable.getConnectionName().equals(oldConnectionName) || UNKNOWN.equals(InitializedVariable.getConnectionName())){
					// The logout is logged through the previous connection and context under the
					// old name, and only when that name is non-blank and a context was stored.
					if(oldUserName != null && !"".equals(oldUserName.trim()) && oldContext != null && oldContext != null) saveExtEventLog("Выполнен выход из системы", oldSOAPConnection, oldContext, oldUserName);
					saveExtEventLog("Выполнен вход в систему", CurrentProxyFactory.getCurrentSOAPConnection(), InitializedVariable.getContext(keyPage));
					
					// Saved so that the next switch can log the logout of this session.
					oldSOAPConnection = CurrentProxyFactory.getCurrentSOAPConnection();
					oldContext = InitializedVariable.getContext(keyPage);
				}
				rezult = true;
			}			
		}catch (Exception e) {
			// Any failure is reported and returns false without changing rezult.
			ErrorHandler.error(e);
			return false;
		}
		return rezult;
		
	}

	/**
	 * Основная обработка данных
	 * @param factory
	 * @param username_
	 * @param psw_
	 */
	private <T> void processing(UIFactory<T> factory, final String username_, final String psw_){
		// Registering the validator before the login page opens makes its rule available to that
		// page.
		Validator.register(ChangeConnect.ConnectValidator.class);
		ChangeUser.factory = factory;
		
		try {
			// Direct login needs both values non-null; the default connection's name becomes the
			// connection name.
			if(username_ != null && psw_ != null){
				userName = username_;
				encryptPassword = psw_;
				InitializedVariable.setConnectionName(ConfigProperties.getInstance().getDefaultConnect().getName());
				result2();
				// The application is started whatever result2 returned.
				app.runApp(this);
			}else{
				
				login = new LoginClass(this);
				// The form opens with the client-only version, because the server has not been
				// asked yet.
				login.setVersion(getVersionDescriptionClient());
				factory.newPage(LoginClass.class, LoginClass.class, login, null);
			}
		}catch (Exception ex) {
			ErrorHandler.error(ex);
		}
	}

	/**
	 * Passing null makes the four-argument form take the user name from the context.
	 */
	public static void saveExtEventLog(String st, ServicesConnection soapConn, InvocationContext context){
		saveExtEventLog(st, soapConn, context, null);
	}

//текущий пользователь
	public static void saveExtEventLog(String st, ServicesConnection soapConn, InvocationContext context, String userName) {
		// A null or blank name falls back to the context's user name.
		if(userName == null || userName.trim().equals(""))
			userName = context.getUserName();

		EventLogWSProxy eventLogWSProxy = new EventLogWSProxy(soapConn);
		// The description has the form "Клиент v.<version> - <computer> (<ip>) ".
		// clientVersion(null) reads /version.prop again on each call rather than using the cached
		// versClient.
		eventLogWSProxy.loggingEvent(context, new Date(), userName, "Клиент v.".concat(clientVersion(null)).concat(" - ").concat(CommonMethods.getComputerName()).concat(" (").concat(CommonMethods.getIPAdress().concat(") ")), st);
	}

	/**
	 * The check builds its own InvocationContext from the credentials, separate from the session
	 * context. Besides the message it returns, it stores the resulting user (null when refused) in
	 * InitializedVariable.
	 */
	public static String checkExtUser(String userName, String encryptPassword, ServicesConnection soapConn)
			throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
					BadPaddingException, IOException, ClassNotFoundException, Exception, ApplicationException {
		SecurityWSProxy securityProxy = new SecurityWSProxy(soapConn);
		String rez = "";

		User user = null;
		InvocationContext context = new InvocationContext();
		context.setUserName(userName);
		context.setPassword(encryptPassword);
		context.setInitiator(CommonMethods.getComputerName());
		context.setClientIPAddress(CommonMethods.getIPAdress());
		try {
	//ошибку генерирует серверная часть
			
			user = securityProxy.getUser(context);
	//-- если получили от сервера...
			if(user != null){
	//-- если пользователь не разрешен, отказ с сообщением
				if(user.getActivityStatus().intValue() != 1){
					// Any activity status other than 1 refuses entry and logs the refusal.
					user = null;
					rez = "user.access.denied";
					saveExtEventLog("Запрещен вход в программу", soapConn, context);
					
				}else{
	//-- простой пользователь - сообщение, если в закрытом периоде 
					if(!userName.equals("admin")){
				
						// A failure to fetch the disconnect causes is swallowed, leaving listU
						// null, which counts as no causes.
						SimpleObject[] listU = null;
						try{
							listU = securityProxy.getListCausesDisconnect(context);
						}catch(Exception  e){ //иногда не проходит! 
						}
							
						if(listU != null && listU.length > 0){
							
							
							// The first cause name is split on "==" into start, end and reason.
							// "X==null==Z" gives " с X", no end part, then the reason Z after
							// three line breaks. The reason part is read unconditionally.
							String[] parts = listU[0].getName().split("==");
							rez = "Временное отключение \n";
							
							String logText = "Запрещен вход - временное отключение ";
							
							if(parts[0] != null && !parts[0].trim().equals("") && !parts[0].trim().equals("null")){
								rez = rez.concat(" с ").concat(parts[0]); 
								logText = logText.concat(" с ").concat(parts[0]);
							} 
							if(parts[1] != null && !parts[1].trim().equals("") && !parts[1].trim().equals("null")){
								rez += " до "+parts[1];
								logText +=  " до "+parts[1];
							}
							rez = rez.concat("\n\n\n").concat(parts[2]);
							
							logText += " "+parts[2]+""; 
							saveExtEventLog(logText, soapConn, context);

							
							// With three causes, for example, the note reports two additional
							// ones.
							if(listU.length > 1)
								rez = rez.concat("\n"+"( доп. причин отключения - "+(listU.length - 1)+" ) ");
							
							// Clearing user makes the check fail and stores a null user below.
							user = null;
						}
					}
					
	//-- если админ - то отключение + сообщение
					if(userName.equals("admin")){
						// For admin the causes never block entry, and a failure here is not
						// swallowed but leaves through the method's throws clause.
						SimpleObject[] list = securityProxy.getListCausesDisconnect(context);
						if(list != null && list.length > 0){
							String mess = "Были ошибки входа для пользователя admin.\nПосмотреть можно в 'Журнале событий'\n";
							String[] parts = list[0].getName().split("==");
							if(parts[0] != null && !parts[0].trim().equals("") && !parts[0].trim().equals("null")){
								mess = mess.concat("Последний вход с ошибкой - ").concat(parts[0]);
							}
							
							
	//-- закрытие записи об отключении прав
							try{
								// The proxy is looked up by entity class, and the open
								// rights-disable record for the admin's id is closed as of now;
								// errors are ignored.
								RightsOwner2DisableWSProxy wsProxy = (RightsOwner2DisableWSProxy) CurrentProxyFactory.getProxy(RightsOwner2Disable.class);
								wsProxy.closeRightsOwner2Disable(context, user.getId(), new Date());
							}catch(Exception  e){ //иногда не проходит!
							}
							
							factory.runMessageEx(
									new InfoMessage("Внимание!", new String[]{mess}), 
									new BeanViewerAction[]{new MessageOKButton()});
						}
					}
					
					// The stored user is null when entry was refused above.
					InitializedVariable.setUser(user);
				}
			}else{
				InitializedVariable.setUser(user);
			}
		} catch(SOAPException apE) {
			// The SOAP fault code is preferred, with the exception message as a fallback.
			rez = apE.getFaultCode();
			if(rez == null) rez = apE.getMessage();
			Logger.getLogger("Error! ").error(apE.getMessage());

//-- перехват обработки
			if(rez.equals("invocation.denied")){
				// For "invocation.denied" the fault detail is parsed as a status number,
				// defaulting to 5 when absent or not numeric, and turned into that status's name.
				Integer ind = 5;
				try{ ind = Integer.valueOf(apE.getDetailMessage().trim()); }catch(Exception e){ }
				String statusName = ActivityStatusViewer.getNameStatus(ind);
				rez = "Временное отключение \n - ".concat(statusName);
			}
						
		}
		// Any refusal without its own message gets the generic key; the userName cleared here is
		// the parameter, not the static field.
		if(user == null){
			userName = null;
			if("".equals(rez)) rez = "user.access.denied";
		}
			
		return rez;
	}
	
	/**
	 * Описание версии
	 * 
	 * @return
	 */
	public static String getVersionDescription() {
		// Asks the server for its version on every call; any answer containing "error" is shown as
		// "?????".
		StringBuilder sb = new StringBuilder("клиент: ");
		versClient = clientVersion(versClient);
		sb.append((versClient == null) ? UNKNOWN : versClient).append("; сервер: ");
		String vers = getServerVersionDescription();
		if(vers.toLowerCase().indexOf("error") > -1)
			vers = "?????";
		version = sb.append(vers).toString();
		return version;
	}

	/**
	 * Same text built from a version already fetched, so the caller avoids a second server
	 * request.
	 */
	public static String getVersionDescription(String vers) {
		StringBuilder sb = new StringBuilder("клиент: ");
		versClient = clientVersion(versClient);
		sb.append((versClient == null) ? UNKNOWN : versClient).append("; сервер: ");
		if(vers.toLowerCase().indexOf("error") > -1)
			vers = "?????";
		version = sb.append(vers).toString();
		return version;
	}
	
	/**
	 * Cached client version; clientVersion returns it untouched once non-null, so /version.prop is
	 * read only until one read succeeds.
	 */
	private static String versClient = null;

	public static String clientVersion(String vers){
		if(vers == null){
			// A missing resource gives a null stream. Properties.load then throws, the exception
			// is logged and the result is null.
			InputStream in = ChangeUser.class.getResourceAsStream("/version.prop");
			try {
				Properties p = new Properties();
				p.load(in);
				vers = p.getProperty("version");
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				vers = null;
			}
		}
		return vers;
	}

	/**
	 * Builds the text without contacting the server, with "?????" in the server part.
	 */
	public static String getVersionDescriptionClient() {
		StringBuilder sb = new StringBuilder("клиент: ");
		versClient = clientVersion(versClient);
		sb.append((versClient == null) ? UNKNOWN : versClient).append("; сервер: ?????");
		version = sb.toString();
		return version;
	}

	  /**
	   * Возвращает версию сервера
	   *
	   * @return  String
     */
	public static String getServerVersionDescription() {
		// Never throws. A failure returns "Error." plus the message, or one of the "error." keys;
		// each later cause check overrides the earlier ones, and callers detect all of these by
		// searching for "error".
		String rez = "";
		try {
			rez = CurrentProxyFactory.getCurrentSOAPConnection().getVersion();
		}catch(Exception e) {
			Logger.getLogger("Error on get server version!. ").error(e.getMessage());
			rez = "Error."+e.getMessage();
			if(e.getCause() instanceof ConnectException) rez = "error.connection.refused";
			if(e.getCause() instanceof UnknownHostException) rez = "error.unknown.host";
			if(e.getCause() instanceof URIException) rez = "error.absolute.path.not.valid";
			if(e.getCause() instanceof WstxIOException) rez = "error.socket.write.error";
			if((e.getCause() == null) && (e.getMessage()!=null) && (e.getMessage().toLowerCase().indexOf("404 error")>0)) rez = "error.transport.error";
		}
		return rez;
	}
}
