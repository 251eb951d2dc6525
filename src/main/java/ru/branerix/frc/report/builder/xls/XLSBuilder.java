/*
 * Builds xls reports. buildReport adds derived parameters to the report data, then gets a platform
 * builder, parses the template with its parser, and writes parameters and data through its writer.
 * Only Windows has a builder, the VBA one; elsewhere getBuilderInstance returns null and
 * buildReport only logs. A FRC_REPORT directory under the system temp directory is created when
 * the class loads.
 */
package ru.branerix.frc.report.builder.xls;

import java.io.File;
import java.util.ArrayList;

import org.apache.log4j.Logger;

import ru.branerix.frc.report.builder.ReportBuilder;
import ru.branerix.frc.report.builder.data.QueryResult;
import ru.branerix.frc.report.builder.data.ReportData;
import ru.branerix.frc.report.builder.data.ReportParameter;
import ru.branerix.frc.report.builder.xls.schema.XLSTemplateSchema;
import ru.branerix.frc.report.builder.xls.vba.VBA_XLS_Builder;
import ru.branerix.frc.report.utils.OSUtils;

public abstract class XLSBuilder extends ReportBuilder
{
    private static Logger logger = Logger.getLogger(XLSBuilder.class);

    private static final String TempPathSysPropName = "java.io.tmpdir";
    public static final String TEMP_DIR = System.getProperty(TempPathSysPropName) + File.separator + "FRC_REPORT" + File.separator;
    public static final File TEMP_DIR_FILE = new File(TEMP_DIR);
    static{
        // mkdirs also creates any missing parent directories of the temp folder.
        if(!TEMP_DIR_FILE.exists() || !TEMP_DIR_FILE.isDirectory()){
            TEMP_DIR_FILE.mkdirs();
        }
    }
    
    protected abstract XLSDataWriter getWriter();
    
    protected abstract XLSParser getParser();

    public static XLSBuilder getBuilderInstance(){
        XLSBuilder res = null;
        if(OSUtils.isWindowsOS()){
            res = new VBA_XLS_Builder();
        }
        return res;
    }
    
    
    @Override
    public File buildReport(ReportData reportData, File templateFile){
        
        File res = templateFile;
        
        if(reportData == null){
            logger.error("Report data can't be null.", new Throwable());
            return res;
        }
        
        // The added parameters go into the caller's ReportData, so calling buildReport twice on
        // the same object adds them twice. For two queries of 5 and 0 rows it adds QUERY1COUNT =
        // "5" and QUERY2COUNT = "0".
        reportData.getParameters().add(ReportParameter.getInstance("VERSIONFRC", "2"));
        
        ArrayList<QueryResult> queries = reportData.getQueries();
        for(int i = 0; i<queries.size(); i++){
            reportData.getParameters().add(ReportParameter.getInstance("QUERY".concat(String.valueOf(i+1)).concat("COUNT"), String.valueOf(queries.get(i).getRows().size())));
        }
        
        if(templateFile == null){
            logger.error("Template file can't be null.", new Throwable());
            return res;
        }
        
        // A new builder is requested instead of using this instance, so the writer and parser come
        // from the platform builder.
        XLSBuilder builder = XLSBuilder.getBuilderInstance();
        if(builder != null){
            XLSDataWriter writer = builder.getWriter();
            if(writer == null){
                logger.error("Have no data writer for current OS.", new Throwable());
                return res;
            }
            XLSParser parser = builder.getParser();
            if(parser == null){
                logger.error("Have no xls template parser for current OS.", new Throwable());
                return res;
            }
            
            XLSTemplateSchema parsedTemplate = parser.parseFile(templateFile);
            // Parameters are written before the data sheet, both from the same parsed template.
            // The File returned by writeDataOnSheet is not used, and every path returns
            // templateFile.
            writer.writeParameter(parsedTemplate, templateFile, XLSDataWriter.PARAMETER_SHEET_NAME, reportData.getParameters());
            writer.writeDataOnSheet(parsedTemplate, templateFile, XLSDataWriter.WORK_SHEET_NAME, reportData);
        }else{
            logger.error("Can't find XLS builder for current OS name.", new Throwable());
        }
        
        return res;
    }
}
