/*
 * Part of the small working replacement for the app's own backend, for local runs and tests:
 * the images it makes itself (placeholder covers) and the visible transform each AI task kind
 * applies to the uploaded picture(s).
 */
package stubs.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    /** A solid-colour PNG with a slightly darker frame, so placeholders are told apart. */
    static byte[] solidPng(String hex, int width, int height) {
        Color colour = Color.decode(hex);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour.darker());
        g.fillRect(0, 0, width, height);
        int frame = Math.max(2, Math.min(width, height) / 20);
        g.setColor(colour);
        g.fillRect(frame, frame, width - 2 * frame, height - 2 * frame);
        g.dispose();
        return png(image);
    }

    /**
     * A 512x512 lookup table as GPUImage's lookup filter reads it (8x8 squares of 64x64; blue picks
     * the square, red and green the cell), mapping each colour through the named effect:
     * "invert" (the negative) or "mono" (the grey of the colour's luminance).
     */
    static byte[] lookupPng(String effect) {
        BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 512; y++) {
            for (int x = 0; x < 512; x++) {
                int r = (x % 64) * 255 / 63, g = (y % 64) * 255 / 63, b = ((y / 64) * 8 + x / 64) * 255 / 63;
                if (effect.equals("invert")) {
                    r = 255 - r; g = 255 - g; b = 255 - b;
                } else if (effect.equals("mono")) {
                    r = g = b = clamp((int) Math.round(r * 0.299 + g * 0.587 + b * 0.114));
                }
                image.setRGB(x, y, rgb(r, g, b));
            }
        }
        return png(image);
    }

    static BufferedImage decode(byte[] bytes) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            throw new IOException("not an image");
        }
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return rgb;
    }

    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static BufferedImage scale(BufferedImage src, int width, int height) {
        BufferedImage out = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(src, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    /** AI art: sepia tone, then posterized to a few levels per channel. */
    static BufferedImage art(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int p = src.getRGB(x, y);
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                int sr = clamp((int) (0.393 * r + 0.769 * g + 0.189 * b));
                int sg = clamp((int) (0.349 * r + 0.686 * g + 0.168 * b));
                int sb = clamp((int) (0.272 * r + 0.534 * g + 0.131 * b));
                out.setRGB(x, y, rgb(posterize(sr), posterize(sg), posterize(sb)));
            }
        }
        return out;
    }

    /** Age change: grayscale with film grain, the grain seeded by the task. */
    static BufferedImage aged(BufferedImage src, long seed) {
        Random random = new Random(seed);
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int p = src.getRGB(x, y);
                int grey = (int) (0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff));
                int v = clamp(grey + (int) (random.nextGaussian() * 18));
                out.setRGB(x, y, rgb(v, v, v));
            }
        }
        return out;
    }

    /** AI photo: a colour shift (channels rotated and warmed). */
    static BufferedImage colourShift(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int p = src.getRGB(x, y);
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                out.setRGB(x, y, rgb(clamp(b + 30), r, clamp(g - 20)));
            }
        }
        return out;
    }

    /** AI baby: the two parents blended half and half, at the first parent's size. */
    static BufferedImage blend(BufferedImage first, BufferedImage second) {
        BufferedImage other = scale(second, first.getWidth(), first.getHeight());
        BufferedImage out = new BufferedImage(first.getWidth(), first.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < first.getHeight(); y++) {
            for (int x = 0; x < first.getWidth(); x++) {
                int a = first.getRGB(x, y), b = other.getRGB(x, y);
                out.setRGB(x, y, rgb((((a >> 16) & 0xff) + ((b >> 16) & 0xff)) / 2,
                        (((a >> 8) & 0xff) + ((b >> 8) & 0xff)) / 2,
                        ((a & 0xff) + (b & 0xff)) / 2));
            }
        }
        return out;
    }

    private static int posterize(int v) {
        return (v / 64) * 85;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static int rgb(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }
}
