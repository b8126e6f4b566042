/*
 * Gives each bindable property name a fixed int id from 0 to 12. DataBinderMapperImpl's
 * InnerBrLookup maps these same ids back to the same names.
 */
package com.example.liveearthmap;

public class BR {
  public static final int _all = 0;

  public static final int area = 1;

  public static final int callingCode = 2;

  public static final int capital = 3;

  public static final int countryName = 4;

  public static final int currency = 5;

  public static final int flag = 6;

  public static final int language = 7;

  public static final int population = 8;

  public static final int radioName = 9;

  public static final int region = 10;

  public static final int timeZone = 11;

  public static final int viewModel = 12;
}
