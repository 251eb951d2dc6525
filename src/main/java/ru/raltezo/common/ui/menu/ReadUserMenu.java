/*
 * Builds the user's menu from the workplaces the server returns and turns each module into an
 * action. getMenu loads the workplaces once and walks them recursively. A workplace with no named
 * module becomes a submenu, the module "---" becomes a divider, and any other module becomes an
 * action from createBA, which is also appended to the static IMenu.actions list. An action module
 * registered in ApplicationHelper is created right away. Any other module gets an action that,
 * when run, finds its form or directory and opens it in a separate window, in a tab or on the main
 * page. getAction finds the action for a workplace id.
 */
package ru.raltezo.common.ui.menu;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.ApplicationHelper;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentationTree;
import ru.raltezo.common.ui.sysdirectories.SysDirectory;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.MenuAction;
import ru.branerix.client.soap.proxy.core.WorkPlaceWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.UserWorkPlace;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.objects.core.entities.WorkPlace;

/**
 * Меню пользователя из его рабочих мест на сервере: рабочее место с вложенными - подменю, с
 * модулем - действие, открывающее модуль (по имени модуля в ApplicationHelper); модуль "---" -
 * разделитель.
 */
public class ReadUserMenu {

	/**
	 * The module name that marks a menu divider.
	 */
	private static final String DIVIDER = "---";

	private final InvocationContext context;
	private final String keyPage;
	/**
	 * Built on the first getMenu call and reused after that.
	 */
	private IMenu menu;

	public ReadUserMenu(InvocationContext context, Long userId, String keyPage) {
		this.context = context;
		this.keyPage = keyPage;
	}

	public IMenu getMenu() {
		if (menu == null) {
			WorkPlaceWSProxy proxy = CurrentProxyFactory.getProxy(WorkPlace.class, keyPage);
			// The root is an untitled submenu with workplace id 0.
			menu = WorkPlaceMenu.createSubmenu("", 0L);
			// IMenu.actions is static and shared. It is created if absent, and every module action
			// is appended to it.
			if (IMenu.actions == null)
				IMenu.actions = new ArrayList<BeanViewerAction>();
			fill(menu, proxy.getWorkPlaces(context));
		}
		return menu;
	}

	private void fill(IMenu parent, UserWorkPlace[] items) {
		// A null list of sub-items adds nothing.
		if (items == null)
			return;
		for (UserWorkPlace w : items) {
			UIModule m = w.getModule();
			// A workplace with no module, or with an unnamed module, is a submenu filled from its
			// sub-items.
			if (m == null || m.getName() == null) {
				IMenu sub = WorkPlaceMenu.createSubmenu(w.getTitle(), w.getWorkPlaceId());
				sub.setOrder(w.getOrderIndex());
				fill(sub, w.getSubItems());
				parent.getSubmenus().add(sub);
			} else if (DIVIDER.equals(m.getName())) {
				// Divider entry: the true flag, the order and the title, with no action.
				parent.getActions().add(new MenuAction(true, w.getOrderIndex(), null, null, null, w.getTitle(), null, null, null, null));
			} else {
				// Null flags from the server are read as 0 through value().
				BeanViewerAction bva = createBA(m.getName(), w.getWorkPlaceId(), w.getTitle(), value(w.getSeparateWindow()),
						value(w.getOneWindow()), keyPage, value(w.getCopyName2Panel()), m.getType(), m.getClassName());
				parent.getActions().add(new MenuAction(false, w.getOrderIndex(), bva, m.getName(), null, w.getTitle(),
						w.getWorkPlaceId(), w.getSeparateWindow(), w.getOneWindow(), w.getCopyName2Panel()));
				IMenu.actions.add(bva);
			}
		}
	}

	private static int value(Integer i) {
		return i == null ? 0 : i;
	}

	/**
	 * Действие пункта меню рабочего места id.
	 */
	public BeanViewerAction getAction(Long id) {
		return find(getMenu(), id);
	}

	/**
	 * Depth-first search: the actions of a level are checked before its submenus, and the first
	 * action whose tag equals id wins. Returns null if none matches. id must not be null.
	 */
	private static BeanViewerAction find(IMenu menu, Long id) {
		for (MenuAction a : menu.getActions())
			if (id.equals(a.getTag()))
				return a.getBva();
		for (IMenu sub : menu.getSubmenus()) {
			BeanViewerAction b = find(sub, id);
			if (b != null)
				return b;
		}
		return null;
	}

	/**
	 * Действие, открывающее модуль name для рабочего места id: модуль-действие выполняется сам,
	 * форма открывается в отдельном окне (separateWindow = 1), во вкладке (главное окно с
	 * вкладками) или на главной панели.
	 */
	public static BeanViewerAction createBA(final String name, final Long id, final String title, final int separateWindow,
			final int oneWindow, final String keyPage, final int copyName2Panel, final Integer type) {
		return createBA(name, id, title, separateWindow, oneWindow, keyPage, copyName2Panel, type, null);
	}

	/**
	 * То же для модуля класса className: модуль-справочник (тип 5, 6 - дерево) открывает системный
	 * справочник с именем модуля, иначе справочник класса className.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static BeanViewerAction createBA(final String name, final Long id, final String title, final int separateWindow,
			final int oneWindow, final String keyPage, final int copyName2Panel, final Integer type, final String className) {
		// Looked up by module name at the time the menu is built.
		final ApplicationHelper.Application app = ApplicationHelper.appList.get(name);
		// Action modules are created once, here. If creation fails, the error is reported and the
		// generic opening action below is used.
		if (app != null && BeanViewerActionMenu.class.isAssignableFrom(app.getClazz()))
			try {
				BeanViewerActionMenu bva = (BeanViewerActionMenu) app.getClazz().newInstance();
				bva.setWorkplaceId(id);
				ViewerContext vc = new ViewerContext();
				vc.setKeyPage(keyPage);
				bva.setContext(vc);
				bva.setName(name);
				return bva;
			} catch (Exception e) {
				ErrorHandler.error(e);
			}
		// The generic action resolves the module and the page key only when it runs.
		BeanViewerAction bva = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
				UIFactory factory = InitializedVariable.getFactory(keyPage);
				// looked up now: a client may register its modules after its menu is built
				ApplicationHelper.Application app = ApplicationHelper.appList.get(name);
				// модуль-справочник: системный справочник с именем модуля, иначе справочник класса модуля
				boolean tree = UIModule.TYPE_DIRECTORY_TREE.equals(type), directory = tree || UIModule.TYPE_DIRECTORY.equals(type);
				SysDirectory dir = directory ? ApplicationHelper.sysDirList.get(name) : null;
				Class<?> cls = dir != null ? dir.getClassDirectory() : null;
				// The module's class name is used only for a directory module with no registered
				// system directory. If that class can't be loaded, the action reports the error
				// and stops.
				if (directory && dir == null && className != null)
					try {
						cls = Class.forName(className);
					} catch (ClassNotFoundException e) {
						ErrorHandler.error(e);
						return;
					}
				if (cls != null)
					app = new ApplicationHelper.Application(getClassPresentatorDirectory(cls, tree), null);
				if (app == null) {
					factory.runMessageEx(new ErrorMessage("Модуль \"" + name + "\" в этом клиенте не найден"),
							new BeanViewerAction[] { new MessageOKButton() });
					return;
				}
				// Example: key page "main" and workplace 5 give "main.5" for a separate window or
				// when tabs are enabled. Otherwise the form replaces pages under "main".
				String key = separateWindow == 1 || InitializedVariable.manyTabs ? keyPage + "." + id : keyPage;
				InitializedVariable.setWorkplaceId(id, key);
				Object obj;
				try {
					// A plain module is built by create(). A tree directory gets the record class,
					// and a flat directory gets the class plus a paged ObjectUIList.
					obj = cls == null ? create(app.getClazz(), key) : tree ? app.getClazz().getConstructor(Class.class).newInstance(cls)
							: app.getClazz().getConstructor(Class.class, List.class).newInstance(cls, new ObjectUIList(cls));
				} catch (InvocationTargetException e) {
					// A constructor failure caused by ExceptionInConstructor is not reported. Any
					// other cause is.
					if (!(e.getCause() instanceof ExceptionInConstructor))
						ErrorHandler.error(e.getCause());
					return;
				} catch (Exception e) {
					ErrorHandler.error(e);
					return;
				}
				ViewerContext vc = new ViewerContext();
				vc.setKeyPage(key);
				// справочник - с классом его записей: кэш панелей фабрики различает страницы по нему
				Class<?> content = cls != null ? cls : app.getClazz();
				if (separateWindow == 1)
					factory.newWindow(content, app.getClazz(), obj, vc, app.getKeyView(), key, oneWindow == 1);
				else {
					if (InitializedVariable.manyTabs)
						InitializedVariable.addTab(key, title, keyPage);
					else
						while (factory.backward(key))
							;
					factory.newPage(content, app.getClazz(), obj, vc, app.getKeyView(), key);
				}
				// The panel title is replaced by the menu title only when copyName2Panel is 1 and
				// a current panel exists.
				if (copyName2Panel == 1 && factory.getCurrentPanel(key) != null)
					factory.getCurrentPanel(key).setTitle(title);
			}
		};
		bva.setName(name);
		return bva;
	}

	/**
	 * Форма модуля: конструктор с ключом страницы, если он есть, иначе без параметров.
	 */
	private static Object create(Class<?> clazz, String key) throws Exception {
		// A public constructor taking only a String receives the page key. Otherwise the public
		// no-argument constructor is used, and its absence throws.
		for (Constructor<?> c : clazz.getConstructors())
			if (c.getParameterTypes().length == 1 && c.getParameterTypes()[0].equals(String.class))
				return c.newInstance(key);
		return clazz.getConstructor().newInstance();
	}

	/**
	 * Форма системного справочника класса: зарегистрированная в ApplicationHelper, иначе общая
	 * (для справочника-дерева - DirectoryPresentationTree).
	 */
	public static Class<?> getClassPresentatorDirectory(Class<?> cls, boolean tree) {
		// The first registered system directory whose class matches supplies the form.
		for (SysDirectory d : ApplicationHelper.sysDirList.values())
			if (d.getClassDirectory().equals(cls))
				return d.getClassDirectoryPresentation();
		return tree ? DirectoryPresentationTree.class : DirectoryPresentation.class;
	}
}
