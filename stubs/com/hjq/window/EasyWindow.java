// Stand-in for EasyWindow: the floating-window type callers hold (they only keep a reference to it).
package com.hjq.window;

public class EasyWindow<X extends EasyWindow<?>> {
}
