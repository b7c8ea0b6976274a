package es.zenritec.coretemp;

public final class R {
    public static final class anim {
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class fraction {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] PrimaryAttrs = {2130969388};
        public static final int[] SecondaryAttrs = {2130970174};
        public static final int[] TertiaryAttrs = {2130969049};
        public static final int[] TypographyAttrs = {2130969177, 2130969178, 2130969179, 2130969180};
    }

    public static final class transition {
    }

    public static final class xml {
    }
}
