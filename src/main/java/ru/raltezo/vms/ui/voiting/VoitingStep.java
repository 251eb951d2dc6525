/*
 * Maps one XML document onto a plain bean through JAXB. Each getter names its element, so
 * unmarshalling fills the fields through the setters, and the nested Obj element gives only its id
 * attribute. Every value, dates included, stays raw text: nothing here parses or checks it, and
 * repeated msg elements collect into one list.
 */
package ru.raltezo.vms.ui.voiting;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB-bound file of a ballot box's trip: the box's name and object, its owner, the period and
 * the navigation messages, under the snake_case tags of the XML.
 */
@XmlRootElement
public class VoitingStep
{
	private String name;
	private String name_own;
	/**
	 * Kept as text exactly as it appears in the XML; any parsing is left to whoever reads this
	 * bean.
	 */
	private String date_start;
	private String date_end;
	private Obj obj;
	private List<Msg> msg;

	/**
	 * The object the file describes; only its id attribute is read.
	 */
	public static class Obj
	{
		private String id;

		/**
		 * Bound as an attribute of the obj element rather than as a child element.
		 */
		@XmlAttribute
		public String getId()
		{
			return id;
		}
		public void setId(String id)
		{
			this.id = id;
		}
	}

	@XmlElement(name="name")
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}

	@XmlElement(name="name_own")
	public String getName_own()
	{
		return name_own;
	}
	public void setName_own(String name_own)
	{
		this.name_own = name_own;
	}

	@XmlElement(name="date_start")
	public String getDate_start()
	{
		return date_start;
	}
	public void setDate_start(String date_start)
	{
		this.date_start = date_start;
	}

	@XmlElement(name="date_end")
	public String getDate_end()
	{
		return date_end;
	}
	public void setDate_end(String date_end)
	{
		this.date_end = date_end;
	}

	@XmlElement(name="obj")
	public Obj getObj()
	{
		return obj;
	}
	public void setObj(Obj obj)
	{
		this.obj = obj;
	}

	@XmlElement(name="msg")
	public List<Msg> getMsg()
	{
		return msg;
	}
	public void setMsg(List<Msg> msg)
	{
		this.msg = msg;
	}
}
