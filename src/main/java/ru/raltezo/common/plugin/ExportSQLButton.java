/*
 * Copies every .sql file from a chosen input directory into a chosen output directory, then writes
 * a loader script there that lists the copies in dependency order. On the way it re-encodes each
 * file as UTF-8, drops a leading BOM and rewrites the "OWNER TO" clauses of two fixed owners to a
 * database user name that the user types in. actionPerformed checks that name and asks for both
 * directories, then calls newSqlFiles for each file and sortSQLFiles on the output directory.
 * sortSQLFiles reads each copy through getScriptText and the GetVersionScriptsButton parsers and
 * places files in passes. File names with encoding problems go to error.txt, and unresolved
 * dependencies go to error_dep.txt.
 */
package ru.raltezo.common.plugin;

import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.report.PluginButton;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Export SQL files(подготовка скриптов)
 *
 */
public class ExportSQLButton extends PluginButton {
	private final Logger logger = Logger.getLogger(ExportButton.class);
	protected final String RPTDESIGN_PROPERTY_NAME = "RPTDESIGN_EXPORT_PROPERTY";
	protected final String SUCCESSFUL_EXPORT_SQL = "Успешно скопирован файл скрипта "; // опередача имени файла
	protected final String SUCCESSFUL_EXPORT_ALL_FILES = "Успешно создан файл загрузки скриптов ";
	protected final String FAIL_EXPORT_SQL = "Сбой при обработке файл скрипта "; // опередача имени файла
	/**
	 * U+FFFD is the character an InputStreamReader puts in place of bytes that aren't valid UTF-8,
	 * so finding it in a line marks the source file as badly encoded.
	 */
	private String badCode = "\uFFFD";
	/**
	 * U+FEFF is the byte order mark; newSqlFiles strips it from the first line only.
	 */
	private String bomCode = "\uFEFF";

	@Override
	public void actionPerformed(Object arg0) {
		String userName = JOptionPane.showInputDialog(null, "Введите имя пользователя БД", "Ввод",
				JOptionPane.INFORMATION_MESSAGE);

		if (!checkUserName(userName)) {
			InitializedVariable.factory.runMessageEx(
					new WarningMessage(" Ошибка ", new String[] { " Недопустимое имя пользователя! " }),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}

		// The input dialog opens in the directory remembered under RPTDESIGN_PROPERTY_NAME, and
		// cancelling it ends the action before anything is written.
		String pathIn = getFilepathFromDialog("Укажите каталог с SQL-файлами", getLastPath(RPTDESIGN_PROPERTY_NAME));

		if (pathIn == null)// отмена
			return;

		setLastPath(RPTDESIGN_PROPERTY_NAME, pathIn);

		String pathOut = getFilepathFromDialog("Укажите каталог, куда надо записать SQL-файлы",
				getLastPath(RPTDESIGN_PROPERTY_NAME));

		if (pathOut == null) // отмена
			return;

		// The two absolute paths are compared ignoring case, so the copies can never overwrite
		// their sources.
		if (pathIn.equalsIgnoreCase(pathOut)) {
			InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ",
					new String[] { " Входной и выходной каталоги должны отличаться! " }), new BeanViewerAction[] {
							new MessageOKButton() });
			return;
		}

		File folderOut = new File(pathOut);

		// mkdir creates only the last directory of the path, so its parent must already exist.
		if (!folderOut.exists())
			if (!folderOut.mkdir()) {
				InitializedVariable.factory.runMessageEx(new WarningMessage(" Ошибка ",
						new String[] { new StringBuilder(" Не удалось создать каталог ").append(pathOut)
								.append("! ").toString() }),
						new BeanViewerAction[] { new MessageOKButton() });
				return;
			}

		ArrayList<String> errorEncodingFileNames = new ArrayList<String>();

		// The current panel of the context page must be a BeanPanel wrapping a JPanel, or this
		// cast fails; the wait cursor is shown while the files are processed.
		JPanel panel = (JPanel) ((BeanPanel) InitializedVariable
				.getFactory(getContext().getKeyPage())
				.getCurrentPanel(getContext().getKeyPage())).getPanel();
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		String[] files = getFileListFromDir(pathIn);
		// Only an IOException sets err_total, and that skips the sorting step. Encoding problems
		// are collected separately and don't stop it.
		Boolean err_total = false;

		for (String fileName : files) {
			Boolean err = false;
			try {
				err = newSqlFiles(pathIn, pathOut, fileName, userName);
				if (err)
					errorEncodingFileNames.add(fileName);
			} catch (IOException e) {
				err_total = true;
				err = true;
				e.printStackTrace();
			}

			if (err)
				logger.debug(new StringBuilder(FAIL_EXPORT_SQL).append("\"").append(fileName).append("\"").toString());
			else
				logger.debug(
						new StringBuilder(SUCCESSFUL_EXPORT_SQL).append("\"").append(fileName).append("\"").toString());
		}

		if (!err_total) {

			// Sorting reads the rewritten copies in pathOut, not the sources.
			err_total = !sortSQLFiles(pathOut, files);

			if (!err_total)
				logger.debug(SUCCESSFUL_EXPORT_ALL_FILES);
			else
				logger.debug(FAIL_EXPORT_SQL + ": получение зависимостей или сохранение результата");
		}

		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		// If any file had encoding problems, only that message is shown, even when sorting also
		// failed.
		if (errorEncodingFileNames.size() > 0) {
			stringsSaveToFile(errorEncodingFileNames, new StringBuilder(pathOut).append(File.separator)
					.append("error.txt").toString());

			InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ",
					new String[] { " Ошибки кодировки в файле error.txt \n Сохраните исходные ошибочные файлы \n в UTF без BOM и повторите экспорт. " }),
					new BeanViewerAction[] { new MessageOKButton() });
		} else
			InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ",
					new String[] { new StringBuilder(" Готово").append(err_total ? " с ошибками." : ". ").toString() }),
					new BeanViewerAction[] { new MessageOKButton() });

		return;
	}

	/**
	 * Directory chooser with no starting directory.
	 */
	public static String getFilepathFromDialog(String DialogTitle) {
		return getFilepathFromDialog(DialogTitle, null);
	}

	public static String getFilepathFromDialog(String DialogTitle, String lastPath) {
		JFileChooser fileChooser = new JFileChooser(lastPath);
		fileChooser.setMultiSelectionEnabled(false);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.setDialogTitle(DialogTitle);
		// Only CANCEL_OPTION yields null; otherwise the absolute path of the chosen directory is
		// returned.
		int returnVal = fileChooser.showDialog(null, "Выбор файла");

		if (returnVal == JFileChooser.CANCEL_OPTION) // cancel choice
			return null;

		return fileChooser.getSelectedFile().getAbsolutePath();
	}

	// делаем проверку как для имени файла
	protected Boolean checkUserName(String userName) {
		// Null or empty names are rejected. Each character must then be an ASCII letter, digit or
		// underscore: "db_user1" passes, "db-user" fails.
		Boolean result = (userName != null) && !userName.equals("");

		if (result) {
			char c;
			for (int i = 0; i < userName.length(); i++) {
				c = userName.charAt(i);
				result = result && Pattern.matches("[A-Za-z0-9_]", Character.toString(c));
			}
		}

		return result;
	}

	// список файлов из заданного каталога
	public static String[] getFileListFromDir(String fPath) {
		File folder = new File(fPath);

		// The suffix is matched against the lower-cased name, so "A.SQL" is also listed.
		final String[] mask = { ".sql" };

		String[] files = folder.list(new FilenameFilter() {

			@Override
			public boolean accept(File folder, String name) {
				for (String subStr : mask)
					if (name.toLowerCase().endsWith(subStr))
						return true;

				return false;
			}
		});

		return files;
	}

	// read from UTF-8 write to UTF; возвращает true при ошибке кодировки
	protected boolean newSqlFiles(String pathIn, String pathOut, String fileName, String userName) throws IOException {
		// список имен пользователей - владельцев функций для замены внутри текстовых
		// файлов
		String[] ownersOld = { "askue", "vms" };

		// Overwrites pathOut/fileName. Returns true if any line held U+FFFD, and passes any
		// IOException from opening, reading or writing to the caller.
		String sline;
		String line_separator = System.getProperty("line.separator");
		BufferedReader inputStream = null;
		BufferedWriter outputStream = null;

		boolean err_encoding = false;
		boolean firstLine = true;

		try {
			inputStream = new BufferedReader(new InputStreamReader(
					new FileInputStream(new StringBuilder(pathIn).append(File.separator).append(fileName).toString()),
					"UTF-8"));

			outputStream = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(
							new StringBuilder(pathOut).append(File.separator).append(fileName).toString()),
					"UTF-8"));

			try {
				while ((sline = inputStream.readLine()) != null) {

					// Once set, the flag stays true for the rest of the file, but copying goes on
					// so the output is complete.
					err_encoding = err_encoding || sline.contains(badCode);

					if (firstLine) {
						sline = sline.replace(bomCode, "");
						firstLine = false;
					}

					// Only lines containing "OWNER TO askue" or "OWNER TO vms" are changed, and
					// the old owner name is replaced only where it follows "OWNER TO ".
					for (String ownerOld : ownersOld)
						sline = sline.replace("OWNER TO " + ownerOld, "OWNER TO " + userName);

					// Every line, the last included, ends with the platform separator, whatever
					// separator the source used.
					outputStream.write(new StringBuilder(sline).append(line_separator).toString());
				}
			} catch (UnsupportedEncodingException e) {
				err_encoding = true;
			}
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
		}

		return err_encoding;
	}

	/**
	 * One record per output file: the function it defines, that function's argument count and the
	 * calls it depends on. listFuncDept must be set before getDepnCount is called.
	 */
	private class FileDepn {
		private String fileName;
		private String functionName;
		private int argCount;
		private ArrayList<GetVersionScriptsButton.Funcdept> listFuncDept;

		public int getArgCount() {
			return argCount;
		}

		public void setArgCount(int argCount) {
			this.argCount = argCount;
		}

		public ArrayList<GetVersionScriptsButton.Funcdept> getListFuncDept() {
			return listFuncDept;
		}

		public void setListFuncDept(ArrayList<GetVersionScriptsButton.Funcdept> listFuncDept) {
			this.listFuncDept = listFuncDept;
		}

		public String getFunctionName() {
			return functionName;
		}

		public void setFunctionName(String functionName) {
			this.functionName = functionName;
		}

		public String getFileName() {
			return fileName;
		}

		public int getDepnCount() {
			return listFuncDept.size();
		}

		public FileDepn(String fileName) {
			this.fileName = fileName;
		}
	}

	/**
	 * Finds whether any of the first idxMax placed files defines the function fcd names
	 * (case-insensitive) with the same argument count. Null slots are skipped.
	 */
	private Boolean checkAllSourceExists(FileDepn[] list, GetVersionScriptsButton.Funcdept fcd, int idxMax) {
		Boolean result = false;
		for (int i = 0; i < idxMax; i++) {
			if (list[i] != null) {
				result = result || (list[i].getFunctionName().toUpperCase().equals(fcd.getNameFunc().toUpperCase())
						&& (list[i].getArgCount() == fcd.getArgCount()));
				if (result)
					return result;
			}
		}
		return result;
	}

	/**
	 * Writes one string per line and overwrites the file, using the platform default charset
	 * through FileWriter. Unlike the ArrayList overload, it lets IOException propagate.
	 */
	private void stringsSaveToFile(String[] strings, String fileNameFull) throws IOException {
		String line_separator = System.getProperty("line.separator");
		BufferedWriter outputStream = null;

		try {
			outputStream = new BufferedWriter(new FileWriter(fileNameFull, false));

			for (String sline : strings)
				outputStream.write(new StringBuilder(String.valueOf(sline)).append(line_separator).toString());
		} finally {
			if (outputStream != null) {
				outputStream.close();
			}
		}

	}

	/**
	 * Orders the files so that each one follows the files defining the functions it calls. It
	 * returns false only when ___all_files.sql can't be written; unresolved dependencies still
	 * return true.
	 */
	protected boolean sortSQLFiles(String spath, String[] files) {

		FileDepn[] fileListOut = new FileDepn[files.length];
		FileDepn[] fileDepn = new FileDepn[files.length];

		Boolean err = false;

		for (int i = 0; i < files.length; i++) {

			FileDepn fd;
			fd = new FileDepn(files[i]);

			String fullFileName = new StringBuilder(spath).append(File.separator).append(files[i]).toString();

			String scriptTxt = getScriptText(fullFileName);
			fd.setFunctionName(GetVersionScriptsButton.getFunctionName(scriptTxt));
			fd.setArgCount(GetVersionScriptsButton.getArgumentsCount(scriptTxt));
			fd.setListFuncDept(GetVersionScriptsButton.getFuncdept(scriptTxt));

			fileDepn[i] = fd;
		}

		if (!err) {
			// sort

			// сначала файлы без зависимостей
			int iListOut = 0;
			// Files with no dependencies go first, in directory-listing order.
			for (int i = 0; i < files.length; i++) {
				if (fileDepn[i].getDepnCount() == 0) {
					fileListOut[iListOut++] = fileDepn[i];
					fileDepn[i] = null;
				}
			}

			// Each pass scans the pending files. A file is placed once all its dependencies are
			// met, and because iListOut grows within the pass, a file can rely on one placed
			// earlier in the same pass. Example: a.sql has no calls, b.sql calls a's function,
			// c.sql calls b's; with that listing order, the first loop places a, then one pass
			// places b and then c.
			while (iListOut < fileListOut.length) {
				int iListOut_old = iListOut;

				for (int i = 0; i < fileDepn.length; i++) {
					if (fileDepn[i] != null) {
						Boolean DepAllExists = true;
						for (int j = 0; j < fileDepn[i].getDepnCount(); j++) {
							String dfName = fileDepn[i].getListFuncDept().get(j).getNameFunc();
							if (dfName.indexOf("'|") > -1)// глючные зависимости
								// ищем только по имени
							{
								// The last two characters are cut off, so "FOO'|" becomes "FOO",
								// and the match is by name only, ignoring argument count.
								dfName = dfName.substring(0, dfName.length() - 2);
								boolean notDepm = true;
								for (int z = 0; z < fileDepn.length; z++) {
									if ((fileDepn[z] != null) && (z != i)
											&& (fileDepn[z].getFunctionName().indexOf(dfName) > -1)) {
										notDepm = false;
										break;
									}
								}
								// Here the dependency counts as met only when no other pending
								// file defines a function whose name contains the cut name.
								fileDepn[i].getListFuncDept().get(j).setFuncFound(notDepm);
							} else
								fileDepn[i].getListFuncDept().get(j).setFuncFound(checkAllSourceExists(fileListOut,
										fileDepn[i].getListFuncDept().get(j), iListOut));
							DepAllExists = DepAllExists && fileDepn[i].getListFuncDept().get(j).isFuncFound();
						}

						if (DepAllExists) { // все у меня здесь
							fileListOut[iListOut++] = fileDepn[i];
							fileDepn[i] = null;
						}
					} // not null file
				} // for fileDepn

				// A pass that places nothing means the remaining files can never be placed. They
				// are reported with their unmet calls, for example "F(2) in f.sql : G(1)", and the
				// loop stops, leaving null slots at the end of fileListOut.
				if (iListOut_old == iListOut) {// за проход ни один файл не добавлен - зависимости не разрешаются

					ArrayList<String> errorDependencesFileNames = new ArrayList<String>();

					for (int i = 0; i < fileDepn.length; i++)
						if (fileDepn[i] != null) {
							String sss = new StringBuilder(String.valueOf(fileDepn[i].getFunctionName())).append("(")
									.append(fileDepn[i].getArgCount()).append(") in ").append(fileDepn[i].getFileName())
									.append(" :").toString();
							for (GetVersionScriptsButton.Funcdept fd : fileDepn[i].getListFuncDept())
								if (!fd.isFuncFound())
									sss = new StringBuilder(sss).append(" ").append(fd.getNameFunc()).append("(")
											.append(fd.getArgCount()).append(")").toString();
							errorDependencesFileNames.add(sss);
						}

					if (errorDependencesFileNames.size() > 0) {// сообщение
						stringsSaveToFile(errorDependencesFileNames, new StringBuilder(spath).append(File.separator)
								.append("error_dep.txt").toString());

						InitializedVariable.factory.runMessageEx(
								new InfoMessage(" Info ",
										new String[] { " Не найдены зависимости. См. файл error_dep.txt " }),
								new BeanViewerAction[] { new MessageOKButton() });
					}

					break;
				}
			} // while

			// write fileListOut to ___all_files.sql
			String[] list = new String[fileListOut.length];
			for (int i = 0; i < fileListOut.length; i++)
				if (fileListOut[i] != null)
					list[i] = new StringBuilder("\\i ").append(fileListOut[i].getFileName()).toString();

			try {
				stringsSaveToFile(list, new StringBuilder(spath).append(File.separator)
						.append("___all_files.sql").toString());
			} catch (IOException e) {
				err = true;
				e.printStackTrace();
			}
		}

		return !err;
	}

	// текст скрипта в верхнем регистре без комментариев
	public static String getScriptText(String fileName) {
		String sline;
		String res = "";
		BufferedReader inputStream = null;

		try {
			String[] array_word_out = { "--", "//" };

			Boolean bMSComment = false;
			int iMSC = -1;

			inputStream = new BufferedReader(new FileReader(fileName));

			while ((sline = inputStream.readLine()) != null) {

				sline = sline.toUpperCase();

				if (!bMSComment) {
					int i_f, i_w = Integer.MAX_VALUE;

					for (String word_out : array_word_out) {
						i_f = sline.indexOf(word_out);

						if ((i_f > -1) && (i_f < i_w))
							i_w = i_f;
					}

					iMSC = sline.indexOf("/*");

					if (i_w != Integer.MAX_VALUE)
						if ((i_w < iMSC) || (iMSC == -1)) {
							sline = sline.substring(0, i_w);
							// "/*" внутри строчного комментария уже отброшен
							iMSC = -1;
						}

					if (iMSC > -1) {
						int iMSC2 = sline.indexOf("*/");

						if (iMSC2 > -1) // в одной строке
							sline = new StringBuilder(sline.substring(0, iMSC))
									.append(sline.substring(iMSC2 + "*/".length())).toString();
						else {
							sline = sline.substring(0, iMSC);
							bMSComment = true;
						}
					}

				} else // bMSComment = true

				{
					iMSC = sline.indexOf("*/");
					if (iMSC > -1) {
						sline = sline.substring(iMSC + "*/".length());
						bMSComment = false;
					} else
						sline = "";
				}

				if (!sline.isEmpty())
					res = new StringBuilder(res).append(sline).toString();
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// take only first script
		Matcher matcher_l = GetVersionScriptsButton.pat_language.matcher(res);

		// Everything from the first pat_language match onward is dropped, so only the first
		// function in a file is analysed.
		if (matcher_l.find())
			res = res.substring(0, matcher_l.start());

		return res;

	}

	protected String[] getDependences2(String scriptText) {

		ArrayList<String> dependencesList = new ArrayList<String>();

		String[] sss = new String[dependencesList.size()];
		dependencesList.toArray(sss);
		return sss;
	}

	protected String[] getDependences(String fileName, String functionName) throws IOException {

		ArrayList<String> dependencesList = new ArrayList<String>();

		String sline;
		BufferedReader inputStream = null;

		try {
			String[] array_word_out = { "--", "//" };

			Boolean bMSComment = false;

			inputStream = new BufferedReader(new FileReader(fileName));

			Boolean bfind;

			while ((sline = inputStream.readLine()) != null) {

				sline = sline.toUpperCase();

				// check "//*"
				int iMSC = sline.indexOf("//*");

				if (iMSC > -1) {
					int iMSC2 = sline.indexOf("*//");

					if (iMSC2 > -1) // в одной строке
						sline = new StringBuilder(sline.substring(0, iMSC))
								.append(sline.substring(iMSC2 + "*//".length())).toString();
					else {
						sline = sline.substring(0, iMSC);
						bMSComment = true;
					}
				}

				if (bMSComment) {
					iMSC = sline.indexOf("*//");
					if (iMSC > -1) {
						sline = sline.substring(iMSC + "*//".length());
						bMSComment = false;
					}
				}

				if (!bMSComment && !sline.equals("")) {
					int i_ot = sline.indexOf("INFOR_");
					bfind = (i_ot > -1);

					// проверяем, что нет признаков комментария раньше по строке
					if (bfind) {
						for (String word_out : array_word_out) {
							int i_w = sline.indexOf(word_out);
							// An occurrence counts only if no "--" or "//" comes before it on the
							// line.
							bfind = bfind && ((i_w <= -1) || (i_ot <= i_w));
						}

						if (bfind) {

							int i = i_ot;
							// The identifier runs up to the first character outside [A-Za-z0-9_],
							// so "PERFORM INFOR_CALC(1)" yields "INFOR_CALC".
							for (; i < sline.length(); i++) {
								char c = sline.charAt(i);
								if (!Pattern.matches("[A-Za-z0-9_]", Character.toString(c)))
									break;
							}

							String sdep = sline.substring(i_ot, i);

							// The line was upper-cased, so functionName has to be upper-case for
							// the function's own name to be left out.
							if (!functionName.equals(sdep))
								if (dependencesList.indexOf(sdep) == -1)
									dependencesList.add(sdep);
						}
					}
				}
			}
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}

		String[] sss = new String[dependencesList.size()];
		dependencesList.toArray(sss);
		return sss;
	}

	/**
	 * Same as stringsSaveToFileWithNum without numbering. IOException is printed, not thrown.
	 */
	public static void stringsSaveToFile(ArrayList<String> strings, String fileNameFull) {
		stringsSaveToFileWithNum(strings, fileNameFull, false);
	}

	/**
	 * Overwrites the file. With numeration set, lines are prefixed "1. ", "2. " and so on; write
	 * failures are printed and swallowed.
	 */
	public static void stringsSaveToFileWithNum(ArrayList<String> strings, String fileNameFull, Boolean numeration) {
		String line_separator = System.getProperty("line.separator");
		BufferedWriter outputStream = null;

		try {
			try {
				outputStream = new BufferedWriter(new FileWriter(fileNameFull, false));

				int i = 1;

				for (String sline : strings)
					outputStream.write(new StringBuilder(numeration ? Integer.toString(i++) + ". " : "").append(sline)
							.append(line_separator).toString());

			} finally {
				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getHint() {
		return "Экспорт SQL-файлов";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btExportSQL;
	}

	public boolean isNotEnableWithEmptySelection() {
		return false;
	}
}
