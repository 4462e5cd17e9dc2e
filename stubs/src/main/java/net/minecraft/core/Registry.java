// Stand-in for Minecraft's Registry: only a type here; the entries live in Forge's registries.
package net.minecraft.core;

public interface Registry<T> {
}
