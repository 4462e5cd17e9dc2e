/*
 * Tests the full-set bonuses by dressing the host's player with host.wear. Each test then drives
 * falls, hits, ticks, light level, time or blocks and reads back effects, velocity, persistent
 * data, durability or block state. JUnit builds a new instance per test, so each test gets its own
 * TestHost, player and level.
 */
package com.example.examplemod;

import static com.example.examplemod.TestHost.item;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/** Jobs 18 to 22: the full-set bonuses of ModArmorEvents, started as the game starts them. */
class ArmorSetTest {
    private final TestHost host = new TestHost();
    private final ServerPlayer p = host.player;

    /**
     * A "generic" damage source with no tags, whose entity is cause. It is used both for a zombie
     * hitting the player and for the player hitting a zombie.
     */
    private static DamageSource src(Entity cause) { return new DamageSource(new DamageType("generic"), cause, Set.of()); }

    private Zombie zombie(double x) {
        Zombie z = new Zombie(EntityType.f_20501_, host.level);
        z.m_6034_(x, 64.0, 0.5);
        host.level.m_7967_(z);
        return z;
    }

    private void fall(float distance) { p.m_142535_(distance, 1.0F, new DamageSource(new DamageType("fall"), null, Set.of())); }

    /**
     * Checks only whether the KineticEnergy key exists, not its value, so it covers both a removed
     * charge and a charge that was never stored.
     */
    private boolean stored() { return p.getPersistentData().m_128441_("KineticEnergy"); }

    @Test
    void kineticSpringStoresABigFallAndLaunchesOnceOnSneak() {
        host.wear("kinetic_spring");
        // The distance is stored unchanged as 10F, and m_21223_ still reads 20F afterward.
        fall(10);
        assertEquals(10F, p.getPersistentData().m_128457_("KineticEnergy"));
        assertEquals(20F, p.m_21223_());
        p.m_20260_(true);
        host.tick(1);
        // One sneaking tick turns the stored 10 into an upward velocity of exactly 2.0 and removes
        // the key.
        assertEquals(2.0, p.m_20184_().f_82480_, 1e-6);
        assertFalse(stored());
        p.m_20334_(0, 0, 0);
        host.tick(1);
        // Velocity was zeroed and the player is still sneaking, yet y stays 0, so each stored
        // charge launches only once.
        assertEquals(0.0, p.m_20184_().f_82480_);
        // A fall of 2 stores nothing, which puts the storing threshold somewhere above 2 and at
        // most 10.
        fall(2);
        assertFalse(stored());
    }

    @Test
    void chronoWeaverBelowHalfHealthSpeedsWearerAndSlowsThoseWithin20() {
        host.wear("chrono_weaver");
        Zombie near = zombie(10.5), far = zombie(40.5);
        p.m_21153_(10);
        host.tick(1);
        assertFalse(p.m_21023_(f_19596_) || near.m_21023_(f_19597_));
        // At 10 nothing is given and at 9 both effects appear, so the condition is strictly below
        // 10.
        p.m_21153_(9);
        host.tick(1);
        assertTrue(p.m_21023_(f_19596_) && near.m_21023_(f_19597_));
        // The zombie 10 away is slowed, the one 40 away is not, and the wearer never gets the
        // slowing effect itself.
        assertFalse(far.m_21023_(f_19597_) || p.m_21023_(f_19597_));
    }

    @Test
    void glacialCarapaceFreezingWearsArmorAttackersAreSlowedWaterFreezes() {
        host.wear("glacial_carapace");
        // Damage tagged f_268745_ is what triggers the first effect.
        p.m_6469_(new DamageSource(new DamageType("freeze"), null, Set.of(DamageTypeTags.f_268745_)), 1);
        assertTrue(p.m_21023_(f_19613_));
        Zombie z = zombie(2.5);
        p.m_6469_(src(z), 1);
        assertTrue(z.m_21023_(f_19597_) && z.m_21023_(f_19613_));
        // untagged zombie hit must not wear the armor further
        for (ItemStack s : p.m_6168_()) assertEquals(10, s.m_41773_());
        // The block under the player is set to one type. After m_6853_(true) and a tick, it must
        // have turned into f_50449_.
        BlockPos below = p.m_20183_().m_7495_();
        host.level.m_7731_(below, Blocks.f_49990_.m_49966_(), 3);
        p.m_6853_(true);
        host.tick(1);
        assertTrue(host.level.m_8055_(below).m_60713_(Blocks.f_50449_));
    }

    @Test
    void goliathAnchorSlowsSinksAndAddsHalfItsArmorToHits() {
        host.wear("goliath_anchor");
        host.level.m_7731_(p.m_20183_(), Blocks.f_49990_.m_49966_(), 3);
        // 25 ticks: a slowness given once (20 ticks) would have run out
        host.tick(25);
        assertTrue(p.m_21023_(f_19597_));
        // After 25 ticks in the placed block, the downward velocity is exactly -0.2.
        assertEquals(-0.2, p.m_20184_().f_82480_, 1e-9);
        // a bare-handed hit (the starter book put away): 1, plus half the armor
        p.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        Zombie z = zombie(2.5);
        p.m_5706_(z);
        assertEquals(7F, z.m_21223_());
    }

    @Test
    void eclipseShroudVeilsInDarkTriplesOneHitAndBurnsInDaylight() {
        host.wear("eclipse_shroud");
        // Light level 4 alone gives no effect on the next tick. Sneaking is also needed.
        host.level.light = 4;
        host.tick(1);
        assertFalse(p.m_21023_(f_19609_));
        p.m_20260_(true);
        host.tick(1);
        assertTrue(p.m_21023_(f_19609_));
        Zombie z = zombie(2.5);
        z.m_6469_(src(p), 5);
        // After the player's hit of 5, the zombie reads 5F and the effect is gone, so one hit uses
        // up the veil.
        assertEquals(5F, z.m_21223_());
        assertFalse(p.m_21023_(f_19609_));
        host.level.light = 15;
        // The light is raised to 15 and m_8615_(1000) runs before the tick that must set m_20094_
        // above 0.
        host.level.m_8615_(1000);
        host.tick(1);
        assertTrue(p.m_20094_() > 0 && p.m_21023_(f_19610_));
    }

    @Test
    void aForeignOrMissingPieceGivesNoBonus() {
        host.wear("kinetic_spring");
        // Only the helmet is swapped for another set's piece, which is enough to drop the bonus.
        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(item("goliath_anchor_helmet")));
        fall(10);
        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        fall(10);
        assertFalse(stored());
        // Two falls of 10 end at 6F, against 20F after a stored fall in the first test, so neither
        // fall was absorbed.
        assertEquals(6F, p.m_21223_());
    }
}
