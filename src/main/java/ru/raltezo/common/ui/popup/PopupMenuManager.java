/*
 * Builds the popup menu actions for table views and launches the application behind a chosen
 * action. getPopupMenu asks the workplace service which popup applications the page's workplace
 * has. It wraps each name in an action that calls actionPerfomed and attaches the view's context.
 * actionPerfomed creates the named application's class and opens it as a new page.
 */
package ru.raltezo.common.ui.popup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.common.client.application.ErrorHandler;
import ru.raltezo.common.core.ApplicationHelper;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.InfoClass;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.App2WorkPlaceWSProxy;
import ru.branerix.ws.objects.core.App2WorkPlaceSearchCriteria;
import ru.branerix.ws.objects.core.entities.App2WorkPlace;
import ru.branerix.ws.objects.core.entities.UIModule;

public class PopupMenuManager {

	private static final Logger logger = Logger.getLogger(PopupMenuManager.class);

	/**
	 * The action's name is the application name, which actionPerfomed later uses to look up the
	 * class.
	 */
	public static BeanViewerAction<ViewerContext> getActionForString(final String s) {
		final BeanViewerAction<ViewerContext> b = new BeanViewerAction<ViewerContext>(){
			public void actionPerformed(Object message) {
				PopupMenuManager.actionPerfomed(this, s);
			}
		};
		b.setName(s);
		return b;
	}
	
	 /**
	  * построение меню в табличных формах
	  */
	 public static List<BeanViewerAction<ViewerContext>> getPopupMenu(ViewerContext context) {
		List<BeanViewerAction<ViewerContext>> list =  new ArrayList<BeanViewerAction<ViewerContext>>();
		
		App2WorkPlaceWSProxy proxy = ((App2WorkPlaceWSProxy)CurrentProxyFactory.getProxy(App2WorkPlace.class));
		App2WorkPlaceSearchCriteria sc = new App2WorkPlaceSearchCriteria();
		sc.setPlaceIdList(new Long[]{InitializedVariable.getWorkplaceId(context.getKeyPage())});
		sc.setType(UIModule.TYPE_POPUP_MENU);
		// The workplace id comes from the page's key, while the call itself passes the global
		// InitializedVariable.context.
		String[] appNames = proxy.getApp2WorkPlaceRuntimeList(InitializedVariable.context, sc);
		if (appNames !=null && appNames.length > 0) {
			if (list == null)
				list = new ArrayList<BeanViewerAction<ViewerContext>>();
			for(String s : appNames) {
				list.add(getActionForString(s));
			}
		}
		 
		if (list != null) { 
			for (BeanViewerAction<ViewerContext> b : list) {
				// Every action gets the calling view's context, which actionPerfomed needs for the
				// selection and the page key.
				b.setContext(context);
			}
			return list;
		}
		else 
			return list;
	 }
	
	/**
	 * Запуск приложений
	 * @param bva - действие с контекстом
	 * @param s - имя приложения
	 */
	public static void actionPerfomed(BeanViewerAction<ViewerContext> bva, String s) {

		@SuppressWarnings("rawtypes")
		Class clazz =  ApplicationHelper.popupList.get(s).getClazz();
		if (clazz == null)
			logger.error("Can't find application with name : " + s);
		else {

			Object selectObject = null;

			// Only the first selected item is passed on to the application.
			if (bva.getContext().getPresentator().getSelectedItems() != null)
				selectObject = bva.getContext().getPresentator().getSelectedItems().get(0);


			Object obj = null;

			try {
				Constructor[] constr = clazz.getConstructors();
				
				if (constr != null) {
					// A constructor taking a BeanViewerAction gets the action. One taking
					// InfoClass gets the selection and workplace id, but only if something is
					// selected. When a class has both, the later one in getConstructors order
					// wins, and that order is not specified.
					for (Constructor<?> c : constr) {
						Class[] par = c.getParameterTypes();
						if (par.length == 1 && par[0].equals(BeanViewerAction.class))
							obj = clazz.getConstructor(BeanViewerAction.class).newInstance(bva);
						if (par.length == 1 && par[0].equals(InfoClass.class) && selectObject != null)
							obj = clazz.getConstructor(InfoClass.class).newInstance(new InfoClass(selectObject, InitializedVariable.getWorkplaceId(bva.getContext().getKeyPage())));
					}
				}
				// Without a matching constructor, or with an InfoClass one and no selection, the
				// public no-argument constructor is used.
				if (obj == null) 
					obj = clazz.newInstance();
			} catch (Exception e) {
				Throwable t = e;
				boolean b = true;
				// Walks the whole cause chain: if any cause is an ExpectedException or a subclass
				// of it, the error is not reported. In every case no page opens.
				do {
					if (ExpectedException.class.isAssignableFrom(t.getClass())) 
						b = false;
					t = t.getCause();	
				}
				while (t != null);
				if (b)
					ErrorHandler.error(e); 
				obj = null;
			} 

			// The same class is passed as both class arguments of newPage, along with the new
			// instance and the view's context.
			if (obj != null)
				InitializedVariable.factory.newPage(clazz,clazz, obj, bva.getContext());
			 
		}
	}
}
