// Stand-in for the TOS client's ProgressEvent: bytes sent so far of the total.
package thirdparty.tos.client.transfer.progress;

public class ProgressEvent {

    private final EventType eventType;
    private final long consumedBytes;
    private final long totalBytes;

    public ProgressEvent(EventType eventType, long consumedBytes, long totalBytes) {
        this.eventType = eventType;
        this.consumedBytes = consumedBytes;
        this.totalBytes = totalBytes;
    }

    public EventType getEventType() { return eventType; }
    public long getConsumedBytes() { return consumedBytes; }
    public long getTotalBytes() { return totalBytes; }
}
