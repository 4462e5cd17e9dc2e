// Stand-in for Minecraft's numeric NBT tags (byte 1, int 3, float 5), one class for all.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    NumericTag(byte id, Number value) { this.id = id; this.value = value; }

    public Number value() { return value; }
    @Override public byte m_7060_() { return id; }
    @Override public Tag m_6426_() { return this; }
    @Override public String toString() { return String.valueOf(value); }
}
