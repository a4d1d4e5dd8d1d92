/*
 * Abstract base for OpenGL ES 2.0 filters that draw one textured quad covering the viewport. The
 * constructor fills the vertex and texture coordinate buffers without making GL calls, so it can
 * run before a context exists. initProgram or initProgramFromAssets must then run on the GL thread
 * to compile and link the shaders and look up their handles. render depends on those handles: it
 * clears the screen, makes the program current, uploads the MVP matrix, binds the texture and
 * draws the quad. Subclasses supply onDrawFrame and onSizeChanged, which are reached only through
 * the final drawFrame and setSize.
 */
package com.om.camera;

import android.content.res.Resources;
import android.opengl.GLES20;
import android.util.SparseArray;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public abstract class BaseFilter {
    private static final String DEFAULT_NAME = "BaseFilter";
    /**
     * A single shared instance: getIdentityMatrix returns it as is, and writing into it would
     * change it for every filter. The constructor copies it so that each filter's mvpMatrix can be
     * edited on its own.
     */
    public static final float[] IDENTITY_MATRIX = MatrixUtils.identityMatrix();
    private SparseArray<boolean[]> boolCache;
    private SparseArray<float[]> floatCache;
    private SparseArray<int[]> intCache;
    protected int matrixHandle;
    /**
     * A column-major 4x4 matrix of 16 floats, sent untransposed to the vMatrix uniform on every
     * render.
     */
    private float[] mvpMatrix;
    protected int outputTextureId;
    protected int positionHandle;
    protected int program;
    protected Resources resources;
    protected FloatBuffer texCoordBuffer;
    protected int texCoordHandle;
    protected int textureHandle;
    /**
     * A plain unit index n, where 0 means GL_TEXTURE0; see bindTexture.
     */
    private int textureUnit;
    /**
     * The texture that bindTexture binds. It stays 0 until setBoundTextureId is called.
     */
    private int boundTextureId;
    private float[] texCoords;
    protected FloatBuffer vertexBuffer;
    private float[] vertexCoords;

    /**
     * The base class reports -1; a subclass overrides this to give its own type.
     */
    public int getFilterType() {
        return -1;
    }

    protected abstract void onDrawFrame();

    protected abstract void onSizeChanged(int width, int height);

    public BaseFilter(Resources res) {
        this.outputTextureId = 0;
        this.mvpMatrix = Arrays.copyOf(IDENTITY_MATRIX, 16);
        this.textureUnit = 0;
        // Clip-space corners in the order top-left, bottom-left, top-right, bottom-right. This
        // zigzag order is what drawQuad's triangle strip needs to form two triangles.
        this.vertexCoords = new float[]{-1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, -1.0f};
        // Pairs with vertexCoords point for point, so texture v=1 lies at the top of the quad. An
        // image stored bottom-up, as GL textures are, therefore appears upright.
        this.texCoords = new float[]{0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f};
        this.resources = res;
        initBuffers();
    }

    /**
     * Returns 0 on any compile, create or link failure.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        // The vertex stage is compiled first. If it fails, the method returns before the fragment
        // stage is tried.
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int pixelShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            return program;
        }
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, pixelShader);
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // Only GL_TRUE counts as success. On failure the program is deleted and 0 is returned, as
        // for every other failure here.
        if (linkStatus[0] == GLES20.GL_TRUE) {
            return program;
        }
        log(1, "Could not link program:" + GLES20.glGetProgramInfoLog(program));
        GLES20.glDeleteProgram(program);
        return 0;
    }

    public float[] getVertexCoords() {
        return this.vertexCoords;
    }

    protected void initBuffers() {
        // 32 bytes hold 8 floats at 4 bytes each, which is four (x, y) pairs. The buffer is direct
        // and in native byte order because GL reads it outside the Java heap. Putting an array
        // longer than 8 floats throws BufferOverflowException.
        ByteBuffer vb = ByteBuffer.allocateDirect(32);
        vb.order(ByteOrder.nativeOrder());
        this.vertexBuffer = vb.asFloatBuffer();
        // put leaves the position at 8. The next line rewinds it to 0 so that
        // glVertexAttribPointer starts reading at the first float.
        this.vertexBuffer.put(this.vertexCoords);
        ((Buffer) this.vertexBuffer).position(0);
        ByteBuffer tb = ByteBuffer.allocateDirect(32);
        tb.order(ByteOrder.nativeOrder());
        this.texCoordBuffer = tb.asFloatBuffer();
        this.texCoordBuffer.put(this.texCoords);
        ((Buffer) this.texCoordBuffer).position(0);
    }

    protected void uploadMvpMatrix() {
        GLES20.glUniformMatrix4fv(this.matrixHandle, 1, false, this.mvpMatrix, 0);
    }

    protected void useProgram() {
        GLES20.glUseProgram(this.program);
    }

    public final void setSize(int width, int height) {
        onSizeChanged(width, height);
    }

    /**
     * Must run after useProgram, because glUniform1i writes into whichever program is currently in
     * use.
     */
    protected void bindTexture() {
        // Unit n selects GL_TEXTURE0 + n. The sampler uniform takes the plain unit index n, not
        // the enum.
        GLES20.glActiveTexture(this.textureUnit + GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getBoundTextureId());
        GLES20.glUniform1i(this.textureHandle, this.textureUnit);
    }

    /**
     * Each attribute is 2 tightly packed floats (stride 0). Four vertices are drawn as a triangle
     * strip, giving two triangles that cover the quad.
     */
    protected void drawQuad() {
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glVertexAttribPointer(this.positionHandle, 2, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, this.texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The attribute arrays are disabled after drawing, so the state enabled here does not
        // carry into other draws on the same context.
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
    }

    /**
     * The order matters: uploadMvpMatrix and bindTexture both set uniforms, so useProgram has to
     * come before them.
     */
    public void render() {
        clearScreen();
        useProgram();
        uploadMvpMatrix();
        bindTexture();
        drawQuad();
    }

    public final void drawFrame() {
        onDrawFrame();
    }

    protected void clearScreen() {
        // Clears to opaque white.
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        // The depth buffer is cleared along with the colour buffer.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    public static float[] getIdentityMatrix() {
        return IDENTITY_MATRIX;
    }

    protected final void initProgramFromAssets(String vertexFileName, String fragmentFileName) {
        // readAssetText returns null when an asset cannot be opened or read, and that null is
        // passed on unchanged as shader source.
        initProgram(readAssetText(this.resources, vertexFileName), readAssetText(this.resources, fragmentFileName));
    }

    protected final void initProgram(String vertexSource, String fragmentSource) {
        // createProgram returns 0 on failure. The lookups below use fixed names, so the shaders
        // must declare attributes vPosition and vCoord and uniforms vMatrix and vTexture. A name
        // that is absent or optimised away gives -1.
        this.program = createProgram(vertexSource, fragmentSource);
        this.positionHandle = GLES20.glGetAttribLocation(this.program, "vPosition");
        this.texCoordHandle = GLES20.glGetAttribLocation(this.program, "vCoord");
        this.matrixHandle = GLES20.glGetUniformLocation(this.program, "vMatrix");
        this.textureHandle = GLES20.glGetUniformLocation(this.program, "vTexture");
    }

    /**
     * Returns 0 if the shader cannot be created or fails to compile.
     */
    public static int compileShader(int type, String source) {
        // glCreateShader returns 0 when no shader object can be made, and that 0 is passed
        // straight back.
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return shader;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // Any non-zero status is treated as a successful compile.
        if (compiled[0] != 0) {
            return shader;
        }
        log(1, "Could not compile shader:" + type);
        log(1, "GLES20 Error:" + GLES20.glGetShaderInfoLog(shader));
        GLES20.glDeleteShader(shader);
        return 0;
    }

    /**
     * Reads the asset in 1024-byte chunks, turning each chunk into a String with the platform
     * default charset. Any exception, including a missing file, makes the method return null
     * instead of throwing. CRLF line endings become LF before the text is returned.
     */
    public static String readAssetText(Resources resource, String fileName) {
        StringBuilder body = new StringBuilder();
        try (InputStream inputStream = resource.getAssets().open(fileName)) {
            byte[] bytes = new byte[1024];
            while (true) {
                int i = inputStream.read(bytes);
                if (-1 == i) {
                    break;
                }
                body.append(new String(bytes, 0, i));
            }
        } catch (Exception e) {
            return null;
        }
        return body.toString().replaceAll("\\r\\n", "\n");
    }

    public int getOutputTextureId() {
        return this.outputTextureId;
    }

    public float[] getTexCoords() {
        return this.texCoords;
    }

    public int getTextureHandle() {
        return this.textureHandle;
    }

    /**
     * Returns the live array, so MatrixUtils methods can modify it in place and the change takes
     * effect at the next render.
     */
    public float[] getMvpMatrix() {
        return this.mvpMatrix;
    }

    /**
     * Only replaces the array. vertexBuffer keeps the old coordinates until initBuffers runs
     * again.
     */
    public void setVertexCoords(float[] vertexCoords) {
        this.vertexCoords = vertexCoords;
    }

    /**
     * Only replaces the array. texCoordBuffer is not refilled until initBuffers runs again.
     */
    public void setTexCoords(float[] texCoords) {
        this.texCoords = texCoords;
    }

    public void setTextureHandle(int textureHandle) {
        this.textureHandle = textureHandle;
    }

    /**
     * Stores the caller's array itself, so later writes by the caller show up at the next
     * uploadMvpMatrix.
     */
    public void setMvpMatrix(float[] mvpMatrix) {
        this.mvpMatrix = mvpMatrix;
    }

    /**
     * Takes a unit index such as 1, not GL_TEXTURE1.
     */
    public void setTextureUnit(int textureUnit) {
        this.textureUnit = textureUnit;
    }

    public FloatBuffer getVertexBuffer() {
        return this.vertexBuffer;
    }

    public int getTextureUnit() {
        return this.textureUnit;
    }

    public FloatBuffer getTexCoordBuffer() {
        return this.texCoordBuffer;
    }

    public int getMatrixHandle() {
        return this.matrixHandle;
    }

    public void setVertexBuffer(FloatBuffer vertexBuffer) {
        this.vertexBuffer = vertexBuffer;
    }

    public void setOutputTextureId(int outputTextureId) {
        this.outputTextureId = outputTextureId;
    }

    public void setMatrixHandle(int matrixHandle) {
        this.matrixHandle = matrixHandle;
    }

    public void setTexCoordBuffer(FloatBuffer texCoordBuffer) {
        this.texCoordBuffer = texCoordBuffer;
    }

    public static String getDefaultName() {
        return DEFAULT_NAME;
    }

    // Logging is a no-op.
    public static void log(int level, Object logMessage) {
    }

    public int getProgram() {
        return this.program;
    }

    public int getTexCoordHandle() {
        return this.texCoordHandle;
    }

    public Resources getResources() {
        return this.resources;
    }

    public void setFloatCache(SparseArray<float[]> floatCache) {
        this.floatCache = floatCache;
    }

    public void setIntCache(SparseArray<int[]> intCache) {
        this.intCache = intCache;
    }

    public void setBoolCache(SparseArray<boolean[]> boolCache) {
        this.boolCache = boolCache;
    }

    public SparseArray<float[]> getFloatCache() {
        return this.floatCache;
    }

    public SparseArray<int[]> getIntCache() {
        return this.intCache;
    }

    public SparseArray<boolean[]> getBoolCache() {
        return this.boolCache;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public void setProgram(int program) {
        this.program = program;
    }

    public void setPositionHandle(int positionHandle) {
        this.positionHandle = positionHandle;
    }

    public void setTexCoordHandle(int texCoordHandle) {
        this.texCoordHandle = texCoordHandle;
    }

    public int getPositionHandle() {
        return this.positionHandle;
    }

    /**
     * bindTexture binds this id on every render.
     */
    public void setBoundTextureId(int boundTextureId) {
        this.boundTextureId = boundTextureId;
    }

    public int getBoundTextureId() {
        return this.boundTextureId;
    }
}
