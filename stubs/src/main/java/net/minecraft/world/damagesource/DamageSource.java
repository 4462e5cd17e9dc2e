// Stand-in for Minecraft's DamageSource: its type, the tags that type is in, and who caused it.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Set<TagKey<DamageType>> tags;
    private final Entity causingEntity;

    /** Host side: a source of the given type and tags, caused by the entity (or null). */
    public DamageSource(DamageType type, Entity causingEntity, Set<TagKey<DamageType>> tags) {
        this.type = type;
        this.causingEntity = causingEntity;
        this.tags = tags;
    }

    public DamageType m_269415_() { return type; }
    public boolean m_269533_(TagKey<DamageType> tag) { return tags.contains(tag); }
    public Entity m_7639_() { return causingEntity; }
    public Entity m_7640_() { return causingEntity; }
}
