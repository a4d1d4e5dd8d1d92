/*
 * Formats dates, durations and file sizes as text, and extracts, joins and trims strings. Most
 * date helpers build a new SimpleDateFormat on each call, using the default locale and time zone,
 * while currentTimeHm reuses the shared TIME_FORMAT. The string helpers rely on isEmptyOrNull and
 * EMPTY. The two substring extractors read their start marker the same way and differ only when
 * the end marker is absent.
 */
package app.base.common.util;

import android.text.TextPaint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public class TextFormatUtil {

    /**
     * A shared formatter for hour and minute that only currentTimeHm uses here.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    public static String nowDateTime() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDayOf(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    public static String formatDateTimeMillis(long timeInMills) {
        return formatDate(new Date(timeInMills), "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(Date date, String pattern) {
        // A new formatter is built on each call, so the pattern may differ from call to call.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    public static String concatStrings(String... strings) {
        StringBuffer sb = new StringBuffer();
        // A null array gives an empty string, and null elements are skipped, e.g. ("a", null, "b")
        // gives "ab".
        if (null != strings) {
            for (String str : strings) {
                if(str != null)
                    sb.append(str);
            }
        }
        return sb.toString();
    }


    /**
     * @param str 截取源字符串
     * @param startString 起始字符串
     * @param endString 结尾字符串
     * @param defaultValue 默认返回值
     * @return 从源字符串str中截取startString和endString的中间字符串
     */
    public static String substringBetweenWithDefault(String str, String startString, String endString, String defaultValue){
        int start = 0;
        int end;
        // A null or empty start marker leaves start at 0, so extraction begins at the front of
        // str.
        if(startString == null)
            startString = EMPTY;
        if(!isEmptyOrNull(startString))
            start = str.indexOf(startString);
        // defaultValue is returned only when the start marker is absent. If the end marker is
        // missing or empty, everything after the start marker is returned, e.g. ("a[b", "[", "]")
        // gives "b".
        if(start > -1){
            if(!isEmptyOrNull(endString))
                end = str.indexOf(endString, start + startString.length());
            else
                end = -1;
            if(end > -1)
                return str.substring(start + startString.length(), end);
            else
                return str.substring(start + startString.length());
        }
        return defaultValue;
    }


    /**
     * @param str 截取源字符串
     * @param startString 起始字符串
     * @param endString 结尾字符串
     * @return 从源字符串str中截取startString和endString的中间字符串
     */
    public static String substringBetweenOpenEnded(String str, String startString, String endString){
        // With an empty default, an absent start marker gives "" instead of null.
        return substringBetweenWithDefault(str, startString, endString,"");
    }


    /**
     * @param str 截取源字符串
     * @param startString 起始字符串
     * @param endString 结尾字符串
     * @return 从源字符串str中截取startString和endString的中间字符串
     */
    public static String substringBetween(String str, String startString, String endString){
        int start = 0;
        int end;
        if(startString == null)
            startString = EMPTY;
        if(!isEmptyOrNull(startString))
            start = str.indexOf(startString);
        if(start > -1){
            if(!isEmptyOrNull(endString))
                end = str.indexOf(endString, start + startString.length());
            else
                end = -1;
            // Unlike substringBetweenWithDefault, a missing or empty end marker gives EMPTY rather
            // than the tail, e.g. ("a[b", "[", "]") gives "" while ("a[b]c", "[", "]") gives "b".
            if(end > -1)
                return str.substring(start + startString.length(), end);
        }
        return EMPTY;
    }


    private static final double KB_BYTES = 1024;
    private static final double MB_BYTES = 1024 * 1024;
    /**
     * 1024 * 1024 * 1024 is 2^30, which fits in an int before it is widened to double.
     */
    private static final double GB_BYTES = 1024 * 1024 * 1024;

    /**
     * @return 格式化尺寸大小
     */
    public static String formatFileSize(long longSize){
        double size = longSize;
        String showingSize;
        // Picks the largest binary unit the size reaches and shows one decimal place in the
        // default locale, e.g. 1023 gives "1023B", 1536 gives "1.5KB" and 5242880 gives "5.0MB".
        // Negative sizes fall into the byte branch.
        if(longSize < KB_BYTES)
            showingSize = longSize + "B";
        else if(longSize < MB_BYTES){
            showingSize = String.format("%.1f", size / KB_BYTES) + "KB";
        }
        else if(longSize < GB_BYTES){
            showingSize = String.format("%.1f", size / MB_BYTES) + "MB";
        }
        else{
            showingSize = String.format("%.1f", size / GB_BYTES) + "GB";
        }
        return showingSize;
    }

    /**
     * @param iter 列表迭代器
     * @param delimeter 分隔符
     * @return 用delimeter作为分隔符，连接列表迭代器中的元素，组成字符串
     */
    public static String joinIterator(Iterator<String> iter, String delimeter){
        StringBuffer sbForDelete = new StringBuffer();
        if(iter != null){
            while(iter.hasNext()){
                // A delimiter follows every element and the last character is then deleted, e.g.
                // "a", "b" with "," gives "a,b". A null iterator gives "".
                sbForDelete.append(iter.next()).append(delimeter);
            }
            if (sbForDelete.length() > 0)
                sbForDelete.delete(sbForDelete.length() - 1, sbForDelete.length());
        }
        return sbForDelete.toString();
    }


    /**
     * @param timeInMillis 时刻（以毫秒为单位）
     * @param pattern 日期格式
     * @return 按pattern格式化的时刻
     */
    public static String formatDateWithPattern(long timeInMillis, String pattern){
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(timeInMillis));
    }

    public static String formatMsShort(int time){
        // The largest nonzero unit sets the form: 125000 gives "02:05", 5300 gives "05''300" and
        // 450 gives "''450". Minutes wrap at 60, so 3725000 also gives "02:05".
        int ms = time % 1000;
        int second = time / 1000;
        int minute = second / 60 % 60;
        second = second % 60;
        if(minute > 0)
            return String.format(Locale.getDefault(),"%02d:%02d", minute, second);
        else if(second > 0){
            return String.format(Locale.getDefault(),"%02d''%02d", second, ms);
        }
        else
            return String.format(Locale.getDefault(),"''%02d", ms);
    }

    public static String formatMsToMinutes(int time){
        // Always shows minutes and seconds, with minutes taken modulo 60 and milliseconds dropped,
        // e.g. 3725000 gives "02:05".
        int second = time / 1000;
        int minute = second / 60 % 60;
        second = second % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }


    /**
     * 将毫秒转成格式化的时分秒
     */
    public static String formatDuration(long time){
        // Uses the same tiers as formatMsShort plus an hours tier, e.g. 3725000 gives "01:02:05"
        // and 65000 gives "01:05". Hours are not wrapped at 24.
        int ms = (int)(time % 1000);
        int second = (int)(time / 1000);
        int minute = second / 60 % 60;
        int hour = second / 60 / 60;
        second = second % 60;
        if(hour > 0)
            return String.format("%02d:%02d:%02d", hour, minute, second);
        else if(minute > 0)
            return String.format("%02d:%02d", minute, second);
        else if(second > 0)
            return String.format("%02d''%02d", second, ms);
        else
            return String.format("''%02d", ms);
    }



    public static char charAtOrSpace(String str, int index){
        // A space comes back only for null or empty text; otherwise index goes straight to charAt.
        if(str != null && str.length() > 0)
            return str.charAt(index);
        else
            return ' ';
    }


    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Uses hyphens in place of the spaces and colons of DATETIME_PATTERN.
     */
    private static final String FILE_TIMESTAMP_PATTERN = "yyyy-MM-dd-HH-mm-ss";


    public static String formatDay(long timeInMillis){
        return formatDate(new Date(timeInMillis), DATE_PATTERN);
    }


    public static String formatToday(){
        return formatDate(new Date(), DATE_PATTERN);
    }


    public static String formatTodayInZone(String timeZoneId){
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognize. Near midnight
        // the date shown can differ from the device's local date.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
        formatter.setTimeZone(cal.getTimeZone());
        return formatter.format(cal.getTime());
    }

    public static String currentTimeHm(){
        return TIME_FORMAT.format(Calendar.getInstance().getTime());
    }


    /**
     * 将毫秒转为为单位，精确到秒
     */
    public static String formatHms(long time){
        // Hours are not wrapped and milliseconds are dropped, e.g. 90000000 gives "25:00:00".
        int second = (int)(time / 1000);
        int minute = second / 60 % 60;
        int hour = second / 60 / 60;
        second = second % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }


    public static boolean isEmptyOrNull(String in){
        // The text "null" in any letter case also counts as empty, so "NULL" returns true.
        return in == null || in.length() == 0 || in.equalsIgnoreCase("null");
    }


    public static float measureTextWidth(String text, float textSize){
        if(isEmptyOrNull(text)){
            return 0;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        // Pads the width by a tenth of the text size, cut to a whole number, e.g. size 36 adds
        // 3.0. Only the trimmed text is measured.
        float extraSpace = (int)(textSize * 0.1);
        return paint.measureText(text.trim()) + extraSpace;
    }


    public static final String EMPTY = "";

    public static String trimOrEmpty(String txt){
        // Null becomes EMPTY; other text loses its leading and trailing whitespace.
        if(txt == null){
            return EMPTY;
        }
        else
            return txt.trim();
    }


    public static String nullToEmpty(String txt){
        return txt == null ? EMPTY : txt;
    }


    public static String fileTimestamp() {
        Date currentDate = new Date(System.currentTimeMillis());
        // The pattern contains no spaces or colons, and the current time is taken in the default
        // time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(FILE_TIMESTAMP_PATTERN);
        return dateFormat.format(currentDate);
    }


    public static String joinList(ArrayList<String> list, String suffix){
        StringBuffer sbResult = new StringBuffer();
        if(list != null && list.size() > 0){
            for(String s : list){
                sbResult.append(s).append(suffix);
            }
            // After the loop only the last character is deleted, e.g. "a", "b" with ";" gives
            // "a;b". A null or empty list gives "".
            sbResult.delete(sbResult.length() - 1, sbResult.length());
        }
        return sbResult.toString();
    }


}
