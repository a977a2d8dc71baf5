/*
 * Stand-in for the scan-code module's QrCodeRenderer (com.liang.scancode.zxing.utils, a local module
 * no registry serves): draws a QR code picture from its content with ZXing's encoder (served zxing
 * core), with the colours, corner markers and logo the Builder sets. Rendering runs on the calling
 * thread and reports to the Callback before render returns.
 */
package com.liang.scancode.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeRenderer {

    public interface Callback {

        void onSuccess(Builder builder, Bitmap bitmap);

        void onError(Builder builder, Exception e);
    }

    public static class Builder {

        private String content;
        private int size = 400;
        private int margin;
        private float logoRatio = 1f;
        private int foregroundColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;
        private Bitmap logoBitmap;
        private boolean hasLogoBorder;
        private boolean enableLogoEffects;
        private boolean finderCircular;
        private boolean smallBorders;
        private int finderColor = Color.BLACK;
        private Bitmap finderImage;
        private int finderImageSize = 7;
        private int finderMargin;
        private float logoBorderWidth;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /** Side of the square picture, px. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /** Background left around the code, px. */
        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        /** Logo side as a share of a fifth of the code (1 = a fifth). */
        public Builder logoRatio(float logoRatio) {
            this.logoRatio = logoRatio;
            return this;
        }

        public Builder foregroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** Picture drawn in the middle of the code, or null for none. */
        public Builder logoBitmap(Bitmap logoBitmap) {
            this.logoBitmap = logoBitmap;
            return this;
        }

        /** Background-coloured frame around the logo. */
        public Builder hasLogoBorder(boolean hasLogoBorder) {
            this.hasLogoBorder = hasLogoBorder;
            return this;
        }

        /** Shadow under the logo. */
        public Builder enableLogoEffects(boolean enableLogoEffects) {
            this.enableLogoEffects = enableLogoEffects;
            return this;
        }

        /** Corner markers as rings with a dot instead of squares. */
        public Builder finderCircular(boolean finderCircular) {
            this.finderCircular = finderCircular;
            return this;
        }

        /** Modules drawn smaller than their cell, leaving thin gaps. */
        public Builder smallBorders(boolean smallBorders) {
            this.smallBorders = smallBorders;
            return this;
        }

        /** Colour of the three corner markers. */
        public Builder finderColor(int finderColor) {
            this.finderColor = finderColor;
            return this;
        }

        /** Picture drawn in place of each corner marker, or null. */
        public Builder finderImage(Bitmap finderImage) {
            this.finderImage = finderImage;
            return this;
        }

        /** Side of the corner-marker picture, in modules (a marker is 7). */
        public Builder finderImageSize(int finderImageSize) {
            this.finderImageSize = finderImageSize;
            return this;
        }

        /** Px trimmed off each side of the corner-marker picture. */
        public Builder finderMargin(int finderMargin) {
            this.finderMargin = finderMargin;
            return this;
        }

        /** Width of the logo frame, in modules. */
        public Builder logoBorderWidth(float logoBorderWidth) {
            this.logoBorderWidth = logoBorderWidth;
            return this;
        }

        public void render(Callback callback) {
            Bitmap bitmap;
            try {
                bitmap = draw();
            } catch (Exception e) {
                callback.onError(this, e);
                return;
            }
            callback.onSuccess(this, bitmap);
        }

        private Bitmap draw() throws Exception {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints);
            int modules = matrix.getWidth();
            float cell = (size - 2f * margin) / modules;

            // modules and square corner markers go in as pixels; round markers and pictures are
            // drawn over them
            boolean squareFinders = !finderCircular && finderImage == null;
            int[] pixels = new int[size * size];
            java.util.Arrays.fill(pixels, backgroundColor);
            float inset = smallBorders ? cell * 0.1f : 0f;
            for (int y = 0; y < modules; y++) {
                for (int x = 0; x < modules; x++) {
                    boolean finder = inFinder(x, y, modules);
                    if (!matrix.get(x, y) || (finder && !squareFinders)) {
                        continue;
                    }
                    int color = finder ? finderColor : foregroundColor;
                    float shrink = finder ? 0f : inset;
                    int left = Math.round(margin + x * cell + shrink);
                    int top = Math.round(margin + y * cell + shrink);
                    int right = Math.round(margin + (x + 1) * cell - shrink);
                    int bottom = Math.round(margin + (y + 1) * cell - shrink);
                    for (int row = top; row < bottom; row++) {
                        java.util.Arrays.fill(pixels, row * size + left, row * size + right, color);
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            Canvas canvas = new Canvas(bitmap);
            if (!squareFinders) {
                drawFinder(canvas, margin, margin, cell);
                drawFinder(canvas, margin + (modules - 7) * cell, margin, cell);
                drawFinder(canvas, margin, margin + (modules - 7) * cell, cell);
            }
            if (logoBitmap != null) {
                drawLogo(canvas, cell, modules);
            }
            return bitmap;
        }

        private static boolean inFinder(int x, int y, int modules) {
            return (x < 7 && y < 7) || (x >= modules - 7 && y < 7) || (x < 7 && y >= modules - 7);
        }

        private void drawFinder(Canvas canvas, float left, float top, float cell) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (finderImage != null) {
                float side = Math.min(7, finderImageSize <= 0 ? 7 : finderImageSize) * cell;
                float offset = (7 * cell - side) / 2f;
                RectF dst = new RectF(left + offset + finderMargin, top + offset + finderMargin,
                        left + offset + side - finderMargin, top + offset + side - finderMargin);
                canvas.drawBitmap(finderImage, null, dst, paint);
                return;
            }
            paint.setColor(finderColor);
            float side = 7 * cell;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(cell);
            canvas.drawCircle(left + side / 2f, top + side / 2f, side / 2f - cell / 2f, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(left + side / 2f, top + side / 2f, 1.5f * cell, paint);
        }

        private void drawLogo(Canvas canvas, float cell, int modules) {
            float side = modules * cell / 5f * logoRatio;
            float left = (size - side) / 2f;
            float top = (size - side) / 2f;
            RectF dst = new RectF(left, top, left + side, top + side);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (hasLogoBorder || enableLogoEffects) {
                float border = hasLogoBorder ? logoBorderWidth * cell : 0f;
                RectF frame = new RectF(dst.left - border, dst.top - border, dst.right + border, dst.bottom + border);
                Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                framePaint.setColor(backgroundColor);
                if (enableLogoEffects) {
                    framePaint.setShadowLayer(cell, 0, cell / 2f, Color.argb(96, 0, 0, 0));
                }
                canvas.drawRoundRect(frame, cell, cell, framePaint);
            }
            canvas.drawBitmap(logoBitmap, null, dst, paint);
        }
    }
}
