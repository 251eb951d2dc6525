package ru.raltezo.common.plugin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.apache.log4j.Logger;

/**
 * Класс для обработки файлов
 **/
public class PluginParserIOUtils {
    /** Разделитель строк в текстовом файле*/
    private static final String NEW_LINE_SIMBOL = "\n";
    /** Расширение для обработки файла .rptdesign, с целью удаления из него строк f_x.*/
    public static final String XML_EXTENSION = "XMLtemp";
    /** Расширение для обработки файла .rptdesign, с целью удаления из него блоков с текстом шаблона.*/
    public static final String RPTDESIGN_EXTENSION = "temp";
    /** Ключ для хранения информации о последней строке с тегами в файле .rptdesign.*/
    public static final String LINE_COUNT_PROPERTY = "LINE_COUNT";

    /** Логгер*/
    private static final Logger logger = Logger.getLogger(PluginParserIOUtils.class);

    /**
     * Создания потока для чтения из файла
     * @param path Путь к файлу
     * @return Поток для чтения файла
     */
    public static BufferedReader createReader(String path) {
        // The file is created first if absent, so opening for read only fails on an unusable path;
        // on failure null is returned and the caller must check it.
        File xmlFile = new File(path);
        try {
            xmlFile.createNewFile();
        } catch (IOException e) {
            logger.debug("Не удалось создать файл \"" + xmlFile.getName()+"\"");
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(xmlFile)));
        } catch (FileNotFoundException e) {
            logger.debug("Не удалось найти файл \"" + xmlFile.getName()+"\"");
        }
        return reader;
    }

    /**
     * Создание потока для записи в файл
     * @param path Путь к файлу
     * @return Поток для записи файла
     */
    public static BufferedWriter createWriter(String path) {
        // Creating the file beforehand and opening FileOutputStream without append mode both leave
        // an existing file truncated to empty before writing.
        File tempFile = new File(path);

        try {
            tempFile.createNewFile();
        } catch (IOException e) {
            logger.debug("Не удалось создать файл \"" + tempFile.getName()+"\"");
        }

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tempFile)));
        } catch (FileNotFoundException e) {
            logger.debug("Не удалось начать записать в файл \"" + tempFile.getName()+"\"");
        }
        return writer;
    }
    /**
     * Создает файл с расширением XMLtemp, в который копирует из rptdesign начальные строки с описанием плагина, по которым будет производиться парсинг.
     * @param path путь к файлу
     */
    public static void parseXmlB(String path) {

        // Output goes to the source path with "XMLtemp" appended, e.g. "a.rptdesign" becomes
        // "a.rptdesignXMLtemp".
        BufferedInputStream bis = createBis(path);
        BufferedOutputStream bos = createBos(path + PluginParserIOUtils.XML_EXTENSION);

        try {
            // If either stream is null nothing is copied and the one that did open is left
            // unclosed.
            if (bis != null && bos != null) {
                copyXmlB(bis, bos);
                bis.close();
                bos.close();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Создает файл с расширением temp, в который копирует из rptdesign все содержимое после описания плагина.
     * @param path путь к файлу
     */
    public static void parseTemplateB(String path) {
        // Output path is the source path plus "temp", e.g. "a.rptdesign" becomes
        // "a.rptdesigntemp".
        BufferedInputStream bis = createBis(path);
        BufferedOutputStream bos = createBos(path + PluginParserIOUtils.RPTDESIGN_EXTENSION);

        try {
            if (bis != null && bos != null) {
                copyRptdesignB(bis, bos);
                bis.close();
                bos.close();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same contract as createReader but byte-oriented: an absent file is created empty, and null
     * is returned only if it still cannot be opened.
     */
    public static BufferedInputStream createBis(String path) {
        File xmlFile = new File(path);
        try {
            xmlFile.createNewFile();
        } catch (IOException e) {
            logger.debug("Не удалось создать файл \"" + xmlFile.getName()+"\"");
        }

        BufferedInputStream bis = null;

        try {
            bis = new BufferedInputStream(new FileInputStream(xmlFile));
        } catch (FileNotFoundException e) {
            logger.debug("Не удалось найти файл \"" + xmlFile.getName()+"\"");
        }

        return bis;
    }

    /**
     * An existing file at the path is truncated; null is returned if it cannot be opened for
     * writing.
     */
    public static BufferedOutputStream createBos(String path) {
        File tempFile = new File(path);

        try {
            tempFile.createNewFile();
        } catch (IOException e) {
            logger.debug("Не удалось создать файл \"" + tempFile.getName()+"\"");
        }

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(tempFile));
        } catch (FileNotFoundException e) {
            logger.debug("Не удалось начать записать в файл \"" + tempFile.getName()+"\"");
        }
        return bos;
    }

    /**
     * Copies the header lines of the file byte by byte; the fifth line must hold the total header
     * line count between '>' and '<'.
     */
    public static void copyXmlB(BufferedInputStream bis, BufferedOutputStream bos) {
        String line = "";
        try {
            int bb = -1;
            // символ перевода строки
            String smark = "\n";
            byte[] lData = smark.getBytes("UTF-8");
            int k = 0; // количество совпавших байтов маркера
            int j = 0; // количество прочитанных строк
            StringBuilder sb = new StringBuilder("");
            // The j < 5 check runs before read(), so reading stops right after the fifth newline
            // and the following byte is left for the next loop.
            while(j < 5 && (bb = bis.read()) != -1) { // читаем первые 5 строк, пятая содержит число строк описания
                bos.write(bb);
                // Matches the marker byte by byte; on a mismatch the current byte is retried as
                // the start of a new match so overlapping starts are not missed.
                if (bb == lData[k]) {
                    k++;
                } else {
                    k = 0; // сбрасываем счетчик при несовпадении
                    if (bb == lData[k]) {
                        k++;
                    }
                }

                if (k >= lData.length) {
                    j++;
                    k = 0; // сбрасываем счетчик, если совпадение нашлось
                }

                // While j is 4 the fifth line is being read, so only its bytes, including its
                // closing newline, are collected; bytes are cast directly to char, so only
                // single-byte text parses correctly.
                if (j == 4) {
                    sb.append((char)bb);
                }
            }

            line = sb.toString();
            Integer count = null;
            int beginIndex = line.indexOf('>');
            int endIndex = line.lastIndexOf('<');
            beginIndex++;
            // Throws NumberFormatException if the text between the tags is not an integer, and
            // StringIndexOutOfBoundsException if either tag character is absent.
            count = Integer.valueOf(line.substring(beginIndex, endIndex));
            System.setProperty(PluginParserIOUtils.LINE_COUNT_PROPERTY, String.valueOf(count));
            ++count;
            // Example: a count of 12 becomes 13, so 8 more lines are copied after the five already
            // read.
            int templateBegin = count - 5;

            j=0;

            // Stops after templateBegin further newlines; if the count is 5 or less the loop body
            // never runs.
            while((bb = bis.read()) != -1 && j < templateBegin) { // цикл для поиска строки, в которой начинаются блоки с шаблоном
                bos.write(bb);
                if (bb == lData[k]) {
                    k++;
                } else {
                    k = 0; // сбрасываем счетчик при несовпадении
                    if (bb == lData[k]) {
                        k++;
                    }
                }
                if (k >= lData.length) {
                    j++;
                    k = 0; // сбрасываем счетчик, если совпадение нашлось
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Skips everything up to and including the first "</report-plugin>" followed by a newline,
     * then copies the rest; if the marker never appears nothing is written.
     */
    public static void copyRptdesignB(BufferedInputStream bis, BufferedOutputStream bos) {
        try {
            int bb = -1;
            String smark = "</report-plugin>\n"; // тег на который ориентируемся
            byte[] lData = smark.getBytes("UTF-8");
            int k = 0; // количество совпавших байтов тега
            while((bb = bis.read()) != -1) { // цикл для поиска тега, после которого начинаются блоки с шаблоном
                if (bb == lData[k]) {
                    k++;
                } else {
                    k = 0; // сбрасываем счетчик при несовпадении
                    if (bb == lData[k]) {
                        k++;
                    }
                }
                if (k >= lData.length) {
                    break;
                }
            }
            while((bb = bis.read()) != -1) { // производим вывод в целевой файл всех байтов до конца файла
                bos.write(bb);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }
}
