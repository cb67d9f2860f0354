/*
 * Stand-in for the native template editor (libeditor.so, which cannot be had here): the JNI
 * stand-in stubs/native/editor.c hands every LibEditor call to this class. It keeps each open
 * template's project JSON and applies the edit calls to it for real; elements are addressed by
 * path, the element ids from the root joined by "/" (the empty path is the root). Its rendering
 * is a plain stand-in: a canvas-sized image of the background with each element as a plain shape
 * in its colour (rectangles filled, other elements as their outline).
 */
package qbsg.top.template.editor;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.json.JSONArray;
import org.json.JSONObject;

final class EditorStandIn {
    private static final Map<Long, JSONObject> PROJECTS = new ConcurrentHashMap<>();
    private static final Map<Long, Set<String>> DIRTY_FONTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private EditorStandIn() {
    }

    /** [model] is a project.json, or the new project's parameters (name, canvasWidth, canvasHeight). */
    static long create(String dir, String fontDir, String model) {
        try {
            JSONObject json = new JSONObject(model);
            JSONObject project;
            if (json.has("root")) {
                project = json;
            } else {
                JSONObject config = new JSONObject().put("w", Math.max(1, json.optInt("canvasWidth", 1)))
                        .put("h", Math.max(1, json.optInt("canvasHeight", 1))).put("background", "white");
                JSONObject root = new JSONObject().put("id", "root").put("type", "group").put("name", "Canvas")
                        .put("position", new JSONObject().put("x", 0).put("y", 0)).put("config", config)
                        .put("children", new JSONArray());
                project = new JSONObject().put("version", "1")
                        .put("file_info", new JSONObject().put("name", json.optString("name", "")).put("description", ""))
                        .put("root", root);
            }
            long handle = NEXT_HANDLE.getAndIncrement();
            PROJECTS.put(handle, project);
            DIRTY_FONTS.put(handle, new HashSet<>());
            return handle;
        } catch (Exception e) {
            return 0L;
        }
    }

    static void destroy(long handle) {
        PROJECTS.remove(handle);
        DIRTY_FONTS.remove(handle);
    }

    static String toJson(long handle) {
        JSONObject project = PROJECTS.get(handle);
        return project == null ? null : project.toString();
    }

    /**
     * Merges [patch] into the element's config; "name" is the element's own name. An object merges
     * into the object it names (the editor patches {"font":{"size":24}} and keeps the font's type).
     */
    static boolean updateConfig(long handle, String path, String patch) {
        JSONObject element = find(handle, path);
        if (element == null) return false;
        try {
            JSONObject values = new JSONObject(patch);
            JSONObject config = configOf(element);
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.equals("name")) element.put("name", values.get(key));
                else merge(config, key, values.get(key));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void merge(JSONObject target, String key, Object value) throws Exception {
        JSONObject current = target.optJSONObject(key);
        if (current != null && value instanceof JSONObject) {
            JSONObject patch = (JSONObject) value;
            for (Iterator<String> keys = patch.keys(); keys.hasNext(); ) {
                String inner = keys.next();
                merge(current, inner, patch.get(inner));
            }
        } else {
            target.put(key, value);
        }
    }

    static boolean updateFileInfo(long handle, String key, String value) {
        JSONObject project = PROJECTS.get(handle);
        if (project == null || key == null || key.isEmpty()) return false;
        try {
            JSONObject info = project.optJSONObject("file_info");
            if (info == null) project.put("file_info", info = new JSONObject());
            info.put(key, value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Adds a [type] element with a default size to the group at [parentPath]; returns its path, "" when refused. */
    static String createElement(long handle, String parentPath, String type) {
        JSONObject parent = find(handle, parentPath);
        if (parent == null || !"group".equals(parent.optString("type"))) return "";
        try {
            Set<String> ids = new HashSet<>();
            collectIds(PROJECTS.get(handle).getJSONObject("root"), ids);
            int n = 1;
            while (ids.contains(type + "-" + n)) n++;
            String id = type + "-" + n;
            JSONObject config = new JSONObject();
            switch (type) {
                case "text":
                    config.put("w", 120).put("h", 30).put("content", "").put("color", "black");
                    break;
                case "qrcode":
                    config.put("canvas_size", 120).put("content", "");
                    break;
                case "image":
                    config.put("expected_w", 100).put("expected_h", 100);
                    break;
                case "rectangle":
                    config.put("w", 100).put("h", 60).put("color", "black");
                    break;
                default:
                    config.put("w", 100).put("h", 100);
            }
            JSONObject element = new JSONObject().put("id", id).put("type", type).put("name", "")
                    .put("position", new JSONObject().put("x", 0).put("y", 0)).put("config", config);
            if (type.equals("group")) element.put("children", new JSONArray());
            childrenOf(parent).put(element);
            String parentNorm = norm(parentPath);
            return parentNorm.isEmpty() ? id : parentNorm + "/" + id;
        } catch (Exception e) {
            return "";
        }
    }

    /** Moves the element at [childPath] into the group at [parentPath], at [index] (clamped). */
    static boolean moveChild(long handle, String childPath, String parentPath, int index) {
        String child = norm(childPath);
        String parentNorm = norm(parentPath);
        if (child.isEmpty() || parentNorm.equals(child) || parentNorm.startsWith(child + "/")) return false;
        JSONObject parent = find(handle, parentNorm);
        JSONObject oldParent = find(handle, parentOf(child));
        JSONObject element = find(handle, child);
        if (parent == null || oldParent == null || element == null || !"group".equals(parent.optString("type"))) return false;
        JSONArray from = childrenOf(oldParent);
        for (int i = 0; i < from.length(); i++) {
            if (from.optJSONObject(i) == element) {
                from.remove(i);
                break;
            }
        }
        JSONArray to = childrenOf(parent);
        int at = Math.max(0, Math.min(index, to.length()));
        try {
            for (int i = to.length(); i > at; i--) to.put(i, to.get(i - 1));
            to.put(at, element);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static boolean removeElement(long handle, String path) {
        String child = norm(path);
        JSONObject parent = child.isEmpty() ? null : find(handle, parentOf(child));
        JSONObject element = find(handle, child);
        if (parent == null || element == null) return false;
        JSONArray children = childrenOf(parent);
        for (int i = 0; i < children.length(); i++) {
            if (children.optJSONObject(i) == element) {
                children.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the element's bounds (left, top, right, bottom, as the resize handles pass them):
     * images keep their size as expected_w/h, QR codes one side (canvas_size).
     */
    static boolean resizeElement(long handle, String path, float x, float y, float right, float bottom) {
        JSONObject element = find(handle, path);
        if (element == null) return false;
        try {
            JSONObject config = configOf(element);
            int width = Math.max(1, Math.round(right - x));
            int height = Math.max(1, Math.round(bottom - y));
            switch (element.optString("type")) {
                case "image":
                    config.put("expected_w", width).put("expected_h", height);
                    break;
                case "qrcode":
                    config.put("canvas_size", Math.min(width, height));
                    break;
                default:
                    config.put("w", width).put("h", height);
            }
            if (!norm(path).isEmpty()) element.put("position", new JSONObject().put("x", Math.round(x)).put("y", Math.round(y)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static boolean moveElement(long handle, String path, int x, int y) {
        JSONObject element = norm(path).isEmpty() ? null : find(handle, path);
        if (element == null) return false;
        try {
            element.put("position", new JSONObject().put("x", x).put("y", y));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static boolean markFontDirty(long handle, String fontId) {
        Set<String> dirty = DIRTY_FONTS.get(handle);
        if (dirty == null || fontId == null || fontId.isEmpty()) return false;
        dirty.add(fontId);
        return true;
    }

    /** Width, height, then the ARGB pixels. */
    static int[] exportBitmap(long handle) {
        JSONObject project = PROJECTS.get(handle);
        if (project == null) return null;
        JSONObject root = project.optJSONObject("root");
        JSONObject config = configOf(root);
        int w = Math.max(1, config.optInt("w", 1));
        int h = Math.max(1, config.optInt("h", 1));
        int[] out = new int[2 + w * h];
        out[0] = w;
        out[1] = h;
        java.util.Arrays.fill(out, 2, out.length, color(config.optString("background", "white"), 0xFFFFFFFF));
        JSONArray children = childrenOf(root);
        for (int i = 0; i < children.length(); i++) draw(out, w, h, children.optJSONObject(i), 0, 0);
        return out;
    }

    /** Renders on a thread of its own and hands the PNG to [callback]. */
    static boolean startRenderPng(long handle, int compress, TemplateEditorRenderCallback callback) {
        int[] pixels = exportBitmap(handle);
        if (pixels == null || callback == null) return false;
        new Thread(() -> {
            Bitmap bitmap = Bitmap.createBitmap(pixels, 2, pixels[0], pixels[0], pixels[1], Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            callback.onRenderComplete(png.toByteArray());
        }, "editor-render").start();
        return true;
    }

    private static void draw(int[] out, int w, int h, JSONObject element, int ox, int oy) {
        if (element == null) return;
        JSONObject position = element.optJSONObject("position");
        int x = ox + (position == null ? 0 : position.optInt("x", 0));
        int y = oy + (position == null ? 0 : position.optInt("y", 0));
        JSONObject config = configOf(element);
        String type = element.optString("type");
        int ew;
        int eh;
        if (type.equals("image")) {
            ew = config.optInt("expected_w", 1);
            eh = config.optInt("expected_h", 1);
        } else if (type.equals("qrcode")) {
            ew = eh = config.optInt("canvas_size", 120);
        } else {
            ew = config.optInt("w", 0);
            eh = config.optInt("h", 0);
        }
        if (!type.equals("group")) {
            int argb = color(config.optString("color", "black"), 0xFF000000);
            boolean filled = type.equals("rectangle");
            for (int py = Math.max(0, y); py < Math.min(h, y + eh); py++) {
                for (int px = Math.max(0, x); px < Math.min(w, x + ew); px++) {
                    if (filled || py == y || py == y + eh - 1 || px == x || px == x + ew - 1) out[2 + py * w + px] = argb;
                }
            }
        }
        JSONArray children = childrenOf(element);
        for (int i = 0; i < children.length(); i++) draw(out, w, h, children.optJSONObject(i), x, y);
    }

    private static int color(String name, int fallback) {
        switch (name) {
            case "white":
                return 0xFFFFFFFF;
            case "black":
                return 0xFF000000;
            case "red":
                return 0xFFFF0000;
            case "yellow":
                return 0xFFFFFF00;
            default:
                return fallback;
        }
    }

    private static JSONObject find(long handle, String path) {
        JSONObject project = PROJECTS.get(handle);
        if (project == null || path == null) return null;
        JSONObject current = project.optJSONObject("root");
        for (String id : norm(path).split("/")) {
            if (id.isEmpty() || current == null) continue;
            JSONArray children = childrenOf(current);
            JSONObject next = null;
            for (int i = 0; i < children.length() && next == null; i++) {
                JSONObject child = children.optJSONObject(i);
                if (child != null && id.equals(child.optString("id"))) next = child;
            }
            current = next;
        }
        return current;
    }

    private static void collectIds(JSONObject element, Set<String> ids) {
        ids.add(element.optString("id"));
        JSONArray children = childrenOf(element);
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            if (child != null) collectIds(child, ids);
        }
    }

    private static JSONObject configOf(JSONObject element) {
        JSONObject config = element.optJSONObject("config");
        if (config == null) {
            config = new JSONObject();
            try {
                element.put("config", config);
            } catch (Exception ignored) {
                // org.json refuses only a null key.
            }
        }
        return config;
    }

    private static JSONArray childrenOf(JSONObject element) {
        JSONArray children = element.optJSONArray("children");
        if (children == null) {
            children = new JSONArray();
            try {
                element.put("children", children);
            } catch (Exception ignored) {
                // org.json refuses only a null key.
            }
        }
        return children;
    }

    private static String norm(String path) {
        StringBuilder out = new StringBuilder();
        for (String id : path.split("/")) {
            if (id.trim().isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(id.trim());
        }
        return out.toString();
    }

    private static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }
}
