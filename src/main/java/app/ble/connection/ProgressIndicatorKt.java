package app.ble.connection;

public abstract class ProgressIndicatorKt {
    /**
     * The two specs share 500 and 2 and differ only in their third argument.
     */
    public static final n.q1_2 IndicatorSpecFast = n.d_2.p(500, 2, d1.s0_2.d);
    public static final n.q1_2 IndicatorSpecSlow = n.d_2.p(500, 2, d1.s0_2.a);

    /**
     * Emits one box node holding a drawing modifier and a second modifier, then registers a
     * restart through y0.de. Bit 2 of extraFlags defaults strokeColor and bit 8 defaults
     * trackPadding.
     */
    public static final void CircularIndicator(u1.q_2 modifier, long strokeColor, long startColor, 
                                                d2.h_2 trackPadding, d2.h_2 fillPadding, 
                                                float startAngle, float sweepAngle, float startAngleOffset, 
                                                float sweepAngleOffset, e1.n0_2 composer, int flags, int extraFlags) {
        composer.b0(958856149);
        
        // strokeColor contributes 32 when it was supplied and composer.f reports it, otherwise 16.
        // The 0x80 bit is always set.
        int combinedFlags = flags | (((extraFlags & 2) == 0 && composer.f(strokeColor)) ? 32 : 16) | 0x80;
        // trackPadding is checked with composer.i when bit 4096 of flags is set and with
        // composer.g when it is not. It contributes 2048 or 1024.
        combinedFlags |= ((extraFlags & 8) == 0
                && ((flags & 4096) == 0 ? composer.g(trackPadding) : composer.i(trackPadding))) ? 2048 : 1024;
        // The remaining parameter groups get fixed bits, so only the checks above can vary the
        // test that follows.
        combinedFlags |= 0x2592000;

        // The second argument is false exactly when the flags masked with 0x2492493 equal
        // 38347922.
        if (composer.R(combinedFlags & 1, (combinedFlags & 0x2492493) != 38347922)) {
            composer.W();
            
            // If bit 0 of flags is set and composer.A() is false, the incoming arguments are kept
            // as they are.
            if ((flags & 1) != 0 && !composer.A()) {
                composer.U();
            } else {
                if ((extraFlags & 2) != 0) {
                    strokeColor = y0.n1_2.e(d1.g1_2.a, composer);
                }
                
                // startColor, fillPadding and all four angle values are replaced here, whatever
                // the caller passed.
                startColor = y0.n1_2.e(d1.g1_2.b, composer);
                
                if ((extraFlags & 8) != 0) {
                    trackPadding = new d2.h_2(
                            ((s3.c_2) composer.k(w2.l1_2.h)).Y(d1.o_2.a), 
                            0.0f, 1, 0, 26
                    );
                }
                
                fillPadding = new d2.h_2(
                        ((s3.c_2) composer.k(w2.l1_2.h)).Y(d1.o_2.e), 
                        0.0f, 1, 0, 26
                );
                
                startAngle = y0.ce.i;
                startAngleOffset = y0.ce.g;
                // The sweep offset takes the same value as the start offset.
                sweepAngleOffset = startAngleOffset;
                sweepAngle = 1.0f;
            }
            
            composer.r();
            
            u1.q_2 sized = w.y1_2.m(modifier, y0.ce.f);
            t2.p0_2 boxPolicy = w.o_2.d(u1.b_2.a, false);
            // The key, local map and modifier are read before composer.d0(), then stored into the
            // node in the fixed order below.
            Integer key = Long.hashCode(composer.T);
            e1.y1_2 localMap = composer.m();
            u1.q_2 materialized = u1.a_2.c(composer, sized);
            
            v2.h_2.b.getClass();
            v2.f_2 constructor = v2.g_2.b;
            
            // Emit the box node, creating it when inserting and reusing it otherwise
            composer.d0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.n0();
            }
            
            e1.t_2.v(v2.g_2.f, composer, boxPolicy);
            e1.t_2.v(v2.g_2.e, composer, localMap);
            e1.t_2.v(v2.g_2.g, composer, key);
            e1.t_2.r(v2.g_2.h, composer);
            e1.t_2.v(v2.g_2.d, composer, materialized);
            
            w.c_2.h(composer, z0.g0_2.h(w.y1_2.c, strokeColor, startColor, 
                    trackPadding, fillPadding, startAngle, sweepAngle, startAngleOffset, sweepAngleOffset));
            w.c_2.h(composer, d3.q_2.a(w.y1_2.c, true, new okio.internal.b_2(5)));
            // Closes the node opened at composer.d0().
            composer.q(true);
            
        } else {
            composer.U();
        }
        
        e1.d2_2 scope = composer.t();
        if (scope != null) {
            // Captures the values after defaulting, plus the original flags. LinearWavyIndicator
            // builds the same type with 0 as its last argument.
            scope.d = new y0.de(modifier, strokeColor, startColor, trackPadding, fillPadding, 
                    startAngle, sweepAngle, startAngleOffset, sweepAngleOffset, flags, extraFlags, 1);
        }
    }

    /**
     * Bit 4 of extraFlags defaults trackColor and bit 8 defaults fillColor. The remaining styling
     * values are replaced on the defaults path.
     */
    public static final void LinearIndicator(a7.a_2 onTrackClick, u1.q_2 modifier, long trackColor, 
                                              long fillColor, d2.h_2 trackPadding, d2.h_2 fillPadding, 
                                              float strokeWidth, float amplitude, a7.c_2 shape, 
                                              float waveLength, float phase, e1.n0_2 composer, int flags, int extraFlags) {
        composer.b0(2019304030);
        
        // onTrackClick is checked with composer.i and contributes 4 or 2. modifier is checked with
        // composer.g and contributes 32 or 16.
        int combinedFlags = flags | (composer.i(onTrackClick) ? 4 : 2) | 
                (composer.g(modifier) ? 32 : 16);
        
        combinedFlags |= ((extraFlags & 4) == 0 && composer.f(trackColor)) ? 256 : 128;
        
        combinedFlags |= ((extraFlags & 8) == 0 && composer.f(fillColor)) ? 2048 : 1024;
        
        combinedFlags |= 0x12492000;

        if (composer.R(combinedFlags & 1, (0x12492493 & combinedFlags) != 306783378)) {
            composer.W();
            
            if ((flags & 1) != 0 && !composer.A()) {
                composer.U();
                // Clearing 0x380 or 0x1c00 drops the change bits of a defaulted colour.
                if ((extraFlags & 4) != 0) combinedFlags &= ~0x380;
                if ((extraFlags & 8) != 0) combinedFlags &= ~0x1c00;
            } else {
                if ((extraFlags & 4) != 0) {
                    trackColor = y0.n1_2.e(d1.g1_2.a, composer);
                    combinedFlags &= ~0x380;
                }
                
                if ((extraFlags & 8) != 0) {
                    fillColor = y0.n1_2.e(d1.g1_2.b, composer);
                    combinedFlags &= ~0x1c00;
                }
                
                trackPadding = y0.ce.a(composer);
                fillPadding = y0.ce.b(composer);
                strokeWidth = y0.ce.h;
                amplitude = y0.ce.e;
                shape = y0.ce.j;
                phase = y0.ce.a;
                // This keeps the low 13 bits and bit 31. For example, 0x12492493 & 0x80001fff =
                // 0x493.
                combinedFlags &= 0x80001fff;
                // waveLength gets the same default as phase, y0.ce.a.
                waveLength = phase;
            }
            
            composer.r();
            
            u1.q_2 chained = modifier.c(z0.a_2.d);
            // True when the 3-bit group of onTrackClick holds 4, which composer.i sets on a
            // change.
            boolean changed = (combinedFlags & 0xe) == 4;
            Object cached = composer.O();
            
            // A new click object replaces the cached one only when onTrackClick changed or the
            // slot still holds e1.n_2.a.
            if (changed || cached == e1.n_2.a) {
                cached = new a9.y0_2(10, onTrackClick);
                composer.k0(cached);
            }
            
            u1.q_2 clickable = y1.g_2.d(w.y1_2.n(
                    d3.q_2.a(chained, true, (a7.c_2) cached), y0.ce.d, y0.ce.c));
            
            w.c_2.h(composer, z0.g0_2.q(clickable, onTrackClick, shape, 
                    trackColor, fillColor, trackPadding, fillPadding, strokeWidth, 
                    amplitude, waveLength, phase));
        } else {
            composer.U();
        }
        
        e1.d2_2 scope = composer.t();
        if (scope != null) {
            // The restart receives the defaulted values together with the original flags.
            scope.d = new y0.ee(onTrackClick, modifier, trackColor, fillColor, 
                    trackPadding, fillPadding, strokeWidth, amplitude, shape, waveLength, phase, 
                    flags, extraFlags);
        }
    }

    /**
     * Only bit 2 of extraFlags is read, and it defaults startColor. The remaining styling values
     * are replaced on the defaults path.
     */
    public static final void LinearWavyIndicator(u1.q_2 modifier, long startColor, long endColor, 
                                                  d2.h_2 startPadding, d2.h_2 endPadding, 
                                                  float strokeWidth, float waveHeight, float frequency, 
                                                  float amplitude, e1.n0_2 composer, int flags, int extraFlags) {
        composer.b0(-2070567281);
        
        int combinedFlags = flags | ((flags & 6) == 0 ? (composer.g(modifier) ? 4 : 2) : flags);
        
        combinedFlags |= ((extraFlags & 2) == 0 && composer.f(startColor)) ? 32 : 16;
        
        combinedFlags |= 0x2592480;

        if (composer.R(combinedFlags & 1, (0x2492493 & combinedFlags) != 38347922)) {
            composer.W();
            
            if ((flags & 1) != 0 && !composer.A()) {
                composer.U();
            } else {
                if ((extraFlags & 2) != 0) {
                    startColor = y0.n1_2.e(d1.g1_2.a, composer);
                }
                
                endColor = y0.n1_2.e(d1.g1_2.b, composer);
                startPadding = y0.ce.a(composer);
                endPadding = y0.ce.b(composer);
                strokeWidth = y0.ce.h;
                frequency = y0.ce.b;
                amplitude = frequency;
                waveHeight = 1.0f;
            }
            
            composer.r();
            
            // All four animations run on this single transition.
            n.h0_2 infiniteTransition = n.d_2.m(0, composer);
            
            // Four staggered keyframe animations drive the heads and tails of the two wavy segments
            n.j0_2 builder1 = new n.j0_2();
            // Every cycle lasts 1750. The start/end keyframes are: first head 0/1000, first tail
            // 250/1250, second head 650/1500, second tail 900/1750. These give spans of 1000,
            // 1000, 850 and 850, and the last one ends exactly at the cycle end.
            builder1.a = 1750;
            n.i0_2 keyframe = builder1.a(0.0f, 0);
            n.s_2 easing = y0.a9_2.e;
            // Only the start keyframe of each spec gets the easing.
            keyframe.b = easing;
            builder1.a(1.0f, 1000);
            n.f0_2 firstHead = n.d_2.d(infiniteTransition, 0.0f, 1.0f, 
                    n.d_2.k(new n.k0_2(builder1), 6), 
                    "LinearWavyProgressIndicatorFirstHead", composer, 29112, 0);
            
            n.j0_2 builder2 = new n.j0_2();
            builder2.a = 1750;
            keyframe = builder2.a(0.0f, 250);
            keyframe.b = easing;
            builder2.a(1.0f, 1250);
            n.f0_2 firstTail = n.d_2.d(infiniteTransition, 0.0f, 1.0f, 
                    n.d_2.k(new n.k0_2(builder2), 6), 
                    "LinearWavyProgressIndicatorFirstTail", composer, 29112, 0);
            
            n.j0_2 builder3 = new n.j0_2();
            builder3.a = 1750;
            keyframe = builder3.a(0.0f, 650);
            keyframe.b = easing;
            builder3.a(1.0f, 1500);
            n.f0_2 secondHead = n.d_2.d(infiniteTransition, 0.0f, 1.0f, 
                    n.d_2.k(new n.k0_2(builder3), 6), 
                    "LinearWavyProgressIndicatorSecondHead", composer, 29112, 0);
            
            n.j0_2 builder4 = new n.j0_2();
            builder4.a = 1750;
            keyframe = builder4.a(0.0f, 900);
            keyframe.b = easing;
            builder4.a(1.0f, 1750);
            n.f0_2 secondTail = n.d_2.d(infiniteTransition, 0.0f, 1.0f, 
                    n.d_2.k(new n.k0_2(builder4), 6), 
                    "LinearWavyProgressIndicatorSecondTail", composer, 29112, 0);
            
            u1.q_2 layoutMod = y1.g_2.d(w.y1_2.n(
                    d3.q_2.a(modifier.c(z0.a_2.d), true, new okio.internal.b_2(5)), 
                    y0.ce.d, y0.ce.c));
            
            boolean headChanged = composer.g(firstHead);
            Object headCached = composer.O();
            
            Object empty = e1.n_2.a;
            // Each wrapper is rebuilt only when its own animation changed or its slot is still
            // empty. The arguments 8 to 11 tell the four wrappers apart.
            if (headChanged || headCached == empty) {
                headCached = new s0.w0(firstHead, 8);
                composer.k0(headCached);
            }
            a7.a_2 headLambda = (a7.a_2) headCached;
            
            boolean tailChanged = composer.g(firstTail);
            Object tailCached = composer.O();
            if (tailChanged || tailCached == empty) {
                tailCached = new s0.w0(firstTail, 9);
                composer.k0(tailCached);
            }
            a7.a_2 tailLambda = (a7.a_2) tailCached;
            
            boolean secondHeadChanged = composer.g(secondHead);
            Object secondHeadCached = composer.O();
            if (secondHeadChanged || secondHeadCached == empty) {
                secondHeadCached = new s0.w0(secondHead, 10);
                composer.k0(secondHeadCached);
            }
            a7.a_2 secondHeadLambda = (a7.a_2) secondHeadCached;
            
            boolean secondTailChanged = composer.g(secondTail);
            Object secondTailCached = composer.O();
            if (secondTailChanged || secondTailCached == empty) {
                secondTailCached = new s0.w0(secondTail, 11);
                composer.k0(secondTailCached);
            }
            a7.a_2 secondTailLambda = (a7.a_2) secondTailCached;
            
            // The value is clamped to [0, 1] for drawing, so 1.4 becomes 1 and -0.2 becomes 0. The
            // restart object receives the unclamped waveHeight.
            float clampedHeight = waveHeight;
            if (waveHeight < 0.0f) clampedHeight = 0.0f;
            if (clampedHeight > 1.0f) clampedHeight = 1.0f;
            
            w.c_2.h(composer, z0.g0_2.p(layoutMod, headLambda, tailLambda, secondHeadLambda, 
                    secondTailLambda, startColor, endColor, startPadding, endPadding, strokeWidth, 
                    clampedHeight, frequency, amplitude));
        } else {
            composer.U();
        }
        
        e1.d2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new y0.de(modifier, startColor, endColor, startPadding, endPadding, 
                    strokeWidth, waveHeight, frequency, amplitude, flags, extraFlags, 0);
        }
    }
}
