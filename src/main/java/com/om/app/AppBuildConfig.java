/*
 * Holds fixed build-time constants: package identifier, debug flag, version name and code, build
 * type, build number, distribution channel and two opaque strings. Every field is static final, so
 * callers read them directly and never create an instance.
 */
package com.om.app;

public final class AppBuildConfig {
  public static final String packageName = "com.om.xzy";
  public static final boolean debug = false;

  public static final String versionName = "1.0.55";
  public static final int versionCode = 55;

  public static final String buildType = "release";

  public static final String buildNumber = "5430852";
  public static final String encryptedKey = "mONzPowmsIkxxTtXUrynQce3wioJXVHClkcwSjSxyWVR7YQxtVfXPHWCk5smeVAwMHj2UCjKM0S5hcxd4IEbds0ipo6fymMEUBZLzyUgByCWAz2cMa08xVf6wFd1QisU8LFRgROyb/CO+CwnUkBU6fgfb3pWw1qWLl5Q4lSfuXFD4KnDv5K0WgTLoGL0JJFGl7/w2BAYhpjZPfy+i85aOArSSwdZx0+r1OQUhE8ON+e+YIqoUarPIMLFAAVrq088tR0Sk5wYL4uIIDOtlBIxD3he6MGetg+rxERbHFTXT/Q=";

  public static final String channel = "huawei";

  public static final String adjust = "953530457";
}
