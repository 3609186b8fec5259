/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing), a library no registry serves.
 * Only the members the app calls are here; QR codes are made with the zxing core library.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {

    /** Argument of CaptureFragment: the layout it shows. */
    public static final String LAYOUT_ID = "layout_id";

    /**
     * Result of decoding a picture handed to CaptureFragment.decode.
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Makes a w by h QR code picture of text, black on white. A logo, when given, is drawn in
     * the middle at a fifth of the width.
     *
     * @return the picture, or null when the text cannot be encoded
     */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (logo != null) {
                int logoW = w / 5;
                int logoH = logoW * logo.getHeight() / Math.max(1, logo.getWidth());
                int left = (w - logoW) / 2;
                int top = (h - logoH) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoW, top + logoH), null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Gives the fragment the layout it shows in place of a camera preview. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * Turns the torch of the scanning camera on or off. This stand-in opens no camera, so there
     * is no torch to switch.
     */
    public static void isLightEnable(boolean isEnable) {
    }
}
