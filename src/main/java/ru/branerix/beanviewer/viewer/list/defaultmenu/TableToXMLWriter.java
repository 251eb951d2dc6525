/*
 * Writes a table model to a UTF-8 XML file one line at a time. The file holds the declaration, a
 * dataxml root with a fixed name and a creation date, and a table element with the column and row
 * counts. Inside it come one element for the column names and one for the column types, each as
 * numbered attributes, and then a data element with one row element per model row. Names and
 * values pass through escape, and dates through df. I/O errors are printed rather than thrown.
 */
package ru.branerix.beanviewer.viewer.list.defaultmenu;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.branerix.beanviewer.core.table.TableWithModel;

public class TableToXMLWriter {
    /**
     * One shared pattern for the createdate attribute and for Date cell values.
     */
    static SimpleDateFormat df=new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        /**
         * Writes the table as XML. Markup characters in values and column names are escaped.
         */
        public static void  write(TableWithModel<?> model, String absolutePath){
            File xmlFile=new File(absolutePath);
            if(xmlFile.getParentFile()!=null && !xmlFile.getParent().isEmpty() && !xmlFile.getParentFile().exists()) xmlFile.getParentFile().mkdirs();
            String []listTypes=new String[model.getColumnCount()];
            String lf="\n";
            FileOutputStream out=null;
            // The outer catch covers opening the file, and the inner catch covers every write.
            try {
                String st="<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
                out=new FileOutputStream(absolutePath);
                try {
                    // getBytes encodes as UTF-8, matching the declaration, so the Cyrillic
                    // text decodes correctly.
                    out.write((st+lf).getBytes(StandardCharsets.UTF_8));
                    // The name attribute is fixed text. It is written with entities already
                    // because it does not pass through escape.
                    String s0="&lt;неизвестное наименование&gt;";
                    st="<dataxml version=\"1.0\" name=\""+s0+"\" createdate=\""+df.format(new Date())+"\">";
                    out.write((st + lf).getBytes(StandardCharsets.UTF_8));
                    st="<table columncount=\""+String.valueOf(model.getColumnCount()).trim()+"\""+
                        " rowcount=\""+String.valueOf(model.getRowCount()).trim()+"\">";
                    out.write((st + lf).getBytes(StandardCharsets.UTF_8));
                    st="<columnnames ";String stt="<columntypes ";

                        for (int i = 0; i < model.getColumnCount(); i++) {
                            // Attributes are numbered from 1, so column 0 becomes n1 in
                            // columnnames and type1 in columntypes.
                            String s=" n"+String.valueOf(i+1).trim()+"=\""+escape(model.getColumnName(i).trim())+"\" ";
                            st=st.concat(s);
                            // The type is guessed from row 0 only, so a column whose first value
                            // is null or of another class is typed String.
                            listTypes[i]=getColumnType(model.getValueAt(0,i));
                            s=" type"+String.valueOf(i+1).trim()+"=\""+listTypes[i]+"\" ";
                            stt=stt.concat(s);
                        }
                    st=st.concat("/>");
                    out.write((st + lf).getBytes(StandardCharsets.UTF_8));
                    stt=stt.concat("/>");
                    out.write((stt + lf).getBytes(StandardCharsets.UTF_8));
                    out.write(("<data>" + lf).getBytes(StandardCharsets.UTF_8));
                    for (int r = 0; r < model.getRowCount(); r++) {
                        st="<row>";
                        for (int c = 0; c < model.getColumnCount(); c++) {
                            Object o = model.getValueAt(r,c);
                            // Each cell becomes an element named after its 1-based column, with a
                            // space before the closing tag: the value a&b in column 1 gives
                            // <n1>a&amp;b </n1>. A null value is written as the text null.
                            String s=" <n"+String.valueOf(c+1).trim()+">"+escape(o instanceof Date?df.format((Date)o):String.valueOf(o))+" </n"+String.valueOf(c+1).trim()+">";
                            st = st.concat(s);
                        }
                        st=st.concat("</row>");
                        out.write((st + lf).getBytes(StandardCharsets.UTF_8));
                    }
                    out.write(("</data>" + lf).getBytes(StandardCharsets.UTF_8));
                    out.write(("</table>" + lf).getBytes(StandardCharsets.UTF_8));
                    out.write(("</dataxml>" + lf).getBytes(StandardCharsets.UTF_8));
                    out.close();
                }catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
    }

    private static String escape(String s) {
        // The ampersand is replaced first so that the entities added by the later replacements are
        // not escaped again: < becomes &lt;, not &amp;lt;.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The four classes are exclusive, so at most one check matches. Any other class, and null,
     * gives String.
     */
    private static String getColumnType(Object value) {
        String rez="String";
        if(value instanceof Date) rez="Date";
        if(value instanceof Double) rez="Double";
        if(value instanceof Integer) rez="Integer";
        if(value instanceof Boolean) rez="Boolean";
        return rez;
    }
}
