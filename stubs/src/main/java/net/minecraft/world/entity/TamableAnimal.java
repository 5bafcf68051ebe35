// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private static final EntityDataAccessor<Boolean> DATA_TAME = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING_POSE = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135041_);
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_TAME, false);
        f_19804_.m_135372_(DATA_SITTING_POSE, false);
        f_19804_.m_135372_(DATA_OWNERUUID_ID, Optional.empty());
    }

    public boolean m_21824_() { return f_19804_.m_135370_(DATA_TAME); }
    public void m_7105_(boolean tame) { f_19804_.m_135381_(DATA_TAME, tame); }
    public boolean m_21825_() { return f_19804_.m_135370_(DATA_SITTING_POSE); }
    public void m_21837_(boolean sitting) { f_19804_.m_135381_(DATA_SITTING_POSE, sitting); }
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean sit) { this.orderedToSit = sit; }

    @Nullable
    public UUID m_21805_() { return f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse(null); }
    public void m_21816_(@Nullable UUID owner) { f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(owner)); }

    public void m_21828_(Player player) {
        // Minecraft's tame also fires the tame-animal advancement trigger for a server player;
        // this one sets only the flag and the owner.
        m_7105_(true);
        m_21816_(player.m_20148_());
    }

    // The owner is the player with the owner UUID in this entity's level.
    @Nullable
    public LivingEntity m_269323_() {
        UUID owner = m_21805_();
        return owner != null && m_9236_().getEntityByUuid(owner) instanceof Player player ? player : null;
    }

    public boolean m_21830_(LivingEntity entity) { return entity != null && entity == m_269323_(); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (m_21805_() != null) tag.m_128362_("Owner", m_21805_());
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Only a UUID owner tag is read; Minecraft also converts an owner stored as a name string.
        if (tag.m_128403_("Owner")) {
            m_21816_(tag.m_128342_("Owner"));
            m_7105_(true);
        }
        orderedToSit = tag.m_128471_("Sitting");
        m_21837_(orderedToSit);
    }
}
