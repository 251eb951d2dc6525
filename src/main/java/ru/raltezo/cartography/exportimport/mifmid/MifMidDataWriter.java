/*
 * Exports ways and nodes as a MIF/MID pair. InitMifMid opens both files and writes the header,
 * InitColumn writes the column list and the Data marker, and exportData then writes each object as
 * one MID row plus one MIF object, so the order in the two files matches. Column values come from
 * getValueTag, which checks id flags, then a fixed value, then the object's tags. The MID fields
 * are joined with the ";" declared in the header.
 */
package ru.raltezo.cartography.exportimport.mifmid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.exportimport.ColumnTag;
import ru.raltezo.cartography.exportimport.CommonWriter;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class MifMidDataWriter  extends CommonWriter
{
    

    
    
    public PrintWriter[] InitMifMid(String nameFile,String encode)
    {
        try 
        {
        
        // Everything from the last dot of the file name is cut, so "a.b.mif" becomes "a.b".
        if (new File(nameFile).getName().indexOf(".")>0)
        {
          nameFile = nameFile.substring(0,nameFile.lastIndexOf("."));
        }
        
        
        PrintWriter mif = new PrintWriter(new OutputStreamWriter(new FileOutputStream(new File(nameFile+".MIF").getAbsoluteFile()), encode));
        PrintWriter mid = new PrintWriter(new OutputStreamWriter(new FileOutputStream(new File(nameFile+".MID").getAbsoluteFile()), encode));
        mif.println("Version 300");
        // "UTF8" in any case is written as "UTF-8". Every other encoding is declared as
        // WindowsCyrillic.
        mif.println("Charset \"" + ("UTF8".equalsIgnoreCase(encode) ? "UTF-8" : "WindowsCyrillic") + "\"");
        mif.println("Delimiter \";\"");
        mif.println("CoordSys Earth Projection 1,0");
        return new PrintWriter[]{mif,mid};    
        }
        catch(Exception e)
        {
            // On failure the cause is passed on, so exportData stops with it.
            throw new IllegalStateException("Cannot open " + nameFile + ".MIF/.MID", e);
        }
        
    }
    
    public void InitColumn(PrintWriter mif,PrintWriter mid)
    {
    // NUMBER columns are declared as Integer and any other type as Char(255). The count comes from
    // the same list that drives the row writers.
    mif.println("Columns "+getColumnTags().size());        
    for (ColumnTag ct : getColumnTags())
    {
    StringBuilder name = new StringBuilder(ct.getNameFile()).append(" ");
    if (ct.getType()==ColumnTag.NUMBER)
    {
        name.append("Integer");
    }
    else
    {
        name.append("Char(255)");   
    }
    mif.println(name);
    }
    mif.println("Data");            
    }
    
    
    private String getValueWithType(ColumnTag ct, Object value)
    {
        StringBuilder st = new StringBuilder();
        if (ct.getType()==ColumnTag.TEXT)
        {
            // TEXT values are wrapped in double quotes; quotes inside the value are doubled.
            st.append('"').append(String.valueOf(value).replace("\"", "\"\"")).append('"');
        }
        else
        {
            st.append(value);
        }   
        return st.toString();
    }
    
    /**
     * Picks the column's value in this order: the object id, object id or datasource id flag, then
     * a non-empty fixed value, then the first tag whose key equals getNameNK. For example, a
     * column with nameNK "name" and no flags or fixed value writes the value of the "name" tag, or
     * "" when no such tag exists.
     */
    private String getValueTag(ColumnTag ct,AbstractMapEntry w)
    {
        if (ct.isIdInNK())
        {
            return getValueWithType(ct, w.getId());     
        }
        else if (ct.isIdObject())
        {
            return getValueWithType(ct, w.getObjectid());        
        }
        else if (ct.isIdDs())
        {
            return getValueWithType(ct, w.getDatasourceid());        
        }
        else if (ct.getValue()!=null && !"".equals(ct.getValue()))
        {
            return getValueWithType(ct, ct.getValue());        
        }
        else
        {
            for (Tag t:w.getTags() == null ? new Tag[0] : w.getTags())
            {
                if (ct.getNameNK().equals(t.getKey()))
                {
                    return getValueWithType(ct, t.getValue());        
                }
            }
            return getValueWithType(ct, "");        
        }
    }
    
    
    /**
     * Opens a PostgreSQL connection with user and password read from SysProperties, both
     * defaulting to empty. Failures are only printed, leaving connection2 or stmtcart null.
     */
    public void getConnection2()
    {
        try {
            Class.forName("org.postgresql.Driver");
            connection2 = DriverManager.getConnection(
                    "jdbc:postgresql://203.0.113.10/cartography_ds3",
                    SysProperties.getProperty("mifmid.jdbc.user", ""), SysProperties.getProperty("mifmid.jdbc.password", ""));

            stmtcart = connection2.createStatement();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public Connection connection2=null;
    public Statement stmtcart;
    
    
    /**
     * Replaces the way's tags with every key/value row whose owner_id is the way's id. SQL errors
     * are printed and leave the tags unchanged.
     */
    private void loadTag(Way w)
    {
        try
        {            
        String from =" map_way_tag";
        String sql="Select * from "+from+" where owner_id  ="+w.getId();
        ResultSet rs2 = stmtcart.executeQuery(sql);
        List<Tag> l=new ArrayList<Tag>();
        while (rs2.next())
        {
            String key=rs2.getString("key");
            String value=rs2.getString("value");
            rs2.getLong("owner_id");
            Tag t = new Tag();
            t.setKey(key);
            t.setValue(value);
            l.add(t);
        }
        rs2.close();
        w.setTags(l.toArray(new Tag[0]));
        }
        catch (SQLException e)
        {
        e.printStackTrace();
        }        
    }
    
    
    private void putWay(Way w,PrintWriter mid, PrintWriter mif)
    {
        // A way passed without nodes is replaced by the current object loaded through pWayWSProxy
        // before anything is written.
        if (w.getNodes()==null)
        {
            w=pWayWSProxy.getCurrentObject(InitializedVariable.getContext(keyPage), w.getId());
        }        
        StringBuilder st = new StringBuilder();
        for (ColumnTag ct : getColumnTags())
        {
            if (st.length()>0)
            {
                st.append(";");
            }
            st.append(getValueTag(ct, w));
        }
        mid.println(st.toString());
        Node n1 = w.getNodes()[0];
        Node n2 = w.getNodes()[w.getNodes().length-1];
        // A way whose first and last nodes are equal, or share coordinates, is written as a
        // one-polygon Region and any other as a Pline. For example, four nodes with the last
        // repeating the first give "Region  1", then "4", then four coordinate lines.
        if (n1.equals(n2) || (n1.getLat()==n2.getLat() && n1.getLon()==n2.getLon()))
        {
        mif.println("Region  1");
        mif.println(w.getNodes().length);                
        }
        else
        {        
        mif.println("Pline "+w.getNodes().length);
        }
        for (Node n:w.getNodes())
        {
        // Coordinates are written lon then lat, which MifMidDataReared reads back as x y.
        mif.println(n.getLon()+" "+n.getLat());                
        }
    }
 
    private void putNode(Node n,PrintWriter mid, PrintWriter mif)
    {
    // Each node is reloaded as its current object before writing, so the exported values come from
    // the reloaded node.
    n=nodeWSProxy.getCurrentObject(InitializedVariable.getContext(keyPage), n.getId());
    StringBuilder st = new StringBuilder();
    for (ColumnTag ct : getColumnTags())
    {
        if (st.length()>0)
        {
            st.append(";");
        }
        st.append(getValueTag(ct, n));
    }
    mid.println(st.toString());
    mif.println("Point "+n.getLon() + " "+ n.getLat());
    }
    
    @Override
    public void exportData(ObjectUIList<Way> ways, ObjectUIList<Node> nodes) 
    {
        
        PrintWriter[] writers =InitMifMid(getFileName(), getEncode());
        PrintWriter mif = writers[0];
        PrintWriter mid = writers[1];
        // The column list must follow the header and come before any object.
        InitColumn(mif,mid);
        if (isExportWays())
        {
            for (Object ww:ways)
            {
                putWay((Way) ww,mid,mif);            
                inc();
            }            
        }
        if (isExportNodes())
        {
            for (Object nn:nodes)
            {
                putNode((Node)nn,mid,mif);
                inc();                
            }            
        }
        // Closing flushes both PrintWriters.
        mif.close();
        mid.close();
    }
}
