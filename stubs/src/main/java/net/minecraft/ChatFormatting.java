// Stand-in for Minecraft's ChatFormatting: the text style the mod names.
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
