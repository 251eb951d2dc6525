package ru.raltezo.cartography.exportimport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.cartography.exportimport.mifmid.MifMidDataWriter;
import ru.raltezo.cartography.exportimport.shp.SHPWriter;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.core.SortObject;

/**
 * Общий класс приготовления данных для записи в файл
 * 
 *
 */
public abstract class CommonWriter
{

	/**
	 * Ключ страницы
	 */
	protected String keyPage;

	/**
	 * Критерии поиска для дуг
	 */
	WaySearchCriteria waySearchCriteria;

	/**
	 * Критерии поиска для узлов
	 */
	NodeSearchCriteria nodeSearchCriteria;

	/**
	 * Экспорт для дуг
	 */
	private boolean exportWays;

	/**
	 * Экспорт для узлов
	 */
	private boolean exportNodes;

	/**
	 * Имя файла, в который заносится информация
	 */
	String fileName;

	/**
	 * Кодировка для записи
	 */
	String encode;

	/**
	 * Прокси для дуг
	 */
	public WayWSProxy pWayWSProxy;

	/**
	 * Прокси для узлов
	 */
	public NodeWSProxy nodeWSProxy;

	/**
	 * Множетво тегов
	 */
	List<ColumnTag> list;

	/**
	 * Пакет данных контекста операций итератора
	 */
	PanelContext pc;

	/**
	 * Ключ формы
	 */
	String nameLabel;

	/**
	 * Ссылка обрабочтика для ExportImport
	 */
	ExportImport ei;

	/**
	 * Создает необходимые классы, поля и прокси
	 */
	public static CommonWriter getInstanse(String type, String fileName, String encode, String keyPage)
	{
		// A type matching neither format leaves this null, and the next assignment then throws
		// NullPointerException.
		CommonWriter cw = null;
		if (ExportImport.mifmid.equals(type))
		{
			cw = new MifMidDataWriter();
		}
		if (ExportImport.shp.equals(type))
		{
			cw = new SHPWriter();
		}

		cw.keyPage = keyPage;

		cw.setEncode(encode);

		cw.setFileName(fileName);

		// Both proxies are made whatever flags are set later, since prepareData and runExport pick
		// the entity kind only at run time.
		cw.pWayWSProxy = (WayWSProxy)CurrentProxyFactory.getProxy(Way.class, keyPage);

		cw.nodeWSProxy = (NodeWSProxy)CurrentProxyFactory.getProxy(Node.class, keyPage);
		return cw;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getEncode()
	{
		return encode;
	}

	public void setEncode(String encode)
	{
		this.encode = encode;
	}

	public boolean isExportWays()
	{
		return exportWays;
	}

	public void setExportWays(boolean exportWays)
	{
		this.exportWays = exportWays;
	}

	public boolean isExportNodes()
	{
		return exportNodes;
	}

	public void setExportNodes(boolean exportNodes)
	{
		this.exportNodes = exportNodes;
	}

	/**
	 * Получить критерии поиска дуг
	 * 
	 * @return Критерии поиска дуг
	 */
	public WaySearchCriteria getWaySearchCriteria()
	{
		return waySearchCriteria;
	}

	/**
	 * Установить критерии поиска дуг
	 * 
	 * @param waySearchCriteria
	 * - критерии поиска дуг
	 */
	public void setWaySearchCriteria(WaySearchCriteria waySearchCriteria)
	{
		this.waySearchCriteria = waySearchCriteria;
	}

	/**
	 * Получить критерии поиска узлов
	 * 
	 * @return Критерии поиска узлов
	 */
	public NodeSearchCriteria getNodeSearchCriteria()
	{
		return nodeSearchCriteria;
	}

	/**
	 * Установить критерии поиска узлов
	 * 
	 * @param nodeSearchCriteria
	 * - критерии поиска узлов
	 */
	public void setNodeSearchCriteria(NodeSearchCriteria nodeSearchCriteria)
	{
		this.nodeSearchCriteria = nodeSearchCriteria;
	}

	/**
	 * Получить множество информации о тегах
	 * 
	 * @return Множество информации о тегах
	 */
	public List<ColumnTag> getColumnTags()
	{
		return list;
	}

	/**
	 * Подготовить данные для экспорта
	 */
	public void prepareData()
	{
		/**
		 * Набор тэгов по NK
		 */
		HashMap<String, ColumnTag> maps = new HashMap<String, ColumnTag>();

		/**
		 * Id объекта
		 */
		ColumnTag ct = new ColumnTag("Id_navigation_map", "Id_navigation_map");
		// The three id columns go in first, so a tag key from the server with the same name never
		// replaces them.
		ct.setType(ColumnTag.NUMBER);
		ct.setIdInNK(true);
		maps.put(ct.getNameNK(), ct);

		/**
		 * обьект, с которым связана записть в навигационной карте
		 */
		ct = new ColumnTag("objectId", "objectId");
		ct.setType(ColumnTag.NUMBER);
		ct.setIdObject(true);
		maps.put(ct.getNameNK(), ct);

		/**
		 * источник данных
		 */
		ct = new ColumnTag("dataSourceId", "dataSourceId");
		ct.setType(ColumnTag.NUMBER);
		ct.setIdDs(true);
		maps.put(ct.getNameNK(), ct);

		/**
		 * Вытаскивание данных
		 */
		if (exportWays)
		{
			String[] ss = pWayWSProxy.getUniqueTagKeys(InitializedVariable.getContext(keyPage), waySearchCriteria);

			for (String s : ss)
			{
				if (!maps.containsKey(s))
				{
					ct = new ColumnTag(s, s);
					ct.setType(ColumnTag.TEXT);
					maps.put(ct.getNameNK(), ct);
				}
			}

		}

		if (exportNodes)
		{
			// Only nodes loaded on their own are asked for, and the flag stays set on the caller's
			// criteria object for the later export.
			nodeSearchCriteria.setLoadSingleNodesOnly(1);

			String[] ss = nodeWSProxy.getUniqueTagKeys(InitializedVariable.getContext(keyPage), nodeSearchCriteria);

			for (String s : ss)
			{
				if (!maps.containsKey(s))
				{
					ct = new ColumnTag(s, s);
					ct.setType(ColumnTag.TEXT);
					maps.put(ct.getNameNK(), ct);
				}
			}

		}

		// Built from a HashMap, so column order is not fixed and need not match insertion order.
		list = new ArrayList<ColumnTag>();

		for (Map.Entry<String, ColumnTag> e : maps.entrySet())
		{
			list.add((e.getValue()));

		}

	}

	public abstract void exportData(ObjectUIList<Way> listWay, ObjectUIList<Node> listNode);

	/**
	 * Начало экспорта
	 * 
	 * @return Количество обработанных записей
	 */
	public int runExport()
	{
		ObjectUIList<Way> lw = null;

		ObjectUIList<Node> ln = null;

		Integer count = 0;

		// Both criteria must be non-null even when only one kind is exported; each call adds
		// another id sort to the same criteria object.
		waySearchCriteria.appendSorting(SortObject.getInstance("id", SortObject.DIRECTION_ASC));
		nodeSearchCriteria.appendSorting(SortObject.getInstance("id", SortObject.DIRECTION_ASC));

		if (exportWays)
		{
			lw = new ObjectUIList<Way>(Way.class, keyPage);

			lw.setSearchCriteria(waySearchCriteria);
			// count is the total of ways and nodes found, taken before export; a list not exported
			// stays null for exportData.
			count += lw.size();
		}

		if (exportNodes)
		{
			ln = new ObjectUIList<Node>(Node.class, keyPage);
			ln.setSearchCriteria(nodeSearchCriteria);
			count += ln.size();
		}

		exportData(lw, ln);

		return count;

	}

	/**
	 * Начало экспорта
	 * 
	 * @param ei
	 * - ссылка обработчика экспорта
	 * @param pc
	 * - пакет данных контекста операций итератора
	 * @param nameLabel
	 * - ключ формы вывода значений
	 * @param nameCountLabel
	 * - ключ формы вывода значения количества найденных записей
	 */
	public void runExport(final ExportImport ei, final PanelContext pc, final String nameLabel, final String nameCountLabel)
	{
		// Kept so inc() can update the form; before this call they stay null and inc() only
		// counts.
		this.pc = pc;
		this.nameLabel = nameLabel;
		this.ei = ei;

		new Thread(new Runnable()
		{

			@Override
			public void run()
			{

				pc.getPanel().getPresentatorForName("runExport").getViewer().setEditable(false);

				ObjectUIList<Way> lw = null;

				ObjectUIList<Node> ln = null;

				waySearchCriteria.appendSorting(SortObject.getInstance("id", SortObject.DIRECTION_ASC));
				nodeSearchCriteria.appendSorting(SortObject.getInstance("id", SortObject.DIRECTION_ASC));

				Integer count = 0;

				if (exportWays)
				{
					lw = new ObjectUIList<Way>(Way.class, keyPage);

					lw.setSearchCriteria(waySearchCriteria);
					count += lw.size();
				}

				if (exportNodes)
				{

					ln = new ObjectUIList<Node>(Node.class, keyPage);
					ln.setSearchCriteria(nodeSearchCriteria);
					count += ln.size();
				}

				/**
				 * Доналаживание формы вывода количества найденых записей
				 */
				ei.setTextCount(count.toString());
				pc.getPanel().updateUIForPresentatorName(nameCountLabel);

				try {
					exportData(lw, ln);
				} finally {
					pc.getPanel().getPresentatorForName("runExport").getViewer().setEditable(true);
				}

			}
		}).start();

	}

	/**
	 * Счетчик значений сколько всего записей выкачено по-куску
	 */
	Integer count = 0;

	/**
	 * Увеличение счутчика и доналаживание формы
	 */
	protected void inc()
	{
		// Runs on the calling thread; only the form refresh goes to a new thread, so a refresh may
		// show a count already passed.
		count++;

		new Thread(new Runnable()
		{

			@Override
			public void run()
			{

				if (ei != null && pc != null)
				{

					ei.setTextExport(Integer.toString(count));

					pc.getPanel().updateUIForPresentatorName(nameLabel);
				}
			}
		}).start();

	}
}
