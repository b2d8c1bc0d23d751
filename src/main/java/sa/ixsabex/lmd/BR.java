/*
 * Integer ids of data binding variables; _all, zero, stands for every variable.
 */
package sa.ixsabex.lmd;

public class BR {
  public static final int _all = 0;

  public static final int order = 1;

  public static final int poolViewModel = 2;

  public static final int releasOrderReasons = 3;
}
