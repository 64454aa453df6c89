/*
 * Each world tick, every player's sneak flag is compared with the one recorded on the previous
 * tick, and on a false-to-true change method_26199 is called on each class_2473 block in a small
 * box around them. At server start, the custom offers from getSkyblockWanderingTraderOffers are
 * appended to tiers 1 and 2 of class_3853.field_17724. The merge always rebuilds from a snapshot
 * taken at class load, so repeated server starts do not stack duplicate offers. The per-player
 * flag map persists across ticks and is cleared when the server stops.
 */
package com.tormelix.aofskyblock;

import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2473;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3853;

public class AOFSkyblockMod implements ModInitializer {
    /**
     * Keyed by UUID and holding the flag seen on the last tick. A player with no entry counts as
     * false, so one who is already sneaking when first seen triggers once. Entries stay until
     * server stop, even for players who have left.
     */
    private final Map<UUID, Boolean> lastSneakStates = new HashMap<>();
    /**
     * One generator is shared by every method_26199 call made from the tick handler.
     */
    private final Random random = new Random();
    @Override
    public void onInitialize() {
        // Runs once per world per tick, but the map is keyed only by UUID, so all worlds share one
        // entry per player.
        ServerTickEvents.START_WORLD_TICK.register(w -> {
            for (class_3222 p : w.method_18456()) {
                boolean isSneak = p.method_5715();
                boolean wasSneak = lastSneakStates.getOrDefault(p.method_5667(), false);

                // Fires only on the transition, so holding the flag true does nothing more until
                // it goes false and true again.
                if (!wasSneak && isSneak) {
                    // When a player starts sneaking, random-tick matching blocks around them
                    class_2338 pos = p.method_24515();
                    // x and z run from -2 to 2 and y from 0 to 2, giving 5 by 5 by 3, or 75
                    // positions, from the player's own block upward.
                    for (int xoff = -2; xoff <= 2; xoff++) {
                        for (int zoff = -2; zoff <= 2; zoff++) {
                            for (int yoff = 0; yoff <= 2; yoff++) {
                                class_2338 target = pos.method_10069(xoff, yoff, zoff);
                                class_2680 state = w.method_8320(target);
                                if (state.method_26204() instanceof class_2473) {
                                    state.method_26199(w, target, random);
                                }
                            }
                        }
                    }
                }
                // Recorded after the check so the next tick compares against this tick's value.
                lastSneakStates.put(p.method_5667(), isSneak);
            }
        });

        ServerLifecycleEvents.SERVER_STARTING.register(s -> {
            mergeWanderingTraderOffers(getSkyblockWanderingTraderOffers());
        });

        ServerLifecycleEvents.SERVER_STOPPING.register(s -> {
            lastSneakStates.clear();
        });
    }

    // Stores a copy of the wandering trader trades so we can read them later without it being modified
    public static final Int2ObjectMap<class_3853.class_1652[]> VANILLA_WANDERING_TRADER_OFFERS = new Int2ObjectOpenHashMap<>(class_3853.field_17724);

    /**
     * Merges the custom wandering trader trades with the copy of the wandering trader trades
     * taken when this class was loaded, and writes the result back into {@code class_3853.field_17724}.
     *
     * @param custom The custom wandering trader trades
     */
    public static void mergeWanderingTraderOffers(Int2ObjectMap<class_3853.class_1652[]> custom) {
        // Add custom tier 1 trader offers
        List<class_3853.class_1652> tier1 = new ArrayList<>(Arrays.asList(VANILLA_WANDERING_TRADER_OFFERS.get(1)));
        // A tier missing from custom is written back as the snapshot alone;
        // getSkyblockWanderingTraderOffers supplies only tier 2, so tier 1 keeps just the snapshot
        // offers.
        class_3853.class_1652[] customTier1 = custom.get(1);
        if (customTier1 != null) {
            tier1.addAll(Arrays.asList(customTier1));
        }
        // Replaces the whole array rather than editing it, leaving the snapshot's arrays
        // untouched.
        class_3853.field_17724.put(1, tier1.toArray(new class_3853.class_1652[0]));

        // Add custom tier 2 trader offers
        List<class_3853.class_1652> tier2 = new ArrayList<>(Arrays.asList(VANILLA_WANDERING_TRADER_OFFERS.get(2)));
        class_3853.class_1652[] customTier2 = custom.get(2);
        if (customTier2 != null) {
            tier2.addAll(Arrays.asList(customTier2));
        }
        class_3853.field_17724.put(2, tier2.toArray(new class_3853.class_1652[0]));
    }

    /**
     * Parameters reach the constructor in a different order. For example, sell(field_8187, 1, 16,
     * 9) builds class_4165(stack, 16, 1, 9, 1, 0.05f), with price before amount.
     */
    private static class_3853.class_1652 sell(class_1792 item, int amount, int price, int maxUses) {
        return new class_3853.class_4165(new class_1799(item), price, amount, maxUses, 1, 0.05f);
    }

    public static Int2ObjectMap<class_3853.class_1652[]> getSkyblockWanderingTraderOffers() {
        // Copies the ImmutableMap into a mutable map holding only key 2, with twelve offers; the
        // last item is looked up in class_2378.field_11142 by its identifier string.
        return new Int2ObjectOpenHashMap<>(ImmutableMap.of(
                2,
                new class_3853.class_1652[]{
                        sell(class_1802.field_8187, 1, 16, 9),
                        sell(class_1802.field_8710, 1, 5, 6),
                        sell(class_1802.field_8207, 1, 64, 6),
                        sell(class_1802.field_8790, 1, 4, 12),
                        sell(class_1802.field_8116, 1, 1, 14),
                        sell(class_1802.field_16998, 1, 1, 16),
                        sell(class_1802.field_17525, 1, 5, 10),
                        sell(class_1802.field_17526, 1, 5, 10),
                        sell(class_1802.field_17527, 1, 5, 10),
                        sell(class_1802.field_17529, 1, 5, 10),
                        sell(class_1802.field_8610, 1, 5, 8),
                        sell(class_2378.field_11142.method_10223(new class_2960("winged:broken_core_of_flight")), 1, 64, 3),
                }
        ));
    }
}
