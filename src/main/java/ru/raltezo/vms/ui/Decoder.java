/*
 * Decodes a framed binary stream of receiver messages into Package objects and replays them, paced
 * by the timestamps they carry. The proc method scans for a four-byte sync marker, reads a
 * little-endian length and body, and passes the body to dataProcess. The first byte of the body
 * selects a DataMD layout from itemSamples. readPackage then reads that layout's head fields, any
 * repeating records and an optional variant block chosen by a head value, and finally runs
 * derived-field processors. Every field is read through the NT reader functions in the proc map,
 * which advance one little-endian ByteBuffer per body.
 */
package ru.raltezo.vms.ui;

import java.io.InputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

public class Decoder {

    /**
     * Field widths of 8, 16 or 32 bits, signed or unsigned. Each constant needs a reader in the
     * proc map, or proc.get returns null and read throws.
     */
    private static enum NT {
        INT8U, INT8S, INT16U, INT16S, INT32U, INT32S
    };

    /**
     * Replays amun.bin from the working directory at recorded speed (mul 1) and prints each
     * package through Package.toString.
     */
    public static void main(String[] args) throws Exception {
        InputStream is = Files.newInputStream(Paths.get("amun.bin"));
        PrintStream ps = System.out;
        proc(1, is, p -> ps.println(p));
    }

    /**
     * mul is a speed factor: the sleep is the recorded gap divided by mul, so 2 plays twice as
     * fast. Packages that arrive before any timestamp is known are dropped. Later untimed packages
     * reuse the previous time, so they are delivered with no delay. Exceptions thrown while
     * decoding propagate and end the scan.
     */
    public static void proc(double mul, InputStream is, Consumer<Package> c) throws Exception {
        Date prevTime = null;
        int b = 0;
        // b holds the last byte read, so a -1 from any of the marker reads also ends the loop at
        // the next check.
        while (b != -1) {
            b = is.read();
            // The marker bytes A5 5A B5 5B must come in sequence. On a mismatch, that byte is
            // dropped and the scan continues with the following byte.
            if (b == 0xA5 && b != -1) {
                b = is.read();
                if (b == 0x5A && b != -1) {
                    b = is.read();
                    if (b == 0xB5 && b != -1) {
                        b = is.read();
                        if (b == 0x5B && b != -1) {
                            byte[] l = new byte[2];
                            // If read returns fewer than two bytes, the frame is abandoned and
                            // scanning resumes from the current stream position.
                            if (is.read(l) == 2) {
                                // The length is stored low byte first: bytes 0x10 0x01 give 16 +
                                // 256 = 272.
                                int length = (l[0] & 0xFF) + 256 * (l[1] & 0xFF);
                                byte[] body = new byte[length];
                                // The body still starts with the type byte that dataProcess reads
                                // first. A short read skips the frame as well.
                                if (is.read(body) == length) {
                                    Package pp = dataProcess(body);
                                    // Only the 0x90, 0x91 and 0xF0 layouts register a processor
                                    // that stores Время, so packages of every other type fall back
                                    // to the previous time.
                                    Date time = (Date) pp.head.get("Время");
                                    if (time == null) {
                                        time = prevTime;
                                    }
                                    // time is still null only while no timed package has been
                                    // seen, and such a package is not delivered.
                                    if (time != null) {
                                        if (prevTime != null) {
                                            // The gap is clamped to 0..10000 ms. A 3000 ms gap
                                            // with mul 2 sleeps 1500 ms, a 30 s gap sleeps at most
                                            // 10 s, and a time earlier than the previous one
                                            // sleeps 0.
                                            long delta = time.getTime() - prevTime.getTime();
                                            if (delta > 10 * 1000) {
                                                delta=10*1000;
                                            }
                                            if (delta<0) {
                                                delta=0;
                                            }
                                            // With a zero divisor, delta/mul would be infinite and
                                            // Math.round would return Long.MAX_VALUE, so zero is
                                            // treated as real-time speed.
                                            if (mul==0) {
                                                mul=1;
                                            }
                                            Thread.sleep(Math.round(delta/mul));
                                        }
                                        // Pacing uses recorded times only, so any time the
                                        // consumer spends is added on top of each sleep.
                                        prevTime = time;
                                        c.accept(pp);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One reader per NT. Each call consumes 1, 2 or 4 bytes in the buffer's current byte order and
     * returns a Long. Unsigned types are masked, so byte 0xFF reads as 255 under INT8U and as -1
     * under INT8S.
     */
    private static Map<NT, Function<ByteBuffer, Long>> proc = new HashMap<>();

    /**
     * Describes one wire field: name k, type v and scale. A scale of 0 keeps the raw Long, and any
     * other scale multiplies the value and yields a Double (see read).
     */
    private static class DMDEntry {

        public DMDEntry(String k, NT v, double scale) {
            this.k = k;
            this.v = v;
            this.scale = scale;
        }

        public String k;
        public NT v;
        public double scale;

    }

    /**
     * Layout of one message type. Within each list, fields are read in the order they were added,
     * and that order must match the wire order.
     */
    public static class DataMD {

        /**
         * Head fields, read once right after the type byte.
         */
        public List<DMDEntry> sample;

        /**
         * Fields of one repeated record, read again and again until the body is exhausted. They
         * are used only when cycleSwitchID is set.
         */
        public List<DMDEntry> csample;

        /**
         * Names of csample fields separated by "&". Their values, joined with commas, form the key
         * in Package.cycles, so a later record with the same key replaces an earlier one.
         */
        public String cycleSwitchID;

        /**
         * Name of a head field whose value selects the list in switched. That list is read after
         * the head and after any cycles.
         */
        public String parameterSwitchID;

        /**
         * Lookup uses the boxed head value, and scale-0 fields yield Long, so keys must be Long
         * such as 1L; an Integer 1 would not match.
         */
        public Map<Number, List<DMDEntry>> switched;

        public String title;

        public DataMD() {
            this.sample = new LinkedList<>();
            this.csample = new LinkedList<>();
            this.switched = new HashMap<>();
            this.processors = new ArrayList<>();
        }

        public void putS(String k, NT v, double scale) {
            this.sample.add(new DMDEntry(k, v, scale));
        }

        public void putC(String k, NT v, double scale) {
            this.csample.add(new DMDEntry(k, v, scale));
        }

        /**
         * Appends to the list for kk, creating the list on first use. Call order per key is the
         * read order.
         */
        public void putW(Number kk, String k, NT v, double scale) {
            List<DMDEntry> sw = switched.get(kk);
            if (sw == null) {
                sw = new ArrayList<>();
                switched.put(kk, sw);
            }
            sw.add(new DMDEntry(k, v, scale));
        }

        /**
         * Each processor receives a copy of the head as read, without the output of other
         * processors. Its returned entries are merged into the head after all bytes have been
         * read.
         */
        public List<Function<Map<String, Object>, Map<String, Object>>> processors;

    }

    /**
     * Keyed by the first byte of the body, as read in dataProcess.
     */
    public static Map<Integer, DataMD> itemSamples = new HashMap<>();

    static {

        proc.put(NT.INT8U, (bb) -> {
            return new Long(bb.get() & 0xFF);
        });

        proc.put(NT.INT8S, (bb) -> {
            return new Long(bb.get());
        });

        proc.put(NT.INT16U, (bb) -> {
            return new Long(bb.getShort() & 0xFFFF);
        });

        proc.put(NT.INT16S, (bb) -> {
            return new Long(bb.getShort());
        });

        proc.put(NT.INT32U, (bb) -> {
            return new Long(bb.getInt() & 0xFFFFFFFFL);
        });

        proc.put(NT.INT32S, (bb) -> {
            return new Long(bb.getInt());
        });

        DataMD d_0x90 = new DataMD();
        {
            d_0x90.title = "Вектор состояния потребителя";
            d_0x90.putS("Время от начала недели", NT.INT32U, 0);
            d_0x90.putS("Дробная часть времени", NT.INT32U, 1E-9D);
            d_0x90.putS("Номер недели", NT.INT16U, 0);
            // The processor is added between putS calls but runs only after the whole body is
            // read, so the fields added after it are still read before it runs.
            d_0x90.processors.add(s -> {
                Map<String, Object> ret = new HashMap<String, Object>();
                // Base date 22 August 1999 00:00 UTC (Calendar.MONTH is zero-based, so 7 is
                // August). Weeks are added first, then milliseconds: week 2 with 3600000 ms gives
                // 5 September 1999 01:00 UTC. The fractional-time field is not used.
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                c.set(Calendar.MILLISECOND, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.DAY_OF_MONTH, 22);
                c.set(Calendar.MONTH, 7);
                c.set(Calendar.YEAR, 1999);
                c.add(Calendar.WEEK_OF_YEAR, ((Long) s.get("Номер недели")).intValue());
                c.add(Calendar.MILLISECOND, ((Long) s.get("Время от начала недели")).intValue());
                ret.put("Время", c.getTime());
                return ret;
            });
            d_0x90.putS("Признак текущей шкалы времени приемника", NT.INT8U, 0);
            d_0x90.putS("Отклонение опрорного генератора", NT.INT32S, 1E-9D);
            d_0x90.putS("Широта", NT.INT32S, 1E-7D);
            d_0x90.putS("Долгота", NT.INT32S, 1E-7D);
            d_0x90.putS("Высота", NT.INT32S, 0.01D);
            d_0x90.putS("Разность между высотой над эллипсоидом и высотой над уровнем моря", NT.INT16S, 0.01);
            d_0x90.putS("Оценка точности по широте", NT.INT16U, 0.1D);
            d_0x90.putS("Оценка точности по долготе", NT.INT16U, 0.1D);
            d_0x90.putS("Оценка точности по высоте", NT.INT16U, 0.1D);
            d_0x90.putS("HDOP", NT.INT8U, 0.1);
            d_0x90.putS("VDOP", NT.INT8U, 0.1);

            d_0x90.putS("TDOP", NT.INT8U, 0.1);
            d_0x90.putS("Статус решения", NT.INT32U, 0);
            d_0x90.putS("Количество спутников GPS, используемых в решении", NT.INT8U, 0);
            d_0x90.putS("Количество спутников ГЛОНАСС, используемых в решении", NT.INT8U, 0);
            d_0x90.putS("Количество спутников Galileo, используемых в решении", NT.INT8U, 0);
            d_0x90.putS("Количество спутников SBAS, используемых в решении", NT.INT8U, 0);

        }
        itemSamples.put(0x90, d_0x90);
        DataMD d_0x91 = new DataMD();
        {
            d_0x91.title = "Состояние каналов приемника";
            d_0x91.putS("Время от начала недели", NT.INT32U, 0);
            d_0x91.putS("Номер недели", NT.INT16U, 0);
            d_0x91.putS("Признак текущей шкалы времени", NT.INT8U, 0);

            // Records are keyed by satellite number then signal type, for example "12,1" for
            // satellite 12 with type 1.
            d_0x91.cycleSwitchID = "Номер спутника&Тип сигнала";

            d_0x91.putC("Тип сигнала", NT.INT8U, 0);
            d_0x91.putC("Номер спутника", NT.INT8U, 0);
            d_0x91.putC("Литер для ГЛОНАСС", NT.INT8S, 0);
            d_0x91.putC("Состояние канала", NT.INT8U, 0);
            d_0x91.putC("Сигнал/шум", NT.INT16U, 0.1);
            d_0x91.putC("Измеренная фаза кода сигнала", NT.INT32U, 1E-9);
            d_0x91.putC("Приращение фазы несущей за интервал", NT.INT32S, 1E-3D);
            d_0x91.putC("Время излучения сигнала", NT.INT32U, 0);
            d_0x91.putC("Признак наличия измерений", NT.INT16U, 0);
            d_0x91.putC("СКО дальномерного измерения", NT.INT16U, 0.1);

            d_0x91.putC("Использование спутника в решении", NT.INT8U, 0);
            // Same time computation as the 0x90 processor, using this layout's week and
            // time-of-week fields.
            d_0x91.processors.add(s -> {
                Map<String, Object> ret = new HashMap<String, Object>();
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                c.set(Calendar.MILLISECOND, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.DAY_OF_MONTH, 22);
                c.set(Calendar.MONTH, 7);
                c.set(Calendar.YEAR, 1999);
                c.add(Calendar.WEEK_OF_YEAR, ((Long) s.get("Номер недели")).intValue());
                c.add(Calendar.MILLISECOND, ((Long) s.get("Время от начала недели")).intValue());
                ret.put("Время", c.getTime());
                return ret;
            });

        }
        itemSamples.put(0x91, d_0x91);
        DataMD d_0x93 = new DataMD();
        {
            d_0x93.title = "Эфемериды спутников";
            d_0x93.putS("Тип сигнала", NT.INT8U, 0);
            d_0x93.putS("Номер спутника", NT.INT8U, 0);

            // The signal type value selects the 1L, 2L or 4L list. Any other value finds no list,
            // and readDataItem then throws a NullPointerException on the null list.
            d_0x93.parameterSwitchID = "Тип сигнала";
            d_0x93.putW(1L, "Литер частоты", NT.INT8S, 0);
            d_0x93.putW(1L, "Признак недостоверности кадра", NT.INT8U, 0);
            d_0x93.putW(1L, "Опорное время эфемерид", NT.INT8U, 0);
            d_0x93.putW(1L, "Признак смены оперативной информации", NT.INT8U, 0);
            d_0x93.putW(1L, "Номер суток внутри четырехлетнего интервала", NT.INT16U, 0);
            d_0x93.putW(1L, "Фактор точности", NT.INT8U, 0);
            d_0x93.putW(1L, "Смещение сигнала L1 относительно L2", NT.INT8S, 0);
            d_0x93.putW(1L, "Относительное отклонение частоты", NT.INT16S, 0);
            d_0x93.putW(1L, "Сдвиг шкалы времени спутника", NT.INT32S, 0);
            d_0x93.putW(1L, "Координата X в системе ПЗ90.02", NT.INT32S, 0);
            d_0x93.putW(1L, "Координата Y в системе ПЗ90.02", NT.INT32S, 0);
            d_0x93.putW(1L, "Координата Z в системе ПЗ90.02", NT.INT32S, 0);
            d_0x93.putW(1L, "Скорость по оси X", NT.INT32S, 0);
            d_0x93.putW(1L, "Скорость по оси Y", NT.INT32S, 0);
            d_0x93.putW(1L, "Скорость по оси Z", NT.INT32S, 0);
            d_0x93.putW(1L, "Ускорение по оси X", NT.INT8S, 0);
            d_0x93.putW(1L, "Ускорение по оси Y", NT.INT8S, 0);
            d_0x93.putW(1L, "Ускорение по оси Z", NT.INT8S, 0);
            d_0x93.putW(1L, "Возраст данных", NT.INT8U, 0);

            d_0x93.putW(2L, "Точность дальности", NT.INT8U, 0);
            d_0x93.putW(2L, "IODE", NT.INT8U, 0);
            d_0x93.putW(2L, "Здоровье спутника", NT.INT8U, 0);
            d_0x93.putW(2L, "Код на частоте L2", NT.INT8U, 0);
            d_0x93.putW(2L, "Номер недели", NT.INT16S, 0);
            d_0x93.putW(2L, "IODC", NT.INT16U, 0);
            d_0x93.putW(2L, "Опорное время эфемерид", NT.INT16U, 0);
            d_0x93.putW(2L, "M0", NT.INT32S, 0);
            d_0x93.putW(2L, "Эксцентриситет орбиты", NT.INT32U, 0);
            d_0x93.putW(2L, "Квадратный корень большой полуоси", NT.INT32U, 0);
            d_0x93.putW(2L, "Omega0", NT.INT32S, 0);
            d_0x93.putW(2L, "Наклонение орбиты", NT.INT32S, 0);
            d_0x93.putW(2L, "w", NT.INT32S, 0);
            d_0x93.putW(2L, "Ir", NT.INT16S, 0);
            d_0x93.putW(2L, "Dn", NT.INT16S, 0);
            d_0x93.putW(2L, "OmegaR", NT.INT32S, 0);
            d_0x93.putW(2L, "Cuc", NT.INT16S, 0);
            d_0x93.putW(2L, "Cus", NT.INT16S, 0);
            d_0x93.putW(2L, "Crc", NT.INT16S, 0);
            d_0x93.putW(2L, "Crs", NT.INT16S, 0);
            d_0x93.putW(2L, "Cic", NT.INT16S, 0);
            d_0x93.putW(2L, "Cis", NT.INT16S, 0);
            d_0x93.putW(2L, "Toc", NT.INT16U, 0);
            d_0x93.putW(2L, "Af0", NT.INT32S, 0);
            d_0x93.putW(2L, "Af1", NT.INT16S, 0);
            d_0x93.putW(2L, "Af2", NT.INT8S, 0);
            d_0x93.putW(2L, "Tgd", NT.INT8S, 0);

            d_0x93.putW(4L, "IOD", NT.INT8U, 0);
            d_0x93.putW(4L, "Здоровье спутника", NT.INT8U, 0);
            d_0x93.putW(4L, "Номер недели", NT.INT16S, 0);
            d_0x93.putW(4L, "Опорное время эфемерид", NT.INT16U, 0);
            d_0x93.putW(4L, "M0", NT.INT32S, 0);
            d_0x93.putW(4L, "Эксцентриситет орбиты", NT.INT32U, 0);
            d_0x93.putW(4L, "Квадратный корень большой полуоси", NT.INT32U, 0);
            d_0x93.putW(4L, "Omega0", NT.INT32S, 0);
            d_0x93.putW(4L, "Наклонение орбиты", NT.INT32S, 0);
            d_0x93.putW(4L, "w", NT.INT32S, 0);
            d_0x93.putW(4L, "Ir", NT.INT16S, 0);
            d_0x93.putW(4L, "Dn", NT.INT16S, 0);
            d_0x93.putW(4L, "OmegaR", NT.INT32S, 0);
            d_0x93.putW(4L, "Cuc", NT.INT16S, 0);
            d_0x93.putW(4L, "Cus", NT.INT16S, 0);
            d_0x93.putW(4L, "Crc", NT.INT16S, 0);
            d_0x93.putW(4L, "Crs", NT.INT16S, 0);
            d_0x93.putW(4L, "Cic", NT.INT16S, 0);
            d_0x93.putW(4L, "Cis", NT.INT16S, 0);
            d_0x93.putW(4L, "Toc", NT.INT16U, 0);
            d_0x93.putW(4L, "Af0", NT.INT32S, 0);
            d_0x93.putW(4L, "Af1", NT.INT32S, 0);
            d_0x93.putW(4L, "Af2", NT.INT8S, 0);

        }
        itemSamples.put(0x93, d_0x93);
        DataMD d_0x94 = new DataMD();
        {
            d_0x94.title = "Альманах спутников ГЛОНАСС";
            // Keyed by satellite number alone, for example "7".
            d_0x94.cycleSwitchID = "Номер спутника";
            d_0x94.putC("Номер спутника", NT.INT8U, 0);
            d_0x94.putC("Литер частоты", NT.INT8S, 0);
            d_0x94.putC("Здоровье", NT.INT8U, 0);
            d_0x94.putC("Номер суток", NT.INT16U, 0);
            d_0x94.putC("Время прохождения восходящего узла", NT.INT32U, 0);
            d_0x94.putC("Долгота восходящего узла", NT.INT32S, 0);
            d_0x94.putC("Поправка к наклонению орбиты", NT.INT32S, 0);
            d_0x94.putC("Поправка к драконическому периоду", NT.INT32S, 0);
            d_0x94.putC("Скорость изменения драконического периода", NT.INT8S, 0);
            d_0x94.putC("Эксценриситет орбиты", NT.INT16U, 0);
            d_0x94.putC("Аргумент перигея орбиты", NT.INT16S, 0);
            d_0x94.putC("Сдвиг шкалы времени", NT.INT16S, 0);
        }
        itemSamples.put(0x94, d_0x94);

        DataMD d_0x95 = new DataMD();
        {
            d_0x95.title = "Альманах спутников GPS";
            d_0x95.cycleSwitchID = "Номер спутника";
            d_0x95.putC("Номер спутника", NT.INT8U, 0);
            d_0x95.putC("Здоровье", NT.INT8U, 0);
            d_0x95.putC("Номер недели альманаха", NT.INT16S, 0);
            d_0x95.putC("Опорное время альманаха", NT.INT8U, 0);
            d_0x95.putC("Эксцентриситет орбиты", NT.INT16U, 0);
            d_0x95.putC("M0", NT.INT32S, 0);
            d_0x95.putC("Квадратный корень большой полуоси", NT.INT32U, 0);
            d_0x95.putC("Omega0", NT.INT32S, 0);
            d_0x95.putC("w", NT.INT32S, 0);
            d_0x95.putC("Ir", NT.INT16S, 0);
            d_0x95.putC("OmegaR", NT.INT16S, 0);
            d_0x95.putC("Af0", NT.INT16S, 0);
            d_0x95.putC("Af1", NT.INT16S, 0);
        }
        itemSamples.put(0x95, d_0x95);

        DataMD d_0xA0 = new DataMD();
        {
            d_0xA0.title = "Прогноз видимых спутников";
            // Keyed like 0x91, satellite number then signal type.
            d_0xA0.cycleSwitchID = "Номер спутника&Тип сигнала";
            d_0xA0.putC("Тип сигнала", NT.INT8U, 0);
            d_0xA0.putC("Номер спутника", NT.INT8U, 0);
            d_0xA0.putC("Литер частоты", NT.INT8S, 0);
            d_0xA0.putC("Угол возвышения", NT.INT16U, 0.1);
            d_0xA0.putC("Азимут", NT.INT16U, 0.1);
            d_0xA0.putC("Сигнал/шум", NT.INT16U, 0.1);

        }
        itemSamples.put(0xA0, d_0xA0);

        DataMD d_0xB1 = new DataMD();
        {
            d_0xB1.title = "Ионосферная модель GPS";
            // Head-only layout with no cycles or variant block, so any bytes after these fields
            // are left unread.
            d_0xB1.putS("Достоверность", NT.INT8U, 0);
            d_0xB1.putS("Alfa0", NT.INT8S, 0);
            d_0xB1.putS("Alfa1", NT.INT8S, 0);
            d_0xB1.putS("Alfa2", NT.INT8S, 0);
            d_0xB1.putS("Alfa3", NT.INT8S, 0);
            d_0xB1.putS("Beta0", NT.INT8S, 0);
            d_0xB1.putS("Beta1", NT.INT8S, 0);
            d_0xB1.putS("Beta2", NT.INT8S, 0);
            d_0xB1.putS("Beta3", NT.INT8S, 0);
        }
        itemSamples.put(0xB1, d_0xB1);

        DataMD d_0xB3 = new DataMD();
        {
            d_0xB3.title = "Параметры связи шкалы времени GPS и UTC";
            d_0xB3.putS("Достоверность", NT.INT8U, 0);
            d_0xB3.putS("Tot", NT.INT8S, 0);
            d_0xB3.putS("WNt", NT.INT8U, 0);
            d_0xB3.putS("A1", NT.INT32S, 0);
            d_0xB3.putS("A0", NT.INT32S, 0);
            d_0xB3.putS("dtLS", NT.INT8S, 0);
            d_0xB3.putS("dtLSF", NT.INT8S, 0);
            d_0xB3.putS("DN", NT.INT8U, 0);
            d_0xB3.putS("WNlsf", NT.INT8U, 0);
        }
        itemSamples.put(0xB3, d_0xB3);

        DataMD d_0xB4 = new DataMD();
        {
            d_0xB4.title = "Параметры связи шкалы времени ГЛОНАСС и UTC";
            d_0xB4.putS("Достоверность", NT.INT8U, 0);
            d_0xB4.putS("B1", NT.INT16S, 0);
            d_0xB4.putS("B2", NT.INT16S, 0);
            d_0xB4.putS("KP", NT.INT8U, 0);
            d_0xB4.putS("Номер четырехлетия", NT.INT8U, 0);
            d_0xB4.putS("Na", NT.INT16U, 0);
            d_0xB4.putS("Tauc", NT.INT32S, 0);
            d_0xB4.putS("TauGPS", NT.INT32S, 0);
        }
        itemSamples.put(0xB4, d_0xB4);

        DataMD d_0xBA = new DataMD();
        {
            d_0xBA.title = "Дифференциальные поправки";
            d_0xBA.putS("Тип сигнала", NT.INT8U, 0);
            d_0xBA.putS("Время поправок", NT.INT16U, 0);
            // Records are keyed by the PRN value alone.
            d_0xBA.cycleSwitchID = "PRN";
            d_0xBA.putC("PRN", NT.INT8U, 0);
            d_0xBA.putC("IOD", NT.INT16U, 0);
            // Scale 0.01 turns a raw 250 into the Double 2.5. The same applies to PRC and RRC.
            d_0xBA.putC("UDRE", NT.INT16U, 0.01);
            d_0xBA.putC("PRC", NT.INT16S, 0.01);
            d_0xBA.putC("RRC", NT.INT16S, 0.01);

        }
        itemSamples.put(0xBA, d_0xBA);
        DataMD d_0xE0 = new DataMD();
        {
            d_0xE0.title = "Технологический пакет УБМ-И";
            d_0xE0.putS("Состояние УБМ-И", NT.INT8U, 0);
            d_0xE0.putS("Количество НКА в решении", NT.INT8U, 0);
            d_0xE0.putS("Счетчик времени", NT.INT8U, 0);
            d_0xE0.putS("Состояние УБМ-И дополнительно", NT.INT8U, 0);
            d_0xE0.putS("Резерв", NT.INT8U, 0);
        }
        itemSamples.put(0xE0, d_0xE0);

        DataMD d_0xF0 = new DataMD();
        {
            d_0xF0.title = "Наличие помех";
            d_0xF0.putS("Год", NT.INT16U, 0);
            d_0xF0.putS("День, месяц", NT.INT16U, 0);
            d_0xF0.putS("Минуты, секунды", NT.INT16U, 0);
            d_0xF0.putS("Часы", NT.INT8U, 0);
            d_0xF0.processors.add(s -> {
                Map<String, Object> ret = new HashMap<String, Object>();
                // Uses the JVM default time zone, unlike the UTC base used for 0x90 and 0x91.
                // Every field down to milliseconds is set, so the current time does not leak into
                // the result.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, ((Long) s.get("Год")).intValue());
                // Month is taken from bits 8..11 and made zero-based; day from the low five bits.
                // For example, 0x0315 gives month 3, index 2 (March), and day 0x15 = 21.
                c.set(Calendar.MONTH, ((((Long) s.get("День, месяц")).intValue() & 0xF00) >> 8) - 1);
                c.set(Calendar.DATE, (((Long) s.get("День, месяц")).intValue() & 0x1F));
                c.set(Calendar.HOUR_OF_DAY, ((Long) s.get("Часы")).intValue());
                // Minutes come from bits 8..13 and seconds from the low six bits of the same word.
                c.set(Calendar.MINUTE, ((((Long) s.get("Минуты, секунды")).intValue() & 0x3F00) >> 8));
                c.set(Calendar.SECOND, ((Long) s.get("Минуты, секунды")).intValue() & 0x3F);
                c.set(Calendar.MILLISECOND, 0);
                ret.put("Время", c.getTime());
                return ret;
            });
            // The per-satellite records follow the date fields and are read only after all head
            // fields.
            d_0xF0.cycleSwitchID = "Номер спутника&Тип сигнала";
            d_0xF0.putC("Тип сигнала", NT.INT8U, 0);
            d_0xF0.putC("Номер спутника", NT.INT8U, 0);
            d_0xF0.putC("PRN", NT.INT8S, 0);
            d_0xF0.putC("Наличие помехи", NT.INT8U, 0);
            d_0xF0.putC("Уровень помехи", NT.INT8U, 0);

        }
        itemSamples.put(0xF0, d_0xF0);
        DataMD d_0xF1 = new DataMD();
        {
            d_0xF1.title = "Целостность";
            // No processor is registered, so these packages take the previous packet's time in
            // proc.
            d_0xF1.putS("ГЛОНАСС L1", NT.INT32U, 0);
            d_0xF1.putS("ГЛОНАСС L2", NT.INT32U, 0);
            d_0xF1.putS("GPS", NT.INT32U, 0);
        }
        itemSamples.put(0xF1, d_0xF1);
    }

    /**
     * Name/value pair used only to build the maps in readDataItem.
     */
    private static class DataItem {
        public String title;
        public Number value;

        public DataItem(String title, Number value) {
            this.title = title;
            this.value = value;
        }
    }

    /**
     * Example: INT16U raw 123 with scale 0.1 gives the Double 12.3 (approximately), while scale 0
     * returns the Long 123.
     */
    private static Number read(NT type, ByteBuffer bb, double scale) {
        if (scale != 0) {
            return scale * proc.get(type).apply(bb).longValue();
        }
        return proc.get(type).apply(bb);
    }

    /**
     * The stream is sequential, so entries are read in list order and each read advances bb. An
     * empty list returns an empty map without reading. A body that is too short throws
     * BufferUnderflowException, and duplicate names in one list make toMap throw
     * IllegalStateException.
     */
    private static Map<String, Number> readDataItem(List<DMDEntry> sample, ByteBuffer bb) {
        return sample.stream().map(e -> new DataItem(e.k, read(e.v, bb, e.scale))).collect(Collectors.toMap(d -> d.title, d -> d.value));
    }

    /**
     * Decoded message: the layout title, head fields plus derived entries, and repeated records
     * keyed by their switch fields.
     */
    public static class Package {
        public String title;
        /**
         * Holds Number field values and the Date stored under Время by processors.
         */
        public Map<String, Object> head;
        public Map<String, Map<String, Number>> cycles;

        public Package() {
            head = new HashMap<String, Object>();
            cycles = new HashMap<>();
        }

        @Override
        public String toString() {
            // The constructor sets head, so this branch runs only if head was later replaced with
            // null.
            if (head == null) {
                return title + ": " + "Empty package";
            }

            // Prints the title, one key->value line per head entry, then for each record its key
            // followed by tab-indented key->value lines.
            return title + ": \n" + head.entrySet().stream().map(e -> e.getKey() + "->" + e.getValue()).collect(Collectors.joining("\n", "", "\n"))
                    + cycles.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue().entrySet().stream().map(ee -> ee.getKey() + "->" + ee.getValue())
                            .collect(Collectors.joining("\n\t", "\t", ""))).collect(Collectors.joining("\n", "", "\n"));
        }
    }
    /**
     * Reads in a fixed order: head, repeated records, variant block, then processors. Because the
     * record loop drains the buffer, a layout using both cycles and a variant block would find no
     * bytes left for the variant.
     */
    private static Package readPackage(int num, ByteBuffer bb) {
        DataMD md = itemSamples.get(num);
        if (md != null) {
            Package ret = new Package();
            ret.title = md.title;
            ret.head.putAll(readDataItem(md.sample, bb));
            if (md.cycleSwitchID != null) {
                String keys[] = md.cycleSwitchID.split("&");
                // Records are read until the buffer is empty. A partial trailing record throws
                // BufferUnderflowException, which propagates out of proc.
                while (bb.hasRemaining()) {
                    Map<String, Number> cycle = readDataItem(md.csample, bb);
                    // Each key field must exist in csample or cycle.get returns null and toString
                    // throws. Long values print as "5", Double values as "5.0".
                    ret.cycles.put(Arrays.stream(keys).map(k -> cycle.get(k).toString()).collect(Collectors.joining(",")), cycle);
                }
            }
            if (md.parameterSwitchID != null) {
                // The head value is a Long for the scale-0 selector, matched by equals against the
                // Long keys added with putW.
                Map<String, Number> switched = readDataItem(md.switched.get(ret.head.get(md.parameterSwitchID)), bb);
                ret.head.putAll(switched);
            }
            if (md.processors.size() > 0) {
                // Processors read from this snapshot, so they see only decoded fields. When
                // several processors return the same key, the last one to run wins.
                Map<String, Object> h = new HashMap<String, Object>();
                h.putAll(ret.head);
                md.processors.stream().forEach(processor -> ret.head.putAll(processor.apply(h)));
            }
            return ret;
        }
        // An unknown type yields a Package with a null title and empty maps. proc then gives it
        // the previous time, and it prints as "null: " followed by blank lines.
        return new Package();

    }

    /**
     * ByteBuffer.wrap shares the array rather than copying it. An empty body makes the first get
     * throw BufferUnderflowException.
     */
    public static Package dataProcess(byte[] body) {
        ByteBuffer bb = ByteBuffer.wrap(body);
        // This must be set before any read, because ByteBuffer defaults to big-endian.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        return readPackage(((int) bb.get()) & 0xFF, bb);
    }

}
