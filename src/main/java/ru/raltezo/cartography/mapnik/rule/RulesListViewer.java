package ru.raltezo.cartography.mapnik.rule;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.ext.RuleExt;
import ru.branerix.ws.objects.core.SortObject;

/**
 * Визуализатор для списка правил стиля
 */
public class RulesListViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Caches the current selection as an array, whether one rule or several were set.
     */
    private Rule[] listObj;
    
    @Override
    public Class getTableCellViewerClass() {
        return RulesListCellViewer.class;
    }
    
    /**
     * Визуализатор ячейки таблицы для правила
     */
    public static class RulesListCellViewer<T> extends DefaultTableCellViewer<T> {

        public RulesListCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        /**
         * Для отображения наименования правила в ячейке таблицы
         */

        @Override
        public void setValue(Object object) {
            // An empty cell is shown for null; any other value must be a RuleExt.
            String val = object==null?"":((RuleExt) object).getFullName();
            super.setValue(val);
        }
    }
    
    public RulesListViewer(UIFactory<T> factory) {
        super(factory);
    }

    /**
     * Обновление критерия выборки при поиске
     * @param sc текущий критерий выборки
     * @param value обновленное значение
     * @return обновленный критерий выборки
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {       
        ((AbstractMapnikEntrySearchCriteria) sc).setQuickSearch(value);
        // Sorting by name is appended every time a search is run on this criteria object.
        sc.appendSorting(SortObject.getInstance("name",SortObject.DIRECTION_ASC));
        return sc;
    }

    /**
     * Установка класса содержимого; всегда используется класс правила
     * @param cls переданный класс (не используется)
     */
    @Override
    public void setContentClass(Class<?> cls) {
        // The argument is ignored; the content class is always Rule.
        super.setContentClass(Rule.class);
    }
    
    /**
     * Получение списка правил
     * @return массив выбранных правил
     */
    @Override
    public Object getValue() {
        Object value = super.getValue();
        // A single rule from the parent is wrapped into a one-element array; otherwise the last
        // cached array is returned.
        if(value instanceof Rule ) {
            listObj = new Rule[] { (Rule)value };
        }        
        return listObj;
    }

    /**
     * Внесение списка правил в текстовое поле списка правил
     */
    @Override
    public void setValue(Object object) {
        // A single rule is wrapped into an array; any other value must be a Rule array or null, or
        // the cast fails.
        if(object instanceof Rule) {
            listObj = new Rule[]{  (Rule)object };
        }
        else
            listObj = (Rule[])object;
        // The text is built from the cached array set just above, not from the argument itself.
        super.setValue(valueToString(object));
    }

    /**
     * Преобразование значения в строку
     * @param value текущее значение правила
     * @return строка
     */
    public String valueToString(Object value) {
        // Null shows an empty field, one rule shows its name, and several show a count, for
        // example "(3 шт.)".
        if(listObj == null)
            return "";
        else if(listObj.length == 1)
            return objectToString(listObj[0]);
        
        else {
            StringBuilder result = new StringBuilder("Добавляется несколько объектов ");
            result.append("(").append(listObj.length).append(" шт.)");
            return result.toString();
        }
    }
    
    /**
     *  Отображение наименования правила в текстовом поле списка правил
     */
    @Override
    public String objectToString(Object object) {
        // A null or blank string yields an empty text; any other value must be a RuleExt.
        return object == null || (object instanceof String && ((String) object).trim().isEmpty())?"":((RuleExt) object).getFullName();
    }
    
    /**
     * Выполнение действий по нажатию на кнопку получения данных по списку правил 
     */
    @Override
    public void buttonActionPerfomed() {
        try {
            RuleList list = new RuleList();
            // Opens the rule list in the "filterInListRules" view, whose OK button is OKRulesList.
            getFactory().newPage(Rule.class, RuleList.class, list, getViewerContext() ,"filterInListRules");                        
        } catch (Exception ex) {
            // A failure is only logged, and no page opens.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
