// Stand-in for the TOS client's progress EventType.
package thirdparty.tos.client.transfer.progress;

public enum EventType {
    DATA_TRANSFER_STARTED, DATA_TRANSFER_RW, DATA_TRANSFER_SUCCEED
}
