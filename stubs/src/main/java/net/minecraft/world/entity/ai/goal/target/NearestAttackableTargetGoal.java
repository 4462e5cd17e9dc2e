// Stand-in for Minecraft's NearestAttackableTargetGoal: which entities a mob may pick as target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob f_26135_;
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.f_26135_ = mob;
        this.f_26048_ = targetType;
        this.f_26049_ = randomInterval;
        this.selector = selector;
    }

    /** Host side: whether this goal would take the entity as a target. */
    public boolean canTarget(LivingEntity entity) {
        return f_26048_.isInstance(entity) && (selector == null || selector.test(entity));
    }
}
