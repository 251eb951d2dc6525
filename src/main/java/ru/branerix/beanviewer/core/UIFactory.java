package ru.branerix.beanviewer.core;

import java.awt.Color;
import java.io.File;
import java.io.OutputStream;
import java.net.URI;
import java.text.Format;
import java.util.HashMap;
import java.util.List;

import javax.swing.filechooser.FileFilter;

import org.jfree.chart.JFreeChart;

import ru.branerix.beanviewer.core.flow.FlowManager;
import ru.branerix.beanviewer.core.flow.FlowNavigator;
import ru.branerix.beanviewer.core.layout.UIGLayoutManager;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.core.tree.Tree;
import ru.branerix.beanviewer.core.ui.UIMainProperties;
import ru.branerix.beanviewer.dialog.WindowMessage;
import ru.branerix.beanviewer.validator.ValidatorListener;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.ListActionViewer;
import ru.branerix.beanviewer.viewer.ObjectManager;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.directory.TunedDirectoryViewer;
import ru.branerix.beanviewer.viewer.menu.Menu;
import ru.branerix.beanviewer.viewer.menu.MenuAcceptor;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.beanviewer.viewer.simple.PSValue;
import ru.branerix.mail.Sender;
import ru.branerix.mail.StubReportSender;

/**
 * Фабрика графических интерфейсов.
 * Актуальна для всех типов интерфейсов, т.е. создание отдельного интерфейса для каждого типа проекта,
 * не требуется.  
 *
 * @param <T>
 */
public abstract class UIFactory<T> implements FlowManager<T> {

	private URI splash;

	FlowNavigator flowNavigator;

	public FlowNavigator getFlowNavigator() {
		return flowNavigator;
	}

	public void setFlowNavigator(FlowNavigator flowNavigator) {
		this.flowNavigator = flowNavigator;
	}

	public void setSplash(URI adr) {
		this.splash = adr;
	}

	public URI getSplash() {
		return this.splash;
	}

	/**
	 * Повторное позиционирование данной компоненты в связи с изменением параметров.
	 * @param t - Компонента
	 */
	public abstract void revalidate(T t);

	/**
	 * Позволяет привязать действие к нажатии кнопки или нажатии пункта меню.
	 * @param _comp кнопка или пункт меню
	 * @param action - дейсвтие
	 */
	public abstract void addActionToComponent(T _comp, BeanViewerAction<?> action);

	/**
	 * Позволяет привязать действие к нажатии кнопки на enter.
	 * @param _comp кнопка
	 * @param action - дейсвтие
	 */
	public abstract void addActionToComponentOnEnter(T _comp, BeanViewerAction<?> action);

	/**
	 * Добавление в ComboBox значения.
	 * @param obj - ComboBox
	 * @param s - String
	 */
	public abstract void addItemToComboBox(T obj, Object s);

	/**
	 * Позволяет назначить обработчик валидации компоненте при ее изменении
	 * @param obj
	 * @param l
	 */
	public abstract void setValidatorListener(T obj, ValidatorListener<T> l);

	/**
	 * Задает критерий валидации.
	 * Нзанчение параметра validate используется дальные для валидации.
	 * @param _txt Компонента
	 * @param format Используемый формат представления даных
	 * @param validate Признак корректности
	 */
	public abstract void setValidateToComponent(T _txt, String format, Boolean validate);

	/**
	 * Выводит сообщение на экран.
	 * @param title Заголовок диалога с сообщением.
	 * @param message Само сообщение.
	 * @param date Дата сообщения.
	 * @param actions Кнопки к появившемуся диалогу( ok, no, cansel).
	 */
	public abstract void runMessageEx(String title, String message, Object date, BeanViewerAction<?>... actions);

	/**
	 * Проверка наличия в интерфейсе компоненты, способной показывать значения объектов данного класса 
	 * @param c - класс
	 * @return верно если этот класс может быть показан
	 */
	public abstract boolean canManage(Class<?> c);

	/**
	 * Очистка интерфейса.
	 * @param t - Некий контейнер, который нужно очистить
	 */
	public abstract void clearContainer(T t);

	/**
	 * Создание главного контейнера, в который помесчаются все остальные.
	 * @param mainFrame - естественное окно.
	 * @param managers - связь с компонентой BeanViewer, которая приводит данные некоторой структуры данных к представлению на каком-то из графических интерфейсов.
	 * @return
	 */
	public abstract T createBigPanel(T mainFrame, List<ObjectManager<T>> managers);

	/**
	 * Размещение на некоторой панели панелей управления конкретным объектом
	 * @param bigPanel - гланвая панель!
	 * @param component - специальное место для панели
	 */
	public abstract void addSouthPanelToBigPanel(T bigPanel, T component);

	/**
	 * Создание связи с компонентой BeanViewer, которая приводит данные некоторой структуры данных к представлению на каком-то из графических интерфейсов.
	 * @return
	 */
	public abstract ObjectManager<T> createObjectManager();

	/**
	 * Механизм связи с BeanViewer.
	 * Для каждого объекта, которым управляет ObjectManager , в зависимости от типа объекта создается свой BeanPanel, который затем будет находиться состоянии listener интерфейса при изменения этого объекта.
	 * @param runMethod - Метод у объекта, который нужно вызвать при каждом прикосновении.
	 * @param clazz - Объект вью класса
	 * @param object- Сам объект
	 * @return сформированный панель( с требуемой логикой для данного типа объекта)
	 */
	public abstract BeanPanel<T> createPanel(Class<?> runMethod, Class<?> clazz, Object object, ViewerContext c, String title);
	
	public abstract T getAction(BeanViewerAction<?> a, T component);

	
	/**
	 * @return стандартная панель отображения-работы (простой контейнер для других компонент).
	 */
	public abstract T getAugmentPanel();

	/**
	 * Типовая галочка
	 * @return
	 */
	public abstract T getCheckBox();

	/**
	 * Типовой выпадающий список. Как правило не используется, вместо этого выполнен более сложный Tuning Combo Box 
	 * @param tdv - информация для построение комбо-бокса
	 * @return
	 */
	public abstract T getComboBox(BaseDirectoryViewer<T> tdv);

	/**
	 * Ввод пароля
	 * @return
	 */
	public abstract T getPasswordField();

	/**
	 * Стандартный LayoutManager для GlassBoxManager.
	 * @return
	 */
	public abstract UIGLayoutManager<T> getDefaultLayoutManager();

	public abstract FieldViewer<T> getDefaultViewer();

	/**
	 * Компонента таблица
	 * @param bcv - информация для построение на основе того же метаданных, что в BigContentViewer
	 * @return
	 */
	public abstract TableWithModel<T> getTable(BigContentViewer<T> bcv);

	/**
	 * Текстовая надпись неизменяемая.
	 * @param title
	 * @return
	 */
	public abstract T getLabel(String title);

	/**
	 * Текстовое поле с возможностью раскрашивания.
	 * @param title
	 * @return
	 */
	public abstract T getLabelField(String title);

	/**
	 * Преобразование BeanViewerAction<?> в набор пунктов меню
	 * @param menu
	 */
	public abstract List<T> getNativeMenu(Menu menu);

	/**
	 * Простой контейнер для других компонент.
	 * @return
	 */
	public abstract T getPanel();

	/**
	 * Получение выбранного объекта компоненты.
	 * @param obj
	 * @return
	 */
	public abstract Object getSelectedItem(T obj);

	/**
	 * Текстовое поле изменяемое.
	 * @return
	 */
	public abstract T getTextField();

	/**
	 * Установка курсора в выделенную часть текстового поля.
	 * @param txt
	 * @param selStart
	 */
	public abstract void selectTextIntoTextField(T txt, Integer selStart);
	
	/**
	 * Задание предпочтительного выравнивания(Left, Right, Center) для TextField
	 * @param txt
	 * @param align
	 */
	public abstract void setHorizontalAlignmentToTextField(T txt, String align);

	/**
	 * Получение текста из компоненты.
	 * @param _txt - Компонента
	 * @return
	 */
	public abstract String getTextFromComponent(T _txt);
	
	public abstract char[] getPasswordFromComponent(T _txt);
	
	/**
	 * Хранилище способов отображения каждого свойства значений каждого класса.
	 */
	private HashMap<Class<?>, Class<? extends FieldViewer>> viewers = new HashMap<Class<?>, Class<? extends FieldViewer>>();

	/**Получение типового отображателя для данного класса.
	 * @param cls - Класс представляемого поля.
	 * @return
	 */
	public FieldViewer<T> getViewer(Class<?> cls) {
		// The viewer class must declare a public constructor taking UIFactory; it gets this
		// factory as its sole argument.
		if (viewers.containsKey(cls)) {
			try {
				// A new viewer instance is created on every call, so viewers never share state
				// between fields.
				return (FieldViewer<T>) viewers.get(cls).getConstructor(UIFactory.class).newInstance(this);
			} catch (Exception e) {e.printStackTrace();}
		}
		// Classes without a registration, and failed constructions, both get the default viewer.
		return getDefaultViewer();
	}

	/**
	 * Определение наличия галочки в CheckBox.
	 * @param c
	 * @return
	 */
	public abstract boolean isCheckBoxSelected(T c);

	/**
	 * Помещение в контейнер.
	 * @param c - Контейнер куда помещаем 
	 * @param t - Компонента которую помещаем
	 * @param constraint - Объект для настройки компоненты. probably GridBagConstraints or BorderLayout textrual constant next left center top
	 */
	public abstract void putObjectToContainer(T c, T t, Object constraint);

	/**
	 * Внесение в набор разных видов виджетов данного типа данных 
	 * @param cls - Класс поля
	 * @param viewer - Вид виджета
	 */
	public void registerViewer(Class<?> cls, Class<? extends FieldViewer> viewer) {
		// One viewer class per field class: registering the same class again replaces the earlier
		// entry.
		viewers.put(cls, viewer);
	}

	/**
	 * Выдача стандартного диалога выбора цвета.
	 * @param col - выбранное значение по умолчанию.
	 * @return
	 */
	public abstract Color runColorChooser(Color col);

	/**
	 * Выдача стандартного диалога выбора файла.
	 * @param file
	 * @param flag
	 * @param ff
	 * @return
	 */
	public abstract File runFileChooser(File file, int flag, FileFilter ff);

	/**
	 * Переключение в Swing механизм дополнительной раскраски ячеек в таблице
	 * @param cmp
	 * @param select
	 */
	public abstract void setBFColorsToComponent(T cmp, boolean select);

	/**
	 * Задание характеристики Selected для CheckBox.
	 * @param c
	 * @param selected
	 */
	public abstract void setCheckBoxSelected(T c, boolean selected);

	/**
	 * Задание надписи на CheckBox.
	 * @param s
	 * @param c
	 */
	public abstract void setCaptionToCheckBox(String s, T c);

	/**
	 * Задание цвета для компоненты.
	 * @param obj
	 * @param c
	 */
	public abstract void setComponentColor(T obj, Color c);

	/**
	 * Задание компоненте, возможности/невозможности редактирования.
	 * @param par
	 * @param flag - Да/нет
	 */
	public abstract void setComponentEditable(T par, boolean flag);

	/**
	 * Задание видимы/невидимы для компоненты.
	 * @param par
	 * @param flag
	 */
	public abstract void setComponentVisible(T par, boolean flag);

	/**
	 * Задание размеров для компоненты.
	 * @param par
	 * @param w
	 * @param h
	 */
	public abstract void setComponentSize(T par, int w, int h);

	/**
	 * Задание стандартного пустого бордюра для компоненты.
	 * @param tmp
	 */
	public abstract void setEmptyBorderToComponent(T tmp);

	/**
	 * Задание механизма для определения куда происходит переход при навигации
	 * @param fm FlowManager.
	 */
	public abstract void setFlowManager(FlowManager<T> fm);
	
	/**
	 * Внесение заранее сформированного набора доступных значений для выбора в выпадающый списко
	 * @param t - Выпадающий список
	 * @param l Набор значений.
	 */
	public abstract void setItemsToComboBox(T t, List<?> l, Object selected);

	/**
	 * Задание главной страницы описание меню.
	 * @param m - меню
	 */
	public void setMenu(Menu m) {
		// Without an acceptor the menu is dropped and getNativeMenu is not even called.
		if (acceptor != null) {
			acceptor.setMenu(getNativeMenu(m));
		}
	}

	/**
	 * Receives the native menu items built by setMenu; stays null until setMenuAcceptor is called.
	 */
	MenuAcceptor<T> acceptor;
	
	/**
	 * Задание механизма принятия главной страницы описание меню.
	 * @param ma
	 */
	public void setMenuAcceptor(MenuAcceptor<T> ma) {
		this.acceptor = ma;
	}

	/**
	 * Does nothing here; subclasses override it when they support named component properties.
	 */
	public void setPropertyToComponent(String name, String value, T r) {
	}

	/**
	 * Задание текста компоненте.
	 * @param c - компонения
	 * @param s - текст
	 */
	public abstract void setTextToComponent(T c, String s);
	
	/**
	 * Задание компоненте атрибута видимости.
	 * @param t
	 * @param ev
	 */
	public abstract void setVisibleObject(T t, boolean ev);

	/**
	 * Дерево.
	 * @return
	 */
	public abstract Tree<T> getTree();

	/**
	 * При срабатываении всех механизмов  переключения в на уровень иерархии назад, переходим на более глубокий уровень.
	 */
	@Override
	public abstract boolean backward();

	/**
	 * Выводит сообщение на экран.
	 * @param message Само сообщение.
	 * @param actions Кнопки к появившемуся диалогу( ok, no, cansel).
	 */
	public abstract void runMessageEx(Object message, BeanViewerAction<?>... actions);
	
	/**
	 * Выводит сообщение на экран.
	 * @param title Заголовок диалога с сообщением.
	 * @param message Само сообщение.
	 * @param actions Кнопки к появившемуся диалогу( ok, no, cansel).
	 */
	public abstract void runMessageEx(String title, Object message, BeanViewerAction<?>... actions);

	/**
	 * Выводит простой диалог с выбором кнопки
	 * @param title Заголовок диалога с сообщением.
	 * @param message Само сообщение.
	 * @param actions Кнопки к появившемуся диалогу( ok, no, cansel).
	 * @return номер нажатой кнопки
	 */
	public abstract int runMessage(String title, String message, BeanViewerAction<?>... actions);

	/**
	 * Начальная сборка панели
	 * @param main
	 * @param org
	 * @return
	 */
	public abstract T init(Object main, ManagerBeanPanel<T> org, T g, T bfp);

	/**
	 * @return Панель, которой управляет ModernObjectManager
	 */
	public abstract T getPanelManager();

	/**
	 * @return Панель, которой управляет ModernObjectManager
	 */
	public abstract T getPanelInManager();
	
	/**
	 * Вкладки
	 * @return
	 */
	public abstract T getTabbedPane();

	/**
	 * Вставка в вкладки
	 * @param c
	 * @param title
	 * @param t
	 */
	public abstract void insertTab(T c, String title, T t);

	/**
	 * Вставка в вкладки с указнием позиции
	 * @param c
	 * @param title
	 * @param t
	 * @param pos - 0 - первая
	 */
	public abstract void insertTab(T c, String title, T t, int pos);
	

	/**
	 * Одна часть экрана отделяется от другой
	 * @param vertical двойное деление -- сверху-вниз или справа-налево
	 * @param f размер первой части
	 * @return
	 */
	public abstract T getSplitPanel(boolean vertical, Float f);
	/**
	 * Внесение составных частей в SplitPanel
	 * @param c
	 * @param t
	 */
	public abstract void setCompToSplitPanel(T c, boolean first, T t);
	
	/**
	 * Создание графическое прогрессов
	 * @return
	 */
	public abstract T getProgressBar();
	/**
	 * Задание в него значения
	 * @param pg - графическое прогресс
	 * @param total - размах значений
	 * @param p - какое значение в данном размере 
	 */
	public abstract void setValueToProgressBar(T pg, String total, String p);
	
	/**
	 *Задание объекта в компоненту.
	 * Прием любого типа объекта в компоненту. Достигается приведением к String c помощью метода toString().
	 * Для лучшего контроля всех комбинаций заранее критичны.
	 * @param c компонента 
	 * @param str - объект
	 */
	public abstract void setObjectToComponent(T c, Object str);

	/**
	 * Отображение и управление перечисляемыми данными
	 * @param viewerBean
	 * @return
	 */
	public abstract T getComboboxTuning(TunedDirectoryViewer<T> viewerBean);

	/**
	 * @param reference - адрес вызываемого ресурса
	 * @return
	 */
	public abstract OutputStream browse(String reference);

	/**
	 * @return отправитель отчетов; если не задан, создается заглушка
	 */
	public Sender getReportSender() {
		// The stub sender is created lazily on first request and then kept, so every later call
		// returns the same instance.
		if (reportSender == null) {
			reportSender = new StubReportSender(this);
		}
		return reportSender;
	}

	/**
	 * Passing null restores the lazy default: the next getReportSender call creates a new stub.
	 */
	public void setReportSender(Sender s) {
		reportSender = s;
	}
	
	/**
	 * Возвращает FlowManager, который позволяет
	 * управлять переходами пользователя по последовательности экранов.
	 * @return
	 */
	public abstract FlowManager<T> getFlowManager();

	
	public abstract void runApplication(Class<?> cls);

	public abstract Class<? extends UIGLayoutManager<?>> getUIGLayoutManagerbyKey(String key);

	public abstract void setActionOnFocusComponent(T c, BeanViewerAction<?> bva, boolean onFocus, boolean focusLost);

	public abstract void setFocusOnComponent(T textField);

	public abstract void setSelectTab(T c, T t); 

	public abstract T getFormattedTextField(Format f);

	/**
	 * Read only through getReportSender, which fills it in on first use.
	 */
	Sender reportSender;

	/**
	 * Clears the row cache shared by all FieldPresentation instances, not just those built by this
	 * factory.
	 */
	public void clearCashInterface() {
		FieldPresentation.rowsCache.clear();
	}

	public abstract Object[] getRadioButtonList(List<?> objects, T panel, Integer columns);
	public abstract void setSelectedToRadioButton(Object[] comps, Object def, boolean enabledClick, boolean notifyChange);

	public abstract Object getSelectedFromRadioButton(Object[] comps);

	public abstract void clearSelectionInButtonGroup(Object group);

	public abstract void setChangeValueActionToRadio(Object[] comps, BeanViewerAction<ViewerContext> bvaChange);

	public abstract void setEditableToRadio(Object[] comps, boolean flag);

	public abstract void CloseDialog(Object component);

	public abstract void deleteFromCache(String key);

	public abstract T getSlider(int min, int max);
	
	public abstract Integer getValueFromSlider(T slider);

	public abstract void setValueToSlider(Integer value, T slider);

	public abstract void initSlider(PSValue pval, T slider);

	public abstract void addHotKey(T component, BeanViewerAction<?> action);
	
	public abstract void newPage(Class<?> viewClass, Class<?> selectViewClass, Object value, ViewerContext vc, String key, String title);

	public abstract void newPage(Class<?> viewClass, Class<?> selectViewClass, Object value, ViewerContext vc, String key, String title, BeanViewerAction<?> SelectedValueAction);

	public abstract boolean backward(String key1);

	public abstract void setFlowManager(String title, FlowManager<T> flowManager);

	public abstract FlowManager<T> getFlowManager(String key);

	public abstract void removeFlowManager(String key1);

	public abstract boolean isRoot(String key1);

	public abstract void setCursor(int type, String title);

	public abstract UISetter<T> getCurrentPanel(String key);

	public abstract void runApplication(Class<?> cls, int height);

	public abstract T getScrollPane(T cmp, boolean b);

	/**
	 * Open windows keyed by the key given to runWindow; one key maps to one window.
	 */
	protected HashMap<String, WindowMessage> mapWindow = new HashMap<String, WindowMessage>();
	
	public String[] getKeysWindow() {
		// Returns a snapshot array, so callers can close windows while iterating it.
		return mapWindow.keySet().toArray(new String[0]);
	}
	
	public WindowMessage getWindowMessageForKey(String key) {
		return mapWindow.get(key);
	}
	
	/**
	 * The key is removed even if no window is registered under it, so repeated calls are harmless.
	 */
	public void closeWindowForKey(String key) {
		WindowMessage m = mapWindow.get(key);
		// The window is closed before its entry is removed, so closeWindow can still find it by
		// key.
		if(m != null) closeWindow(m);
		mapWindow.remove(key);
	}
	
	protected abstract void closeWindow(WindowMessage window);	

	public abstract void runWindow(String key, WindowMessage windowMessage, String titleWindow, BeanViewerAction<?>... vargs);

	/**
	 * Uses the empty string as the key, so such windows share one slot in mapWindow.
	 */
	public void runWindow (WindowMessage windowMessage, String titleWindow, BeanViewerAction<?>... vargs) {
		 runWindow("", windowMessage, titleWindow, vargs);
	}
	
	public abstract T getVerticalPanel();	
	
	public abstract T getChartPanel(final JFreeChart chart);

	public abstract boolean getToggleValue(T r);

	public abstract Object getButtonGroup();
	
	public abstract T getToggleButton(BeanViewerAction<ViewerContext> bv, ListActionViewer<T> lav);

	public abstract void addButtonToGroup(Object group, T t);
	
	public abstract void newWindow(Class<?> viewClass, Class<?> selectViewClass, Object value, ViewerContext vc, String key, String title, boolean modal);

	public abstract void newWindow(Class<?> viewClass, Class<?> selectViewClass, Object value, ViewerContext vc, String key, String title, boolean modal, boolean resizable);

	public abstract void newWindow(Class<?> viewClass, Class<?> selectViewClass, Object value, ViewerContext vc, String key, String title, boolean modal, BeanViewerAction<?> SelectedValueAction, boolean resizable);

	public abstract void setUIMainProperties(UIMainProperties properties);
	
	public abstract UIMainProperties getDefaultMainProperties();
	
	public abstract void hideTab(T c, T t);

	public abstract void close(String key);

	public abstract T getCommonComponent(String key);

	public abstract File runFileChooser(File currentDirectory, int open, FileFilter fileFilter, String title);
}
