/*
 * Holds three composable functions that share one restart-group shape. Each computes per-parameter
 * change flags, asks the composer whether the body must run, resolves defaulted arguments between
 * startDefaults and endDefaults, emits content, and then hands the resolved arguments to
 * updateScope. CircularIndicator emits a box node with two w.c_2.h calls inside it.
 * LinearIndicator emits one w.c_2.h with a remembered click function built from onTrackClick.
 * LinearWavyIndicator drives four infinite float animations and remembers one reader per
 * animation. endRestartGroup runs on both the executed and the skipped path in all three.
 */
package app.ble.connection;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProgressIndicatorKt {
    public static final TweenSpec IndicatorSpecFast = n.d_2.p(500, 2, d1.s0_2.d);
    public static final TweenSpec IndicatorSpecSlow = n.d_2.p(500, 2, d1.s0_2.a);

    /**
     * In extraFlags, bit 2 replaces strokeColor and bit 8 replaces trackPadding; the remaining
     * parameters are replaced whenever defaults are computed.
     */
    public static final void CircularIndicator(Modifier modifier, long strokeColor, long startColor, 
                                                Stroke trackPadding, Stroke fillPadding, 
                                                float startAngle, float sweepAngle, float startAngleOffset, 
                                                float sweepAngleOffset, Composer composer, int flags, int extraFlags) {
        // The fixed key identifies this group in the slot table and must stay paired with the
        // endRestartGroup at the bottom, which runs whether or not the body executes.
        composer.startRestartGroup(958856149);
        
        // Each parameter owns a three-bit slot starting at bit 1: the slot's low bit means same
        // and the next bit means different. For strokeColor that is 16 or 32, so a changed,
        // non-defaulted strokeColor adds 32 and leaves bit 4 clear. startColor is always marked
        // same (0x80), and modifier's slot comes only from the caller's flags.
        int combinedFlags = flags | (((extraFlags & 2) == 0 && composer.changed(strokeColor)) ? 32 : 16) | 0x80;
        combinedFlags |= ((extraFlags & 8) == 0
                && ((flags & 4096) == 0 ? composer.changed(trackPadding) : composer.changedInstance(trackPadding))) ? 2048 : 1024;
        // Marks the slots from fillPadding onward as same, so only modifier, strokeColor,
        // trackPadding and bit 0 can make the body run.
        combinedFlags |= 0x2592000;

        // 0x2492493 masks bit 0 plus the low bit of slots 0 to 8, and 38347922 equals 0x2492492,
        // the all-same pattern. The body is skipped only on an exact match, so a changed
        // strokeColor, which clears bit 4, makes it run.
        if (composer.shouldExecute((combinedFlags & 0x2492493) != 38347922, combinedFlags & 1)) {
            composer.startDefaults();
            
            // When bit 0 forced the recomposition and the defaults are still valid, the defaults
            // group is skipped and every parameter keeps the value passed in.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if ((extraFlags & 2) != 0) {
                    strokeColor = y0.n1_2.e(d1.g1_2.a, composer);
                }
                
                // From here on, values are set whatever extraFlags holds, so a caller's
                // startColor, fillPadding and four angle floats survive only on the
                // skipped-defaults path.
                startColor = y0.n1_2.e(d1.g1_2.b, composer);
                
                if ((extraFlags & 8) != 0) {
                    // The default stroke widths scale d1.o_2 members by the density read from the
                    // composition local w2.l1_2.h.
                    trackPadding = d2.h_2.a(
                            ((Density) composer.consume(w2.l1_2.h)).getDensity() * d1.o_2.a, 
                            0.0f, 1, 0, 26
                    );
                }
                
                fillPadding = d2.h_2.a(
                        ((Density) composer.consume(w2.l1_2.h)).getDensity() * d1.o_2.e, 
                        0.0f, 1, 0, 26
                );
                
                startAngle = y0.ce.i;
                startAngleOffset = y0.ce.g;
                sweepAngleOffset = startAngleOffset;
                sweepAngle = 1.0f;
            }
            
            composer.endDefaults();
            
            // The node's inputs are gathered before startReusableNode: the sized modifier, the box
            // policy, the compound key hash, the current locals, and then the modifier
            // materialized against this composer.
            Modifier sized = w.y1_2.m(modifier, y0.ce.f);
            MeasurePolicy boxPolicy = w.o_2.d(u1.b_2.a, false);
            Integer key = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = u1.a_2.c(composer, sized);
            
            ComposeUiNode.Companion.getClass();
            Function0 constructor = v2.g_2.b;
            
            // Emit the box node, creating it when inserting and reusing it otherwise
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            
            // The node receives the policy, locals, key and materialized modifier through these
            // e1.t_2 calls keyed by v2.g_2 members, in the same order as the nodes in
            // ProgressLayoutLambda.
            e1.t_2.v(v2.g_2.f, composer, boxPolicy);
            e1.t_2.v(v2.g_2.e, composer, localMap);
            e1.t_2.v(v2.g_2.g, composer, key);
            e1.t_2.r(v2.g_2.h, composer);
            e1.t_2.v(v2.g_2.d, composer, materialized);
            
            w.c_2.h(composer, z0.g0_2.h(w.y1_2.c, strokeColor, startColor, 
                    trackPadding, fillPadding, startAngle, sweepAngle, startAngleOffset, sweepAngleOffset));
            w.c_2.h(composer, d3.q_2.a(w.y1_2.c, true, (Function1) new okio.internal.b_2(5)));
            composer.endNode();
            
        } else {
            composer.skipToGroupEnd();
        }
        
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The parameters were reassigned in the defaults block, so the restart block gets the
            // resolved values, not the caller's; its last argument is 1 here and 0 in
            // LinearWavyIndicator.
            scope.updateScope(new y0.de(modifier, strokeColor, startColor, trackPadding, fillPadding, 
                    startAngle, sweepAngle, startAngleOffset, sweepAngleOffset, flags, extraFlags, 1));
        }
    }

    /**
     * Only trackColor (extraFlags bit 4) and fillColor (bit 8) honour default bits; every later
     * parameter is replaced whenever defaults are computed.
     */
    public static final void LinearIndicator(Function0 onTrackClick, Modifier modifier, long trackColor, 
                                              long fillColor, Stroke trackPadding, Stroke fillPadding, 
                                              float strokeWidth, float amplitude, Function1 shape, 
                                              float waveLength, float phase, Composer composer, int flags, int extraFlags) {
        composer.startRestartGroup(2019304030);
        
        // onTrackClick is compared by instance and modifier by equality, and each always gets a
        // same or a different mark.
        int combinedFlags = flags | (composer.changedInstance(onTrackClick) ? 4 : 2) | 
                (composer.changed(modifier) ? 32 : 16);
        
        combinedFlags |= ((extraFlags & 4) == 0 && composer.changed(trackColor)) ? 256 : 128;
        
        combinedFlags |= ((extraFlags & 8) == 0 && composer.changed(fillColor)) ? 2048 : 1024;
        
        // Marks slots 4 to 9 as same, so only the first four parameters and bit 0 decide whether
        // the body runs.
        combinedFlags |= 0x12492000;

        // 306783378 equals 0x12492492, so the masked flags match only when slots 0 to 9 all read
        // same and bit 0 is clear.
        if (composer.shouldExecute((0x12492493 & combinedFlags) != 306783378, combinedFlags & 1)) {
            composer.startDefaults();
            
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // On the skipped-defaults path, the slots of defaulted colours are cleared so they
                // no longer carry a same or different mark.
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
                // Keeps bits 0 to 12 and the top bit, wiping the slots of the parameters that now
                // hold defaults.
                combinedFlags &= 0x80001fff;
                waveLength = phase;
            }
            
            composer.endDefaults();
            
            Modifier chained = modifier.then(z0.a_2.d);
            // A value of 4 in slot 0 means onTrackClick was marked different. A caller slot of 0
            // plus a new instance gives 4, so the function is rebuilt; a caller slot of 2 ORed
            // with 4 gives 6, so the remembered one is kept.
            boolean changed = (combinedFlags & 0xe) == 4;
            Object cached = composer.rememberedValue();
            
            // rememberedValue returns e1.n_2.a while the slot is still empty, which forces
            // creation on first composition.
            if (changed || cached == e1.n_2.a) {
                cached = new a9.y0_2(10, onTrackClick);
                composer.updateRememberedValue(cached);
            }
            
            Modifier clickable = y1.g_2.d(w.y1_2.n(
                    d3.q_2.a(chained, true, (Function1) cached), y0.ce.d, y0.ce.c));
            
            w.c_2.h(composer, z0.g0_2.q(clickable, onTrackClick, shape, 
                    trackColor, fillColor, trackPadding, fillPadding, strokeWidth, 
                    amplitude, waveLength, phase));
        } else {
            composer.skipToGroupEnd();
        }
        
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new y0.ee(onTrackClick, modifier, trackColor, fillColor, 
                    trackPadding, fillPadding, strokeWidth, amplitude, shape, waveLength, phase, 
                    flags, extraFlags));
        }
    }

    /**
     * Only startColor honours a default bit (extraFlags bit 2); endColor, both strokes,
     * strokeWidth, waveHeight, frequency and amplitude are replaced whenever defaults are
     * computed.
     */
    public static final void LinearWavyIndicator(Modifier modifier, long startColor, long endColor, 
                                                  Stroke startPadding, Stroke endPadding, 
                                                  float strokeWidth, float waveHeight, float frequency, 
                                                  float amplitude, Composer composer, int flags, int extraFlags) {
        composer.startRestartGroup(-2070567281);
        
        // If the caller already filled modifier's slot (bits 1 and 2), the flags are kept as they
        // are; otherwise modifier is compared and marked 4 or 2.
        int combinedFlags = flags | ((flags & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) : flags);
        
        combinedFlags |= ((extraFlags & 2) == 0 && composer.changed(startColor)) ? 32 : 16;
        
        combinedFlags |= 0x2592480;

        if (composer.shouldExecute((0x2492493 & combinedFlags) != 38347922, combinedFlags & 1)) {
            composer.startDefaults();
            
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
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
            
            composer.endDefaults();
            
            InfiniteTransition infiniteTransition = InfiniteTransitionKt.rememberInfiniteTransition(null, composer, 0, 1);
            
            // Four staggered keyframe animations drive the heads and tails of the two wavy segments
            KeyframesSpec.KeyframesSpecConfig builder1 = new KeyframesSpec.KeyframesSpecConfig();
            // Each spec spans 1750 ms and moves from 0 to 1 between two times: first head 0 to
            // 1000, first tail 250 to 1250, second head 650 to 1500, second tail 900 to 1750. At
            // 1000 ms the first head has finished, while the first tail is 750 ms into its 1000 ms
            // run.
            builder1.setDurationMillis(1750);
            KeyframesSpec.KeyframeEntity keyframe = builder1.at(0.0f, 0);
            Easing easing = y0.a9_2.e;
            keyframe.setEasing$animation_core(easing);
            builder1.at(1.0f, 1000);
            State firstHead = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.0f, 1.0f, 
                    n.d_2.k(new KeyframesSpec(builder1), 6), 
                    "LinearWavyProgressIndicatorFirstHead", composer, 29112, 0);
            
            KeyframesSpec.KeyframesSpecConfig builder2 = new KeyframesSpec.KeyframesSpecConfig();
            builder2.setDurationMillis(1750);
            keyframe = builder2.at(0.0f, 250);
            keyframe.setEasing$animation_core(easing);
            builder2.at(1.0f, 1250);
            State firstTail = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.0f, 1.0f, 
                    n.d_2.k(new KeyframesSpec(builder2), 6), 
                    "LinearWavyProgressIndicatorFirstTail", composer, 29112, 0);
            
            KeyframesSpec.KeyframesSpecConfig builder3 = new KeyframesSpec.KeyframesSpecConfig();
            builder3.setDurationMillis(1750);
            keyframe = builder3.at(0.0f, 650);
            keyframe.setEasing$animation_core(easing);
            builder3.at(1.0f, 1500);
            State secondHead = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.0f, 1.0f, 
                    n.d_2.k(new KeyframesSpec(builder3), 6), 
                    "LinearWavyProgressIndicatorSecondHead", composer, 29112, 0);
            
            KeyframesSpec.KeyframesSpecConfig builder4 = new KeyframesSpec.KeyframesSpecConfig();
            builder4.setDurationMillis(1750);
            keyframe = builder4.at(0.0f, 900);
            keyframe.setEasing$animation_core(easing);
            builder4.at(1.0f, 1750);
            State secondTail = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.0f, 1.0f, 
                    n.d_2.k(new KeyframesSpec(builder4), 6), 
                    "LinearWavyProgressIndicatorSecondTail", composer, 29112, 0);
            
            Modifier layoutMod = y1.g_2.d(w.y1_2.n(
                    d3.q_2.a(modifier.then(z0.a_2.d), true, (Function1) new okio.internal.b_2(5)), 
                    y0.ce.d, y0.ce.c));
            
            // The four remember blocks read consecutive slots, so their order must stay fixed;
            // each rebuilds its s0.w0 only when its State object changes or its slot is empty.
            boolean headChanged = composer.changed(firstHead);
            Object headCached = composer.rememberedValue();
            
            Object empty = e1.n_2.a;
            if (headChanged || headCached == empty) {
                headCached = new s0.w0(firstHead, 8);
                composer.updateRememberedValue(headCached);
            }
            Function0 headLambda = (Function0) headCached;
            
            boolean tailChanged = composer.changed(firstTail);
            Object tailCached = composer.rememberedValue();
            if (tailChanged || tailCached == empty) {
                tailCached = new s0.w0(firstTail, 9);
                composer.updateRememberedValue(tailCached);
            }
            Function0 tailLambda = (Function0) tailCached;
            
            boolean secondHeadChanged = composer.changed(secondHead);
            Object secondHeadCached = composer.rememberedValue();
            if (secondHeadChanged || secondHeadCached == empty) {
                secondHeadCached = new s0.w0(secondHead, 10);
                composer.updateRememberedValue(secondHeadCached);
            }
            Function0 secondHeadLambda = (Function0) secondHeadCached;
            
            boolean secondTailChanged = composer.changed(secondTail);
            Object secondTailCached = composer.rememberedValue();
            if (secondTailChanged || secondTailCached == empty) {
                secondTailCached = new s0.w0(secondTail, 11);
                composer.updateRememberedValue(secondTailCached);
            }
            Function0 secondTailLambda = (Function0) secondTailCached;
            
            // The clamp applies only to drawing: 1.4 becomes 1 and -0.2 becomes 0, while the
            // restart block still receives the unclamped waveHeight.
            float clampedHeight = waveHeight;
            if (waveHeight < 0.0f) clampedHeight = 0.0f;
            if (clampedHeight > 1.0f) clampedHeight = 1.0f;
            
            w.c_2.h(composer, z0.g0_2.p(layoutMod, headLambda, tailLambda, secondHeadLambda, 
                    secondTailLambda, startColor, endColor, startPadding, endPadding, strokeWidth, 
                    clampedHeight, frequency, amplitude));
        } else {
            composer.skipToGroupEnd();
        }
        
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new y0.de(modifier, startColor, endColor, startPadding, endPadding, 
                    strokeWidth, waveHeight, frequency, amplitude, flags, extraFlags, 0));
        }
    }
}
