/*
 * Opens or prints a report file through the desktop or, for printing on Windows, through
 * WindowsPrinter, turning any exception into a logged error and a false result, so the caller
 * never sees the exception itself.
 */
package ru.branerix.frc.report.utils;

import java.awt.Desktop;
import java.io.File;
import java.util.Properties;

import org.apache.log4j.Logger;

import ru.branerix.frc.report.print.WindowsPrinter;

/**
 * After-build actions on a built report; each returns false when the action failed.
 */
public class FileUtil {
    private static final Logger logger = Logger.getLogger(FileUtil.class);

    public static boolean openFile(File file, Properties properties) {
        try {
            // Desktop.open hands the file to the application the system associates with it.
            Desktop.getDesktop().open(file);
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        }
    }

    /**
     * On Windows the workbook is printed by Excel with the printer properties; elsewhere it goes to
     * the desktop's print action.
     */
    public static boolean printFile(File file, Properties properties) {
        try {
            if (OSUtils.isWindowsOS()) {
                // The properties are used only on this branch.
                WindowsPrinter.getInstance().printFile(file, properties);
            } else {
                Desktop.getDesktop().print(file);
            }
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        }
    }
}
