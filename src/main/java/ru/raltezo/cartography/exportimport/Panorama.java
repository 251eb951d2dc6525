package ru.raltezo.cartography.exportimport;

import java.util.List;

import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;

/**
 * Клас обеспечения всех обьектов для полной картины
 * 
 *
 */
public class Panorama
{

	/**
	 * Оснастка считывателя
	 */
	CommonReader reader;

	/**
	 * Множсетво данных для тегов считывателя
	 */
	List<ColumnTag> listColumnTags;

	/**
	 * Оснастка записывателя
	 */
	CommonWriter writer;

	/**
	 * Множество данных для тегов записывателя
	 */
	List<ColumnTag> listColumnTagsEx;

	/**
	 * Получить множество данных для тегов считывателя
	 */
	public List<ColumnTag> getListColumnTags()
	{
		return listColumnTags;
	}

	/**
	 * Получить множество данных для тегов записывателя
	 */
	public List<ColumnTag> getListColumnTagsEx()
	{
		return listColumnTagsEx;
	}

	/**
	 * Получить нужные данные с файла
	 * 
	 * @param type
	 * -тип информации
	 * @param filename
	 * -имя считываемого файла
	 * @param encode
	 * -кодировка
	 * @param keyPage
	 * -ключ страницы
	 */
	public void prepareImport(String type, String filename, String encode, String keyPage)
	{
		// A type with no reader gives null here, and the next line then throws
		// NullPointerException.
		reader = CommonReader.getInstanse(type, filename, encode, keyPage);

		// Reader columns are read once here; runImport later uses the same reader.
		listColumnTags = reader.getColumnTags();

	}

	/**
	 * Запуск считывателя
	 */
	public int runImport()
	{
		return reader.runImport();
	}

	/**
	 * Подготовка записывателя
	 * 
	 * @param typeEx
	 * -тип информации
	 * @param filenameEx
	 * -имя записываемого файла
	 * @param encodeEx
	 * -кодировка
	 * @param exportNodes
	 * -флаг что записываем узлы
	 * @param exportWays
	 * -флаг что записываем доги
	 * @param nodeSc
	 * -критерии поска Node
	 * @param waySc
	 * -критерии поиска Way
	 * @param keyPage
	 * -ключ страницы
	 */
	public void prepareExport(String typeEx, String filenameEx, String encodeEx, boolean exportNodes, boolean exportWays, NodeSearchCriteria nodeSc, WaySearchCriteria waySc, String keyPage)
	{
		// The flags and criteria must be set before prepareData, which reads them to gather tag
		// keys from the server.
		writer = CommonWriter.getInstanse(typeEx, filenameEx, encodeEx, keyPage);

		writer.setExportNodes(exportNodes);
		writer.setExportWays(exportWays);

		// Both criteria are needed even when one flag is off, since runExport adds sorting to
		// both.
		writer.setNodeSearchCriteria(nodeSc);
		writer.setWaySearchCriteria(waySc);

		writer.prepareData();

		listColumnTagsEx = writer.getColumnTags();
	}

	/**
	 * Запуск записывателя
	 */
	public int runExport()
	{
		// Runs on the caller's thread and needs prepareExport first; otherwise writer is null.
		return writer.runExport();
	}

}
