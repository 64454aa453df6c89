// Stand-in for Minecraft's Items: the ones the mod sells.
package net.minecraft;

public final class class_1802 {
    /**
     * Only eleven items and none registered, unlike Minecraft's full Items.
     */
    public static final class_1792
            field_8187 = new class_1792("lava_bucket"),
            field_8710 = new class_1792("chorus_flower"),
            field_8207 = new class_1792("heart_of_the_sea"),
            field_8790 = new class_1792("nether_wart"),
            field_8116 = new class_1792("cocoa_beans"),
            field_16998 = new class_1792("sweet_berries"),
            field_17525 = new class_1792("sunflower"),
            field_17526 = new class_1792("lilac"),
            field_17527 = new class_1792("rose_bush"),
            field_17529 = new class_1792("peony"),
            field_8610 = new class_1792("mycelium");
}
