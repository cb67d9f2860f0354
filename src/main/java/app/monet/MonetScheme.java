/*
 * Builds one observable holder per piece of theme state by passing each value through t_2.n, and
 * exposes three typed getters that read the holders' current values. The platform, palette, style
 * and dark flag arguments are stored as given. The spec, the default scheme and a large literal
 * color scheme are fixed at construction, whatever the arguments are.
 */
package app.monet;

import b2.h0_2;
import b2.x_2;

import e1.t1_2;
import e1.t_2;

public final class MonetScheme {
    public final t1_2 colors;
    public final t1_2 isDark;
    public final t1_2 palette;
    public final t1_2 paletteStyle;
    public final t1_2 platform;
    public final t1_2 scheme;
    public final t1_2 spec;

    public MonetScheme(Platform platform, x_2 palette, PaletteStyle paletteStyle, Boolean isDark) {
        // The spec is always Spec2025 here; no constructor parameter selects it.
        ColorSpec colorSpec = ColorSpec.Spec2025;
        ColorScheme defaultScheme = ColorSchemes.defaultScheme();
        // Each literal is a 32-bit packed color passed to h0_2.d as a long, while the literals
        // that fit in a signed int go through h0_2.c instead. Equal literals are created as
        // separate locals, so two locals can hold the same color.
        long color277AF7 = h0_2.d(4280777463L);
        long sharedColor = x_2.d;
        long color0073DD = h0_2.d(4278219741L);
        long color99C7F1 = h0_2.d(4288268273L);
        long colorF12522 = h0_2.d(4293993762L);
        long color2E0603 = h0_2.d(4281206275L);
        long colorFFDAD6 = h0_2.d(4294957782L);
        long color253E64 = h0_2.d(4280630884L);
        long color677993 = h0_2.d(4284971411L);
        long color253E64Second = h0_2.d(4280630884L);
        long color677893 = h0_2.d(4284971155L);
        long color44587C = h0_2.d(4282669180L);
        long color338FE4 = h0_2.d(4281569252L);
        long color505050 = h0_2.d(4283453520L);
        long color434343 = h0_2.d(4282598211L);
        long colorD9D9D9 = h0_2.d(4292467161L);
        long color3F3F3F = h0_2.d(4282335039L);
        long color797979 = h0_2.d(4286151033L);
        long color404040 = h0_2.d(4282400832L);
        long color707170 = h0_2.d(4285559152L);
        long color434343Second = h0_2.d(4282598211L);
        long color7C7C7C = h0_2.d(4286348412L);
        long color4F4F4F = h0_2.d(4283387727L);
        long color959595 = h0_2.d(4287993237L);
        long color2B3B54 = h0_2.d(4281023316L);
        long color4788FF = h0_2.d(4282878207L);
        long color505050Second = h0_2.d(4283453520L);
        long color242424 = h0_2.d(4280558628L);
        long colorE6FFFFFF = h0_2.d(3875536895L);
        long color787E96 = h0_2.d(4286086806L);
        long baseColor = x_2.b;
        long colorF2F2F2 = h0_2.d(4294111986L);
        long color242424Second = h0_2.d(4280558628L);
        long colorCCFFFFFF = h0_2.d(3439329279L);
        long color80FFFFFF = h0_2.d(2164260863L);
        long color66FFFFFF = h0_2.c(1728053247);
        long color666666 = h0_2.d(4284900966L);
        long color242424Third = h0_2.d(4280558628L);
        long colorE6FFFFFFSecond = h0_2.d(3875536895L);
        long color737373 = h0_2.d(4285756275L);
        long color242424Fourth = h0_2.d(4280558628L);
        long color666666Second = h0_2.d(4284900966L);
        long color2D2D2D = h0_2.d(4281150765L);
        long colorE9E9E9 = h0_2.d(4293519849L);
        long color404040Second = h0_2.d(4282400832L);
        long color393939 = h0_2.d(4281940281L);
        // baseColorFaded is derived from baseColor with the factor 0.6F, so it follows whatever
        // x_2.b holds.
        long baseColorFaded = x_2.c(0.6F, baseColor);
        long color4D7A8AA6 = h0_2.c(1299876518);
        long color5DAAFF = h0_2.d(4284328703L);
        long color26FFFFFF = h0_2.c(654311423);
        // Every argument is a positional long, so reordering them compiles but reassigns colors.
        // sharedColor fills four slots, and baseColor fills one besides feeding baseColorFaded.
        ColorScheme colorScheme = new ColorScheme(color277AF7, sharedColor, color0073DD, color99C7F1, colorF12522, sharedColor, color2E0603, colorFFDAD6, color253E64, color677993, color253E64Second, color677893, color44587C, color338FE4, sharedColor, color505050, sharedColor, color434343, colorD9D9D9, color3F3F3F, color797979,
                color404040, color707170, color434343Second, color7C7C7C, color4F4F4F, color959595, color2B3B54, color4788FF, color505050Second, color242424, colorE6FFFFFF, color787E96, baseColor, colorF2F2F2, color242424Second, colorCCFFFFFF, color80FFFFFF, color66FFFFFF, color666666, color242424Third, colorE6FFFFFFSecond,
                color737373, color242424Fourth, color666666Second, color2D2D2D, colorE9E9E9, color404040Second, color393939, baseColorFaded, color4D7A8AA6, color5DAAFF, color26FFFFFF);
        // Only the holders are kept; the local color values above are not stored separately. A
        // null isDark is wrapped like any other value.
        this.platform = t_2.n(platform);
        this.scheme = t_2.n(defaultScheme);
        this.colors = t_2.n(colorScheme);
        this.palette = t_2.n(palette);
        this.spec = t_2.n(colorSpec);
        this.paletteStyle = t_2.n(paletteStyle);
        this.isDark = t_2.n(isDark);
    }

    /**
     * Each getter casts the holder's current value, so storing an object of another type in that
     * holder makes the getter throw ClassCastException.
     */
    public final ColorSpec getSpec() {
        return (ColorSpec) this.spec.getValue();
    }

    public final x_2 getPalette() {
        return (x_2) this.palette.getValue();
    }

    public final PaletteStyle getPaletteStyle() {
        return (PaletteStyle) this.paletteStyle.getValue();
    }
}
