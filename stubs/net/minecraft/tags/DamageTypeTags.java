// Stand-in for Minecraft 1.20.1.
package net.minecraft.tags;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
public interface DamageTypeTags {
	TagKey<DamageType> f_268581_ = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("damages_helmet"));
}
