package ru.branerix.beanviewer.core;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public abstract class UISetter <T>{

	/**
	 * Значения в панели, количество компонент и соотвтемтсвующие виджеты обычно не меняются.
	 * Метод устанавливает новое значение поля для мастер-объекта.
	 * @param field
	 * Поле мастер-объекта.
	 * @param value
	 * Новое значение.
	 */
	public abstract void setField(String field, Object value);
	
	/**
	 * Текущее значение в панели заменяется таким объектом. Используется при отмене редактирования -- защита
	 * @param obj
	 * Новый объект.
	 */
	public abstract void setObject(Object obj);

	/**
	 * Задание заголовка панели.
	 * @param newTitle
	 * Новый заголовок.
	 */
	public abstract void setTitle(String newTitle);

	/**
	 * Validity of each widget context; the form counts as valid only when every stored value is
	 * true.
	 */
	protected Map<ViewerContext, Boolean> validities = new HashMap<ViewerContext, Boolean>();
	protected UIFactory<T> factory;
	
	/**
	 * Context handed to panel actions; one instance per setter.
	 */
	protected PanelContext pc = new PanelContext();
	
	public PanelContext getPanelContext(){
		return pc;
	}
	
	/**
	 * Данные из "измененных" переносятся в "неизмененные".
	 */
	public abstract void updateMainObject();
	
	/**
	 * Происходит обновление всех виджетов. Для тех, для которых в качестве свойства установлен 
	 * "","block""(вью с функцией), новое значение присваевается виджету.
	 * Для тех, для которых в качестве свойства установлен "computable"(вью-свойство объекта) 
	 * во методе запускается этот вью-метод.
	 * После этого происходит валидация для полей с заданным валидатором.
	 */
	public abstract void updateUI();
	
	/**
	 * Позволяет поиск  класса мастер-данных панели.
	 * @return
	 * Класс мастер-объекта.
	 */
	public abstract Class<?> getContentClass();
	
	
	
	/**
	 * Позволяет получить @FieldPresentation данного поля.
	 * "Контейнер", описывающий поле, полученный аннотацией в аннотированном классе.
	 * Контейнер обернут в Optional, чтобы сделать безнуллевый интерфейс.
	 * @param field
	 * Поле аннотированного класса.
	 * @return
	 * Контейнер с описанием поля.
	 */
	public abstract Optional<FieldPresentation<T>> getPresentator(String field);
	
	
	
	/**
	 * Позволяет получить @FieldPresentation данного поля.
	 * "Контейнер", описывающий поле, полученный аннотацией в аннотированном классе.
	 * @param name
	 * Поле аннотированного класса.
	 * @return
	 * Контейнер с описанием поля.
	 */
	public abstract FieldPresentation<T> getPresentatorForName(String name);
	
	/**
	 * Обновление данных в графическом интерфейсе для поля.
	 * @param name
	 * Поле.
	 */
	public abstract void updateUIForPresentatorName(String name);
	
	/**
	 * Производит закрытие всех компонент.
	 * Очистка внутреннего представления данных панели.
	 */
	public abstract void destroy();
	
	/**
	 * Позволяет получить мастер-данные панели
	 * @return
	 * Мастер-данные панели.
	 */
	public abstract Object getObject();

	
	/**
	 * Позволяет получить список выбранных элементов в графическом интерфейсе панели.
	 * @return
	 * Список выбранных элементов.
	 */
	public abstract List<?> getSelectedItems() ;
	
	/**
	 * "Неизмененные" данные переносятся в "измененные", сачем создается дубликат "неизмененных" данных.
	 */
	public abstract void storeOldValues();
	
	/**
	 * "Измененные" данные переносятся в "неизмененные", сачем создается дубликат "измененных" данных.
	 */
	public abstract void restoreOldValues();

	/**
	 * Набор действий активных на данной вкладке.
	 */
	protected HashMap<BeanViewerAction<PanelContext>, T> actions = new HashMap<BeanViewerAction<PanelContext>, T>();
	
	/**
	 * Optional reflective hooks on the view class; null when the view declares none.
	 */
	private Method methodGetTitle;

	private Method methodBeforeShow;
	
	private Method methodBeforeDestroy;

	public Method getMethodBeforeShow() {
		return methodBeforeShow;
	}

	
	public Method getMethodBeforeDestroy() {
		return methodBeforeDestroy;
	}
	
	public void setMethodBeforeDestroy(Method m) {
		methodBeforeDestroy = m; 
	}
	
	public void setMethodBeforeShow(Method m) {
		methodBeforeShow = m; 
	}
	
	public Method getMethodGetTitle() {
		return methodGetTitle;
	}

	public void setMethodGetTitle(Method m) {
		methodGetTitle = m; 
	}

	/**
	 * Returns false by default; subclasses return true to compare only by order.
	 */
	public boolean getComparableToOnlyOrder() {
		return false;
	}

	
	/**
	 * Starts true, so a panel with no validity entries is valid.
	 */
	private boolean validate = true;
	
	/**
	 * Определяет развалидирован вью или нет. 
	 * Откуда такое название метода -- не понятно.
	 * @return
	 * Значение validate. 
	 */
	public boolean isValidate() {
		return validate;
	}

	
	public void setValidate(boolean validate) {
		this.validate = validate;
	}


	/**
	 * Empty by default; table-based setters override it to commit the cell being edited.
	 */
	public void stopCellEditor(){
		
	}
	
	public void canselCellEditor(){
		
	}
	
	public UIFactory<T> getFactory() {
		return factory;
	}
	
	
	/**
	 * Поиск в классе, указанном как класс вью-функций, метода без параметров и вызов его у 
	 * мастер-объекта. 
	 */
	public void runCalculatedObject() {
		// Runs only when a calculation class is set and the master object is an instance of it.
		if(Settings.getCalculate() != null && Settings.getCalculate().isAssignableFrom(getObject().getClass()))
		{
			Method [] mm = Settings.getCalculate().getMethods();
			for(int i = 0;i<mm.length;i++){
				// Every public no-argument method is invoked, inherited ones included, in no
				// guaranteed order.
				if (mm[i].getParameterTypes().length == 0){
					try{
						mm[i].invoke(getObject());
					}catch(Exception e){e.printStackTrace();}
				}
			}		
		}
	}
	
	protected void showValidate(){
		// An empty validity map leaves f true, so the form stays valid.
		boolean f = true;
		for(ViewerContext vc: validities.keySet()){
			f = f && validities.get(vc);
			// Stops at the first invalid entry; later entries cannot change the result.
			if(!f) break;
		}
		for(BeanViewerAction<PanelContext> bva: actions.keySet()){
			// Only actions marked as form-validator acceptors are disabled by an invalid form.
			if(bva.isFormValidatorAcceptor()){
				getFactory().setComponentEditable(actions.get(bva), bva.isEnable()&&f);
				// The action's own enable flag is kept; the form state only masks it.
				bva.setRightForEnable(bva.isEnable()&&f);
			}
		}
		setValidate(f);
	}
	
	/**
	 * Включаем-выключаем widgets из провереямых при значении i свойства ViewerContext.
	 * @param i 
	 * @param vc
	 */
	public void setValidity(boolean i, ViewerContext vc, String clazz){
		// A second call with the same context replaces its earlier value instead of adding one.
		validities.put(vc, i);
		showValidate();
	}
	
	/**
	 * Поиск действия панели по его классу.
	 * @param c класс действия
	 * @return найденное действие или null
	 */
	public BeanViewerAction<PanelContext> getBVAbyClass(Class<?> c){
		for(BeanViewerAction<PanelContext> bva: actions.keySet()){
			// Exact class match: a subclass of c is not found.
			if(bva.getClass().equals(c)){
				return bva;
			}
		}
		return null;
	}
	
	
	/**
	 * Разрешение или запрет действия указанного класса.
	 * @param i класс действия
	 * @param b Enable
	 */
	public void setEnabledToAction(Class<?> i, boolean b){
		BeanViewerAction<PanelContext> bva = getBVAbyClass(i);
		if(bva != null) {
			bva.setEnable(b);
			getFactory().setComponentEditable(actions.get(bva), bva.isEnable());
		}
	}

	/**
	 * Показ или скрытие действия указанного класса.
	 * @param i класс действия
	 * @param b Visible
	 */
	public void setVisibleToAction(Class<?> i, boolean b){
		BeanViewerAction<PanelContext> bva = getBVAbyClass(i);
		if(bva != null) {
			bva.setVisible(b);
			getFactory().setComponentVisible(actions.get(bva), bva.isVisible());
		}
	}
	
	
	/**
	 * Эта проверка имена обычно фиктивная -- ничего не делает и можно всегда закрыть текущую вкладку.
	 * @return Можно ли закрыть панель
	 */
	public boolean canClosed() {
		return true;
	}
	
	/**
	 * Метод для преобразования value (String) к нужному типу. Этот метод нужен, когда виджет 
	 * в качестве значения может отдавать только String, но тип свойства Double (или любое другое).
	 * @param argClass
	 * Тип свойства.
	 * @param newValue
	 * Исходный объект.
	 * @return
	 * Преобразованный объект.
	 */
	public static Object getNewValue(Class<?> argClass, Object newValue){
		// Only String values are converted; any other object, and null, is returned unchanged.
		if(newValue != null && newValue.getClass().equals(String.class)){			
			if(Double.class.isAssignableFrom(argClass)){
				// A comma is accepted as the decimal separator: "3,5" becomes 3.5. An empty string
				// gives null for a wrapper type.
				newValue = ((String)newValue).equals(""  )? null: Double.valueOf(Double.parseDouble(((String)newValue).replaceAll(",", ".")));
			} else
				if(Double.TYPE.isAssignableFrom(argClass)){
					// For primitive targets an empty string gives zero, since null cannot be
					// stored.
					newValue = ((String)newValue).equals(""  )? (double)0: Double.parseDouble(((String)newValue).replaceAll(",", "."));
				}  else
					if(Integer.class.isAssignableFrom(argClass)){
						// Integer and Long input is not comma-normalised; "1,5" or " 7" throws
						// NumberFormatException to the caller.
						newValue = ((String)newValue).equals(""  )? null: Integer.valueOf(Integer.parseInt(((String)newValue)));
					} else 
						if(Integer.TYPE.isAssignableFrom(argClass)){
							newValue = ((String)newValue).equals(""  )? 0: Integer.parseInt(((String)newValue));
						} else 
							if(Long.class.isAssignableFrom(argClass)){
								newValue = ((String)newValue).equals(""  )? null: Long.valueOf(Long.parseLong(((String)newValue)));
							}  else
								if(Long.TYPE.isAssignableFrom(argClass)){
									newValue = ((String)newValue).equals(""  )? (long)0: Long.parseLong(((String)newValue));
								}  else
									if(Float.class.isAssignableFrom(argClass)){
										newValue = ((String)newValue).equals(""  )? null: Float.valueOf(Float.parseFloat(((String)newValue).replaceAll(",", ".")));
									}  else
										if(Float.TYPE.isAssignableFrom(argClass)){
											newValue = ((String)newValue).equals(""  )? (float)0: Float.parseFloat(((String)newValue).replaceAll(",", "."));
										} 
		}
		return newValue;
	}
	

	/**
	 * Данные из формы - в класс
	 */
	public abstract void updateField(FieldPresentation<T> fp);

	public UIGLayoutManager<T> getLayout() {
		return null;
	}

	public Set<BeanViewerAction<PanelContext>> getActions() {
		return actions.keySet();
	}

	public HashMap<BeanViewerAction<PanelContext>, T> getActionsWithComponent() {
		return actions;
	}

	public BeanViewerAction<PanelContext> getFirstAction() {
		Set<BeanViewerAction<PanelContext>> aa = actions.keySet();
		// Actions with order Integer.MAX_VALUE can never be picked, because the test is strict.
		Integer order = Integer.MAX_VALUE;
		BeanViewerAction<PanelContext> res = null;
		for (BeanViewerAction<PanelContext> bva : aa) {
			// With equal orders the first one met in the hash set wins, so the choice is not
			// fixed.
			if(bva.getOrder()<order){
				res = bva;
				order = bva.getOrder();
			}
		}
		return res;
	}

	
	public T getFirstActionComponent() {
		Set<BeanViewerAction<PanelContext>> aa = actions.keySet();
		Integer order = Integer.MAX_VALUE;
		BeanViewerAction<PanelContext> res = null;
		for (BeanViewerAction<PanelContext> bva : aa) {
			// Unlike getFirstAction, this skips actions whose enable right is currently off.
			if(bva.getOrder()<order&&bva.isRightForEnable()){
				res = bva;
				order = bva.getOrder();
			}
		}
		if(res != null)
			return actions.get(res);
		return null;
	}

	public void setFocusOnFirstAction() {
		T c = getFirstActionComponent();
		// Nothing is focused when no action is enabled.
		if(c != null)
			getFactory().setFocusOnComponent(c);
	}
}
