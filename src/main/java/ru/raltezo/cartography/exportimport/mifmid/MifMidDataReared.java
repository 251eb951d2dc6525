/*
 * Reads a MIF/MID pair one object at a time for a CommonReader consumer. The MIF reader r1 is
 * shared: the constructor first passes it to MetaProperty, which consumes the header up to the
 * data section, and then getGeometry reads one graphic object per call. getProperty reads one MID
 * row per geometry in lockstep, so the Nth object gets the Nth attribute row. getNextGeom pairs
 * the two, skips geometries that are empty or repeated, and turns each part into a Node or Way.
 * The shared end flag is set when either file runs out, and after that getNextGeom returns null.
 */
package ru.raltezo.cartography.exportimport.mifmid;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.exportimport.ColumnTag;
import ru.raltezo.cartography.exportimport.CommonReader;
import ru.raltezo.cartography.exportimport.ObjectGeom;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class MifMidDataReared  extends CommonReader
{
 
BufferedReader reader;
/**
 * Reader over the MID file, which holds one attribute line for each MIF object.
 */
BufferedReader midReader;
MetaProperty metaProperty;    

/**
 * Returns the tags for the next MID line, or null when the MID file is exhausted, in which case
 * end is set. If a row cannot be parsed, the line is printed and null is returned without setting
 * end.
 */
public List<Tag> getProperty()
{
    try
    {
          List<Tag> values=    null;
          String line=null;     
          if ((line=midReader.readLine())!=null)
          {          
          try
          {
          values = metaProperty.getValuesFromFile(line);
          }
          catch(Exception e)
          {
          e.printStackTrace();
          System.out.println(line);
          }
          }
          else
          {
          end=true;
          }        
    return values;
    }
    catch(Exception e1)
    {
        e1.printStackTrace();
        return null;
    }
}

/**
 * Set when either file runs out. getNextGeom checks it to stop.
 */
private boolean end=false;

/**
 * Reader over the MIF file. It is positioned after the header once MetaProperty has read from it.
 */
BufferedReader r1 ;
    
    // MIF stores x y; the result is ordered {y, x}
    public double[] getCoord(double x, double y)
    {         
        return new double[]{y,x};            
    }
    

    /**
     * Scans MIF lines until it finds an object keyword and returns that object parsed. Lines it
     * does not recognise, such as Pen, Brush or Center, are skipped by the loop. Because readLine
     * runs before !done is tested, a parse error consumes one more line before the loop stops, and
     * the partly built geom is returned.
     */
    public ObjectGeom getGeometry()
    {
        boolean done = false;
        try
        {
        ObjectGeom geom = null;
        String line=null;
        while (((line=r1.readLine()) != null) && !done)
        {
            try {
            if (line.toLowerCase().startsWith("region"))
            {
            geom=new ObjectGeom();
            String[] parts = line.split(" ");
            int count=1;
            // The writer's "Region  1" has two spaces, so split gives Region, an empty token and
            // 1, and the count comes from parts[2]. "Region 1" has only two tokens and uses
            // parts[1].
            if (parts != null && parts.length > 2)
            {
            count=Integer.parseInt(parts[2]);
            }
            else
            {
                if (parts != null && parts.length > 1) 
                {
                    count=Integer.parseInt(parts[1]);
                }
            }            
            for (int i=0;i<count;i++)
                {
                    ObjectGeom.Geom part = new ObjectGeom.Geom(); 
                    line=r1.readLine();
                    // Each polygon starts with a line holding its point count, followed by that
                    // many coordinate lines.
                    int countr = Integer.parseInt(line.trim());
                    part.setCountr(countr);
                    for (int j=0;j<countr;j++)
                    {
                        line=r1.readLine();
                        parts = line.split(" ");
                        if (parts.length == 2)
                        {
                        Double x = Double.parseDouble(parts[0]);
                        Double y = Double.parseDouble(parts[1]);
                        part.addXY(getCoord(x, y),new double[]{x,y});
                        }
                        else
                        {
                            // An indented line " 37.5 55.7" splits into an empty token, 37.5 and
                            // 55.7, so the coordinates come from parts[1] and parts[2]. Lines with
                            // any other token count are ignored, but countr still holds the
                            // declared number.
                            if (parts.length == 3)
                            {
                            Double x = Double.parseDouble(parts[1]);
                            Double y = Double.parseDouble(parts[2]);
                            part.addXY(getCoord(x, y),new double[]{x,y});
                            }
                        }
                    }
                    geom.getList().add(part);
                }        
            done=true;
            return geom;
             }
                else
                {
                if (line.toLowerCase().startsWith("pline"))
                {
                geom=new ObjectGeom();
                String[] parts = line.split(" ");                
                // "Pline Multiple 2" introduces two sections, each with its own point-count line.
                // "Pline 5" lists five points directly.
                if ("multiple".equals(parts[1].toLowerCase()))
                {
                  int count=Integer.parseInt(parts[2]);
                  for (int i=0;i<count;i++)
                  {
                    ObjectGeom.Geom part = new ObjectGeom.Geom(); 
                    line=r1.readLine();
                    int countr = Integer.parseInt(line.trim());
                    part.setCountr(countr);
                    for (int j=0;j<countr;j++)
                    {
                        line=r1.readLine();
                        parts = line.split(" ");
                        Double x = Double.parseDouble(parts[0]);
                        Double y = Double.parseDouble(parts[1]);
                        part.addXY(getCoord(x, y),new double[]{x,y});
                    }
                    geom.getList().add(part);
                  }
                }
                else
                {
                int count=1;
                if (parts != null && parts.length > 2)
                {
                count=Integer.parseInt(parts[2]);
                }
                else
                {
                count=Integer.parseInt(parts[1]);
                }
                ObjectGeom.Geom part = new ObjectGeom.Geom(); 
                part.setCountr(count);
                for (int j=0;j<count;j++)
                {
                    line=r1.readLine();
                    parts = line.split(" ");
                    Double x = Double.parseDouble(parts[0]);
                    Double y = Double.parseDouble(parts[1]);
                    part.addXY(getCoord(x, y),new double[]{x,y});
                }
                geom.getList().add(part);
                }
                done=true;
                return geom;
                }
                else
                {
                if (line.toLowerCase().startsWith("text"))
                {
                    geom=new ObjectGeom();
                    // A Text object has the string on the next line and its bounding box x1 y1 x2
                    // y2 on the line after.
                    line=r1.readLine().trim();
                    geom.setText(line.replaceAll("\"", ""));
                    line=r1.readLine();
                    String[] parts = line.trim().split(" ");                    
                    
                    ObjectGeom.Geom part = new ObjectGeom.Geom();
                    part.setCountr(1);
                    Double x1 = Double.parseDouble(parts[0]);
                    Double y1 = Double.parseDouble(parts[1]);
                    Double x2 = Double.parseDouble(parts[2]);
                    Double y2 = Double.parseDouble(parts[3]);
                    
                    // The label is placed at the centre of the box: (0,0)-(10,4) gives the point
                    // (5,2).
                    Double x =(x1+x2)/2;
                    Double y =(y1+y2)/2;
                    
                    part.addXY(getCoord(x, y),new double[]{x,y});
                    geom.getList().add(part);
                    done=true;
                    return geom;
                }
                else
                {
                    if (line.toLowerCase().startsWith("point"))
                    {
                    geom=new ObjectGeom();
                    String[] parts = line.split(" ");                    
                    ObjectGeom.Geom part = new ObjectGeom.Geom();
                    part.setCountr(1);
                    Double x = Double.parseDouble(parts[1]);
                    Double y = Double.parseDouble(parts[2]);
                    part.addXY(getCoord(x, y),new double[]{x,y});
                    geom.getList().add(part);
                    done=true;                                
                    return geom;
                    }
                    else
                    if (line.toLowerCase().startsWith("line"))
                    {
                    geom=new ObjectGeom();
                    String[] parts = line.split(" ");                    
                    ObjectGeom.Geom part = new ObjectGeom.Geom();
                    // A Line object holds both endpoints on its keyword line and becomes one
                    // two-point part.
                    part.setCountr(2);
                    Double x = Double.parseDouble(parts[1]);
                    Double y = Double.parseDouble(parts[2]);
                    Double x1 = Double.parseDouble(parts[3]);
                    Double y1 = Double.parseDouble(parts[4]);
                    part.addXY(getCoord(x, y),new double[]{x,y});
                    part.addXY(getCoord(x1, y1),new double[]{x1,y1});
                    geom.getList().add(part);
                    done=true;
                    return geom;
                    }
                    else
                    if (line.toLowerCase().startsWith("arc"))
                    {
                    // Arc, Rect, RoundRect and Ellipse produce a geometry with no parts.
                    // getNextGeom skips such geometries, but their MID row is still consumed.
                    geom=new ObjectGeom();                
                    done=true;
                    return geom;
                    }
                    else
                    if (line.toLowerCase().startsWith("rect"))
                    {
                    geom=new ObjectGeom();                
                    done=true;
                    return geom;
                    }
                    else
                    if (line.toLowerCase().startsWith("roundrect"))
                    {
                    geom=new ObjectGeom();                
                    done=true;
                    return geom;
                    }
                    else
                    if (line.toLowerCase().startsWith("ellipse"))
                    {
                    geom=new ObjectGeom();                
                    done=true;
                    return geom;
                    }                                        
                        
            }
            }
            }}catch(Exception e)
            {
                System.out.println(line);
                e.printStackTrace();
                done = true;
            }
        }
        // A null line means the loop stopped because the MIF file ran out, not because an object
        // was found.
        if (line==null)
        {
        end=true;
        }
        return geom;
    }
    catch(Exception e1)
    {
        e1.printStackTrace();
        return null;
    }
    }
    

    /**
     * Accepts a base name with or without ".mif". It tries upper-case extensions first and falls
     * back to lower-case ones: "roads.mif" opens roads.MIF and roads.MID if roads.MIF exists,
     * otherwise roads.mif and roads.mid. The header must be read through MetaProperty before any
     * getGeometry call.
     */
    public MifMidDataReared(String mif0,String encode) throws IOException
    {
            String mif=mif0;
            if (mif.toLowerCase().endsWith(".mif"))
            {
            mif=mif.substring(0,mif.length()-4);    
            }            
            File mf = new File(mif+".MIF");
            File md = new File(mif+".MID");
            if (!mf.exists())
            {
                 mf = new File(mif+".mif");
                 md = new File(mif+".mid");
            }
            r1 = new BufferedReader(new InputStreamReader(new FileInputStream(mf),encode));
            midReader = new BufferedReader(new InputStreamReader(new FileInputStream(md),encode));
            metaProperty = new MetaProperty(r1);          
    }  

        /**
         * Same as above with explicit files. MetaProperty reads the header from the MIF reader
         * here as well.
         */
        public MifMidDataReared(File mif,File mid,String encode) throws IOException
    {
            r1 = new BufferedReader(new InputStreamReader(new FileInputStream(mif),encode));
            midReader = new BufferedReader(new InputStreamReader(new FileInputStream(mid),encode));
            metaProperty = new MetaProperty(r1);
    }


    
    
    /**
     * Counters printed at the end: i counts returned geometries, j counts geometries read, and k
     * counts extra reads made by the skip loop.
     */
    int i=0,j=0;
    /**
     * The last geometry returned, used to skip an immediate repeat.
     */
    ObjectGeom oldh=null;
    int k=0;
    
    /**
     * A part with one coordinate becomes a Node that carries the row's tags. Any longer part
     * becomes a Way whose Nodes also keep the source x,y. Because of getCoord's swap, lat is taken
     * from coord[0] (the MIF y) and lon from coord[1] (the MIF x).
     */
    protected void parseWayGeom(ObjectGeom geom,List<Tag> values)
    {
        for (ObjectGeom.Geom part : geom.getList())
        {
            if (part.coord.size()==1)
            {
            Node n=new Node();
            n.setCurrentVersion(1);
            double[] dd=part.coord.get(0);
            n.setLat(dd[0]);
            n.setLon(dd[1]);
            n.setAcceptedEntry(1);
            setProperty(values, n);
            geom.getListNode().add(n);                
            }
            else
            {            
                Way w = new Way();
                w.setCurrentVersion(1);
                w.setAcceptedEntry(1);
                List<Node> nn=new ArrayList<Node>();
                for (int i=0;i<part.coord.size();i++)
                {
                Node n=new Node();
                n.setCurrentVersion(1);
                n.setLat(part.coord.get(i)[0]);
                n.setLon(part.coord.get(i)[1]);
                n.setSourceX(part.coordsrc.get(i)[0]);
                n.setSourceY(part.coordsrc.get(i)[1]);
                n.setAcceptedEntry(1);
                nn.add(n);                    
                }
                w.setNodes(nn.toArray(new Node[0]));
                // Only the Way receives the row's tags, not its member nodes.
                setProperty(values, w); 
                geom.getListWay().add(w);            
            }
        }     
    }

    
    @Override
        public ObjectGeom getNextGeom() throws IOException {
        
        // Each geometry read is followed by exactly one getProperty call, including those skipped
        // below, which keeps the MIF objects and MID rows aligned.
        ObjectGeom geom=getGeometry();
         
        if (geom==null || end)
        {
        System.out.println("end");
        System.out.println(j);
        System.out.println(i);
        System.out.println(k);
        return null;
        }
        j++;
        List<Tag> props = getProperty();
        geom.setValues(props);
        
        // Skips geometries with no parts, and those equal to the previous returned one by
        // ObjectGeom.equals, still consuming one MID row each.
        while(!end && (geom.getList().size()==0 || geom.equals(oldh)))
        {
        k++;    
        geom=getGeometry();
        if ( geom==null || end)
        {
        System.out.println("end");
        System.out.println(j);
        System.out.println(i);
        System.out.println(k);
        return null;
        }
        j++;
        props=getProperty();
        geom.setValues(props);
        }
        i++;
        if ((i%500)==0)
        System.out.println(i);

        // If getProperty reached the end of the MID file while reading this geometry's row, the
        // geometry is dropped and null is returned.
        if (end)
        {
        System.out.println("end");
        System.out.println(j);
        System.out.println(i);
        System.out.println(k);
        return null;
        }
        
        parseWayGeom(geom, props);
        oldh=geom;
        return geom;         
    } 
      


    @Override
    public List<ColumnTag> getColumnTags() {
     return metaProperty.getColunm(); 
    }

    }
