// Stand-in for AutoSize: marks an activity whose density is left as the system set it.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
