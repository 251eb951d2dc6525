/*
 * Finds the concrete subtypes of a given type among the application's classes. On first use it
 * collects class names by walking the directory the system class loader resolves for the "ru"
 * resource, or, if that fails, for example when the URL is not a file: URI, by reading a
 * classes.lst resource with one name per line. get loads each name with Class.forName and keeps
 * those that are assignable to the type, not interfaces, not abstract and not the type itself. The
 * name list is built once, inside the lazily created singleton.
 */
package ru.branerix.beanviewer.core.system;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class ClassHeritorsLoader {
	
	private Logger logger = Logger.getLogger(ClassHeritorsLoader.class.getName());
	private List<String> projectClasses = new ArrayList<String>();
	
	private static ClassHeritorsLoader classHeritorsLoader;
	
	private ClassHeritorsLoader(){
		getClassesList();
	}
	
	private void getClassesList(){
		URL url = ClassLoader.getSystemClassLoader().getResource("ru");
		try {
			URI uri = url.toURI();
			logger.fine(uri.toASCIIString());
			File f = new File(uri);
			// Prefix is the path up to the last "ru" with separators as '&': for /app/classes/ru
			// it is "&app&classes&".
			String prefix = f.getAbsolutePath().substring(0, 
					f.getAbsolutePath().lastIndexOf("ru")).replace(File.separatorChar, '&');
			getDirectories(f, prefix);
		} catch (Exception e) {
			logger.severe("exception = " + e.getMessage());
			loadFromResurce();
		}
	}
	
	private void loadFromResurce(){
		URL resource = getClass().getResource("classes.lst");
		logger.fine("path to classes.lst: " + resource);
		if (resource == null)
			throw new RuntimeException("unable to locate classes.lst");
		StringBuffer sb = readFile(getClass().getResourceAsStream("classes.lst"));
		String[] classes = sb.toString().split("\n");
		projectClasses.addAll(Arrays.asList(classes));
		logger.fine("projectClasses: " + projectClasses);
	}
	
	private StringBuffer readFile(InputStream is){
		StringBuffer sb = new StringBuffer();
		try{
			byte[] buff = new byte[1024];
			int len = 0;
			while ((len = is.read(buff))>0) sb.append(new String(buff, 0, len));
		} catch (IOException e){
			logger.severe("exception = " + e.getMessage());
		}
		return sb; 
	}
	
	private <E> void getDirectories(File f, String prefix){
		if (f.isDirectory()){
			File[] files = f.listFiles(new FileFilter() {
				public boolean accept(File pn) {
					return pn.isDirectory() || pn.getAbsolutePath().endsWith(".class");
				}
			});
			for (File file : files) getDirectories(file, prefix);
		} else {
			// separators become '&' so the classpath prefix can be stripped before turning the path into a class name
			String cn  = f.getAbsolutePath().replace(File.separatorChar, '&').replaceFirst(Pattern.quote(prefix), "").replace('&', '.');
			// Removes the extension, giving "ru.x.A".
			if (cn.lastIndexOf(".class")>0) cn = cn.substring(0, cn.lastIndexOf(".class"));
			logger.fine("cn: " + cn);
			projectClasses.add(cn);
		}
	}
	
	public <E> List<Class<? extends E>> get(Class<E> cls){
		List<Class<? extends E>> ret = new ArrayList<Class<? extends E>>();
		for (String clsName : projectClasses) {
			try {
				// Names that fail to load are logged and skipped, so the result holds only
				// loadable classes.
				Class<?> c = Class.forName(clsName);
				if (cls.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers()) && !cls.equals(c)) 
					ret.add((Class<? extends E>) c);
			} catch (ClassNotFoundException e) {
				logger.severe(e.getMessage());
			}
		}
		return ret;
	}
	
	public static ClassHeritorsLoader getInstance(){
		// Created on the first call; the class list is filled only in the constructor, so it stays
		// fixed afterwards.
		if (classHeritorsLoader == null) classHeritorsLoader = new ClassHeritorsLoader();
		return classHeritorsLoader;
	}
	
	public static <E> List<Class<? extends E>> getHeritors(Class<E> cls){
		return getInstance().get(cls);
	}
	
}
