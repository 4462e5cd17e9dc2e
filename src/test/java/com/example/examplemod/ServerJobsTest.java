/*
 * Checks server-side login and command behavior through TestHost's server. A new player gets one
 * written book, only once. A full inventory makes that book drop near the player. After a clear
 * command, the mod's items come back one tick later while vanilla items stay gone.
 */
package com.example.examplemod;

import static com.example.examplemod.TestHost.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

/** Jobs 3 and 30: the starter guide at login and the /clear protection, through the stand-in server. */
class ServerJobsTest {

    /**
     * Collects non-empty stacks from each slot index below m_6643_() in slot order, so tests can
     * check both count and order.
     */
    private static List<ItemStack> held(ServerPlayer player) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (!player.m_150109_().m_8020_(i).m_41619_()) stacks.add(player.m_150109_().m_8020_(i));
        }
        return stacks;
    }

    @Test
    void firstLoginGivesTheSurvivorsLogOnce() {
        TestHost host = new TestHost();
        List<ItemStack> stacks = held(host.player);
        // Right after the host is built, the player holds exactly one stack: the book.
        assertEquals(1, stacks.size());
        assertEquals(Items.f_42615_, stacks.get(0).m_41720_());
        CompoundTag tag = stacks.get(0).m_41783_();
        assertEquals("Survivor's Log", tag.m_128461_("title"));
        assertEquals("Unknown Survivor", tag.m_128461_("author"));
        // The book has that title and author and exactly two pages.
        assertEquals(2, tag.m_128437_("pages", 8).size());

        host.server.m_6846_().m_11286_(host.player);
        host.player.m_150109_().m_6211_();
        host.server.m_6846_().placeNewPlayer(host.player);
        // Leaving, emptying the inventory and joining again gives nothing, so the book comes once
        // per player, not once per login.
        assertTrue(held(host.player).isEmpty());
    }

    @Test
    void fullInventoryDropsTheBook() {
        TestHost host = new TestHost();
        ServerPlayer newcomer = new ServerPlayer(host.server, host.level, "Newcomer");
        newcomer.m_6034_(0.5, 64.0, 0.5);
        // All 36 slots are filled with stacks of 64, leaving no room for the book.
        for (int i = 0; i < 36; i++) newcomer.m_150109_().m_6836_(i, new ItemStack(Items.f_42416_, 64));
        host.server.m_6846_().placeNewPlayer(newcomer);
        List<ItemEntity> dropped = host.level.m_45976_(ItemEntity.class, new AABB(-5, 60, -5, 5, 70, 5));
        // Exactly one item entity lies in the box around (0.5, 64, 0.5), and it is the book.
        assertEquals(1, dropped.size());
        assertEquals(Items.f_42615_, dropped.get(0).m_32055_().m_41720_());
    }

    @Test
    void clearGivesBackTheModsItemsAtTheEndOfTheTick() {
        // Both spellings are run, each on a fresh host, so returned items from one run cannot
        // affect the other.
        for (String command : new String[] {"clear", "/clear"}) {
            TestHost host = new TestHost();
            host.player.m_150109_().m_6836_(3, new ItemStack(item("escape_rope")));
            host.player.m_150109_().m_6836_(4, new ItemStack(item("chrono_shard"), 12));
            host.player.m_150109_().m_6836_(5, new ItemStack(Items.f_42416_, 7));
            host.server.m_129892_().m_230957_(host.server.m_129893_(), command);
            // The command empties the inventory right away, and nothing comes back before the tick
            // ends.
            assertTrue(held(host.player).isEmpty(), command);
            host.tick(1);
            List<Item> back = held(host.player).stream().map(ItemStack::m_41720_).toList();
            // After one tick the two mod stacks return in their original order, the 12 shards keep
            // their count, and the stack of 7 vanilla items stays gone.
            assertEquals(List.of(item("escape_rope"), item("chrono_shard")), back, command);
            assertEquals(12, held(host.player).get(1).m_41613_());
        }
        // a command that only starts with clear removes nothing, so nothing comes back twice
        TestHost host = new TestHost();
        host.player.m_150109_().m_6836_(3, new ItemStack(item("escape_rope")));
        // "clearall" is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> host.server.m_129892_().m_230957_(host.server.m_129893_(), "clearall"));
        host.tick(1);
        // After the tick there is still only one escape_rope, so a rejected command does not
        // duplicate items.
        assertEquals(1, held(host.player).stream().filter(s -> s.m_41720_() == item("escape_rope")).count());
    }
}
