/*
 * Keeps saveable state separately for each key. renderContent composes content under a registry
 * seeded from that key's saved state, and when the content leaves composition the registry's state
 * is written back into savedValues. savedValues holds the saved maps, stateMap the registry live
 * for each key currently composed, and a key may be live only once at a time. SAVER pairs a
 * handler with a function that rebuilds a renderer from a saved map.
 */
package app.restore2;

import app.action.UpdateScreenLambda;

import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import app.editor.FontActionHandler;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;



public final class SerializableContentRenderer implements ContentRenderer {
    public static final app.action.TypedHolder SAVER;
    /**
     * While null, every key and value passes the serializersModule test.
     */
    public SaveableRegistry registry;
    public final Function1 serializersModule;
    /**
     * Key to saved state map; a key's entry is removed while the key is live and written back on
     * dispose.
     */
    public final Map savedValues;
    /**
     * Key to the registry live for it, used to spot a key composed twice and to check ownership on
     * dispose.
     */
    public final MutableScatterMap stateMap;

    static {
        FontActionHandler fontHandler = new FontActionHandler(18);
        Function1 byteHelper = (Function1) savedMap -> new SerializableContentRenderer((Map) savedMap);
        SAVER = new app.action.TypedHolder(18, fontHandler, byteHelper);
    }

    public SerializableContentRenderer(Map map) {
        this.savedValues = map;
        long[] groups = ScatterMapKt.EmptyGroup;
        this.stateMap = new MutableScatterMap();
        // Decides which keys renderContent accepts and, passed into each new registry, which
        // values that registry can save.
        this.serializersModule = (Function1<Object, Boolean>) key -> this.registry == null || this.registry.canSave(key);
    }

    @Override
    public final void renderContent(Object obj, ComposableLambda content, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(533563200);
        // Each argument has two flag bits (obj 6, content 48, this 384). When the caller left a
        // pair at 0, changed() sets 4, 32 or 256 if the value changed and 2, 16 or 128 if not.
        // With i = 0 and nothing changed, i2 = 2|16|128 = 146, and 146 & 147 = 146, so
        // shouldExecute gets false as its first argument.
        if ((i & 6) == 0) {
            i2 = (composer.changed(obj) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(this) ? 256 : 128;
        }
        if (!composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composer.skipToGroupEnd();
        } else {
            // Keyed by obj, so each distinct key gets its own group and its own remembered
            // registry.
            composer.startReusableGroup(ComposerKt.reuseKey, obj);
            Object remembered = composer.rememberedValue();
            Object composableLambda = Composer.Companion.getEmpty();
            if (remembered == composableLambda) {
                Function1 serializersModule = this.serializersModule;
                // The key is tested only when the registry is first created, so an unsupported key
                // throws on first composition.
                if (!((Boolean) serializersModule.invoke(obj)).booleanValue()) {
                    String str = "Type of the key " + obj + " is not supported. On Android you can only use types which can be stored inside the Bundle.";
                    throw new IllegalArgumentException(str.toString());
                }
                // Null when nothing is saved for this key; the new registry then starts with no
                // restored values.
                Map map = (Map) this.savedValues.get(obj);
                ProvidableCompositionLocal compositionLocalKey = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
                SaveableStateRegistry registryImpl = SaveableStateRegistryKt.SaveableStateRegistry(map, serializersModule);
                SaveableStateRegistryWrapper holder = new SaveableStateRegistryWrapper(registryImpl);
                composer.updateRememberedValue(holder);
                remembered = holder;
            }
            // The same wrapper is provided both as the saveable registry and as the saved state
            // registry owner. (i2 & 112) forwards content's changed bits, and 8 is OR-ed in.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{SaveableStateRegistryKt.getLocalSaveableStateRegistry().provides((SaveableStateRegistryWrapper) remembered), LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner().provides((SaveableStateRegistryWrapper) remembered)}, (kotlin.jvm.functions.Function2) content, composer, (i2 & 112) | 8);
            // The effect lambda is rebuilt on first composition or when this renderer, the key or
            // the wrapper changes.
            boolean invalid = composer.changed(this) | composer.changed(obj) | composer.changed((SaveableStateRegistryWrapper) remembered);
            Object remembered2 = composer.rememberedValue();
            if (invalid || remembered2 == composableLambda) {
                // The effect registers this key's registry and, on dispose, saves its state back
                // into savedValues (an empty save drops the key) unless another registry replaced it.
                final SaveableStateRegistryWrapper keyRegistry = (SaveableStateRegistryWrapper) remembered;
                remembered2 = (Function1<DisposableEffectScope, DisposableEffectResult>) effectScope -> {
                    // A second live call with an equal key throws here, before savedValues or
                    // stateMap is touched.
                    if (this.stateMap.containsKey(obj)) {
                        throw new IllegalArgumentException("Key " + obj + " was used multiple times ");
                    }
                    this.savedValues.remove(obj);
                    this.stateMap.set(obj, keyRegistry);
                    return () -> {
                        if (this.stateMap.remove(obj) == keyRegistry) {
                            Map saved = keyRegistry.performSave();
                            if (saved.isEmpty()) {
                                this.savedValues.remove(obj);
                            } else {
                                this.savedValues.put(obj, saved);
                            }
                        }
                    };
                };
                composer.updateRememberedValue(remembered2);
            }
            compose.EffectsKt.DisposableEffect(Unit.INSTANCE, (Function1) remembered2, composer);
            // Leave the reusable group opened for this key.
            composer.endReusableGroup();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a lambda capturing this, obj, content and i so this call can be run again
            // when its scope is recomposed.
            scope.updateScope(new UpdateScreenLambda(this, obj, content, i, 9));
        }
    }
}
