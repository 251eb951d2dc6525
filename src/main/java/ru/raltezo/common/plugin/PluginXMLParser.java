/*
 * Builds plugin descriptions from BIRT .rptdesign files by reading the plugin header each file
 * carries. For every file, createPluginDescriptions first has PluginParserIOUtils.parseXmlB copy
 * that header into a sibling file named path + XMLtemp. createReportTuning and createPlugin then
 * each parse that copy with DOM into the shared static document field and read their values from
 * it. The order of calls matters: createPlugin deletes the copy after parsing it, so
 * createReportTuning must run before it for the same path.
 */
package ru.raltezo.common.plugin;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.ext.IntegrationTuningVarExt;
import ru.branerix.ws.objects.core.entities.ext.ReportTuningExt;

/**
 * Класс для парсинга плагинов.
 **/


public class PluginXMLParser {

    /**
     * Message texts kept as public constants; NULL_VERSION_MESSAGE and NULL_VERSION_DATE_MESSAGE
     * are the exact placeholder texts that createPlugin treats as no version and no date.
     */
    public static final String SUCCESSFUL_IMPORT = "Успешно импортирован плагин ";
    public static final String FAILED_IMPORT = "Ошибка при попытке импорта плагина ";
    public static final String NULL_VERSION_MESSAGE = "версия не указана";
    public static final String NULL_VERSION_DATE_MESSAGE = "дата не указана";

    /** Расширение для обработки файла .rptdesign, с целью удаления из него строк f_x.*/
    public static final String XML_EXTENSION = "XMLtemp";
    /** Расширение для обработки файла .rptdesign, с целью удаления из него блоков с текстом шаблона.*/
    public static final String RPTDESIGN_EXTENSION = "temp";
    /** Ключ для хранения информации о последней строке с тегами в файле .rptdesign.*/
    public static final String LINE_COUNT_PROPERTY = "LINE_COUNT";
    /**
     * Holds the most recently parsed header; each parse replaces it, so the field-filling code
     * after a parse reads only the document that method has just built.
     */
    private static Document document;

    /**
     * Метод, который вызывает все остальные методы парсинга для каждого шаблона отчета, содержащегося в файлах, переданных в метод
     * @param files - файлы с расширением rpdesign, содержащие шаблоны отчетов BIRT
     * @return список описаний отчета BIRT (шаблон + объект + настройка)
     */
    public static ArrayList<PluginDescription> createPluginDescriptions(File[] files) {

        ArrayList<PluginDescription> descriptionList = new ArrayList<PluginDescription>();

        // One PluginDescription is added per file, in array order; an empty array gives an empty
        // list.
        for (int i = 0; i < files.length; i++) {

            // The absolute path is both the base name of the header copy and the path stored in
            // the description.
            String path = files[i].getAbsolutePath();

            // выделяем описание плагина из шаблона и записываем его в отдельный файл
            PluginParserIOUtils.parseXmlB(path);
            // парсим настройки
            ReportTuningExt reportTuning = createReportTuning(path);
            // парсим описание плагина
            Plugins plugin = createPlugin(path);
            // создаем экземпляр класса описания файла
            PluginDescription description = new PluginDescription(path, reportTuning, plugin);
            descriptionList.add(description);
        }
        return descriptionList;
    }

    /**
     * метод для парсинга файла с целью выявления настроек отчета и переменных параметров
     * @param path путь к файлу
     */
    public static ReportTuningExt createReportTuning(String path) {
        ReportTuningExt reportTuning = null;

        try {
            // External general and parameter entities are switched off and entity references are
            // not expanded before the builder is created, so the builder inherits these settings.
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // запрет внешних сущностей
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbFactory.setExpandEntityReferences(false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // If parsing fails the exception is printed and no tuning is returned.
            document = dBuilder.parse(new File(path + XML_EXTENSION));
            document.getDocumentElement().normalize();
        } catch (Exception e) {
            e.printStackTrace();
            // Any parser or I/O error, including a missing XMLtemp file, ends here and the caller
            // gets a null tuning.
            return reportTuning;
        }
        //заполнение полей
        Node fieldsTag = document.getElementsByTagName("fields").item(0);
        // Only the first fields element is read; its first name, error-report-path, report-kind,
        // filename-prefix, output-format, confidentiality-level and report-path descendants supply
        // the values.
        if (fieldsTag.getNodeType() == Node.ELEMENT_NODE) {
            if(reportTuning == null) reportTuning = new ReportTuningExt();
            Element element = (Element) fieldsTag;
            Element name   = (Element) element.getElementsByTagName("name").item(0);
            Element errorPath   = (Element)element.getElementsByTagName("error-report-path").item(0);
            Element  reportKind    = (Element)element.getElementsByTagName("report-kind").item(0);
            Element  prefix        = (Element)element.getElementsByTagName("filename-prefix").item(0);
            Element outputFormat = (Element)element.getElementsByTagName("output-format").item(0);
            Element   confLvl      = (Element)element.getElementsByTagName("confidentiality-level").item(0);
            Element reportPath  = (Element)element.getElementsByTagName("report-path").item(0);

            //Запись данных
            reportTuning.setPathToCatalogOfReport(errorPath.getTextContent());
            // Kind, format and confidentiality level must be decimal integer text; otherwise
            // Integer.valueOf throws NumberFormatException, which this class does not catch.
            reportTuning.setKindReport(Integer.valueOf(reportKind.getTextContent()));
            reportTuning.setFileNamePre(prefix.getTextContent());
            reportTuning.setName(name.getTextContent());
            reportTuning.setTypeReport(Integer.valueOf(outputFormat.getTextContent()));
            reportTuning.setLevelConfidentiality(Integer.valueOf(confLvl.getTextContent()));
            reportTuning.setPathToReports(reportPath.getTextContent());
        }


        //заполнение переменных
        Node variablesTag = document.getElementsByTagName("variables").item(0);
        if (variablesTag.getNodeType() == Node.ELEMENT_NODE) {
            Element variableslist = (Element) variablesTag;
            NodeList variables = variableslist.getElementsByTagName("variable");
            // The array is sized to all variable elements under the first variables element, found
            // at any depth in document order, so listVar keeps that order rather than the order of
            // the index attribute.
            IntegrationTuningVarExt[] listVar = new IntegrationTuningVarExt[variables.getLength()];
            IntegrationTuningVarExt var = null;
            for(int i = 0; i < variables.getLength(); i++) {
                Element variable = (Element)variables.item(i);
                var = new IntegrationTuningVarExt();
                // index, type and visibility are parsed as integers, so visibility="1" gives 1; an
                // absent attribute reads as an empty string and makes Integer.valueOf throw.
                var.setNpp(Integer.valueOf(variable.getAttribute("index")));
                var.setTitle(variable.getAttribute("title"));
                var.setTypeVar(Integer.valueOf(variable.getAttribute("type")));
                var.setVisible(Integer.valueOf(variable.getAttribute("visibility")));
                var.setVarname(variable.getAttribute("name"));
                listVar[i] = var;
            }
            // The variables are attached to the tuning object that was created from the fields
            // element.
            reportTuning.setListVar(listVar);
            return reportTuning;
        } else
            return reportTuning;
    }

    /**
     * метод для парсинга файла с целью извлечения описания плагина
     * @param path путь к файлу
     */
    public static Plugins createPlugin(String path) {
        Plugins plugin = null;
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // запрет внешних сущностей
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbFactory.setExpandEntityReferences(false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // This is the same header copy that createReportTuning read. It is deleted as soon as
            // parsing succeeds, so a later call for this path finds no file unless parseXmlB runs
            // again; if parsing throws, the delete is skipped and the copy stays on disk.
            File temp = new File(path + XML_EXTENSION);
            document = dBuilder.parse(temp);
            temp.delete();
            document.getDocumentElement().normalize();
        } catch (Exception e) {
            e.printStackTrace();
            return plugin;
        }
        //заполнение полей
        Node pluginTag = document.getElementsByTagName("report-template").item(0);
        // Only the first report-template element is read; title and main-class are copied as text,
        // and the plugin type is always the fixed BIRT reports label.
        if (pluginTag.getNodeType() == Node.ELEMENT_NODE) {
            Element element = (Element) pluginTag;
            Element title = (Element) element.getElementsByTagName("title").item(0);
            Element mainClass   = (Element) element.getElementsByTagName("main-class").item(0);
            Element version   = (Element)element.getElementsByTagName("version").item(0);
            Element versionDate    = (Element)element.getElementsByTagName("version-date").item(0);
            plugin = new Plugins();
            plugin.setName(title.getTextContent());
            plugin.setMainClass(mainClass.getTextContent());
            plugin.setType("Отчеты BIRT");
            // The placeholder version text becomes an empty string; any other text, even blank, is
            // stored as it is.
            if(version.getTextContent().equals(NULL_VERSION_MESSAGE)) {
                plugin.setVersion("");
            }
            else {
                plugin.setVersion(version.getTextContent());
            }
            // The placeholder date text becomes null. Any other text is read as
            // day.month.four-digit year; on ParseException the date is not set, but the plugin is
            // still returned.
            if(versionDate.getTextContent().equals(NULL_VERSION_DATE_MESSAGE)) {
                plugin.setVersionDate(null);
            }
            else {
                try {
                    plugin.setVersionDate(new SimpleDateFormat("dd.MM.yyyy").parse(versionDate.getTextContent()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null when parsing failed or the report-template node is not an element.
        return plugin;
    }
}
