/*
 * Packs files into a zip archive beside the first file, unpacks an archive into its own folder,
 * and fetches remote content into a file or a string. zipFiles sends each path through the two
 * doZip overloads, which recurse into folders and stream file bytes through write2Archive.
 * unzipFile extracts entries through writeFromArchive and returns the paths it wrote.
 * uploadFile2ListFile ties these to an upload folder taken from system properties: it rejects
 * names that resolve outside that folder, unzips zip names and passes other names through.
 * Failures are logged and reported as null or as a shorter result, not thrown.
 */
package ru.raltezo.cartography.core;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

import ru.branerix.common.SysProperties;

public class Utils {
	
	static final Logger logger = Logger.getLogger(Utils.class);
	
	/**
	 * Returns the archive path, made by adding ".zip" to the first file's full name in its own
	 * folder. For example, {"/data/a.xml","/data/b.xml"} gives /data/a.xml.zip holding a.xml and
	 * b.xml. It returns null for a null or empty array, or when any step throws, including a first
	 * name with no parent folder.
	 */
	public static String zipFiles(final String[] fileNames) {
        if (fileNames == null || fileNames.length == 0) return null;
        File firstFile = new File(fileNames[0]);
        String fileName = null;
        try {
            fileName=firstFile.getParent().concat(File.separator).concat(firstFile.getName()).concat(".zip");
            logger.debug("zip file name="+fileName);
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(fileName));
            
            // All arguments write into one stream, so two arguments that give the same entry name
            // make putNextEntry throw, and the method returns null.
            for (int i=0; i < fileNames.length; i++) {
            	File file = new File(fileNames[i]);
                doZip(file, out);
            }
            // Closing writes the zip's central directory, so the file is a readable archive only
            // after this call.
            out.close();
        }
        catch (Exception e) {
        	logger.error(e.getMessage(), e);
        	return null;
        }
        return fileName;
    }
	
    /**
     * Handles one top-level argument. A folder adds its contents without its own name. A plain
     * file becomes an entry named by its bare name, whatever folder it is in.
     */
    private static void doZip(File dir, ZipOutputStream out) throws IOException {
    	logger.debug("zip file="+dir.getPath());
        if (dir.isDirectory()) {
            // Each entry is named with its path below the zipped directory, so files of one name
            // in different folders stay apart.
            for (File f : dir.listFiles()) doZip(f, out, "");
        } else {
            out.putNextEntry(new ZipEntry(dir.getName()));
            write2Archive(new FileInputStream(dir), out);
        }
    }

    /**
     * Recursive step below a top-level folder. The prefix is the path of folders already entered
     * and ends in "/": folder x holding y/z.txt gives entries "y/" and "y/z.txt".
     */
    private static void doZip(File file, ZipOutputStream out, String prefix) throws IOException {
    	logger.debug("zip file="+file.getPath());
        String name = prefix + file.getName();
        if (file.isDirectory()) {
            // The trailing slash marks a folder entry in the zip format, so empty folders are
            // kept.
            out.putNextEntry(new ZipEntry(name + "/"));
            for (File f : file.listFiles()) doZip(f, out, name + "/");
        } else {
            out.putNextEntry(new ZipEntry(name));
            write2Archive(new FileInputStream(file), out);
        }
    }
    
    /**
     * Copies the whole input in 1 KB chunks and closes only the input, leaving the zip stream open
     * for the entries that follow.
     */
    private static void write2Archive(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 only at end of stream; a count of 0 writes nothing and the loop goes on.
        while((len = in.read(buffer)) >= 0) {
            out.write(buffer, 0, len);
        }
        in.close();
    }
      
    
    
	/**
	 * Extracts next to the archive: /up/a.zip holding b.xml writes /up/b.xml. Returns null if the
	 * archive is missing or unreadable. Otherwise returns the extracted file paths in entry order,
	 * ending early if an IOException breaks the loop.
	 */
	public static String[] unzipFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists() || !file.canRead()) {
        	logger.error("File cannot be read:" + filePath);
        	return null;
        }
        List <String> rez = new ArrayList<String>();        
        try {
        	ZipFile zip = new ZipFile(filePath);
        	// The absolute form gives even a relative archive name a parent folder to check
        	// entries against.
        	File baseDir = file.getAbsoluteFile().getParentFile();

            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                // skip entries that would be extracted outside the archive's directory
                if (baseDir != null && !new File(baseDir, entry.getName()).getCanonicalPath()
                        .startsWith(baseDir.getCanonicalPath() + File.separator)) {
                    logger.error("Skipping zip entry outside target directory:" + entry.getName());
                    continue;
                }
                // Folder entries only create folders and are not added to the result.
                if (entry.isDirectory()) {
                    (new File(file.getParent(), entry.getName())).mkdirs();
                    continue;
                }
                writeFromArchive(zip.getInputStream(entry),
                    new BufferedOutputStream(new FileOutputStream(
                        new File(file.getParent(), entry.getName()))));
                // Recorded only after the write returns, so an entry whose write threw is not
                // listed.
                String re = new File(file.getParent()) + File.separator+entry.getName();
                rez.add(re);
                logger.debug("unzip file="+re);
            }          
            zip.close();          
        } catch (IOException e) {
        	logger.error(e.getMessage(), e);
        }
        return rez.toArray(new String[rez.size()]);
    } 
	
	/**
	 * Same chunked copy as write2Archive, but it closes both streams, because each extracted file
	 * has its own output.
	 */
	private static void writeFromArchive(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int len;

        while((len = in.read(buffer)) >= 0) {
            out.write(buffer, 0, len);
        }
        out.close();
        in.close();
    }
	
    /**
     * Returns only the first line of the file, or null if the file is empty, missing or
     * unreadable. Unlike the other helpers, it needs an instance.
     */
    public String readFromFile(String fileName) {
        String DataLine="";
        try {
            File inFile = new File(fileName);
            BufferedReader br =new BufferedReader(new InputStreamReader(new FileInputStream(inFile)));
            DataLine = br.readLine();
            br.close();
            return DataLine;
        }
        catch (FileNotFoundException ex) {
        	logger.error(ex.getMessage(), ex);
            return null;
        }
        catch (IOException ex) {
        	logger.error(ex.getMessage(), ex);
            return null;
        }
    }
	
	/**
	 * Saves the URL's body to pathTempFile one byte at a time. On failure it logs and returns with
	 * no signal, and any bytes already written stay in the file.
	 */
	public static void loadFileFromInternet(String pathTempFile, String url) {
		logger.debug("loadFileFromInternet url="+url);
		DataInputStream in = null;
		FileOutputStream fOut = null;
		try {
	    	
	        int data = 1;
            
	        URL remoteFile = new URL(url);
	        URLConnection fileStream = remoteFile.openConnection();
	        fOut = new FileOutputStream(pathTempFile);
	        
	        new DataOutputStream(fOut); 
            in = new DataInputStream(fileStream.getInputStream());
            
            while ((data = in.read()) != -1) fOut.write(data);
	    }
	    catch (Exception e) {
	    	logger.error(e.getMessage(), e);
	    	return;    
	    }
	    finally {
            // Runs whether the try ends normally or by an exception, so both streams get closed.
            try {
                if (in != null) in.close();
                if (fOut != null) {
                    fOut.flush();
                    fOut.close();
                }
            }
            catch (Exception fex) {
            	logger.error(fex.getMessage(), fex);
            }
        }
	}
	
	/**
	 * Reads the response as UTF-8 and returns it as one string, or null on any failure.
	 */
	public static String load2StringFromInternet(String url) {
	    logger.debug("load2StringFromInternet url="+url);
	    BufferedReader br = null;
	    try {
	        URL remoteFile = new URL(url);
	        URLConnection fileStream = remoteFile.openConnection();
	    
	        br = new BufferedReader(new InputStreamReader(fileStream.getInputStream(), "UTF-8"));
	     
	        String inputLine;
	     
	        StringBuilder response = new StringBuilder(); 
	     
	        // readLine drops line terminators, so the lines are joined with nothing between them.
	        while ((inputLine = br.readLine()) != null) {
	            response.append(inputLine);
	        }
	        br.close();
	        
	        String rez = response.toString();
	     
	        // Turns Java escape sequences in the body, such as \n or \", into the characters they
	        // denote.
	        rez = StringEscapeUtils.unescapeJava(rez);
	        logger.debug("load2StringFromInternet rez="+rez);
	        return rez;
	    }
	    catch (Exception e) {
	    	logger.error(e.getMessage());
	    	return null;    
	    }
        
	}
	
	/**
	 * Maps an uploaded name to local files. A zip name gives its extracted files; any other name
	 * gives a one-element array with its full path. Returns null if the name leaves the upload
	 * folder or anything throws.
	 */
	public static String[] uploadFile2ListFile(String filename) {
        String[] fileList = null;
        try {
            // The second argument is used when the property is not set.
            String path = SysProperties.getProperty("upload.path", "c:/upload");
            if (path == null) path = File.createTempFile("create", ".xml").getParent();
            String fileUrl = path + File.separator + filename;
            if (fileUrl == null || fileUrl.trim().equals("")) return null;
            // Stops names such as "../x.xml" from reaching files outside the upload folder.
            if (!isInsideDir(path, fileUrl)) {
                logger.error("File is outside upload directory:" + filename);
                return null;
            }
                       
            // The test finds ".zip" anywhere in the name, not only at its end.
            if (filename.indexOf(".zip") > -1)  fileList = unzipFile(fileUrl); 
           
            else {
            	fileList = new String[1];
            	fileList[0] = fileUrl;
            }
        }
        catch (Exception e) {
        	logger.error(e.getMessage(), e);
        }
        return fileList;
    }
	
	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
	 * test.
	 */
	private static boolean isInsideDir(String dir, String filePath) throws IOException {
		String base = new File(dir).getCanonicalPath();
		String target = new File(filePath).getCanonicalPath();
		// The added separator keeps out a sibling with a longer name: base /up does not admit
		// /upload/x, and /up is not inside itself.
		return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}
	
	/**
	 * Unzips the archive named by the first argument, or a built-in path, and prints the first
	 * extracted path.
	 */
	public static void main(String args[]) {
		String[] files = new String[2];
		files = Utils.unzipFile(args.length > 0 ? args[0] : "c:/3/XMLExport_04032016_s.xml.zip");
		
		System.out.println(files[0]);
	}

}
