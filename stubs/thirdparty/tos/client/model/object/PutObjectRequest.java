// Stand-in for the TOS client's PutObjectRequest: bucket, key, data and progress listener of an upload.
package thirdparty.tos.client.model.object;

import java.io.InputStream;

import thirdparty.tos.client.transfer.progress.ProgressListener;

public class PutObjectRequest {

    private String bucket;
    private String objectKey;
    private ObjectMetadata metadata = new ObjectMetadata();
    private ProgressListener progressListener;
    private InputStream inputStream;

    public PutObjectRequest setBucket(String bucket) { this.bucket = bucket; return this; }
    public PutObjectRequest setObjectKey(String objectKey) { this.objectKey = objectKey; return this; }
    public PutObjectRequest setMetadata(ObjectMetadata metadata) { this.metadata = metadata; return this; }
    public PutObjectRequest setProgressListener(ProgressListener listener) { this.progressListener = listener; return this; }
    public PutObjectRequest setInputStream(InputStream in) { this.inputStream = in; return this; }

    public String getBucket() { return bucket; }
    public String getObjectKey() { return objectKey; }
    public ObjectMetadata getMetadata() { return metadata; }
    public ProgressListener getProgressListener() { return progressListener; }
    public InputStream getInputStream() { return inputStream; }
}
