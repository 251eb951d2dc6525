/*
 * Imports menu structure from an XML file chosen by the user into the currently open menu tree and
 * persists each menu and its actions as WorkPlace records through the web-service proxies.
 * actionPerformed picks the file and the target menu, then hands off to CDocXmlLoad, which parses
 * the file, walks nested subRM elements and builds Menu objects with MenuAction lists.
 * saveSubMenuItems runs for each new menu as it is attached: it saves the menu, then its children
 * and actions, and removes stored sub-places that no longer match. Action names are resolved
 * against the shared IMenu.actions list. Names that cannot be resolved are collected in a static
 * list and written to an .err file next to the source.
 */
package ru.raltezo.common.ui.menu;

import java.awt.Cursor;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.plugin.ExportButton;
import ru.raltezo.common.report.PluginButton;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.Menu;
import ru.branerix.beanviewer.viewer.menu.MenuAction;
import ru.branerix.client.soap.proxy.core.UIModuleWSProxy;
import ru.branerix.client.soap.proxy.core.WorkPlaceWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UseModulesSearchCriteria;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.branerix.ws.objects.core.entities.WorkPlace;

public class MenuItemsImport extends PluginButton {
	private final Logger logger = Logger.getLogger(ExportButton.class);
	/**
	 * Key under which the last used directory of the file chooser is stored and restored.
	 */
	public final String RPTDESIGN_PROPERTY_NAME = "RPTDESIGN_WS_EXPORT_IMPORT";
	 
	final protected String SUCCESSFUL_IMPORT_RM = "Успешно загружены РМ ";
	final protected String FAIL_IMPORT_RM = "Сбой при загрузке РМ ";
	
	/**
	 * Import entry point: XML action names are matched against IMenu.actions, so an empty list
	 * makes any import pointless and the method stops before asking for a file.
	 */
	@Override
	public void actionPerformed(Object object) {
		if (IMenu.actions==null || IMenu.actions.isEmpty()) {
			JOptionPane.showMessageDialog(null, 
			"Список действий пуст! Импорт невозможен.", 
			"Импорт РМ", JOptionPane.WARNING_MESSAGE);
			return;			
		}
		
		String fileName = this.getFileFromDialog("xml", true);
		if (fileName==null || fileName.isEmpty()) {
			return;
		}

		// зашибить курсор ожидания
		JPanel panel = (JPanel)((BeanPanel)(Object)InitializedVariable.getFactory(this.getContext()
		  .getKeyPage()).getCurrentPanel(this.getContext().getKeyPage())).getPanel();
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The viewer's context object is the root of the whole tree; it is refreshed after a
		// successful load even when the import went into a selected submenu.
		Menu menuRoot = (Menu)this.getContext().getObject();

		Menu menu;
		// The first selected item becomes the import target; without a selection new items go
		// directly under the root.
		if (this.getContext().getPresentator().getSelectedItems() != null) {
		    menu = (Menu)this.getContext().getPresentator().getSelectedItems().get(0);
		} else {
		    menu = menuRoot;
		}
		// MenuItemsLoad also saves to the server as it builds, so when it returns false part of
		// the file may already be stored.
		boolean err = !CDocXmlLoad.MenuItemsLoad(
				fileName, menu, this.getContext()
				.getKeyPage());
		// писать в протокол
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		if (err) {
			logger.debug("Сбой при загрузке РМ \""+fileName+"\"");
		} else {
			// перечитать дерево меню
			getContext().getPresentator().getViewer().
			update(menuRoot, getContext().getAction());
			// listNotExistingActions is static and is cleared at the start of every load, so here
			// it holds only the actions skipped by this import.
			if (CDocXmlLoad.listNotExistingActions!=null && !CDocXmlLoad.listNotExistingActions.isEmpty()) {
				try {
					// The report sits next to the source file, e.g. C:\menus\rm.xml gives
					// C:\menus\rm.err.
					String fileNameErr = changeFileExtention(fileName, ".err");
					this.StringsSaveToFile(CDocXmlLoad.listNotExistingActions,
							fileNameErr);
					JOptionPane.showMessageDialog(null, 
							"Несуществующие действия перечислены в файле: "+fileNameErr, 
						"Импорт РМ", JOptionPane.WARNING_MESSAGE);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} 
			logger.debug("Успешно загружены РМ "+"\""+fileName+"\"");
			JOptionPane.showMessageDialog(null, "Готово", "Импорт РМ", JOptionPane.INFORMATION_MESSAGE);
		}
		
	}
	
	/**
	 * Stateless helper with static state: builder, doc and the missing-action list are shared
	 * across calls, so the load must run through MenuItemsLoad, which resets the list and parses
	 * before filling.
	 */
	private static class CDocXmlLoad {

		// class that loads a menu for module
		private static DocumentBuilder builder;
		private static org.w3c.dom.Document doc;
		private static List<String> listNotExistingActions = new ArrayList<String>();

		/**
		 * Treats the literal text "null" as an absent value, so exported nulls read back as null
		 * rather than as a string.
		 */
		private static String processNullString(String str) {
			if (str == null)
				return null;
			else if (str.equals("null"))
				return null;
			else
				return str;
		}

		/**
		 * Non-numeric text throws NumberFormatException, which propagates to MenuItemsLoad and
		 * ends the import with an error dialog.
		 */
		private static Integer strNullToInteger(String str) {
			if (str == null)
				return null;
			else
				return Integer.parseInt(str);
		}
		
		private static boolean MenuItemsLoad(String afileName, Menu menuOwner,
				String keyPage) {
			boolean res = true;
			listNotExistingActions.clear();
			// A parse failure leaves doc null, so FillMenu then fails and the exception is
			// reported below as a load error.
			Init(afileName);
			try {
				FillMenu(menuOwner, keyPage);
			} catch (Exception e) {
				res = false;
				JOptionPane.showMessageDialog(null, 
						"Ошибка при загрузке xml-файла: "+e.getMessage(), "Ошибка",
						JOptionPane.INFORMATION_MESSAGE);
			} 
			return res;
		}
		
		private static void Init(String cfileName) {
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				// External entities, external DTDs and entity expansion are all turned off, so
				// only the file's own content is parsed.
				factory.setValidating(false);
				// внешние сущности не загружаются
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				factory.setExpandEntityReferences(false);
				builder = factory.newDocumentBuilder();
				doc = builder.parse(new File(cfileName));
				// Normalizing merges adjacent text nodes so getTextContent returns each value in
				// one piece.
				doc.getDocumentElement().normalize();
			} catch (Exception e) {
				doc = null;
				e.printStackTrace();
			}
		}
		
		private static void FillMenu(Menu menuOwner, String keyPage) {
			org.w3c.dom.Element RootElement = doc.getDocumentElement();
			//получаем коллекцию дочерних узлов
			org.w3c.dom.NodeList subNodes = RootElement.getChildNodes();
			// Only direct subRM children of the document root become top-level imported menus;
			// other nodes are ignored in getMenuByNode.
			for (int i = 0; i < subNodes.getLength(); i++) {
				org.w3c.dom.Node subNode = subNodes.item(i);
				MenuItemsImport.CDocXmlLoad.
				getMenuByNode(subNode, menuOwner, keyPage);
			}
		}

		/**
		 * Builds one Menu from a subRM element and attaches it to menuOwner, recursing into nested
		 * subRM elements so each level is saved under its parent.
		 */
		private static void getMenuByNode(
			org.w3c.dom.Node subNode, Menu menuOwner, String keyPage) {
			if (subNode.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE
				|| !subNode.getNodeName().equals("subRM")) {
					return;
			}
			Menu menu = new Menu();

			// isSave means either the menu was already attached and saved, or it duplicates an
			// existing sibling and must not be saved at all.
			boolean isSave = false;
			org.w3c.dom.NodeList subNodes = subNode.getChildNodes();
			for (int i = 0; i < subNodes.getLength(); i++) {
				// одна запись меню
				org.w3c.dom.Node nodeChild = subNodes.item(i);
				if (nodeChild.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE)
					continue;

				String nodeName = nodeChild.getNodeName();
				// String.valueOf on a null value yields the text "null", so a missing or "null"
				// title becomes a menu named "null".
				String nodeValue = processNullString(nodeChild.getTextContent());

				if (nodeName.equals("title")) {
					menu.setName(String.valueOf(nodeValue));
					// проверяем дубли
					for (int j = 0; j < menuOwner.getChildren().size(); j++) {
						Menu sMenu = (Menu) menuOwner.getChildren().get(j);
						if (sMenu.getName().equals(menu.getName())) {
							isSave = true;
							break;
						}
					}
					if (isSave)
						break;
				} else if (nodeName.equals("order")) {
					// Integer.valueOf throws on a null or non-numeric order, failing the whole
					// import.
					menu.setOrderNode(Integer.valueOf(nodeValue));
				} else if (nodeName.equals("actions")) {
					List<MenuAction> actions = MenuItemsImport.CDocXmlLoad
							.getListActions(nodeChild, menu.getName());
					menu.setActions(actions);
				} else if (nodeName.equals("subRM")) {
					// The menu is attached and saved at its first nested subRM so it has an id
					// before its children are saved with it as owner; title, order and actions
					// must precede that element to be included in this save.
					if (!isSave) {
						menuOwner.addChild(menu);
						MenuItemsImport.saveSubMenuItems(menu, keyPage);
						isSave = true;
					}
					MenuItemsImport.CDocXmlLoad.getMenuByNode(nodeChild, menu, keyPage);
				}
				
			} // for subNodes

			// если не сохраняли, так сохраним в любом случае
			if (!isSave) {
				menuOwner.addChild(menu);
				MenuItemsImport.saveSubMenuItems(menu, keyPage);
			}

		}
		

		/**
		 * Collects action elements into MenuAction objects; a non-divider whose act_name has no
		 * matching action is recorded for the .err report and omitted.
		 */
		private static List<MenuAction> getListActions(
				org.w3c.dom.Node nodeActions, String menuName) {
			List<MenuAction> list = new ArrayList<MenuAction>();
			org.w3c.dom.NodeList nodeActionList = nodeActions.getChildNodes();
			for (int j = 0; j < nodeActionList.getLength(); j++) {
				// одна запись действия
				org.w3c.dom.Node nodeAction = nodeActionList.item(j);
				if (nodeAction.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE 
						|| !nodeAction.getNodeName().equals("action"))
					continue;

				// Without a divider element an action counts as a divider and is kept even with no
				// resolved action.
				boolean divider = true;
				Integer order = 0;
				BeanViewerAction bva = null;
				String act_name = "";
				String icon = "";
				String title = "";
				Integer one_window = 0;
				Integer separate_window = 0;
				Integer copyName2Panel = 0;
				for (int i=0; i<nodeAction.getChildNodes().getLength(); i++) {
					org.w3c.dom.Node nodeChild = nodeAction.getChildNodes().item(i);
					if (nodeChild.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE)
						continue;
					String nodeName = nodeChild.getNodeName();
					String nodeValue = processNullString(nodeChild.getTextContent());
					if (nodeName.equals("divider"))
						divider = Boolean.parseBoolean(nodeValue);
					else if (nodeName.equals("title"))
						title = String.valueOf(nodeValue);
					else if (nodeName.equals("order"))
						order = strNullToInteger(nodeValue);
					else if (nodeName.equals("one_window"))
						one_window = strNullToInteger(nodeValue);
					else if (nodeName.equals("separate_window"))
						separate_window = strNullToInteger(nodeValue);
					// This test restarts the chain instead of continuing it, but since the element
					// names differ each child still matches at most one branch.
					if (nodeName.equals("copyName2Panel"))
						copyName2Panel = strNullToInteger(nodeValue);
					else if (nodeName.equals("act_name")) {
						act_name = String.valueOf(nodeValue);
						bva = getBVAbyName(act_name);
					} else if (nodeName.equals("icon"))
						icon = String.valueOf(nodeValue);
				} //for (int i=0; i<nodeAction.getChildNodes().getLength(); i++)
				if (divider==false && bva==null) {
					// несуществующее действие
					listNotExistingActions.add("меню: "+"\""+menuName+"\""+
					", наименование: "+"\""+title+"\""+
					", действие: "+"\""+act_name+"\"");
					continue;
				}
					MenuAction action = 
							new MenuAction(divider, order, bva, 
								act_name, icon, title, null, 
								separate_window, one_window, copyName2Panel);
					list.add(action);
			} //for (int j = 0; j < nodeActionList.getLength(); j++)	
			return list;
		}

		/**
		 * Linear search by exact name; the first match in IMenu.actions wins when names repeat.
		 */
		private static BeanViewerAction getBVAbyName(String nameAction) {
			if (nameAction == null)
				return null;
			for (final Object curAction : IMenu.actions) {
				BeanViewerAction bva = (BeanViewerAction) curAction;
				if (bva.getName().equals(nameAction))
					return bva;
			}
			return null;
		}

	}

	public String getFileFromDialog(String FILE_EXT, Boolean fileMustExist) {
		// The chooser opens in the directory remembered under RPTDESIGN_PROPERTY_NAME and that
		// directory is updated after a choice.
		JFileChooser fileChooser = new JFileChooser(this.getLastPath(this.RPTDESIGN_PROPERTY_NAME));
		fileChooser.setMultiSelectionEnabled(false);
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setFileFilter(new FileNameExtensionFilter(
				"Файлы описания РМ(*." + FILE_EXT + ")", FILE_EXT));
		int i;
		if (!fileMustExist)
			i = fileChooser.showDialog(null, "Выбор файла");
		else {
			i = fileChooser.showDialog(null, "Выбор файла");
		}
		if (i == JFileChooser.CANCEL_OPTION)
			return null;

		this.setLastPath(this.RPTDESIGN_PROPERTY_NAME, fileChooser.getSelectedFile().getParent());
		String fileName = fileChooser.getSelectedFile().getAbsolutePath();

		// The extension is appended when missing, so "menu" becomes "menu.xml", while "menu.XML"
		// is kept because the comparison ignores case.
		if (!FilenameUtils.getExtension(fileName).equalsIgnoreCase(FILE_EXT)) {
			fileName = fileName + "." + FILE_EXT;
		}
		File file = new File(fileName);
		// For saving, missing parent directories are created; for opening, a non-existent file
		// returns null so callers treat it like a cancel.
		if (!fileMustExist) {
			// создание пути
			if (!file.exists()) {
				if (file.getParentFile()!=null && !file.getParent().isEmpty())
				{
					if (!file.getParentFile().exists())
						file.getParentFile().mkdirs();
				}
			}
			return fileName;
		} else if (file.exists())
			return fileName;
		else
			return null;

	}

	public String getHint() {
		return "Импорт РМ";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportRM;
	}
	

	public boolean isNotEnableWithEmptySelection() {
		return false;
	}
	
	/**
	 * Shared proxy obtained once when the class loads and used by every saveSubMenuItems call.
	 */
	private static WorkPlaceWSProxy proxyWP = (WorkPlaceWSProxy)CurrentProxyFactory.getProxy(WorkPlace.class);

	// всегда возвращает 1
	private static int saveSubMenuItems(Menu menu, String keyPage) {
		
		// Reuses the stored WorkPlace when the menu has an id and the lookup succeeds; any failure
		// falls back to creating a new record.
		WorkPlace wp = null;
		if (menu.getId() != null) {
		    try {
		        wp = (WorkPlace)proxyWP._universalGetCurrentObject(
		        		InitializedVariable.getContext(keyPage), menu.getId());
		    } catch (Throwable e) {
		        wp = null;
		    }
		}
		if (wp == null)
		    wp = new WorkPlace();
		
		wp.setModule(null);

		// The parent must already have been saved; a parent id of 0 denotes the root, stored as no
		// owner.
		Long ido = ((Menu)menu.getParent()).getId();
		wp.setOwner_id(ido == 0 ? null : ido);
		wp.setOrderIndex(menu.getOrderNode());
		wp.setTitle(menu.getName());
		
		// The saved record's id is copied back to the menu so nested menus and actions can
		// reference it as owner.
		wp = (WorkPlace)ManagerBD.universalSave(proxyWP, wp, keyPage);
		
		//присваиваем при необходимости идентификаторы для рабочих мест
		menu.setId(wp.getId());

		//вложенные меню
		if ((menu.getActions()!=null && menu.getActions().size()>0)
				|| (menu.getChildren() != null && menu.getChildren().size()>0)) {
		    UIModuleWSProxy proxyUIM = (UIModuleWSProxy)CurrentProxyFactory.getProxy(UIModule.class);
		    
		    WorkPlace[] wsList = proxyWP.getSubWorkPlaces(
		    		InitializedVariable.getContext(keyPage), wp.getId());
		    // Reconciliation map of existing sub-places keyed by id: 0 means not yet matched by
		    // the import, 1 means keep; entries still 0 are deleted at the end.
		    HashMap<Long, Integer> flag = new HashMap<Long, Integer>();
		    for (int i = 0; i < wsList.length; i++) {
		        flag.put(wsList[i].getId(), (Integer)0);
		    }
		    for (int i = 0; i < menu.getChildren().size(); i++) {
		        Menu sMenu = (Menu) menu.getChildren().get(i);
		        // Children are saved recursively, so one call persists a whole subtree already
		        // attached to this menu.
		        int rez = MenuItemsImport.saveSubMenuItems(sMenu, keyPage);
		        if (rez == 1)
		            flag.put(wsList[i].getId(), 1);
		    }
		    for (int i = 0; i < menu.getActions().size(); i++) {
		        MenuAction action = menu.getActions().get(i);
		        WorkPlace workPlace = new WorkPlace();
				// An action's tag is the id of its stored WorkPlace; tag 0 or null means it has
				// none and a new record is created.
				if (action.getTag() != null && action.getTag() != 0) {
		            try {
		                workPlace = (WorkPlace)proxyWP._universalGetCurrentObject(
		                		InitializedVariable.getContext(keyPage), action.getTag());
		                flag.put(workPlace.getId(), 1);
		            } catch (Throwable e) {
		                workPlace = null;
		            }
		        }
		        if (workPlace == null)
		            workPlace = new WorkPlace();

		        UseModulesSearchCriteria sc = new UseModulesSearchCriteria();
		        if (action.isDivider()) {
		            // Dividers look up the module by the name pattern "---"; other actions by
		            // "*name*", e.g. action Report gives "*Report*"; the first result found is
		            // used.
		            sc.setTempName("---");
		        } else {
		            sc.setTempName("*" + action.getBva().getName() + "*");
		        }

		        SearchResultList sr = proxyUIM.getModules(
		        		InitializedVariable.getContext(keyPage), sc);
		        UIModule module = new UIModule();
		        if (!(sr.getObjList() == null || sr.getObjList().length == 0)) {
		            module = (UIModule)sr.getObjList()[0];
		        }
		        // отправка в рабочее место
		        if (module.getName() != null) {
					workPlace.setOwner_id(wp.getId());
		            workPlace.setModule(module);
		            // Defaults: order 10 when absent and title "---" when absent.
		            workPlace.setOrderIndex((action.getOrder() == null ? 10 : action.getOrder()));
		            workPlace.setTitle(action.getTitle() == null ? "---" : action.getTitle());
		            
		            workPlace.setOneWindow(action.getOneWindow());
		            workPlace.setSeparateWindow(action.getSeparateWindow());
					workPlace.setCopyName2Panel(action.getCopyName2Panel());
					
					workPlace = (WorkPlace)ManagerBD.universalSave(proxyWP, workPlace, keyPage);
		        }
		    }
		    // удаляем все менюхи и действия которых не оказалось
		    for(Long key : flag.keySet()) {
		        if (flag.get(key) == 0)
		        	ManagerBD.universalRemove(proxyWP, key, keyPage);
		    }
		} // if

		return 1;
	}

	// запись строк в файл (с перезаписью)
	private void StringsSaveToFile(List<String> strings, String fileNameFull) throws IOException {
		// Nothing is written, and no file is created, for a null or empty list; otherwise an
		// existing file is overwritten and each line ends with the platform line separator.
		if (strings==null || strings.isEmpty())
			return;
		String line_separator = System.getProperty("line.separator");
		 
		BufferedWriter outputStream = null;
		try {
			outputStream =
				new BufferedWriter(new FileWriter(fileNameFull,false));
			for (String sline : strings)
				outputStream.write(sline+line_separator);
		} 
		finally {
			if (outputStream != null) {
				outputStream.close();
			}
		}		
	}
	
	/**
	 * Replaces the text after the last dot of the file name, or appends when there is none:
	 * "/tmp/a.xml" with "err" gives "/tmp/a.err", "/tmp/a" gives "/tmp/a.err"; extension must be
	 * non-empty.
	 */
	public static String changeFileExtention(String fullPath, String extension) {
		  String newFileName = fullPath;
		  if (extension.charAt(0) != '.') extension = "." +extension;
		  // Searching only after the last separator keeps a dot in a directory name, as in
		  // "/tmp/v.1/a", from being treated as the extension.
		  int sepPos = fullPath.lastIndexOf(File.separator);
		  String nameAndExt = fullPath.substring(sepPos+1, fullPath.length());
		  int dotPos = nameAndExt.lastIndexOf(".");
		  if (dotPos != -1){
		   newFileName = fullPath.substring(0,sepPos+1) + 
		          nameAndExt.substring(0, dotPos);
		  }
		  newFileName += extension;
		  return newFileName;
		 } 
}
