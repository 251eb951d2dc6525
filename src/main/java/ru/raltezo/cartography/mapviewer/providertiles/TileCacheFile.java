/*
 * Stores map tiles as PNG files on disk in place of jxmapviewer's in-memory cache. getFile maps
 * each tile URI to a path under a prefix, and get reads, put writes and clearCache deletes through
 * that one mapping, so all three stay consistent.
 */
package ru.raltezo.cartography.mapviewer.providertiles;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;

import javax.imageio.ImageIO;

import org.jxmapviewer.viewer.TileCache;

import ru.branerix.common.SysProperties;

public class TileCacheFile extends TileCache{
    
    private String cachePrefix=null;
    
    /**
     * Deletes children before the directory itself, since File.delete cannot remove a non-empty
     * directory.
     */
    private void deleteFile(File f)  {
        if (!f.exists()) {
            return;
        }
        String[] chldrns = f.list();
        if (chldrns != null && chldrns.length > 0) {
            for (String cf:chldrns){
                deleteFile(new File(f.getPath()+File.separator+cf));
            }
        } 
        f.delete();
    }
    
    public void clearCache(URI uri){
       File f = getFile(uri);
       deleteFile(f);
    }
    
    public TileCacheFile(String cachePrefix){
        String cprefix = SysProperties.getProperty("cache.data.folder", "");
        // With a blank cache.data.folder, the given prefix alone is used.
        if (!cprefix.trim().equals("")){
             cprefix += File.separator;
        }         
        this.cachePrefix = cprefix+cachePrefix;
    }

    private File getFile(URI uri){
        // The prefix and host are joined with no separator, so the prefix must end with one to get
        // its own folder. Example: host h, path /a/b and query x=1&y=2 map to prefix +
        // h//a/b/x1/y2.
        String fullName =   this.cachePrefix+uri.getHost()+"/"+uri.getPath()+
                (uri.getQuery() == null ? "" : "/"+uri.getQuery().replaceAll("=", "").replaceAll("&", "/").replaceAll(":", "_"));
        File f = new File(fullName);
        return f;
    }
    
    @Override
    public BufferedImage get(URI uri) throws IOException {
        File f = getFile(uri);
        if (f.exists()){
            BufferedImage img = ImageIO.read(f);
            return img;
        }
        // Null signals a cache miss.
        return null;
    }

    @Override
    public void needMoreMemory() {
    }

    @Override
    public void put(URI uri, byte[] arg1, BufferedImage img) {
        File f = getFile(uri);
        try {
            if (!f.exists()){
                File parent = f.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
            }
            ImageIO.write(img, "png", f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
}
