/*
 * Writes the first selected Mapnik definition as a Mapnik XML map file, named after the
 * definition, in the process working directory. actionPerformed looks up one proxy per entity type
 * for the page, reloads the definition and hands it to exportData. exportData emits the Map
 * element, its font sets, the distinct styles and then the layers. Each nested font set, style,
 * rule, layer and connection parameter is fetched again by id before writing, so the write helpers
 * rely on the proxy fields set at the start of actionPerformed. Attribute values pass through
 * edgingQuotes, while element text and keys are written as they are.
 */
package ru.raltezo.cartography.mapnik.definition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.ConnectionParameterWSProxy;
import ru.branerix.client.soap.proxy.cartography.FontSetWSProxy;
import ru.branerix.client.soap.proxy.cartography.LayerWSProxy;
import ru.branerix.client.soap.proxy.cartography.MapnikDefinitionWSProxy;
import ru.branerix.client.soap.proxy.cartography.RuleWSProxy;
import ru.branerix.client.soap.proxy.cartography.StyleWSProxy;
import ru.branerix.ws.objects.cartography.entities.AbstractTag;
import ru.branerix.ws.objects.cartography.entities.ConnectionParameter;
import ru.branerix.ws.objects.cartography.entities.FontSet;
import ru.branerix.ws.objects.cartography.entities.Layer;
import ru.branerix.ws.objects.cartography.entities.MapnikDefinition;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.Style;
import ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt;

public class MapnikDefinitionSaveBtn extends BeanViewerAction<ViewerContext>{
    /**
     * Set on each actionPerformed call for the current page; the write helpers read them and
     * cannot run before that.
     */
    MapnikDefinitionWSProxy proxy;
    FontSetWSProxy proxyFontSet;
    StyleWSProxy proxyStyle;
    LayerWSProxy proxyLayer;
    RuleWSProxy proxyRule;
    ConnectionParameterWSProxy proxyConn;
    public MapnikDefinitionSaveBtn() {
    }
	
    public void actionPerformed(Object message) {
	proxy   = (MapnikDefinitionWSProxy)CurrentProxyFactory.getProxy(MapnikDefinition.class,getContext().getKeyPage());      
	proxyFontSet = (FontSetWSProxy)CurrentProxyFactory.getProxy(FontSet.class,getContext().getKeyPage());   
        proxyStyle = (StyleWSProxy)CurrentProxyFactory.getProxy(Style.class,getContext().getKeyPage());   
        proxyLayer = (LayerWSProxy)CurrentProxyFactory.getProxy(Layer.class,getContext().getKeyPage());   
        proxyRule = (RuleWSProxy)CurrentProxyFactory.getProxy(Rule.class,getContext().getKeyPage());   
        proxyConn = (ConnectionParameterWSProxy)CurrentProxyFactory.getProxy(ConnectionParameter.class,getContext().getKeyPage());   
        // Pushes edits from the panel into its object before the selection is read.
        getContext().getParentContext().getPanel().updateMainObject();
	List<Object> list = getContext().getPresentator().getSelectedItems();
        // With nothing selected, no file is written and the panel is not refreshed.
        if (list == null || list.isEmpty())
            return;
        
        // Only the first selected definition is exported even when several are selected; it is
        // reloaded by id to get its full arrays.
        MapnikDefinitionExt md = (MapnikDefinitionExt)list.get(0);
        md = (MapnikDefinitionExt)proxy.getCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()),md.getId());
        // The name becomes the file name, so a definition named roads is written to roads.xml,
        // resolved against the working directory.
        String fileName = md.getName() + ".xml";
        exportData(md,fileName);
        getContext().getParentContext().getPanel().updateUI();
    }

    private void exportData(MapnikDefinitionExt md, String fileName){
        try {
            // A null target ends the export with no file and no message.
            File target = resolveOutputFile(fileName);
            if (target == null)
                return;
            // OutputStreamWriter without a charset writes in the platform default encoding.
            PrintWriter xml = new PrintWriter(
                              new OutputStreamWriter(
                              new FileOutputStream(
                              target)));
            // An empty internal DTD subset, followed by the description inside an XML comment.
            xml.println("<!DOCTYPE Map [");
            xml.println("");
            xml.println("]>");
            xml.println("<!--");
            xml.println("    " + md.getDescription());
            xml.println("-->");
            xml.println("<Map");

            // Definition tags become attributes of the Map start tag, which is why the closing >
            // is printed only after them.
            if (md.getTags() != null && md.getTags().length>0){
                writeMDTags(xml,md.getTags());
            }
            xml.println(">");

            if (md.getFontsets() != null && md.getFontsets().length>0){
                writeMDTags(xml,md.getFontsets());
            }

            // Styles are collected from the layers, skipping any already in the list by equals, so
            // a style shared by several layers is written once. All styles are written before the
            // layers that name them.
            List<Style> listStyle = new ArrayList<Style>();
            if (md.getLayers() != null && md.getLayers().length>0){
                for (int i=0; i<md.getLayers().length;i++){
                    if (!listStyle.contains(md.getLayers()[i].getStyle()))
                        listStyle.add(md.getLayers()[i].getStyle());
                }
                
                writeMDStyles(xml,listStyle);
                
                writeMDLayers(xml,md.getLayers());
            }

            xml.println("");
            xml.println("");
            xml.println("");
            xml.println("");
            xml.println("</Map>");
            xml.close();
        } catch (IOException ex) {
            // A failure to open or write the file is shown in an error dialog carrying the
            // exception message.
            InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new ErrorMessage("Ошибка", new String[]{"Не удалось сохранить файл: " + ex.getMessage()}),
                    new BeanViewerAction[]{new MessageOKButton()});
        }
    }

    /**
     * Both paths are made canonical, then the target's parents are walked upward, and the target
     * is returned only if the working directory is one of them. Example: "a.xml" gives base/a.xml,
     * whose parent is base, so it is returned; "../a.xml" resolves beside base, the walk reaches
     * the root without a match, and the result is null.
     */
    private File resolveOutputFile(String fileName) throws IOException {
        File base = new File("").getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        for (File f = target.getParentFile(); f != null; f = f.getParentFile()) {
            if (f.equals(base))
                return target;
        }
        return null;
    }

    private void writeMDLayers(PrintWriter xml, Layer[] layers){
        for (int i=0; i<layers.length;i++){
            // Each layer is reloaded by id to get its SRS, style, tags, data source and connection
            // parameter.
            Layer lay = proxyLayer.getCurrentObject(InitializedVariable.context, layers[i].getId());

            // The srs attribute takes the description of the layer's SRS entity; layer tags follow
            // as further attributes before the closing >.
            xml.println(" <Layer name=" + edgingQuotes(lay.getName()) + " srs=" + edgingQuotes(lay.getSrs().getDescription()));
            if (lay.getTags() != null && lay.getTags().length>0){
                writeMDTags(xml, lay.getTags());
            }
            xml.println("      >");
            xml.println("  <StyleName>" + lay.getStyle().getName() + "</StyleName>");
            xml.println("  <Datasource>");
            if (lay.getDatasource() != null && lay.getDatasource().length>0){
                // Data source entries and then connection parameter tags both become Parameter
                // elements inside the same Datasource.
                writeMDTags3(xml,lay.getDatasource());
            }
            if (lay.getConnectionParameter() != null){
                ConnectionParameter curObj = proxyConn.getCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()),
                       lay.getConnectionParameter().getId());
                if (curObj.getTags() != null && curObj.getTags().length>0){
                    writeMDTags3(xml,curObj.getTags());
                }
            }
            xml.println("  </Datasource>");
            xml.println(" </Layer>");
        }
    }
    
    private void writeMDStyles(PrintWriter xml, List<Style> listStyle){
        Style style = null;
        Rule rule=null;
        for (int i=0; i<listStyle.size();i++){

             style = proxyStyle.getCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()),
                    listStyle.get(i).getId());
             xml.println(" <Style name=" + edgingQuotes(style.getName()) + ">");
             // Each rule is reloaded by id, and its tags are written as child elements through
             // writeMDTags2.
             for(int j=0;j<style.getRules().length;j++){
                xml.println("  <Rule>");
                rule = proxyRule.getCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()),
                       style.getRules()[j].getId());
                if (rule.getTags() != null && rule.getTags().length>0){
                    writeMDTags2(xml,rule.getTags());
                }
                xml.println("  </Rule>");
             }
             xml.println(" </Style>");
        }        
    }
    
    /**
     * The FontSet name comes from the array entry, but the font comes from the reloaded font set,
     * and only its first tag is written, as a single Font attribute.
     */
    private void writeMDTags(PrintWriter xml, FontSet[] fontsets){
        for (int i=0; i<fontsets.length;i++){

            xml.println(" <FontSet name=" + edgingQuotes(fontsets[i].getName()) + ">");


            FontSet curObj = proxyFontSet.getCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()),
                  fontsets[i].getId());
            if (curObj.getTags() != null && curObj.getTags().length>0){
                xml.println("  <Font " + curObj.getTags()[0].getKey() + "=" +
                    edgingQuotes(curObj.getTags()[0].getValue()) + "/>");
            }

            xml.println(" </FontSet>");
        }
    }
    
    /**
     * Writes key=value pairs as attribute lines inside an open start tag; the value is quoted by
     * edgingQuotes, the key is not.
     */
    private void writeMDTags(PrintWriter xml, AbstractTag[] tags){
        for (int i=0; i<tags.length;i++){
 		  xml.println("   " + tags[i].getKey() + "=" + edgingQuotes(tags[i].getValue()));
        }
    }
	
    /**
     * Picks one of three forms by value. A null value gives an empty element <K />. A value
     * containing a double quote is treated as attribute text, so key K with value a="1" gives <K
     * a="1" />. Any other value becomes element text, as in <K>v</K>.
     */
    private void writeMDTags2(PrintWriter xml, AbstractTag[] tags){
        for (int i=0; i<tags.length;i++){
            if (tags[i].getValue() == null)
                xml.println("   <" + tags[i].getKey() + " />");
            else if (tags[i].getValue().indexOf("\"")>-1)
                xml.println("   <" + tags[i].getKey() + " " + tags[i].getValue() + " />");
            else
                xml.println("   <" + tags[i].getKey() + ">" + tags[i].getValue() + "</" + tags[i].getKey() + ">");
        }
    }
    
    private void writeMDTags3(PrintWriter xml, AbstractTag[] tags){
        for (int i=0; i<tags.length;i++){
            String st = "   <Parameter name=" + edgingQuotes(tags[i].getKey()) ;
            // A null or blank value gives a self-closing Parameter; otherwise the trimmed value
            // becomes the element text.
            if (tags[i].getValue() == null || tags[i].getValue().trim().equals("")) 
                st += "/>";
            else
                st += ">"+tags[i].getValue().trim() + "</Parameter>";
            xml.println(st);
        }
    }
    
    /**
     * Null or blank input gives a pair of empty quotes; otherwise double quotes become single
     * quotes and the result is wrapped, so ab"c becomes "ab'c".
     */
    private String edgingQuotes(String st){
        if (st == null || st.trim().equals("")){
              st = "\"\"";
        }
        else{
              st=st.replaceAll("\"","'");
              st="\""+st+"\"";
        }
          
        return st;
    }
 
    public String getHint() {
		return "Сохранить настройки";
	}


	public String getIcon() {
		return ResourceStrings.btFileSave;
	}
}
