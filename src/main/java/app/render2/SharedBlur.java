package app.render2;

import app.wrap.a_2;

public final class SharedBlur {
    public static final a_2 sharedBlur;

    static {
        a_2 taggedHolder = new a_2(25, false);
        // d is filled only when n4.j_2.d() returns true; otherwise it stays null.
        taggedHolder.d = n4.j_2.d() ? taggedHolder.w() : null;
        sharedBlur = taggedHolder;
    }
}
