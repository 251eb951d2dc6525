/*
 * Base for one imported spreadsheet row. A subclass maps cells to its own fields, while this class
 * keeps the source row number, the collected warnings and errors, an import-allowed status and a
 * result text. Construction feeds every cell through the abstract per-cell tcFieldFill, so
 * messages can be gathered as the row is built. Errors, status and result appear as annotated list
 * columns, and beforeShow hides the status and result fields on the edit panel.
 */
package ru.raltezo.common.ui.importutils;

import java.util.ArrayList;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.TextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public abstract class Obj4Import implements Object4Import {

  /**
   * Row number in the source sheet, used to prefix each line in the warnings file.
   */
  private int strNumber = 0;
	
	/**
	 * importRes backs both setter pairs, setImportRes and setImportResult, and both getters.
	 */
	private String statusRec="", importRes="";
	
  private ArrayList<String> warnings=new ArrayList<>();
	
	
	private ArrayList<String> errors=new ArrayList<>();

	 /**
	  * Called once per cell, in array order, with the cell's index, text and type.
	  */
	 public abstract void tcFieldFill(int i, String str, ImportUtils.CellType cellType); // i - номер поля

	 public abstract boolean equals(Object obj);
	 
	 public abstract String toString();

	 public abstract int hashCode ();
	 
	 
  public void setImportRes(String importRes) {
    this.importRes=importRes;
  }
	 
  public ArrayList<String> getWarnings(){
    return warnings;
  }
  
  public void setWarnings(ArrayList<String> warnings){
    this.warnings = warnings;
  }
	 
  public void addWarnings(String warning){
    this.warnings.add(warning);
  }
  

  public int getWarningsCount(){
    return warnings!=null ? warnings.size() : 0;
  }
  
  public int getStrNumber(){
    return strNumber;
  }

  public void setStrNumber(int strNumber){
    this.strNumber=strNumber;
  }
	 
  @ListField(fields ={
          @Field(title="Ошибки ",
                  order=5000, propertiesField="keyView = list",
                  readOnly=true, viewer=TextViewer.class,
                  propertiesLayout="1/wrap 1/# cell 1 19, w 700 # cell 0 19")
  })
  public String getErrorExtension(){
    // Numbers the errors from 1, one per line. For example, errors a and b give "1. a", a newline,
    // then "2. b". No errors gives an empty string.
    String errorExtension = "" ;
    for(int i=0; i<errors.size(); i++){
      errorExtension+=(i==0 ? "" : "\n") + (i+1) + ". " + errors.get(i);
    }
    return errorExtension;
  }
	 
  public ArrayList<String> getErrors(){
    return errors;
  }
  
  public void addErrors(String err){
    this.errors.add(err);
  }
  
  public int getErrCount(){
    return errors!=null ? errors.size() : 0;
  }

  @ListField(fields ={
		@Field(title="Можно имп.",
		       order=5100, propertiesField="keyView = list",
		       propertiesLayout="1/wrap 1/# cell 1 20, w 700 # cell 0 20")
	})  
  public String getStatusRec() {
		return statusRec;
	}

	public void setStatusRec(String statusRec) {
		this.statusRec = statusRec;
	}
	
  @ListField(fields ={
      @Field(title="Результат",
             order=5200, propertiesField="keyView = list",
             propertiesLayout="1/wrap 1/# cell 1 21, w 700 # cell 0 21")
  })  
  public String getImportResult() {
    return importRes;
  }
  
  public void setImportResult(String importRes) {
    this.importRes = importRes;
  }
  
  public String getImportRes() {
    return importRes;
  }
	// при появлении панели - скрыть служебные поля и запретить их редактирование
	public void beforeShow(PanelContext pc){
	  UISetter panel = pc.getPanel();

	  FieldPresentation fieldU = panel.getPresentatorForName("statusRec");
	  ((BeanPanel)panel).setVisibleToField(fieldU, false);
	  fieldU.getViewer().setEditable(false);
	  
    fieldU = panel.getPresentatorForName("importResult");
    ((BeanPanel)panel).setVisibleToField(fieldU, false);
    fieldU.getViewer().setEditable(false);
    panel.updateUI();
	}	
	
  
	
	/**
	 * The array position is passed as the field number, so a subclass maps columns by index.
	 */
	public void tcFieldFill(CellData[] data) {
	  for(int i=0; i<data.length; i++) {
  	    tcFieldFill(i, data[i].getValue(), data[i].getType());
	  }
	}
	
	
	/**
	 * tcFieldFill runs inside this constructor, before the subclass field initializers, so
	 * subclass implementations cannot rely on their own initialized fields during this call.
	 */
	public Obj4Import(CellData[] data) {
    tcFieldFill(data);
	}	
	 
}
