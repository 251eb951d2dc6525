/*
 * Older reader of a MIF geometry file and its MID attribute file, driven one object at a time by
 * getNextHouse. Subclasses supply getPropertyFromString to turn a MID line into a property object
 * and setProperty to write that object into a way's tags. getGeometry parses MIF objects; text
 * objects are kept without geometry, and the region header is split on getR. Every part becomes a
 * Way, single-point parts included.
 */
package ru.raltezo.cartography.importdata;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public abstract class AbstractDataRearedOld {

	BufferedReader r;
	
	/**
	 * Subclass hook that turns one MID line into a property object; an exception here is printed
	 * and the object gets a null property.
	 */
	public abstract AbstractDataProperty getPropertyFromString(String line);
	
	/**
	 * Reads one MID line per call; end of file sets end and returns null.
	 */
	public AbstractDataProperty getProperty() {
		try {
			AbstractDataProperty p = null;
			String s;
			if ((s = midReader.readLine()) != null) {
				try {
					p = getPropertyFromString(s) ;
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(s);
				}
			}
			else
				end = true;
			return p;
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}

	/**
	 * One part of an object: the declared point count and the swapped coordinate pairs, one per
	 * point.
	 */
	public static class Geom {
		int countr;

		/**
		 * @return the countr
		 */
		public int getCountr() {
			return countr;
		}

		/**
		 * @param countr the countr to set
		 */
		public void setCountr(int countr) {
			this.countr = countr;
		}

		public List<double[]> coord = new ArrayList<double[]>();

		public void addXY(double[] ll) {
			coord.add(ll);
		}

	}

	/**
	 * Данные из файла с геометрией
	 *
	 */
	public static class ObjectGeom {
		
		private String text;
		/**
		 * @return the text
		 */
		public String getText() {
			return text;
		}

		/**
		 * @param text the text to set
		 */
		public void setText(String text) {
			this.text = text;
		}

		private List<Geom> list = new ArrayList<Geom>();
		
		/**
		 * The MID row's property object, set by getNextHouse.
		 */
		private AbstractDataProperty property;

		/**
		 * @return the property
		 */
		public AbstractDataProperty getProperty() {
			return property;
		}

		/**
		 * @return the list
		 */
		public List<Geom> getList() {
			return list;
		}

		/**
		 * @param property the property to set
		 */
		public void setProperty(AbstractDataProperty property) {
			this.property = property;
		}

		/**
		 * @param list the list to set
		 */
		public void setList(List<Geom> list) {
			this.list = list;
		}	
		
		private List<Way> listWay = new ArrayList<Way>();

		/**
		 * @return the listWay
		 */
		public List<Way> getListWay() {
			return listWay;
		}

		/**
		 * @param listWay the listWay to set
		 */
		public void setListWay(List<Way> listWay) {
			this.listWay = listWay;
		}

		private List<Node> listNode = new ArrayList<Node>();

		/**
		 * @return the listNode
		 */
		public List<Node> getListNode() {
			return listNode;
		}

		/**
		 * @param listNode the listNode to set
		 */
		public void setListNode(List<Node> listNode) {
			this.listNode = listNode;
		}


	}

	/**
	 * Set at the end of either file; getNextHouse returns null from then on.
	 */
	private boolean end = false;

	/**
	 * @param y
	 * @param x
	 * @return поменять местами
	 */
	public double[] getCoord(double x, double y) {
		// E.g. getCoord(37.6, 55.7) returns {55.7, 37.6}; parseWayGeom stores index 0 as lat.
		return new double[]{y,x};
	}

	/**
	 * @return separator for the region header line
	 */
	public String getR() {
		// The value is used as a String.split regex; with a single space, "Region 3" gives a count
		// of 3.
		return " ";
	}

	/**
	 * Reads lines until one object header is parsed and returns that object, or null if the file
	 * ends first. An exception ends the scan with whatever was built so far.
	 */
	public ObjectGeom getGeometry() {
		try {
			boolean b = false;
			ObjectGeom h = null;
			String s = null;

			// The loop stops as soon as b is set, before another line is read.
			while (!b && (s = mifReader.readLine()) != null) {
				try {

					if (s.toLowerCase().startsWith("region")) {
						h = new ObjectGeom();
						String[] s1 = s.split(getR());
						int count = 1;
						// Without a count token, one part is assumed.
						if (s1 != null && s1.length > 1)
							count = Integer.parseInt(s1[1]);

						for (int i = 0; i < count; i++) {
							Geom ss = new Geom();
							s = mifReader.readLine();

							// Each part starts with its point count line.
							int countr = Integer.parseInt(s.trim());
							ss.setCountr(countr);

							for (int j = 0; j < countr; j++) {
								s = mifReader.readLine();
								s1 = s.split(" ");
								// A three-token line comes from a leading space, and its second
								// and third tokens are used; lines of other shapes are consumed
								// without adding a point.
								if (s1.length == 2) {
									Double x = Double.parseDouble(s1[0]);
									Double y = Double.parseDouble(s1[1]);

									ss.addXY(getCoord(x, y));
								} else if (s1.length == 3) {
									Double x = Double.parseDouble(s1[1]);
									Double y = Double.parseDouble(s1[2]);

									ss.addXY(getCoord(x, y));
								}
							}
							h.getList().add(ss);
						}
						b = true;

					} else if (s.toLowerCase().startsWith("pline")) {
						h = new ObjectGeom();
						String[] s1 = s.split(" ");
						// "Pline Multiple 2" means two sections, each with a count line; otherwise
						// the count is on the header itself.
						if ("multiple".equals(s1[1].toLowerCase())) {
							int count = Integer.parseInt(s1[2]);
							for (int i = 0; i < count; i++) {
								Geom ss = new Geom();
								s = mifReader.readLine();

								int countr = Integer.parseInt(s.trim());
								ss.setCountr(countr);

								for (int j = 0; j < countr; j++) {
									s = mifReader.readLine();
									s1 = s.split(" ");
									Double x = Double.parseDouble(s1[0]);
									Double y = Double.parseDouble(s1[1]);

									ss.addXY(getCoord(x, y));
								}
								h.getList().add(ss);
							}
						} else {

							int countr = 1;
							if (s1 != null && s1.length > 2)
								countr = Integer.parseInt(s1[2]);
							else
								countr = Integer.parseInt(s1[1]);
							Geom ss = new Geom();
							ss.setCountr(countr);

							for (int j = 0; j < countr; j++) {
								s = mifReader.readLine();
								s1 = s.split(" ");
								Double x = Double.parseDouble(s1[0]);
								Double y = Double.parseDouble(s1[1]);

								ss.addXY(getCoord(x, y));
							}
							h.getList().add(ss);
						}
						b = true;
					} else if (s.toLowerCase().startsWith("point")) {
						h = new ObjectGeom();
						String[] s1 = s.split(" ");
						Geom ss = new Geom();
						Double x = Double.parseDouble(s1[1]);
						Double y = Double.parseDouble(s1[2]);
						ss.addXY(getCoord(x, y));
						h.getList().add(ss);
						b = true;
					} else if (s.toLowerCase().startsWith("text")
							|| s.toLowerCase().startsWith("line")
							|| s.toLowerCase().startsWith("pline")
							|| s.toLowerCase().startsWith("arc")
							|| s.toLowerCase().startsWith("rect")
							|| s.toLowerCase().startsWith("roundrect")
							|| s.toLowerCase().startsWith("ellipse")
							|| s.toLowerCase().startsWith("none")
							|| s.toLowerCase().startsWith("multipoint")) {
						// unsupported object: returned without geometry
						h = new ObjectGeom();
						b = true;
					} else if (s.toLowerCase().startsWith("collection")) {
						h = new ObjectGeom();
						// Each member is read by a recursive call and its parts are merged; a
						// member that reaches end of file sets end.
						int count = Integer.parseInt(s.split(" ")[1]);
						for (int i = 0; i < count; i++) {
							ObjectGeom part = getGeometry();
							if (part != null)
								h.getList().addAll(part.getList());
						}
						b = true;
					}

				} catch (Exception e) {
					System.out.println(s);
					e.printStackTrace();
					b = true;
				}

			}
			// s is null only after readLine returned end of file.
			if (s == null)
				end = true;
			return h;
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
	}

	/**
	 * Subclass hook that writes the property into a way's tag list; it is called once per Way, so
	 * each Way gets its own tags.
	 */
	public abstract void setProperty(AbstractDataProperty p,
			List<Tag> wt);

	

	/**
	 * Чтение файлв с геометрией MIF и данными MID
	 * @param mif
	 * @param mid
	 * @throws IOException
	 */
	public AbstractDataRearedOld(File mif, File mid) throws IOException {
		// Both files are opened in the platform default charset.
		mifReader = new BufferedReader(new FileReader(mif));
		midReader = new BufferedReader(new FileReader(mid));
	}

	BufferedReader mifReader;
	BufferedReader midReader;

	/**
	 * Counters printed when reading ends: i objects returned, j objects paired with a MID row and
	 * k objects skipped.
	 */
	int i = 0;
	int j = 0;
	ObjectGeom oldh = null;
	int k = 0;
	
	/**
	 * Дополнение геометрией данных данных объекта
	 * @param h
	 */
	protected void parseWayGeom(ObjectGeom h, AbstractDataProperty p) {
		// Every part becomes a Way with a new Node per coordinate, even a part with a single
		// point.
		for (Geom s : h.getList()) {

			Way w = new Way();
			w.setCurrentVersion(1);
			w.setAcceptedEntry(1);

			List<Node> nn = new ArrayList<Node>();
			for (double dd[] : s.coord) {
				Node n = new Node();
				n.setCurrentVersion(1);
				n.setLat(dd[0]);
				n.setLon(dd[1]);
				n.setAcceptedEntry(1);
				nn.add(n);
			}
			w.setNodes(nn.toArray(new Node[] {}));
			List<Tag> lwt = new ArrayList<Tag>();
			setProperty(p, lwt);
			w.setTags(lwt.toArray(new Tag[] {}));

			h.getListWay().add(w);
		}
	}

	/**
	 * One MID row is read per geometry, skipped ones included, so rows stay in file order with
	 * objects. Objects with no parts are skipped, and an object whose MID read hits end of file is
	 * dropped.
	 */
	public ObjectGeom getNextHouse() throws IOException {
		ObjectGeom h = getGeometry();
		if (h != null && ! end) {
			j++;
			AbstractDataProperty p = getProperty();
			h.setProperty(p);

			while (!end && (h.getList().size() == 0 || h.equals(oldh))) {
				k++;
				h = getGeometry();
				if (h != null && ! end) {

					j++;
					p = getProperty();
					h.setProperty(p);
				} else {
					System.out.println("end");
					System.out.println(j);
					System.out.println(i);
					System.out.println(k);
					return null;
				}
			}
			i++;
			if (i % 500 == 0)
				System.out.println(i);
			if (end){
				System.out.println("end");
				System.out.println(j);
				System.out.println(i);
				System.out.println(k);
				return null;
			}
			parseWayGeom(h, p);

			oldh = h;
			return h;
		} else {

			System.out.println("end");
			System.out.println(j);
			System.out.println(i);
			System.out.println(k);
			return null;
		}
		
	}

	

}
