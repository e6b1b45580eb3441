/*
 * GPUImage filter that recolors only the pixels whose hue falls inside a chosen window. The
 * fragment shader converts each pixel to HSL, shifts its hue by an amount that tapers to zero at
 * the window edges, scales saturation, offsets lightness and converts back. The Java side keeps
 * five float parameters in fields and looks up their uniform locations in onInit, once the program
 * exists. onInitialized then pushes every stored value again, so parameters set before
 * initialization still reach the shader.
 */
package welvenex;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class HueSaturationFilter extends GPUImageFilter {

    /**
     * These defaults are neutral: hue 0 adds no shift, saturation 1 keeps saturation, and
     * lightness 0.5 adds 0.5 - 0.5 = 0. With minHue and maxHue both 0, no pixel passes the strict
     * minHue < h < maxHue test.
     */
    private float hue = 0.0f;
    private float saturation = 1.0f;
    private float lightness = 0.5f;
    private float minHue = 0.0f;
    private float maxHue = 0.0f;
    /**
     * Uniform locations are valid only after onInit; until then they hold 0.
     */
    private int hueLocation;
    private int saturationLocation;
    private int lightnessLocation;
    private int minHueLocation;
    private int maxHueLocation;

    /**
     * rgb2hsl returns hue normalized to [0, 1), and grey pixels (delta 0) get hue and saturation
     * 0. Inside the window the shift is hue * (1 - distance from center / half-width). With minHue
     * 0.2, maxHue 0.4 and hue 0.1, a pixel at 0.35 moves by 0.1 * (1 - 0.05 / 0.1) = 0.05 to 0.40,
     * while a pixel at 0.3 moves by the full 0.1. Hue is then wrapped into [0, 1), and scaled
     * saturation and shifted lightness are clamped to [0, 1]. Pixels outside the window only
     * round-trip through HSL, and alpha is copied unchanged.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform float hue;\n" +
                    "uniform float saturation;\n" +
                    "uniform float lightness;\n" +
                    "uniform float minHue;\n" +
                    "uniform float maxHue;\n" +
                    "vec3 rgb2hsl(vec3 c) {\n" +
                    "    float r = c.r;\n" +
                    "    float g = c.g;\n" +
                    "    float b = c.b;\n" +
                    "    float cMin = min(r, min(g, b));\n" +
                    "    float cMax = max(r, max(g, b));\n" +
                    "    float delta = cMax - cMin;\n" +
                    "    float h = 0.0;\n" +
                    "    float s = 0.0;\n" +
                    "    float l = (cMax + cMin) / 2.0;\n" +
                    "    if (delta != 0.0) {\n" +
                    "        s = (l == 0.0 || l == 1.0) ? 0.0 : (cMax - cMin) / (1.0 - abs(2.0 * l - 1.0));\n" +
                    "        if (r == cMax) {\n" +
                    "            h = (g - b) / delta;\n" +
                    "        } else if (g == cMax) {\n" +
                    "            h = 2.0 + (b - r) / delta;\n" +
                    "        } else {\n" +
                    "            h = 4.0 + (r - g) / delta;\n" +
                    "        }\n" +
                    "        if (h < 0.0) {\n" +
                    "            h += 6.0;\n" +
                    "        }\n" +
                    "        h /= 6.0;\n" +
                    "    }\n" +
                    "    return vec3(h, s, l);\n" +
                    "}\n" +
                    "vec3 hsl2rgb(vec3 hslColor) {\n" +
                    "    float h = hslColor.r;\n" +
                    "    float s = hslColor.g;\n" +
                    "    float l = hslColor.b;\n" +
                    "    float c = (1.0 - abs(2.0 * l - 1.0)) * s;\n" +
                    "    float x = c * (1.0 - abs(mod(h * 6.0, 2.0) - 1.0));\n" +
                    "    float m = l - c * 0.5;\n" +
                    "    vec3 rgb = vec3(0.0);\n" +
                    "    if (h < 1.0 / 6.0) {\n" +
                    "        rgb = vec3(c, x, 0.0);\n" +
                    "    } else if (h < 2.0 / 6.0) {\n" +
                    "        rgb = vec3(x, c, 0.0);\n" +
                    "    } else if (h < 3.0 / 6.0) {\n" +
                    "        rgb = vec3(0.0, c, x);\n" +
                    "    } else if (h < 4.0 / 6.0) {\n" +
                    "        rgb = vec3(0.0, x, c);\n" +
                    "    } else if (h < 5.0 / 6.0) {\n" +
                    "        rgb = vec3(x, 0.0, c);\n" +
                    "    } else {\n" +
                    "        rgb = vec3(c, 0.0, x);\n" +
                    "    }\n" +
                    "    return rgb + vec3(m, m, m);\n" +
                    "}\n" +
                    "void main() {\n" +
                    "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "    vec3 hsl = rgb2hsl(color.rgb);\n" +
                    "    if(hsl.x > minHue && hsl.x < maxHue){\n" +
                    "       float center = (maxHue - minHue) / 2.0 + minHue;\n" +
                    "       if(hsl.x > center){\n" +
                    "          hsl.x += (hue * (1.0 - (hsl.x - center) / (maxHue - center)));\n" +
                    "       } else if(hsl.x < center){\n" +
                    "          hsl.x += (hue * (1.0 - (center - hsl.x) / (center - minHue)));\n" +
                    "       } else{\n" +
                    "          hsl.x += hue;\n" +
                    "       }\n" +

                    "       if (hsl.x > 1.0) hsl.x -= 1.0;\n" +
                    "       else if (hsl.x < 0.0) hsl.x += 1.0;\n" +
                    "       hsl.y *= saturation;\n" +
                    "       hsl.z += lightness - 0.5;\n" +
                    "       hsl.x = mod(hsl.x, 1.0);\n" +
                    "       hsl.y = clamp(hsl.y, 0.0, 1.0);\n" +
                    "       hsl.z = clamp(hsl.z, 0.0, 1.0);\n" +
                    "    }\n" +
                    "    gl_FragColor = vec4(hsl2rgb(hsl), color.a);\n" +
                    "}\n";

    /**
     * These defaults give an empty hue window, so colors stay as they are until minHue and maxHue
     * are set.
     */
    public HueSaturationFilter() {
        this(0.0f, 1.0f, 0.5f, 0.0f, 0.0f);
    }

    /**
     * Each setter stores the value before forwarding it with setFloat, so onInitialized can send
     * it again later.
     */
    public void setSaturation(final float saturation) {
        this.saturation = saturation;
        setFloat(saturationLocation, saturation);
    }

    /**
     * Re-applies every stored value through its setter after super.onInitialized(). Values given to
     * the constructor or set earlier are therefore passed to svd again.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        // The order of these five calls does not matter, because each one writes a separate
        // uniform.
        setHue(hue);
        setSaturation(saturation);
        setLightness(lightness);
        setMinHue(minHue);
        setMaxHue(maxHue);
    }

    public void setMaxHue(final float maxHue) {
        this.maxHue = maxHue;
        setFloat(maxHueLocation, maxHue);
    }

    /**
     * The shift uses the shader's 0-to-1 hue scale, so a value of 0.5 turns a hue at the window
     * center halfway round the color wheel.
     */
    public void setHue(final float hue) {
        this.hue = hue;
        setFloat(hueLocation, hue);
    }

    @Override
    public void onInit() {
        super.onInit();
        // This must follow super.onInit(), which builds the program that getProgram() returns.
        // Each name must match a uniform in FRAGMENT_SHADER, because an unmatched name yields -1.
        hueLocation = GLES20.glGetUniformLocation(getProgram(), "hue");
        saturationLocation = GLES20.glGetUniformLocation(getProgram(), "saturation");
        lightnessLocation = GLES20.glGetUniformLocation(getProgram(), "lightness");
        minHueLocation = GLES20.glGetUniformLocation(getProgram(), "minHue");
        maxHueLocation = GLES20.glGetUniformLocation(getProgram(), "maxHue");
    }

    /**
     * The shader applies this as an offset of lightness - 0.5. A value of 0.7 adds 0.2 to each
     * windowed pixel's lightness before clamping to [0, 1].
     */
    public void setLightness(final float lightness) {
        this.lightness = lightness;
        setFloat(lightnessLocation, lightness);
    }

    /**
     * The bounds use the 0-to-1 hue scale, and because the test is minHue < h < maxHue, minHue
     * must be below maxHue for any pixel to change.
     */
    public void setMinHue(final float minHue) {
        this.minHue = minHue;
        setFloat(minHueLocation, minHue);
    }

    /**
     * The vertex shader passes position and texture coordinates through unchanged. This
     * constructor only stores the values; they reach svd when onInitialized runs.
     */
    public HueSaturationFilter(float hue, float saturation, float lightness, float minHue, float maxHue) {
        super(
                "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                FRAGMENT_SHADER);
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
        this.minHue = minHue;
        this.maxHue = maxHue;
    }

}
