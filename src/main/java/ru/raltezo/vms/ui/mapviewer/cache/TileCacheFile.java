/*
 * Keeps map tiles as PNG files on disk, one file per tile URI: get returns the stored image or
 * null on a miss, and put writes one.
 */
package ru.raltezo.vms.ui.mapviewer.cache;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;

import javax.imageio.ImageIO;

import org.jxmapviewer.viewer.TileCache;

import ru.branerix.common.SysProperties;

public class TileCacheFile extends TileCache {
	
	private String cachePrefix = null;
	
	private void deleteFile(File file){
		if(!file.exists())return;
		
		// Children are deleted first because a directory that still has entries cannot be deleted.
		String list[] = file.list();
		if(list != null && list.length > 0)
			for(String str : list)
				deleteFile(new File(file.getPath()+File.separator+str));
		file.delete();
	}
	
	public void clearCache(URI src){
		File file = getFile(src);
		deleteFile(file);
	}
	
	public TileCacheFile(String str){
		String dir = SysProperties.getProperty("cache.data.folder", "");		
		if(!dir.trim().equals("")) dir+=File.separator; 
		// The prefix is the cache.data.folder property plus a separator, then str; it is joined to
		// the host with no separator.
		this.cachePrefix = dir + str;
	}
	
	private File getFile(URI src){
		
		// Colons become underscores and the query becomes subfolders, so a query x=1&y=2 adds
		// /x1/y2.
		String path = cachePrefix+src.getHost() + "/" +
				src.getPath().replaceAll(":", "_") +
				(src.getQuery() == null  ? "" : "/" +src.getQuery().replaceAll("=","").replaceAll("&", "/").replaceAll(":", "_") )  ;		
		return new File(path);
	}
	
	@Override
	public BufferedImage get(URI src) throws IOException {
		File file = getFile(src);
		if(file.exists()){
			return ImageIO.read(file);
		}else{
			return null;
		}		
	}

	@Override
	public void needMoreMemory() {}

	@Override
	public void put(URI src, byte bs[], BufferedImage img) {
		System.out.println(src);
		File file = getFile(src);
		try {
			if(!file.exists()){
				File parent = file.getParentFile();
				// Parent folders are created before writing; bs is not used, and write failures
				// are printed, not thrown.
				if(parent != null)parent.mkdirs();
			}
			ImageIO.write(img, "png", file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
