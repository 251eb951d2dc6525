package ru.branerix.beanviewer.core.flow;

import java.util.List;

import org.jdesktop.jxlayer.plaf.ext.LockableUI;

import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 *  Интерфейс управления потоками. 
 *  Предназначен для управления подэкранами (тоже отдельные потоки) допустим мы открыли основной экран , нажали кнопку "Документы" и далее можем по завершению этого сценария отдельного вернуться на основной экран.
 * */
public interface FlowManager<T> {
	/**
	 * Обычный 
	 */
    public static final int NORMAL_CURSOR =0;
    /**
     * Курсор часов 
     */
    public static final int HOURGLASS_CURSOR=1;

	/**
	 * Открыть новый поток 
	 * @param pageClass - класс интерфейса потока
	 * @param beanClass - класс ViewerController потока
	 * @param idElementM - ключ для переданного потоку объекта
	 * @param context - контекст вызова действия потока
	 * @param title - заголовок панели 
	 * @param action - Действие по завершению потока
	 */
	void newPage(Class<?> pageClass, Class<?> beanClass, Object idElementM, ViewerContext context, String title, BeanViewerAction<?> action);
	
	/**
	 * Открыть новый поток 
	 * @param pageClass - класс интерфейса потока
	 * @param beanClass - класс ViewerController потока
	 * @param idElementM - ключ для переданного потоку объекта
	 * @param context - контекст вызова действия потока
	 * @param title - заголовок панели 
	 */
	void newPage(Class<?> pageClass, Class<?> beanClass, Object idElementM, ViewerContext context, String title);
	
	/**
	 * Открыть новый поток 
	 * @param pageClass - класс интерфейса потока
	 * @param beanClass - класс ViewerController потока
	 * @param idElementM - ключ для переданного потоку объекта
	 * @param context - контекст вызова действия потока
	 */
	void newPage(Class<?> pageClass, Class<?> beanClass, Object idElementM, ViewerContext context);

	/**
	 * Вернуться на предыдущий поток 
	 * @return вернулись или нет на предыдущий поток 
	 */
	boolean backward();

	/**
	 * Завершить текущий поток 
	 */
	void close();

	/**
	 * Returns the panel setter of the flow currently shown; the interface fixes nothing about what
	 * is returned when no flow has been opened yet.
	 */
	UISetter<T> getCurrentPanel();

	/**
	 * Текущий уровень не вложенный 
	 * @return является ли текущий поток не вложенным 
	 */
	boolean isRoot();

	/**
	 * Установить курсор отрисовки 
	 * @param num - тип курсора обычный или часики 
	 */
	void setCursor(int num);

	/**
	 * Вернуть JXLayer 
	 * @return LockableUI
	 */
	LockableUI getLockableUI();

	/**
	 * Заблокировать текущий интерфейс 
	 * @param value
	 */
	void setLocked(boolean value);

	/**
	 * Вернуть кэш с панелями 
	 * @return кэш с панелями 
	 */
	List<T> getPanelsCache();
	
	/**
	 * Вернуть лейбел панели из кэша 
	 * @return лейбел панели из кэша
	 */
	String getPathComponent();

	/**
	 * Returns the component shared by all flows, as opposed to the per-flow panels listed by
	 * getPanelsCache. Its type parameter T is the same UI type the panels use.
	 */
	T getCommonComponent();
}
