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
        public static final int[] primaryAttrs = {2130772780};
        public static final int[] secondaryAttrs = {2130773566};
        public static final int[] tertiaryAttrs = {2130772441};
        public static final int[] groupAttrs = {2130772569, 2130772570, 2130772571, 2130772572};
    }

    public static final class transition {
    }

    public static final class xml {
    }
}
