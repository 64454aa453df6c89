// Stand-in for Minecraft's BlockState: a block and its growth stage, which a random tick raises on a sapling.
package net.minecraft;

import java.util.Random;

public record class_2680(class_2248 block, int stage) {
    public class_2248 method_26204() {
        return block;
    }

    /**
     * Always raises the stage and ignores the random; in Minecraft a sapling grows only with
     * enough light and on a random chance.
     */
    public void method_26199(class_3218 world, class_2338 pos, Random random) {
        if (block instanceof class_2473) {
            world.blocks.put(pos, new class_2680(block, stage + 1));
        }
    }
}
