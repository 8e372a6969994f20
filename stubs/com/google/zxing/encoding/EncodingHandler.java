// Stand-in for the zxing Android port's EncodingHandler (not in zxing core): draws a QR code Bitmap from zxing core's QRCodeWriter, optionally with a logo in the middle.
package com.google.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class EncodingHandler {
    private EncodingHandler() {
    }

    /** A size x size black-on-white QR code of content. */
    public static Bitmap createQRCode(String content, int size) {
        BitMatrix matrix = encode(content, size, size, ErrorCorrectionLevel.M);
        return toBitmap(toPixels(matrix), matrix.getWidth(), matrix.getHeight());
    }

    /**
     * A width x height QR code of content with logo scaled into its middle fifth; the code uses
     * the highest error correction so it still reads with the logo over it.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        BitMatrix matrix = encode(content, width, height, ErrorCorrectionLevel.H);
        int[] pixels = toPixels(matrix);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            drawLogo(pixels, matrix.getWidth(), matrix.getHeight(), logo);
        }
        return toBitmap(pixels, matrix.getWidth(), matrix.getHeight());
    }

    /** Scales the logo (nearest pixel) into the middle fifth, blending it by its alpha. */
    private static void drawLogo(int[] pixels, int width, int height, Bitmap logo) {
        int logoWidth = Math.max(1, width / 5);
        int logoHeight = Math.max(1, height / 5);
        int left = (width - logoWidth) / 2;
        int top = (height - logoHeight) / 2;
        if (Build.VERSION.SDK_INT >= 26 && logo.getConfig() == Bitmap.Config.HARDWARE) {
            // A hardware bitmap's pixels cannot be read directly.
            logo = logo.copy(Bitmap.Config.ARGB_8888, false);
        }
        int[] source = new int[logo.getWidth() * logo.getHeight()];
        logo.getPixels(source, 0, logo.getWidth(), 0, 0, logo.getWidth(), logo.getHeight());
        for (int y = 0; y < logoHeight; y++) {
            int sy = y * logo.getHeight() / logoHeight;
            for (int x = 0; x < logoWidth; x++) {
                int sx = x * logo.getWidth() / logoWidth;
                int index = (top + y) * width + left + x;
                pixels[index] = blend(source[sy * logo.getWidth() + sx], pixels[index]);
            }
        }
    }

    private static int blend(int over, int under) {
        int alpha = Color.alpha(over);
        if (alpha == 255) {
            return over;
        }
        int red = (Color.red(over) * alpha + Color.red(under) * (255 - alpha)) / 255;
        int green = (Color.green(over) * alpha + Color.green(under) * (255 - alpha)) / 255;
        int blue = (Color.blue(over) * alpha + Color.blue(under) * (255 - alpha)) / 255;
        return Color.rgb(red, green, blue);
    }

    private static BitMatrix encode(String content, int width, int height, ErrorCorrectionLevel level) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("cannot encode as a QR code: " + content, e);
        }
    }

    private static int[] toPixels(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return pixels;
    }

    private static Bitmap toBitmap(int[] pixels, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
