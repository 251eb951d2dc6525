/*
 * Exports the menu items selected in the viewer to an XML file. actionPerformed asks for a target
 * path through getFileFromDialog, shows a wait cursor, hands the selection to the nested
 * CDocXmlSave, then restores the cursor and logs and reports the outcome. CDocXmlSave keeps its
 * builder, document and target path in static fields. Init must run first, FillListMenu then
 * builds the tree under a single "RMs" root, and Save writes that same document out. An item whose
 * ancestor is also selected is skipped, because the ancestor's subtree already contains it.
 */
package ru.raltezo.common.ui.menu;

import java.awt.Cursor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.raltezo.common.core.ApplicationHelper;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.plugin.ExportButton;
import ru.raltezo.common.report.PluginButton;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.menu.Menu;
import ru.branerix.beanviewer.viewer.menu.MenuAction;

/** 
 * Этот класс предназначен для экспорта выбранных РМ
*/
@SuppressWarnings("serial")
public class MenuItemsExport extends PluginButton {
	
	/**
	 * The logger is obtained under ExportButton's class, so these messages appear in that category
	 * rather than under this class.
	 */
	private final Logger logger = Logger.getLogger(ExportButton.class);
	/**
	 * Key under which the last chosen folder is stored through getLastPath and setLastPath, so the
	 * dialog reopens where the user last saved.
	 */
	protected final String RPTDESIGN_PROPERTY_NAME = "RPTDESIGN_WS_EXPORT_IMPORT";
	protected final String SUCCESSFUL_EXPORT_RM = "Успешно выгружены РМ ";  
	protected final String FAIL_EXPORT_RM = "Сбой при выгрузке РМ ";
	
	@Override
	public void actionPerformed(Object event) {
		// Only a null selection stops here. An empty list still reaches the dialog and produces a
		// file holding just the empty root element.
		if(getContext().getPresentator().getSelectedItems() == null){
			return;
		}

		// With fileMustExist false, missing parent folders are created and the returned path
		// always ends in ".xml".
		String fileName = getFileFromDialog("xml",false);
		if(fileName == null || fileName.isEmpty()){
			return;
		}
	
		// The wait cursor is set on the panel of the current page, looked up by the context's page
		// key.
		JPanel panel = (JPanel) ((BeanPanel)(Object)( InitializedVariable.getFactory( getContext().getKeyPage()).getCurrentPanel(getContext().getKeyPage())) ).getPanel();
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// выгружаем РМ
		boolean err = !CDocXmlSave.MenuItemsSave(fileName, getContext().getPresentator().getSelectedItems());
		
		// восстанавливаем курсор
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		
		// err is true only when Save threw. MenuItemsSave has already shown the error dialog in
		// that case, so failure is just logged here.
		if (err){
			logger.debug(FAIL_EXPORT_RM + "\"" + fileName + "\"");
		} else {
			logger.debug(SUCCESSFUL_EXPORT_RM + "\"" + fileName + "\"" );
			JOptionPane.showMessageDialog(
					null,
					"Готово",
					"Экспорт РМ",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	public String getHint() {
		return "Экспорт РМ";
	}
	
	@Override
	public String getIcon() {
		return ResourceStrings.btExportRM;
	}

	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	
	/**
	 * Класс, отвечающий за сохранение дерева РМ в файл
	 */
	private static class CDocXmlSave { 
		/**
		 * These fields are shared by every method of CDocXmlSave. Init replaces all three on each
		 * export, so each export starts from a new empty document.
		 */
		private static DocumentBuilder builder;
		private static Document doc;
		private static String fileName;

		/**
		 * Сохранение дерева РМ
		 * @param afileName - путь сохранения xml-файла
		 * @param alist - список выбранных РМ для сохранения 
		 * @return true, если файл сохранён без ошибок
		 */
		private static boolean MenuItemsSave(String afileName, List<Object> alist) {
			boolean res = true;
			// Init must come first because FillMenu, RMActionSave and Save all read doc and
			// fileName. If the builder cannot be created, only a stack trace is printed and doc
			// keeps its previous value.
			Init(afileName);
			//заполняем один общий корневой узел(обязательно должен быть)
			Element rootElement = doc.createElement("RMs");
            // The selection is passed both as the items to walk and as the set against which
            // ancestors are tested.
            FillListMenu(rootElement, alist);
            
            //добавляем корневой элемент в документ
            doc.appendChild(rootElement);

            //сохраняем в файл
            try {
    			// Any exception from writing, including I/O errors, is shown in a dialog and
    			// turned into a false result.
    			Save();
    		} catch (Exception e) {
    			JOptionPane.showMessageDialog(
    					null,
    					"Ошибка при создании или сохранении xml-файла: "+e.getMessage(),
    					"Ошибка",JOptionPane.INFORMATION_MESSAGE);
    			res=false;
    		}
            return res;
		}
		
		// подготовка к работе
		private static void Init(String cfileName) {
			fileName = cfileName;
			
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try{   
                builder = factory.newDocumentBuilder();
                doc = builder.newDocument();
            }catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Рекурсивный метод построения xml-дерева 
		 * Для РМ создаем узел с названием, порядком и действиями, 
		 * а затем проверяем его на наличие подузлов, и если они есть,
		 * обрабатываем их так же внутри созданного узла.
		 * РМ, у которых выбран кто-либо из родителей, пропускаются.
		 * @param curElement - текущий узел
		 * @param list - список всех узлов для проверки на выделение 
		 * @param amenu - текущее РМ
		 */
		private static void FillMenu(Element curElement, List<Object> list, Menu amenu) { 
			if(amenu == null){
				return;
			}
			
			// Example: if A and its child B are both selected, B is skipped when reached from the
			// top-level list because A is in it. B is still written once, nested inside A's
			// subtree.
			if(isParentSelect(amenu, list)){
				return;
			}
				
			// A menu with no parent gets no element of its own. Its children are written directly
			// into curElement, so selecting that root exports all its children at the top level
			// under "RMs".
			if (amenu.getParent() == null) {
				List<Object> listChildren = new ArrayList<Object>();
				Enumeration<Menu> mchildren = amenu.children();
				
				while(mchildren.hasMoreElements()){
					Menu subMenu  = mchildren.nextElement();
					listChildren.add(subMenu);
				}
				FillListMenu(curElement, listChildren);
				return;
			} 
			
			String nameRm = amenu.getName();
		    String orderRm = amenu.getOrderNode().toString();
			        
		    // Each item becomes a "subRM" holding title and order text, an optional "actions"
		    // block, then nested subRM children.
		    Element elementRM = doc.createElement("subRM");

		    Element nodeTitle = doc.createElement("title");
		    nodeTitle.appendChild(doc.createTextNode(nameRm));
		    elementRM.appendChild(nodeTitle);
		    
		    Element nodeOrder = doc.createElement("order");
		    nodeOrder.appendChild(doc.createTextNode(orderRm));
		    elementRM.appendChild(nodeOrder);
			
			RMActionSave(doc, elementRM, amenu.getActions());
			
			// проверяем есть ли подузлы
			if (amenu.getChildCount() > 0) {
				List<Object> listChildren = new ArrayList<Object>();
				Enumeration<Menu> mchildren = amenu.children();
				
				while(mchildren.hasMoreElements()){
					Menu subMenu  = mchildren.nextElement();
					listChildren.add(subMenu);
				}
				FillListMenu(elementRM, listChildren);
			}
			// The element is attached only after its children are filled, so siblings appear in
			// the order of the list.
			curElement.appendChild(elementRM);
		}
		
		/**
		 * In nested calls the list is a sibling list, and siblings are never ancestors of each
		 * other. Skipping can therefore only happen for items of the top-level selection.
		 */
		private static void FillListMenu(Element curElement, List<Object> list) { 
			for (Object menu : list) {
				FillMenu(curElement, list, (Menu) menu);
			}
		}

		/**
		 * Walks up the getParent chain and returns true as soon as any ancestor is in the list, or
		 * false at a null parent. Example: for C→B→A with list [A, C], B is not found, so the walk
		 * recurses to B, whose parent A is found, and the result is true.
		 */
		private static boolean isParentSelect(Menu menu, List<Object> list) {
			boolean res = false;
			if(menu == null){
				return res;
			}
			Object objParentMenu = menu.getParent();
			
			if (objParentMenu == null) {
				return res;
			}
			
			// indexOf matches by equals, not by identity.
			res = res || (list.indexOf(objParentMenu) > -1);
			if(res){
				return res;
			}
			
			res = res || isParentSelect((Menu)objParentMenu, list);
			return res;
		}
		
		/**
		 * Сохранение действий РМ
		 * @param adoc - xml документ
		 * @param elementOwner - текущий элемент РМ
		 * @param actions - действия РМ
		 */
		private static void RMActionSave(Document adoc, Element elementOwner, List<MenuAction> actions) {
			// A null or empty action list adds no "actions" element at all.
			if (actions == null || actions.size() <= 0){
				return;
			}
			
			Element eActions = doc.createElement("actions");
			
			// Each action gets divider, title, order, one_window, separate_window and
			// copyName2Panel children. String.valueOf writes a null value as the text "null".
			for (int i = 0; i < actions.size(); i++) {
					Element action = doc.createElement("action");
					
					Element actionKey = doc.createElement("divider");
					actionKey.appendChild(doc.createTextNode(Boolean.toString(actions.get(i).isDivider())));
					action.appendChild(actionKey);
					
					actionKey = doc.createElement("title");
					actionKey.appendChild(doc.createTextNode(String.valueOf(actions.get(i).getTitle())));
					action.appendChild(actionKey);
					
					actionKey = doc.createElement("order");
					actionKey.appendChild(doc.createTextNode(String.valueOf(actions.get(i).getOrder())));
					action.appendChild(actionKey);

					actionKey = doc.createElement("one_window");
					actionKey.appendChild(doc.createTextNode(String.valueOf(actions.get(i).getOneWindow())));
					action.appendChild(actionKey);
					
					actionKey = doc.createElement("separate_window");
					actionKey.appendChild(doc.createTextNode(String.valueOf(actions.get(i).getSeparateWindow())));
					action.appendChild(actionKey);
					
					actionKey = doc.createElement("copyName2Panel");
					actionKey.appendChild(doc.createTextNode(String.valueOf(actions.get(i).getCopyName2Panel())));
					action.appendChild(actionKey);
					
					// The four elements taken from getBva() and from the ApplicationHelper.appList
					// entry under its name are written only for non-divider actions.
					if (!actions.get(i).isDivider()) {
						actionKey = doc.createElement("act_name");
						actionKey.appendChild(doc.createTextNode(String.valueOf(actions.get(i).getBva().getName())));
						action.appendChild(actionKey);
						actionKey = doc.createElement("icon");
						actionKey.appendChild(doc.createTextNode(String.valueOf(actions.get(i).getBva().getIcon())));
						action.appendChild(actionKey);
						actionKey = doc.createElement("form");
						// form holds the fully qualified class name of the appList entry found
						// under the action's name.
						actionKey.appendChild(doc.createTextNode(String.valueOf(ApplicationHelper.appList.get(actions.get(i).getBva().getName()).getClazz().getName())));
						action.appendChild(actionKey);
						actionKey = doc.createElement("keyView");
						actionKey.appendChild(doc.createTextNode(String.valueOf(ApplicationHelper.appList.get(actions.get(i).getBva().getName()).getKeyView())));
						action.appendChild(actionKey);
					}
					eActions.appendChild(action);
				}
			elementOwner.appendChild(eActions);
		}
		
		/**
		 * Сохранение документа в xml-файл
		 * @throws TransformerFactoryConfigurationError
		 * @throws FileNotFoundException
		 * @throws TransformerException
		 * @throws IOException
		 */
		private static void Save() throws TransformerFactoryConfigurationError, FileNotFoundException, TransformerException, IOException{
			// The output is indented XML with a standalone declaration. The indent-amount key is
			// the Apache XSLT extension property for indent width, here 2 spaces.
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.METHOD, "xml");
        	t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty(OutputKeys.STANDALONE, "yes");
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			// try-with-resources closes the stream even when transform throws. An existing file at
			// fileName is overwritten.
			try (FileOutputStream file = new FileOutputStream(fileName)) {
	        	StreamResult sr = new StreamResult(file);
	        	DOMSource ds = new DOMSource(doc);
	        	t.transform(ds, sr);
			}
		}
		
	} // CDocXmlSave
	
	/**
	 * Показывает диалог для выбора пути к файлу, последняя папка запоминается
	 * @param FILE_EXT - расширение файла
	 * @param fileMustExist - если true, то для несуществующего файла возвращается null,
	 * если false, то при необходимости создаются недостающие папки
	 */
	public String getFileFromDialog(String FILE_EXT, Boolean fileMustExist)
	{
		// The dialog opens in the folder last saved under RPTDESIGN_PROPERTY_NAME.
		JFileChooser fileChooser = new JFileChooser(getLastPath(RPTDESIGN_PROPERTY_NAME));
		
		//не даем выбрать несколько файлов
		fileChooser.setMultiSelectionEnabled(false);
		
		//показываем только файлы
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		
		// The filter only narrows what is listed. A typed name with another extension is still
		// accepted and has the extension appended below.
		fileChooser.setFileFilter(new FileNameExtensionFilter("Файлы описания РМ(*."+FILE_EXT+")", FILE_EXT));
		int result = 0;
		// Both branches show the same dialog with the same title.
		if(!fileMustExist)
			result = fileChooser.showDialog(null, "Выбор файла");
		else
			result = fileChooser.showDialog(null, "Выбор файла");
		if (result == JFileChooser.CANCEL_OPTION) 
		    return null;
		
		// The folder is remembered before the extension and existence checks, so even a path that
		// later returns null updates the last folder.
		setLastPath(RPTDESIGN_PROPERTY_NAME, fileChooser.getSelectedFile().getParent());
		
		String fileName = fileChooser.getSelectedFile().getAbsolutePath();
		// Example: "menu" becomes "menu.xml", "menu.XML" is kept as it is, and "menu.txt" becomes
		// "menu.txt.xml".
		if(!FilenameUtils.getExtension(fileName).equalsIgnoreCase(FILE_EXT))
			fileName += "."+FILE_EXT;
		
		File file = new File(fileName);
		if(!fileMustExist){
			// Missing parent folders are created only when the file itself does not exist yet. The
			// result of mkdirs is not checked.
			if(!file.exists() && file.getParentFile() != null && !file.getParent().isEmpty() && !file.getParentFile().exists())
				file.getParentFile().mkdirs(); //создаем путь к файлу, если его нет
			return fileName;
		}
		
		// When the file must exist, a path that does not exist yields null.
		if(file.exists())
	    	return fileName;
			
	    return null;
	}
}
