// Stand-in for Minecraft's TradeOffers: the wandering trader's offers by tier.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.Map;

public class class_3853 {
    /**
     * One offer per tier here; Minecraft's wandering trader tiers hold many.
     */
    public static final Int2ObjectMap<class_1652[]> field_17724 = new Int2ObjectOpenHashMap<>(Map.of(
            1, new class_1652[]{new class_4165(new class_1799(new class_1792("sea_pickle")), 2, 1, 5, 1, 0.05f)},
            2, new class_1652[]{new class_4165(new class_1799(new class_1792("packed_ice")), 3, 1, 6, 1, 0.05f)}));

    public interface class_1652 {
    }

    public record class_4165(class_1799 stack, int price, int count, int maxUses, int experience, float multiplier) implements class_1652 {
    }
}
