// Stand-in for the TOS client's ProgressListener.
package thirdparty.tos.client.transfer.progress;

public interface ProgressListener {
    void onProgress(ProgressEvent event);
}
