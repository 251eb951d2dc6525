/*
 * Backs the login form. The constructor pre-fills the default connection and its user name, and
 * the annotated getters define four fields in order 10 to 40. The Enter and Exit actions pass the
 * outcome to the shared ChangeUser object and start the application through it. Enter runs only
 * after form validators pass, so the connection field's validator must hold first.
 */
package ru.raltezo.common.client.application;

import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.raltezo.common.ui.configprop.ConfigPropConnect;
import ru.raltezo.common.ui.configprop.ConnectViewer;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.HotKey;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.PasswordViewer;

/**
 * Окно входа в систему: подключение (с проверкой связи и версией сервера), имя и пароль.
 * Вход возможен, только когда сервер выбранного подключения отвечает.
 */
@ListView(views = @View(title = "Вход в систему", actions = {
		@ActionViewer(clazz = LoginClass.Enter.class),
		@ActionViewer(clazz = LoginClass.Exit.class) }))
public class LoginClass {

	/** Пользователь подтвердил вход */
	public boolean result = false;

	// Receives the login outcome; both actions call its result() and then app.runApp with it.
	private final ChangeUser changeUser;
	private ConfigPropConnect connect;
	private String userName;
	private char[] password;
	private String version;

	public LoginClass(ChangeUser changeUser) {
		this.changeUser = changeUser;
		// With no default connection, both connect and userName stay null.
		connect = ConfigProperties.getInstance().getDefaultConnect();
		userName = connect == null ? null : connect.getUserName();
	}

	// Changing the connection fires ChangeConnect. The validator attached here blocks Enter while
	// its check fails.
	@ListField(fields = @Field(title = "Подключение", order = 10, viewer = ConnectViewer.class,
			changeAction = ChangeConnect.class, validators = "Возможно подключение:Сервер не доступен:TRUE", propertiesUI = "size=300x19"))
	public ConfigPropConnect getConnect() {
		return connect;
	}

	public void setConnect(ConfigPropConnect connect) {
		this.connect = connect;
	}

	@ListField(fields = @Field(title = "Пользователь", order = 20, propertiesUI = "size=300x19"))
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@ListField(fields = @Field(title = "Пароль", order = 30, viewer = PasswordViewer.class, propertiesUI = "size=300x19"))
	public char[] getPassword() {
		return password;
	}

	public void setPassword(char[] password) {
		this.password = password;
	}

	@ListField(fields = @Field(title = "Версия", order = 40, readOnly = true, propertiesUI = "size=300x19"))
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	// A null password is encrypted as an empty one, so null is never passed to encryptField.
	public String getEncryptPassword() {
		return MiscUtils.encryptField(password == null ? "" : new String(password));
	}

	/**
	 * Вход: окно закрывается и приложение запускается, только если сервер принял пользователя;
	 * иначе сообщение об ошибке уже показано и окно остается для новой попытки.
	 */
	public static class Enter extends BeanViewerAction<PanelContext> {

		@Override
		public void actionPerformed(Object message) {
			// Copies the edited field values from the panel into the object first; without this,
			// userName and password would hold stale values.
			getContext().getPanel().updateMainObject();
			LoginClass login = (LoginClass) getContext().getObject();
			// Set before changeUser.result() runs, so the flag is already true during that call.
			login.result = true;
			// On false the panel stays open and the application is not started.
			if (login.changeUser.result()) {
				// Closes the login panel before the application starts, so it is not left under
				// the new forms.
				getContext().getPanel().getFactory().backward(getContext().getKeyPage());
				login.changeUser.app.runApp(login.changeUser);
			}
		}

		@Override
		public boolean isFormValidatorAcceptor() {
			return true;
		}

		@Override
		public HotKey getHotKey() {
			return new HotKey(10, 0, 1);
		}

		@Override
		public String getName() {
			return "Войти";
		}

		@Override
		public String getIcon() {
			return ResourceString.btOk;
		}
	}

	/**
	 * Отказ от входа: приложение получает неуспешный результат.
	 */
	public static class Exit extends BeanViewerAction<PanelContext> {

		@Override
		public void actionPerformed(Object message) {
			LoginClass login = (LoginClass) getContext().getObject();
			login.result = false;
			// Unlike Enter, the panel is closed first and the return value of result() is ignored.
			// The application is started in every case, with result false.
			getContext().getPanel().getFactory().backward(getContext().getKeyPage());
			login.changeUser.result();
			login.changeUser.app.runApp(login.changeUser);
		}

		@Override
		public String getName() {
			return "Отмена";
		}

		@Override
		public String getIcon() {
			return ResourceString.btCancel;
		}
	}
}
