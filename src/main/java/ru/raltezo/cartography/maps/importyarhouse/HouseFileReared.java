/*
 * Reads a MIF geometry file and its MID attribute file side by side and turns each building
 * outline into Way2 objects that carry nodes and address tags. getGeometry reads one MIF object
 * and getProperty one MID row, and getNextHouse always calls them as a pair so the two files stay
 * in step, one row per object. Geometry is converted point by point through local2LatLon into
 * lat/lon pairs. Both readers set the shared end flag when their file runs out, and getNextHouse
 * then returns null.
 */
package ru.raltezo.cartography.maps.importyarhouse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.ws.objects.cartography.entities.Node;

public class HouseFileReared {
	BufferedReader r;

	private Yaroslavl yaroslavl=new Yaroslavl();

	/**
	 * Splits the row on the quote-comma-quote separator, so a row of three quoted fields gives
	 * three pieces with a stray quote left only at the start of the first and the end of the last,
	 * which replaceAll strips. Columns 0, 8 to 13, 15 and 17 to 22 are used; a shorter row throws,
	 * is printed, and yields null, which getNextHouse treats as a row to skip.
	 */
	public PropertiesHouse getProperty() {
		try{
			String s;
			PropertiesHouse p=null;
			if((s=r2.readLine())!=null){
				try{
					String[]ps=s.split("\",\"");
					p=new PropertiesHouse(ps[0].replaceAll("\"", ""), ps[8].replaceAll("\"", ""), ps[9].replaceAll("\"", ""), ps[10].replaceAll("\"", ""), ps[11].replaceAll("\"", ""), ps[12].replaceAll("\"", ""), ps[13].replaceAll("\"", ""), ps[15].replaceAll("\"", ""), ps[17].replaceAll("\"", ""), ps[18].replaceAll("\"", ""), ps[19].replaceAll("\"", ""), ps[20].replaceAll("\"", ""), ps[21].replaceAll("\"", ""), ps[22].replaceAll("\"", ""));
				}catch(Exception e){
					e.printStackTrace();
					System.out.println(s);
				}
			}else{
				end=true;
			}
			return p;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * One ring or polyline part: countr is the point count read from the file and coord holds the
	 * converted lat/lon pairs in file order.
	 */
	public static class Stroen{
		int countr;
		public int getCountr() {
			return countr;
		}
		public void setCountr(int countr) {
			this.countr = countr;
		}

		List<double[]> coord=new ArrayList<double[]>();

		public void addXY(double[] ll){
			coord.add(ll);
		}

	}

	public static class Way2{
		List<Node> nodes=new ArrayList<Node>();
		HashMap<String, String> properties=new HashMap<String, String>();

		public void addNode(Node n){
			nodes.add(n);
		}

		public void addPr(String key,String value){
			properties.put(key, value);
		}

		public HashMap<String, String> getProperties() {
			return properties;
		}

		public List<Node> getNodes() {
			return nodes;
		}
	}

	public static class House{

		List<Stroen> list=new ArrayList<HouseFileReared.Stroen>();

		public List<Stroen> getList() {
			return list;
		}

		public void setList(List<Stroen> list) {
			this.list = list;
		}

		List<Way2> ways=new ArrayList<Way2>();

		public List<Way2> getWays() {
			return ways;
		}

		public void setWays(List<Way2> ways) {
			this.ways = ways;
		}

		/**
		 * Two houses are equal only when they have the same non-zero number of parts and each pair
		 * of parts has the same non-zero point count and exactly equal coordinates; getNextHouse
		 * uses this to drop an object that repeats the previous one.
		 */
		@Override
		public boolean equals(Object obj) {
			if(obj!=null&&obj instanceof House){
				House h=(House) obj;
				if(list.size()==0||list.size()!=h.getList().size()){
					return false;
				}else{
					boolean f=true;
					for(int i=0;i<list.size()&&f;i++){
						if(list.get(i).getCountr()!=h.getList().get(i).getCountr()||list.get(i).getCountr()==0){
							f=false;
						}else{
							for(int j=0;j<list.get(i).getCountr()&&f;j++){
								double[] d1=list.get(i).coord.get(j);
								double[] d2=h.getList().get(i).coord.get(j);
								if(d1[0]!=d2[0]||d1[1]!=d2[1]){
									f=false;
								}
							}
						}
					}
					return f;
				}
			}else{
				return false;
			}
		}
	}

	private boolean end=false;

	BufferedReader r1;
	public House getGeometry() {
		try{
			String s=null;
			House h=null;
			boolean b=false;
			// Lines that do not start an object, such as style or header lines, are passed over
			// until an object header is found.
			while(!b&&(s=r1.readLine())!=null){
				try{
					// Region N holds N polygons, each written as a point-count line followed by
					// that many x y lines; with no count on the header, one polygon is read. Each
					// point goes to local2LatLon as {y, x}.
					if(s.toLowerCase().startsWith("region")){
						h=new House();
						String[]s1=s.split(" +"); // MapInfo writes "Region  1"
						int count=1;
						if(s1!=null&&s1.length>1){
							count=Integer.parseInt(s1[1]);
						}
						for (int i = 0; i < count; i++) {
							Stroen ss=new Stroen();
							s=r1.readLine();
							int countr=Integer.parseInt(s.trim());
							ss.setCountr(countr);
							for (int j = 0; j < countr; j++) {
								s=r1.readLine();
								s1=s.split(" ");
								Double x=Double.parseDouble(s1[0]);
								Double y=Double.parseDouble(s1[1]);
								double[] latlon = yaroslavl.local2LatLon(new double[]{y, x});
								ss.addXY(latlon);
							}
							h.getList().add(ss);
						}
						b=true;
					}else if(s.toLowerCase().startsWith("pline")){
						h=new House();
						String[]s1=s.split(" ");
						if("multiple".equals(s1[1].toLowerCase())){
							//multiple itemCount
							int count=Integer.parseInt(s1[2]);
							for (int i = 0; i < count; i++) {
								Stroen ss=new Stroen();
								s=r1.readLine();
								int countr=Integer.parseInt(s.trim());
								ss.setCountr(countr);
								for (int j = 0; j < countr; j++) {
									s=r1.readLine();
									s1=s.split(" ");
									Double x=Double.parseDouble(s1[0]);
									Double y=Double.parseDouble(s1[1]);
									double[] latlon = yaroslavl.local2LatLon(new double[]{y, x});
									ss.addXY(latlon);
								}
								h.getList().add(ss);
							}
						}else{
							// The single-pline form is "pline N": the count is the last token,
							// whether the header is padded with extra spaces or not.
							int countr=1;
							if(s1!=null&&s1.length>1){
								countr=Integer.parseInt(s1[s1.length-1]);
							}
							Stroen ss=new Stroen();
							ss.setCountr(countr);
							for (int j = 0; j < countr; j++) {
								s=r1.readLine();
								s1=s.split(" ");
								Double x=Double.parseDouble(s1[0]);
								Double y=Double.parseDouble(s1[1]);

								double[] latlon = yaroslavl.local2LatLon(new double[]{y, x});
								ss.addXY(latlon);
							}
							h.getList().add(ss);
						}
						b=true;
					}else{
						// Any other object type gives an empty House, so the caller still consumes
						// its MID row and then skips it.
						if(s.toLowerCase().startsWith("point")||s.toLowerCase().startsWith("line")||s.toLowerCase().startsWith("pline")||s.toLowerCase().startsWith("arc")||s.toLowerCase().startsWith("text")||s.toLowerCase().startsWith("rect")||s.toLowerCase().startsWith("roundrect")||s.toLowerCase().startsWith("ellipse")){
							h=new House();
							b=true;
						}
					}
				}catch(Exception e){
					e.printStackTrace();
					b=true;
					System.out.println(s);
				}
			}
			if(s==null){
				end=true;
			}
			return h;
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	BufferedReader r2;

	public HouseFileReared(File mif, File mid) throws IOException {
		r1=new BufferedReader(new FileReader(mif));
		r2=new BufferedReader(new FileReader(mid));
	}

	int i=0;
	int j=0;

	House oldh=null;

	/**
	 * Skips objects with no geometry, objects whose MID line could not be read and objects that
	 * repeat the one just returned, reading the MID file in step. Returns null when either file ends.
	 */
	public House getNextHouse() throws IOException {
		House h=getGeometry();
		j++;
		PropertiesHouse p=getProperty();
		// Keeps reading pairs while the object has no parts, repeats the last one returned, or its
		// row failed to parse; end from either file breaks the loop.
		while(!end&&(h.getList().size()==0||h.equals(oldh)||p==null)){
			h=getGeometry();
			j++;
			p=getProperty();
		}
		// i counts returned houses and j counts objects read, so a progress line appears at every
		// 500th house, such as the 1000th.
		i++;
		if(i%500==0&&p!=null){
			System.out.println(i+" "+p.getId());
		}

		if(end){
			System.out.println(j);
			return null;
		}else{
			// Each part becomes its own way with the same tags; dd[0] is taken as latitude and
			// dd[1] as longitude. District, street, house number and levels are added only when
			// non-empty, and the district value gets a suffix appended.
			for(Stroen s:h.getList()){
				Way2 w=new Way2();
				for(double[] dd:s.coord){
					Node n=new Node();
					n.setLat(dd[0]);
					n.setLon(dd[1]);
					w.addNode(n);
				}
				w.addPr("sourcedb:id", p.getId());
				w.addPr("building", "yes");
				w.addPr("addr:city","Ярославль");
				w.addPr("addr:country","RU");
				if(!"".equals(p.getDistrictID()))w.addPr("addr:district", p.getDistrictID()+"район");
				if(!"".equals(p.getStreetID()))w.addPr("addr:street", p.getStreetID());
				if(!"".equals(p.getNum()))w.addPr("addr:housenumber", p.getNum());
				if(!"".equals(p.getEtazhnost()))w.addPr("building:levels", p.getEtazhnost());
				h.getWays().add(w);
			}
			oldh=h;
			return h;
		}
	}
}
