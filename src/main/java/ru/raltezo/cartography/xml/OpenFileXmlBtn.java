/*
 * Lets the user pick an XML file, parses it with SAX into a model builder, and loads the resulting
 * maps and starting list into the editor held by the parent context. The filter field limits the
 * chooser to directories and .xml names. actionPerformed first pushes pending panel edits, then
 * parses, then refreshes the file name field and the whole panel. On a parser setup, parse or I/O
 * failure the stack trace is printed and the method returns before the editor's maps are replaced
 * or the panel is redrawn.
 */
package ru.raltezo.cartography.xml;

import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OpenFileXmlBtn extends BeanViewerAction<ViewerContext> {  
  // Лепим фильтр
  FileFilter ff = new FileFilter() {
    // Directories are accepted so the user can browse into them; files pass only on an exact
    // lower-case ".xml" suffix, so a name such as "MAP.XML" is hidden.
    public boolean accept(File f) {
      if (f.isDirectory()) {return true;}
      if (f.getName().endsWith(".xml")) {return true;}
      return false;
    }
    public String getDescription() {return null;}
  };
  
  public void actionPerformed(Object message) {
    getContext().getParentContext()
    .getPanel().updateMainObject();
    
    JFileChooser jfc = new JFileChooser();
    // Several files may be picked, but only the first is opened.
    jfc.setMultiSelectionEnabled(true);
    jfc.setDialogType(JFileChooser.OPEN_DIALOG);
    jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    jfc.setFileFilter(ff);
    int jFile = jfc.showOpenDialog(null);
    // Cancel or a dialog error returns with the editor and panel unchanged.
    if (jFile != JFileChooser.APPROVE_OPTION) {return;}
    File[] fileList = jfc.getSelectedFiles();
    String filename = fileList[0].getAbsolutePath();
    System.out.println(" -->" + filename); 
    // A name without the .xml extension, such as a chosen directory, gets one appended before
    // parsing.
    if (!filename.endsWith(".xml")) {
      filename = filename + ".xml";
    }
    // Добавляем в контекст
    XmlEditor ste = (XmlEditor)getContext().getParentContext().getObject();
    
    SAXParserFactory factory = SAXParserFactory.newInstance();
    try {
      // Внешние сущности не подгружаются
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // Both entity features must be set on the factory before the parser is created, because the
      // parser takes the factory's settings when it is made.
      SAXParser saxParser = factory.newSAXParser();
      XMLReader parser = saxParser.getXMLReader();
      SAXModelBuilder mb = new SAXModelBuilder();
      parser.setContentHandler(mb);
      parser.parse(new InputSource(filename));
      // Добавляем в контекст
      ste.setMap(mb.getMap());
      ste.setMapIndex(mb.getMapIndex());
      // The shown list starts at the static stepIndex left by the parse, as the top-level button
      // does, so the root element's children appear after loading.
      ste.setCurrentListObject(SAXModelBuilder.stepIndex.intValue());
      // The name stored is that of the chosen file, not the path with any appended extension.
      ste.setFileName(fileList[0].getName());
    } catch (ParserConfigurationException e) {
      e.printStackTrace();
      return;
    } catch (SAXException e) {
      e.printStackTrace();
      return;
    } catch (IOException e) {
      e.printStackTrace();
      return;
    }
    // The file name presentator is refreshed on its own before the full redraw.
    getContext().getParentContext().getPanel().updateUIForPresentatorName("fileName");
    getContext().getParentContext().getPanel().updateUI();
  }
  
  public String getHint() {
    return "Открыть файл Xml";
  }
  public String getIcon() {
    return ResourceStrings.btFileOpen;
  }
}
