// Stand-in for Minecraft's SaplingBlock.
package net.minecraft;

public class class_2473 extends class_2248 {
}
