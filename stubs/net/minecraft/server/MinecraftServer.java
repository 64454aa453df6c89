// Stand-in for Minecraft's server, with Fabric Loader's part: loads the mods and fires their events.
package net.minecraft.server;

import java.util.Arrays;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    public final class_3218 world = new class_3218();

    public static void loadMods() throws Exception {
        ClassLoader loader = MinecraftServer.class.getClassLoader();
        String json = new String(loader.getResourceAsStream("fabric.mod.json").readAllBytes());
        // Only quoted strings in the main entrypoint array are taken, by splitting on quote marks;
        // Fabric Loader parses the JSON and also accepts object entries that name an adapter.
        String[] main = json.split("\"main\"\\s*:\\s*\\[")[1].split("]")[0].split("\"");
        for (int i = 1; i < main.length; i += 2) {
            ((ModInitializer) loader.loadClass(main[i]).getConstructor().newInstance()).onInitialize();
        }
    }

    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.forEach(l -> l.accept(this));
    }

    public void tick() {
        ServerTickEvents.START_WORLD_TICK.forEach(l -> l.accept(world));
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.forEach(l -> l.accept(this));
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        for (int i = 0; i + 2 < args.length; i += 3) {
            class_2338 pos = new class_2338(Integer.parseInt(args[i]), Integer.parseInt(args[i + 1]), Integer.parseInt(args[i + 2]));
            server.world.blocks.put(pos, new class_2680(new class_2473(), 0));
        }
        server.world.players.add(new class_3222(new class_2338(0, 64, 0), true));
        server.start();
        server.tick();
        server.tick();
        server.world.blocks.forEach((pos, state) -> System.out.println("sapling " + pos + ": stage " + state.stage()));
        System.out.println("wandering trader tier 2: " + Arrays.toString(class_3853.field_17724.get(2)));
        server.stop();
    }
}
