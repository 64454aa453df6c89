/*
 * Exercises the mod through the stub server: loadMods runs each initializer listed in
 * fabric.mod.json once for the class, and the listeners it registers stay on static events that
 * every new MinecraftServer fires. The trader table class_3853.field_17724 is static as well, so
 * tests compare it with the mod's VANILLA_WANDERING_TRADER_OFFERS rather than with fixed arrays,
 * and a start or merge done in one test is still visible in the next.
 */
package com.tormelix.aofskyblock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMaps;
import net.minecraft.*;
import net.minecraft.class_3853.*;
import net.minecraft.server.MinecraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class AOFSkyblockModTest {
    private static final Int2ObjectMap<class_1652[]> COPY = AOFSkyblockMod.VANILLA_WANDERING_TRADER_OFFERS;

    @BeforeClass
    public static void loadMods() throws Exception {
        MinecraftServer.loadMods();
    }

    @Test
    public void sneakPressGrowsSaplingsInReachAndStopClearsSneakState() {
        MinecraftServer server = new MinecraftServer();
        class_2338[] saplings = {new class_2338(2, 66, -2), new class_2338(3, 64, 0), new class_2338(0, 63, 0), new class_2338(0, 67, 0)};
        // Every sapling starts at stage 0; after two ticks with the sneaking player at (0,64,0),
        // only the first one should have grown, and only once.
        for (class_2338 pos : saplings) server.world.blocks.put(pos, new class_2680(new class_2473(), 0));
        server.world.players.add(new class_3222(new class_2338(0, 64, 0), true));
        server.start();
        server.tick();
        server.tick();
        for (int i = 0; i < 4; i++) assertEquals(i == 0 ? 1 : 0, server.world.method_8320(saplings[i]).stage());
        server.stop();
        // After a stop and a fresh start, one tick is enough to grow the first sapling again, to
        // stage 2, while the player is still sneaking.
        server.start();
        server.tick();
        assertEquals(2, server.world.method_8320(saplings[0]).stage());
    }

    @Test
    public void serverStartsAddTheModsOffersOnce() {
        class_1792 core = new class_1792("core");
        // Without this entry the registry answers with air, so the last offer would not sell this
        // item.
        class_2378.field_11142.entries.put(new class_2960("winged:broken_core_of_flight"), core);
        new MinecraftServer().start();
        // A second start must not add the mod's offers a second time.
        new MinecraftServer().start();
        class_1652[] tier2 = class_3853.field_17724.get(2);
        // 13 is the stub's single vanilla tier-2 offer plus twelve offers added by the mod.
        assertEquals(13, tier2.length);
        assertEquals(COPY.get(2)[0], tier2[0]);
        assertEquals(new class_4165(new class_1799(class_1802.field_8187), 16, 1, 9, 1, 0.05f), tier2[1]);
        assertEquals(core, ((class_4165) tier2[12]).stack().item());
    }

    @Test
    public void mergeAppendsTier1AndKeepsTier2Copy() {
        // Records compare field by field, so a null stack still works for the equality checks
        // below.
        class_1652 offer = new class_4165(null, 1, 1, 1, 1, 0);
        // Twice: each merge starts from the copy.
        for (int i = 0; i < 2; i++) AOFSkyblockMod.mergeWanderingTraderOffers(Int2ObjectMaps.singleton(1, new class_1652[]{offer}));
        assertArrayEquals(new class_1652[]{COPY.get(1)[0], offer}, class_3853.field_17724.get(1));
        assertArrayEquals(COPY.get(2), class_3853.field_17724.get(2));
    }
}
