/*
 * Drives CameraX for a FragmentActivity. startCamera fetches the process camera provider
 * asynchronously, then binds a preview use case and an image-analysis use case for the selected
 * lens to the activity lifecycle on the main thread. Preview frames land in a SurfaceTexture owned
 * by this class, and its creation and frame-available events are forwarded to the registered
 * listeners. Analysis frames are converted to byte arrays for the buffer callback on a single
 * background thread. Zoom, torch and lens switching act on the bound Camera and do nothing before
 * binding; releaseCamera unbinds and frees the texture.
 */
package app.kit.camera.controller;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CameraXController implements  CameraControl {

    private static final String TAG = "CameraXController";

    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1280;

    private final FragmentActivity activity;

    private boolean isFrontCamera;
    private ProcessCameraProvider cameraProvider;
    private Camera camera;
    private Preview preview;
    private ImageAnalysis imageAnalysis;

    private SurfaceTexture surfaceTexture;

    private int orientation;

    private FrameListener frameAvailableListener;

    private int previewWidth = DEFAULT_WIDTH;
    private int previewHeight = DEFAULT_HEIGHT;

    /**
     * One background thread serves both the analyzer and the callback that releases preview
     * Surfaces, so analysis frames are handled one at a time and in order.
     */
    private Executor executor = Executors.newSingleThreadExecutor();

    private PreviewBufferListener frameCallback;

    private PreviewSurfaceListener surfaceListener;


    public CameraXController(@NonNull FragmentActivity activity) {
        Log.d(TAG, "CameraXController: created!");
        this.activity = activity;
        isFrontCamera = true;
        // Nothing else in this class assigns orientation, so the size getters always take their
        // swapped branch.
        orientation = 90;
    }

    /**
     * Rebuilds both use cases from the current size, frame callback and lens flag, and returns
     * early until the provider has arrived. The analyzer captures frameCallback when it is built,
     * so setFrameCallback must be called before binding for buffers to reach it.
     */
    private void bindCameraUseCases() {
        if (cameraProvider == null) {
            return;
        }

        // Unbinding first clears any earlier binding so the new use cases can be bound to the same
        // lifecycle.
        cameraProvider.unbindAll();

        preview = new Preview.Builder()
                .setTargetResolution(new Size(previewWidth, previewHeight))
                .build();
        preview.setSurfaceProvider(this::onSurfaceRequest);

        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(previewWidth, previewHeight))
                .setBackpressureStrategy(0)
                .build();
        imageAnalysis.setAnalyzer(executor, new PreviewCallbackAnalyzer(frameCallback));

        // Lens facing: 0 = front, 1 = back
        CameraSelector selector = new CameraSelector.Builder()
                .requireLensFacing(isFrontCamera ? 0 : 1)
                .build();

        // Stores the bound Camera, which the zoom, torch and flash checks read; until this runs
        // they do nothing or report that there is no flash.
        camera = cameraProvider.bindToLifecycle(activity, selector, preview, imageAnalysis);
    }

    /**
     * Returns the existing texture when there is one, so the resolution of a later request is not
     * applied; a new texture is created only after releaseSurfaceTexture.
     */
    private SurfaceTexture createSurfaceTexture(@NonNull Size size) {
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(0);
            surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            // Detached so that a consumer can attach it to its own GL context with
            // attachToGLContext before updating frames.
            surfaceTexture.detachFromGLContext();
            surfaceTexture.setOnFrameAvailableListener(texture -> dispatchFrameAvailable(texture));
        }
        return surfaceTexture;
    }

    private void releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /**
     * Answers CameraX's request for a preview output by wrapping the shared texture in a new
     * Surface. The Surface is released once CameraX reports its result, and the texture itself
     * stays alive for reuse.
     */
    private void onSurfaceRequest(SurfaceRequest surfaceRequest) {
        SurfaceTexture texture = createSurfaceTexture(surfaceRequest.getResolution());
        Surface surface = new Surface(texture);
        surfaceRequest.provideSurface(surface, executor, result -> {
            surface.release();
        });

        // Runs after the surface is provided and again on each later request, passing the same
        // texture unless it was released in between.
        if (surfaceListener != null) {
            surfaceListener.onSurfaceReady(surfaceTexture);
        }
    }

    /**
     * The listener field is read on every frame, so a listener set after the texture exists still
     * receives events.
     */
    private void dispatchFrameAvailable(SurfaceTexture texture) {
        if (frameAvailableListener != null) {
            frameAvailableListener.onFrameAvailable(texture);
        }
    }

    /**
     * Runs on the main executor after the future completes, so get() returns without waiting; if
     * it throws, cameraProvider stays unset and no binding happens.
     */
    private void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> providerFuture) {
        try {
            cameraProvider = providerFuture.get();
            // Build and bind the camera use cases
            bindCameraUseCases();
        } catch (ExecutionException | InterruptedException e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag, which catching InterruptedException clears.
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }
    }


    @Override
    public void zoomOut() {
        if (null != camera) {
            ZoomState zoomState = (ZoomState) camera.getCameraInfo().getZoomState().getValue();
            // Steps down by 0.1 and is clamped below by zoomState.getMinZoomRatio(); for example, 0.35
            // becomes 0.25.
            float linearZoom = Math.max(zoomState.getMinZoomRatio(), zoomState.getZoomRatio() - 0.1f);
            camera.getCameraControl().setZoomRatio(linearZoom);
        }
    }

    @Override
    public boolean isMeteringLocked() {
        return false;
    }

    @Override
    public void setFrontCamera(boolean front) {
        isFrontCamera = front;
    }

    @Override
    public void setFocusArea(Rect area) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void releaseCamera() {
        // Nulling the provider makes switchCamera and bindCameraUseCases return early until
        // startCamera runs again.
        try {
            if (null != cameraProvider) {
                cameraProvider.unbindAll();
                cameraProvider = null;
            }
            releaseSurfaceTexture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPreviewWidth() {
        // Swaps the stored sizes for 90 and 270 degrees; with the defaults, width reads 1280 and
        // height reads 720.
        if (orientation == 90 || orientation == 270) {
            return previewHeight;
        } else {
            return previewWidth;
        }
    }

    @Override
    public int getPreviewHeight() {
        if (orientation == 90 || orientation == 270) {
            return previewWidth;
        } else {
            return previewHeight;
        }
    }

    @Override
    public void setFrameAvailableListener(FrameListener listener) {
        frameAvailableListener = listener;
    }

    @Override
    public void setTorch(boolean on) {
        // Checks the currently bound camera; with nothing bound, isFlashUnavailable reports true,
        // so the request is logged and dropped.
        if (isFlashUnavailable(isFrontCamera())) {
            Log.e(TAG, "Failed to set flash light: " + on);
            return;
        }

        if (null != camera) {
            camera.getCameraControl().enableTorch(on);
        }
    }

    @Override
    public Rect createFocusArea(float x, float y, int viewWidth, int viewHeight, int areaSize) {
        return null;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public boolean isFlashUnavailable(boolean front) {
        // Answers for whichever camera is currently bound, regardless of the argument.
        if (null != camera) {
            return !camera.getCameraInfo().hasFlashUnit();
        } else {
            return true;
        }
    }

    @Override
    public void setFrameCallback(PreviewBufferListener callback) {
        frameCallback = callback;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void startCamera() {
        // The provider lookup is asynchronous and binding happens later in onCameraProviderReady,
        // so camera is still null right after this returns.
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(activity);

        providerFuture.addListener(() -> {
            onCameraProviderReady(providerFuture);
        }, ContextCompat.getMainExecutor(activity));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void switchCamera() {
        // Requires startCamera to have completed. It reuses the preview and analysis use cases
        // from the last bind, so the surface and analyzer carry over to the other lens.
        if (cameraProvider == null) {
            return;
        }
        // The flag is flipped before the selector is built, so the opposite lens is required.
        setFrontCamera(!isFrontCamera());

        cameraProvider.unbindAll();

        CameraSelector selector = new CameraSelector.Builder()
                .requireLensFacing(isFrontCamera ? 0 : 1)
                .build();

        camera = cameraProvider.bindToLifecycle(activity, selector, preview, imageAnalysis);
    }

    @Override
    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    @Override
    public void setSurfaceListener(PreviewSurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    @Override
    public void zoomIn() {
        if (null != camera) {
            ZoomState zoomState = (ZoomState) camera.getCameraInfo().getZoomState().getValue();
            // Steps up by 0.1 and is clamped above by zoomState.getMaxZoomRatio().
            float linearZoom = Math.min(zoomState.getMaxZoomRatio(), zoomState.getZoomRatio() + 0.1f);
            // For example, a ratio of 1.0 with a maximum of 1.05 is set to 1.05.
            camera.getCameraControl().setZoomRatio(linearZoom);
        }
    }


}
