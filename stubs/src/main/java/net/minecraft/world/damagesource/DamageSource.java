// Stand-in for Minecraft's DamageSource: the tags its type is in, and who caused it.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Set<TagKey<DamageType>> tags;
    private final Entity causingEntity;

    /** Host side: a source of the given type (which names it) and tags, caused by the entity (or null). */
    public DamageSource(DamageType type, Entity causingEntity, Set<TagKey<DamageType>> tags) {
        this.causingEntity = causingEntity;
        this.tags = tags;
    }

    public boolean m_269533_(TagKey<DamageType> tag) { return tags.contains(tag); }
    public Entity m_7639_() { return causingEntity; }
}
