/*
 * An annotated bean that the beanviewer framework shows as a form with an import tab and an export
 * tab for cartography data. On import, the user picks a file type, encoding and file, and the read
 * action builds a CommonReader whose column tags fill an editable list; the run action checks that
 * list and hands the bean to the reader. On export, the user picks type, encoding, file, whether
 * to export ways and nodes, and their search criteria; the prepare action builds a CommonWriter
 * and loads its column tags, and the run action checks them and calls the writer. Each action
 * first calls updateMainObject so the bean holds the values currently in the form. The reader,
 * writer and tag lists live on the bean between clicks, so reading must come before importing and
 * preparing before exporting.
 */
package ru.raltezo.cartography.exportimport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.raltezo.cartography.exportimport.viewer.FilePathViewerT;
import ru.raltezo.cartography.exportimport.viewer.RadioButtonEncode;
import ru.raltezo.cartography.exportimport.viewer.RadioButtonTypeFile;
import ru.raltezo.cartography.exportimport.viewer.WayScViewer;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.beanviewer.viewer.simple.BooleanViewer;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Each field's propertiesLayout places it on a tab ("Tab2/Импорт данных" or "Tab2/Экспорт данных")
 * and in split regions; the order values (10 to 80 for import, 1010 to 1280 for export) keep the
 * two groups apart.
 */
@ListView(views = @View( title = "Экспорт/импорт данных", layoutKeys ="tabSplitPercentLayoutManager"))
public class ExportImport extends CommonObjectWithKey {

    /**
     * The keyPage given here is what getKeyPage returns to the proxy lookups below and to the
     * reader and writer factories; the field initializers run after this super call, so it is
     * already set when they use it.
     */
    public ExportImport(String keyPage) {
        super(keyPage);
    }

   

    
    /**
     * These labels are the values stored in type and typeEx, and runExport compares typeEx against
     * shp.
     */
    public static String  mifmid = "Mif/Mid файл"; 
    public static String  shp = "Shape файл"; 
    
    /**
     * Change action of the import type field: while the form is still initializing it does
     * nothing; afterwards it refreshes the changed field and calls updateExt on the viewer of
     * "filename", a cast that holds because that field is declared with FilePathViewerT.
     */
    public static class TypeChange extends ActionCalculatedObject{

        @Override
        public void actionPerformed(Object object) {
            if (!this.initializing){
                final FieldPresentation field =  this.getContext().getPresentator();
                this.getContext().getParentContext().getPanel().updateField(field);
                
                ((FilePathViewerT)this.getContext().getParentContext().getPanel().getPresentatorForName("filename").getViewer()).updateExt();

            } 
        }

   
    }
    /**
     * Same as TypeChange, but bound to the export type field and acting on the "filenameEx"
     * viewer.
     */
    public static class TypeChange2 extends ActionCalculatedObject{

        @Override
        public void actionPerformed(Object object) {
            if (!this.initializing){
                final FieldPresentation field =  this.getContext().getPresentator();
                this.getContext().getParentContext().getPanel().updateField(field);
                
                ((FilePathViewerT)this.getContext().getParentContext().getPanel().getPresentatorForName("filenameEx").getViewer()).updateExt();
                
            } 
        }

   
    }



     /**
      * Starts on the MIF/MID label, so that radio choice is preselected.
      */
     String type = ExportImport.mifmid;
    @ListField(fields={
        @Field(title="Тип файла для импорта",order=10,viewer=RadioButtonTypeFile.class, propertiesLayout="Tab2/Импорт данных:Split1/v/l/0.08:0:1",changeAction =TypeChange.class)
    })    
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Java charset name, passed as is to the reader together with type and filename.
     */
    String encode="Cp1251";
    @ListField(fields={
        @Field(title="Кодировка",order=15,viewer=RadioButtonEncode.class, propertiesLayout="Tab2/Импорт данных:Split1/v/l/0.08:0:2")
    })
    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    
    /**
     * Null until the user picks a file; readFileProp passes it on without checking.
     */
    String filename;
    @ListField(fields={
        @Field(title="Файла импорта",order=20,viewer=FilePathViewerT.class, propertiesLayout="Tab2/Импорт данных:Split1/v/l/0.08:0:3# w 500")
    })
    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
    
    /**
     * Button action: after copying form values into the bean, it asks that bean to read the file,
     * then updateUI redraws the form so the new column list appears.
     */
    BeanViewerAction<ViewerContext> readFile = new BeanViewerAction<ViewerContext>() {

        public String getName() {
            return "Прочитать файл";
        }

    @Override
    public void actionPerformed(Object object) {
        
        this.getContext().getParentContext().getPanel().updateMainObject();
        ExportImport ei = (ExportImport) this.getContext().getParentContext().getPanel().getObject();
        
        ei.readFileProp();
        this.getContext().getParentContext().getPanel().updateUI();;

    }
    };
    
@ListField(fields={
        @Field(title="",order=30,viewer=ActionButton.class, propertiesLayout="Tab2/Импорт данных:Split1/v/l/0.08:0:3")
    })
    public BeanViewerAction<ViewerContext> getReadFile() {
        return readFile;
    }
    
    
     /**
      * Both stay null until readFileProp runs; runImport refuses to start while either is null.
      */
     CommonReader reader;
     List<ColumnTag> listColumnTags; 

    /**
     * Replaces any earlier reader on every click, so changing type, file or encoding needs a new
     * read; the column tags come from the new reader.
     */
    public void readFileProp() {
        this.reader = CommonReader.getInstanse(type, filename, encode,this.getKeyPage());
           this.listColumnTags = this.reader.getColumnTags();

    }

    /**
     * Returns the list itself, so additions, edits and removals made through the list viewer land
     * in the list that runImport later reads.
     */
    @ListField(fields={
        @Field(title="Cвойства объектов",order=40,content=ColumnTag.class, propertiesField = "keycontentview=import", viewer=ListViewer.class,propertiesLayout="Tab2/Импорт данных:Split1/v/r/0.1:Split2/v/r/0.8",panels=
@PanelField(
        actions = {
            @ActionField(clazz=AdderButton.class,keyView = "import"),
            @ActionField(clazz=EditorButton.class,keyView = "import"),
            @ActionField(clazz=RemoverButton.class,keyView = "import")
            })) 
    })    
    public List<ColumnTag> getListColumnTags() {
    
    
        return listColumnTags;
    }

    
    /**
     * Button action that checks the column setup and starts the import.
     */
    BeanViewerAction<ViewerContext> runImport = new BeanViewerAction<ViewerContext>() {

        public String getName() {
            return "Выполнить импорт";
        }

          @Override
        public void actionPerformed(Object object) {
        
        this.getContext().getParentContext().getPanel().updateMainObject();
        // Here the bean is taken from the parent context rather than from its panel as in
        // readFile.
        ExportImport ei = (ExportImport) this.getContext().getParentContext().getObject();
        
        List<ColumnTag> ll = ei.getListColumnTags();
        
        // Stops with an error when no file has been read yet.
        if ( ei.reader == null || ei.getListColumnTags() == null ){
            this.getContext().getParentContext().getPanel().getFactory().runMessageEx(
              new ErrorMessage("Нужно выбрать файл и прочитать поля для импорта")
                ,new BeanViewerAction[]{new MessageOKButton()});

            return;
        }

        
        
        // Counts how many columns carry each identifier role; for example, two columns marked
        // isIdObject give idOb = 2, and the check below shows an error and imports nothing.
        int idnk=0;
        int idOb=0;
        int idDs=0;
        for (ColumnTag t:ll){
            if (t.isIdInNK()){idnk++; }
            if (t.isIdObject()){idOb++; }
            if (t.isIdDs()){idDs++; }
        }


                if (idnk>1||idOb>1||idDs>1){
            this.getContext().getParentContext().getPanel().getFactory().runMessageEx(
              new ErrorMessage("Нельзя задать больше одного поля идентификатора")
                ,new BeanViewerAction[]{new MessageOKButton()});

            return;
                }
                
                // No column marked as data source only produces a warning; the import goes on only
                // if the user confirms.
                if (idDs==0){
                    // set when the user confirms the import without a data source
                    final boolean br[] = new boolean[1];
                 // A one-element array because the anonymous OK button can only write to an
                 // effectively final variable.
                 br[0] = false;

           this.getContext().getParentContext().getPanel().getFactory().runMessageEx(
                   new WarningMessage("Рекомендуется задать источник данных (можно фиксированным значением). \n Продолжить импорт без источника?")
        ,  new BeanViewerAction[]{new  MessageOKButton(){
            @Override
            public void actionPerformed(Object obj) {
                br[0] = true;
                super.actionPerformed(obj);
            }
            
            
            
        } , new  MessageCancelButton()});
           
           // Read right after runMessageEx returns, so the import goes on only if the OK override
           // has set the flag by then; Cancel leaves it false.
           if (br[0]==false){
           return;
           }               
                }
                
        // The property name "textImport" is passed along with the bean and context so the reader
        // can report its result into that read-only field.
        reader.runImport(ei,this.getContext().getParentContext(),"textImport");

    }        
        
    };

    /**
     * Read-only text shown under the import button, filled only through setTextImport.
     */
    String textImport;

    @ListField(fields={
        @Field(title="Импортировано объектов: ", viewer = SimpleTextViewer.class,order=80,readOnly = true, propertiesLayout="Tab2/Импорт данных:Split1/v/r/0.1:Split2/v/r/0.8:1")
    })    
    public String getTextImport() {
        return textImport;
    }

    public void setTextImport(String textImport) {
        this.textImport = textImport;
    }

    @ListField(fields={
        @Field(title="",order=70,viewer=ActionButton.class, propertiesLayout="Tab2/Импорт данных:Split1/v/r/0.1:Split2/v/r/0.8:1")
    }) 
    public BeanViewerAction<ViewerContext> getRunImport() {
        return runImport;
    }        
    
    /**
     * Export type starts on MIF/MID as well, independent of the import choice.
     */
    String typeEx = ExportImport.mifmid;

    
    @ListField(fields={
        @Field(title="Тип файла для экспорта",order=1010,viewer=RadioButtonTypeFile.class, propertiesLayout="Tab2/Экспорт данных:Split1/v/l/0.15:0:1",
                changeAction =TypeChange2.class)
    })    
    public String getTypeEx() {
        return typeEx;
    }

    public void setTypeEx(String typeEx) {
        this.typeEx = typeEx;
    }

    String encodeEx="Cp1251";
    @ListField(fields={
        @Field(title="Кодировка",order=1015,viewer=RadioButtonEncode.class, propertiesLayout="Tab2/Экспорт данных:Split1/v/l/0.15:0:2")
    })
    public String getEncodeEx() {
        return encodeEx;
    }

    public void setEncodeEx(String encodeEx) {
        this.encodeEx = encodeEx;
    }

    
    String filenameEx;
    @ListField(fields={
        @Field(title="Файла экспорта",order=1020,viewer=FilePathViewerT.class, propertiesLayout="Tab2/Экспорт данных:Split1/v/l/0.15:0:3# w 500")
    })
    public String getFilenameEx() {
        return filenameEx;
    }

    public void setFilenameEx(String filenameEx) {
        this.filenameEx = filenameEx;
    }
    
    /**
     * Proxies are fetched once per bean with its keyPage; the search criteria below are templates
     * obtained from them.
     */
    WayWSProxy pWayWSProxy =(WayWSProxy) CurrentProxyFactory.getProxy(Way.class,getKeyPage());
    NodeWSProxy nodeWSProxy =(NodeWSProxy) CurrentProxyFactory.getProxy(Node.class,getKeyPage());
    
    WaySearchCriteria waySc = pWayWSProxy._getSearchCriteriaTemplate();
    /**
     * The node template needs a cast, while the way proxy's method already returns
     * WaySearchCriteria.
     */
    NodeSearchCriteria nodeSc = (NodeSearchCriteria)nodeWSProxy._getSearchCriteriaTemplate();
    {
        // the identifiers and the periods of the conditions are two fields of one filter
        waySc.setKeyFilter(new MapEntryKeyFilter[] { new MapEntryKeyFilter() });
        nodeSc.setKeyFilter(new MapEntryKeyFilter[] { new MapEntryKeyFilter() });
    }
    
    
    /**
     * Both flags start false; readData copies them to the writer.
     */
    private boolean exportWays;
    private boolean exportNodes;

    @ListField(fields={
        @Field(title="Экспортировать ways",order=1025,viewer=BooleanViewer.class, propertiesLayout="Tab2/Экспорт данных:Split1/v/l/0.15:1")
    })    
    public boolean isExportWays() {
        return exportWays;
    }

    public void setExportWays(boolean exportWays) {
        this.exportWays = exportWays;
    }
    @ListField(fields={
        @Field(title="Экспортировать nodes",order=1035,viewer=BooleanViewer.class, propertiesLayout="Tab2/Экспорт данных:Split1/v/l/0.15:1")
    })    
    
    public boolean isExportNodes() {
        return exportNodes;
    }

    public void setExportNodes(boolean exportNodes) {
        this.exportNodes = exportNodes;
    }
    
    
    /**
     * The criteria objects are edited in place by WayScViewer, and the same instances are handed
     * to the writer in readData.
     */
    @ListField(fields={
        @Field(title="Условия отбора nodes",order=1040,viewer=WayScViewer.class, propertiesLayout="Tab2/Экспорт данных:Split1/v/l/0.15:1# w 250")
    })    
    
    public NodeSearchCriteria getNodeSc() {
        return nodeSc;
    }
    
    @ListField(fields={
        @Field(title="Условия отбора ways",order=1030,viewer=WayScViewer.class, propertiesLayout="Tab2/Экспорт данных:Split1/v/l/0.15:1# w 250")
    })    
    
    public WaySearchCriteria getWaySc() {
        return waySc;
    }
    
    
    /**
     * Button action that copies form values into the bean, prepares export data, then redraws the
     * form to show the exported columns.
     */
    BeanViewerAction<ViewerContext> readData = new BeanViewerAction<ViewerContext>() {

        public String getName() {
            return "Подготовить данные";
        }

    @Override
    public void actionPerformed(Object object) {
        
        this.getContext().getParentContext().getPanel().updateMainObject();
        ExportImport ei = (ExportImport) this.getContext().getParentContext().getPanel().getObject();
        
        ei.readData();
        this.getContext().getParentContext().getPanel().updateUI();

        
    }
};


        /**
         * Null until readData runs; runExport refuses to start while it is null.
         */
        CommonWriter writer;
@ListField(fields={
        @Field(title="",order=1050,viewer=ActionButton.class, propertiesLayout="Tab2/Экспорт данных:Split1/v/l/0.15:1")
    })
    public BeanViewerAction<ViewerContext> getReadData() {
        return readData;
    }
    
    
    
    /**
     * Flags and criteria are set on the new writer before prepareData, so the data it prepares
     * reflects the current form; afterwards its column tags replace the export list.
     */
    public void readData()
    {
        this.writer = CommonWriter.getInstanse(typeEx, filenameEx, encodeEx,this.getKeyPage()); 
        this.writer.setExportNodes(exportNodes);
        this.writer.setExportWays(exportWays);
        this.writer.setNodeSearchCriteria(nodeSc);
        this.writer.setWaySearchCriteria(waySc);
        this.writer.prepareData();
        
        this.listColumnTagsEx = writer.getColumnTags();

        
        
    }


    @ListField(fields={
        @Field(title="Cвойства объектов",order=1055,content=ColumnTag.class, propertiesField = "keycontentview=export", viewer=ListViewer.class,propertiesLayout="Tab2/Экспорт данных:Split1/v/r/0.1:Split2/v/r/0.8",panels=
@PanelField(        actions = {@ActionField(clazz=AdderButton.class,keyView = "export"),@ActionField(clazz=EditorButton.class,keyView = "export"),@ActionField(clazz=RemoverButton.class)})) 
    })
    public List<ColumnTag> getListColumnTagsEx() {
        return listColumnTagsEx;
    }
    
    /**
     * Starts as an empty list, so the list viewer has something to show before the first prepare;
     * the writer check in runExport still blocks export until readData has run.
     */
    List<ColumnTag> listColumnTagsEx = new ArrayList<ColumnTag>();
   
/**
 * Button action that checks the prepared data and file name, warns about long names for shape
 * files, then starts the export.
 */
BeanViewerAction<ViewerContext> runExport = new BeanViewerAction<ViewerContext>() {

        public String getName() {
            return "Выполнить экспорт";
        }

        

 @Override
        public void actionPerformed(Object object) {
        
        this.getContext().getParentContext().getPanel().updateMainObject();
        ExportImport ei = (ExportImport) this.getContext().getParentContext().getObject();
        
        List<ColumnTag> ll = ei.getListColumnTagsEx();
        
        // A file name of null or "" counts as not chosen.
        if ( ei.writer == null || ei.getListColumnTagsEx()==null || ei.getFilenameEx() == null || ei.getFilenameEx().equals("")){
            this.getContext().getParentContext().getPanel().getFactory().runMessageEx(
              new ErrorMessage("Нужно подготовить данные и выбрать файл для экспорта")
                ,new BeanViewerAction[]{new MessageOKButton()});

            return;
        }

       // Same value as ei.getTypeEx(), read again from the context's object.
       String type =  ((ExportImport)this.getContext().getParentContext().getObject()).getTypeEx();
        
        
        // shape files allow property names of at most 10 characters
        int len=0;
        // Counts names longer than 10 characters; "population" (10) passes, "population2" (11) is
        // counted.
        for (ColumnTag t:ll){
            if (t.getNameFile().length()>10){len++; }
        }


                
                // The warning only appears for shape export with at least one long name; for
                // MIF/MID the names are never checked.
                if (ei.shp.equals(type)&&len>0){
                    // set when the user confirms the export with truncated names
                    final boolean br[] = new boolean[1];
                 // Same one-element holder pattern as in runImport: the OK override sets it, and
                 // the check below reads it after runMessageEx returns.
                 br[0] = false;

           this.getContext().getParentContext().getPanel().getFactory().runMessageEx(
                   new WarningMessage("Некоторые имена свойств в файле длиннее 10 символов. "
                           + "При экспорте в shp они будут обрезаны до 10 символов. \n "
                           + "Продолжить экспорт?")
        ,  new BeanViewerAction[]{new  MessageOKButton(){
            @Override
            public void actionPerformed(Object obj) {
                br[0] = true;
                super.actionPerformed(obj);
            }
            
            
            
        } , new  MessageCancelButton()});
           
           if (br[0]==false){
           return;
           }               
                }
                
        // The writer gets the names of two properties, "textExport" and "textCount", so it can
        // fill both read-only fields.
        writer.runExport(ei,this.getContext().getParentContext(),"textExport","textCount");

    }        
            
            
};            
   
/**
 * Read-only result texts for the export tab, filled only through their setters.
 */
String textExport;    
String textCount;
    @ListField(fields={
        @Field(title="Экспортировано объектов: ", viewer = SimpleTextViewer.class,order=1280,readOnly = true, propertiesLayout="Tab2/Экспорт данных:Split1/v/r/0.1:Split2/v/r/0.8:1")
    })    
    public String getTextExport() {
        return textExport;
    }

    public void setTextExport(String textExport) {
        this.textExport = textExport;
    }
    
    /**
     * Order 1275 puts the count between the export button (1270) and the export result (1280).
     */
    @ListField(fields={
        @Field(title="Количество объектов для экспорта: ", viewer = SimpleTextViewer.class,order=1275,readOnly = true, propertiesLayout="Tab2/Экспорт данных:Split1/v/r/0.1:Split2/v/r/0.8:1")
    })    
    
     public String getTextCount() {
        return textCount;
    }

    public void setTextCount(String textCount) {
        this.textCount = textCount;
    }
    
    @ListField(fields={
        @Field(title="",order=1270,viewer=ActionButton.class, propertiesLayout="Tab2/Экспорт данных:Split1/v/r/0.1:Split2/v/r/0.8:1")
    }) 
    public BeanViewerAction<ViewerContext> getRunExport() {
        return runExport;
    }            
            
   
   
}
