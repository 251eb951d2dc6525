package ru.raltezo.cartography.exportimport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import ru.raltezo.cartography.exportimport.mifmid.MifMidDataReared;
import ru.raltezo.cartography.exportimport.shp.SHPReader;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;

/**
 * Общий класс для считывания данных из файла экспорта
 * 
 *
 */
public abstract class CommonReader
{

	/**
	 * Логирование Id считанного геообъекта
	 */
	static Logger logger = Logger.getLogger(CommonReader.class);

	/**
	 * Ключ страницы
	 */
	String keyPage;

	/**
	 * Класс обеспечения всех обьектов для общения с БД
	 */
	CommonManager cm;

	/**
	 * Получ желаемого считывателя(читалки) файла
	 * 
	 * @param type
	 * - Стили кодировок(писалки)
	 * @param fileName
	 * - имя открываемого файла
	 * @param encode
	 * - кодировка файла
	 * @param keyPage
	 * - ключ страницы
	 * @return Экземпляр читалки или null, если не нашли соответствия для
	 *         писалки
	 */
	public static CommonReader getInstanse(String type, String fileName, String encode, String keyPage)
	{
		// Stays null when the type matches neither format or the MIF/MID reader fails to open with
		// an IOException; callers then get null rather than an exception.
		CommonReader cr = null;
		/**
		 * кодировка MIF/MID
		 */
		if (ExportImport.mifmid.equals(type))
		{
			try
			{
				cr = new MifMidDataReared(fileName, encode);
			}
			catch (IOException e)
			{

				e.printStackTrace();
			}
		}

		/**
		 * кодировка SHP
		 */
		if (ExportImport.shp.equals(type))
		{
			cr = new SHPReader(fileName, encode);
		}

		// Page key and a CommonManager for that page are set only on a created reader, so every
		// returned reader can store objects.
		if (cr != null)
		{
			cr.keyPage = keyPage;

			cr.cm = new CommonManager(keyPage);

			return cr;
		}

		return null;
	}

	/**
	 * Получить множество информации о тегах
	 * 
	 * @return Множество информации о тегах
	 */
	public abstract List<ColumnTag> getColumnTags();

	/**
	 * Получить имя значения по имени заданного тега из сопоставленного списка
	 * тегов
	 * 
	 * @param ct
	 * - Информация о теге, предназначенного для получения значения
	 * @param tagsFromFile
	 * - список считанных тегов из файла
	 * @return Строку получения значения
	 */
	protected String getValueByNameFile(ColumnTag ct, List<Tag> tagsFromFile)
	{
		/**
		 * если имеется значение в информации, то возьмем его
		 */
		if (ct.getValue() != null && !"".equals(ct.getValue()))
		{
			// A fixed value set on the column wins over anything read from the file, even when the
			// file has a matching tag.
			return ct.getValue();
		}
		/**
		 * если имеется какие-нибудь тэги
		 */
		else if (tagsFromFile != null && tagsFromFile.size() != 0)
		{
			/**
			 * цикл сопоставления тэгов
			 */
			for (Tag t : tagsFromFile)
			{
				// Keys are compared exactly and the first match wins; with no match, or with a
				// null or empty tag list, the result is the empty string.
				if (t.getKey().equals(ct.getNameFile()))
				{
					return t.getValue();
				}
			}
		}

		return "";
	}

	/**
	 * Заполнить данные в AbstractMapEntry из считанного списка тегов
	 * 
	 * @param tagsFromFile
	 * - список считанных тегов из одного геообьекта
	 * @param entry
	 * - абстрактный заполняемый обьект из группы NavigationMap
	 */
	public void setProperty(List<Tag> tagsFromFile, AbstractMapEntry entry)
	{

		/**
		 * получить информацию о тегах
		 */
		List<ColumnTag> columnTags = getColumnTags();
		/**
		 * новый список
		 */
		List<Tag> lw = new ArrayList<Tag>();

		/**
		 * цикл прохода по информацию о тегах
		 */
		for (int i = 0; i < columnTags.size(); i++)
		{
			/**
			 * получить имя значения по заданному тегу
			 */
			String value = getValueByNameFile(columnTags.get(i), tagsFromFile);

			/**
			 * если тэг идентификатора обьекта
			 */
			if (columnTags.get(i).isIdInNK())
			{
				/**
				 * присвоить объекту идентификатор
				 */
				Long lId = Long.parseLong(value);
				// Long.parseLong throws NumberFormatException on the empty string, so an id column
				// with no value in the file stops the fill here.
				entry.setId(lId);
			}

			/**
			 * если тэг идентификатора внешего обьекта
			 */
			if (columnTags.get(i).isIdObject())
			{
				/**
				 * присвоить ссылочный объекту идентификатор
				 */
				Long lId = Long.parseLong(value);
				entry.setObjectid(lId);
			}

			/**
			 * если тэг идентификатора источника данных
			 */
			if (columnTags.get(i).isIdDs())
			{
				/**
				 * присвоить источнику идентификатор
				 */
				Long lId = Long.parseLong(value);
				entry.setDatasourceid(lId);
			}

			/**
			 * если доп. параметр
			 */
			if (columnTags.get(i).isAddProp() && (!"".equals(value) || columnTags.get(i).isAddEmpty()))
			{
				// Added only for extra-property columns with a non-empty value, or with an empty
				// value when the column allows empty ones; the key is the name on the map side,
				// not the file side.
				Tag wt = new Tag();
				wt.setKey(columnTags.get(i).getNameNK());
				wt.setValue(value);

				lw.add(wt);

			}

		}
		/**
		 * занести список в обьект
		 */
		entry.setTags(lw.toArray(new Tag[0]));

	}

	/**
	 * Получить следующий геообьект из списка геообьектов
	 * 
	 * @return Следующий геообьект
	 */
	public abstract ObjectGeom getNextGeom() throws IOException;

	/**
	 * Начало импорта
	 * 
	 * @return Количество обработанных записей
	 */
	public int runImport()
	{
		// Counts objects stored before a read error too, so an IOException partway returns the
		// partial count instead of failing.
		int i = 0;
		try
		{
			ObjectGeom h;
			while ((h = getNextGeom()) != null)
			{
				cm.putObjectGeom(h);
				i++;
			}
			return i;
		}
		catch (IOException e)
		{

			e.printStackTrace();
		}

		return i;
	}

	/**
	 * Начало импорта
	 * 
	 * @param ei
	 * - ссылка обработчика экспорта
	 * @param pc
	 * - пакет данных контекста операций итератора
	 * @param nameLabel
	 * - ключ формы вывода значений
	 */
	public void runImport(final ExportImport ei, final PanelContext pc, final String nameLabel)
	{
		// Runs off the calling thread; the import button is disabled for the run and enabled again
		// after the loop, also after an IOException.
		new Thread(new Runnable()
		{

			@Override
			public void run()
			{

				pc.getPanel().getPresentatorForName("runImport").getViewer().setEditable(false);

				int i = 0;
				try
				{
					ObjectGeom h;
					while ((h = getNextGeom()) != null)
					{
						cm.putObjectGeom(h);
						i++;
						/**
						 * Опциональное логирование
						 */
						loggingGeom(h, i);
						/**
						 * Доналаживание формы вывода кол-ва обработанных
						 * записей
						 */
						ei.setTextImport(Integer.toString(i));
						// The count label is refreshed after every object, so the form shows
						// progress as it goes.
						pc.getPanel().updateUIForPresentatorName(nameLabel);
					}
					ei.setTextImport(Integer.toString(i) + " Импорт закончился");
					pc.getPanel().updateUIForPresentatorName(nameLabel);

				}
				catch (IOException e)
				{

					e.printStackTrace();
				}

				pc.getPanel().getPresentatorForName("runImport").getViewer().setEditable(true);
			}
		}).start();

	}

	/**
	 * В зависимости от настроек логирования(о необходимости)
	 * опциональное логирование Id обьекта
	 * @param h - геообьект, который обрабатывается
	 * @param i - входное значение сколько всего записей обработано
	 */
	private void loggingGeom(ObjectGeom h, int i)
	{
		String rez = String.valueOf(i);

		if(h.getValues() == null || h.getValues().size() == 0)
		{
			logger.info(rez);
			return;
		}
		
		String objId = null;
		String objName = null;
		
		for(int j=0; j<h.getValues().size(); j++)
		{
			Tag t = h.getValues().get(j);
			if(t.getKey().equals("osm_id"))
				objId = t.getValue();
			if(t.getKey().equals("name"))
				objName = t.getValue();				
		}
		
		// Prefers "name", then "osm_id", then the counter itself; e.g. object 5 with only osm_id
		// 77 logs " i=5 -> 77".
		rez = " i=" + rez + " -> " + (objName == null ? (objId == null ? rez : objId):objName);
		
		logger.info(rez);
		
	}
}
