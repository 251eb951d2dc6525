package ru.raltezo.common.plugin;

import java.util.Date;
import java.util.List;
import java.util.Set;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ViewForClass;
import ru.raltezo.common.ui.pluginsend2form.OKButtonPlugins;
import ru.raltezo.common.ui.pluginsend2form.PluginSend2FormUI;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.CommonSearchCriteria;

public class RunPlugin extends BeanViewerAction<ViewerContext>{ 
	public static final Integer IMPORT = 1; //Плагин загрузки в форму
	public static final Integer EXPORT = 2; //Плагин выгрузки
	public static final Integer REPORT = 3; //Плагин отчетности
	public static final Integer REPORT_BIRT = 4; //Плагин отчетности на технологиях BIRT
	
	public Integer getTypeUpdate(){
		return IMPORT;
	}

	@Override
	
	public void actionPerformed(Object message) {
		//выбранные записи
		List<Object> list = getContext().getPresentator().getSelectedItems();
		if (list==null){
			return;		
		} 
		// получаем вводимые поля
		PluginSend2FormUI inputVarForm = new PluginSend2FormUI(list,getTypeUpdate(), getContext().getKeyPage());
		//анализ полей по-умолчанию
		Object selectObject = null;
		// Only the first selected record is used for defaults.
		if (getContext().getPresentator().getSelectedItems()!=null&&!getContext().getPresentator().getSelectedItems().isEmpty()){
			selectObject = getContext().getPresentator().getSelectedItems().get(0);
		}
			
		for (int i=0; i<inputVarForm.getSend2Form().getListFields().size(); i++){
			// Index i+1 skips the first field; with size() fields, the last pass reads one past
			// the end of a zero-based list.
			Field4PluginSend field = inputVarForm.getSend2Form().getListFields().get(i+1); // не requestDate
			PluginsVariable pluginVariable = PluginsVariableFactory.varList.get(field.getIndVariable());
			Class<?> contentClass = pluginVariable.getContent();
			String title = field.getTitle().toLowerCase(); //приводим к нижниму для возможности матчинга
			//если класс поля -дата - присваиваем дату создания отчета
			if (contentClass.isAssignableFrom(Date.class)){
				inputVarForm.getSend2Form().getRezFields().put( i+1, new Date()); // не requestDate
			}
			//если класс поля -дата и в заголовке есть "ачал"
			if (contentClass.isAssignableFrom(Date.class)&&title.indexOf("ачал")>0){
				inputVarForm.getSend2Form().getRezFields().put( i+1, CommonSearchCriteria.firstDayOfMonth(new Date())); // не requestDate
			}
			//если класс поля -дата и в заголовке есть "кон"
			if (contentClass.isAssignableFrom(Date.class)&&title.indexOf("кон")>=0){
				inputVarForm.getSend2Form().getRezFields().put( i+1, CommonSearchCriteria.lastDayOfMonth(new Date())); // не requestDate
			}
			//если класс поля - текущий выделеный и так по кругу
			if (contentClass.isAssignableFrom(ViewForClass.calculateClassOfObject(selectObject))){
				inputVarForm.getSend2Form().getRezFields().put( i+1, selectObject); // не requestDate
			}
		}
		
		//выдаем форму
		
		InitializedVariable.getFactory(getContext().getKeyPage()).newPage(inputVarForm.getClass(), inputVarForm.getClass(), inputVarForm, getContext());
		//если форма пуста - переходим на обработку
		if (inputVarForm.getSend2Form().getListFields()==null||inputVarForm.getSend2Form().getListFields().size()==0){
			Set<BeanViewerAction<PanelContext>> actions = InitializedVariable.getFactory(getContext().getKeyPage()).getCurrentPanel().getActions();
			for (BeanViewerAction<PanelContext> bva : actions){
				if ((Object) bva instanceof OKButtonPlugins){
					bva.actionPerformed(inputVarForm);
				}
			}
		}
	}
}
