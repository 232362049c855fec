/*
 * Converts between ISO-like timestamp strings, epoch values and display strings through
 * independent static helpers that share no state. The four getDateTransform variants split the
 * input on separators instead of parsing it, and they return "" when its shape doesn't match. The
 * SimpleDateFormat-based helpers use the device's default time zone.
 */
package com.prisalin.honeypot.courier.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能     ：日期工具类
 */
public class DateTimeUtils {

    private static final String THIS_FILE = "DateTimeUtils";

    /**
     * 将 yyyy-MM-ddTHH:mm:ss.SSS 格式转为 yyyy年MM月dd日 HH:mm:ss
     */
    public static String getDateTransform(String dateutc){
        // Input shaped as Y-M-DTh:m:s.f becomes "Y年M月D日 h:m:s", and everything after the first '.'
        // is dropped. Fields are copied as text, so there is no zero padding and no time-zone
        // shift.
        try{
            String[] utcSplit = dateutc.split("T");
            String[] utcDateSplit = utcSplit[0].split("-");
            String year = utcDateSplit[0];
            String month = utcDateSplit[1];
            String day = utcDateSplit[2];
            String timeutc = utcSplit[1];
            String[] utcTimeSplit = timeutc.split(":");
            String hour = utcTimeSplit[0];
            String minute = utcTimeSplit[1];

            String[] utcMinuteSplit = utcTimeSplit[2].split("\\.");
            String second = utcMinuteSplit[0];

            return year + "年" + month + "月" + day + "日 " + hour + ":" + minute + ":" + second;

        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Uses the same splitting as getDateTransform but leaves the year out of the result.
     */
    public static String getDateTransformZero(String dateutc){
        try{
            String[] utcSplit = dateutc.split("T");
            String[] utcDateSplit = utcSplit[0].split("-");
            String year = utcDateSplit[0];
            String month = utcDateSplit[1];
            String day = utcDateSplit[2];
            String timeutc = utcSplit[1];
            String[] utcTimeSplit = timeutc.split(":");
            String hour = utcTimeSplit[0];
            String minute = utcTimeSplit[1];

            String[] utcMinuteSplit = utcTimeSplit[2].split("\\.");
            String second = utcMinuteSplit[0];

            return month + "月" + day + "日 " + hour + ":" + minute + ":" + second;

        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Returns today and today plus days, each formatted as yyyy:MM:dd and joined by '-'. days is a
     * Long, so the product is computed as a long and large counts don't wrap at int range. A
     * negative count gives an end date in the past.
     */
    public static String daysOfStartAndEnd(Long days){
        //获取当前时间，并转为字符串
        String startDate = null;
        String endDate = null;
        try{
            SimpleDateFormat form = new SimpleDateFormat("yyyy:MM:dd");

            startDate = form.format(System.currentTimeMillis());
            //当前时间加上指定天数
            long mis = System.currentTimeMillis() + days*24*60*60*1000;
            //通过格式化输出日期

            endDate = form.format(mis);

        }catch (Exception e){
            e.printStackTrace();
        }
        return startDate+"-"+endDate;
    }
    /**
     * Uses the same splitting as getDateTransform, with output shaped as "Y-M-D h:m:s".
     */
    public static String getDateTransform1(String dateutc){
        try{
            String[] utcSplit = dateutc.split("T");
            String[] utcDateSplit = utcSplit[0].split("-");
            String year = utcDateSplit[0];
            String month = utcDateSplit[1];
            String day = utcDateSplit[2];
            String timeutc = utcSplit[1];
            String[] utcTimeSplit = timeutc.split(":");
            String hour = utcTimeSplit[0];
            String minute = utcTimeSplit[1];

            String[] utcMinuteSplit = utcTimeSplit[2].split("\\.");
            String second = utcMinuteSplit[0];

            return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;

        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    /**
     * The whole time part is still split, so a missing or short time section returns "" even
     * though only the date is returned.
     */
    public static String getDateTransform2(String dateutc){
        try{
            String[] utcSplit = dateutc.split("T");
            String[] utcDateSplit = utcSplit[0].split("-");
            String year = utcDateSplit[0];
            String month = utcDateSplit[1];
            String day = utcDateSplit[2];
            String timeutc = utcSplit[1];
            String[] utcTimeSplit = timeutc.split(":");
            String hour = utcTimeSplit[0];
            String minute = utcTimeSplit[1];

            String[] utcMinuteSplit = utcTimeSplit[2].split("\\.");
            String second = utcMinuteSplit[0];

            return year + "-" + month + "-" + day;

        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }



    //将时间戳转换为年月日
    public static String getTodayDateTimeymd(String t){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // t is a seconds timestamp that must fit in an int, otherwise parseInt throws
        // NumberFormatException, which is not caught here. The 1000L makes the multiplication a
        // long so it does not overflow.
        int i = Integer.parseInt(t);
        return sdf.format(new Date(i * 1000L));
    }
    //将时间戳转换为年月日时分秒
    public static String getTodayDateTimeymdhms(Long t){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = t.longValue();
        Date date = new Date(lt);
        return sdf.format(date);
    }
    public static long getStringToDate(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date();
        try {
            // On success, date is the first day of that month at local midnight. If parsing fails,
            // date keeps its initial value, so the current time is returned instead of an error.
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Divides by 1000, so the result is in seconds, not milliseconds.
        return date.getTime()/1000;
    }
    /**
     * month is effectively 1-based because Calendar.MONTH is 0-based. For example, month 2 selects
     * March 1, and stepping back one day lands on the last day of February (29 in leap years).
     * Month 12 rolls into January of the next year and yields December 31.
     */
    public static String getSupportEndDayofMonth(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year); // 年
        cal.set(Calendar.MONTH, month); // 月
        cal.set(Calendar.DAY_OF_MONTH, 1); // 日
        cal.set(Calendar.HOUR_OF_DAY, 23); // 时24小时制
        cal.set(Calendar.MINUTE, 59); // 分
        cal.set(Calendar.SECOND, 59); // 秒
        cal.add(Calendar.DATE, -1);
        final Date lastDate = cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        final Date startDate = cal.getTime();
        return sdf.format(lastDate);
    }
}
