// Stand-in for Minecraft's MutableComponent: text plus its formatting. A translatable one is
// looked up in the language files when read.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    /** Host side: the formatting applied to this text. */
    public List<ChatFormatting> formats() { return formats; }

    @Override public String getString() { return translatable ? Language.m_128107_().m_6834_(text) : text; }

    @Override public String toString() { return getString(); }
}
