/*
 * SAX handler that flattens an XML document into EntityO nodes keyed by numeric code. Each start
 * tag takes the next code (100, 200, ...), is stored in mapIndex under that code and appended to
 * map under its parent's code, with -1 used for the root. The stack holds the codes of open
 * elements, so its top is always the current parent, and endElement pops it. Attributes become
 * KeyValueO entries owned by the element's code, and the XML editor actions later navigate the
 * tree through map, mapIndex and stepIndex.
 */
package ru.raltezo.cartography.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class SAXModelBuilder extends DefaultHandler {

  /**
   * Codes of the currently open elements; startElement pushes and endElement pops, one each per
   * tag.
   */
  Stack<Integer> stack = new Stack<Integer>();
  /**
   * Parent code to its direct children, in document order.
   */
  HashMap<Integer, List<EntityO>> map = new HashMap<Integer, List<EntityO>>();

  public HashMap<Integer, List<EntityO>> getMap() {
    return map;
  }
  
  public void setMap(HashMap<Integer, List<EntityO>> map) {
    this.map = map;
  }

  /**
   * Element code to its entity, used for lookups such as finding an entity's parent.
   */
  HashMap<Integer, EntityO> mapIndex= new HashMap<Integer, EntityO>();
  
  public HashMap<Integer, EntityO> getMapIndex() {
    return mapIndex;
  }
  
  public void setMapIndex(HashMap<Integer, EntityO> mapIndex) {
    this.mapIndex = mapIndex;
  }

  /**
   * Never reset, so a builder reused for a second parse keeps numbering where the first parse
   * stopped.
   */
  Integer co = 0;

  /**
   * Public and mutable; LevelTopBtn reads it as the root's code, which holds only while it matches
   * the value used during parsing.
   */
  public static Integer stepIndex = 100;

  public void startElement( String namespace, String localname, String qName, Attributes  atts ) throws SAXException{
    try {
      co = co + stepIndex; // Добавляем код узла
      EntityO eo;
      eo = new EntityO();
      eo.setNameO(qName);
      if (atts == null || atts.getLength() <= 0){
      } else {
        // Атрибуты получают отрицательные индексы
        Integer downIndex = (atts.getLength() + 1) * -stepIndex;
        
        KeyValueO[] keyValueOs = new KeyValueO[atts.getLength()];
        for (int i = 0; i < atts.getLength(); i++ ){
          // With 2 attributes, downIndex is -300, so their indexes are -300 and -200; they always
          // run from -(n+1)*100 up to -200 and record the element's code as their owner.
          keyValueOs[i] = new KeyValueO(atts.getQName(i), atts.getValue(i), downIndex + i*stepIndex, co, " ");
        }
        // Добавляем наименование
        String desc = "нет названия";
        // The description prefers the name attribute, then description, then the default text;
        // elements with no attributes get no description at all.
        if (atts.getValue("name") != null) {
          desc = atts.getValue("name");
        } else if (atts.getValue("description") != null) {
          desc = atts.getValue("description");
        }
        eo.setDescription(desc);
        eo.setDesc(keyValueOs);
      }
      // No open element means this is the root, which is filed under parent -1.
      Integer par = -1;
      if (!stack.empty()) {
        par = stack.peek();
      }
      eo.setIndex(co);
      eo.setParent(par);
      mapIndex.put(co,eo);
      List<EntityO> listO = map.get(par);
      if (listO == null) {
        listO = new ArrayList<EntityO>();
      }
      listO.add(eo);
      // Putting the list back covers the case where it was newly created above.
      map.put(par,listO);
      // Pushed only after the node is registered, so its children see this code as their parent.
      stack.push(co);// Фиксируем в стеке индекс
    } catch( NumberFormatException x ) {
      x.printStackTrace();
      // Only NumberFormatException aborts the parse as a SAXException; the other exceptions below
      // are printed and parsing continues.
      throw new SAXException( x.getMessage(), x );
    } catch(NullPointerException x ) {
      x.printStackTrace();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void endElement( String namespace, String localname, String qname ) throws SAXException {
    // Closing a tag restores the enclosing element as the parent for any following siblings.
    stack.pop();
  }

  public void endDocument() throws SAXException {
    System.out.println( "--- end document ---" );
  }
}
