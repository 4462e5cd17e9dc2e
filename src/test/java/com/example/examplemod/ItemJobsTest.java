/*
 * Drives each mod item through the entry points the game uses: use in air, use on a block, attacks
 * and ticks. Each test runs against a fresh TestHost. It then checks velocities, blocks, effects,
 * durability, cooldowns and the sounds, particles and messages collected on the level and player.
 * Fixed positions and seeded randomness make the expected numbers exact.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Jobs 6 to 17: the mod's items driven the way the game starts them. */
class ItemJobsTest {
    private final TestHost h = new TestHost();
    private final ServerPlayer p = h.player;
    private final ServerLevel lv = h.level;

    /**
     * Uses the main hand on the server level lv and unwraps the result with m_19089_, so tests
     * compare InteractionResult values directly.
     */
    private InteractionResult use(ItemStack s) {
        return s.m_41720_().m_7203_(lv, p, InteractionHand.MAIN_HAND).m_19089_();
    }

    /**
     * The cooldown is read for the stack's item rather than the stack. The tests read 0 when no
     * cooldown was started.
     */
    private int cd(ItemStack s) { return p.m_36335_().remaining(s.m_41720_()); }

    /**
     * Places the entity at height 64 at the given x and z, adds it to lv and returns it with its
     * own type.
     */
    private <T extends Entity> T add(T e, double x, double z) {
        e.m_6034_(x, 64, z);
        lv.m_7967_(e);
        return e;
    }

    private Zombie zombie(double x, double z) { return add(new Zombie(EntityType.f_20501_, lv), x, z); }

    private void stone(int x, int y, int z) { lv.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3); }

    /**
     * Passes when want.m_82554_(got) is within 1e-6 of 0. The supplier builds the failure text
     * only if the check fails.
     */
    private static void vec(Vec3 want, Vec3 got) {
        assertEquals(0, want.m_82554_(got), 1e-6, () -> "want " + want + " got " + got);
    }

    /**
     * Stone at (3,64,0) is hit on its west face at x 3. The cell in front of that face is
     * (2,64,0), where both chalk tests expect the light. who may be null.
     */
    private UseOnContext chalkOnWestFace(Level level, ServerPlayer who, ItemStack s) {
        stone(3, 64, 0);
        return new UseOnContext(level, who, InteractionHand.MAIN_HAND, s,
                new BlockHitResult(new Vec3(3, 64.5, 0.5), Direction.WEST, new BlockPos(3, 64, 0), false));
    }

    @Test // 6: a block beyond 30 is a miss that costs nothing; one within 30 pulls at 2.5
    void escapeRopePullsTowardBlockWithinRange() {
        ItemStack s = h.hold("escape_rope");
        stone(0, 65, 40);
        // A block 40 away is a miss: it fails, sends "Out of range!", and leaves durability and
        // cooldown at 0.
        assertEquals(InteractionResult.FAIL, use(s));
        assertTrue(h.lastActionBar().contains("Out of range!"));
        assertEquals(0, s.m_41773_());
        assertEquals(0, cd(s));
        stone(0, 65, 20);
        assertEquals(InteractionResult.CONSUME, use(s));
        // The pull is the offset (0,1.5,20) scaled to length 2.5. Its length is about 20.056, so
        // the expected velocity is about (0, 0.187, 2.493).
        vec(new Vec3(0, 1.5, 20).m_82541_().m_82490_(2.5), p.m_20184_());
        assertTrue(lv.particles.containsAll(List.of(ParticleTypes.f_123777_, ParticleTypes.f_123797_)));
        assertEquals(2, lv.sounds.size());
        assertEquals(1, s.m_41773_());
        // A hit costs one durability and starts a 20-tick cooldown.
        assertEquals(20, cd(s));
    }

    @Test // 6 branch: on the client the rope does nothing and passes
    void escapeRopeOnClientPasses() {
        ItemStack s = h.hold("escape_rope");
        // A Level built with true is the client case. It sends no action-bar text and starts no
        // cooldown.
        assertEquals(InteractionResult.PASS, s.m_41720_().m_7203_(new Level(true), p, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals("", h.lastActionBar());
        assertEquals(0, cd(s));
    }

    @Test // 7
    void galeSwordDashesAlongLook() {
        ItemStack s = h.hold("gale_sword");
        p.m_146922_(90);
        p.m_146926_(-30);
        use(s);
        // The expected dash is the player's own m_20154_() times 3, read after yaw 90 and pitch
        // -30 are set. The test therefore pins the speed, not a written-out direction.
        vec(p.m_20154_().m_82490_(3), p.m_20184_());
        assertEquals(1, lv.sounds.size());
        assertFalse(lv.particles.isEmpty());
        assertEquals(1, s.m_41773_());
        // A dash costs one durability and starts a 60-tick cooldown.
        assertEquals(60, cd(s));
    }

    @Test // 8: the second use finds the cell taken by the first light
    void glowChalkPlacesLightInFreeCell() {
        ItemStack s = h.hold("glow_chalk");
        UseOnContext c = chalkOnWestFace(lv, p, s);
        Item chalk = s.m_41720_();
        assertEquals(InteractionResult.CONSUME, chalk.m_6225_(c));
        assertTrue(lv.m_8055_(new BlockPos(2, 64, 0)).m_60713_(Blocks.f_152480_));
        assertEquals(1, lv.sounds.size());
        assertEquals(1, s.m_41773_());
        // The second use returns PASS with the sound count and durability unchanged, because
        // (2,64,0) is already taken.
        assertEquals(InteractionResult.PASS, chalk.m_6225_(c));
        assertEquals(1, lv.sounds.size());
        assertEquals(1, s.m_41773_());
    }

    @Test // 8 branch: with no player the light is placed and no durability used
    void glowChalkWithoutPlayerPlacesForFree() {
        ItemStack s = new ItemStack(TestHost.item("glow_chalk"));
        // With a null player the light is still placed and the result is CONSUME, but durability
        // stays 0.
        assertEquals(InteractionResult.CONSUME, s.m_41720_().m_6225_(chalkOnWestFace(lv, null, s)));
        assertTrue(lv.m_8055_(new BlockPos(2, 64, 0)).m_60713_(Blocks.f_152480_));
        assertEquals(0, s.m_41773_());
    }

    @Test // 9
    void striderBootsRenewEffectsEveryTick() {
        p.m_8061_(EquipmentSlot.FEET, new ItemStack(TestHost.item("horizon_strider_boots")));
        h.tick(5);
        MobEffectInstance jump = p.m_21124_(MobEffects.f_19603_), fall = p.m_21124_(MobEffects.f_19591_);
        // Reading 40 after five ticks, with amplifiers 1 and 0, is what the test takes as renewal
        // on every tick.
        assertEquals(40, jump.m_19557_());
        assertEquals(1, jump.m_19564_());
        assertEquals(40, fall.m_19557_());
        assertEquals(0, fall.m_19564_());
    }

    @Test // 10
    void magneticRingPullsItemsWithin20() {
        ItemStack s = h.hold("magnetic_ring");
        use(s);
        // With nothing nearby, the first use costs no durability.
        assertEquals(0, s.m_41773_());
        ItemEntity east = add(new ItemEntity(lv, 0, 0, 0, new ItemStack(Items.f_42579_)), 10.5, 0.5);
        ItemEntity north = add(new ItemEntity(lv, 0, 0, 0, new ItemStack(Items.f_42579_)), 0.5, -9.5);
        ItemEntity far = add(new ItemEntity(lv, 0, 0, 0, new ItemStack(Items.f_42579_)), 40.5, 0.5);
        use(s);
        // Items about 10 away to the east and to the north both get 1.5 toward the player plus 0.2
        // up, so the pull speed does not grow with distance. The item 40 away keeps zero velocity.
        vec(new Vec3(-1.5, 0.2, 0), east.m_20184_());
        vec(new Vec3(0, 0.2, 1.5), north.m_20184_());
        vec(Vec3.f_82478_, far.m_20184_());
        assertEquals(1, s.m_41773_());
    }

    @Test // 11: only the first fall after a leap is cancelled
    void meteorCleaverLeapFallExplodesAndHitIgnites() {
        ItemStack s = h.hold("meteor_cleaver");
        use(s);
        // The leap sets y velocity to 1.5, stores MeteorLeap and starts a 200-tick cooldown.
        assertEquals(1.5, p.m_20184_().f_82480_);
        assertTrue(p.getPersistentData().m_128471_("MeteorLeap"));
        assertEquals(200, cd(s));
        stone(2, 64, 0);
        DamageSource fall = new DamageSource(new DamageType("fall"), null, Set.of());
        p.m_142535_(10, 1.0F, fall);
        assertEquals(20, p.m_21223_());
        // The first fall leaves the reading at 20, and the stone at (2,64,0) is then tested with
        // m_60795_.
        assertTrue(lv.m_8055_(new BlockPos(2, 64, 0)).m_60795_());
        p.m_142535_(10, 1.0F, fall);
        // The same fall again drops the reading to 13, so the flag covered only the first landing
        // after the leap.
        assertEquals(13, p.m_21223_());
        Zombie z = zombie(1.5, 0.5);
        p.m_5706_(z);
        // A hit sets the zombie's m_20094_ to 100.
        assertEquals(100, z.m_20094_());
    }

    @Test // 12
    void mobRevealerGlowsAndCountsOthers() {
        ItemStack s = h.hold("mob_revealer");
        use(s);
        // With only the player present the count is 0, so the user is never counted.
        assertTrue(h.lastActionBar().contains("Revealed 0 nearby entities!"));
        Zombie a = zombie(5.5, 0.5), b = zombie(0.5, -15.5), far = zombie(40.5, 0.5);
        use(s);
        // Zombies about 5 and 16 away are counted and get a 200-tick effect. The one 40 away and
        // the player get none.
        assertTrue(h.lastActionBar().contains("Revealed 2 nearby entities!"));
        assertEquals(200, a.m_21124_(MobEffects.f_19619_).m_19557_());
        assertEquals(200, b.m_21124_(MobEffects.f_19619_).m_19557_());
        assertNull(far.m_21124_(MobEffects.f_19619_));
        assertNull(p.m_21124_(MobEffects.f_19619_));
        assertEquals(200, cd(s));
    }

    @Test // 13: a second use finds nothing raw and sends no message
    void campfireCooksRawFoodInPlace() {
        ItemStack s = h.hold("portable_campfire");
        p.m_150109_().m_6836_(1, new ItemStack(Items.f_42579_, 5));
        p.m_150109_().m_6836_(2, new ItemStack(Items.f_42526_, 3));
        use(s);
        assertTrue(p.m_21023_(MobEffects.f_19605_));
        // Slots 1 and 2 now hold other items with their counts of 5 and 3 kept, and exactly one
        // chat line is sent.
        ItemStack beef = p.m_150109_().m_8020_(1), cod = p.m_150109_().m_8020_(2);
        assertEquals(Items.f_42580_, beef.m_41720_());
        assertEquals(5, beef.m_41613_());
        assertEquals(Items.f_42530_, cod.m_41720_());
        assertEquals(3, cod.m_41613_());
        assertEquals(1, p.chat.size());
        assertEquals(200, cd(s));
        use(s);
        // The second use adds no chat line, since nothing raw is left.
        assertEquals(1, p.chat.size());
    }

    @Test // 14: a high roll spares, a low roll severs a zombie but never the wither
    void soulSeverRemovesNonBossOnLowRoll() {
        // The loops find the first seed whose first float is at most 0.05 (low) and the first
        // whose first float is above it (high). Reseeding lv.f_46441_ with one of these before a
        // hit fixes which side of 0.05 the roll lands on.
        long low = 0, high = 0;
        while (RandomSource.m_216335_(low).m_188501_() > 0.05F) low++;
        while (RandomSource.m_216335_(high).m_188501_() <= 0.05F) high++;
        h.hold("soul_sever");
        Zombie spared = zombie(1.5, 0.5), z = zombie(-0.5, 0.5);
        WitherBoss w = add(new WitherBoss(EntityType.f_20496_, lv), 0.5, 1.5);
        lv.f_46441_.m_188584_(high);
        p.m_5706_(spared);
        // A high roll leaves the zombie in place.
        assertFalse(spared.m_213877_());
        lv.f_46441_.m_188584_(low);
        p.m_5706_(z);
        assertTrue(z.m_213877_());
        assertTrue(h.lastActionBar().contains("Soul Severed!"));
        // A low roll removes the zombie, sends "Soul Severed!", and records exactly one particle
        // type and one sound.
        assertEquals(List.of(ParticleTypes.f_123746_), lv.particles);
        assertEquals(1, lv.sounds.size());
        lv.f_46441_.m_188584_(low);
        p.m_5706_(w);
        // The wither stays even with a low roll.
        assertFalse(w.m_213877_());
        // a player is killed, not removed
        ServerPlayer victim = add(new ServerPlayer(h.server, lv, "Victim"), 1.5, 1.5);
        lv.f_46441_.m_188584_(low);
        p.m_5706_(victim);
        assertFalse(victim.m_213877_());
        assertEquals(0.0F, victim.m_21223_());
    }

    @Test // 15
    void vampiricFangHealsOnHitAndDrainsOncePerSecond() {
        h.hold("vampiric_fang");
        p.m_21153_(10);
        p.m_5706_(zombie(1.5, 0.5));
        // Going from 10 to 12.5 means one hit heals 2.5.
        assertEquals(12.5F, p.m_21223_());
        h.tick(20);
        // After 20 ticks, m_150380_ reads 2.0F.
        assertEquals(2.0F, p.m_36324_().m_150380_());
    }

    @Test // 16: with no food left nothing more is traded
    void vitalityShieldTradesFoodForHealthEvery40Ticks() {
        h.hold("vitality_shield");
        p.m_21153_(10);
        h.tick(40);
        assertEquals(11, p.m_21223_());
        // One 40-tick cycle raises the reading from 10 to 11 and lowers m_38702_ to 19.
        assertEquals(19, p.m_36324_().m_38702_());
        p.m_36324_().m_38705_(0);
        h.tick(40);
        // With m_38702_ set to 0, another cycle changes neither value.
        assertEquals(11, p.m_21223_());
        assertEquals(0, p.m_36324_().m_38702_());
    }

    @Test // 17
    void windcallerPushesEachAwayFromPlayer() {
        ItemStack s = h.hold("windcaller_blade");
        Zombie east = zombie(5.5, 0.5), north = zombie(0.5, -4.5), far = zombie(20.5, 0.5);
        use(s);
        // The zombie 5 away to the east goes to +6 on x and the one to the north to -6 on z, both
        // with 0.5 up. The one 20 away and the player do not move.
        vec(new Vec3(6, 0.5, 0), east.m_20184_());
        vec(new Vec3(0, 0.5, -6), north.m_20184_());
        vec(Vec3.f_82478_, far.m_20184_());
        vec(Vec3.f_82478_, p.m_20184_());
        assertEquals(1, lv.sounds.size());
        // Each use costs 50 durability and starts a 600-tick cooldown.
        assertEquals(50, s.m_41773_());
        assertEquals(600, cd(s));
    }
}
