/*
 * Builds an XML inventory of the PostgreSQL function scripts in a chosen directory. The button
 * handler asks for an input and an output directory, then hands each file to getVersion.
 * getVersion scans the file line by line for CREATE OR REPLACE FUNCTION headers and "-- ver"
 * comment lines, and fills one ScriptInfoPl per function. Each entry gets an MD5 of the normalised
 * function body from getHashFunc, and the collected list is written to scripts_versions.xml
 * through JAXB. The static helpers that count call arguments (getFuncdept and the parameter
 * counters) are not used by the button path itself.
 */
package ru.raltezo.common.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.report.PluginButton;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

public class GetVersionScriptsButton extends PluginButton {
	/**
	 * Matches a version comment of at least two dashes, whitespace, "ver" with an optional dot,
	 * one whitespace character and a token starting with a digit. For example "-- ver. 2.1 fixed
	 * totals" matches; pat_info also takes the rest of the line.
	 */
	static final Pattern pat_vers 			= Pattern.compile("---*\\s+ver\\.?\\s\\d\\S*\\s");
	static final Pattern pat_info 			= Pattern.compile("---*\\s+ver\\.?\\s\\d\\S*\\s.+$");
	/**
	 * Matches the header up to the first "("; pat_func_arg goes on to the first ")", so nested
	 * parentheses in the argument list cut the match short.
	 */
	static final Pattern pat_func 			= Pattern.compile("CREATE OR REPLACE FUNCTION\\s?.*?\\(");
	static final Pattern pat_func_arg 		= Pattern.compile("CREATE OR REPLACE FUNCTION\\s?.*?\\(.*?\\)");
	static final Pattern pat_arg 			= Pattern.compile("\\(.*?\\)");
	static final Pattern pat_arg_n 			= Pattern.compile("^.*?\\)");
	static final Pattern pat_date 			= Pattern.compile("\\d+\\.\\d{2}\\.\\d{4}");
	static final Pattern pat_body 			= Pattern.compile("\\$BODY\\$");
	static final Pattern pat_returns 		= Pattern.compile("RETURNS SETOF record AS");
	static final Pattern pat_language 		= Pattern.compile("LANGUAGE");
	/**
	 * Because "." does not cross line breaks, a call is only found when its name, "(" and the next
	 * ")" lie on one line.
	 */
	static final Pattern pat_infor          = Pattern.compile("infor_.*?\\(.*?\\)");
	static final Pattern pat_infor2         = Pattern.compile("infor_.*?;");
	
	@Override
	public void actionPerformed(Object message) {
		// Cancelling either directory dialog ends the action without writing anything.
		String pathIn = ExportSQLButton.getFilepathFromDialog("Укажите каталог с SQL-файлами");
		if( pathIn == null ) return;
		String pathOut = ExportSQLButton.getFilepathFromDialog("Укажите каталог, куда надо записать файл с версиями");
		if( pathOut == null ) return;
		File folderOut = new File(pathOut);
		// mkdir creates only the last path element, so the output directory's parent must already
		// exist, or a warning is shown and nothing is scanned.
		if (! folderOut.exists() ) {
			if( ! folderOut.mkdir() ){
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ",
						new String[] {" Не удалось создать каталог "+pathOut + "! "}), 
						new BeanViewerAction[] { new MessageOKButton() });
				return;
			}
		}
		
		String[] files = ExportSQLButton.getFileListFromDir(pathIn);
		ArrayList<ScriptInfoPl> versions = new ArrayList<>();
		// An IOException in one script is printed and skipped, so the remaining files are still
		// processed and saved.
		for( String fileName : files) {
			try {
				getVersion(pathIn, fileName, versions);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveScriptsInfoToFile(versions, new File(pathOut+File.separator+"scripts_versions.xml"));
		InitializedVariable.factory.runMessageEx( new InfoMessage(" Info ", 
				new String[] {" Готово. Информация о скриптах в файле scripts_versions.xml"}),
				new BeanViewerAction[] { new MessageOKButton() });
	}

	/**
	 * Appends one ScriptInfoPl per function found in the file to vers. A function is closed by the
	 * next version comment after its header, by the next header (version "none"), or by end of
	 * file (version "none"). Every entry from one file gets the same hash, because getHashFunc
	 * hashes the file, not the function.
	 */
	protected void getVersion(String pathIn, String scriptFileName, ArrayList<ScriptInfoPl> vers) throws IOException {
		ScriptInfoPl si = new ScriptInfoPl(scriptFileName);
		BufferedReader inputStream = null;
		String fileName = pathIn+File.separator+scriptFileName;
		try {
			inputStream = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF-8"));
			for( String sline; (sline = inputStream.readLine()) != null; ) {
				// While an argument list opened on an earlier line is still incomplete, each line
				// is appended until one containing ")" is reached; only text up to that ")" is
				// added.
				if (si.isArgsNotFull()) {
					Matcher m = null;
					m = pat_arg_n.matcher(sline);
					if (!m.find()) {
						si.addStrArgs(sline);
						// the argument list continues on the next line
						continue;
					} else {
						si.addStrArgs(m.group());
						@SuppressWarnings("unused") int cnt_in_args = si.getInParameterCount();
					}
				}
				Matcher m_func = pat_func.matcher(sline);
				if (m_func.find()) {
					// A second header arrives before any version comment for the pending function,
					// so that function is stored with version "none" and a fresh entry is started.
					if (si.getFuncName() != null) {
						si.setVer("none");
						si.setHash(getHashFunc(fileName));
						vers.add(si.getFuncName() != null ? si : null);
						si = new ScriptInfoPl(scriptFileName);
					}
					// Index 27 skips "CREATE OR REPLACE FUNCTION" (26 characters) plus one space.
					// For "CREATE OR REPLACE FUNCTION public.infor_sales(" this gives
					// "public.infor_sales(", then "public.infor_sales" once the "(" is cut off.
					String fn = m_func.group().substring(27);
					fn = fn.substring(0, fn.length() - 1).trim().toLowerCase();
					// A schema prefix is dropped when the name contains "infor":
					// "public.infor_sales" becomes "infor_sales".
					int ps = fn.indexOf("infor");
					if (ps > -1) {
						fn = fn.substring(ps);
					}
					si.setFuncName(fn);
					// The arguments start at the header's "("; if a full "(...)" is on this line,
					// the list is narrowed to it.
					si.setArgs(sline.substring(m_func.end() - 1));
					Matcher m_arg = pat_arg.matcher(si.getArgs()); 
					if(m_arg.find()){
						si.setArgs(m_arg.group());
						@SuppressWarnings("unused") int iiii = si.getInParameterCount();
					}
				}
				if (si.getFuncName() != null) {
					Matcher m = pat_info.matcher(sline);
					// The first version comment after a header finalises that function; parseInfo
					// takes version data from the whole matched line.
					if (m.find()) {
						si.parseInfo(m.group());
						si.setHash(getHashFunc(fileName));
						vers.add(si.getFuncName() != null ? si : null);
						si = new ScriptInfoPl(scriptFileName);
					}
				}
			}
			// A function still open at end of file never had a version comment, so it is stored as
			// "none".
			if (si.getFuncName() != null) {
				si.setVer("none");
				si.setHash(getHashFunc(fileName));
				vers.add(si.getFuncName() != null ? si : null);
				si = new ScriptInfoPl(scriptFileName);
			}
		} finally {
			if( inputStream != null ) {
				inputStream.close();
			}
		}
	}
	
	/**
	 * Builds a tab-separated line of name, argument count, version, date, author and a freshly
	 * computed file hash, or an empty string when no function name is set.
	 */
	public String getFuncInfo(ScriptInfoPl si, String fileName) throws IOException {
		return si.getFuncName() != null ? 
				si.getFuncName() + '\t' + si.getArgCount() 
				+ '\t' + si.getVer()
				+ '\t' + si.getSdate() + '\t' + si.getAuthor() 
				+ '\t' + getHashFunc(fileName)
				: "";
	}

	/**
	 * Hashes only the function body when it can be found, so text outside it does not change the
	 * hash. It tries the text between the first two $BODY$ markers, then an old-style quoted body,
	 * and otherwise hashes the whole file text.
	 */
	public static String getHashFunc(final String fileName) throws IOException {
		String s = null;
		File f = new File(fileName);
		// The byte length of the file is used as the buffer size, which is enough for the
		// characters UTF-8 decodes from it; the text comes from a single read call.
		int length = (int)f.length();
		if( length != 0 ) {
			char[] cbuf = new char[length];
			InputStreamReader inputStream = null;
			try {
				inputStream = new InputStreamReader(new FileInputStream(f), "UTF-8");
				int read = inputStream.read(cbuf);
				s = new String(cbuf, 0, read);
			} catch( UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch( FileNotFoundException e ) {
				e.printStackTrace();
			} finally {
				if( inputStream != null ) {
					inputStream.close();
				}
			}
		}
		Matcher matcher = pat_body.matcher(s);
		if (matcher.find()) {
			int pos1 = matcher.end();
			if (matcher.find()) {
				// Carriage returns and line feeds are removed and the result trimmed, so changes
				// only in line breaks or surrounding whitespace give the same hash.
				s = s.substring(pos1, matcher.start()).replaceAll("\r", "").replaceAll("\n", "").trim();
			}
		} else {
			// Without $BODY$ markers, the body is taken from after "RETURNS SETOF record AS" up to
			// the first "LANGUAGE" in the text, with doubled quotes ('') turned back into single
			// ones.
			Matcher matcher_r = pat_returns.matcher(s);
			if(matcher_r.find()){
				int pos1 = matcher_r.end();
				Matcher matcher_l = pat_language.matcher(s);
				if(matcher_l.find()){
					s = s.substring(pos1, matcher_l.start()).replaceAll("\r", "").replaceAll("\n", "").replaceAll("''", "'").trim();
					// Strips the single quotes that enclose an old-style string body.
					if(s.charAt(0) == '\'' && s.charAt(s.length()-1) == '\'') s = s.substring(1, s.length()-1);
				}
			}
		}
		try {
			// Any failure in encoding or hashing is printed and turns into a null result.
			return getHash(s.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the MD5 digest as 32 lowercase hex digits.
	 */
	public static String getHash(final byte[] dataBytes) throws Exception {
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(dataBytes);
		byte[] buf = md.digest();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < buf.length; i++) {
		    // Adding 0x100 forces three hex digits, and substring(1) keeps the last two, so a
		    // leading zero survives: byte 0x0A gives 266, then "10a", then "0a".
		    sb.append(Integer.toString((buf[i] & 0xff) + 0x100, 16).substring(1));
		}
		
		return sb.toString();
	}
	
	/**
	 * Uppercase hex with two characters per byte: 0xA7 becomes "A7" via a high nibble of 10 and a
	 * low nibble of 7, and a negative byte such as -1 is masked to 0xFF, giving "FF".
	 */
	public static String bytesToHex(byte[] array)
	{
		char[] val = new char[2*array.length];
		String hex = "0123456789ABCDEF";
		
		for (int i = 0; i < array.length; i++)
		{
			int b = array[i] & 0xFF;
			val[2 * i] = hex.charAt(b >>> 4);
			val[2 * i + 1] = hex.charAt(b & 0x0F);
		}
		return String.valueOf(val);
	}
		
	/**
	 * Same name extraction as in getVersion; returns null when the line has no CREATE OR REPLACE
	 * FUNCTION header.
	 */
	public static String getFunctionName(String sline) {
		Matcher matcherFunc = pat_func.matcher(sline);
		if (matcherFunc.find()) {
			String fn = matcherFunc.group().substring(27);
			fn = fn.substring(0, fn.length() - 1).trim().toLowerCase();
			int ps = fn.indexOf("infor");
			if (ps > 0) {
				fn = fn.substring(ps);
			}
			return fn;
		} else {
			return null;
		}
	}
	
	/**
	 * Counts the input parameters of the header on this line, using the text up to the first ")",
	 * and returns 0 when no full header is found.
	 */
	public static int getArgumentsCount(String sline) {
		int cnt = 0;
		Matcher matcherFunc = pat_func_arg.matcher(sline);
		if (matcherFunc.find()) {
			String args = matcherFunc.group().substring(27);
			Matcher matcherArg = pat_arg.matcher(args);
			if (matcherArg.find()) {
				args = matcherArg.group();
				cnt = getInParameterCount(args);
			}
		}
		return cnt;
		
	}
	
	/**
	 * Removes the first "(" and ")", splits on commas and counts every part whose first word is
	 * not "out". "(a integer, out b text, inout c int)" gives 2. An empty "()" still gives 1,
	 * because splitting an empty string yields one empty part.
	 */
	public static int getInParameterCount(String sline) {
		int res = 0;
		sline = sline.replaceFirst("\\(", "");
		sline = sline.replaceFirst("\\)", "");
		String[] argsLine = sline.toUpperCase().split(",");
		for( String arg : argsLine) {
			String[] argStr = arg.trim().toLowerCase().split(" ");
			if (argStr.length > 0) {
				boolean argOut = argStr[0].equals("out");
				if (!argOut) {
					res++;
				}
			}
		}
		return res;
	}
	
	/**
	 * Counts the arguments of a call by counting top-level commas. Trace: "(a, f(b, c), 'x,y')"
	 * loses its first "(", the inner "(b, c)" is removed, the literal becomes "~", the last ")" is
	 * dropped, leaving "a, f, ~", which gives 3.
	 */
	public static int getInParameterCountFromFuncCall(String sline) {
		sline = sline.replaceFirst("\\(", "");
		int slen;
		// drop nested parenthesised expressions
		do {
			slen = sline.length();
			sline = sline.replaceFirst("\\([^\\(]*?\\)", "");
		} while ( sline.length() != slen);

		// replace quoted literals so their commas are not counted
		do {
			slen = sline.length();
			sline = sline.replaceFirst("'[^']*?'", "~");
		} while ( sline.length() != slen);
		// Removes the outer closing parenthesis left after the first "(" was stripped.
		sline = sline.replaceFirst("\\)", "");
		String[] argsLine = sline.toUpperCase().split(",");
		return argsLine.length;
	}
	
	/**
	 * Describes one called infor_ function by name and argument count; funcFound is kept apart
	 * from equality.
	 */
	public static class Funcdept {
		private String 		nameFunc;
		private int			argCount;
		private boolean     funcFound; // информация о функции получена из объявления функции
		
		public boolean isFuncFound() {
			return funcFound;
		}
		public void setFuncFound(boolean funcFound) {
			this.funcFound = funcFound;
		}
		public String getNameFunc() {
			return nameFunc;
		}
		public void setNameFunc(String nameFunc) {
			this.nameFunc = nameFunc;
		}
		public int getArgCount() {
			return argCount;
		}
		public void setArgCount(int argCount) {
			this.argCount = argCount;
		}
		/**
		 * equals and hashCode use only nameFunc and argCount, so two calls with the same name and
		 * count are duplicates whatever funcFound holds.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + argCount;
			result = prime * result + ((nameFunc == null) ? 0 : nameFunc.hashCode());
			return result;
		}
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Funcdept other = (Funcdept) obj;
			if (argCount != other.argCount)
				return false;
			if (nameFunc == null) {
				if (other.nameFunc != null)
					return false;
			} else if (!nameFunc.equals(other.nameFunc))
				return false;
			return true;
		}

		
	}
	
	/**
	 * Lists the distinct infor_ calls made after the first function header in stext, in order of
	 * first appearance. The text is lowercased before the search. Returns an empty list when no
	 * header with a closed argument list is present.
	 */
	public static ArrayList<Funcdept> getFuncdept(String stext) {
		ArrayList<Funcdept> list = new ArrayList<>();
		Matcher matcherFunc = pat_func_arg.matcher(stext);
		if (matcherFunc.find()) {
			String sline = stext.substring(matcherFunc.end()).toLowerCase();
			Matcher matcherInfor = pat_infor.matcher(sline);
			while (matcherInfor.find()) {
				String fn = "";
				int k = -1;
				k = matcherInfor.group().indexOf('(');
				int ks = matcherInfor.group().indexOf("'|");
				if( k > -1 ) {
					// The "'|" mark appears before the "(", so the name is built by concatenation.
					// The name is taken from the statement up to ";" and includes "'|", and the
					// argument search moves to the next "(".
					if( ks > -1 && ks < k ) {
						String sss = sline.substring(matcherInfor.start());
						Matcher matcherInfor2 = pat_infor2.matcher(sss);
						if(matcherInfor2.find()){
							ks = matcherInfor2.group().indexOf("'|");
							fn = matcherInfor2.group().substring(0,ks+2).trim();
							int ka = sss.indexOf('(', k+1);
							if( ka > -1 ) k = ka;
						}
					} else fn = matcherInfor.group().substring(0, k).trim();
				}
				Funcdept fd = new Funcdept();
				fd.setNameFunc(fn);
				int ac = -1;
				if (k > -1) {
					String args;
					// k is relative to the match, so the match start is added to reach the
					// position in sline. The balanced ")" is preferred; without one, the argument
					// text ends at the match's first ")".
					int posEndArgs = getPosClosingParenthesis(sline, k+matcherInfor.start());
					if(posEndArgs>-1) args = sline.substring(k+matcherInfor.start(), posEndArgs+1);
					else args = matcherInfor.group().substring(k);
					ac = getInParameterCountFromFuncCall(args);
				}
				fd.setArgCount(ac);
				// Calls that repeat a name and count already in the list are skipped.
				if (list.indexOf(fd) == -1) {
					list.add(fd);
				}
			}
			return list;
		} else {
			return list;
		}
	}
	
	/**
	 * Returns the index of the ")" matching the "(" at startPos, counting depth from 1, or -1 when
	 * the text ends first. In "f(a(b))" with startPos 1, depth goes 2, 1, 0, and the result is 6.
	 */
	private static int getPosClosingParenthesis(String sline, int startPos) {
		int res = -1;
		int cnt = 1;
		for( int i = startPos + 1; i < sline.length(); i++ ) {
			if( sline.charAt(i) == '(' ) cnt++; 
			else if ( sline.charAt(i) == ')' ) cnt--; 
			if( cnt == 0 ) return i;
		}
		return res;
	}
	
	/**
	 * JAXB root: the file holds a <scriptsinfo> element with one <scriptinfo> child per entry.
	 */
	@XmlRootElement(name = "scriptsinfo")
	public static class ScriptInfoListWrapper {
		private List<ScriptInfoPl> scriptsInfo;
		
		@XmlElement(name = "scriptinfo")
		public List<ScriptInfoPl> getScriptInfo() {
			return scriptsInfo;
		}

		public void setScriptInfo(List<ScriptInfoPl> scriptsInfo) {
			this.scriptsInfo = scriptsInfo;
		}
	}
	
	/**
	 * Writes indented XML; any error is printed and the method returns without reporting failure.
	 */
	public static void saveScriptsInfoToFile(ArrayList<ScriptInfoPl> versions, File file) {
		 try {
            JAXBContext context = JAXBContext
                    .newInstance(ScriptInfoListWrapper.class);
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            ScriptInfoListWrapper wrapper = new ScriptInfoListWrapper();
            wrapper.setScriptInfo(versions);
            m.marshal(wrapper, new FileOutputStream( file ) );

        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Returns the stored list, or null when the file cannot be read or parsed.
	 */
	public static List<ScriptInfoPl> loadScriptsInfoFromFile(File file) {
		try {
            JAXBContext context = JAXBContext
                    .newInstance(ScriptInfoListWrapper.class);
            Unmarshaller um = context.createUnmarshaller();
            ScriptInfoListWrapper wrapper = (ScriptInfoListWrapper) um.unmarshal(file);
            return wrapper.getScriptInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
		return null;
	}
	
	public String getHint() {
		return "Получить версии скриптов из файлов";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btInfo;
	}

	public boolean isNotEnableWithEmptySelection() {
		return false;
	}

}
