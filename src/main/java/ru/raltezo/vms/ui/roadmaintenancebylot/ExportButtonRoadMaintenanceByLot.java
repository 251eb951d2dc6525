/*
 * Exports the selected RoadMaintenanceByLot rows to a text file the user picks. The file gets a
 * .csv extension when none is given, and overwriting an existing file needs confirmation. Each row
 * becomes one tab-separated line of task, lot and job kind fields, with the job kind reloaded from
 * the service and its parameter names appended as a final column. StringsSaveToFile writes the
 * lines and shows a warning on I/O failure. An empty selection shows a warning and writes nothing.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RoadJobKindWSProxy;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;

public class ExportButtonRoadMaintenanceByLot extends BeanViewerAction<ViewerContext>{
    
    /**
     * Used to reload each row's job kind by id, so the exported job kind fields come from the
     * service, not from the row.
     */
    RoadJobKindWSProxy roadJobKindWSProxy = (RoadJobKindWSProxy) CurrentProxyFactory.getProxy(RoadJobKind.class) ;
    /**
     * Joins the code, description and color of each device parameter name inside the single last
     * column. It also follows every entry, the last one included: two parameters give
     * "\tA~#descA~#red~#B~#descB~#blue~#".
     */
    final static String dpnSeparator = "~#";
    
    @Override
    public void actionPerformed(Object arg0) {
        
        
        // The selection is read from the presentator named "items" on the parent panel, not from
        // this action's own presentator.
        List<Object> listImportSelect = getContext().getParentContext().getPanel().getPresentatorForName("items").getSelectedItems();
        if (listImportSelect != null && !listImportSelect.isEmpty()){
        
        // Directories are accepted so the user can navigate. Only names ending exactly in ".csv"
        // are listed, so matching is case-sensitive and ".CSV" files are hidden.
        FileFilter ff = new FileFilter() {
    
            public boolean accept(File f) {
              if( f.isDirectory() ) return true;
    
              if( f.getName().endsWith(".csv") )
                return true;
    
              return false;
            }
    
            public String getDescription() {
              return null;
            }
    
          };
        
       getContext().getParentContext().getPanel().updateMainObject();
       
       
       //Open Dialog
       JFileChooser jfc = new JFileChooser();
       jfc.setMultiSelectionEnabled(false);
       jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
       jfc.setFileFilter(ff);
       
       File file = null;
       String fileName = null;
       
       
       // If the dialog is cancelled, fileName stays null and the else branch below returns without
       // writing.
       if( jfc.showDialog(null, "Сохранить файл как") == JFileChooser.APPROVE_OPTION ) {
         
           file = jfc.getSelectedFile();
           if(file == null) return;
           fileName = file.getAbsolutePath();
       }
       if(fileName != null){
           
           // Only a missing extension gets ".csv" appended: "report" becomes "report.csv", while
           // "report.txt" is kept unchanged.
           String ext = getFileExtention(file.getAbsolutePath());
           
           if("".equals(ext)){
               fileName += ".csv";
               file = new File(fileName);
           }
                
           // The existence check runs after ".csv" is appended, so it tests the file that will
           // actually be written. Any answer other than the first button, 0, aborts.
           if( file.exists())
            {
                String msg = "   Файл с именем \""+file.getName()+ "\" уже существует. Перезаписать его?   ";
                int sel = InitializedVariable
                        .getFactory(getContext().getKeyPage())
                            .runMessage("Информация",msg, 
                                new BeanViewerAction[]{new MessageOKButton(), new MessageCancelButton()});
                if(sel != 0) return;
            }
            
            // Holds one line per selected row, in selection order.
            ArrayList<String> strOut = new ArrayList<String>();
           for (int i = 0; i < listImportSelect.size(); i++) {
               RoadMaintenanceByLot r = (RoadMaintenanceByLot)listImportSelect.get(i);
               
               RoadJobKind jobKind = null ;
               // A row with no job kind leaves jobKind null, and every job kind column is then
               // written as "null".
               if(r.getJobKind() != null){
                   jobKind = (RoadJobKind) roadJobKindWSProxy._universalGetCurrentObject(InitializedVariable.context, r.getJobKind().getId());
               }
	           // Columns in order: start, end, quantity, lot code, lot description, lot begin, lot
	           // end, contractor name, job kind code, description, color, koof, minSpeed,
	           // maxSpeed, unit code, unit description. Dates use dd.MM.yyyy, and any missing
	           // value is written as the literal text "null".
	           String str = "" +
		           (r.getStartAt() != null ? new SimpleDateFormat("dd.MM.yyyy").format(r.getStartAt()) : "null") + "\t" +
		           (r.getEndAt() != null ? new SimpleDateFormat("dd.MM.yyyy").format(r.getEndAt()) : "null") + "\t" +
		           (r.getQuantity() ) + "\t" +
		           
		           (r.getLot() != null ? r.getLot().getCode() : "null") + "\t" +
		           (r.getLot() != null ? r.getLot().getDescription() : "null") + "\t" +
		           
		           (r.getLot() != null && r.getLot().getBeginDate() != null ? new SimpleDateFormat("dd.MM.yyyy").format(r.getLot().getBeginDate())  : "null") + "\t" +
		           (r.getLot() != null && r.getLot().getEndDate() != null ? new SimpleDateFormat("dd.MM.yyyy").format(r.getLot().getEndDate()) : "null") + "\t" +
		           (r.getLot() != null && r.getLot().getContractor() != null ? r.getLot().getContractor().getName() : "null") + "\t" +
		           (jobKind != null ? jobKind.getCode() : "null") + "\t" +
		           (jobKind != null ? jobKind.getDescription() : "null") + "\t" +
		           (jobKind != null ? jobKind.getColor() : "null") + "\t" +
		           (jobKind != null ? jobKind.getKoof() : "null") + "\t" +
		           (jobKind != null ? jobKind.getMinSpeed() : "null") + "\t" +
		           (jobKind != null ? jobKind.getMaxSpeed() : "null") + "\t" +
		           (jobKind != null && jobKind.getUnit() != null ? jobKind.getUnit().getCode() : "null") + "\t" +
		           (jobKind != null && jobKind.getUnit() != null ? jobKind.getUnit().getDescription() : "null");
	           
	           // The trailing column holds the parameter names when the job kind has any.
	           // Otherwise it holds "null", whether the job kind is missing or its list is null or
	           // empty.
	           if(jobKind != null){
                   DeviceParameterNames[] parameterNames = jobKind.getParameterNamesList();
                   if(parameterNames != null && parameterNames.length > 0){
                       String spar = "\t";
                       for (DeviceParameterNames dpm : parameterNames) {
                           spar += dpm.getCode()+dpnSeparator+dpm.getDescription()+dpnSeparator+dpm.getColor()+dpnSeparator;
                       }
                       str += spar;
                   }else{
                       str += "\tnull"; 
                   }
	           }else{
	               str += "\tnull";
	           }

               strOut. add(str);
           }
           
           // Any write failure is handled inside StringsSaveToFile, so this method continues
           // normally afterwards.
           StringsSaveToFile(strOut,file);
           
       }else{
           return;
       }
        }else{
              // Reached when nothing is selected in the "items" presentator; no dialog opens and
              // no file is touched.
              InitializedVariable.factory.runMessageEx(new WarningMessage(" Не выбрано ни одного задания. "),
                    new BeanViewerAction[]{new MessageOKButton()});
              return;
            }
    }
    
    /**
     * Only the text after the last File.separator is examined, so dots in directory names are
     * ignored. For "/data/v1.2/report" the name part is "report", which has no dot, so the result
     * is "".
     */
    private static String getFileExtention(String fullPath) {
        int sepPos = fullPath.lastIndexOf(File.separator);
        String nameAndExt = fullPath.substring(sepPos + 1, fullPath.length() );
        int dotPos = nameAndExt.lastIndexOf(".");
        return dotPos != -1 ? nameAndExt.substring(dotPos+1) : "";
       }
    
  //Write StringList 
    @SuppressWarnings("resource")
    private void StringsSaveToFile (ArrayList<String> strings, File fileOut){
        
        // FileWriter is opened with append false, so an existing file is truncated. Each string is
        // followed by the platform line separator.
        String line_separator=System.getProperty("line.separator");
        
        BufferedWriter outputStream = null;
        boolean saveFailed = false;
        try {
            outputStream = new BufferedWriter(new FileWriter(fileOut,false));
            for (String sline : strings) {
                    outputStream.write(sline + line_separator);
                }
        } catch (IOException e) {
            e.printStackTrace();
            saveFailed = true;
        }finally{
        
        try {
            // Closing happens in finally, so the stream is closed even when a write throws. A
            // failed close also counts as a failed save.
            if(outputStream != null) outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            saveFailed = true;
        }
        
        }
        // Errors from writing and from closing set the same flag, so at most one warning is shown.
        if(saveFailed) InitializedVariable.factory.runMessageEx(new WarningMessage(" Не удалось сохранить файл \"" + fileOut.getName() + "\". "),
                new BeanViewerAction[]{new MessageOKButton()});
    }
    
    
    @Override
    public String getHint() {
        return "Экспорт";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btExportXML;
    }
    
    @Override
    public boolean isNotEnableWithEmptySelection() {
        return true;
    }

    
}
