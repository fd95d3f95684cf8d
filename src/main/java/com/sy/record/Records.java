package com.sy.record;

/**
 * Records obtained and not yet seen on the records tab: the badge's count.
 */
public final class Records {

  public static int newCount;
}
