package es.zenritec.core.presentation.extensions

/**
 * Width classes of Activity.screenWidthType: under 360 dp, 360 dp, up to 480 dp, and wider.
 */
enum class ScreenWidthType {
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE;

    companion object {
        // Other names under which callers use the widest class.
        val X_LARGE = XLARGE
        val EXTRA_LARGE = XLARGE
    }
}
