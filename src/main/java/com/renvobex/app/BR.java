/*
 * Gives each bindable variable a fixed int, numbered from 1 in alphabetical order of the names, so
 * bindings and setVariable calls pass numbers rather than strings.
 */
package com.renvobex.app;

/** What the data binding compiler generates: one int id per bindable variable (DataBinderMapperImpl.InnerBrLookup). */
public class BR {
  /**
   * _all is 0, the id that notifyChange sends to mean that every bound property changed.
   */
  public static final int _all = 0;
  public static final int amount = 1;
  public static final int cc = 2;
  public static final int data = 3;
  public static final int heading = 4;
  public static final int isLoading = 5;
  public static final int max_length = 6;
  public static final int message = 7;
  public static final int message_text = 8;
  public static final int method = 9;
  public static final int newbooking = 10;
  public static final int other_selected = 11;
  public static final int rating = 12;
  public static final int selected = 13;
  public static final int selected_tab = 14;
  public static final int tab = 15;
  public static final int typeOfHandymanTitle = 16;
  public static final int user = 17;
  public static final int viewServiceTypes = 18;
}
