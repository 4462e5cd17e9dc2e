// Stand-in for Brigadier's ImmutableStringReader: the command text being parsed.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();
}
