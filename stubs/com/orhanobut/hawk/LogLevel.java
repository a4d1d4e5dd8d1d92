// Stand-in for Hawk 1.x LogLevel.
package com.orhanobut.hawk;

public enum LogLevel {
    NONE, FULL
}
