/*
 * Builds a Bundle of saved state in one of three ways chosen by variant. Variant 0 records the
 * activity-result registry: request codes and keys from b, launched keys from d, and a copy of the
 * pending results in g. Variant 1 first writes, through w, the current value of every flow in
 * handle.e and the bundle of every nested saver in handle.c. It then turns the entries of handle.b
 * into pairs for c7.a_2.j. Any other variant copies a map of lists from r1.g_2.d into parcelable
 * array lists under the same keys.
 */
package app.compat;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

import qbsg.top.MainActivity;

import app.compat.k_2;
import app.compat.l_2;

public final class SavedStateSaver implements z4.d_2 {
    public final int variant;
    public final Object source;

    public SavedStateSaver(int variant, Object source) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Bundle a() {
        switch (variant) {
            case 0:
                {
                    l_2 activity = (MainActivity) source;
                    Bundle bundle = new Bundle();
                    k_2 registry = activity.j;
                    registry.getClass();
                    LinkedHashMap codes;
                    // Codes and keys come from values() and keySet() of one LinkedHashMap, which
                    // share insertion order, so position i in each list refers to the same entry.
                    // For example, a map of "a" to 5 and "b" to 7 saves [5, 7] and ["a", "b"].
                    bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                            new ArrayList<>((codes = registry.b).values()));
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                            new ArrayList<>((Collection) codes.keySet()));
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.d));
                    // Copying g means later changes to the registry's pending results do not alter
                    // the saved Bundle; the copy is shallow, so the result objects themselves are
                    // shared.
                    bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.g));
                    return bundle;
                }
            case 1:
                {
                    g3.q_2 handle = (g3.q_2) source;
                    for (Map.Entry entry : (Set<Map.Entry>) q6.y_2.b0((LinkedHashMap) handle.e).entrySet()) {
                        String key = (String) entry.getKey();
                        // Flows are written first and nested savers second, and both run before
                        // handle.b is read below.
                        handle.w(((MutableStateFlow) entry.getValue()).getValue(), key);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) q6.y_2.b0((LinkedHashMap) handle.c).entrySet()) {
                        String key = (String) entry.getKey();
                        handle.w(((z4.d_2) entry.getValue()).a(), key);
                    }
                    LinkedHashMap values = (LinkedHashMap) handle.b;
                    p6.g_2[] pairs;
                    // An empty map gives a zero-length array; otherwise there is one pair per
                    // entry, in insertion order.
                    if (values.isEmpty()) {
                        pairs = new p6.g_2[0];
                    } else {
                        ArrayList list = new ArrayList<>(values.size());
                        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            list.add(new p6.g_2(key, value));
                        }
                        pairs = (p6.g_2[]) list.toArray(new p6.g_2[0]);
                    }
                    return c7.a_2.j(Arrays.copyOf(pairs, pairs.length));
                }
            default:
                {
                    Map map = ((r1.g_2) source).d();
                    Bundle bundle = new Bundle();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        List list = (List) entry.getValue();
                        bundle.putParcelableArrayList(key,
                                list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
                    }
                    return bundle;
                }
        }
    }
}
