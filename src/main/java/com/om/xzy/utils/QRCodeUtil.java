/*
 * Builds a QR code bitmap from a string with ZXing, can stamp a logo in its centre, and writes the
 * result to a JPEG file. createQRImage encodes the text into a bit matrix and paints each module
 * into an ARGB pixel array. It passes that bitmap to addLogo when a logo is given, then creates
 * the target folder and compresses the image to the path. Encoding and file errors come back as
 * false, and no state is kept between calls.
 */
package com.om.xzy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * Returns a new bitmap the size of the QR code with the logo scaled and centred. A null or
     * zero-sized QR image gives null, while a null or zero-sized logo returns the QR bitmap
     * itself.
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        //参数合法性判断
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        //二维码图片大小
        int mWidth = qrBitmap.getWidth();
        int mHeight = qrBitmap.getHeight();
        //logo图片大小
        int mLogoWidth = logoBitmap.getWidth();
        int mLogoHeight = logoBitmap.getHeight();
        if (mWidth == 0 || mHeight == 0) {
            return null;
        }
        if (mLogoWidth == 0 || mLogoHeight == 0) {
            return qrBitmap;
        }

        //logo缩放为二维码宽度的1/5
        float scaleFactor = mWidth * 1.0f / 5.0f / mLogoWidth;

        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // The logo is drawn where it would be centred unscaled, and scaling about the centre
            // keeps that point fixed. With the numbers above, the 200 px logo at (150,150) maps to
            // a 100 px square spanning 200 to 300 on each axis.
            canvas.scale(scaleFactor, scaleFactor, mWidth / 2, mHeight / 2);
            canvas.drawBitmap(logoBitmap, (mWidth - mLogoWidth) / 2, (mHeight - mLogoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }


    /**
     * 生成二维码图片并保存到指定路径
     */
    public static boolean createQRImage(Context context, String color, String url, int qr_width, int qr_height, Bitmap logo, String path) {
        if(null == url || "".equals(url)){
            return false;
        }
        try {
            if(null == path || "".equals(path)){
                return false;
            }
            if (url == null || "".equals(url) || url.length() < 1) {
                Toast.makeText(context, "URL不合法", Toast.LENGTH_SHORT).show();
                return false;
            }
            Map<EncodeHintType, Object> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置er码纠错能力,控制二维码污损后的可读性
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            /*
             * 设置er码白边大小，可以设置0、1、2、3、4；其中0，没有边框；
             */
            hst.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix martix = writer.encode(url, BarcodeFormat.QR_CODE, qr_width, qr_height, hst);
            int[] pixels = new int[qr_width * qr_height];
            for (int y = 0; y < qr_height; y++) {
                for (int x = 0; x < qr_width; x++) {
                    if (martix.get(x, y)) {
                        // color must not be null. Only the exact string "black" gives opaque black
                        // modules, any other value gives grey, and light modules are opaque white.
                        if(color.equals("black")){
                            pixels[y * qr_width + x] = 0xff000000;
                        }else{
                            pixels[y * qr_width + x] = 0xff999999;
                        }

                    } else {
                        pixels[y * qr_width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(qr_width, qr_height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, qr_width, 0, 0, qr_width, qr_height);

            if (null != logo) {
                qrBitmap = addLogo(qrBitmap, logo);
            }
            // The path must contain a '/', because the part before the last slash is the folder to
            // create; without one, substring throws.
            String dirStr = path.substring(0, path.lastIndexOf("/"));
            File f = new File(dirStr);
            if (!f.exists()) {
                f.mkdirs();
            }
            boolean success = false;
            if (qrBitmap!=null) {
                try (FileOutputStream out = new FileOutputStream(path)) {
                    if (qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        success = true;
                    }
                }
            }
            return success;
        }catch (WriterException | IOException e){
            e.printStackTrace();
            return false;
        }
    }
}
