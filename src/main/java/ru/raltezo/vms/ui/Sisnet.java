/*
 * Reads a log file of SISNET records, finds each record that starts with a fixed five-byte header,
 * and turns its text into a 29-byte SBAS message. Turning it into a message means expanding
 * run-length codes and then checking a checksum and a 24-bit CRC. Each good message is dispatched
 * on its 6-bit type to a decoder that fills one of several holder objects, then to a printer that
 * writes those holders to standard output. The holders are created once in main and shared by
 * every message, so later types build on earlier ones. Fast, integrity, degradation-factor,
 * long-term and covariance decoding rely on the slot list or IODP left by a type 1 message, and
 * ionospheric delays rely on the grid point list from type 18.
 */
package ru.raltezo.vms.ui;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;

public class Sisnet {
	/**
	 * Raw message plus the week and time of week parsed from the record header; main reuses one
	 * instance for every record, so each field holds only the last value written.
	 */
	public static class SBASMessageType {        // SBAS message type
		/**
		 * Week number from the first header field; decoders multiply it by 604800 s and add TOW to
		 * build millisecond timestamps.
		 */
		int week;
		int TOW;               // GNSS time 
	    /**
	     * Written by decode_mt1 from the last set mask bit in the 120..138 range, not from the
	     * record header; decode_mt9 copies it into the ephemeris.
	     */
	    short PRN;               // source message PRN number
	    /**
	     * Bit 0 of the message is the top bit of byte 0, the addressing getbitu and getbits use;
	     * byte 28 keeps only its top two bits because sisnetmsg2sbasmsg masks off the rest.
	     */
	    public byte[] message = new byte[29]; // SBAS message data bytes (226bit)
	}

	/**
	 * Per-satellite correction state indexed by slot, the position a satellite holds in the list
	 * built by decode_mt1. Every array has 51 entries, matching the cap decode_mt1 puts on that
	 * list, and the fast, integrity, degradation-factor and long-term decoders all write into the
	 * same slots.
	 */
	public static class SBASCorrectionsType {    // GNSS correction information
	    /**
	     * Compared with the IODP carried by later fast, degradation-factor and long-term messages;
	     * a mismatch makes those decoders drop the message. It is 0 until a mask is decoded.
	     */
	    public byte IODP;                   // issue of data (PRN mask)
	    /**
	     * Count of filled slots; loops over fast, integrity and degradation data stop here, so
	     * with 0 they write nothing.
	     */
	    short numSat;              // number of satellites
	    int tlat;                  // system latency         s
	    /**
	     * Set mask bits outside 1..61 and 120..138 are stored as 0 but still take a slot, so slot
	     * positions stay in step with the mask order.
	     */
	    short[] PRN = new short[51];           // satellite IDs 51 - Number (must keep order)
	    long[] fastCorr_t0 = new long [51];     // fast corrections time	    ms
	    byte[] fastCorr_IODF = new byte [51];   // issue of data (fast correction)
	    /**
	     * Set from a signed 12-bit field times 0.125 m.
	     */
	    double[] fastCorr_PRC = new double [51];  // fast correction range rate        m 
	    /**
	     * Stored as the received 4-bit value plus one, so 0 means nothing has been received for
	     * the slot; the views print NM for 0 and for the top stored values.
	     */
	    byte[] fastCorr_UDREI = new byte [51];  // UDRE indicator
	    /**
	     * Stored raw, without the plus-one offset used for UDREI.
	     */
	    byte[] fastCorr_AI = new byte [51];     // degradation factor indicator
	    /**
	     * Milliseconds from week 0: the header time for velocity code 0, or the message's own time
	     * of day resolved near the header time for velocity code 1.
	     */
	    long[] longCorr_t0 = new long [51];     // long term correction   time      ms
	    /**
	     * Raw 8-bit value; view_mt25 splits it into two interval figures.
	     */
	    short[] longCorr_IODE = new short [51]; // issue of data (ephemeris and satellite clock)
	    double[] longCorr_dPositionX = new double[51]; //                                   m	
	    double[] longCorr_dPositionY = new double [51];
	    double[] longCorr_dPositionZ = new double [51];
	    double[] longCorr_dVelocityX = new double [51]; //                 m/s
	    double[] longCorr_dVelocityY = new double [51];
	    double[] longCorr_dVelocityZ  = new double [51];
	    double[] longCorr_dAf0 = new double [51];        //                                     s
	    double[] longCorr_dAf1 = new double [51];        //                                     fs/s

		/**
		 * The getters hand out the live arrays and the setters replace them by reference, so a
		 * caller that changes a returned array changes this holder's state.
		 */
		public byte getIODP() {
			return IODP;
		}

		public void setIODP(byte iODP) {
			IODP = iODP;
		}

		public short getNumSat() {
			return numSat;
		}

		public void setNumSat(short numSat) {
			this.numSat = numSat;
		}

		public int getTlat() {
			return tlat;
		}

		public void setTlat(int tlat) {
			this.tlat = tlat;
		}

		public short[] getPRN() {
			return PRN;
		}

		public void setPRN(short[] pRN) {
			PRN = pRN;
		}

		public long[] getFastCorr_t0() {
			return fastCorr_t0;
		}

		public void setFastCorr_t0(long[] fastCorr_t0) {
			this.fastCorr_t0 = fastCorr_t0;
		}

		public byte[] getFastCorr_IODF() {
			return fastCorr_IODF;
		}

		public void setFastCorr_IODF(byte[] fastCorr_IODF) {
			this.fastCorr_IODF = fastCorr_IODF;
		}

		public double[] getFastCorr_PRC() {
			return fastCorr_PRC;
		}

		public void setFastCorr_PRC(double[] fastCorr_PRC) {
			this.fastCorr_PRC = fastCorr_PRC;
		}

		public byte[] getFastCorr_UDREI() {
			return fastCorr_UDREI;
		}

		public void setFastCorr_UDREI(byte[] fastCorr_UDREI) {
			this.fastCorr_UDREI = fastCorr_UDREI;
		}

		public byte[] getFastCorr_AI() {
			return fastCorr_AI;
		}

		public void setFastCorr_AI(byte[] fastCorr_AI) {
			this.fastCorr_AI = fastCorr_AI;
		}

		public long[] getLongCorr_t0() {
			return longCorr_t0;
		}

		public void setLongCorr_t0(long[] longCorr_t0) {
			this.longCorr_t0 = longCorr_t0;
		}

		public short[] getLongCorr_IODE() {
			return longCorr_IODE;
		}

		public void setLongCorr_IODE(short[] longCorr_IODE) {
			this.longCorr_IODE = longCorr_IODE;
		}

		public double[] getLongCorr_dPositionX() {
			return longCorr_dPositionX;
		}

		public void setLongCorr_dPositionX(double[] longCorr_dPositionX) {
			this.longCorr_dPositionX = longCorr_dPositionX;
		}

		public double[] getLongCorr_dPositionY() {
			return longCorr_dPositionY;
		}

		public void setLongCorr_dPositionY(double[] longCorr_dPositionY) {
			this.longCorr_dPositionY = longCorr_dPositionY;
		}

		public double[] getLongCorr_dPositionZ() {
			return longCorr_dPositionZ;
		}

		public void setLongCorr_dPositionZ(double[] longCorr_dPositionZ) {
			this.longCorr_dPositionZ = longCorr_dPositionZ;
		}

		public double[] getLongCorr_dVelocityX() {
			return longCorr_dVelocityX;
		}

		public void setLongCorr_dVelocityX(double[] longCorr_dVelocityX) {
			this.longCorr_dVelocityX = longCorr_dVelocityX;
		}

		public double[] getLongCorr_dVelocityY() {
			return longCorr_dVelocityY;
		}

		public void setLongCorr_dVelocityY(double[] longCorr_dVelocityY) {
			this.longCorr_dVelocityY = longCorr_dVelocityY;
		}

		public double[] getLongCorr_dVelocityZ() {
			return longCorr_dVelocityZ;
		}

		public void setLongCorr_dVelocityZ(double[] longCorr_dVelocityZ) {
			this.longCorr_dVelocityZ = longCorr_dVelocityZ;
		}

		public double[] getLongCorr_dAf0() {
			return longCorr_dAf0;
		}

		public void setLongCorr_dAf0(double[] longCorr_dAf0) {
			this.longCorr_dAf0 = longCorr_dAf0;
		}

		public double[] getLongCorr_dAf1() {
			return longCorr_dAf1;
		}

		public void setLongCorr_dAf1(double[] longCorr_dAf1) {
			this.longCorr_dAf1 = longCorr_dAf1;
		}
	}
	
	/**
	 * Filled from a type 10 message; each float is an unsigned raw field times a fixed step, and
	 * the short and byte fields are raw counts or flags.
	 */
	public static class SBASDegradationsType {   // degradation parameters
	    float Brrc;             //                                         m
	    float Cltc_lsb;         //                                         m
	    float Cltc_v1;          //                                         m/s
	    short Iltc_v1;           //                                         s
	    float Cltc_v0;          //                                         m
	    short Iltc_v0;           //                                         s
	    float Cgeo_lsb;         //                                         m
	    float Cgeo_v;           //                                         m/s
	    short Igeo;              //                                         s
	    float Cer;              //                                         m
	    float Ciono_step;       //                                         m
	    short Iiono;             //                                         s
	    float Ciono_ramp;       //                                         m/s
	    byte  RSSudre;                //                                         1
	    byte  RSSiono;                //                                         1
	    float Ccovariance;     //                                                     m
	}

	/**
	 * One record filled from a type 9 message; it has no slot index, so each new type 9 message
	 * replaces the previous one.
	 */
	public static class SBASEphemerisType {      // SBAS ephemeris message
	    short PRN;               // satellite ID
	    long t0;                   // reference time                                            ms
	    /**
	     * Header time in milliseconds from week 0; view_mt9 adds a fixed offset before printing it
	     * as a date.
	     */
	    long TOF;               // navigation data receipt time
	    byte SVaccuracy;               // URA (SV accuracy)
	    /**
	     * Set to 1 only when SVaccuracy is 15, otherwise 0.
	     */
	    byte SVhealth;                 // satellite health status
	    double PositionX;                //                                                           m
	    double PositionY;
	    double PositionZ;
	    double VelocityX;               //                                                           m/s
	    double VelocityY;
	    double VelocityZ;
	    double AccelerationX;           //                                                           m/s^2
	    double AccelerationY;
	    double AccelerationZ;
	    double Af0;                     //                                                           s
	    double Af1;                     //                                                           fs/s
	}
	
	/**
	 * Three geo records from a type 17 message, index 0..2 in the order they appear in the
	 * message; a record with PRN 0 is skipped when printed.
	 */
	public static class SBASAlmanacsType {       // SBAS almanac message
	    byte[]  ID = new byte[3];             // geo ID
	    short[] PRN = new short[3];           // satellite IDs(geo)
	    byte[]  Status = new byte[3];         // status flags
	    double[] PositionX = new double[3];      //                                          m;
	    double[] PositionY = new double[3];
	    double[] PositionZ = new double[3];
	    double[] VelocityX = new double[3];      //                                          m/s;
	    double[] VelocityY = new double[3];
	    double[] VelocityZ = new double[3];
	    long TOF;                 //                                          ms
	}

	/**
	 * Grid point data whose first index is the band 0..10 and whose second is a point's position
	 * in that band's list from type 18; type 26 delays are written against the same positions.
	 */
	public static class SBASIonosphericType {    // SBAS ionospheric grid delay correction message
	    /**
	     * Indexed by band; set by type 18 and checked by type 26 before any delay is stored.
	     */
	    byte[] IODI = new byte[11];           // issue of data(ionospheric correction)
	    /**
	     * Length of each band's point list; delay writes and the views stop at this count.
	     */
	    short[] numIGP = new short[11];        // number of igps
	    /**
	     * Header time in milliseconds of the type 26 message that last set the point's delay.
	     */
	    long[][] IGP_t0 = new long[11][201];  // fast correction time                       ms
	    short[][] IGP_number = new short[11][201];// igp number
	    short[][] IGP_latitude = new short[11][201];// igp latitude
	    short[][] IGP_longitude = new short[11][201];// igp longitude
	    /**
	     * Stored as the received value plus one, so 0 means no delay has arrived for that point
	     * yet.
	     */
	    byte[][] IGP_GIVEI = new byte[11][201];   // grid ionospheric vertical error indicator
	    /**
	     * Raw 9-bit value times 0.125 m, or 0 when the raw value is 511.
	     */
	    double[][] IGP_delay = new double[11][201];  // vertical delay estimate                    m

		public byte[] getIODI() {
			return IODI;
		}

		public void setIODI(byte[] iODI) {
			IODI = iODI;
		}

		public short[] getNumIGP() {
			return numIGP;
		}

		public void setNumIGP(short[] numIGP) {
			this.numIGP = numIGP;
		}

		public long[][] getIGP_t0() {
			return IGP_t0;
		}

		public void setIGP_t0(long[][] iGP_t0) {
			IGP_t0 = iGP_t0;
		}

		public short[][] getIGP_number() {
			return IGP_number;
		}

		public void setIGP_number(short[][] iGP_number) {
			IGP_number = iGP_number;
		}

		public short[][] getIGP_latitude() {
			return IGP_latitude;
		}

		public void setIGP_latitude(short[][] iGP_latitude) {
			IGP_latitude = iGP_latitude;
		}

		public short[][] getIGP_longitude() {
			return IGP_longitude;
		}

		public void setIGP_longitude(short[][] iGP_longitude) {
			IGP_longitude = iGP_longitude;
		}

		public byte[][] getIGP_GIVEI() {
			return IGP_GIVEI;
		}

		public void setIGP_GIVEI(byte[][] iGP_GIVEI) {
			IGP_GIVEI = iGP_GIVEI;
		}

		public double[][] getIGP_delay() {
			return IGP_delay;
		}

		public void setIGP_delay(double[][] iGP_delay) {
			IGP_delay = iGP_delay;
		}
	}
	
	/**
	 * Values from a type 12 message; scaled fields are doubles and counts are stored raw.
	 */
	public static class SBASTimeType {           // SBAS network time/UTC offset parameters message
	    double A0snt;                 //                                                            s
	    double A1snt;                 //                                                            fs/s
	    /**
	     * Raw 8-bit field times 4096.
	     */
	    int t0t;                  //                                                            s
	    short WNt;                  //SBAS network time scale to UTC conversion
	    short DTls;                 //                                                            s
	    short WNlsf;                //                                                            weeks
	    short DN;                   //                                                            day
	    short DTlsf;                //                                                            s
	    byte UTC;                    //                                                            id
	    int TOW;                  //                                                            s
	    int WN;                   //                                                            weeks
	    byte GLO;
	    double aiglonass;             //                                                            s
	}

	/**
	 * Type 27 data: header counts plus five region records, each given by two corner points and a
	 * form flag.
	 */
	public static class SBASServiceType {        // SBAS service message data
	    byte IODS;                    //Issue of Service Data
	    byte numServiceMsg;           //Number of Service Messages
	    byte ServiceMsgNumber;        //Service Message Number
	    byte numRegion;               //Number of Regions
	    byte priority;                //Regional Service Priority
	    byte dUDREinside;             //Regional UDRE Increase inside
	    byte dUDREoutside;            //Regional UDRE Increase outside
	    short[] latitude1 = new short[5];  //Vertex Latitude                                           deg
	    short[] longitude1 = new short[5]; //Vertex Longitude                                          deg
	    short[] latitude2 = new short[5];  //Vertex Latitude                                           deg
	    short[] longitude2 = new short[5];//Vertex Longitude                                          deg
	    byte[] FormRegion = new byte[5]; //Form of Region (triangle/square)                          0/1
	}
	
	/**
	 * Covariance terms by slot (mask position minus one), filled two satellites at a time by
	 * decode_mt28; a slot keeps its values until a later message overwrites it.
	 */
	public static class SBASCovarianceType {     // SBAS satellite position covariance matrix message
	    byte IODP;                    // issue of data (PRN mask)
	    short[] PRN = new short[51];          // satellite IDs
	    byte[] scale = new byte[51];          // covariance matrix multiple
	    short[] E_1_1 = new short[51];
	    short[] E_2_2 = new short[51];
	    short[] E_3_3 = new short[51];
	    short[] E_4_4 = new short[51];
	    short[] E_1_2 = new short[51];
	    short[] E_1_3 = new short[51];
	    short[] E_1_4 = new short[51];
	    short[] E_2_3 = new short[51];
	    short[] E_2_4 = new short[51];
	    short[] E_3_4 = new short[51];
	}
	
	/**
	 * Runs the whole pipeline over one log file: scan bytes for a record header, copy the rest of
	 * the line, convert it with sisnetmsg2sbasmsg, then decode and print it. The holders are
	 * created once here and passed to every call, so state from one message carries into the next.
	 */
	public static void main(String[] args) throws Exception {
		int b;
		SBASMessageType sbsmsg = new SBASMessageType();
		SBASCorrectionsType sbscorr = new SBASCorrectionsType();
	    SBASDegradationsType sbsdegr = new SBASDegradationsType();	
	    SBASEphemerisType sbseph = new SBASEphemerisType();
	    SBASAlmanacsType sbsalm = new SBASAlmanacsType(); 
	    SBASIonosphericType sbsion = new SBASIonosphericType();
	    SBASTimeType sbstime = new SBASTimeType();
	    SBASServiceType sbsserv = new SBASServiceType();
	    SBASCovarianceType sbscov = new SBASCovarianceType();
		// Relative path, resolved against the working directory; if the file cannot be opened,
		// newInputStream throws and main passes the exception on through its throws clause.
		InputStream inputStream = Files.newInputStream(Paths.get("sis_201507291120.log"));
		int l;
		byte[] msg;
		int ret;
		
		// Ends when b is -1 after the inner scan, which happens only once the stream is exhausted.
		while (true) {
			b = 0;
			// Reads one byte per iteration; read returns -1 only at end of stream.
			while ((b = inputStream.read()) != -1) {
				// The header must be five consecutive bytes 42, 77, 83, 71, 44; each nested read
				// consumes one byte, and on a mismatch the scan carries on from the byte after it.
				if (b == 42) {
					if ((b = inputStream.read()) == 77) {
						if ((b = inputStream.read()) == 83) {
							if ((b = inputStream.read()) == 71) {
								if ((b = inputStream.read()) == 44) {
									// l counts copied bytes; msg is allocated anew for each
									// record, so nothing from the previous record remains in it.
									l = 0;
									msg = new byte[80];
									// Copies bytes until a line feed (10), end of stream or a full
									// 80-byte buffer; the line feed itself is not stored.
									for (b = inputStream.read(); b != 10 && b != -1 && l < msg.length; b = inputStream.read())
										msg[l++] = (byte) b;
									// Only a record ended by a line feed is processed; a truncated
									// or overlong one is dropped and the scan resumes with the
									// next byte of the stream.
									if (b != 10)
										continue;
									// Drops a trailing carriage return (13) so lines ending in 13
									// then 10 parse like lines ending in 10.
									if (msg[l - 1] == 13)
										l--;
									// The zero byte marks the end for sisnetmsg2sbasmsg; zero is
									// not a digit, hex digit or marker there, so reaching it early
									// yields an error code.
									msg[l] = 0;
									// A nonzero code (1 to 6) names the step that failed; the
									// message is then neither decoded nor printed, and the holders
									// keep their old contents.
									if ((ret = sisnetmsg2sbasmsg(msg, sbsmsg)) != 0) {
										System.out.printf("Error SISNET message: %d \r\n", ret);
									} else {
										// decode must run first: the view functions print from the
										// holders it fills, and several of them also re-read
										// fields from the raw message.
										decode_msgtype(sbsmsg, sbscorr, sbsdegr, sbseph, sbsalm, sbsion, sbstime, sbsserv, sbscov);
										view_msgtype(sbsmsg, sbscorr, sbsdegr, sbseph, sbsalm, sbsion, sbstime, sbsserv, sbscov);
									}
								}
							}
						}
					}
				}
			}
			if(b == -1) break;
		}
	}
	
	/**
	 * Parses one record body: a week field, a TOW field, then compressed hex data, an end marker
	 * and two checksum digits. It writes the expanded nibbles back into msg and the 29 message
	 * bytes, week and TOW into sbsmsg. Returns 0 on success, or 1..6 for the first failing step:
	 * bad week, bad TOW, bad character, no end marker, checksum mismatch, CRC mismatch.
	 */
	public static int sisnetmsg2sbasmsg(byte[] msg, SBASMessageType sbsmsg) {
	    int n, i, j, pm, crc;
	    // ab first holds one value per input character, later the 32 decoded bytes shifted by six
	    // bits; index 64 holds the checksum byte and 65..66 its two nibbles.
	    byte[] ab = new byte[68];
	    int tmp = 0;
	    // decode SISNET header
	    n = 0;
	    // Decimal digits up to separator byte 44 form the week, e.g. 1855 builds as
	    // ((1*10+8)*10+5)*10+5; any other byte, including the zero terminator, returns 1.
	    while (msg[n] != 44) {
	        if ((msg[n] < '0') || (msg[n] > '9')) {
	            return 1;
	        }
	        tmp = tmp * 10 + (msg[n++] - 48);
	    }
	    sbsmsg.week = tmp;
	    tmp = 0;
	    // Skips the separator; TOW follows with the same digit rules and error code 2.
	    n++;
	    while (msg[n] != 44) {
	        if ((msg[n] < '0') || (msg[n] > '9')) {
	            return 2;
	        }
	        tmp = tmp * 10 + (msg[n++] - 48);
	    }
	    sbsmsg.TOW = tmp;
	    n++;
	    // pm marks where the data field starts; the expanded nibbles are later written back from
	    // here over the compressed text.
	    pm = n;
	    // decode SISNET compressed data
	    for (i = 0; i < 67; i++) {
	    	// Each character becomes one ab entry: digits and upper-case A..F become 0..15, while
	    	// the run markers keep their character codes, all above 15, so a marker can never be
	    	// mistaken for a nibble. Lower-case hex and any other byte return 3.
	    	if ((msg[n] >= '0') && (msg[n] <= '9')) ab[i] = (byte) (msg[n] - 48);
	    	else if ((msg[n] >= 'A') && (msg[n] <= 'F')) ab[i] = (byte) (msg[n] - 65 + 10);
	    	else if ((msg[n] == '|') || (msg[n] == '/')) ab[i] = msg[n];
	        else if (msg[n] == '*') {
	            // The end marker stays at its own index, then i jumps so the next two iterations
	            // put the two checksum characters into ab[65] and ab[66].
	            ab[i] = msg[n];
	            i = 64;
	            // A space after the marker is rewritten in msg as digit zero before it is read, so
	            // a checksum given as a space and one digit reads with a leading zero.
	            if (msg[n + 1] == ' ') msg[n + 1] = 48; // space -> zero	            
	        }
	        else {
	            return 3;
	        }
	        n++;
	    }

	    // expand SISNET compressed data
	    n = pm;
	    // Expansion reads from ab, not msg, so writing the output over the compressed text in msg
	    // cannot spoil input still to be read; it stops at the end marker or after 64 entries.
	    for (i = 0; (ab[i] != '*') && (i < 64); i++) {
	        // A '|' is followed by a one-nibble count j; the value before the marker was already
	        // written once, so j-1 more copies follow, e.g. A, |, 4 expands to four A nibbles. A
	        // count of 0 or 1 adds nothing.
	        if ((ab[i] == '|')) {
	            j = ab[++i];
	            while (j > 1) {
	                msg[n++] = ab[i - 2];
	                j--;
	            }
	        }
	        else if (ab[i] == '/') {
	            // A '/' is followed by two nibbles forming a count up to 255; the value before the
	            // marker is repeated j-1 more times, e.g. 0, /, 1, 4 gives j = 1*16+4 = 20, so
	            // twenty 0 nibbles in all.
	            j = ab[++i] * 16;
	            j += ab[++i];
	            while (j > 1) {
	                msg[n++] = ab[i - 3];
	                j--;
	            }
	        } else msg[n++] = ab[i];
	    }
	    // The loop also ends after 64 entries, so stopping anywhere but on the marker returns 4;
	    // 64 plain nibbles followed by the marker pass.
	    if (ab[i] != '*') {
	        return 4;
	    }
	    msg[n] = 0;

	    // decode SBAS message from SISNET fixed data
	    ab[0] = 0;
	    // Pairs of nibbles from pm form 32 bytes, high nibble first (nibbles 5 and 3 give 0x53);
	    // the first 29 are the message and the last three carry the CRC.
	    n = pm;
	    // Seeds the running XOR with the checksum byte; after all 32 data bytes are XORed in, the
	    // result is 0 only when the checksum equals the XOR of the data bytes.
	    ab[64] = (byte) ((ab[65] << 4) + ab[66]); // checksum byte
	    for (i = 0; i < 29; i++) {
	        tmp = msg[n++] << 4;
	        tmp += msg[n++];
	        sbsmsg.message[i] = (byte) tmp;
	        ab[64] ^= tmp;
	        // Builds in ab a copy of the bit stream moved six bits later: the top two bits of each
	        // byte join the previous entry and the rest move to the next. With ab[0] cleared,
	        // ab[0..28] hold six zero bits and then message bits 0..225, and ab[29..31] hold bits
	        // 226..249.
	        ab[i] += (tmp >>> 6) & 3;
	        ab[i + 1] = (byte) ((tmp << 2));
	    }
	    // Keeps the top two bits of the last message byte, leaving 28*8+2 = 226 message bits; the
	    // rest of that byte belongs to the CRC.
	    sbsmsg.message[i - 1] &= 192;
	    crc = 0;
	    // The last three bytes continue the checksum and the shifted copy; crc collects ab[29..31]
	    // as a 24-bit big-endian value.
	    for (; i < 32; i++) {
	        tmp = msg[n++] << 4;
	        tmp += msg[n++];
	        ab[64] ^= tmp;
	        ab[i] += (tmp >>> 6) & 3;
	        ab[i + 1] = (byte) ((tmp << 2));
	        crc = (crc << 8) + (ab[i] & 255);
	    }
	    // Returns 5 when the checksum does not match.
	    if (ab[64] != 0) {
	        return 5;
	    }
	    // With a zero start value, leading zero bits do not change the CRC, so the CRC of the 29
	    // shifted bytes equals that of the 226 message bits; a mismatch returns 6.
	    if (crc24q(ab, 29) != crc) {
	        return 6;
	    }
	    return 0;
	}
	/**
	 * Table-driven 24-bit CRC over the first len bytes of buff, starting from 0 and taking each
	 * byte top bit first; the result is in 0..0xFFFFFF, and len 0 returns 0.
	 */
	private static int crc24q(byte[] buff, int len)
	{
	    // The 256-entry table is rebuilt on every call; each entry is the register contribution
	    // for one value of the top register byte XOR the input byte.
	    int[] tbl_CRC24Q = new int[256];
	    int crc=0;
	    int i;
	    tbl_CRC24Q[0x00] = 0;
	    tbl_CRC24Q[0x01] = 8801531;
	    tbl_CRC24Q[0x02] = 9098509;
	    tbl_CRC24Q[0x03] = 825846;
	    tbl_CRC24Q[0x04] = 9692897;
	    tbl_CRC24Q[0x05] = 1419802;
	    tbl_CRC24Q[0x06] = 1651692;
	    tbl_CRC24Q[0x07] = 10452759;
	    tbl_CRC24Q[0x08] = 10584377;
	    tbl_CRC24Q[0x09] = 2608578;
	    tbl_CRC24Q[0x0a] = 2839604;
	    tbl_CRC24Q[0x0b] = 11344079;
	    tbl_CRC24Q[0x0c] = 3303384;
	    tbl_CRC24Q[0x0d] = 11807523;
	    tbl_CRC24Q[0x0e] = 12104405;
	    tbl_CRC24Q[0x0f] = 4128302;
	    tbl_CRC24Q[0x10] = 12930697;
	    tbl_CRC24Q[0x11] = 4391538;
	    tbl_CRC24Q[0x12] = 5217156;
	    tbl_CRC24Q[0x13] = 13227903;
	    tbl_CRC24Q[0x14] = 5679208;
	    tbl_CRC24Q[0x15] = 13690003;
	    tbl_CRC24Q[0x16] = 14450021;
	    tbl_CRC24Q[0x17] = 5910942;
	    tbl_CRC24Q[0x18] = 6606768;
	    tbl_CRC24Q[0x19] = 14844747;
	    tbl_CRC24Q[0x1a] = 15604413;
	    tbl_CRC24Q[0x1b] = 6837830;
	    tbl_CRC24Q[0x1c] = 16197969;
	    tbl_CRC24Q[0x1d] = 7431594;
	    tbl_CRC24Q[0x1e] = 8256604;
	    tbl_CRC24Q[0x1f] = 16494759;
	    tbl_CRC24Q[0x20] = 840169;
	    tbl_CRC24Q[0x21] = 9084178;
	    tbl_CRC24Q[0x22] = 8783076;
	    tbl_CRC24Q[0x23] = 18463;
	    tbl_CRC24Q[0x24] = 10434312;
	    tbl_CRC24Q[0x25] = 1670131;
	    tbl_CRC24Q[0x26] = 1434117;
	    tbl_CRC24Q[0x27] = 9678590;
	    tbl_CRC24Q[0x28] = 11358416;
	    tbl_CRC24Q[0x29] = 2825259;
	    tbl_CRC24Q[0x2a] = 2590173;
	    tbl_CRC24Q[0x2b] = 10602790;
	    tbl_CRC24Q[0x2c] = 4109873;
	    tbl_CRC24Q[0x2d] = 12122826;
	    tbl_CRC24Q[0x2e] = 11821884;
	    tbl_CRC24Q[0x2f] = 3289031;
	    tbl_CRC24Q[0x30] = 13213536;
	    tbl_CRC24Q[0x31] = 5231515;
	    tbl_CRC24Q[0x32] = 4409965;
	    tbl_CRC24Q[0x33] = 12912278;
	    tbl_CRC24Q[0x34] = 5929345;
	    tbl_CRC24Q[0x35] = 14431610;
	    tbl_CRC24Q[0x36] = 13675660;
	    tbl_CRC24Q[0x37] = 5693559;
	    tbl_CRC24Q[0x38] = 6823513;
	    tbl_CRC24Q[0x39] = 15618722;
	    tbl_CRC24Q[0x3a] = 14863188;
	    tbl_CRC24Q[0x3b] = 6588335;
	    tbl_CRC24Q[0x3c] = 16513208;
	    tbl_CRC24Q[0x3d] = 8238147;
	    tbl_CRC24Q[0x3e] = 7417269;
	    tbl_CRC24Q[0x3f] = 16212302;
	    tbl_CRC24Q[0x40] = 1680338;
	    tbl_CRC24Q[0x41] = 10481449;
	    tbl_CRC24Q[0x42] = 9664223;
	    tbl_CRC24Q[0x43] = 1391140;
	    tbl_CRC24Q[0x44] = 9061683;
	    tbl_CRC24Q[0x45] = 788936;
	    tbl_CRC24Q[0x46] = 36926;
	    tbl_CRC24Q[0x47] = 8838341;
	    tbl_CRC24Q[0x48] = 12067563;
	    tbl_CRC24Q[0x49] = 4091408;
	    tbl_CRC24Q[0x4a] = 3340262;
	    tbl_CRC24Q[0x4b] = 11844381;
	    tbl_CRC24Q[0x4c] = 2868234;
	    tbl_CRC24Q[0x4d] = 11372785;
	    tbl_CRC24Q[0x4e] = 10555655;
	    tbl_CRC24Q[0x4f] = 2579964;
	    tbl_CRC24Q[0x50] = 14478683;
	    tbl_CRC24Q[0x51] = 5939616;
	    tbl_CRC24Q[0x52] = 5650518;
	    tbl_CRC24Q[0x53] = 13661357;
	    tbl_CRC24Q[0x54] = 5180346;
	    tbl_CRC24Q[0x55] = 13190977;
	    tbl_CRC24Q[0x56] = 12967607;
	    tbl_CRC24Q[0x57] = 4428364;
	    tbl_CRC24Q[0x58] = 8219746;
	    tbl_CRC24Q[0x59] = 16457881;
	    tbl_CRC24Q[0x5a] = 16234863;
	    tbl_CRC24Q[0x5b] = 7468436;
	    tbl_CRC24Q[0x5c] = 15633027;
	    tbl_CRC24Q[0x5d] = 6866552;
	    tbl_CRC24Q[0x5e] = 6578062;
	    tbl_CRC24Q[0x5f] = 14816117;
	    tbl_CRC24Q[0x60] = 1405499;
	    tbl_CRC24Q[0x61] = 9649856;
	    tbl_CRC24Q[0x62] = 10463030;
	    tbl_CRC24Q[0x63] = 1698765;
	    tbl_CRC24Q[0x64] = 8819930;
	    tbl_CRC24Q[0x65] = 55329;
	    tbl_CRC24Q[0x66] = 803287;
	    tbl_CRC24Q[0x67] = 9047340;
	    tbl_CRC24Q[0x68] = 11858690;
	    tbl_CRC24Q[0x69] = 3325945;
	    tbl_CRC24Q[0x6a] = 4072975;
	    tbl_CRC24Q[0x6b] = 12086004;
	    tbl_CRC24Q[0x6c] = 2561507;
	    tbl_CRC24Q[0x6d] = 10574104;
	    tbl_CRC24Q[0x6e] = 11387118;
	    tbl_CRC24Q[0x6f] = 2853909;
	    tbl_CRC24Q[0x70] = 13647026;
	    tbl_CRC24Q[0x71] = 5664841;
	    tbl_CRC24Q[0x72] = 5958079;
	    tbl_CRC24Q[0x73] = 14460228;
	    tbl_CRC24Q[0x74] = 4446803;
	    tbl_CRC24Q[0x75] = 12949160;
	    tbl_CRC24Q[0x76] = 13176670;
	    tbl_CRC24Q[0x77] = 5194661;
	    tbl_CRC24Q[0x78] = 7454091;
	    tbl_CRC24Q[0x79] = 16249200;
	    tbl_CRC24Q[0x7a] = 16476294;
	    tbl_CRC24Q[0x7b] = 8201341;
	    tbl_CRC24Q[0x7c] = 14834538;
	    tbl_CRC24Q[0x7d] = 6559633;
	    tbl_CRC24Q[0x7e] = 6852199;
	    tbl_CRC24Q[0x7f] = 15647388;
	    tbl_CRC24Q[0x80] = 3360676;
	    tbl_CRC24Q[0x81] = 11864927;
	    tbl_CRC24Q[0x82] = 12161705;
	    tbl_CRC24Q[0x83] = 4185682;
	    tbl_CRC24Q[0x84] = 10527045;
	    tbl_CRC24Q[0x85] = 2551230;
	    tbl_CRC24Q[0x86] = 2782280;
	    tbl_CRC24Q[0x87] = 11286707;
	    tbl_CRC24Q[0x88] = 9619101;
	    tbl_CRC24Q[0x89] = 1346150;
	    tbl_CRC24Q[0x8a] = 1577872;
	    tbl_CRC24Q[0x8b] = 10379115;
	    tbl_CRC24Q[0x8c] = 73852;
	    tbl_CRC24Q[0x8d] = 8875143;
	    tbl_CRC24Q[0x8e] = 9172337;
	    tbl_CRC24Q[0x8f] = 899466;
	    tbl_CRC24Q[0x90] = 16124205;
	    tbl_CRC24Q[0x91] = 7357910;
	    tbl_CRC24Q[0x92] = 8182816;
	    tbl_CRC24Q[0x93] = 16421083;
	    tbl_CRC24Q[0x94] = 6680524;
	    tbl_CRC24Q[0x95] = 14918455;
	    tbl_CRC24Q[0x96] = 15678145;
	    tbl_CRC24Q[0x97] = 6911546;
	    tbl_CRC24Q[0x98] = 5736468;
	    tbl_CRC24Q[0x99] = 13747439;
	    tbl_CRC24Q[0x9a] = 14507289;
	    tbl_CRC24Q[0x9b] = 5968354;
	    tbl_CRC24Q[0x9c] = 12873461;
	    tbl_CRC24Q[0x9d] = 4334094;
	    tbl_CRC24Q[0x9e] = 5159928;
	    tbl_CRC24Q[0x9f] = 13170435;
	    tbl_CRC24Q[0xa0] = 4167245;
	    tbl_CRC24Q[0xa1] = 12180150;
	    tbl_CRC24Q[0xa2] = 11879232;
	    tbl_CRC24Q[0xa3] = 3346363;
	    tbl_CRC24Q[0xa4] = 11301036;
	    tbl_CRC24Q[0xa5] = 2767959;
	    tbl_CRC24Q[0xa6] = 2532769;
	    tbl_CRC24Q[0xa7] = 10545498;
	    tbl_CRC24Q[0xa8] = 10360692;
	    tbl_CRC24Q[0xa9] = 1596303;
	    tbl_CRC24Q[0xaa] = 1360505;
	    tbl_CRC24Q[0xab] = 9604738;
	    tbl_CRC24Q[0xac] = 913813;
	    tbl_CRC24Q[0xad] = 9157998;
	    tbl_CRC24Q[0xae] = 8856728;
	    tbl_CRC24Q[0xaf] = 92259;
	    tbl_CRC24Q[0xb0] = 16439492;
	    tbl_CRC24Q[0xb1] = 8164415;
	    tbl_CRC24Q[0xb2] = 7343561;
	    tbl_CRC24Q[0xb3] = 16138546;
	    tbl_CRC24Q[0xb4] = 6897189;
	    tbl_CRC24Q[0xb5] = 15692510;
	    tbl_CRC24Q[0xb6] = 14936872;
	    tbl_CRC24Q[0xb7] = 6662099;
	    tbl_CRC24Q[0xb8] = 5986813;
	    tbl_CRC24Q[0xb9] = 14488838;
	    tbl_CRC24Q[0xba] = 13733104;
	    tbl_CRC24Q[0xbb] = 5750795;
	    tbl_CRC24Q[0xbc] = 13156124;
	    tbl_CRC24Q[0xbd] = 5174247;
	    tbl_CRC24Q[0xbe] = 4352529;
	    tbl_CRC24Q[0xbf] = 12855018;
	    tbl_CRC24Q[0xc0] = 2810998;
	    tbl_CRC24Q[0xc1] = 11315341;
	    tbl_CRC24Q[0xc2] = 10498427;
	    tbl_CRC24Q[0xc3] = 2522496;
	    tbl_CRC24Q[0xc4] = 12124823;
	    tbl_CRC24Q[0xc5] = 4148844;
	    tbl_CRC24Q[0xc6] = 3397530;
	    tbl_CRC24Q[0xc7] = 11901793;
	    tbl_CRC24Q[0xc8] = 9135439;
	    tbl_CRC24Q[0xc9] = 862644;
	    tbl_CRC24Q[0xca] = 110658;
	    tbl_CRC24Q[0xcb] = 8912057;
	    tbl_CRC24Q[0xcc] = 1606574;
	    tbl_CRC24Q[0xcd] = 10407765;
	    tbl_CRC24Q[0xce] = 9590435;
	    tbl_CRC24Q[0xcf] = 1317464;
	    tbl_CRC24Q[0xd0] = 15706879;
	    tbl_CRC24Q[0xd1] = 6940164;
	    tbl_CRC24Q[0xd2] = 6651890;
	    tbl_CRC24Q[0xd3] = 14889737;
	    tbl_CRC24Q[0xd4] = 8145950;
	    tbl_CRC24Q[0xd5] = 16384229;
	    tbl_CRC24Q[0xd6] = 16161043;
	    tbl_CRC24Q[0xd7] = 7394792;
	    tbl_CRC24Q[0xd8] = 5123014;
	    tbl_CRC24Q[0xd9] = 13133629;
	    tbl_CRC24Q[0xda] = 12910283;
	    tbl_CRC24Q[0xdb] = 4370992;
	    tbl_CRC24Q[0xdc] = 14535975;
	    tbl_CRC24Q[0xdd] = 5997020;
	    tbl_CRC24Q[0xde] = 5707818;
	    tbl_CRC24Q[0xdf] = 13718737;
	    tbl_CRC24Q[0xe0] = 2504095;
	    tbl_CRC24Q[0xe1] = 10516836;
	    tbl_CRC24Q[0xe2] = 11329682;
	    tbl_CRC24Q[0xe3] = 2796649;
	    tbl_CRC24Q[0xe4] = 11916158;
	    tbl_CRC24Q[0xe5] = 3383173;
	    tbl_CRC24Q[0xe6] = 4130419;
	    tbl_CRC24Q[0xe7] = 12143240;
	    tbl_CRC24Q[0xe8] = 8893606;
	    tbl_CRC24Q[0xe9] = 129117;
	    tbl_CRC24Q[0xea] = 876971;
	    tbl_CRC24Q[0xeb] = 9121104;
	    tbl_CRC24Q[0xec] = 1331783;
	    tbl_CRC24Q[0xed] = 9576124;
	    tbl_CRC24Q[0xee] = 10389322;
	    tbl_CRC24Q[0xef] = 1625009;
	    tbl_CRC24Q[0xf0] = 14908182;
	    tbl_CRC24Q[0xf1] = 6633453;
	    tbl_CRC24Q[0xf2] = 6925851;
	    tbl_CRC24Q[0xf3] = 15721184;
	    tbl_CRC24Q[0xf4] = 7380471;
	    tbl_CRC24Q[0xf5] = 16175372;
	    tbl_CRC24Q[0xf6] = 16402682;
	    tbl_CRC24Q[0xf7] = 8127489;
	    tbl_CRC24Q[0xf8] = 4389423;
	    tbl_CRC24Q[0xf9] = 12891860;
	    tbl_CRC24Q[0xfa] = 13119266;
	    tbl_CRC24Q[0xfb] = 5137369;
	    tbl_CRC24Q[0xfc] = 13704398;
	    tbl_CRC24Q[0xfd] = 5722165;
	    tbl_CRC24Q[0xfe] = 6015427;
	    tbl_CRC24Q[0xff] = 14517560;
	
	    // Shifts the register up one byte, keeps 24 bits, and XORs in the entry picked by the old
	    // top byte XOR the next input byte; the 0xFF mask keeps the index in 0..255 even though
	    // buff holds signed bytes.
	    for (i = 0; i < len; i++)
	        crc = ((crc << 8) & 0xFFFFFF) ^ tbl_CRC24Q[((crc >> 16) ^ buff[i]) & 0xFF];
	    crc = crc & 0xFFFFFF;
	
	    return crc;
	}
	/**
	 * Reads len bits from bit pos, most significant first, where bit i is bit 7 - i%8 of byte i/8,
	 * and returns them as a non-negative int for len up to 31. Example: buff[0] = 0xB4 (10110100),
	 * pos 1, len 3 gives 0,1,1 = 3. Reading past the end of buff throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getbitu(byte[] buff, int pos, int len)
	{
		      int bits = 0;
		      // buff holds signed bytes, so the shifted value may carry sign-extension bits; the
		      // &1 keeps only the wanted bit.
		      for (int i = pos; i < pos + len; i++) bits = (bits << 1) + ((buff[i / 8] >>> (7 - i % 8)) & 1);
		      return bits;
	}
	/**
	 * Reads the same bits as getbitu but returns them as a two's-complement signed value of width
	 * len.
	 */
	private static int getbits(byte[] buff,int pos,int len)
	{
		int i;
	    int bits=0;
	    // Starting from -1 when the first field bit is 1 fills every bit above the field with
	    // ones, which remain as sign bits. Example: field 110 starts from -1 and ends as ...11110
	    // = -2; field 010 starts from 0 and ends as 2.
	    bits = (buff[pos / 8] >> (7 - pos % 8)) & 1;
	    if (bits != 0) bits = -1;
	    for (i = pos; i < pos + len; i++) bits = (bits << 1) + ((buff[i / 8] >> (7 - i % 8)) & 1);
	    return bits;
	}
	/**
	 * Reads the 6-bit type from message bits 8..13 and calls the one decoder for that type; types
	 * with no case print a notice. Every decoder called here returns 0, so ret is 0 on every path.
	 */
	public static int decode_msgtype(
		        SBASMessageType sbsmsg,          // SBAS message type
		        SBASCorrectionsType sbscorr,     // GNSS correction information
		        SBASDegradationsType sbsdegr,    // degradation parameters
		        SBASEphemerisType sbseph,        // SBAS ephemeris message
		        SBASAlmanacsType sbsalm,         // SBAS almanac message
		        SBASIonosphericType sbsion,      // SBAS ionospheric grid delay correction message
		        SBASTimeType sbstime,            // SBAS network time/UTC offset parameters message
		        SBASServiceType sbsserv,         // SBAS service message data
		        SBASCovarianceType sbscov)       // SBAS satellite position covariance matrix message
	{
	    int ret=0;
	    // message[1] is a signed byte, so >>> after promotion can bring in sign bits; & 0x3F keeps
	    // just the six type bits, e.g. 0x48 gives 0x12 = 18.
	    switch ((sbsmsg.message[1] >>> 2) & 0x3F) {
	        case  0: ret=decode_mt2(sbsmsg,sbscorr); break;       // handled as fast corrections MT2
	        case  1: ret=decode_mt1(sbsmsg,sbscorr); break;       // PRN mask
	        case  2: ret=decode_mt2(sbsmsg,sbscorr); break;       // fast corrections
	        case  3: ret=decode_mt2(sbsmsg,sbscorr); break;       // fast corrections
	        case  4: ret=decode_mt2(sbsmsg,sbscorr); break;       // fast corrections
	        case  5: ret=decode_mt2(sbsmsg,sbscorr); break;       // fast corrections
	        case  6: ret=decode_mt6(sbsmsg,sbscorr); break;       // integrity info
	        case  7: ret=decode_mt7(sbsmsg,sbscorr); break;       // degradation factors
	        case  9: ret=decode_mt9(sbsmsg,sbseph); break;        // geo navigation message
	        case 10: ret=decode_mt10(sbsmsg,sbsdegr); break;      // degradation parameters
	        case 12: ret=decode_mt12(sbsmsg,sbstime); break;      // network Time/UTC offset parameters
	        case 17: ret=decode_mt17(sbsmsg,sbsalm); break;       // geo alamanac
	        case 18: ret=decode_mt18(sbsmsg,sbsion); break;       // ionosphere grid points masks
	        case 24: ret=decode_mt24(sbsmsg,sbscorr); break;      // mixed fast and long term corrections
	        case 25: ret=decode_mt25(sbsmsg,sbscorr); break;      // long term satellite error corrections
	        case 26: ret=decode_mt26(sbsmsg,sbsion); break;       // ionospheric delay corrections
	        case 27: ret=decode_mt27(sbsmsg,sbsserv); break;      // service message
	        case 28: ret=decode_mt28(sbsmsg,sbscov,sbscorr); break; // covariance matrix
	        case 62: break; // internal test mode message
	        case 63: break; // null message
	        default: System.out.printf("Unknown message type\r\n"); break;
	    }
	    return ret;
	}
	/**
	 * Builds the slot list from the 210 mask bits: each set bit, in ascending order, takes the
	 * next slot until 51 are filled, and later set bits are ignored. Example: bits for 3, 7 and
	 * 125 set gives PRN = {3, 7, 125}, numSat = 3 and sbsmsg.PRN = 125. Slots at numSat and above
	 * keep whatever they held before.
	 */
	private static int decode_mt1(SBASMessageType sbsmsg,SBASCorrectionsType sbscorr)             // PRN mask
	{
	    int i, tmp;
	    short n = 0;
	    short sat;
	    for (i = 1; i <= 210; i++) {
	        if (n >= 51) break;
	        // Mask bit i sits at message bit 13 + i, so i = 1 is bit 14 and i = 210 is bit 223.
	        if ((tmp = getbitu(sbsmsg.message, 13 + i, 1)) != 0) {
	            // Only indexes 1..61 and 120..138 keep their number; every other set bit still
	            // takes a slot but stores 0.
	            if (i <= 37) sat = (short) (i);
	            else if (i <= 61) sat = (short) (i);
	            else if (i <= 119) sat = (short)0;
	            else if (i <= 138) {
	                sat = (short)(i);
	                // Overwrites the shared message's PRN, so after the loop it holds the last set
	                // index in 120..138 that got a slot; decode_mt9 copies it into the ephemeris.
	                sbsmsg.PRN = sat;
	            }
	            else if (i <= 182) sat = (short)0;
	            else if (i <= 192) sat = (short)0;
	            else if (i <= 202) sat = (short)0;
	            else sat = 0;
	            sbscorr.PRN[n++] = sat;
	        }
	    }
	    // IODP follows the mask in bits 224..225; later types compare their own IODP with this
	    // value.
	    sbscorr.IODP = (byte) getbitu(sbsmsg.message, 224, 2);
	    sbscorr.numSat = n;
	    return 0;
	}
	/**
	 * Fast corrections for one block of up to 13 slots: type 2 covers slots 0..12, 3 covers
	 * 13..25, 4 covers 26..38 and 5 covers 39..50, clipped to numSat. Example: type 3 with numSat
	 * 20 writes slots 13..19. A message whose IODP differs from the stored mask's is ignored.
	 */
	private static int decode_mt2(SBASMessageType sbsmsg,SBASCorrectionsType sbscorr)         // fast corrections
	{
	    long t;
	    short i, j;
	    // Re-reads the type from bits 8..13 to pick the block; type 0 is then treated as type 2.
	    byte type = (byte) ((sbsmsg.message[1] >>> 2) & 0x3F);
	    byte IODF;
	    if (type == 0)
	        type = 2;
	    // IODP is at bits 16..17, after the 2-bit IODF at 14..15.
	    if (sbscorr.IODP != (byte) getbitu(sbsmsg.message, 16, 2))
	        return 0; // IODP check
	    // Milliseconds from week 0, e.g. week 1855 and TOW 3600 give (1855*604800 + 3600)*1000 =
	    // 1121907600000; the L suffix makes the product long before the *1000, which would
	    // overflow int.
	    t = (sbsmsg.week * 604800L + sbsmsg.TOW) * 1000L;
	    IODF = (byte) getbitu(sbsmsg.message, 14, 2);
	    j = (short) (13 * (type - 2));
	    for (i = 0; (i < 13) && (j < sbscorr.numSat); i++, j++) {
	        sbscorr.fastCorr_t0[j] = t;
	        // PRC i is a signed 12-bit field at 18 + 12i times 0.125 m, e.g. raw -40 gives -5.0 m;
	        // the thirteen PRC fields end at bit 173, so UDREI i follows at 174 + 4i and is stored
	        // plus one.
	        sbscorr.fastCorr_PRC[j] = getbits(sbsmsg.message, 18 + i * 12, 12) * 0.125;
	        sbscorr.fastCorr_UDREI[j] = (byte) (getbitu(sbsmsg.message, 174 + i * 4, 4) + 1);
	        sbscorr.fastCorr_IODF[j] = IODF;
	    }
	    return 0;
	}
	/**
	 * Integrity update for all slots: four 2-bit IODF values at bits 14..21, one per block of 13
	 * slots, and a 4-bit UDREI per slot from bit 22. A slot is updated only when its stored IODF,
	 * set by the fast corrections, equals its block's IODF; no IODP check is made.
	 */
	private static int decode_mt6(SBASMessageType sbsmsg,SBASCorrectionsType sbscorr)         // integrity info
	{
	    short i;
	    byte[] IODF = new byte[4];
	    for (i = 0; i < 4; i++)
	        IODF[i] = (byte) getbitu(sbsmsg.message, 14 + i * 2, 2);
	    for (i = 0; i < sbscorr.numSat; i++) {
	        // i/13 picks the block: slots 0..12 use IODF[0], 13..25 IODF[1], and so on; with at
	        // most 51 slots the index stays within 0..3.
	        if (sbscorr.fastCorr_IODF[i] == IODF[i / 13])
	            sbscorr.fastCorr_UDREI[i] = (byte) (getbitu(sbsmsg.message, 22 + i * 4, 4) + 1);
	    }
	    return 0;
	}
	/**
	 * Reads the latency from bits 14..17 and a 4-bit indicator per slot from bit 22, only when the
	 * IODP at bits 18..19 matches the stored mask.
	 */
	private static int decode_mt7(SBASMessageType sbsmsg,SBASCorrectionsType sbscorr)         // degradation factors
	{
	    short i;
	    if (sbscorr.IODP != (byte) getbitu(sbsmsg.message, 18, 2)) return 0; // IODP check
	    sbscorr.tlat = getbitu(sbsmsg.message, 14, 4);
	    for (i = 0; i < sbscorr.numSat; i++)
	        sbscorr.fastCorr_AI[i] = (byte) getbitu(sbsmsg.message, 22 + i * 4, 4);
	    return 0;
	}
	/**
	 * Fills the single ephemeris record: t0 from a 13-bit field in 16 s steps, URA and health,
	 * then signed position, velocity, acceleration and clock fields, each times a fixed step.
	 */
	private static int decode_mt9(SBASMessageType sbsmsg,SBASEphemerisType sbseph)         // geo navigation message
	{
	    long t;
	    // The PRN comes from mask decoding, not from this message, so it stays 0 until a type 1
	    // message with a set bit in 120..138 has been decoded.
	    sbseph.PRN = sbsmsg.PRN;
	    // Example: raw 5400 gives 86400 s, stored as t0 = 86400000 ms.
	    t = getbitu(sbsmsg.message, 22, 13) * 16L;
	    sbseph.t0 = t * 1000;
	    sbseph.TOF = (sbsmsg.week * 604800L + sbsmsg.TOW) * 1000L;
	    sbseph.SVaccuracy = (byte) getbitu(sbsmsg.message, 35, 4);
	    sbseph.SVhealth = (byte)((sbseph.SVaccuracy == 15) ? 1 : 0);
	    // Fields run back to back from bit 39: 30, 30 and 25 bits for position, 17, 17 and 18 for
	    // velocity, three 10-bit accelerations, then 12 and 8 bits for the clock terms, ending at
	    // bit 225.
	    sbseph.PositionX = getbits(sbsmsg.message, 39, 30) * 0.08;
	    sbseph.PositionY = getbits(sbsmsg.message, 69, 30) * 0.08;
	    sbseph.PositionZ = getbits(sbsmsg.message, 99, 25) * 0.4;
	    sbseph.VelocityX = getbits(sbsmsg.message, 124, 17) * 0.000625;
	    sbseph.VelocityY = getbits(sbsmsg.message, 141, 17) * 0.000625;
	    sbseph.VelocityZ = getbits(sbsmsg.message, 158, 18) * 0.004;
	    sbseph.AccelerationX = getbits(sbsmsg.message, 176, 10) * 0.0000125;
	    sbseph.AccelerationY = getbits(sbsmsg.message, 186, 10) * 0.0000125;
	    sbseph.AccelerationZ = getbits(sbsmsg.message, 196, 10) * 0.0000625;
	    sbseph.Af0 = getbits(sbsmsg.message, 206, 12) * 4.656612873077393E-10;
	    sbseph.Af1 = getbits(sbsmsg.message, 218, 8) * 1.818989403545856E-12 / 2.0;
	    return 0;
	}

	/**
	 * Reads sixteen back-to-back unsigned fields from bit 14 to bit 144 and scales the float ones
	 * by their steps; the 9-bit intervals and 1-bit flags are stored raw.
	 */
	private static int decode_mt10(SBASMessageType sbsmsg,SBASDegradationsType sbsdegr)             // degradation parameters
	{
	    // Example: raw 500 gives 500*0.002 = 1.0 m.
	    sbsdegr.Brrc = getbitu(sbsmsg.message, 14, 10) * 0.002f;
	    sbsdegr.Cltc_lsb = getbitu(sbsmsg.message, 24, 10) * 0.002f;
	    sbsdegr.Cltc_v1 = getbitu(sbsmsg.message, 34, 10) * 0.00005f;
	    sbsdegr.Iltc_v1 = (short) getbitu(sbsmsg.message, 44, 9);
	    sbsdegr.Cltc_v0 = getbitu(sbsmsg.message, 53, 10) * 0.002f;
	    sbsdegr.Iltc_v0 = (short) getbitu(sbsmsg.message, 63, 9);
	    sbsdegr.Cgeo_lsb = getbitu(sbsmsg.message, 72, 10) * 0.0005f;
	    sbsdegr.Cgeo_v = getbitu(sbsmsg.message, 82, 10) * 0.00005f;
	    sbsdegr.Igeo = (short) getbitu(sbsmsg.message, 92, 9);
	    sbsdegr.Cer = getbitu(sbsmsg.message, 101, 6) * 0.5f;
	    sbsdegr.Ciono_step = getbitu(sbsmsg.message, 107, 10) * 0.001f;
	    sbsdegr.Iiono = (short) getbitu(sbsmsg.message, 117, 9);
	    sbsdegr.Ciono_ramp = getbitu(sbsmsg.message, 126, 10) * 0.000005f;
	    sbsdegr.RSSudre = (byte) getbitu(sbsmsg.message, 136, 1);
	    sbsdegr.RSSiono = (byte) getbitu(sbsmsg.message, 137, 1);
	    sbsdegr.Ccovariance = getbitu(sbsmsg.message, 138, 7) * 0.1f;
	    return 0;
	}
	/**
	 * Reads the time-offset fields from bit 14 through bit 183; offsets and leap-second counts are
	 * signed, week, day and time counts unsigned.
	 */
	private static int decode_mt12(SBASMessageType sbsmsg,SBASTimeType sbstime)            // SBAS network time/UTC offset parameters
	{
	    sbstime.A1snt = getbits(sbsmsg.message, 14, 24) * 8.881784197001252E-16;
	    sbstime.A0snt = getbits(sbsmsg.message, 38, 32) * 9.313225746154785E-10;
	    // Raw value counts steps of 4096, e.g. raw 21 gives 86016.
	    sbstime.t0t = getbitu(sbsmsg.message, 70, 8) * 4096;
	    sbstime.WNt = (short) getbitu(sbsmsg.message, 78, 8);
	    sbstime.DTls = (short) getbits(sbsmsg.message, 86, 8);
	    sbstime.WNlsf = (short) getbitu(sbsmsg.message, 94, 8);
	    sbstime.DN = (short) getbitu(sbsmsg.message, 102, 8);
	    sbstime.DTlsf = (short) getbits(sbsmsg.message, 110, 8);
	    sbstime.UTC = (byte) getbitu(sbsmsg.message, 118, 3);
	    sbstime.TOW = getbitu(sbsmsg.message, 121, 20);
	    sbstime.WN = getbitu(sbsmsg.message, 141, 10);
	    sbstime.GLO = (byte) getbitu(sbsmsg.message, 151, 1);
	    sbstime.aiglonass = getbits(sbsmsg.message, 152, 32) * 9.313225746154785E-10;
	    return 0;
	}
	/**
	 * Three 67-bit geo records start at bits 14, 81 and 148; ID, PRN and status are unsigned,
	 * position and velocity signed. Only the X and Y positions get a factor (2600); the remaining
	 * fields are stored as raw integers.
	 */
	private static int decode_mt17(SBASMessageType sbsmsg,SBASAlmanacsType sbsalm)             // geo alamanac
	{
	    short i;
	    for (i = 0; i < 3; i++) {
	        sbsalm.ID[i] = (byte) getbitu(sbsmsg.message, 14 + i * 67, 2);
	        sbsalm.PRN[i] = (short) getbitu(sbsmsg.message, 16 + i * 67, 8);
	        sbsalm.Status[i] = (byte) getbitu(sbsmsg.message, 24 + i * 67, 8);
	        sbsalm.PositionX[i] = (double) getbits(sbsmsg.message, 32 + i * 67, 15) * 2600;
	        sbsalm.PositionY[i] = (double) getbits(sbsmsg.message, 47 + i * 67, 15) * 2600;
	        sbsalm.PositionZ[i] = (double) getbits(sbsmsg.message, 62 + i * 67, 9);
	        sbsalm.VelocityX[i] = (double) getbits(sbsmsg.message, 71 + i * 67, 3);
	        sbsalm.VelocityY[i] = (double) getbits(sbsmsg.message, 74 + i * 67, 3);
	        sbsalm.VelocityZ[i] = (double) getbits(sbsmsg.message, 77 + i * 67, 4);
	    }
	    // TOF is an 11-bit field after the third record (148 + 67 = 215), stored times 1000.
	    sbsalm.TOF = getbitu(sbsmsg.message, 215, 11) * 1000L;
	    return 0;
	}
	/**
	 * Rebuilds one band's grid point list from the 201 mask bits at 24..224: each set bit appends
	 * the point's number, latitude and longitude to the band's arrays in mask order, and numIGP
	 * records how many were appended. Points left over from an earlier, longer list are not
	 * cleared.
	 */
	private static int decode_mt18(SBASMessageType sbsmsg, SBASIonosphericType sbsion)            // ionospheric grid points masks
	{
	    short n = 0;
	    byte band, m = 0, k = 0;
	    int i;
	    // Latitude values indexed by k; the tables below map each mask index to an entry here.
	    byte[] IGPband11 = {
	        (byte) 0xAB, (byte) 0xB5, (byte) 0xBF, (byte) 0xC9, (byte) 0xCE, (byte) 0xD3, (byte) 0xD8, (byte) 0xDD, (byte) 0xE2, (byte) 0xE7,
	        (byte) 0xEC, (byte) 0xF1, (byte) 0xF6, (byte) 0xFB, 0, 5, 10, 15, 20, 25,
	        30, 35, 40, 45, 50, 55, 65, 75, 85};
	    // For bands 0..8, row band gives, for each of the 8 longitude columns, the IGPband11 index
	    // where that column's latitudes begin.
	    byte[][] IGPband12 = {
	        {1, 3, 1, 3, 1, 3, 1, 3},
	        {0, 3, 1, 3, 1, 3, 1, 3},
	        {1, 3, 1, 3, 1, 3, 1, 3},
	        {1, 3, 0, 3, 1, 3, 1, 3},
	        {1, 3, 1, 3, 1, 3, 1, 3},
	        {1, 3, 1, 3, 0, 3, 1, 3},
	        {1, 3, 1, 3, 1, 3, 1, 3},
	        {1, 3, 1, 3, 1, 3, 0, 3},
	        {1, 3, 1, 3, 1, 3, 1, 3}};
	    // For bands 0..8, row band gives, for each column, the last mask index belonging to it;
	    // passing it moves on to the next column.
	    short[][] IGPband13 = {
	        {28, 51, 78, 101, 128, 151, 178, 201},
	        {28, 51, 78, 101, 128, 151, 178, 201},
	        {27, 50, 78, 101, 128, 151, 178, 201},
	        {27, 50, 78, 101, 128, 151, 178, 201},
	        {27, 50, 77, 100, 128, 151, 178, 201},
	        {27, 50, 77, 100, 128, 151, 178, 201},
	        {27, 50, 77, 100, 127, 150, 178, 201},
	        {27, 50, 77, 100, 127, 150, 178, 201},
	        {27, 50, 77, 100, 127, 150, 177, 200}};
	    // For bands 9 and 10, each row holds five groups of four values: last mask index of the
	    // group, latitude, first longitude and longitude step.
	    short[][] IGPband2 = {
	        {72, 60, -180, 5, 108, 65, -180, 10, 144, 70, -180, 10, 180, 75, -180, 10, 192, 85, -180, 30},
	        {72, -60, -180, 5, 108, -65, -180, 10, 144, -70, -180, 10, 180, -75, -180, 10, 192, -85, -170, 30}};
	    // band is 4 bits (0..15) at bits 18..21, followed by the 2-bit IODI at 22..23.
	    band = (byte) getbitu(sbsmsg.message, 18, 4);
	    sbsion.IODI[band] = (byte) getbitu(sbsmsg.message, 22, 2);
	    n = 0;
	    m = 0;
	    if ((0 <= band) && (band <= 8)) {
	        // k advances one IGPband11 entry per mask index and restarts at the column's start
	        // index whenever m moves on.
	        k = IGPband12[band][m];
	        for (i = 1; i <= 201; i++, k++) {
	            // Once i passes IGPband13[band][m], m moves to the next column and k restarts at
	            // IGPband12[band][m]; the loop stops if m would pass the 8th column.
	            if (i > IGPband13[band][m]) {
	                if (++m > 7) break;
	                k = IGPband12[band][m];
	            }
	            // Mask bit i is message bit 23 + i, so i = 1 is bit 24.
	            if (getbitu(sbsmsg.message, 23 + i, 1) != 0) {
	                // Points are numbered band*201 + i - 1, e.g. band 2, i = 1 gives 402.
	                sbsion.IGP_number[band][n] = (short) (band * 201 + i - 1);
	                sbsion.IGP_latitude[band][n] = IGPband11[k];
	                // All points in column m share longitude -180 + (band*8 + m)*5, e.g. band 1,
	                // column 3 gives -180 + 11*5 = -125.
	                sbsion.IGP_longitude[band][n++] = (short) (-180 + (band * 8 + m) * 5);
	            }
	        }
	    } else if ((9 <= band) && (band <= 10)) {
	        // k counts points within the current group and resets to 0 at each new group.
	        k = 0;
	        for (i = 1; i <= 192; i++, k++) {
	            // Moves to the next group once i passes the group's last index; the loop ends
	            // after the fifth group.
	            if (i > IGPband2[band - 9][m * 4]) {
	                if (++m > 4) break;
	                k = 0;
	            }
	            if (getbitu(sbsmsg.message, 23 + i, 1) != 0) {
	                // Numbered 1807 + (band-9)*192 + i, e.g. band 10, i = 1 gives 2000.
	                sbsion.IGP_number[band][n] = (short) (1807 + (band - 9) * 192 + i);
	                sbsion.IGP_latitude[band][n] = IGPband2[band - 9][m * 4 + 1];
	                // Longitude is the group's first longitude plus k steps, e.g. first -180, step
	                // 10 and k = 3 give -150.
	                sbsion.IGP_longitude[band][n++] =
	                    (short) (IGPband2[band - 9][m * 4 + 2] + IGPband2[band - 9][m * 4 + 3] * k);
	            }
	        }
	    } else return 0;
	    // Bands 11..15 return before this line, leaving numIGP unchanged.
	    sbsion.numIGP[band] = n;
	    return 0;
	}
	/**
	 * Decodes one 51-bit velocity-code-0 record at bit p: a 6-bit slot, 8-bit IODE, three signed
	 * 9-bit position terms and a signed 10-bit clock term. Slot 0 or above 51 is ignored;
	 * otherwise the record goes to index slot-1, velocity and clock-rate terms are set to 0, and
	 * t0 is the header time.
	 */
	private static int decode_longcorr0(SBASMessageType sbsmsg,int p,SBASCorrectionsType sbscorr)    // long term corrections
	{
	    byte n;
	    n = (byte) getbitu(sbsmsg.message, p, 6);
	    if ((n == 0) || (n > 51)) return 0;
	    sbscorr.longCorr_IODE[n - 1] = (short) getbitu(sbsmsg.message, p + 6, 8);
	    // Example: raw -8 gives -1.0 m.
	    sbscorr.longCorr_dPositionX[n - 1] = getbits(sbsmsg.message, p + 14, 9) * 0.125;
	    sbscorr.longCorr_dPositionY[n - 1] = getbits(sbsmsg.message, p + 23, 9) * 0.125;
	    sbscorr.longCorr_dPositionZ[n - 1] = getbits(sbsmsg.message, p + 32, 9) * 0.125;
	    sbscorr.longCorr_dVelocityX[n - 1] = 0;
	    sbscorr.longCorr_dVelocityY[n - 1] = 0;
	    sbscorr.longCorr_dVelocityZ[n - 1] = 0;
	    sbscorr.longCorr_dAf0[n - 1] = getbits(sbsmsg.message, p + 41, 10) * 4.656612873077393E-10;
	    sbscorr.longCorr_dAf1[n - 1] = 0;
	    sbscorr.longCorr_t0[n - 1] = (sbsmsg.week * 604800L + sbsmsg.TOW) * 1000L;
	    return 0;
	}
	/**
	 * Decodes one 103-bit velocity-code-1 record at bit p: slot and IODE as in code 0, then 11-bit
	 * position terms, an 11-bit clock offset, 8-bit velocity terms, an 8-bit clock rate and a
	 * 13-bit time of day; all but slot, IODE and time are signed.
	 */
	private static int decode_longcorr1(SBASMessageType sbsmsg,int p,SBASCorrectionsType sbscorr)    // long term corrections
	{
	    byte n;
	    long t;
	    n = (byte) getbitu(sbsmsg.message, p, 6);
	    if ((n == 0) || (n > 51)) return 0;
	    sbscorr.longCorr_IODE[n - 1] = (short) getbitu(sbsmsg.message, p + 6, 8);
	    sbscorr.longCorr_dPositionX[n - 1] = getbits(sbsmsg.message, p + 14, 11) * 0.125;
	    sbscorr.longCorr_dPositionY[n - 1] = getbits(sbsmsg.message, p + 25, 11) * 0.125;
	    sbscorr.longCorr_dPositionZ[n - 1] = getbits(sbsmsg.message, p + 36, 11) * 0.125;
	    sbscorr.longCorr_dVelocityX[n - 1] = getbits(sbsmsg.message, p + 58, 8) * 0.00048828125;
	    sbscorr.longCorr_dVelocityY[n - 1] = getbits(sbsmsg.message, p + 66, 8) * 0.00048828125;
	    sbscorr.longCorr_dVelocityZ[n - 1] = getbits(sbsmsg.message, p + 74, 8) * 0.00048828125;
	    sbscorr.longCorr_dAf0[n - 1] = getbits(sbsmsg.message, p + 47, 11) * 4.656612873077393E-10;
	    sbscorr.longCorr_dAf1[n - 1] = getbits(sbsmsg.message, p + 82, 8) * 1.818989403545856E-12;
	    // The time of day in 16 s steps is compared with the header's time of day (TOW mod 86400),
	    // and the difference is wrapped into -43200 < t <= 43200 so t0 falls on the day nearest
	    // the header.
	    t = getbitu(sbsmsg.message, p + 90, 13) * 16L - sbsmsg.TOW % 86400L;
	    // Example: TOW 86000 and raw 10 give 160 - 86000 = -85840, wrapped to 560, so t0 is the
	    // header time plus 560 s.
	    if (t <= -43200) t += 86400;
	    else if (t > 43200) t -= 86400;
	    sbscorr.longCorr_t0[n - 1] = (sbsmsg.week * 604800L + sbsmsg.TOW + t) * 1000L;
	    return 0;
	}
	/**
	 * Decodes one 106-bit half of a long-term message at bit p; its first bit picks the layout.
	 * Layout 0 has two code-0 records at p+1 and p+52 with IODP at p+103. Layout 1 has one code-1
	 * record at p+1 with IODP at p+104. The half is skipped when its IODP differs from the stored
	 * mask's.
	 */
	private static int decode_longcorrh(SBASMessageType sbsmsg,int p,SBASCorrectionsType sbscorr)    // long corrections high datarate
	{
	    if (getbitu(sbsmsg.message, p, 1) == 0) {
	        if (sbscorr.IODP != (byte) getbitu(sbsmsg.message, p + 103, 2))
	            return 0; // IODP check
	        decode_longcorr0(sbsmsg,p + 1, sbscorr);
	        decode_longcorr0(sbsmsg,p + 52, sbscorr);
	    } else {
	        if (sbscorr.IODP != (byte) getbitu(sbsmsg.message, p + 104, 2))
	            return 0; // IODP check
	        decode_longcorr1(sbsmsg,p + 1, sbscorr);
	    }
	    return 0;
	}
	/**
	 * Six fast corrections followed by a long-term half at bit 120. The block ID picks the first
	 * slot as 13 times its value, e.g. block 2 starts at slot 26, and up to six slots are written,
	 * clipped to numSat.
	 */
	private static int decode_mt24(SBASMessageType sbsmsg,SBASCorrectionsType sbscorr)            // mixed fast and long term corrections
	{
	    short i, j;
	    byte IODF;
	    // This IODP at bits 110..111 gates both parts; the long-term half then checks its own IODP
	    // too.
	    if (sbscorr.IODP != (byte) getbitu(sbsmsg.message, 110, 2))
	        return 0; // IODP check
	    IODF = (byte) getbitu(sbsmsg.message, 114, 2);
	    j = (short) (getbitu(sbsmsg.message, 112, 2) * 13);
	    for (i = 0; (i < 6) && (j < sbscorr.numSat); i++, j++) {
	        sbscorr.fastCorr_t0[j] = (sbsmsg.week * 604800L + sbsmsg.TOW) * 1000L;
	        sbscorr.fastCorr_PRC[j] = getbits(sbsmsg.message, 14 + i * 12, 12) * 0.125;
	        // UDREI fields start at 86, after six 12-bit PRC fields from bit 14 (14 + 72 = 86),
	        // and are stored plus one.
	        sbscorr.fastCorr_UDREI[j] = (byte) (getbitu(sbsmsg.message, 86 + i * 4, 4) + 1);
	        sbscorr.fastCorr_IODF[j] = IODF;
	    }
	    decode_longcorrh(sbsmsg,120, sbscorr);
	    return 0;
	}
	/**
	 * Two independent halves at bits 14 and 120 (14 + 106), each with its own layout bit and IODP
	 * check.
	 */
	private static int decode_mt25(SBASMessageType sbsmsg,SBASCorrectionsType sbscorr)            // long term satellite error corrections
	{
	    decode_longcorrh(sbsmsg,14, sbscorr);
	    decode_longcorrh(sbsmsg,120, sbscorr);
	    return 0;
	}
	/**
	 * Writes up to 15 vertical delays into the band's point list from position 15 times the block
	 * ID, e.g. block 2 covers positions 30..44, clipped to numIGP. Each point takes 13 bits from
	 * bit 22: a 9-bit delay then a 4-bit GIVEI stored plus one.
	 */
	private static int decode_mt26(SBASMessageType sbsmsg,SBASIonosphericType sbsion)             // ionospheric delay corrections
	{
	    byte band, n;
	    short i, j;
	    double delay;
	    long t;
	    band = (byte) getbitu(sbsmsg.message, 14, 4);
	    // Bands above 10 are rejected before any array is indexed; the IODI at bits 217..218 must
	    // match the one stored by type 18 for the band. Until a type 18 arrives for the band,
	    // numIGP is 0 and nothing is written.
	    if ((band > 10) || (sbsion.IODI[band] != (byte) getbitu(sbsmsg.message, 217, 2)))
	        return 0; // IODI check
	    t = (sbsmsg.week * 604800L + sbsmsg.TOW) * 1000L;
	    n = (byte) getbitu(sbsmsg.message, 18, 4);
	    j = (short) (n * 15);
	    for (i = 0; (i < 15) && (j < sbsion.numIGP[band]); i++, j++) {
	        // Example: raw 40 gives 40*0.125 = 5.0 m.
	        delay = getbitu(sbsmsg.message, 22 + i * 13, 9);
	        sbsion.IGP_t0[band][j] = t;
	        sbsion.IGP_delay[band][j] = delay == 511 ? 0 : delay * 0.125;
	        sbsion.IGP_GIVEI[band][j] = (byte) (getbitu(sbsmsg.message, 31 + i * 13, 4) + 1);
	    }
	    return 0;
	}
	/**
	 * Reads the header counts and five 35-bit region records from bit 36, whatever numRegion says;
	 * the view prints only the first numRegion. Latitudes are signed 8 bits, longitudes signed 9
	 * bits, the form flag 1 bit.
	 */
	private static int decode_mt27(SBASMessageType sbsmsg,SBASServiceType sbsserv)            // service message
	{
	    short i;
	    sbsserv.IODS = (byte) getbitu(sbsmsg.message, 14, 3);
	    sbsserv.numServiceMsg = (byte) getbitu(sbsmsg.message, 17, 3);
	    sbsserv.ServiceMsgNumber = (byte) getbitu(sbsmsg.message, 20, 3);
	    sbsserv.numRegion = (byte) getbitu(sbsmsg.message, 23, 3);
	    sbsserv.priority = (byte) getbitu(sbsmsg.message, 26, 2);
	    sbsserv.dUDREinside = (byte) getbitu(sbsmsg.message, 28, 4);
	    sbsserv.dUDREoutside = (byte) getbitu(sbsmsg.message, 32, 4);
	    for (i = 0; i < 5; i++) {
	        sbsserv.latitude1[i] = (short) getbits(sbsmsg.message, 36 + i * 35, 8);
	        sbsserv.longitude1[i] = (short) getbits(sbsmsg.message, 44 + i * 35, 9);
	        sbsserv.latitude2[i] = (short) getbits(sbsmsg.message, 53 + i * 35, 8);
	        sbsserv.longitude2[i] = (short) getbits(sbsmsg.message, 61 + i * 35, 9);
	        sbsserv.FormRegion[i] = (byte) getbitu(sbsmsg.message, 70 + i * 35, 1);
	    }
	    return 0;
	}
	/**
	 * Covariance data for two satellites, 105 bits each. n is a 1-based slot in the PRN mask list,
	 * and 0 or anything above 51 is skipped. The stored slot is n - 1, which also selects the
	 * PRN mask entry that is copied. Nothing is done until a PRN mask has been
	 * received.
	 */
	private static int decode_mt28(SBASMessageType sbsmsg,SBASCovarianceType sbscov,SBASCorrectionsType sbscorr)             // covariance matrix
	{
	    int i;
	    byte n;
	    if (sbscorr.numSat == 0) return 0;
	    // The IODP at bits 14..15 is stored without being compared with the mask's IODP.
	    sbscov.IODP = (byte) getbitu(sbsmsg.message, 14, 2);
	    for (i = 0; i < 2; i++) {
	        // Records start at bits 16 and 121; after the slot come a 3-bit scale, four unsigned
	        // 9-bit diagonal terms and six signed 10-bit off-diagonal terms.
	        n = (byte) getbitu(sbsmsg.message, 16 + i * 105, 6);
	        if ((n == 0) || (n > 51)) continue;
	        n--;
	        // Copying the PRN is what marks the slot as filled for view_mt28, which skips slots
	        // whose PRN is 0.
	        sbscov.PRN[n] = sbscorr.PRN[n];
	        sbscov.scale[n] = (byte) getbitu(sbsmsg.message, 22 + i * 105, 3);
	        sbscov.E_1_1[n] = (short) getbitu(sbsmsg.message, 25 + i * 105, 9);
	        sbscov.E_2_2[n] = (short) getbitu(sbsmsg.message, 34 + i * 105, 9);
	        sbscov.E_3_3[n] = (short) getbitu(sbsmsg.message, 43 + i * 105, 9);
	        sbscov.E_4_4[n] = (short) getbitu(sbsmsg.message, 52 + i * 105, 9);
	        sbscov.E_1_2[n] = (short) getbits(sbsmsg.message, 61 + i * 105, 10);
	        sbscov.E_1_3[n] = (short) getbits(sbsmsg.message, 71 + i * 105, 10);
	        sbscov.E_1_4[n] = (short) getbits(sbsmsg.message, 81 + i * 105, 10);
	        sbscov.E_2_3[n] = (short) getbits(sbsmsg.message, 91 + i * 105, 10);
	        sbscov.E_2_4[n] = (short) getbits(sbsmsg.message, 101 + i * 105, 10);
	        sbscov.E_3_4[n] = (short) getbits(sbsmsg.message, 111 + i * 105, 10);
	    }
	    return 0;
	}
	/**
	 * Prints a timestamp line, then the stored contents for the message's type, with type 0
	 * printed as type 2. Returns 3 when view_mt2 finds its block beyond the slot list, otherwise
	 * 0.
	 */
	public static int view_msgtype(
	        SBASMessageType sbsmsg,          // SBAS message type
	        SBASCorrectionsType sbscorr,     // GNSS correction information
	        SBASDegradationsType sbsdegr,    // degradation parameters
	        SBASEphemerisType sbseph,        // SBAS ephemeris message
	        SBASAlmanacsType sbsalm,         // SBAS almanac message
	        SBASIonosphericType sbsion,      // SBAS ionospheric grid delay correction message
	        SBASTimeType sbstime,            // SBAS network time/UTC offset parameters message
	        SBASServiceType sbsserv,         // SBAS service message data
	        SBASCovarianceType sbscov)       // SBAS satellite position covariance matrix message
	{
	    int ret = 0;
	    long t;
	    // Formats in the JVM's default time zone.
	    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	    // A fixed millisecond offset is added to the header time; format treats the resulting long
	    // as milliseconds since the Unix epoch.
	    t = 315954000000L;
	    t = t + (sbsmsg.week * 604800L + sbsmsg.TOW) * 1000L;
	    System.out.printf(dateFormat.format(t) + "\r\n");
	    // Types map as in decode_msgtype; types with no view case print only the timestamp.
	    switch ((sbsmsg.message[1] >>> 2) & 0x3F) {
	        case 0: ret = view_mt2(sbscorr,(byte) 2); break; // shown as fast corrections MT2
	        case 1: ret = view_mt1(sbscorr); break; // PRN mask
	        case 2: ret = view_mt2(sbscorr,(byte) 2); break; // fast corrections
	        case 3: ret = view_mt2(sbscorr,(byte) 3); break;
	        case 4: ret = view_mt2(sbscorr,(byte) 4); break;
	        case 5: ret = view_mt2(sbscorr,(byte) 5); break;
	        case 6: ret = view_mt6(sbscorr); break; // integrity information
	        case 7: ret = view_mt7(sbscorr); break; // fast correction degradation factor
	        case 9: ret = view_mt9(sbseph); break; // geo navigation message
	        case 10: ret = view_mt10(sbsdegr); break; // degradation parameters
	        case 12: ret = view_mt12(sbstime); break; // network Time / UTC offset parameters
	        case 17: ret = view_mt17(sbsalm); break; // geo almanacs
	        case 18: ret = view_mt18(sbsion,sbsmsg); break; // ionospheric grid point masks
	        case 24: ret = view_mt24(sbscorr,sbsmsg); break; // mixed fast/long term corrections
	        case 25: ret = view_mt25(sbscorr,sbsmsg); break; // long term satellite error corrections
	        case 26: ret = view_mt26(sbsion,sbsmsg); break; // ionospheric delay corrections
	        case 27: ret = view_mt27(sbsserv); break; // service message
	        case 28: ret = view_mt28(sbscov); break; // covariance matrix
	        case 62:
	        case 63:
	        default: break;
	    }
	    return ret;
	}
	/**
	 * Prints the slot list in three groups by moving one cursor k through it in step with
	 * ascending indexes, which works because decode_mt1 stores slots in ascending mask order.
	 */
	private static int view_mt1(SBASCorrectionsType sbscorr)
	{
	    short i, j = 0, k = 0;
	    System.out.printf("MT01 - prn masks\r\n");
	    System.out.printf("  NSAT=%2d  IODP=%1d\r\n", sbscorr.numSat, sbscorr.IODP);
	    System.out.printf("  GPS PRN\r\n");
	    // Indexes 1..37 print as they are, eight columns per row, with blanks for indexes not in
	    // the list.
	    for (i = 1; i <= 37; i++) {
	        if (sbscorr.PRN[k] == i) {
	            System.out.printf("  %3d", i);
	            k++;
	        } else {
	            System.out.printf("     ");
	        }
	        if (i % 8 == 0) System.out.printf("\r\n");
	    }
	    System.out.printf("\r\n");
	    System.out.printf("  GLO PRN\r\n");
	    j = 1;
	    for (i = 38; i <= 61; i++, j++) {
	        if (sbscorr.PRN[k] == i) {
	            // Indexes 38..61 print shifted down by 37, so 38 shows as 1.
	            System.out.printf("  %3d", i - 37);
	            // k is held at 50 at most so PRN[k] stays inside the 51-entry array.
	            if (k < 50) k++;
	        } else {
	            System.out.printf("     ");
	        }
	        if (j % 8 == 0) System.out.printf("\r\n");
	    }
	    System.out.printf("\r\n");
	    System.out.printf("  Other PRN\r\n");
	    j = 1;
	    // From 62 upward only matching indexes print, packed eight per row.
	    for (i = 62; i <= 210; i++) {
	        if (sbscorr.PRN[k] == i) {
	            System.out.printf("  %3d", i);
	            if (k < 50) k++;
	            if (j % 8 == 0) System.out.printf("\r\n");
	            j++;
	        }
	    }
	    System.out.printf("\r\n");
	    return 0;
	}
	/**
	 * Prints one fast-correction block over the same slot range decode_mt2 uses; returns 3 without
	 * a table when the block starts at or beyond numSat, e.g. type 5 with 30 slots starts at 39.
	 */
	private static int view_mt2(SBASCorrectionsType sbscorr,byte type)
	{
	    short i, j;
	    System.out.printf("MT%02d - fast corrections\r\n", type);
	    j = (short) (13 * (type - 2));
	    if (j >= sbscorr.numSat) return 3;
	    System.out.printf("  NSAT=%3d  IODF=%1d\r\n", sbscorr.numSat, sbscorr.fastCorr_IODF[j]);
	    for (i = 0; (i < 13) && (j < sbscorr.numSat); i++, j++) {
	        System.out.printf("  PRN=%3d", sbscorr.PRN[j]);
	        System.out.printf("  PRC=%8.3fm", sbscorr.fastCorr_PRC[j]);
	        // Stored UDREI is the received value plus one: stored 0 (nothing received) and 15 or
	        // 16 (received 14 or 15) print NM; others print the received value.
	        if ((sbscorr.fastCorr_UDREI[j] == 0) || (sbscorr.fastCorr_UDREI[j] >= 15))
	            System.out.printf("  UDREI=NM");
	        else
	            System.out.printf("  UDREI=%2d", sbscorr.fastCorr_UDREI[j] - 1);
	        System.out.printf("\r\n");
	    }
	    return 0;
	}

	private static int view_mt6(SBASCorrectionsType sbscorr)
	{
	    short i;
	    System.out.printf("MT06 - integrity info\r\n");
	    System.out.printf("  NSAT=%3d\r\n", sbscorr.numSat);
	    for (i = 0; i < sbscorr.numSat; i++) {
	        System.out.printf("  PRN=%3d", sbscorr.PRN[i]);
	        if ((sbscorr.fastCorr_UDREI[i] == 0) || (sbscorr.fastCorr_UDREI[i] >= 15))
	            System.out.printf("  UDREI=NM");
	        else
	            System.out.printf("  UDREI=%2d", sbscorr.fastCorr_UDREI[i] - 1);
	        System.out.printf("\r\n");
	    }
	    return 0;
	}

	/**
	 * Prints the latency and the raw AI of each slot up to numSat.
	 */
	private static int view_mt7(SBASCorrectionsType sbscorr)
	{
	    short i;
	    System.out.printf("MT07 - fast correction degradation factor\r\n");
	    System.out.printf("  NSAT=%3d  TLAT=%2ds\r\n", sbscorr.numSat, sbscorr.tlat);
	    for (i = 0; i < sbscorr.numSat; i++) {
	        System.out.printf("  PRN=%3d", sbscorr.PRN[i]);
	        System.out.printf("  AI=%2d\r\n", sbscorr.fastCorr_AI[i]);
	    }
	    return 0;
	}

	private static int view_mt9(SBASEphemerisType sbseph)
	{
	    long t;
	    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	    System.out.printf("MT09 - geo navigation message\r\n");
	    System.out.printf("  PRN=%3d", sbseph.PRN);
	    System.out.printf("  URA=%2d", sbseph.SVaccuracy);
	    // Same offset as the timestamp in view_msgtype, applied to TOF.
	    t = 315954000000L;
	    t = t + sbseph.TOF;
	    System.out.printf("  TOF=" + dateFormat.format(t));
	    // t0 is stored in milliseconds and printed in whole seconds.
	    System.out.printf("  t0=%ds\r\n", sbseph.t0 / 1000);
	    System.out.printf("  Px=%12.2fm", sbseph.PositionX);
	    System.out.printf("  Py=%12.2fm", sbseph.PositionY);
	    System.out.printf("  Pz=%9.1fm\r\n", sbseph.PositionZ);
	    System.out.printf("  Vx=%12.6fm/s", sbseph.VelocityX);
	    System.out.printf("  Vy=%12.6fm/s", sbseph.VelocityY);
	    System.out.printf("  Vz=%9.3fm/s\r\n", sbseph.VelocityZ);
	    System.out.printf("  Ax=%12.7fm/s^2", sbseph.AccelerationX);
	    System.out.printf("  Ay=%12.7fm/s^2", sbseph.AccelerationY);
	    System.out.printf("  Az=%9.7fm/s^2\r\n", sbseph.AccelerationZ);
	    System.out.printf("  Af0=%12.9Es  Af1=%12.9Es/s\r\n", sbseph.Af0, sbseph.Af1);
	    return 0;
	}

	/**
	 * Prints the stored values with fixed decimal widths; no conversion happens here.
	 */
	private static int view_mt10(SBASDegradationsType sbsdegr)
	{
	    System.out.printf("MT10 - degradation parameters\r\n");
	    System.out.printf("  Brrc=%5.3fm     Cltc_lsb=%5.3fm\r\n", sbsdegr.Brrc, sbsdegr.Cltc_lsb);
	    System.out.printf("  Cltc_v1=%7.5fm/s  Iltc_v1=%3ds", sbsdegr.Cltc_v1, sbsdegr.Iltc_v1);
	    System.out.printf("  Cltc_v0=%5.3fm  Iltc_v0=%3ds\r\n", sbsdegr.Cltc_v0, sbsdegr.Iltc_v0);
	    System.out.printf("  Cgeo_lsb=%6.4fm    Cgeo_v=%7.5fm/s", sbsdegr.Cgeo_lsb, sbsdegr.Cgeo_v);
	    System.out.printf("  Igeo=%3ds  Cer=%4.1fm\r\n", sbsdegr.Igeo, sbsdegr.Cer);
	    System.out.printf("  Ciono_step=%5.3fm   Iiono=%3ds", sbsdegr.Ciono_step, sbsdegr.Iiono);
	    System.out.printf("  Ciono_ramp=%8.6fm/s\r\n", sbsdegr.Ciono_ramp);
	    System.out.printf("  RSSudre=%1d  RSSiono=%1d", sbsdegr.RSSudre, sbsdegr.RSSiono);
	    System.out.printf("  Ccovariance=%4.1f\r\n", sbsdegr.Ccovariance);
	    return 0;
	}

	private static int view_mt12(SBASTimeType sbstime)
	{
	    System.out.printf("MT12 - network Time/UTC offset parameters\r\n");
	    System.out.printf("  A0snt=%12.9Es  A1snt=%12.9Es/s\r\n", sbstime.A0snt, sbstime.A1snt);
	    System.out.printf("  t0t=%6ds  WNt=%3dweeks  DTls=%4ds\r\n", sbstime.t0t, sbstime.WNt, sbstime.DTls);
	    System.out.printf("  WNlsf=%3dweeks  DN=%3ddays  DTlsf=%4ds\r\n", sbstime.WNlsf, sbstime.DN, sbstime.DTlsf);
	    System.out.printf("  UTC=%1d  TOW=%6ds  WN=%4dweeks  GLO=%1d\r\n", sbstime.UTC, sbstime.TOW, sbstime.WN, sbstime.GLO);
	    System.out.printf("  aiglonass=%12.9Es\r\n", sbstime.aiglonass);
	    return 0;
	}

	/**
	 * Prints each geo record with a nonzero PRN; status bits 0, 1 and 2 read Yes when clear, and
	 * the upper four status bits pick a provider name, with values above 4 printing none.
	 */
	private static int view_mt17(SBASAlmanacsType sbsalm)
	{
	    short i;
	    System.out.printf("MT17 - geo almanacs message\r\n");
	    for (i = 0; i < 3; i++) {
	        if (sbsalm.PRN[i] == 0) continue;
	        System.out.printf("  PRN=%3d  ID=%1d", sbsalm.PRN[i], sbsalm.ID[i]);
	        if ((sbsalm.Status[i] & 1) == 0) System.out.printf("  Ranging=Yes");
	        else System.out.printf("  Ranging=No ");
	        if ((sbsalm.Status[i] & 2) == 0) System.out.printf("  Corrections=Yes");
	        else System.out.printf("  Corrections=No ");
	        if ((sbsalm.Status[i] & 4) == 0) System.out.printf("  Integrity=Yes");
	        else System.out.printf("  Integrity=No ");
	        // Status is a signed byte, so after >>> the & 0xF keeps only bits 4..7.
	        switch ((sbsalm.Status[i] >>> 4) & 0xF) {
	            case 0: System.out.printf("  WAAS"); break;
	            case 1: System.out.printf("  EGNOS"); break;
	            case 2: System.out.printf("  MSAS"); break;
	            case 3: System.out.printf("  GAGAN"); break;
	            case 4: System.out.printf("  СДКМ"); break;
	        }
	        System.out.printf("\r\n");
	        System.out.printf("   Px=%9.0fm  ", sbsalm.PositionX[i]);
	        System.out.printf("  Py=%9.0fm  ", sbsalm.PositionY[i]);
	        System.out.printf("  Pz=%6.0fm\r\n", sbsalm.PositionZ[i]);
	        System.out.printf("   Vx=%9.0fm/s", sbsalm.VelocityX[i]);
	        System.out.printf("  Vy=%9.0fm/s", sbsalm.VelocityY[i]);
	        System.out.printf("  Vz=%6.0fm/s\r\n", sbsalm.VelocityZ[i]);
	    }
	    return 0;
	}

	/**
	 * Draws the band's points as a 35-row by 72-column grid, rows from latitude 85 down to -85 and
	 * columns from longitude -180 to 175 in 5 degree steps. A cell prints '*' for a point with no
	 * delay yet, '+' for one with stored GIVEI 1..15, '-' for stored GIVEI above 15 and '.' where
	 * the band has no point.
	 */
	private static int view_mt18(SBASIonosphericType sbsion,SBASMessageType sbsmsg)
	{
	    byte band, m;
	    short n;
	    short i, j;
	    short latitude, longitude;
	    System.out.printf("MT18 - ionospheric grid point masks\r\n");
	    // The band is re-read from the raw message, since decode_mt18 does not keep it.
	    band = (byte) getbitu(sbsmsg.message, 18, 4);
	    // Bands 0..8 show their first column's longitude, -180 + band*40; bands 9 and 10 show
	    // -180.
	    if (band < 9) longitude = (short) (-180 + (band * 8) * 5);
	    else longitude = -180;
	    System.out.printf("  band=%2d  bandlongitude=%4d  numIGP=%3d\r\n", band, longitude, sbsion.numIGP[band]);
	    n = 0;
	    for (i = 0; i < 35; i++) {
	        latitude = (short) (85 - i * 5);
	        System.out.printf("  %3d ", latitude);
	        for (j = 0; j < 72; j++) {
	            m=1;
	            longitude = (short) (-180 + j * 5);
	            // Linear search, so each cell costs up to numIGP comparisons; m stays 1 when no
	            // point matches.
	            for (n = 0; n < sbsion.numIGP[band]; n++) {
	                if ((sbsion.IGP_latitude[band][n] == latitude) &&
	                        (sbsion.IGP_longitude[band][n] == longitude)) {
	                    	m=0;
	                        if (sbsion.IGP_GIVEI[band][n] == 0) System.out.printf("*");
	                        else if (sbsion.IGP_GIVEI[band][n] > 15) System.out.printf("-");
	                        else System.out.printf("+");
	                        break;
	                    }
	                }
	                if (m==1) System.out.printf(".");
		            }
		            	System.out.printf("\r\n");
	        }
	    return 0;
	}
	/**
	 * Prints the six fast corrections from the block ID re-read from the message, then the
	 * long-term half at bit 120. It reads slot numbers and IODP at the offsets decode_longcorrh
	 * used and prints the stored arrays.
	 */
	private static int view_mt24(SBASCorrectionsType sbscorr,SBASMessageType sbsmsg)            // mixed fast and long term corrections
	{
	    short i,j,n;
	    System.out.printf("MT24 - mixed fast/long term correction\r\n");
	    j = (short) (getbitu(sbsmsg.message, 112, 2) * 13);
	    // The IODF shown is the one stored for the block's first slot.
	    System.out.printf("  NSAT=%3d  IODF=%1d\r\n", sbscorr.numSat, sbscorr.fastCorr_IODF[j]);
	    for (i = 0; (i < 6) && (j < sbscorr.numSat); i++, j++) {
	        System.out.printf("  PRN=%3d", sbscorr.PRN[j]);
	        System.out.printf("  PRC=%8.3fm", sbscorr.fastCorr_PRC[j]);
	        if ((sbscorr.fastCorr_UDREI[j] == 0) || (sbscorr.fastCorr_UDREI[j] >= 15))
	            System.out.printf("  UDREI=NM");
	        else
	            System.out.printf("  UDREI=%2d", sbscorr.fastCorr_UDREI[j] - 1);
	        System.out.printf("\r\n");
	    }
	    System.out.printf("\r\n");
	    // Layout bit 0 has slots at bits 121 and 172 and IODP at 223 (120 + 103); layout bit 1 has
	    // one slot at 121 and IODP at 224. Nothing prints when the IODP differs from the stored
	    // mask's, and an invalid slot ends the method.
	    if (getbitu(sbsmsg.message, 120, 1) == 0) {
	        if (sbscorr.IODP == (byte) getbitu(sbsmsg.message,223, 2)) {
	        n = (short) getbitu(sbsmsg.message, 121, 6);
	        if ((n == 0) || (n > 51)) return 0;
	        System.out.printf("  PRN=%3d  IODE=%3d\r\n",sbscorr.PRN[n - 1],sbscorr.longCorr_IODE[n - 1]);        	
	        System.out.printf("    dPx=%8.3fm", sbscorr.longCorr_dPositionX[n - 1]);
	        System.out.printf("  dPy=%8.3fm", sbscorr.longCorr_dPositionY[n - 1]);
	        System.out.printf("  dPz=%8.3fm\r\n", sbscorr.longCorr_dPositionZ[n - 1]);
	        System.out.printf("    dAf0=%12.9Es\r\n", sbscorr.longCorr_dAf0[n - 1]);
	        n = (short) getbitu(sbsmsg.message, 172, 6);
	        if ((n == 0) || (n > 51)) return 0;
	        System.out.printf("  PRN=%3d  IODE=%3d\r\n",sbscorr.PRN[n - 1],sbscorr.longCorr_IODE[n - 1]);        	
	        System.out.printf("    dPx=%8.3fm", sbscorr.longCorr_dPositionX[n - 1]);
	        System.out.printf("  dPy=%8.3fm", sbscorr.longCorr_dPositionY[n - 1]);
	        System.out.printf("  dPz=%8.3fm\r\n", sbscorr.longCorr_dPositionZ[n - 1]);
	        System.out.printf("    dAf0=%12.9Es\r\n", sbscorr.longCorr_dAf0[n - 1]);
	        }
	    } else {
	        if (sbscorr.IODP == (byte) getbitu(sbsmsg.message, 224, 2)) {
	        n = (short) getbitu(sbsmsg.message, 121, 6);
	        if ((n == 0) || (n > 51)) return 0;
	        System.out.printf("  PRN=%3d  IODE=%3d\r\n",sbscorr.PRN[n - 1],sbscorr.longCorr_IODE[n - 1]);        	
	        System.out.printf("    dPx=%8.3fm", sbscorr.longCorr_dPositionX[n - 1]);
	        System.out.printf("  dPy=%8.3fm", sbscorr.longCorr_dPositionY[n - 1]);
	        System.out.printf("  dPz=%8.3fm\r\n", sbscorr.longCorr_dPositionZ[n - 1]);
	        System.out.printf("    dVx=%8.5fm/s", sbscorr.longCorr_dVelocityX[n - 1]);
	        System.out.printf("  dVy=%8.5fm/s", sbscorr.longCorr_dVelocityY[n - 1]);
	        System.out.printf("  dVz=%8.5fm/s\r\n", sbscorr.longCorr_dVelocityZ[n - 1]);
	        System.out.printf("    dAf0=%12.9Es  dAf1=%12.9Es/s\r\n", sbscorr.longCorr_dAf0[n - 1], sbscorr.longCorr_dAf1[n - 1]);
	        }
	    }
	    return 0;
	}
	/**
	 * Prints both long-term halves: the first at bit 14, with slots at 15 and 66 and IODP at 117
	 * or 118, then the second at bit 120 as in view_mt24. A slot of 0 or above 51 returns at once,
	 * so the rest is not printed.
	 */
	private static int view_mt25(SBASCorrectionsType sbscorr,SBASMessageType sbsmsg)
	{
	    short n;
	    System.out.printf("MT25 - long term satellite error correction\r\n");          
	    if (getbitu(sbsmsg.message, 14, 1) == 0) {
	        if (sbscorr.IODP == (byte) getbitu(sbsmsg.message,117, 2)) {
	        n = (short) getbitu(sbsmsg.message, 15, 6);
	        if ((n == 0) || (n > 51)) return 0;
	        System.out.printf("  PRN=%3d  IODE=%3d", sbscorr.PRN[n - 1], sbscorr.longCorr_IODE[n - 1]);
	        // IODEV and IODEL come from the IODE: the low five bits plus one, times 30 s, and bits
	        // 5..7 times 30 s. Example: IODE 67 (01000011) gives (3+1)*30 = 120 s and 2*30 = 60 s.
	        System.out.printf("  IODEV=%3ds", ((sbscorr.longCorr_IODE[n - 1] & 0x1F) + 1) * 30);
	        System.out.printf("  IODEL=%3ds\r\n", ((sbscorr.longCorr_IODE[n - 1] >>> 5) & 7) * 30);
	        System.out.printf("    dPx=%8.3fm", sbscorr.longCorr_dPositionX[n - 1]);
	        System.out.printf("  dPy=%8.3fm", sbscorr.longCorr_dPositionY[n - 1]);
	        System.out.printf("  dPz=%8.3fm\r\n", sbscorr.longCorr_dPositionZ[n - 1]);
	        System.out.printf("    dAf0=%12.9Es\r\n", sbscorr.longCorr_dAf0[n - 1]);
	        n = (short) getbitu(sbsmsg.message, 66, 6);
	        if ((n == 0) || (n > 51)) return 0;
	        System.out.printf("  PRN=%3d  IODE=%3d", sbscorr.PRN[n - 1], sbscorr.longCorr_IODE[n - 1]);
	        System.out.printf("  IODEV=%3ds", ((sbscorr.longCorr_IODE[n - 1] & 0x1F) + 1) * 30);
	        System.out.printf("  IODEL=%3ds\r\n", ((sbscorr.longCorr_IODE[n - 1] >>> 5) & 7) * 30);
	        System.out.printf("    dPx=%8.3fm", sbscorr.longCorr_dPositionX[n - 1]);
	        System.out.printf("  dPy=%8.3fm", sbscorr.longCorr_dPositionY[n - 1]);
	        System.out.printf("  dPz=%8.3fm\r\n", sbscorr.longCorr_dPositionZ[n - 1]);
	        System.out.printf("    dAf0=%12.9Es\r\n", sbscorr.longCorr_dAf0[n - 1]);
	        }
	    } else {
	        if (sbscorr.IODP == (byte) getbitu(sbsmsg.message, 118, 2)) {
	        n = (short) getbitu(sbsmsg.message, 15, 6);
	        if ((n == 0) || (n > 51)) return 0;
	        System.out.printf("  PRN=%3d  IODE=%3d", sbscorr.PRN[n - 1], sbscorr.longCorr_IODE[n - 1]);
	        System.out.printf("  IODEV=%3ds", ((sbscorr.longCorr_IODE[n - 1] & 0x1F) + 1) * 30);
	        System.out.printf("  IODEL=%3ds\r\n", ((sbscorr.longCorr_IODE[n - 1] >>> 5) & 7) * 30);
	        System.out.printf("    dPx=%8.3fm", sbscorr.longCorr_dPositionX[n - 1]);
	        System.out.printf("  dPy=%8.3fm", sbscorr.longCorr_dPositionY[n - 1]);
	        System.out.printf("  dPz=%8.3fm\r\n", sbscorr.longCorr_dPositionZ[n - 1]);
	        System.out.printf("    dVx=%8.5fm/s", sbscorr.longCorr_dVelocityX[n - 1]);
	        System.out.printf("  dVy=%8.5fm/s", sbscorr.longCorr_dVelocityY[n - 1]);
	        System.out.printf("  dVz=%8.5f m/s\r\n", sbscorr.longCorr_dVelocityZ[n - 1]);
	        System.out.printf("    dAf0=%12.9Es  dAf1=%12.9Es/s\r\n", sbscorr.longCorr_dAf0[n - 1], sbscorr.longCorr_dAf1[n - 1]);
	        }
	    }
	    if (getbitu(sbsmsg.message, 120, 1) == 0) {
	        if (sbscorr.IODP == (byte) getbitu(sbsmsg.message,223, 2)) {
	        n = (short) getbitu(sbsmsg.message, 121, 6);
	        if ((n == 0) || (n > 51)) return 0;
	        System.out.printf("  PRN=%3d  IODE=%3d", sbscorr.PRN[n - 1], sbscorr.longCorr_IODE[n - 1]);
	        System.out.printf("  IODEV=%3ds", ((sbscorr.longCorr_IODE[n - 1] & 0x1F) + 1) * 30);
	        System.out.printf("  IODEL=%3ds\r\n", ((sbscorr.longCorr_IODE[n - 1] >>> 5) & 7) * 30);
	        System.out.printf("    dPx=%8.3fm", sbscorr.longCorr_dPositionX[n - 1]);
	        System.out.printf("  dPy=%8.3fm", sbscorr.longCorr_dPositionY[n - 1]);
	        System.out.printf("  dPz=%8.3fm\r\n", sbscorr.longCorr_dPositionZ[n - 1]);
	        System.out.printf("    dAf0=%12.9Es\r\n", sbscorr.longCorr_dAf0[n - 1]);
	        n = (short) getbitu(sbsmsg.message, 172, 6);
	        if ((n == 0) || (n > 51)) return 0;
	        System.out.printf("  PRN=%3d  IODE=%3d", sbscorr.PRN[n - 1], sbscorr.longCorr_IODE[n - 1]);
	        System.out.printf("  IODEV=%3ds", ((sbscorr.longCorr_IODE[n - 1] & 0x1F) + 1) * 30);
	        System.out.printf("  IODEL=%3ds\r\n", ((sbscorr.longCorr_IODE[n - 1] >>> 5) & 7) * 30);
	        System.out.printf("    dPx=%8.3fm", sbscorr.longCorr_dPositionX[n - 1]);
	        System.out.printf("  dPy=%8.3fm", sbscorr.longCorr_dPositionY[n - 1]);
	        System.out.printf("  dPz=%8.3fm\r\n", sbscorr.longCorr_dPositionZ[n - 1]);
	        System.out.printf("    dAf0=%12.9Es\r\n", sbscorr.longCorr_dAf0[n - 1]);
	        }
	    } else {
	        if (sbscorr.IODP == (byte) getbitu(sbsmsg.message, 224, 2)) {
	        n = (short) getbitu(sbsmsg.message, 121, 6);
	        if ((n == 0) || (n > 51)) return 0;
	        System.out.printf("  PRN=%3d  IODE=%3d", sbscorr.PRN[n - 1], sbscorr.longCorr_IODE[n - 1]);
	        System.out.printf("  IODEV=%3ds", ((sbscorr.longCorr_IODE[n - 1] & 0x1F) + 1) * 30);
	        System.out.printf("  IODEL=%3ds\r\n", ((sbscorr.longCorr_IODE[n - 1] >>> 5) & 7) * 30);
	        System.out.printf("    dPx=%8.3fm", sbscorr.longCorr_dPositionX[n - 1]);
	        System.out.printf("  dPy=%8.3fm", sbscorr.longCorr_dPositionY[n - 1]);
	        System.out.printf("  dPz=%8.3fm\r\n", sbscorr.longCorr_dPositionZ[n - 1]);
	        System.out.printf("    dVx=%8.5fm/s", sbscorr.longCorr_dVelocityX[n - 1]);
	        System.out.printf("  dVy=%8.5fm/s", sbscorr.longCorr_dVelocityY[n - 1]);
	        System.out.printf("  dVz=%8.5fm/s\r\n", sbscorr.longCorr_dVelocityZ[n - 1]);
	        System.out.printf("    dAf0=%12.9Es  dAf1=%12.9Es/s\r\n", sbscorr.longCorr_dAf0[n - 1], sbscorr.longCorr_dAf1[n - 1]);
	        }
	    }
	    return 0;
	}
	/**
	 * Prints the points the current type 26 message covers, re-reading band and block ID from it:
	 * from position 15 times the block, at most 15, clipped to numIGP.
	 */
	private static int view_mt26(SBASIonosphericType sbsion,SBASMessageType sbsmsg)            // ionospheric delay corrections
	{
	    int i,j;
	    byte band, m;
	    System.out.printf("MT26 - ionospheric delay corrections\r\n");
	    band = (byte) getbitu(sbsmsg.message, 14, 4);
	    m = (byte) getbitu(sbsmsg.message, 18, 4);
	    j = (short) (m * 15);
	    for (i = 0; (i < 15) && (j < sbsion.numIGP[band]); i++, j++) {
	        System.out.printf("  IGP#=%4d  band=%2d  lat=%3ddeg", sbsion.IGP_number[band][j], band, sbsion.IGP_latitude[band][j]);
	        System.out.printf("  lon=%4ddeg  delay=%6.3fm", sbsion.IGP_longitude[band][j], sbsion.IGP_delay[band][j]);
	        // Stored GIVEI is the received value plus one: 0 and 16 print NM, others print the
	        // received value.
	        if ((sbsion.IGP_GIVEI[band][j] == 0) || (sbsion.IGP_GIVEI[band][j] > 15))
	            System.out.printf("  GIVEI=NM");
	        else
	            System.out.printf("  GIVEI=%2d", sbsion.IGP_GIVEI[band][j] - 1);
	        System.out.printf("\r\n");
	    }
	    return 0;
	}

	/**
	 * numServiceMsg and ServiceMsgNumber print plus one; regions print up to numRegion, at most
	 * five.
	 */
	private static int view_mt27(SBASServiceType sbsserv)
	{
	    short i;
	    System.out.printf("MT27 - service message\r\n");
	    System.out.printf("  IODS=%1d  numServiceMsg=%1d", sbsserv.IODS, sbsserv.numServiceMsg + 1);
	    System.out.printf("  ServiceMsgNumber=%1d\r\n", sbsserv.ServiceMsgNumber + 1);
	    System.out.printf("  numRegion=%1d  priority=%1d", sbsserv.numRegion, sbsserv.priority);
	    System.out.printf("  dUDREinside=%2d  dUDREoutside=%2d\r\n", sbsserv.dUDREinside, sbsserv.dUDREoutside);
	    for (i = 0; (i < 5) && (i < sbsserv.numRegion); i++) {
	        System.out.printf("  Region=%1d  latitude1=%3ddeg  longitude1=%4ddeg", i + 1, sbsserv.latitude1[i], sbsserv.longitude1[i]);
	        System.out.printf("  latitude2=%3ddeg  longitude2=%4ddeg", sbsserv.latitude2[i], sbsserv.longitude2[i]);
	        if (sbsserv.FormRegion[i] == 0) System.out.printf("  triangle\r\n");
	        else System.out.printf("  square\r\n");
	    }
	    return 0;
	}

	/**
	 * Prints every slot any type 28 message has filled so far, not only the two from the current
	 * message, since a nonzero PRN is what marks a slot as filled.
	 */
	private static int view_mt28(SBASCovarianceType sbscov)
	{
	    short i;
	    System.out.printf("MT28 - covariance matrix\r\n");
	    for (i = 0; i < 51; i++) {
	        if (sbscov.PRN[i] == 0) continue;
	        System.out.printf("  PRN=%3d  scale=%1d", sbscov.PRN[i], sbscov.scale[i]);
	        System.out.printf("  E11=%-3d  E12=%-3d  ", sbscov.E_1_1[i], sbscov.E_1_2[i]);
	        System.out.printf("  E13=%-3d  E14=%-3d", sbscov.E_1_3[i], sbscov.E_1_4[i]);
	        System.out.printf("  E22=%-4d  E23=%-4d  E24=%-4d", sbscov.E_2_2[i], sbscov.E_2_3[i], sbscov.E_2_4[i]);
	        System.out.printf("  E33=%-4d  E34=%-4d  E44=%-4d\r\n", sbscov.E_3_3[i], sbscov.E_3_4[i], sbscov.E_4_4[i]);
	    }
	    return 0;
	}

}
