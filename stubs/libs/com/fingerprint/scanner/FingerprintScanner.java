// Stand-in for the fingerprint scanner (a device): capture draws a fingerprint image, its ridges placed by the finger.
package com.fingerprint.scanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

public class FingerprintScanner {

    private static final int WIDTH = 200;
    private static final int HEIGHT = 260;

    public String getSerialNumber() {
        return Build.SERIAL;
    }

    /** One capture: ridges around a core whose place and spacing follow the finger index. */
    public Bitmap capture(int fingerIndex) {
        Bitmap image = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint ridge = new Paint(Paint.ANTI_ALIAS_FLAG);
        ridge.setStyle(Paint.Style.STROKE);
        ridge.setColor(Color.DKGRAY);
        ridge.setStrokeWidth(3);
        float coreX = WIDTH * (0.35f + 0.03f * (fingerIndex % 10));
        float coreY = HEIGHT * 0.45f;
        float spacing = 7 + fingerIndex % 4;
        for (float r = spacing; r < HEIGHT; r += spacing) {
            canvas.drawOval(new RectF(coreX - r, coreY - r * 1.3f, coreX + r, coreY + r * 1.3f), ridge);
        }
        return image;
    }
}
