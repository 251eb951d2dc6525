package ru.raltezo.cartography.exportimport;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Геообьект содержащий в себе геоинформацию об одном объекте
 * 
 *
 */
public class ObjectGeom
{

	/**
	 * One geometry part of the object: coord and coordsrc are filled in pairs, so index k in one
	 * matches index k in the other.
	 */
	public static class Geom
	{
		/**
		 * Содержит номер обьекта в списке
		 */
		int countr;

		/**
		 * Получить номер обьекта в списке
		 */
		public int getCountr()
		{
			return countr;
		}

		/**
		 * Установить номер обьекта в списке
		 */
		public void setCountr(int countr)
		{
			this.countr = countr;
		}

		/**
		 * Список координат
		 */
		public List<double[]> coord = new ArrayList<double[]>();
		/**
		 * Список исходных координат
		 */
		public List<double[]> coordsrc = new ArrayList<double[]>();

		/**
		 * Добавление координаты и исходной координаты
		 * 
		 * @param xy
		 * - координаты
		 * @param xysrc
		 * - исходные координаты
		 */
		public void addXY(double xy[], double[] xysrc)
		{
			// Both arrays are stored as given, not copied; changing them later changes the stored
			// point.
			coord.add(xy);
			coordsrc.add(xysrc);
		}
	}

	/**
	 * Plain text field with no rule of its own in this class.
	 */
	private String text;

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	/**
	 * Список геометрий геообьекта
	 */
	private List<Geom> list = new ArrayList<ObjectGeom.Geom>();
	/**
	 * Список параметров геообьекта
	 */
	private List<Tag> values = new ArrayList<Tag>();

	/**
	 * Получить список параметров геообьекта
	 */
	public List<Tag> getValues()
	{
		// Starts empty, not null, but setValues can put null here, which the logging in
		// CommonReader checks for.
		return values;
	}

	/**
	 * Установить список параметров геообьекта
	 */
	public void setValues(List<Tag> values)
	{
		this.values = values;
	}

	public List<Geom> getList()
	{
		return list;
	}

	public void setList(List<Geom> list)
	{
		this.list = list;
	}

	/**
	 * Way and node lists start empty and are replaced whole by the setters.
	 */
	private List<Way> listWay = new ArrayList<Way>();

	public List<Way> getListWay()
	{
		return listWay;
	}

	public void setListWay(List<Way> value)
	{
		listWay = value;
	}

	private List<Node> listNode = new ArrayList<Node>();

	public List<Node> getListNode()
	{
		return listNode;
	}

	public void setListNode(List<Node> listNode)
	{
		this.listNode = listNode;
	}

}
