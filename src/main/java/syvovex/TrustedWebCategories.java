package syvovex;

/**
 * Category constants for Trusted Web Activities.
 */
public final class TrustedWebCategories {
    /**
     * Marks a Trusted Web Activity that shows a splash screen.
     */
    public static final String SPLASH_SCREENS =
            "androidx.browser.trusted.category.TrustedWebActivitySplashScreensV1";

    // Non-instantiable
    private TrustedWebCategories() {}
}
