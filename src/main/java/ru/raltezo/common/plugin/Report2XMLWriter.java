/*
 * Writes a report-plugin file made of XML text lines, built from a ReportTuning and its matching
 * Plugins record, followed by the plugin's template bytes from the plugins web-service proxy. All
 * state lives in static fields shared by every call. getPluginVersion must run before write,
 * because it sets the report that the list builders read and the plugin whose template getTemplate
 * fetches. write gathers indented lines through addString, inserts a line count into the header,
 * then streams the lines as UTF-8 and appends the template.
 */
package ru.raltezo.common.plugin;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.PluginsSearchCriteria;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.ReportTuning;

public class Report2XMLWriter {
	/**
	 * Number of header lines createXMLTitle produces; write inserts the count at index 4, just
	 * before </xml-data>.
	 */
	public static final int titleLineCount = 5;
	private static final String NEW_LINE_SIMBOL = "\n";
	private static final String TAB_SIMBOL = "\t";
	public static final String lineCountTag = "<line-count>";
	public static final String NULL_VERSION_MESSAGE = "версия не указана";
	public static final String NULL_VERSION_DATE_MESSAGE = "дата не указана";
	private static SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	private static Writer out = null;
	private static int tabCount;
	private static List<String> stringOfFile;
	private static ReportTuning report;
	private static Plugins plugin;
	private static byte[] template;

	private final static Logger logger = Logger.getLogger(Report2XMLWriter.class);

	static String keyPage = "";

	public static String getPluginVersion(ReportTuning currentReport){
		report = currentReport;
		PluginsSearchCriteria searchCriteria = new PluginsSearchCriteria();
		// The class name wrapped in asterisks is the search name and only the first hit is kept;
		// an empty version gives NULL_VERSION_MESSAGE, but a null version is returned as null.
		searchCriteria.setName("*"+currentReport.getClassName()+"*");
		PluginsWSProxy proxy = (PluginsWSProxy) CurrentProxyFactory.getProxy(Plugins.class);
		SearchResultList searchResultList = proxy.getPlugins(InitializedVariable.getContext(keyPage), searchCriteria);
		plugin = null;
		if (searchResultList != null && !searchResultList.isEmpty()) {
			plugin = (Plugins)searchResultList.getObjList()[0];
			return "".equals(plugin.getVersion()) ? NULL_VERSION_MESSAGE : plugin.getVersion();
		}
		return "плагин не указан";
	}

	public static void write(String absolutePath) {
		File xmlFile = new File(absolutePath);
		// A bare file name has no parent, so no directories are created for it.
		if (xmlFile.getParentFile()!=null && !xmlFile.getParent().isEmpty() && !xmlFile.getParentFile().exists()){
			xmlFile.getParentFile().mkdirs();
		}
		// Buffer and indent depth are reset on each call so lines from an earlier write are not
		// carried over.
		stringOfFile = new ArrayList<String>();
		tabCount = 0;

		createXMLTitle();
		createXMLBody();

		// The count excludes its own line: with report fields, no variables and four template
		// lines there are 23 lines, so 23 is written and 24 lines go out; substring(1) makes
		// line-count> for the closing tag.
		int size = stringOfFile.size();
		// строка с количеством строк вставляется внутрь блока xml-data
		stringOfFile.add(titleLineCount - 1, TAB_SIMBOL + TAB_SIMBOL + lineCountTag + size + "</" + lineCountTag.substring(1) + NEW_LINE_SIMBOL);
		size++;

		try{
			FileOutputStream fos = new FileOutputStream(absolutePath);
	        BufferedOutputStream bos = new BufferedOutputStream(fos);
	        
	        byte[] lineData;
	        byte[] fileData;
	        
			for(int i = 0; i < size; i++){
				lineData = stringOfFile.get(i).getBytes("UTF-8");
				bos.write(lineData);
			}
			
			// Template bytes follow the last text line, after the closing root tag; an empty array
			// adds nothing and null is skipped.
			fileData = getTemplate();
			if (fileData != null) {
				bos.write(fileData);
			}
			bos.close();

		} catch (FileNotFoundException exception){
			exception.printStackTrace();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}

	private static void createXMLTitle() {
		addString("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>");
		addString("<report-plugin>");
		// tabCount is left at 1 so the body nests under <report-plugin>, and createXMLBody brings
		// it back to 0 for the closing tag, so title must be built first.
		tabCount++;
		addString("<xml-data>");
		tabCount++;
		addString("<create-date-time>" + df.format(new Date()) + "</create-date-time>");
		tabCount--;
		addString("</xml-data>");
	}

	private static void createXMLBody() {
		addString("<fields>");
		tabCount++;
		addFieldList();
		tabCount--;
		addString("</fields>");
		addString("<variables>");
		tabCount++;
		addVariableList();
		tabCount--;
		addString("</variables>");
		addString("<report-template>");
		tabCount++;
		addReportTemplate();
		tabCount--;
		addString("</report-template>");
		tabCount--;
		addString("</report-plugin>");
	}

	private static void addFieldList() {
		// Being a HashMap, the field elements come out in hash order, not insertion order; a null
		// getter value becomes the text null through escapeXml.
		HashMap<String, String> result = new HashMap<String, String>();
		if(report != null){
			result.put("name", report.getName());
			result.put("report-path", report.getPathToReports());
			result.put("filename-prefix", report.getFileNamePre());
			result.put("error-report-path", report.getPathToCatalogOfReport());
			result.put("output-format", report.getTypeReport().toString());
			result.put("report-kind", report.getKindReport().toString());
			result.put("confidentiality-level", report.getLevelConfidentiality().toString());
		}

		for (Map.Entry<String, String> current : result.entrySet()){
			// Values are escaped for XML characters.
			addString("<" + current.getKey() + ">" + escapeXml(current.getValue()) + "</" + current.getKey() + ">");
		}
	}

	private static void addVariableList() {
		// report is used without a null check here, so it must have been set; title and name are
		// escaped, index, type and visibility are written as returned.
		IntegrationTuningVar[] parameterList = report.getListVar();
		if(parameterList == null){
			return;
		}
		for(int i = 0; i < parameterList.length; i++){
			IntegrationTuningVar item = parameterList[i];
			String line = 	"<variable index=\"" + item.getNpp() + "\" title=\"" + escapeXml(item.getTitle()) + 
							"\" type=\"" + item.getTypeVar() + "\" visibility=\"" + item.getVisible() +
							"\" name=\"" + escapeXml(item.getVarname()) + "\"/>";
			addString(line);
		}
	}

	private static void addReportTemplate() {
		// Repeats the getPluginVersion search into a local that hides the static plugin field;
		// getTemplate still reads the static one.
		PluginsSearchCriteria searchCriteria = new PluginsSearchCriteria();
		searchCriteria.setName("*"+report.getClassName()+"*");
		PluginsWSProxy proxy = (PluginsWSProxy) CurrentProxyFactory.getProxy(Plugins.class);
		SearchResultList searchResultList = proxy.getPlugins(InitializedVariable.getContext(keyPage), searchCriteria);
		Plugins plugin = null;
		if (searchResultList != null && !searchResultList.isEmpty()) {
			plugin = (Plugins)searchResultList.getObjList()[0];
		}

		if(plugin != null) {
			addString("<title>" + escapeXml(plugin.getName()) + "</title>");
			if(plugin.getMainClass() == null){
				addString("<main-class></main-class>");
			} else {
				addString("<main-class>" + escapeXml(plugin.getMainClass()) + "</main-class>");
			}
			// Null and empty versions both become NULL_VERSION_MESSAGE here, and the version text
			// is written without escaping.
			if(plugin.getVersion() == null || plugin.getVersion().isEmpty()){
				addString("<version>"+ NULL_VERSION_MESSAGE +"</version>");
			} else {
				addString("<version>" + plugin.getVersion() + "</version>");
			}
			if(plugin.getVersionDate() == null){
				addString("<version-date>"+ NULL_VERSION_DATE_MESSAGE +"</version-date>");
			} else {
				addString("<version-date>" + new SimpleDateFormat("dd.MM.yyyy").format(plugin.getVersionDate()) + "</version-date>");
			}
		} else {
			addString("<title></title>");
			addString("<main-class></main-class>");
			addString("<version></version>");
			addString("<version-date></version-date>");
		}
	}
	
	private static byte[] getTemplate(){
		// Reset on each call so an earlier template is not returned when plugin is null.
		template = new byte[0];
		if(plugin != null){
			PluginsWSProxy proxy = (PluginsWSProxy) CurrentProxyFactory.getProxy(Plugins.class);
			template = proxy.getClassDataOfName(InitializedVariable.getContext(keyPage),plugin.getMainClass(),plugin.getId());
			if(template == null) {
				logger.debug("Не был получен шаблон отчета для плагина " + report.getName());
			}
		}

		return template;
	}

	/**
	 * & is replaced first so the later entities are not escaped twice: a<b&c becomes a&lt;b&amp;c.
	 */
	private static String escapeXml(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Prefixes one tab per nesting level and ends with a newline; at tabCount 2 a line starts with
	 * two tabs.
	 */
	private static void addString(String line) {
		for(int i = 0; i < tabCount; i++){
			line = TAB_SIMBOL + line;
		}
		line += NEW_LINE_SIMBOL;
		stringOfFile.add(line);
	}
}
