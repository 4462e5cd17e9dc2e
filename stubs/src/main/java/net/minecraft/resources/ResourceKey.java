// Stand-in for Minecraft's ResourceKey: names a registry (or an entry in one).
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) { this.location = location; }

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) { return new ResourceKey<>(location); }

    @Override public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.location.equals(location); }
    @Override public int hashCode() { return location.hashCode(); }
    /**
     * Minecraft's text also names the parent registry, minecraft:root.
     */
    @Override public String toString() { return "ResourceKey[" + location + "]"; }
}
