/*
 * Formats the current time and converts date strings between fixed patterns for display. Five
 * formatters are held in static fields and shared by every call that uses them, while most other
 * methods build a fresh SimpleDateFormat on each call. Conversions parse with one pattern and
 * format with another. Empty input and parse failures end in an empty string, except where a
 * method returns 0, null or the current Calendar instead. The range helpers join a start and an
 * end with " - ".
 */
package com.galtefen.basemoudle.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

  /**
   * Shared formatters behind the no-argument getters and a few conversions; each pattern is fixed,
   * so any string passed to the parsing methods must match it exactly.
   */
  private static DateFormat y_M_d_h_m_sformat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
  private static DateFormat y_M_dhmsformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  private static DateFormat y_M_dformat = new SimpleDateFormat("yyyy/MM/dd");
  private static DateFormat y_M_dformat1 = new SimpleDateFormat("yyyy-MM-dd");
  private static DateFormat y_M_d_H_m_s_format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

  public static String getyMdhmsDateString() {
    return y_M_d_h_m_sformat.format(new Date());
  }

  public static String getyMdhmsformat() {
    return y_M_dhmsformat.format(new Date());
  }

  public static String getyMdDateString() {
    return y_M_dformat.format(new Date());
  }

  public static String getyMdDateString1() {
    return y_M_dformat1.format(new Date());
  }

  /**
   * Parses value with the slash pattern and formats it back, so a parsable value returns with
   * month and day padded to two digits; an unparsable one returns an empty string.
   */
  public static String getyMdDateString(String value) {
    try {
      Date date = y_M_dformat.parse(value);
      return y_M_dformat.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Expects the space-separated pattern with colons; null, empty or unparsable input all return 0,
   * so 0 cannot be told apart from a real epoch value.
   */
  public static long getDateMills(String date) {
    long ms = 0L;
    try {
      if (TextUtils.isEmpty(date)) {
        return ms;
      }
      Date d = y_M_dhmsformat.parse(date);
      ms = d.getTime();
      return ms;
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return ms;
  }

  public static String getyMdHmsDateString() {
    return y_M_d_H_m_s_format.format(new Date());
  }

  /**
   * month is 1-based and is shifted to the 0-based Calendar field, so month 2 returns 28, or 29 in
   * a leap year.
   */
  public static int getLastDayOfMonth(int year, int month) {
    Calendar cal = Calendar.getInstance();
    // Pinning the day to 1 first keeps a current day such as 31 from spilling into the following
    // month when the month is switched, which would report that month's length instead.
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.YEAR, year);
    cal.set(Calendar.MONTH, month - 1);
    return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  /**
   * 获取当前日期
   */
  public static String getToday() {
    // Gives the same text as getyMdhmsformat, but builds a new formatter on each call.
    Date d = Calendar.getInstance().getTime();
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return sf.format(d);
  }

  /**
   * 获取之后日期
   */
  public static String getDay(int num) {
    // A negative num moves back in time and 0 gives the current moment; the time of day is kept in
    // the output.
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, num);    //得到num天后的时间
    Date d = c.getTime();
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return sf.format(d);
  }

  /**
   * 获得明天的时间
   */
  public static String getNextDay() {
    Calendar c = Calendar.getInstance();
    c.setTime(new Date());  //设置为当前系统时间
    c.add(Calendar.DAY_OF_MONTH, 1);    //在日期的基础上加1
    // Returns tomorrow's date only, without a time, through the shared dash formatter.
    return y_M_dformat1.format(c.getTime());
  }

  /**
   * 上周的开始日期和结束日期
   */
  public static String getLastWeek() {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();
    Calendar calendar1 = Calendar.getInstance();
    // Sunday gives 0, counted as 7 below, and Wednesday gives 3. The week is treated as Monday to
    // Sunday.
    int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;// 获取当前一周中的第几天(周日是第一天)
    if (day == 0) day = 7;
    // On a Wednesday (day 3) this moves back 9 days to the previous Monday. On a Sunday (day 7) it
    // moves back 13 days.
    calendar.add(Calendar.DAY_OF_MONTH, 1 - day - 7);// 上周的开始
    // Moves back by day, so Wednesday lands on the Sunday just passed, and on a Sunday it lands on
    // the previous Sunday.
    calendar1.add(Calendar.DAY_OF_MONTH, 7 - day - 7);// 上周的结束
    // Both halves are date-only and joined by " - ", Monday first and Sunday second.
    return simpleDateFormat.format(calendar.getTime()) + " - " + simpleDateFormat.format(calendar1.getTime());
  }

  /**
   * 本周的开始日期和结束日期
   */
  public static String getThisWeek() {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance();
    int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;// 获取当前一周中的第几天
    if (day == 0) day = 7;
    // Moves back to Monday of the current week: Wednesday (3) goes back 2 days, and Sunday (7)
    // goes back 6.
    calendar.add(Calendar.DAY_OF_MONTH, 1 - day);
    // The end half comes from getDay(0), so it carries the current time, unlike the date-only
    // start.
    return simpleDateFormat.format(calendar.getTime()) + " - " + getDay(0);
  }

  /**
   * 上月的开始日期和结束日期
   */
  //获取上个月日期
  public static String getLastMonth() {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // The literal 01 in this pattern always prints the day as 01, so both halves can come from the
    // same last-of-month Calendar; in January the step back also rolls the year.
    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-01");
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DAY_OF_MONTH, 1);// 本月第一天
    calendar.add(Calendar.DAY_OF_MONTH, -1); // 减一天，变成上月最后一天
    // 获取上月最后一天
    return simpleDateFormat1.format(calendar.getTime()) + " - " + simpleDateFormat.format(calendar.getTime());
  }

  /**
   * 本月的开始日期
   */
  //获取当前月第一天
  public static String getThisMonth() {
    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-01");
    Calendar calendar = Calendar.getInstance();
    // The start prints the current month with the day fixed at 01; the end is getDay(0), which
    // includes the current time.
    return simpleDateFormat1.format(calendar.getTime()) + " - " + getDay(0);
  }

  /**
   * 将“yyyy-MM-dd HH:mm:ss”格式转化为“yyyy-MM”格式
   */
  public static String formatDate(String data) {
    // Every formatDate variant follows this shape: empty input returns an empty string, the input
    // is parsed with the source pattern and formatted with the target, and a parse failure leaves
    // the empty default.
    if (TextUtils.isEmpty(data)) return "";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM");
    String date = "";
    try {
      date = dateFormat1.format(dateFormat.parse(data));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  /**
   * 将“yyyy-MM-dd HH:mm:ss”格式转化为“MM月dd日 HH:mm:ss”格式
   */
  public static String formatDate1(String data) {
    if (TextUtils.isEmpty(data)) return "";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM月dd日 HH:mm:ss");
    String date = "";
    try {
      date = dateFormat1.format(dateFormat.parse(data));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  /**
   * 将“yyyy-MM-dd”格式转化为“yyyy年MM月dd日”格式
   */
  public static String formatDate2(String data) {
    if (TextUtils.isEmpty(data)) return "";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy年MM月dd日");
    String date = "";
    try {
      date = dateFormat1.format(dateFormat.parse(data));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  /**
   * 将“HH:mm:ss”格式转化为“HH:mm”格式
   */
  public static String formatDate3(String data) {
    if (TextUtils.isEmpty(data)) return "";
    // Only a time is parsed, so the date takes a default value that the HH:mm output drops.
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
    String date = "";
    try {
      date = dateFormat1.format(dateFormat.parse(data));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  /**
   * 将“yyyy-MM-dd HH:mm:ss”格式转化为“HH:mm”格式
   */
  public static String formatDate5(String data) {
    if (TextUtils.isEmpty(data)) return "";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
    String date = "";
    try {
      date = dateFormat1.format(dateFormat.parse(data));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  /**
   * 将“yyyy-MM-dd HH:mm:ss”格式转化为“yyyy-MM-dd”格式
   */
  public static String formatDate6(String data) {
    if (TextUtils.isEmpty(data)) return "";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
    String date = "";
    try {
      date = dateFormat1.format(dateFormat.parse(data));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  /**
   * 将“yyyy-MM-dd HH:mm:ss”格式转化为“yyyy-M-d HH:mm:ss”格式
   */
  public static String formatDate7(String data) {
    if (TextUtils.isEmpty(data)) return "";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // Single M and d drop leading zeros, so month 03 and day 07 print as 3-7.
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
    String date = "";
    try {
      date = dateFormat1.format(dateFormat.parse(data));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  /**
   * 将“yyyy-MM-dd HH:mm:ss”格式转化为“yyyy-M-d”格式
   */
  public static String formatDate8(String data) {
    if (TextUtils.isEmpty(data)) return "";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // Like formatDate7, this drops leading zeros and also drops the time.
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-M-d");
    String date = "";
    try {
      date = dateFormat1.format(dateFormat.parse(data));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }


  /**
   * Parses yyyy-MM-dd; empty input or any exception falls back to a Calendar set to now, so
   * callers cannot tell bad input from the current day.
   */
  public static Calendar getCalenderFromDate(String date) {
    if (TextUtils.isEmpty(date)) return Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    try {
      Date d = dateFormat.parse(date);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(d);
      return calendar;
    } catch (Exception e) {
      return Calendar.getInstance();
    }
  }

  /**
   * Returns null when dateString does not match pattern, so callers must check the result before
   * using it.
   */
  public static Date convertString2Date(String pattern, String dateString) {
    SimpleDateFormat format = new SimpleDateFormat(pattern);
    try {
      return format.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * The pattern is compiled on each call, and nothing here catches an invalid pattern.
   */
  public static String convertDate2String(String pattern, Date date) {
    SimpleDateFormat format = new SimpleDateFormat(pattern);
    return format.format(date);
  }

}
