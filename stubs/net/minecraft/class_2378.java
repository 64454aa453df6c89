// Stand-in for Minecraft's Registry: the item registry, air for unknown ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378 {
    public static final class_2378 field_11142 = new class_2378();
    public final Map<class_2960, class_1792> entries = new HashMap<>();

    public class_1792 method_10223(class_2960 id) {
        return entries.getOrDefault(id, new class_1792("air"));
    }
}
