// Stand-in for the TOS client's ObjectMetadata: the object's length.
package thirdparty.tos.client.model.object;

public class ObjectMetadata {

    private long contentLength = -1;

    public ObjectMetadata setContentLength(long contentLength) {
        this.contentLength = contentLength;
        return this;
    }

    public long getContentLength() {
        return contentLength;
    }
}
