/*
 * Static helpers for files and streams: copying, reading and writing whole files in chosen
 * charsets, ZIP packing and unpacking, downloads over URLConnection, hex conversion and
 * transliteration. Most byte transfers go through copy(InputStream, OutputStream), which neither
 * opens nor closes streams, so each wrapper decides which streams it owns and closes. Many helpers
 * catch IOException and only log it, so callers see failure only as a null, empty or false result,
 * or not at all. writeStrToFile, readFileToString(File...) and readFileToBytes throw instead.
 */
package ru.branerix.common;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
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

public class FileUtils {

    static Logger logger = Logger.getLogger(FileUtils.class);

    /**
     * Lowercases the name, then maps each character by its index in alpha to the entry at the same
     * index in translits, so both tables must keep the same order and length (41 each). Any
     * character not in alpha becomes one underscore, including spaces, punctuation and Latin
     * letters: "x 1" gives "__1". Null or empty input returns "no_name".
     */
    public static String translit(String name) {
        String alpha = new String("\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u044b\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044d\u044e\u044f1234567890");
        String[] translits = {"a", "b", "v", "g", "d", "e", "yo", "g", "z", "i", "y", "i", "k", "l", "m", "n", "o", "p", "r", "s", "t", "u", "f", "h", "tz", "ch", "sh", "sh", "e", "yu", "ya", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
        if ((name == null) || (name.isEmpty())) {
            return "no_name";
        }
        name = name.toLowerCase();
        // Doubling the length is only a starting capacity, since some characters map to two
        // letters.
        StringBuilder res = new StringBuilder(name.length() * 2);
        for (char c : name.toCharArray()) {
            int index = alpha.indexOf(c);
            if (index < 0) {
                res.append("_");
            } else {
                res.append(translits[index]);
            }
        }
        return res.toString();
    }

    /**
     * Creates or truncates dest and opens and closes both streams here. Any failure, including a
     * missing source, is only logged, and dest may be left partial.
     */
    public static void copy(File source, File dest) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            try {
                in = new FileInputStream(source);
                out = new FileOutputStream(dest);

                copy(in, out);
            } finally {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Leaves in open: the caller still owns it and must close it.
     */
    public static void copy(InputStream in, File dest) {
        FileOutputStream out = null;
        try {
            try {
                out = new FileOutputStream(dest);
                copy(in, out);
            } finally {
                if (out != null)
                    out.close();
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }


    /**
     * Reads in 8 KB chunks until read reports end of stream and writes only the len bytes actually
     * filled. It flushes but closes neither stream. Errors propagate as IOException.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        int len = 0;
        byte[] data = new byte[8 * 1024];
        while ((len = in.read(data)) > 0) {
            out.write(data, 0, len);
        }
        out.flush();
    }

    /**
     * Unlike copy(InputStream, File), this also closes dest, so the caller must not write to it
     * afterwards.
     */
    public static void copy(File source, OutputStream dest) {
        FileInputStream in = null;
        try {
            try {
                in = new FileInputStream(source);
                copy(in, dest);
            } finally {
                if (in != null) {
                    in.close();
                }
                dest.close();
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Opens the source by path name. Dest is closed here too, and failures are only logged.
     */
    public static void copy(String sourceName, OutputStream dest) {
        FileInputStream in = null;
        try {
            try {
                in = new FileInputStream(sourceName);
                copy(in, dest);
            } finally {
                if (in != null) {
                    in.close();
                }
                dest.close();
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Encodes str as UTF-8 and overwrites dest. Unlike the copy helpers, it throws so the caller
     * sees failures.
     */
    public static void writeStrToFile(String str, File dest) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(str.getBytes("UTF-8"));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            copy(in, out);
        } finally {
            if (out != null)
                out.close();
        }
    }

    /**
     * An IOException gives "", so a missing file and an empty file look the same to the caller.
     */
    public static String readFileToString(String fileName) {
        try {
            return readFileToString(new File(fileName));
        } catch (IOException e) {
            return "";
        }
    }

    public static String readFileToString(File source) throws IOException {
        return readFileToString(source, "UTF-8");
    }

    /**
     * Reads the whole file into memory before decoding; 16 KB is only the starting size. An
     * unknown charsetName throws UnsupportedEncodingException, an IOException, after the read.
     */
    public static String readFileToString(File source, String charsetName) throws IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(source);
            ByteArrayOutputStream out = new ByteArrayOutputStream(16 * 1024);
            copy(in, out);
            return out.toString(charsetName);
        } finally {
            if (in != null)
                in.close();
        }
    }

    public static void saveToFile(String fileName, String message) {
        saveToFile(new File(fileName), message);
    }

    /**
     * FileWriter encodes with the platform default charset, not UTF-8 as in writeStrToFile. Errors
     * are logged, not thrown.
     */
    public static void saveToFile(File outputFile, String message) {
        try {
            FileWriter out = new FileWriter(outputFile);
            out.write(message);
            out.close();
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Acts only when os.name equals "Windows XP", ignoring case, and hands the file to the shell
     * through rundll32. On any other system it does nothing and reports nothing.
     */
    @Deprecated
    public static void viewHtmlFile(String fileName) {
        if (fileName == null) {
            logger.error("File name is null!");
        } else {
            String osName = System.getProperty("os.name");
            if (osName.equalsIgnoreCase("Windows XP")) {
                try {
                    Runtime.getRuntime().exec(new StringBuilder("rundll32 SHELL32.DLL,ShellExec_RunDLL ").append(fileName).toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean writeToFile(String fileName, String dataLine, boolean isAppendMode, boolean isNewLine) {
        return writeToFile(fileName, dataLine, isAppendMode, isNewLine, true);
    }

    /**
     * Encodes in CP866 when isDos is true and CP1251 otherwise; the two-argument overload passes
     * true. isNewLine prepends a bare \n instead of appending it, so each appended call starts a
     * new line. Without isAppendMode the file is truncated. Returns false on any I/O error,
     * without logging.
     */
    public static boolean writeToFile(String fileName, String dataLine, boolean isAppendMode, boolean isNewLine, boolean isDos) {
        if (isNewLine)
            dataLine = new StringBuilder("\n").append(dataLine).toString();
        try {
            File outFile = new File(fileName);
            OutputStream os;
            if (isAppendMode) {
                os = new FileOutputStream(fileName, true);
            } else {
                os = new FileOutputStream(outFile);
            }
            if (isDos) {
                os.write(dataLine.getBytes("CP866"));
            } else {
                os.write(dataLine.getBytes("CP1251"));
            }
            os.close();

            return true;
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    public static String zipFiles(String[] fileS) {
        return zipFiles(fileS, null);
    }

    /**
     * Returns the archive path, or null when the list is empty or anything fails. Without
     * zipFilename the archive is named after the first file, in its directory: /tmp/a.txt gives
     * /tmp/a.txt.zip. The suffix test looks only for "zip", so "backupzip" is kept as is. Two
     * inputs yielding the same entry name make ZipOutputStream throw a duplicate-entry
     * ZipException, which also gives null.
     */
    public static String zipFiles(String[] fileS, String zipFilename) {
        if ((fileS == null) || (fileS.length == 0))
            return null;

        String fileName = "xxx";
        if ((zipFilename == null) || (zipFilename.trim().equals(""))) {
            File file0 = new File(fileS[0]);
            fileName = file0.getParent().concat(File.separator).concat(file0.getName());
        } else {
            fileName = zipFilename.trim();
        }
        if (!fileName.endsWith("zip"))
            fileName = fileName.concat(".zip");
        logger.debug(new StringBuilder("zip file name=").append(fileName).toString());
        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(fileName));
            for (int i = 0; i < fileS.length; i++) {
                File file = new File(fileS[i]);
                doZip(file, out);
            }
            // Closing writes the ZIP central directory; the archive cannot be read before this.
            out.close();
            return fileName;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * A directory adds its children at the archive root, with no entry for itself: docs holding
     * a/b.txt yields entries a/ and a/b.txt. A plain file becomes one entry under its bare name.
     */
    private static void doZip(File dir, ZipOutputStream out) throws IOException {
        logger.debug(new StringBuilder("zip file=").append(dir.getPath()).toString());
        if (dir.isDirectory()) {
            for (File f : dir.listFiles()) {
                doZip(f, out, "");
            }
        } else {
            out.putNextEntry(new ZipEntry(dir.getName()));
            write2Archive(new FileInputStream(dir), out);
        }
    }

    /**
     * The prefix carries the path inside the archive. A directory gets its own entry ending in
     * "/", which is how ZIP marks directories, and passes that name plus "/" to its children.
     */
    private static void doZip(File file, ZipOutputStream out, String prefix) throws IOException {
        logger.debug(new StringBuilder("zip file=").append(file.getPath()).toString());
        String name = prefix + file.getName();
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            for (File f : file.listFiles()) {
                doZip(f, out, name + "/");
            }
        } else {
            out.putNextEntry(new ZipEntry(name));
            write2Archive(new FileInputStream(file), out);
        }
    }

    /**
     * Closes only the input. The ZipOutputStream stays open for later entries and ends this entry
     * on the next putNextEntry or close.
     */
    private static void write2Archive(InputStream in, OutputStream out)
            throws IOException {
        // Transfer data from the file to the ZIP file
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) >= 0) {
            out.write(buffer, 0, len);
        }
        in.close();
    }

    /**
     * Extract a zip file to the given location
     *
     * @param fileS
     * @return Array of file names extracted successfully
     */
    public static String[] unzipFile(String fileS) {
        return unzipFile(fileS, null);
    }

    /**
     * Extracts into outputDir, which defaults to the archive's directory and is created if absent.
     * Returns null if the archive cannot be read or the directory cannot be made. An IOException
     * midway is logged, and the names extracted so far are still returned. Each name is outputDir
     * plus the entry name: /out with x/y.txt gives /out/x/y.txt. Directory and skipped entries are
     * not listed.
     */
    public static String[] unzipFile(String fileS, String outputDir) {

        List<String> rez = null;

        File file = new File(fileS);
        String re = "";
        if (file.exists() && file.canRead()) {
            if ((outputDir == null) || (outputDir.trim().equals("")))
                outputDir = file.getParent();

            File outputDirFile = new File(outputDir);
            if (!outputDirFile.exists()) {
                if (!outputDirFile.mkdirs()) {
                    logger.error(new StringBuilder("invalid value: path for unzip =").append(outputDirFile)
                            .append(" - not exist or unaccessable").toString());
                    return null;
                }
            }
            rez = new ArrayList<String>();
            try {
                ZipFile zip = new ZipFile(fileS);
                Enumeration entries = zip.entries();
                while (entries.hasMoreElements()) {

                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    // A null target means the name resolves outside outputDir, for example by
                    // climbing with "..", so the entry is never written.
                    File target = entryTarget(outputDirFile, entry.getName());
                    if (target == null) {
                        logger.error(new StringBuilder("zip entry outside of unzip path, skipped:").append(entry.getName()).toString());
                        continue;
                    }
                    if (entry.isDirectory()) {
                        // Assume directories are stored parents first then children.
                        target.mkdirs();
                        continue;
                    }

                    // A file entry needs its parent directory to exist already, from an earlier
                    // directory entry or beforehand; otherwise FileOutputStream throws and
                    // extraction stops.
                    writeFromArchive(zip.getInputStream(entry),
                            new BufferedOutputStream(new FileOutputStream(target)));
                    re = new File(outputDir) + File.separator + entry.getName();
                    rez.add(re);
                    logger.debug(new StringBuilder("unzip file=").append(re).toString());
                }
                zip.close();
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        } else {
            logger.error(new StringBuilder("File cannot be read:").append(fileS).toString());
            return null;
        }

        return rez.toArray(new String[rez.size()]);
    }


    /**
     * Compares canonical paths, so ".." segments and links are resolved before the check. Adding
     * the separator first stops /out2/f from passing as inside /out. A path equal to the base is
     * accepted.
     */
    private static File entryTarget(File dir, String entryName) throws IOException {
        File target = new File(dir, entryName);
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            return null;
        }
        return target;
    }

    /**
     * Closes both streams, because here the output is the extracted file, owned by this helper.
     */
    private static void writeFromArchive(InputStream in, OutputStream out)
            throws IOException {
        // Transfer data from the ZIP entry to the file
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) >= 0) {
            out.write(buffer, 0, len);
        }
        out.close();
        in.close();
    }

    /**
     * Downloads url into pathTempFile one byte at a time, overwriting the file. Failures are only
     * logged, and the file may be left partial.
     */
    public static void loadFileFromInternet(String pathTempFile, String url) {
        logger.debug(new StringBuilder("loadFileFromInternet url=").append(url).toString());
        DataInputStream in = null;
        FileOutputStream    fOut = null;
        try {
            URL            remoteFile = new URL(url);
            URLConnection  connection = remoteFile.openConnection();
            fOut = new FileOutputStream(pathTempFile);
            DataOutputStream out    = new DataOutputStream(fOut);

            in = new DataInputStream(connection.getInputStream());

            for (int data; (data = in.read()) != -1; ) {
                fOut.write(data);
            }

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            //Close the streams
            try {
                if (in != null) in.close();
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                logger.error(e.getMessage(),e);
            }
        }
    }

    /**
     * Загрузить из интернета в виде строки
     * @param url
     * @return
     */
    public static String load2StringFromInternet(String url) {
        // Joins the UTF-8 lines without separators, so the body's line breaks are lost.
        // unescapeJava then turns Java escape sequences into characters: a backslash followed by n
        // becomes a real newline. Returns null on any error and logs only the message.
        logger.debug(new StringBuilder("load2StringFromInternet url=").append(url).toString());
        try {
            URL remoteFile = new URL(url);
            URLConnection connection = remoteFile.openConnection();
            BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String inputLine;
            while ((inputLine = br.readLine()) != null) {
                response.append(inputLine);
            }

            br.close();

            String rez = StringEscapeUtils.unescapeJava(response.toString());
            logger.debug(new StringBuilder("load2StringFromInternet rez=").append(rez).toString());
            return rez;
        } catch (Exception e) {
        	logger.error(e.getMessage());
            return null;
        }
    }

    /**
     * Получить список файлов, загруженных в папку upload.path (zip-архив распаковывается)
     * @param filename - имя заливаемого файла
     * @return массив загруженных файлов
     */
    public static String[] uploadFile2ListFile(String filename) {
        // Builds the file's path under the directory from upload.path. A name containing ".zip"
        // anywhere is extracted in place and the extracted paths are returned. Any other name
        // gives a one-element array with its path, without checking that the file exists. Returns
        // null on failure.
        String[] fileList = null;
        try {
            String path = SysProperties.getProperty("upload.path", "c:/upload");
            if (path == null) {
                // The fallback is the temp directory, found as the parent of a newly created
                // temporary file.
                path = File.createTempFile("create", ".xml").getParent();
            }
            String fileUrl = new StringBuilder(path).append(File.separator).append(filename).toString();
            if ((fileUrl == null) || (fileUrl.trim().equals(""))) {
                return null;
            }
            if (filename.indexOf(".zip") > -1) {
                fileList = FileUtils.unzipFile(fileUrl);
            } else {
                fileList = new String[1];
                fileList[0] = fileUrl;
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        return fileList;
    }

    /**
     * Always closes the stream, even on failure, so the caller hands over ownership.
     */
    public static byte[] readFileToBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(16 * 1024);
            copy(in, out);
            return out.toByteArray();
        } finally {
            if (in != null)
                in.close();
        }
    }

    /**
     * Convert String to hex String
     * @param arg
     * @return
     */
    public static String toHex(String arg) {
        // Encodes with the platform default charset. Each byte becomes two lowercase hex digits,
        // with negative bytes printed unsigned: "A" gives 41, and -1 gives ff.
        StringBuilder sb = new StringBuilder();
        for (byte b : arg.getBytes()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Convert from hex String to byte array
     */
    public static byte[] hexStringToByteArray(String s) {
        // Each character pair forms one byte, high digit first: "4f" gives 4*16+15 = 79. An odd
        // length makes charAt(i + 1) throw on the last character. A non-hex character adds -1 from
        // Character.digit instead of raising an error.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
                    .digit(s.charAt(i + 1), 16));
        }
        return data;
    }
}
