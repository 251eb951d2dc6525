/*
 * Base for printers that print a file using a Properties set of print options. The key constants
 * name the options a subclass reads, and the comma and space strings separate values when an
 * option list is built. The default printer name comes from the standard Java print service
 * lookup.
 */
package ru.branerix.frc.report.print;

import java.io.File;
import java.util.Properties;

import javax.print.PrintServiceLookup;

public abstract class Printer {

    public static final String FROM_PAGE_PROPERTY_NAME = "printer.from"; // первая страница печати
    public static final String TO_PAGE_PROPERTY_NAME = "printer.to"; //последняя страница печати 
    public static final String COPIES_PROPERTY_NAME = "printer.copies";
    public static final String PREVIEW_PROPERTY_NAME = "printer.preview";
    public static final String ACTIVE_PRINTER_PROPERTY_NAME = "printer.activeprinter";
    public static final String PRINT_TO_FILE_PROPERTY_NAME = "printer.printtofile";
    public static final String COLLATE_PROPERTY_NAME = "printer.collate";
    public static final String PR_TO_FILE_NAME_PROPERTY_NAME = "printer.prtofilename";
    public static final String IGNORE_PRINT_AREAS_PROPERTY_NAME = "printer.ignoreprintareas";
    public final static String COMMA_STRING = ",";
    public final static String SPACE_STRING = " ";

    static public String getDefaultPrinterName() {
	 return PrintServiceLookup.lookupDefaultPrintService().getName();
    }
    
    /**
     * printingProperty may be null or empty; how that is handled is up to each subclass.
     */
    public abstract void printFile(File templateFile, Properties printingProperty);
}
