/*
 * Holds a single resource id constant, keep, under Ids.
 */
package com.bramerel.iap;

public final class IapResources {
  private IapResources() {
  }

  public static final class Ids {

    public static final int keep = 0x7f110007;

    private Ids() {
    }
  }
}
