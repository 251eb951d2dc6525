/*
 * Reads the column layout from the header of a MIF stream and then splits MID rows into tags that
 * follow that layout. The constructor skips ahead to the Delimiter line and then to the Columns
 * line, and reads that many column definitions into ColumnTags. It reads one line past the last
 * column definition, so the caller's reader is left after the column list, ready for the geometry
 * section. getValuesFromFile then uses the stored delimiter and column order to turn each MID line
 * into one Tag per column.
 */
package ru.raltezo.cartography.exportimport.mifmid;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ru.raltezo.cartography.exportimport.ColumnTag;
import ru.branerix.ws.objects.cartography.Tag;

public class MetaProperty
{
    List<ColumnTag> properties=new ArrayList<ColumnTag>();
    ColumnTag[] columnTags;
    String delimiter;

    public MetaProperty(BufferedReader reader)
    {
        try
        {
        String line=reader.readLine();
        // Lines before Delimiter are skipped. If the header has no Delimiter line, readLine
        // eventually returns null, and the exception this causes is caught below, leaving
        // delimiter and columnTags null.
        while (!line.toLowerCase().startsWith("delimiter"))
        {
        line=reader.readLine();
        }
        String parts[] = line.split(" ");        
        // Delimiter "," becomes the bare comma after quotes are stripped; a single character is
        // later matched literally in split, a longer one such as "\t" as a regex.
        this.delimiter =parts[1].replaceAll("\"", "");  
        while (!line.toLowerCase().startsWith("columns"))
        {
        line=reader.readLine();
        }
        parts = line.split(" ");               
        // The second token is the number of column definitions, so "Columns 3" gives three.
        Integer c = Integer.parseInt(parts[1]); 
        line=reader.readLine().trim();
        // Blank lines between the Columns line and the first definition are skipped.
        while ("".equals(line))
        {
        line=reader.readLine().trim();    
        }
        for (int i=0;i<c;i++)
        {
        // The first token is the column name and the second its type: "Name Char(40)" becomes
        // TEXT, while "Id Integer" or "Area Float" becomes NUMBER.
        parts=line.split(" ");
        ColumnTag t=new ColumnTag(parts[0],parts[0]);
        if (parts.length>1 && parts[1].toLowerCase().contains("char"))
        {
        t.setType(ColumnTag.TEXT);    
        }
        else
        {
        t.setType(ColumnTag.NUMBER);    
        }
        properties.add(t);
        line=reader.readLine().trim();        
        }    
        columnTags=properties.toArray(new ColumnTag[0]);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
            
    }

    public List<Tag> getValuesFromFile(String line)
    {
    String[] ps=line.split((this.delimiter.length()==1 ? Pattern.quote(this.delimiter) : this.delimiter)+"(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
    List<Tag> values=new ArrayList<Tag>();
    for (int i=0;i<columnTags.length;i++)
    {
        Tag t=new Tag();
        t.setKey(columnTags[i].getNameFile());
        // split drops trailing empty fields, so columns past the end of the array get an empty
        // value.
        if (ps.length>i)
        {
            if (columnTags[i].getType()== ColumnTag.TEXT)
             t.setValue(ps[i].replaceAll("\"", ""));
            else
             t.setValue(ps[i]); 
        }
        else
        {
        t.setValue("");    
        }
        values.add(t);
    }
    return values;
    }

    /**
     * Returns the live list that the constructor filled, not a copy.
     */
    public List<ColumnTag> getColunm()
    {
    return properties;
    }
    
}
