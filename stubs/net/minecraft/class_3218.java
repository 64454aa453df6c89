// Stand-in for Minecraft's ServerWorld: its players and placed blocks, air elsewhere.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 {
    public final List<class_3222> players = new ArrayList<>();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();

    public List<class_3222> method_18456() {
        return players;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, new class_2680(new class_2248(), 0));
    }
}
