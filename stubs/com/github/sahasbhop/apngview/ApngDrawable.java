// Stand-in for apng-view's (com.github.sahasbhop:apng-view) ApngDrawable, which no registry serves here. Written from
// its callers: an animated PNG as a Drawable (start / stop / isRunning, a number of plays, freeing the frames). decode
// splits the APNG into its frames (each rebuilt as a plain PNG for BitmapFactory) and composes them on a canvas by their
// offsets and blend and dispose operations.
package com.github.sahasbhop.apngview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * decode reads the PNG chunks, flattens each frame onto one canvas bitmap, and passes the finished
 * bitmaps and their delays to the private constructor. Playback runs through the view's scheduler:
 * start queues run after the first delay, and each run shows the next frame and queues itself
 * again. The fields current, played and running carry that state between calls. A play counts once
 * the last frame has shown, so with numPlays 2 and three frames the animation stops after two
 * passes. An image with fewer than two frames never starts.
 */
public class ApngDrawable extends Drawable implements Animatable, Runnable {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<Bitmap> frames;
    private final List<Integer> delays;
    private final int width;
    private final int height;
    private int numPlays;
    private int current;
    private int played;
    private boolean running;

    private ApngDrawable(List<Bitmap> frames, List<Integer> delays, int width, int height, int numPlays) {
        this.frames = frames;
        this.delays = delays;
        this.width = width;
        this.height = height;
        this.numPlays = numPlays;
    }

    /** The ApngDrawable an ImageView shows, or null. */
    public static ApngDrawable getFromView(View view) {
        if (!(view instanceof ImageView)) return null;
        Drawable drawable = ((ImageView) view).getDrawable();
        return drawable instanceof ApngDrawable ? (ApngDrawable) drawable : null;
    }

    /** How many times the animation runs; 0 repeats it until stopped. */
    public void setNumPlays(int numPlays) {
        this.numPlays = numPlays;
    }

    @Override
    public void start() {
        if (running || frames.size() < 2) return;
        running = true;
        played = 0;
        current = 0;
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + delays.get(0));
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) return;
        if (current == frames.size() - 1) {
            played++;
            if (numPlays > 0 && played >= numPlays) {
                running = false;
                return;
            }
        }
        current = (current + 1) % frames.size();
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + delays.get(current));
    }

    /** Stops and frees the frames; the drawable shows nothing after this. */
    public void recycleBitmaps() {
        stop();
        for (Bitmap frame : frames) frame.recycle();
        frames.clear();
    }

    @Override
    public void draw(Canvas canvas) {
        if (frames.isEmpty()) return;
        Bitmap frame = frames.get(Math.min(current, frames.size() - 1));
        if (!frame.isRecycled()) canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    // ---- decoding ----

    private static final class FrameControl {
        int width, height, x, y, delayMs, dispose, blend;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    static ApngDrawable decode(Resources resources, byte[] png) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(png);
        for (byte b : SIGNATURE) {
            if (in.get() != b) throw new IOException("Not a PNG");
        }
        byte[] ihdr = null;
        int numPlays = 0;
        boolean animated = false;
        ByteArrayOutputStream shared = new ByteArrayOutputStream();
        List<FrameControl> controls = new ArrayList<>();
        FrameControl control = null;
        boolean seenData = false;
        while (in.remaining() >= 12) {
            int length = in.getInt();
            byte[] typeBytes = new byte[4];
            in.get(typeBytes);
            String type = new String(typeBytes, StandardCharsets.US_ASCII);
            byte[] data = new byte[length];
            in.get(data);
            in.getInt();
            ByteBuffer chunk = ByteBuffer.wrap(data);
            switch (type) {
                case "IHDR":
                    ihdr = data;
                    break;
                case "acTL":
                    animated = true;
                    chunk.getInt();
                    numPlays = chunk.getInt();
                    break;
                case "fcTL":
                    control = new FrameControl();
                    chunk.getInt();
                    control.width = chunk.getInt();
                    control.height = chunk.getInt();
                    control.x = chunk.getInt();
                    control.y = chunk.getInt();
                    int num = chunk.getShort() & 0xffff;
                    int den = chunk.getShort() & 0xffff;
                    control.delayMs = Math.max(10, num * 1000 / (den == 0 ? 100 : den));
                    control.dispose = chunk.get();
                    control.blend = chunk.get();
                    controls.add(control);
                    break;
                case "IDAT":
                    seenData = true;
                    if (control != null) control.data.write(data);
                    break;
                case "fdAT":
                    if (control != null) control.data.write(data, 4, data.length - 4);
                    break;
                case "IEND":
                    break;
                default:
                    if (!seenData) writeChunk(shared, type, data);
            }
        }
        if (ihdr == null) throw new IOException("No IHDR");
        int width = ByteBuffer.wrap(ihdr).getInt(0);
        int height = ByteBuffer.wrap(ihdr).getInt(4);
        List<Bitmap> frames = new ArrayList<>();
        List<Integer> delays = new ArrayList<>();
        if (!animated || controls.isEmpty()) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            if (bitmap == null) throw new IOException("Undecodable PNG");
            frames.add(bitmap);
            delays.add(0);
            return new ApngDrawable(frames, delays, width, height, 0);
        }
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint clear = new Paint();
        clear.setXfermode(new android.graphics.PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (FrameControl c : controls) {
            byte[] framePng = framePng(ihdr, c, shared.toByteArray());
            Bitmap part = BitmapFactory.decodeByteArray(framePng, 0, framePng.length);
            if (part == null) throw new IOException("Undecodable APNG frame");
            Bitmap previous = c.dispose == 2 ? canvasBitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
            if (c.blend == 0) canvas.drawRect(c.x, c.y, c.x + c.width, c.y + c.height, clear);
            canvas.drawBitmap(part, c.x, c.y, null);
            part.recycle();
            frames.add(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false));
            delays.add(c.delayMs);
            if (c.dispose == 1) {
                canvas.drawRect(c.x, c.y, c.x + c.width, c.y + c.height, clear);
            } else if (previous != null) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                canvas.drawBitmap(previous, 0, 0, null);
                previous.recycle();
            }
        }
        canvasBitmap.recycle();
        return new ApngDrawable(frames, delays, width, height, numPlays);
    }

    /** A plain PNG of one frame: the header at the frame's size, the shared chunks, its data. */
    private static byte[] framePng(byte[] ihdr, FrameControl c, byte[] sharedChunks) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(SIGNATURE);
        byte[] header = ihdr.clone();
        ByteBuffer.wrap(header).putInt(0, c.width).putInt(4, c.height);
        writeChunk(out, "IHDR", header);
        out.write(sharedChunks);
        writeChunk(out, "IDAT", c.data.toByteArray());
        writeChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
