/*
 * Maps each name, such as viewModel or titleText, to a fixed int id, from 0 for _all up to 8 for
 * vm.
 */
package jp.co.ralnotra.android;

public class BR {
  public static final int _all = 0;

  public static final  int dialogViewModel = 1;

  public static final  int orderDetailViewModel = 2;

  public static final  int orderListViewModel = 3;

  public static final  int orderViewModel = 4;

  public static final  int storeViewModel = 5;

  public static final  int titleText = 6;

  public static final  int viewModel = 7;

  public static final  int vm = 8;
}
