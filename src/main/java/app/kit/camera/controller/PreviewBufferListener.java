/*
 * Callback interface receiving each raw preview frame as a byte array.
 */
package app.kit.camera.controller;

public interface PreviewBufferListener {

    void onPreviewBuffer(byte[] data);
}
