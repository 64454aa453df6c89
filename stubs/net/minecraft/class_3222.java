// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 {
    private final UUID uuid = UUID.randomUUID();
    private final class_2338 pos;
    /**
     * Fixed at construction here; a Minecraft player's sneaking follows input.
     */
    private final boolean sneaking;

    public class_3222(class_2338 pos, boolean sneaking) {
        this.pos = pos;
        this.sneaking = sneaking;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2338 method_24515() {
        return pos;
    }
}
