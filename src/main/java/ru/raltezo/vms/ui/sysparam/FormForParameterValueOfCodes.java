/*
 * Edits a system parameter whose value is a comma-separated list of device parameter codes. On
 * first display, beforeShow loads the full device parameter directory and turns the codes in the
 * value into objects in paramList. It then rebuilds the value with createValue. The value field is
 * read-only, so the list is the only place to edit. Add and Remover change paramList, and Remover
 * rebuilds the value afterwards. Saving goes through OkSaveInfoForSystemParameterValue.
 */
package ru.raltezo.vms.ui.sysparam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ListFrcViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.sysparam.ChangeParameter;
import ru.raltezo.common.ui.sysparam.FRCParameterDirectoryViewer;
import ru.raltezo.common.ui.sysparam.FormForSystemParameterValue;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceParameterNamesWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;

// Форма - настройки списка кодов для конкретного параметра общей (стандартной) формы для системного параметра SystemParameterValueExt
@ListView (views = {
		@View (title = "Редактирование списка параметров", 
		keyView = "edit",
		actions = { @ActionViewer(clazz = OkSaveInfoForSystemParameterValue.class),
					@ActionViewer(clazz = Cancel.class),
		},layoutKeys = "tabSplitPercentLayoutManager")
})
public class FormForParameterValueOfCodes extends FormForSystemParameterValue {
	
	// Selected device parameter names; the value string is derived from this list by createValue,
	// never edited directly.
	ArrayList<DeviceParameterNames> paramList;
	
	// Guards the directory load in beforeShow so codes are not added to paramList again when the
	// panel is shown again.
	boolean initialized = false;
	
	
	public FormForParameterValueOfCodes (SystemParameterValueExt spv) {
		super(spv);
		paramList = new ArrayList<>();
	}

	// Binds paramList to the edit view as an editable list whose menu holds the adder and Remover
	// actions.
	@ListField (fields = {
    		   @Field(title = "Выбранные параметры", order = 300, keyView = "edit", 
    				  readOnly = false, content = DeviceParameterNames.class,
    				  viewer = ListFrcViewer.class,
    				  propertiesLayout = "1/fillx/Выбранные параметры#cell 0 1#cell 0 0",

            panels = {
                    @PanelField(name = "Основное меню", order = 10, 
                                actions =  {
                                            @ActionField(clazz = AdderDeviceParameterInList.class),
                                            @ActionField(clazz = Remover.class)
                                })
            })
    })
    public ArrayList<DeviceParameterNames> getParamList() {
        return paramList;
    }
    public void setParamList(ArrayList<DeviceParameterNames> paramList) {
        this.paramList = paramList;
    }

    @Override
    @ListField(fields = {@Field(title = "Параметр",
                                keyView = "edit",
                                order = 100,
                                visible = true,
                                viewer = FRCParameterDirectoryViewer.class,
                                readOnly = true,
                                propertiesLayout = "0/wrap 2/#cell 1 0, w 300# cell 0 0",
                                changeAction = ChangeParameter.class)
    })
    public SystemParameter getParameter() {
        return super.getParameter();
    }

    @Override
    public void setParameter(SystemParameter parameter) {
        super.setParameter(parameter);
    }

    @Override
    @ListField(fields = {@Field(title = "Значение",
                                keyView = "edit",
                                order = 200,
                                propertiesField = "readOnly=true",
                                readOnly = true,
                                propertiesLayout = "0#cell 1 1, w 700# cell 0 1")
    })
    public String getValue() {
        return super.getValue();
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
    }    
    
	public static class Remover extends RemoverButtonInAsyncList {
		
		@Override
        public void actionPerformed(Object object) {
			// Ends any open cell edit before the selection is read, so the selection and list
			// reflect the committed state.
			getContext().getParentContext().getPanel().stopCellEditor();
			 
			ArrayList<Object> selItemsList = (ArrayList<Object>) getContext().getParentContext().getPanel().getSelectedItems();
			 
			 UISetter panel = getContext().getParentContext().getPanel();
			 FormForParameterValueOfCodes obj = (FormForParameterValueOfCodes) panel.getObject();		
			 ArrayList<DeviceParameterNames> list = obj.getParamList();
			 
			 // Each selected item is removed from paramList if present; items not in the list are
			 // skipped.
			 for (int i = 0; i < selItemsList.size(); i++) {
				 if (list.contains( (DeviceParameterNames) selItemsList.get(i) )) {
					 list.remove( (DeviceParameterNames) selItemsList.get(i) );
				 }
			 }
			 
			 obj.setParamList(list);
			 // Rebuilds the value from the remaining list, e.g. removing code B from A,B,C leaves
			 // "A,C".
			 obj.setValue(obj.createValue());
			 		 
			 panel.setObject(obj);
			 panel.updateUI();
        }
	}
	
	@Override
	public void beforeShow(PanelContext pc) {
		if (!initialized) {
			UISetter panel = pc.getPanel();
			
			// Отключим показ поля passwordField
	        FieldPresentation passwordField = panel.getPresentatorForName("valuePassword");
	        ((BeanPanel)panel).setVisibleToField(passwordField, false);
	        // The password variant of the value is hidden and locked, because this form shows
	        // codes only in the plain value field.
	        passwordField.getViewer().setEditable(false);
	        
	        // Отключим редактирование поля value
	        FieldPresentation field = panel.getPresentatorForName("value");
	        ((BeanPanel)panel).setVisibleToField(field, true);
	        field.getViewer().setEditable(false);

	        // Загружаем список параметров
	    	DeviceParameterNamesWSProxy proxy = (DeviceParameterNamesWSProxy) CurrentProxyFactory.getProxy(DeviceParameterNames.class);
			DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
			// Count is set to the maximum int so the whole directory comes back in one request.
			sc.setCount(java.lang.Integer.MAX_VALUE);
			// If the directory is empty the method returns before initialized is set, so the load
			// is retried on the next display.
			Object[] resultList = proxy.getList(InitializedVariable.context, sc).getObjList();
			
			// Если список пустой, не производим последующие действия
			if (resultList.length == 0) return;
			
			FormForParameterValueOfCodes obj = (FormForParameterValueOfCodes) panel.getObject();
			// Splitting is on commas only, without trimming, so "A, B" yields " B", which matches
			// no code.
			String[] codesList = obj.getValue().split(",");
					
			// Each code is compared with every directory entry, so a code repeated in the value,
			// or shared by several entries, adds several list items.
			for (int i = 0; i < codesList.length; i++) {
				for (int j = 0; j < resultList.length; j++) {
					if (codesList[i].equals( ((DeviceParameterNames) resultList[j]).getCode() )) {
						obj.paramList.add( (DeviceParameterNames) resultList[j] );
					}
				}
			}
			// Normalises the value: unknown codes are dropped and the rest sorted, e.g. "C,X,A"
			// with X unknown becomes "A,C".
			obj.setValue(obj.createValue());
			
			panel.updateUI();	
			 
			initialized = true;
		}
	}
	
	// Sorts paramList in place by code with String.compareTo, so "10" comes before "9", then joins
	// the codes with commas; an empty list gives "".
	public String createValue () {
		Collections.sort(paramList, new Comparator<DeviceParameterNames> () {
					@Override
					public int compare(DeviceParameterNames o1, DeviceParameterNames o2) {
						return o1.getCode().compareTo(o2.getCode());
					}
				}
		);
		
		
		if (paramList.isEmpty()) return "";
		
		String result = "";
		
		for (int i = 0; i < paramList.size(); i++) {
			result += paramList.get(i).getCode() + ",";
		}
		// Cuts the trailing comma: codes A and C build "A,C," and return "A,C".
		return result.substring(0, result.lastIndexOf(","));
	}
}
